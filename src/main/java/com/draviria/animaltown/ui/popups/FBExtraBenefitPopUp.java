/*
 * Shows a small "Extra Benefits!" popup with an axe resource image and an "OK!" button, registers
 * itself as its own listener, and puts the FB_REWARDS text into the announcement group.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;

public class FBExtraBenefitPopUp extends GenericSmallPopUp{

	public FBExtraBenefitPopUp() {
	    super(WidgetId.EXTRA_BENEFIT_POPUP, "Extra Benefits!", new UiAsset("resource", "4-axe", 0, 0), "OK!", true);
	    setListener(this);
	    initializeContent();
    }
	@Override
	public void initializeContent() {
		// The two trailing newlines add blank lines below the reward text; the position values
		// here are raw pixels, not scaled.
		Label promptLabel = new Label(UiText.FB_REWARDS.getText() + "\n\n", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWidth(250);
		promptLabel.setX(36);
		promptLabel.setY(25);
		character.setY(100);
		announcement.addActor(promptLabel);
	}

}
