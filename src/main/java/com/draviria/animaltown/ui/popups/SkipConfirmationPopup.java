/*
 * Asks the player to confirm spending gold to skip something, showing a description, an item icon,
 * the gold cost and a main action button. The constructor pulls label and button styles from the
 * given skin and routes clicks in the bottom button row to this popup. Pressing the main button
 * checks the player's gold against the cost. Too little gold opens a JamPopup for gold; otherwise
 * the click goes to the caller's listener and the popup is stashed.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;

public class SkipConfirmationPopup extends PopUp implements IClickListener {

    /**
     * Gold cost of the action, used both for the displayed amount and for the affordability check.
     */
    int value;
    Skin skin;
    /**
     * Caller's handler, which receives the main-button click only after the gold check passes;
     * this class spends no gold itself.
     */
    IClickListener mainButtonClickListener;


    public SkipConfirmationPopup(UiAsset uiAssetBG, String titleString, String descriptionString, UiAsset icon, int value, String buttonString, IClickListener mainButtonClickListener, WidgetId widgetId, Skin skin) {
        super(uiAssetBG,widgetId);
        this.mainButtonClickListener = mainButtonClickListener;
        this.skin = skin;
        this.value = value;
        Label.LabelStyle style = skin.get(Config.SKIN_POPUP_TITLE, Label.LabelStyle.class);
        Label.LabelStyle descriptionLabelStyle = skin.get(Config.SKIN_POPUP_DESCRIPTION, Label.LabelStyle.class);
        Label.LabelStyle valueLabelStyle = skin.get(Config.SKIN_MARKET_ITEM_LOCKED_LEVEL_NAME, Label.LabelStyle.class);
        TextButton.TextButtonStyle sellButtonStyle = skin.get(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
        initTitleAndCloseButton(titleString, UiAsset.CLOSE_BUTTON_SMALL , true);


        Label  descLabel = new Label(descriptionString, descriptionLabelStyle);
        add(descLabel).expand().top().padTop(AssetConfig.scale(15));

        Image itemImage = new TextureAssetImage(icon.getAsset());
        add(itemImage);

        Container horizontalContainer = new Container(UiAsset.BUTTON_LARGE);
        add(horizontalContainer).expand().bottom().right().padBottom(AssetConfig.scale(50)).padRight(AssetConfig.scale(30));

        Image goldImage = new TextureAssetImage(UiAsset.GOLD_ICON_SINGLE_BAR.getAsset());
        horizontalContainer.add(goldImage);
        // For value 5 the label reads " X 5" beside the single gold bar icon.
        Label ValueLabel = new Label(" X "+value, valueLabelStyle);
        horizontalContainer.add(ValueLabel);

        Cell<TransformableButton> mainButtonCell = horizontalContainer.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.POPUP_SKIP_CONFIRMATION_MAIN_BUTTON, buttonString, sellButtonStyle, true);
        mainButtonCell.expand().right().padRight(AssetConfig.scale(18));
        mainButtonCell.getWidget().padBottom(AssetConfig.scale(5));
        // Registering this popup as the row's listener is what sends the main button's widget id
        // into click below.
        horizontalContainer.setListener(this);
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    public void unfocus() {

    }

    public void focus() {

    }

    public void click(IWidgetId widgetId) {
        switch((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                stash(true);
                break;
            case POPUP_SKIP_CONFIRMATION_MAIN_BUTTON:
                // The comparison is strict: with 5 gold and a cost of 5 the action goes ahead,
                // while 4 gold opens the JamPopup.
                if(User.getResourceCount(DbResource.Resource.GOLD) < value) {
                    JamPopup.show(null, DbResource.Resource.GOLD, value, JamPopup.JamPopupSource.OTHERS, "", "");
                } else {
                    // The listener receives the same main-button widget id, so it can tell which
                    // confirmation triggered it.
                    mainButtonClickListener.click(widgetId);
                    stash(false);
                }
                break;
        }
    }
}
