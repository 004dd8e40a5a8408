/*
 * Shows a small popup whose message is a UiText passed in, under the given title, with an "OK!"
 * button and the rate-app announcer image.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;

public class HibernateExpiredPopUp extends GenericSmallPopUp {
	
	private UiText popUpText = UiText.EXPIRED_QUEST_TEXT;
	
	public HibernateExpiredPopUp(String title, UiText mainText){
		super(WidgetId.EXTRA_BENEFIT_POPUP, title, UiAsset.RATE_APP_ANNOUNCER, "OK!", true);
		// Assigned before initializeContent runs, so the label shows the text passed in rather
		// than the field's initial value.
		this.popUpText = mainText;
		setListener(this);
		initializeContent();
	}
	
	@Override
	public void initializeContent(){
		// Two trailing newlines are added to the text. The label wraps at a fixed unscaled width
		// of 250 and sits at fixed unscaled coordinates inside the announcement group.
		Label promptLabel = new Label(popUpText.getText() + "\n\n" , KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWidth(250);
		promptLabel.setWrap(true);
		promptLabel.setX(36);
		promptLabel.setY(55);
		this.announcement.addActor(promptLabel);
	}
}
