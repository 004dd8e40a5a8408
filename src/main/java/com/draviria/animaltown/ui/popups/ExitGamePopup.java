/*
 * Shows a goodbye popup built on GenericSmallPopUp, with the rate-app announcer and an OKAY
 * button. The constructor adds a wrapped, centred description to the announcement group. A click
 * runs the superclass handling first, and a YES_BUTTON click then starts the game's exit thread.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;

public class ExitGamePopup extends GenericSmallPopUp {

	public ExitGamePopup(){
		super(WidgetId.GAME_EXIT_POPUP, UiText.GOODBYE.getText(), UiAsset.RATE_APP_ANNOUNCER, UiText.OKAY.getText());
		initializeContent();
	}

	@Override
	public void initializeContent() {
		Label promptLabel = new Label(UiText.EXIT_GAME_POPUP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		// The position uses scaled offsets relative to the announcement group, not to the whole
		// popup.
		promptLabel.setX(AssetConfig.scale(32));
		promptLabel.setY(AssetConfig.scale(65));
		announcement.addActor(promptLabel);
	}

	/**
	 * OKAY ends the game; the close button keeps it.
	 */
	@Override
	public void click(IWidgetId widgetId) {
		// The superclass handles every id first; only YES_BUTTON goes on to start the exit thread.
		super.click(widgetId);
		if (widgetId == WidgetId.YES_BUTTON) {
			KiwiGame.startExitThread();
		}
	}

	/**
	 * Delegates to the inherited lookup keyed by this class and the GAME_EXIT_POPUP id.
	 */
	public static ExitGamePopup get() {
	    return get(ExitGamePopup.class, WidgetId.GAME_EXIT_POPUP);
    }
}
