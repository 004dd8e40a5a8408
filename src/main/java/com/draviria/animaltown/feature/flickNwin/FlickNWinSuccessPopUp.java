/*
 * Builds the pop-up shown after a Flick N Win round is won. It shows a title, a sub-text and an
 * inset holding an axe reward image over a rotating glow, plus a "+N" axe count over a dark
 * backing and one confirm button. The constructor stores the owning pop-up, title and count, then
 * lays everything out once. Both the close button and the confirm button stash this pop-up and
 * call resetPlay on the owning pop-up.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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

public class FlickNWinSuccessPopUp extends PopUp {
	
	/**
	 * Owning game pop-up; its resetPlay is called whenever this pop-up is dismissed.
	 */
	FlickNWinPopUp parentPopup;
	String title;
	int axesWon;
	Image blackBG = null;
	
	public FlickNWinSuccessPopUp(FlickNWinPopUp popup, String title, int axesWon) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.FLICK_N_WIN_SUCCESS_POPUP);
		parentPopup = popup;
		this.title = title;
		this.axesWon = axesWon;
		// Must run after the fields are set, because the layout reads title and axesWon.
		initializeLayout();		
	}
	
	TextureAssetImage glowImage = null;

	public void initializeLayout() {
		// The title row sits 78 scaled units below the top of the pop-up.
		initTitleAndCloseButton(title, (int) (getHeight() - AssetConfig.scale(78)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false, false);
		InsetSize size = new InsetSize((int) AssetConfig.scale(420), (int) AssetConfig.scale(249));
		Container announcement = new Container(size, UiAsset.FLICK_N_WIN_INSET_NINE_PATCH);
		announcement.setX(AssetConfig.scale(55));
		announcement.setY(AssetConfig.scale(42));
		addActor(announcement);
		Label subTitle1 = new Label(UiText.FLICK_N_WIN_SUCCESS_SUB_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SETTINGS_ABOUT_KIWI));
		subTitle1.setPosition(AssetConfig.scale(180), AssetConfig.scale(235));
		addActor(subTitle1);		
		// The glow goes into the inset before the axe image, so the axe is drawn on top of the
		// spinning glow.
		initGlowEffect(announcement);
		Image axeReward = new TextureAssetImage(UiAsset.FLICK_N_WIN_AXE_REWARD_IMAGE_2);
		axeReward.setPosition(AssetConfig.scale(130), AssetConfig.scale(80));
		announcement.addActor(axeReward);
		// The dark backing is added before the count label so the label draws over it; the backing
		// sits 20 scaled units lower than the label.
		setBackgroungForQuantityLabel();
		// The text is a plus sign followed by the count, so axesWon 3 shows as "+3".
		Label axesAlloted = new Label("+" + Integer.toString(axesWon), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_36_WHITE));
		axesAlloted.setPosition(getWidth()/2, getHeight()/2 - AssetConfig.scale(60));
		// Orange tint at full opacity (red 1, green 0.52, blue 0).
		Color c = new Color(1, 0.52f, 0, 1);
		axesAlloted.setColor(c);
		addActor(axesAlloted);
		
		Container choiceBtnContainer = new Container();
		// This pop-up is the listener, so the confirm button's FLICK_N_WIN_EXIT_CONFIRM id reaches
		// click below.
		choiceBtnContainer.setListener(this);
		choiceBtnContainer.addListener(choiceBtnContainer.getListener());
		choiceBtnContainer.addTextButton(new Size((int)AssetConfig.scale(327), (int)AssetConfig.scale(55)),
				UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND,
				UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND,
				WidgetId.FLICK_N_WIN_EXIT_CONFIRM, UiText.FLICK_N_WIN_CONFIRM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().padRight(AssetConfig.scale(50));
		add(choiceBtnContainer).expand().bottom().padBottom(AssetConfig.scale(55)).padLeft(AssetConfig.scale(60));
	}
	
	private void setBackgroungForQuantityLabel() {
		// The image is created only on the first call; later calls reuse it and only set its
		// position again.
		if (blackBG == null) {
			blackBG = new TextureAssetImage(UiAsset.FLICK_N_WIN_BLACK_BG);
		}
		blackBG.setPosition(getWidth() / 2 - AssetConfig.scale(40), getHeight() / 2 - AssetConfig.scale(80));
		addActor(blackBG);
	}
	
		private void setFontColor(Color color) {
			color.r = 0.7f;
			color.g = 1;
			color.b = 0;
		
	}
	
	private void initGlowEffect(Container container) {
		if (glowImage == null) {
			glowImage = new TextureAssetImage (UiAsset.FLICK_N_WIN_AXE_GLOW);
		}
		glowImage.setPosition(AssetConfig.scale(150), AssetConfig.scale(80));	
		
			container.add(glowImage);
		// Centring the origin makes the glow spin in place rather than around its lower-left
		// corner.
		glowImage.setOrigin(glowImage.getWidth() / 2, glowImage.getHeight() / 2);
		// 30 degrees every 0.5 seconds gives 60 degrees a second, so one full turn takes 6
		// seconds, and it never stops.
		Action rotate = Actions.forever(Actions.rotateBy(30, 0.5f));
		glowImage.addAction(rotate);		
	}

	@Override
	protected void pushRequiredTextureAssets() {
	
	}

	@Override
	public void click(IWidgetId widgetId) {

		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		
		// Closing and confirming behave the same way: hide this pop-up and let the owning pop-up
		// reset its play state.
		case CLOSE_BUTTON:
			this.stash();
			parentPopup.resetPlay();
			break;
			
		case FLICK_N_WIN_EXIT_CONFIRM:
			this.stash();
			parentPopup.resetPlay();
			break;

		default:
			break;
		}
		
	}
}
