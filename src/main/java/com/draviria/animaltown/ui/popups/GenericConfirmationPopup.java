/*
 * Builds a reusable Okay/Cancel confirmation popup whose title, description and announcer image
 * come from the caller. Clicks on either button go to click, which first calls back into the
 * parent popup and then stashes this popup. When the extra constructor flag is set, a close
 * payload of "close_yes" or "close_no" is recorded before stashing and stash receives true.
 * Otherwise no payload is set and stash receives false.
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
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;

public class GenericConfirmationPopup extends PopUp implements IClickListener {

	Label promptLabel;
	/**
	 * Read only in click. The five-argument constructor sets it after the main constructor has
	 * finished, so construction does not depend on it.
	 */
	boolean triggerBIEvent = false;
	/**
	 * Receives onConfirm or onCancel, so it must be non-null before either button is clicked.
	 */
	IGenericConfirmationPopup parentPopup;

	public GenericConfirmationPopup(IGenericConfirmationPopup pPopup, UiAsset announcer, String title, String description) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.CONFIRMATION_POPUP);

		parentPopup = pPopup;
		initTitle(title, (int) (getHeight() - AssetConfig.scale(62)), (int) getWidth(), LabelStyleName.BOLD_32_CUSTOM_BROWN, false);

		final Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);

		// Wrapping at a fixed width of 250 scaled units keeps long descriptions inside the panel
		// instead of stretching it.
		promptLabel = new IntlLabel(description, KiwiGame.getSkin().getStyle(LabelStyleName.EVERYONE_BUSY_POPUP_DESC), true);
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		announcement.add(promptLabel).expand().right().padRight(AssetConfig.scale(30)).width(AssetConfig.scale(250));

		Image placeHolder = new TextureAssetImage(announcer);
		placeHolder.setScale(1.2f, 1.2f);
		placeHolder.setX(AssetConfig.scale(-40));
		placeHolder.setY(AssetConfig.scale(80));
		addActor(placeHolder);

		// The buttons sit in their own container at the bottom of the popup. Matching paddings of
		// 230 units, on the right of Okay and the left of Cancel, push the two buttons apart.
		Container c = new Container(WidgetId.OK_CANCEL_BUTTON);
		Cell<TransformableButton> okButtonCell = c.addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, "Okay", KiwiGame.getSkin().getStyle(
				TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padBottom(AssetConfig.scale(22))
				.padRight(AssetConfig.scale(230));
		Cell label = ((TextButton) okButtonCell.getWidget().getButton()).getCells().get(0);
		// Sets the bottom padding of the label cell inside each button to zero.
		label.padBottom(AssetConfig.scale(0));

		Cell<TransformableButton> cancelButtonCell = c.addTextButton(UiAsset.BUTTON_MID, WidgetId.CANCEL_BUTTON, "Cancel", KiwiGame.getSkin().getStyle(
				TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(230));
		label = ((TextButton) cancelButtonCell.getWidget().getButton()).getCells().get(0);
		label.padBottom(AssetConfig.scale(0));

		// The container, not the popup, carries this listener, and that is how clicks from both
		// buttons reach click.
		c.setListener(this);
		c.addListener(c.getListener());
		c.setX(AssetConfig.scale(270));
		c.setY(AssetConfig.scale(0));
		addActor(c);
	}

	public GenericConfirmationPopup(IGenericConfirmationPopup pPopup, UiAsset announcer, String title, String description, boolean triggerBIEvent) {
		this(pPopup, announcer, title, description);
		this.triggerBIEvent = triggerBIEvent;
	}

	/**
	 * Restyles the description after construction, for callers that need a different look.
	 */
	public void updateDescriptionStyle(Label.LabelStyle style) {
		promptLabel.setStyle(style);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void click(IWidgetId widget) {
		switch ((WidgetId) widget) {

			case CANCEL_BUTTON:
				// The parent is notified before the popup is stashed, in both branches.
				parentPopup.onCancel();
				if (triggerBIEvent)
					setEventPayloadOnClose("close_no");
				stash(triggerBIEvent);
				break;

			case OKAY_BUTTON:
				parentPopup.onConfirm();
				if (triggerBIEvent)
					setEventPayloadOnClose("close_yes");
				stash(triggerBIEvent);
				break;
		}
	}
}
