/*
 * Shows one newly unlocked helper's market image and name, on a medium background with a title, a
 * small close button and an OK button. Either button stashes the popup. Any other id does nothing.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * Announces a helper the player's new level has unlocked.
 */
public class NewAnimalHelperPopup extends PopUp {

	public NewAnimalHelperPopup(Helper helper) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.NEW_ANIMAL_HELPER_POPUP);
		initTitleAndCloseButton(UiText.NEW_ANIMAL_HELPER_ANNOUNCEMENT.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, true);

		VerticalContainer announcement = new VerticalContainer(UiAsset.NEW_CITIZEN_ANNOUNCEMENT_BG);
		// Centres the announcement box horizontally. Its Y is a fixed scaled offset of 80 from the
		// popup's bottom, so the box sits above the OK button.
		announcement.setX((getWidth() - announcement.getWidth()) / 2);
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		announcement.add(new MarketTextureAssetImage(helper.getMarketTextureAsset())).expand();
		// String.replace swaps every "#" in the text for the helper's name, so a text with two
		// markers shows the name twice.
		announcement.addLabel(UiText.NEW_ANIMAL_HELPER_INFORMATION.getText().replace("#", helper.name), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC))
				.padBottom(AssetConfig.scale(10));

		addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.OKAY.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.HAPPYOKAYBUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	/**
	 * No extra textures are requested before the popup shows.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
}
