/*
 * Shows a waiting pop-up: a title, and inside a small brown panel a loading spinner above a
 * wrapped description, with a scaled decorative image to the left. No code in this class closes
 * it: click ignores every widget, canBeOverridden always returns false, and both the back and
 * backspace handlers are empty.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public class VerificationWaitPopup extends PopUp implements IClickListener {

    Label promptLabel;

    public VerificationWaitPopup() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.VERIFICATION_WAIT_POPUP);
        initTitleContainer(UiText.WAIT_TEXT.getText(), LabelStyleName.GAME_UPDATE_POPUP_FORCED_TITLE);

        Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        announcement.setX(AssetConfig.scale(194));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);

        // The spinner's cell expands, and row() puts the description on the line below it.
        announcement.add(new TextureAssetImage(LoaderSpriteAsset.getLoadingSpinnerAsset())).expand();
        announcement.row();

        promptLabel = new Label(UiText.VERIFICATION_WAIT_POPUP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SETTINGS_COPYRIGHT));
        // centered label and line alignment
        promptLabel.setAlignment(1, 1);
        promptLabel.setWrap(true);
        // The fixed width gives the wrapping label a line length to break at.
        announcement.add(promptLabel).width(AssetConfig.scale(250)).padBottom(AssetConfig.scale(15));

        Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER.getAsset());
        placeHolder.setScaleX(.8f);
        placeHolder.setScaleY(.8f);
        placeHolder.setX(AssetConfig.scale(12));
        placeHolder.setY(AssetConfig.scale(63));
        addActor(placeHolder);
    }

    /**
     * Builds a title-only row that spans the top of the pop-up, with no close button.
     */
    private void initTitleContainer(String labelText,  LabelStyleName labelStyleName) {
        Container titleAndCloseTable = new Container();
        titleAndCloseTable.addLabel(labelText, KiwiGame.getSkin().getStyle(labelStyleName), true).expand().center();
        add(titleAndCloseTable).expand().fillX().top().padTop(AssetConfig.scale(10));
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId) {
    }

    @Override
    public boolean canBeOverridden(IWidgetId overRidingWidgetId) {
        // Returns false for every widget id, whichever widget asks.
        return false;
    }

    @Override
    public void onBackPressed() {
        //can't handle back button press
    }

    @Override
    public void onBackSpacePressed() {
        //can't handle back space button press
    }
}
