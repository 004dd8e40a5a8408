/*
 * Shows a popup that asks the player to log in to one social network and, once login succeeds,
 * closes itself and opens a friend-invite screen. The login button hands this widget to
 * SocialNetwork.login as the response listener, so onSuccess, onError and onComplete are its
 * callbacks. Each callback ends the pending request through BaseSocialNetwork.onRequestFinish.
 * Follow-up UI work is handed to CustomRunnable.setRunnable or KiwiGame.setRunnable instead of
 * being done inside the callback. The static get methods reuse the popup already registered under
 * SOCIAL_CONNECT_WIDGET rather than building a second one.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialErrors;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;
import com.draviria.social.facebook.FacebookLoginHandler;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.List;

public class SocialConnectWidget extends PopUp implements SocialNetworkResponseListener<SocialUser> {

	private SocialNetworkName socialNetwork;
	/**
	 * Picks which invite screen onSuccess opens; only the two-argument get sets it, and only on a
	 * newly built popup.
	 */
	public boolean fromFBQuest = false;
	
	public SocialConnectWidget(SocialNetworkName socialNetwork)
	{	
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SOCIAL_CONNECT_WIDGET);
		
		this.socialNetwork = socialNetwork;
		initializeLayout();
	}
	
	/**
	 * Initialize the layout of the widget
	 */
	private void initializeLayout()
	{

		// Every # in the title is replaced by the network's title, as it is in the find-friends
		// text below.
		initTitleAndCloseButton(UiText.CONNECT_TO.getText().replaceAll("#", socialNetwork.title), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN)
				, UiAsset.CLOSE_BUTTON_SMALL, true).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(8));
		VerticalContainer mainContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		
		IntlLabel text = new IntlLabel(IntlTranslation.getTranslation(UiText.FIND_FRIENDS.getText()).replaceAll("#", socialNetwork.title)
				,KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
		mainContainer.add(text).expand().padTop(AssetConfig.scale(10));

		Container innerContainer = new Container();
		TextureAssetImage announcerImage = new TextureAssetImage(UiAsset.SOCIAL_LOGIN_ANNOUNCER);
		innerContainer.add(announcerImage).padBottom(AssetConfig.scale(6)).padRight(AssetConfig.scale(20));
		Container networkContainer = new Container(UiAsset.SOCIAL_LOGIN_BG);
		networkContainer.add(new TextureAssetImage(socialNetwork.getIconAsset())).expand();
		innerContainer.add(networkContainer);

		mainContainer.add(innerContainer).expand().bottom();

		add(mainContainer).expand().top();

		addTextButton(UiAsset.BUTTON_XLARGE, WidgetId.SOCIAL_LOGIN_BUTTON, UiText.LOGIN.getText()
				, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().top().padBottom(AssetConfig.scale(20));
		
	}

	@Override
	public void click(IWidgetId widgetId)
	{
		WidgetId wId = (WidgetId)widgetId;
		switch(wId)
		{
		case SOCIAL_LOGIN_BUTTON:
			// The login result comes back through this widget's onSuccess or onError methods.
			SocialNetwork.login(socialNetwork, this);
			break;
			
		default:
			super.click(widgetId);
		}
	}

	@Override
	protected void pushRequiredTextureAssets()
	{
		
	}
	@Override
	public void onSuccess(SocialUser socialUser) {
		// The popup is passed to the runnable in a list, which the run body reads back by index
		// before stashing it.
		List<Object> objList = new ArrayList<Object>();
		objList.add(this);
		CustomRunnable.setRunnable(new CustomRunnable(objList) {
			@Override
			public void run()
			{
				((PopUp)intputObjList.get(0)).stash(false);
			}
		});

		BaseSocialNetwork.onRequestFinish();
		// In the quest path the Facebook profile is looked up in User.socialProfiles and the
		// Facebook invite widget opens, whatever network this popup was built for. Otherwise the
		// news-style invite widget opens for this popup's network.
		if(fromFBQuest){
			List<Object> inputList = new ArrayList<Object>();
        	SocialUser su = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.FACEBOOK.getName()));
        	inputList.add(su);
        	CustomRunnable.setRunnable(new CustomRunnable(inputList) {
    			@Override
    			public void run()
    			{
    				// The invite widget is given the social widget of the active mode's HUD.
    				SocialInviteFriendsWidget friendsInviteWidget = new SocialInviteFriendsWidget(SocialNetworkName.FACEBOOK,(SocialUser)intputObjList.get(0), true, null, KiwiGame.uiStage.activeModeHud.getSocialWidget());
    				PopupGroup.getInstance().addPopUp(friendsInviteWidget);
    			}
    		});
		}else{
			List<Object> inputList = new ArrayList<Object>();
        	inputList.add(socialNetwork);
        	CustomRunnable.setRunnable(new CustomRunnable(inputList) {
    			@Override
    			public void run() 
    			{
    				BaseSocialNetwork.onRequestFinish();
    				PopupGroup.getInstance().addPopUp(new SocialInviteFriendsNewsWidget((SocialNetworkName)intputObjList.get(0)));	
    				
    			}
    		});
		}
	}

	@Override
	public void onError(SocialErrors e) 
	{
		// Only the pending request is ended; the popup is left open.
		BaseSocialNetwork.onRequestFinish();
	}

	@Override
	public void onError(Exception e) 
	{
		BaseSocialNetwork.onRequestFinish();
		// When login reports a different user, that network is logged out again and the
		// wrong-account popup is shown through a runnable.
		if(e instanceof FacebookLoginHandler.DifferentUserException){
			FacebookLoginHandler.DifferentUserException ex = (FacebookLoginHandler.DifferentUserException)e;
			SocialNetwork.logout(SocialNetworkName.get(ex.networkSource.getName()), null);
			CustomRunnable.setRunnable(new Runnable(){
				@Override
				public void run()
				{
					FBWrongAccountLoginPopUp.getPopup();
				}
			});
		}
	}

	public static PopUp get(SocialNetworkName socialNetwork)
	{
		// An existing popup is shown again as it is and keeps the network it was built with, so
		// the argument only matters when a new popup is made.
		PopUp popUp =(PopUp) PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_CONNECT_WIDGET);
		if(popUp == null)
		{
			popUp = new SocialConnectWidget(socialNetwork);
			PopupGroup.getInstance().addPopUp(popUp);
		}
		else
		{
			PopupGroup.getInstance().addPopUp(popUp);
		}

		return popUp;
	}

	/**
	 * Sets the quest flag on a newly built popup. A reused popup keeps its earlier flag.
	 */
	public static PopUp get(SocialNetworkName socialNetwork, boolean fromFBQuest)
	{
		PopUp popUp =(PopUp) PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_CONNECT_WIDGET);
		if(popUp == null)
		{
			popUp = new SocialConnectWidget(socialNetwork);
			((SocialConnectWidget)popUp).fromFBQuest = fromFBQuest; 
			PopupGroup.getInstance().addPopUp(popUp);
		}
		else
		{
			PopupGroup.getInstance().addPopUp(popUp);
		}

		return popUp;
	}

	@Override
	public void onComplete() {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run()
			{
				BaseSocialNetwork.onRequestFinish();
			}
		});
	}
}
