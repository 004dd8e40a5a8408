/*
 * Shows a confirmation dialog for leaving the punch-out minigame, with a title, a wrapped
 * description beside an announcer image, and confirm and cancel buttons. A click on either button
 * first passes the choice to the owning PunchPopup through onExitConfirmation (true for confirm,
 * false for cancel). It then records a "close_yes" or "close_no" payload and stashes the popup.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public class PunchOutExitPopUp extends PopUp implements IClickListener {

	String desc = "";
	PunchPopup parentPopup;
	public PunchOutExitPopUp(PunchPopup popup, String desc) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MG_PUNCH_OUT_EXIT_POPUP);
		this.parentPopup = popup;
		this.desc = desc;
		initializeLayout(desc);
		
	}
	public void initializeLayout( String desc){
		// The title sits 62 scaled units below the popup's top edge and spans its full width.
		initTitle(UiText.PUNCH_OUT_CONFIRMATION_TITLE.getText().toUpperCase(), (int) (getHeight() - AssetConfig.scale(62)), (int) getWidth(), LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false);
		
		Container announcement = new Container(InsetSize.PUNCH_EXIT_BACKGROUND,UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE);
		announcement.setX(AssetConfig.scale(40));
		announcement.setY(AssetConfig.scale(81));
		addActor(announcement);
		
		Label promptLabel = new Label(desc,KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		// The label is pushed to the right with a fixed 250-unit width, which leaves the left side
		// of the inset for the announcer image placed over it at x 27.
		announcement.add(promptLabel).expand().right().padRight(AssetConfig.scale(40)).width(AssetConfig.scale(250));
		
		Image announcer= new TextureAssetImage(UiAsset.PUNCH_ANNOUNCER);
		// At 0.7 scale the announcer fits inside the inset, whose bottom is at y 81.
		announcer.setScale(0.7f);
		announcer.setX(AssetConfig.scale(27));
		announcer.setY(AssetConfig.scale(83));
		addActor(announcer);
		
		Container choiceBtnContainer = new Container();
		choiceBtnContainer.setListener(this);
		// The container forwards button clicks to this popup's click method through its own
		// listener.
		choiceBtnContainer.addListener(choiceBtnContainer.getListener());
		
		choiceBtnContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.PUNCH_OUT_EXIT_CONFIRM, UiText.PUNCH_OUT_CONFIRM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().padRight(AssetConfig.scale(50));
		choiceBtnContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.PUNCH_OUT_EXIT_CANCEL, UiText.PUNCH_OUT_CANCEL.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().padLeft(AssetConfig.scale(50));
		choiceBtnContainer.setListener(this);
		add(choiceBtnContainer).expand().bottom().padBottom(AssetConfig.scale(22));
		
		
	}
	@Override
	protected void pushRequiredTextureAssets() {
	}
	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every id raised here is a WidgetId enum value, as both buttons are.
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
			case PUNCH_OUT_EXIT_CONFIRM:
				// The parent is told the choice before the popup is stashed, so its handler runs
				// while this dialog is still attached.
				parentPopup.onExitConfirmation(true);
				setEventPayloadOnClose("close_yes");
				stash(true);
				break;
				
			case PUNCH_OUT_EXIT_CANCEL:
				parentPopup.onExitConfirmation(false);
				setEventPayloadOnClose("close_no");
				stash(true);
				break;
				
			// Ids other than the two buttons are ignored, and the popup stays open.
			default:
				break;
		}
	}

}
