/*
 * Builds the small limit-exceeded popup for gifts, with title, announcer image and OK text handed
 * to GenericSmallPopUp. Its content is a centred, wrapping description label with a scaled minimum
 * width of 260, placed in the announcement table.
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

public class SocialMaxGiftedPopUp extends GenericSmallPopUp {

	public SocialMaxGiftedPopUp() {
		super(WidgetId.MAX_GIFTS_POPUP,
				UiText.LIMIT_EXCEEDED.getText(),
				UiAsset.RATE_APP_ANNOUNCER,
				UiText.OK.getText());
		this.initializeContent();
	}
	
	@Override
	public void initializeContent() {
		IntlLabel  promptLabel = new IntlLabel(UiText.MAX_GIFTS_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC), true);
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		announcement.add(promptLabel).minWidth(AssetConfig.scale(260)).padLeft(AssetConfig.scale(23)).center().expandY().padBottom(AssetConfig.scale(15));
	}
	
	public static boolean checkAndGet(){
		return false;
    }
}
