/*
 * Shows a medium popup announcing a time-limited multiplier offer built from a title, a
 * description, an end time and a multiplier. The constructor stores these values and then builds
 * the whole layout from them. A countdown TimerLabel sits near the top-left with this popup as its
 * listener, but its callbacks do nothing here. A brown inset container holds two centered, wrapped
 * labels: the title prefixed by the limited-time text, and a sentence combining the remaining
 * duration, the multiplier and the description. That sentence is computed once at build time, so
 * it does not change as the countdown runs.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class SegmentationGenericInfoPopup extends PopUp implements TimerListener {
	String title = null;
	String desc = null;
	/**
	 * Compared against the server's current epoch time to get the remaining duration, and passed
	 * to the TimerLabel as its end point.
	 */
	int endTime;
	float mfactor;

	public SegmentationGenericInfoPopup(String title, String desc, int endTime, float mfactor) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SEGMENTATION_GENERIC_INFO_POPUP);
		this.title = title;
		this.desc = desc;
		this.endTime = endTime;
		this.mfactor = mfactor;
		
		// initializeContent reads every field, so they must all be assigned before this call.
		initializeContent();
	}

	public void initializeContent() {
		// The title text is empty, so only the close button and the title area placed 63 scaled
		// units below the top are visible.
		initTitleAndCloseButton("", (int) (this.getHeight() - AssetConfig.scale(63)), (int) this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true,
				LabelStyleName.RATE_APP_POPUP_TITLE, false);
		
		TimerLabel counter = new TimerLabel(endTime, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN), this);
		counter.setX(AssetConfig.scale(53));
		counter.setY(AssetConfig.scale(340));
		addActor(counter);
		// The close button cell is created by initTitleAndCloseButton, so this padding must come
		// after that call.
		this.getCell(WidgetId.CLOSE_BUTTON).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));
		
		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		
		TextureAssetImage character = new TextureAssetImage(UiAsset.RATE_APP_ANNOUNCER);
		character.setX(AssetConfig.scale(-2));
		character.setY(AssetConfig.scale(-20));
		addActor(character);
		
		Label topLabel = new Label(UiText.LIMITED_TIME.getText()+title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
		topLabel.setWrap(true);
        topLabel.setAlignment(Align.center);
		announcement.add(topLabel).width(AssetConfig.scale(300)).spaceBottom(25);
		
		// The difference from the server time is multiplied by 1000 before formatting; an end time
		// 1000 units ahead gives 1,000,000, and an end time already past gives a negative value.
		float timeLeft = (endTime - Utility.getCurrentEpochTimeOnServer()) * 1000L;
		
		// mfactor is concatenated as a float, so a multiplier of 2 appears as "2.0".
		String description = UiText.FOR_NEXT.getText()+" "+Utility.getTimeTextFromDuration(timeLeft) +" get "+mfactor
				+" times \n"+desc;
		Label descLabel = new Label(description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
		descLabel.setWrap(true);
		descLabel.setAlignment(Align.center);
		announcement.add(descLabel).width(AssetConfig.scale(275));
	}

	@Override
	protected void pushRequiredTextureAssets() {		
	}

	@Override
	public void endTimer() {
	}

	@Override
	public void notifyTimerUpdate() {
	}
}
