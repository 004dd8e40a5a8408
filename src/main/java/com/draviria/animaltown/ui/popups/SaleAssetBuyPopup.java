/*
 * Announces a sale asset, with a title, a description, an announcer image and a button that opens
 * the combined inventory. The title and description come either from strings the caller passes or
 * from a PopupDefinition found by the name "sale_asset_<plan name>". A definition, when present,
 * overrides the strings. canDisplay holds the popup back while the guided task group has a forced
 * task.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;

public class SaleAssetBuyPopup extends PopUp implements IClickListener {

    /**
     * Prefix for definition names: a plan named "spring" is looked up as "sale_asset_spring".
     */
    public static String SALE_ASSET_ID = "sale_asset";

    private PopupDefinition popupDef;

    public SaleAssetBuyPopup(String title, String desc) {
        this(WidgetId.SALE_ASSET_BUY_POPUP, null, title, desc);
    }

    public SaleAssetBuyPopup(Plan plan) {
        // If no definition matches, both title and description stay null.
        this(WidgetId.SALE_ASSET_BUY_POPUP, PopupDefinition.queryByName(SALE_ASSET_ID + "_" + plan.name), null, null);
    }

    public SaleAssetBuyPopup(WidgetId widgetId, PopupDefinition def, String title, String desc) {
        super(UiAsset.BACKGROUND_MEDIUM, widgetId);

        popupDef = def;
        // The definition's title is translated and upper-cased. Its description is passed on
        // unchanged to the IntlLabel below.
        if (popupDef != null) {
            title = IntlTranslation.getTranslation(popupDef.title).toUpperCase();
            desc = popupDef.description;
        }

        initTitleAndCloseButton(title,
                (int) (getHeight() - AssetConfig.scale(62)), (int) getWidth(),
                UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_24_CUSTOM_BROWN, false, new boolean[]{false});


        Container announcerPanel = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        announcerPanel.setX(AssetConfig.scale(50));
        announcerPanel.setY(AssetConfig.scale(81));
        addActor(announcerPanel);

        IntlLabel promptLabel = new IntlLabel(desc, KiwiGame.getSkin().getStyle(
                LabelStyleName.EVERYONE_BUSY_POPUP_DESC), true);
        promptLabel.setAlignment(Align.center, Align.center);

        // The prompt is pushed right with a scaled 30 of padding, leaving the left side free for
        // the announcer image added next.
        announcerPanel.add(promptLabel).expand().right().padRight(AssetConfig.scale(30));
        Image placeHolder = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
        placeHolder.setX(AssetConfig.scale(17));
        placeHolder.setY(AssetConfig.scale(88));
        addActor(placeHolder);

        Cell<TransformableButton> nextButtonCell =
                addTextButton(UiAsset.BUTTON_LARGE, WidgetId.GO_TO_INVENTORY_BUTTON, UiText
                        .GO_TO_INVENTORY.getText(), KiwiGame.getSkin().getStyle
                        (TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).expand().bottom().padBottom(AssetConfig.scale(22));

        ((Cell) ((TextButton) nextButtonCell.getWidget().getButton()).getCells().get(0)).padBottom(AssetConfig
                .scale(10));
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
        case CLOSE_BUTTON: {
            stash(true);
            break;
        }
        case GO_TO_INVENTORY_BUTTON: {
            stash(false);
            // The inventory is opened only after the popup has been hidden.
            KiwiGame.uiStage.initializeInventoryCombined(false);
            break;
        }
        }
    }

    @Override
    public boolean canDisplay() {
        // A forced guided task blocks this popup, so it cannot cover the step the player is being
        // led through.
        return !(KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask());
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

}
