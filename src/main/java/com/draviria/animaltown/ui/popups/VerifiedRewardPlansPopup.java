/*
 * Shows a verification notice: a title, and inside a small brown panel a wrapped description, with
 * a scaled decorative image to the left. Its layout matches the waiting pop-up but has no spinner.
 * Click ignores every widget, and this class adds no close button or key handling of its own.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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

public class VerifiedRewardPlansPopup extends PopUp implements IClickListener {

    Label promptLabel;

    public VerifiedRewardPlansPopup() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.VERIFIED_REWARD_PLANS_POPUP);
        initTitleContainer(UiText.VERIFICATION.getText(), LabelStyleName.GAME_UPDATE_POPUP_FORCED_TITLE);

        Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        announcement.setX(AssetConfig.scale(194));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);

        announcement.row();

        promptLabel = new Label(UiText.VERIFIED_PLAN_POPUP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SETTINGS_COPYRIGHT));
        // centered label and line alignment
        promptLabel.setAlignment(1, 1);
        promptLabel.setWrap(true);
        // The fixed width gives the wrapping label a line length to break at, and the bottom
        // padding keeps the text off the panel's lower edge.
        announcement.add(promptLabel).width(AssetConfig.scale(250)).padBottom(AssetConfig.scale(15));

        // Placed directly on the pop-up rather than in the panel, so its position comes from setX
        // and setY, not from the table layout.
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
}
