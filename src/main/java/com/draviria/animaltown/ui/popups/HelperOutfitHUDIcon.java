/*
 * Provides the HUD icon that advertises helper outfits and opens the intro popup when tapped.
 * checkAndRemoveHudIcon removes the icon once the user owns the helper wardrobe asset, and also
 * closes the intro popup if it is still showing.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

public class HelperOutfitHUDIcon extends SaleHUDIcon implements IClickListener {
	public HelperOutfitHUDIcon() {
		super(UiAsset.HELPER_OUTFIT_HUD_ICON, WidgetId.HELPER_OUTFIT_HUD_ICON);
		// Clicks on this icon are handled by its own click method.
		setListener(this);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case HELPER_OUTFIT_HUD_ICON:
			PopupGroup.getInstance().addPopUp(new HelperOutfitIntroPopup(WidgetId.HELPER_OUTFIT_INTRO_POPUP));
			break;
		}
	}

	@Override
	public void focus() {

	}

	@Override
	public void unfocus() {

	}

	public void checkAndRemoveHudIcon() {
		List<UserAsset> userAssets = UserAsset.getUserAssetsbyAssetId(Config.HELPER_WARDROBE_ASSETID);
		// An empty list means the wardrobe is not owned yet, so the icon stays.
		if (!userAssets.isEmpty()) {
			KiwiGame.uiStage.removeFromHudIcons(WidgetId.HELPER_OUTFIT_HUD_ICON);
			PopUp helperOutfitPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.HELPER_OUTFIT_INTRO_POPUP);
			if (helperOutfitPopup != null) {
				// Passing false stashes the popup, as the close button in HelperOutfitIntroPopup
				// does with true.
				helperOutfitPopup.stash(false);
			}
		}
	}
}
