/*
 * Builds the small limit-exceeded popup for accepted requests, passing the title, announcer image
 * and OK text to GenericSmallPopUp. It adds a centred, wrapped description label to the
 * announcement table. The static get shows it only when the accept limit has been reached.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.view.label.IntlLabel;

public class SocialMaxAcceptedPopUp extends GenericSmallPopUp {

	public SocialMaxAcceptedPopUp() {
		super(WidgetId.MAX_ACCEPTS_POPUP,
				UiText.LIMIT_EXCEEDED.getText(),
				UiAsset.RATE_APP_ANNOUNCER,
				UiText.OK.getText());
		this.initializeContent();
	}
	
	@Override
	public void initializeContent() {
		IntlLabel  promptLabel = new IntlLabel(UiText.MAX_ACCEPTS_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC), true);
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		announcement.add(promptLabel).minWidth(AssetConfig.scale(260)).padLeft(AssetConfig.scale(23)).center().expandY().padBottom(AssetConfig.scale(15));
	}
	
	/**
	 * Returns true only when SocialRequestWidget reports the accept limit reached, after asking
	 * GenericSmallPopUp to show this popup; otherwise returns false and shows nothing.
	 */
	public static <T> boolean get(){
		boolean ret=false;
		if(SocialRequestWidget.isMaxAcceptsReached()){
			GenericSmallPopUp.get(SocialMaxAcceptedPopUp.class, WidgetId.MAX_ACCEPTS_POPUP);
			ret=true;
		}
		return ret;
    }
}
