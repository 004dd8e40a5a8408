/*
 * Builds a popup that asks the player to sign in to or out of Google. It holds a title with a
 * close button, a wrapped message, and a Google icon whose widget id decides which action a tap
 * sends. The static show methods set isSignInPopup before constructing, and the constructor reads
 * it to pick that id, so the flag must be set first. A tap on the icon is forwarded to
 * KiwiGame.googleServiceListener when one is set, and any click closes the popup.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class GoogleSignInSignOutPopup extends PopUp implements IClickListener {

	/**
	 * Shared by all instances, and read only while a popup is being constructed.
	 */
	private static boolean isSignInPopup;

	public GoogleSignInSignOutPopup(String title, String text) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.GOOGLE_SIGN_IN_POPUP);

		initTitleAndCloseButton(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true).padTop(AssetConfig.scale(10));

		Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		add(announcement).padBottom(AssetConfig.scale(70));

		IntlLabel label = new IntlLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		label.setAlignment(Align.center);
		label.setWrap(true);
		announcement.add(label).width(AssetConfig.scale(310)).padLeft(AssetConfig.scale(80)).padTop(AssetConfig.scale(30));

		announcement.row();
		Container googleIcon;
		if(isSignInPopup){
			googleIcon = new Container(UiAsset.CHALLENGES_GOOGLE_ICON, WidgetId.GOOGLE_SIGN_IN);
		}else{
			googleIcon = new Container(UiAsset.CHALLENGES_GOOGLE_ICON, WidgetId.GOOGLE_SIGN_OUT);
		}
		googleIcon.setListener(this);
		
		announcement.add(googleIcon).padTop(AssetConfig.scale(20)).padLeft(AssetConfig.scale(80));
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	public static void showGoogleSignInPopUp(){
		isSignInPopup = true;
		PopupGroup.getInstance().addPopUp(new GoogleSignInSignOutPopup(UiText.GOOGLE_SIGN_IN_TITLE.getText(), UiText.GOOGLE_SIGN_IN_TEXT.getText()));
	}
	
	public static void showGoogleSignOutPopUp(){
		isSignInPopup = false;
		PopupGroup.getInstance().addPopUp(new GoogleSignInSignOutPopup(UiText.GOOGLE_SIGN_OUT_TITLE.getText(), UiText.GOOGLE_SIGN_OUT_TEXT.getText()));
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId)widgetId) {
		case GOOGLE_SIGN_IN:
			if(KiwiGame.googleServiceListener!=null){
				KiwiGame.googleServiceListener.onClick((WidgetId)widgetId);
			}
			break;
		case GOOGLE_SIGN_OUT:
			if(KiwiGame.googleServiceListener!=null){
				KiwiGame.googleServiceListener.onClick((WidgetId)widgetId);
			}
			break;
		default:
			break;
		}
		// Runs for every id, including the close button, so each tap dismisses the popup.
		stash();
	}
	
	public static void checkAndShowGoogleSignInPopup(){
		if(!KiwiGame.isNeighborVillage){
			// This is the stored count of times the sign-in prompt was shown. It is saved only
			// when the prompt is shown, so it stops at 3. Example: a stored 2 becomes 3, is saved
			// and the prompt shows; a stored 3 becomes 4 and nothing happens.
			int count = UserGameSettings.getGoogleSignInPopupShownCount();
			count++;
			if(count<=3){
				UserGameSettings.setGoogleSignInPopupShownCount(count);
				GoogleSignInSignOutPopup.showGoogleSignInPopUp();
			}
		}
	}

}
