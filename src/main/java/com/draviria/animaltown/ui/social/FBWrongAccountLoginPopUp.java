/*
 * Small popup telling the player they logged in to the wrong Facebook account. Its text puts the
 * stored Facebook name between two localized strings. A static helper shows the popup, reusing one
 * that is already in the popup group.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class FBWrongAccountLoginPopUp extends GenericSmallPopUp
{

	public FBWrongAccountLoginPopUp()
	{
		// The title is a fixed English string, while the body and button text are localized.
		super(WidgetId.FBWRONGLOGIN_POPUP, "Wrong Account", UiAsset.RATE_APP_ANNOUNCER, UiText.OK.getText());
		
		// The message body is built here, once the superclass has set up the announcement
		// container that it is added to.
		initializeContent();
	}

	@Override
	public void initializeContent()
	{
		// The user's Facebook name goes between the two description strings, so each text supplies
		// its own spacing.
		String errorText = UiText.FBWRONGLOGIN_DESC_ONE.getText() + User.getFBName() + UiText.FBWRONGLOGIN_DESC_TWO.getText();
		
		IntlLabel promptLabel = new IntlLabel(errorText, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		announcement.add(promptLabel).minWidth(AssetConfig.scale(260)).padLeft(AssetConfig.scale(23)).center().expandY().padBottom(AssetConfig.scale(15));		
		
	}
	
	
	/**
	 * Fetch the already presented popup, if not present, create a new one to present
	 */
	public static void getPopup()
	{
		PopUp wrongLoginPopUp = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.FBWRONGLOGIN_POPUP);
		if(wrongLoginPopUp == null)
		{
			// A new popup is built only when none with this widget id is found in the popup group.
			wrongLoginPopUp = new FBWrongAccountLoginPopUp();	
		}
		
		PopupGroup.getInstance().addPopUp(wrongLoginPopUp);

	}
	
}
