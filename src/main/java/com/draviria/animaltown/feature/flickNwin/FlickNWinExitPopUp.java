/*
 * Builds and handles the confirmation pop-up shown over the Flick-n-Win game popup. The
 * constructor stores the parent game popup and lays out a title with a close button, an inset
 * panel holding three stacked text labels, an announcer image and one confirm button. Clicks from
 * the close button and the confirm button both arrive in click, and either one hides this pop-up
 * and asks the parent popup to reset its play.
 */
package com.draviria.animaltown.feature.flickNwin;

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
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.Size;

public class FlickNWinExitPopUp extends PopUp {
	
	
	String desc = "";
	/**
	 * Game popup that launched this confirmation; its resetPlay is called whichever way this
	 * pop-up is dismissed.
	 */
	FlickNWinPopUp parentPopup;

	public FlickNWinExitPopUp(FlickNWinPopUp flickNWinPopUp, String desc) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.FLICK_N_WIN_EXIT_POPUP);
		this.parentPopup = flickNWinPopUp;
		this.desc = desc;
		// Layout is built right after super, so the getWidth and getHeight values used to place
		// the title come from the already constructed background.
		initializeLayout(desc);
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	public void initializeLayout(String desc) {
		
		// Title baseline sits scaled 78 units below the top edge and spans the full pop-up width.
		initTitleAndCloseButton(UiText.FLICK_N_WIN_CONFIRMATION_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(78)), (int)getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE,
				false, new boolean[] { false });
		
		// Inset panel of scaled 420 by 240 is positioned absolutely at (55, 52) inside the pop-up
		// rather than through table layout.
		InsetSize size = new InsetSize((int)AssetConfig.scale(420), (int)AssetConfig.scale(240));
		Container announcement = new Container(size, UiAsset.FLICK_N_WIN_INSET_NINE_PATCH);
		announcement.setX(AssetConfig.scale(55));
		announcement.setY(AssetConfig.scale(52));
		this.addActor(announcement);
		
		Label justMissedLabel = new Label("Just Missed!", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		justMissedLabel.setAlignment(Align.center, Align.center);
		justMissedLabel.setWrap(true);		
		// Each label cell is 250 wide and pushed right with 35 padding, leaving the left part of
		// the inset free for the announcer image; the negative top pads of -10, -95 and -150 pull
		// the three rows upward so they stack closely.
		announcement.add(justMissedLabel).expand().right().padRight(AssetConfig.scale(35)).padTop(AssetConfig.scale(-10)).width(AssetConfig.scale(250));
		announcement.row();
		
		Label promptLabel1 = new Label(UiText.FLICK_N_WIN_CONFIRMATION_TEXT_1.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		promptLabel1.setAlignment(Align.center, Align.center);
		promptLabel1.setWrap(true);		
		announcement.add(promptLabel1).expand().right().padRight(AssetConfig.scale(35)).padTop(AssetConfig.scale(-95)).width(AssetConfig.scale(250));
		announcement.row();
		
		Label promptLabel2 = new Label(UiText.FLICK_N_WIN_CONFIRMATION_TEXT_2.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		promptLabel2.setAlignment(Align.center, Align.center);
		promptLabel2.setWrap(true);		
		announcement.add(promptLabel2).expand().right().padRight(AssetConfig.scale(35)).padTop(AssetConfig.scale(-150)).width(AssetConfig.scale(250));
		
		// Added after the inset so the announcer is drawn on top of it, at nearly the same left
		// offset as the panel.
		Image announcer = new TextureAssetImage(UiAsset.FLICK_N_WIN_ANNOUNCER);
		announcer.setX(AssetConfig.scale(57));
		announcer.setY(AssetConfig.scale(25));
		this.addActor(announcer);
		
		Container choiceBtnContainer = new Container();
		// Setting this pop-up as the container's listener and registering that listener routes the
		// confirm button's tap to click below.
		choiceBtnContainer.setListener(this);
		choiceBtnContainer.addListener(choiceBtnContainer.getListener());		
		
		choiceBtnContainer.addTextButton(new Size((int)AssetConfig.scale(200), (int)AssetConfig.scale(55)), UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND, UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND, WidgetId.FLICK_N_WIN_EXIT_CONFIRM, UiText.FLICK_N_WIN_CONFIRM_2.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN)	,true)
		.expand().padRight(AssetConfig.scale(50));
		
		// Button row goes into the pop-up's own table, anchored to the bottom and shifted right by
		// scaled 140.
		this.add(choiceBtnContainer).expand().bottom().padBottom(AssetConfig.scale(70)).padLeft(AssetConfig.scale(140));
		
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// Cast assumes every id delivered here is a WidgetId.
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
			// Close and confirm run the same steps: stash this pop-up, then reset the parent's
			// play.
			case CLOSE_BUTTON:
				this.stash(true);	
				parentPopup.resetPlay();
				break;
				
			case FLICK_N_WIN_EXIT_CONFIRM:
				this.stash(true);	
				parentPopup.resetPlay();
				break;
				
			default:
				break;
		}
	}
	
}
