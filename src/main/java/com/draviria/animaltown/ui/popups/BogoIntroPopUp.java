/*
 * A full-screen popup with no content of its own. It records the current epoch time under
 * HELPER_OUTFIT_INTRO_POPUP_SHOWN_TIME as soon as it is constructed, whether or not it is ever
 * shown.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;

public class BogoIntroPopUp extends PopUp {

	public BogoIntroPopUp(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		IUserPrefs.HELPER_OUTFIT_INTRO_POPUP_SHOWN_TIME.setPrefsValue("", "" + Utility.getCurrentEpochTime());
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}
}
