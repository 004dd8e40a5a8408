/*
 * Builds the popup shown when happiness runs short. It has a localized title, a line counting
 * houses against the current maximum, an announcer image and a button that leads to the market.
 * The constructor lays out every widget once and makes the popup itself the listener of the button
 * container, so button presses come back through click. Closing stashes the popup. The shop button
 * stashes it, adds the shared market popup to the PopupGroup and opens it on the decorations
 * category.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

public class NotEnoughHappinessPopup extends PopUp implements IClickListener {

    public NotEnoughHappinessPopup() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.NOT_ENOUGH_HAPPINESS_POPUP);

        // Only the order of the two texts depends on the locale. Japanese puts the uppercased
        // COURAGE text first and NOT_ENOUGH second, and every other locale uses the reverse. Both
        // branches use the same styles, the same title y (background height minus scale(50)), the
        // same -scale(28) offset, width and close button.
        if(!IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode())) {
            initTitleDescAndCloseButton(UiText.NOT_ENOUGH.getText(), UiText.COURAGE.getText().toUpperCase(), LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, (int) (UiAsset.BACKGROUND_MEDIUM.getHeight() - AssetConfig.scale(50)), (int) -AssetConfig.scale(28), UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true, false);
        } else{
            initTitleDescAndCloseButton(UiText.COURAGE.getText().toUpperCase(),UiText.NOT_ENOUGH.getText(), LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, (int) (UiAsset.BACKGROUND_MEDIUM.getHeight() - AssetConfig.scale(50)), (int) -AssetConfig.scale(28), UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true, false);
        }


        Container announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_3);
        announcement.setX(AssetConfig.scale(40));
        announcement.setY(AssetConfig.scale(20));
        addActor(announcement);

        // Both counts are read once, when the popup is built, so the text does not change while it
        // stays open. With 3 houses and a maximum of 5 it reads "3/5 " followed by the localized
        // text.
        int houseCount = User.houseCount;
        int maxHouseCount = User.getCurrentMaxHouseCount();
        String popupDesc = new StringBuilder().append(houseCount).append("/").append(maxHouseCount).append(" ").append(UiText.NOT_ENOUGH_HAPPINESS_TEXT.getText()).toString();
        Label popupDescLabel = new Label(popupDesc, KiwiGame.getSkin().getStyle(LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_DESC));
        popupDescLabel.setAlignment(Align.center);
        announcement.add(popupDescLabel).padTop(AssetConfig.scale(5));

        // This image is added after the announcement panel, so scene2d draws it on top of that
        // panel.
        Image placeHolder = new TextureAssetImage(UiAsset.NOT_ENOUGH_HAPPINESS_ANNOUNCER);
        placeHolder.setX(AssetConfig.scale(50));
        placeHolder.setY(AssetConfig.scale(23));
        addActor(placeHolder);

        Container happinessButton = new Container();
        // Setting this popup as the listener is what sends the GO_TO_SHOP_BUTTON press into click
        // below.
        happinessButton.setListener(this);
        happinessButton.addButton(UiAsset.GO_TO_RESOURCES_SHOP_BUTTON, WidgetId.GO_TO_SHOP_BUTTON).expand();

        Container happinessButtonTextContainer = new VerticalContainer();
        String buttonDesc = UiText.NOT_ENOUGH_HAPPINESS_BUTTON_TEXT.getText();
        Label buttonDescLabel = new Label(buttonDesc, KiwiGame.getSkin().getStyle(LabelStyleName.NOT_ENOUGH_HAPPINESS_BUTTON_TEXT));
        buttonDescLabel.setAlignment(Align.center, Align.center);
        happinessButtonTextContainer.add(buttonDescLabel).top().expand();
        // These coordinates are relative to the button container and place the label over the
        // button image.
        happinessButtonTextContainer.setX(AssetConfig.scale(120));
        happinessButtonTextContainer.setY(AssetConfig.scale(186));
        happinessButton.addActor(happinessButtonTextContainer);
        // The button container is wrapped in a TransformableContainer and pinned to the
        // bottom-right of the announcement panel with small right and bottom padding.
        announcement.add(new TransformableContainer(happinessButton)).expand().right().bottom().padRight(AssetConfig.scale(6)).padBottom(AssetConfig.scale(2));
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Every id that reaches here must be a WidgetId. Any id other than the two cases below
        // does nothing.
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash(true);
                break;
            case GO_TO_SHOP_BUTTON:
                // The popup is stashed with false before the market popup is added and told which
                // view to open.
                stash(false);
                PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
                // The MARKET_CATEGORY_BUTTON id with the suffix "decorations" picks the category
                // the shop view opens on.
                KiwiGame.uiStage.market.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix("decorations"));
                break;
        }
    }
}
