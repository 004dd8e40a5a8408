/*
 * Asks the player to confirm abandoning the current task of a placed actor. The constructor lays
 * out a title with a small close button, a brown text panel, a scaled-down announcer image and a
 * large confirm button. Every offset goes through AssetConfig.scale, so positions follow the asset
 * scale. The close button only stashes the popup. The confirm button cancels the actor's state
 * transition and then stashes the popup, but only when the actor still has a base primary tile.
 */
package com.draviria.animaltown.ui.popups;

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
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;

public class AbandonTaskPopup extends PopUp {

	/**
	 * The actor whose task is abandoned; set once in the constructor and returned by
	 * getActiveActor.
	 */
	protected PlaceableActor activeActor = null;

	public AbandonTaskPopup(PlaceableActor activeActor) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.ABANDON_TASK_POPUP);

		this.activeActor = activeActor;

		// set panel title and close button
		initTitleAndCloseButton(UiText.ABANDON_TASK_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(),
											UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.ABANDON_TASK_POPUP_TITLE, false);

		// create content
		Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(183.0f));
		announcement.setY(AssetConfig.scale(87.0f));
		addActor(announcement);

		Label promptLabel = new Label(UiText.ABANDON_TASK_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.ABANDON_TASK_POPUP_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		promptLabel.setX(AssetConfig.scale(27.0f));
		promptLabel.setY(AssetConfig.scale(50.0f));
		announcement.addActor(promptLabel);

		// announcer
		Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER);
		// Shrinks the announcer to 80% in both axes before placing it slightly left of the popup's
		// left edge.
		placeHolder.setScaleX(0.8f);
		placeHolder.setScaleY(0.8f);
		placeHolder.setX(AssetConfig.scale(-10.0f));
		placeHolder.setY(AssetConfig.scale(60.0f));
		addActor(placeHolder);

		// add button
		Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_LARGE, WidgetId.ABANDON_TASK_POPUP_FINISH,
											UiText.ABANDON_TASK_CONFIRM_BUTTON_TEXT.getText(),
											KiwiGame.getSkin().getStyle(TextButtonStyleName.ABANDON_TASK_POPUP_BUTTON), true).expand().bottom()
											.right().padRight(AssetConfig.scale(94.0f)).padBottom(AssetConfig.scale(25.0f));
		((Cell<?>) ((TextButton) nextButtonCell.getWidget().getButton()).getCells().get(0)).padBottom(AssetConfig.scale(5.0f)).padRight(0);

	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		case CLOSE_BUTTON:
			// Close passes true to stash, while the confirm path below passes false.
			stash(true);
			break;

		case ABANDON_TASK_POPUP_FINISH:
			// Without a base primary tile nothing happens and the popup stays open.
			if (activeActor.getBasePrimaryTile() != null) {
				// abandon the task
				activeActor.cancelStateTransition(null);
				stash(false);
			}
			break;

		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		return;
	}

	public PlaceableActor getActiveActor() {
		return activeActor;
	}
}
