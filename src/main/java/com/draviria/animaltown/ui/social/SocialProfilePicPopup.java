/*
 * Lets a Kiwi user choose a profile picture, then sends that user to the server through
 * newKiwiUser with the notifier given by the caller. The picture list and a confirm button sit in
 * a vertical container that routes its clicks back to this popup; confirm starts disabled. The
 * chosen picture comes from a static selection on ProfilePicList, so closing clears it for the
 * next popup. Closing without a choice stores the default picture "conrad".
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.data.SocialUser;

public class SocialProfilePicPopup extends PopUp {

	TextureAssetImage paneBg = null;
	private ProfilePicList profilePicList;	
	Container verticalContainer = null;
	public SocialUser socialUser = null;
	/**
	 * Receives the newKiwiUser reply; SocialNetworkWidget passes itself here.
	 */
	public GameServerNotifier gameServerNotifier = null;
	public SocialProfilePicPopup(SocialUser user, GameServerNotifier notifier) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.PROFILE_PIC_POPUP);
		socialUser = user;
		gameServerNotifier = notifier;
		initializeLayout();
	}
	
	/**
	 * Leaves the user and notifier null; both are public fields.
	 */
	public SocialProfilePicPopup() {
		this(null,null);
	}

	private void initializeLayout() {		
		initTitleAndCloseButton(UiText.SELECT_PROFILE_PIC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON, true)
		.padTop(AssetConfig.scale(10)).expand(true, false);
		verticalContainer = new VerticalContainer();
		profilePicList = new ProfilePicList();
		verticalContainer.add(profilePicList).expand().padBottom(AssetConfig.scale(15));
		// Makes this popup the listener, so the confirm button's click arrives in this class's
		// click method.
		verticalContainer.setListener(this);
		verticalContainer.addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON, UiText.CONFIRM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN),true);
		add(verticalContainer).expand();
		// Confirm starts disabled, so the user cannot confirm before choosing a picture.
		verticalContainer.disableButton(WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	public ProfilePicList getProfilePicList(){
		return profilePicList;
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case SOCIAL_PROFILE_PIC_CONFIRM_BUTTON:
			// Copies the selected widget's target id onto the user as its picture; with no
			// selection the picture is set in the close case.
			if(ProfilePicList.getSelectedPicWidget()!=null)
				socialUser.picture= ProfilePicList.getSelectedPicWidget().target.getId();
			// confirming also closes the popup
			widgetId = WidgetId.CLOSE_BUTTON;
		// Reached both by a direct close and by falling through from confirm. In both cases the
		// user is sent to the server and the popup closes.
		case CLOSE_BUTTON:
			if(ProfilePicList.getSelectedPicWidget()==null){
				socialUser.picture="conrad";
			}
			ProfilePicWidget selectedWidget=ProfilePicList.getSelectedPicWidget();
			if(selectedWidget!=null){
			// The static selection outlives this popup, so the select marker is removed and the
			// selection reset; otherwise the next popup would start with this pick.
			selectedWidget.select_button.remove();
			ProfilePicList.setSelectedPicWidget(null);
			}
			ServerApi.SocialServerApi.newKiwiUser(socialUser,gameServerNotifier);
			super.click(widgetId);
			break;
		default:
			super.click(widgetId);
		}
	}

}
