/*
 * Warns that a chosen name is inappropriate, using the generic small popup with the announcer
 * character and an OKAY button. While this popup is open, the register input button in the
 * supplied container stays disabled. Any click goes to the base popup, cancels the pending social
 * request and enables that button again.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.social.BaseSocialNetwork;

public class InappropriateNamePopup extends GenericSmallPopUp{
	UiText description;
	private Container buttonContainer;
	public InappropriateNamePopup(final UiText desc,Container buttonContainer) {
		super(WidgetId.INAPPROPRIATE_NAME_POPUP,UiText.INAPPROPRIATE_NAME_TITLE.getText(), UiAsset.SOCIAL_ANNOUNCER, "OKAY");
		description = desc;
		// Runs before buttonContainer is assigned; initializeContent uses only description,
		// announcement and character.
		initializeContent();
		this.buttonContainer = buttonContainer;
		this.buttonContainer.disableButton(WidgetId.SOCIAL_KIWI_REGISTER_INPUT_BUTTON);
	}
	@Override
	public void initializeContent() {
		Label promptLabel = new Label(description.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		// The label is placed by absolute coordinates inside the announcement rather than in a
		// table cell.
		promptLabel.setX(AssetConfig.scale(10));
		promptLabel.setY(AssetConfig.scale(60));
		announcement.addActor(promptLabel);
		character.setX(AssetConfig.scale(35));
		character.setY(AssetConfig.scale(90));
	}
	@Override
	public void click(IWidgetId widgetId) {
		super.click(widgetId);
		BaseSocialNetwork.onRequestCancel();
		this.buttonContainer.enableButton(WidgetId.SOCIAL_KIWI_REGISTER_INPUT_BUTTON);
	}
}
