/*
 * Shows a block notice with nothing inside the popup that responds to input. It has a centered
 * title with no close button, a brown panel whose wrapped description joins three UiText strings,
 * and an announcer image. click, onBackPressed and onBackSpacePressed do nothing. canBeOverridden
 * returns false for every widget id. So buttons, back keys and requests from other popups to
 * replace it get no response here.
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
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public class BlockUserPopup extends PopUp implements IClickListener {
    /**
     * Kept as a package-private field, so the description label stays reachable after
     * construction.
     */
    Label promptLabel;

    public BlockUserPopup() {

        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.BLOCK_USER_POPUP);
        initTitleContainer(UiText.BLOCK_POPUP_TITLE.getText(), LabelStyleName.GAME_UPDATE_POPUP_FORCED_TITLE);
        Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        announcement.setX(AssetConfig.scale(194.0f));
        announcement.setY(AssetConfig.scale(80.0f));
        addActor(announcement);

        promptLabel = new Label(UiText.BLOCK_POPUP_DESC_1.getText() + UiText.KIWI_INFO_ADDRESS.getText() + UiText.BLOCK_POPUP_DESC_2.getText(),
            KiwiGame.getSkin().getStyle(LabelStyleName.GAME_UPDATE_POPUP_FORCED_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // The label is sized to 250 scaled units and raised 15 scaled units within the panel.
        announcement.add(promptLabel).center().expand().padBottom(AssetConfig.scale(15)).size(AssetConfig.scale(250));

        // announcer
        Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER.getAsset());
        placeHolder.setScaleX(0.8f);
        placeHolder.setScaleY(0.8f);
        placeHolder.setX(AssetConfig.scale(12.0f));
        placeHolder.setY(AssetConfig.scale(63.0f));
        addActor(placeHolder);

    }

    /**
     * Builds the title row without a close button, expanded across the full width and pinned 10
     * scaled units from the top.
     */
    private void initTitleContainer(String labelText, LabelStyleName labelStyleName) {
        Container titleAndCloseTable = new Container();
        titleAndCloseTable.addLabel(labelText, KiwiGame.getSkin().getStyle(labelStyleName), true).expand().center();
        add(titleAndCloseTable).expand().fillX().top().padTop(AssetConfig.scale(10.0f));
    }

    @Override
    public void click(IWidgetId widgetId) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onBackSpacePressed() {

    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public boolean canBeOverridden(IWidgetId overRidingWidgetId) {
        // Returning false for any id keeps this popup from being replaced by another one.
        return false;
    }
}
