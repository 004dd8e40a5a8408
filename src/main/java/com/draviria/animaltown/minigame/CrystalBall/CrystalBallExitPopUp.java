/*
 * Asks the player to confirm leaving the crystal ball minigame. The constructor stores the parent
 * popup and the mode, then builds the layout: a title, an inset with the prompt text, an announcer
 * image and a container with confirm and cancel buttons whose clicks come back to click. Confirm
 * closes both the parent popup and this one with the payload close_yes, while cancel closes only
 * this one with close_no.
 */
package com.draviria.animaltown.minigame.CrystalBall;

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

public class CrystalBallExitPopUp extends PopUp implements IClickListener {
	String promptText;
	/**
	 * Selects the prompt: 1 uses the text warning that rewards will be lost, and any other value
	 * uses the plain exit text; -1 is only the default before the constructor assigns it.
	 */
	int mode = -1;

	CrystalBallPopup parentPopup;
	
	public CrystalBallExitPopUp(CrystalBallPopup pPopup, int _mode) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MG_CRYSTAL_BALL_EXIT_POPUP);
        this.parentPopup = pPopup;
        this.mode = _mode;
        // The layout needs mode to be set already, since it picks the prompt text from it.
        initializeLayout();
    }

	public void initializeLayout() {
		initTitle(UiText.CRYSTAL_BALL_EXIT_POPUP_TITLE.getText().toUpperCase(), (int) (this.getHeight() - AssetConfig.scale(62)),
				(int) this.getWidth(), LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false);
        
        Container announcement = new Container(InsetSize.PUNCH_EXIT_BACKGROUND, UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE);
        announcement.setX(AssetConfig.scale(40));
        announcement.setY(AssetConfig.scale(81));
		this.addActor(announcement);
        
        if(mode == 1) {
    		promptText =  UiText.CRYSTAL_BALL_EXIT_POPUP_LOSE_REWARDS_TEXT.getText();
    	}
    	else {
    		promptText =  UiText.CRYSTAL_BALL_EXIT_POPUP_TEXT.getText();
    	}
        
        Label promptLabel = new Label(promptText , KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // The wrapped label is held to 250 scaled units wide and pushed right, leaving the left
        // part of the inset free.
        announcement.add(promptLabel).expand().right().padRight(AssetConfig.scale(40)).width(AssetConfig.scale(250));
		
        Image announcer = new TextureAssetImage(UiAsset.PUNCH_ANNOUNCER);
        announcer.setScale(0.7f);
        announcer.setX(AssetConfig.scale(27));
        announcer.setY(AssetConfig.scale(83));
        this.addActor(announcer);
        
		// The container reports button clicks to this popup through its listener, which is also
		// registered as an actor listener.
		Container choiceBtnContainer = new Container();
		choiceBtnContainer.setListener(this);
		choiceBtnContainer.addListener(choiceBtnContainer.getListener());
		
		choiceBtnContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.CRYSTAL_EXIT_CONFIRM_BUTTON,
				UiText.PUNCH_OUT_CONFIRM.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand()
				.padRight(AssetConfig.scale(50));
		
		choiceBtnContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.CRYSTAL_EXIT_CANCEL_BUTTON,
				UiText.PUNCH_OUT_CANCEL.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand()
				.padLeft(AssetConfig.scale(50));
		
		choiceBtnContainer.setListener(this);
		add(choiceBtnContainer).expand().bottom().padBottom(AssetConfig.scale(22));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CRYSTAL_EXIT_CONFIRM_BUTTON:
			// The parent is stashed before this popup, so confirming leaves no minigame popup
			// open.
			parentPopup.stash(true);
			this.setEventPayloadOnClose("close_yes");
			this.stash(true);
            break;
		case CRYSTAL_EXIT_CANCEL_BUTTON:
			this.setEventPayloadOnClose("close_no");
			this.stash(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
