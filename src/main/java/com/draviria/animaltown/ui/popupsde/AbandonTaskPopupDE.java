/*
 * Builds the abandon-task confirmation popup on top of AbandonTaskPopup. After the superclass
 * constructor runs, it adds a title row with a small close button, a small brown panel holding the
 * wrapped, centered prompt, a scaled announcer image, and a large confirm button in the lower
 * right. All offsets pass through AssetConfig.scale, but the 0.8 image scale does not.
 */
package com.draviria.animaltown.ui.popupsde;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.AbandonTaskPopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableButton;

public class AbandonTaskPopupDE extends AbandonTaskPopup {
    public AbandonTaskPopupDE(PlaceableActor activeActor) {
        super(activeActor);
        this.activeActor = activeActor;

        // The title row sits scaled 63 units below the top edge given by the superclass's
        // getHeight() and spans the full popup width.
        initTitleAndCloseButton(UiText.ABANDON_TASK_TITLE.getText(), (int) (getHeight()- AssetConfig.scale(63)), (int) getWidth(),
                UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.ABANDON_TASK_POPUP_TITLE, false);

        Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        announcement.setX(AssetConfig.scale(183));
        announcement.setY(AssetConfig.scale(87));
        addActor(announcement);

        Label promptLabel = new Label(UiText.ABANDON_TASK_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.ABANDON_TASK_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        promptLabel.setX(AssetConfig.scale(10));
        promptLabel.setY(0);
        announcement.addActor(promptLabel);

        Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER);
        placeHolder.setScaleX(0.8F);
        placeHolder.setScaleY(0.8F);
        placeHolder.setX(AssetConfig.scale(7));
        placeHolder.setY(AssetConfig.scale(76));
        addActor(placeHolder);

        // expand lets this cell take the spare table space, so bottom and right can pin the button
        // to the lower-right corner, inset by scaled 94 and 25. The wrapped TextButton's first
        // cell holds the caption. Padding it by scaled 5 at the bottom raises the text inside the
        // button, and padRight(0) removes any right padding there.
        Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_LARGE, WidgetId.ABANDON_TASK_POPUP_FINISH
                , UiText.ABANDON_TASK_CONFIRM_BUTTON_TEXT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.ABANDON_TASK_POPUP_BUTTON), true).expand().bottom()
                .right().padRight(AssetConfig.scale(94)).padBottom(AssetConfig.scale(25));
        ((TextButton)nextButtonCell.getWidget().getButton()).getCells().get(0).padBottom(AssetConfig.scale(5)).padRight(0);
    }
}
