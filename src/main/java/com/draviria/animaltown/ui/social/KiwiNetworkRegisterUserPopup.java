/*
 * Shows a small popup with the register-user title, an empty text field and a wrapped description
 * label, both placed inside the announcement group that GenericSmallPopUp provides. The
 * constructor calls initializeContent only after the superclass constructor has built the popup,
 * so announcement and skin already exist when the actors are added. Every click is first handled
 * by the superclass and then reported to BaseSocialNetwork as a cancelled request.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.ExitGamePopup;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.social.BaseSocialNetwork;

public class KiwiNetworkRegisterUserPopup extends GenericSmallPopUp {

	public KiwiNetworkRegisterUserPopup() {
		// The superclass builds the frame, the title, the announcer image and the button labelled
		// "OKAY" from these arguments.
		super(WidgetId.INAPPROPRIATE_NAME_POPUP, UiText.REGISTER_USER_POPUP_TITLE.getText(), UiAsset.RATE_APP_ANNOUNCER,
                "OKAY");
		initializeContent();
	}

	@Override
	public void initializeContent() {
		// The field starts empty, and its offsets of 10 and 45 are raw values inside announcement
		// rather than values passed through AssetConfig.scale.
		TextField textField = new TextField("", skin);
		textField.setX(10);
		textField.setY(45);

		announcement.addActor(textField);
		Label promptLabel = new Label(UiText.REGISTER_USER_POPUP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		promptLabel.setX(10);
		promptLabel.setY(15);
		announcement.addActor(promptLabel);
	}
	
	/**
	 * Looks up, through the inherited get helper, the ExitGamePopup registered under
	 * GAME_EXIT_POPUP.
	 */
	public static ExitGamePopup get() {
        return get(ExitGamePopup.class, WidgetId.GAME_EXIT_POPUP);
    }

	
	@Override
	public void click(IWidgetId widget) {
		// No widget id is checked here, so any press ends in onRequestCancel after the superclass
		// has handled it.
		super.click(widget);
		BaseSocialNetwork.onRequestCancel();
	}

}
