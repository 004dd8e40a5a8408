package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gift tab content that lists the giftable items. Picking one either sends it at once to a
 * preselected neighbour or swaps the grid for a neighbour list with a bottom send button.
 */
public class SocialGiftList extends SocialWidget.SocialContent<SocialGiftWidget> implements IClickListener {
	
	private GameScrollPane socialNetworksPane; /* stores the social network pane */
	
	
	private SocialGiftingNeighborList neighborsContainer; /* stores list of neighbrs */

	private Container giftButtonsContainer; /* stores value for buttoon */
	
	private SocialGift selectedGift; /* stores value for gift */
	
	private SocialNetworkName selectedSocialNetwork; /* stores social network variable */
	
	private SocialNetworkList socialNetworkList; /* stores the values for social network list */

	private boolean neighborSelected = false; /* checks for the neighbor selected */

	private SocialNeighbor selectedNeighbor = null; /* stores value for selection of neighbor */

	public SocialGiftList() {
		
	}
	
	/**
	 * When neighborSelected is true, neighbor must be non-null. Filtering reads its networkSource
	 * for gifts whose names start with "fb_".
	 */
	public SocialGiftList(boolean neighborSelected, SocialNeighbor neighbor) {
		this.neighborSelected = neighborSelected; /* to see if neighbour is selected */
		selectedNeighbor = neighbor; /* selecting a neighbour */
	}
	
	@Override
	protected void initializeLayout() {
		Table itemsContainer = new Container(); /* creating the items container */
		initializeItemsTable(itemsContainer); /* intitialising the items table */
		socialNetworksPane = new GameScrollPane(itemsContainer, UiAsset.SHOP_ITEM_TILE.getWidth()); /* init for game scroll pane */
		add(socialNetworksPane);
		
		socialNetworkList = new SocialNetworkList(false);
		socialNetworkList.setListener(this); /* to set listner */
		
		// The bottom container may not be built yet, in which case addContentToBottomContainer
		// creates it already hidden.
		if(giftButtonsContainer != null) {
			giftButtonsContainer.setVisible(false); /* hides the gift buttons until a gift is picked */
		}
	}

	private void initializeItemsTable(Table itemsContainer) {
		List<SocialGift> socialGifts = SocialNetwork.getSocialGifts(); /* stores all the sociaal gifts */
		if(socialGifts != null) {
			for (SocialGift socialGift : SocialNetwork.getSocialGifts()) {
				// Skips gifts not visible as social gifts, and any gift with quantity -1.
				if(!socialGift.isVisible(SocialGift.GiftVisibility.SOCIAL_GIFT)  || socialGift.quantity == -1){
					continue;
				}
                // With no preselected neighbour every gift passes. With one, gifts named "fb_..."
                // (any case) are kept only for a Facebook neighbour.
                if (	
                		(!neighborSelected || !socialGift.getName().toLowerCase().startsWith("fb_")) || 
						(selectedNeighbor.networkSource == SocialNetworkName.FACEBOOK.getName())
					) { /* if there is no neighbour selected or checking for facebook neighbours*/
					addToContainer(new SocialGiftWidget(socialGift), itemsContainer); /* adds the gift tile to the container */
				}
			}
		}
	}

	@Override
	protected void click(WidgetId widgetId, SocialGiftWidget childWidget) {
		switch(widgetId) {
			case FLIP_BUTTON:
				childWidget.giftGroup.animate();
				break;
				
			case SOCIAL_SEND_GIFT_BUTTON:
				// Direct-send path: the send count is charged one quantity for the single
				// neighbour before the gift goes out.
				if(neighborSelected && selectedNeighbor != null) {
					selectedGift = childWidget.target;/* collects the item of the child widget once that is selected */
					// Expiry is reset on every send, so each send carries a fresh expiry.
					selectedGift.expiryTime = AssetHelper.SocialHelper.getGiftSendExpiryTime();
					UserSocialGift.updateSendCount(selectedGift.name, selectedGift.type, selectedGift.quantity); /* call to the function in UserSocialGift class */
					Set<SocialNeighbor> selectedNeighbors = new HashSet<SocialNeighbor>();
					selectedNeighbors.add(selectedNeighbor); /* adding the selected neighbor */
					SocialNetwork.giftNeighbors(selectedNeighbors, selectedGift, null, PendingSocialGift.PendingSocialGiftStatus.GIFTSEND.getValue());
					PopupGroup.getInstance().addPopUp(new SocialRequestSentPopup(UiText.GIFTS_SENT.getText())); /* call to add the request sent popup */
				}
				else {
					// Replaces the gift grid with the neighbour list for this gift. The send
					// button is shown but stays disabled until enableButton is called.
					clear();
					initNeighborsContainer(childWidget.target.name, childWidget.target.type); /* calls upto initialize the container */
					add(neighborsContainer).expand().pad(AssetConfig.scale(15)).padLeft(AssetConfig.scale(25));
					
					giftButtonsContainer.setVisible(true);
					disableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
					
					selectedGift = childWidget.target; /* taking the value of the child widget  */
					selectedGift.expiryTime = AssetHelper.SocialHelper.getGiftSendExpiryTime();
					// With no eligible neighbour, an invite prompt is appended to the list.
					if(!(SocialNetwork.getEligibleNeighborsForGift(selectedGift.name).size() > 0)) { /* if there is no eligible neighbour for that collect item */
						VerticalContainer inviteContainer = new VerticalContainer(WidgetId.SOCIAL_INVITE_CONTAINER);
						inviteContainer.addLabel(UiText.INVITE_FRIENDS_FOR_GIFTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_WHITE), false); /* adding the lable to the invite container once there are no eligible neighbours */
						inviteContainer.row();
						inviteContainer.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.SOCIAL_INVITE_BUTTON, UiText.ADD_FRIENDS_BUTTON.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true); /* adding an option to add friend if there are no eligible neighbours */
						inviteContainer.setListener(this); /* set listener to the invite container */
						
						neighborsContainer.setListener(this);
						neighborsContainer.add(inviteContainer); /* once the value is passed then, add to the neighbour container */
					}
				}
				break;
				
		}
	}
	
	private void initNeighborsContainer(String nameCollectable, String typeCollectable) {
		neighborsContainer = new SocialGiftingNeighborList(this, nameCollectable, typeCollectable);
	}


	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case SOCIAL_NETWORK_TILE:
			SocialNetworkName target = socialNetworkList.lastSelectedTarget.target;
			
			// Rebuilds the list for the gift chosen earlier, so selectedGift must already be set.
			initNeighborsContainer(selectedGift.name, selectedGift.type);
			clear();
			add(neighborsContainer).expand().pad(AssetConfig.scale(15)).padLeft(AssetConfig.scale(25));
			
			giftButtonsContainer.setVisible(true);
			
			break;
			
		case SOCIAL_SELECT_ALL_BUTTON:
			neighborsContainer.toggleSelectAll();
			break;
			
		case SOCIAL_SEND_GIFT_SELECTED_BUTTON:
			// When available is -1, the remaining-count check is skipped and no send count is
			// recorded.
			if(selectedGift.available != -1) {
				int remainingGiftCount = UserSocialGift.getRemainingCount(selectedGift.name, selectedGift.type);
					// Needs quantity × selected neighbours remaining. For example, quantity 2 with
					// 3 neighbours needs 6. If fewer remain, nothing is sent and no popup appears.
					if(remainingGiftCount >= (selectedGift.quantity * neighborsContainer.selectedNeighbors.size())) {
						SocialNetwork.giftNeighbors(neighborsContainer.selectedNeighbors, selectedGift, null, PendingSocialGift.PendingSocialGiftStatus.GIFTSEND.getValue());
						UserSocialGift.updateSendCount(selectedGift.name, selectedGift.type, (selectedGift.quantity * neighborsContainer.selectedNeighbors.size()));
						// Selection is cleared before refresh so the list redraws with no one
						// selected, matching the disabled button.
						neighborsContainer.selectedNeighbors.clear();
						neighborsContainer.refresh();
						PopupGroup.getInstance().addPopUp(new SocialRequestSentPopup(UiText.GIFTS_SENT.getText())); /* shows the request sent popup */
						giftButtonsContainer.disableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
					}	
			}
			else {
				SocialNetwork.giftNeighbors(neighborsContainer.selectedNeighbors, selectedGift, null, PendingSocialGift.PendingSocialGiftStatus.GIFTSEND.getValue());
				neighborsContainer.selectedNeighbors.clear();
				neighborsContainer.refresh();
				PopupGroup.getInstance().addPopUp(new SocialRequestSentPopup(UiText.GIFTS_SENT.getText())); /* shows the request sent popup */
				giftButtonsContainer.disableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
			}
			
			break;
			
		case SOCIAL_INVITE_BUTTON:
			// Reuses an existing invite widget by refreshing it for Facebook; otherwise creates a
			// new one.
			SocialInviteFriendsWidget friendsInviteWidget = (SocialInviteFriendsWidget) PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET);
			SocialUser socialUser = User.socialProfiles.get(SocialNetworkSource.FACEBOOK);
			if(friendsInviteWidget == null) {
				friendsInviteWidget = new SocialInviteFriendsWidget(SocialNetworkName.FACEBOOK, socialUser, true, null, KiwiGame.uiStage.activeModeHud.getSocialWidget());
			}
			else {
				friendsInviteWidget.refresh(SocialNetworkName.FACEBOOK, socialUser);
			}
			PopupGroup.getInstance().addPopUp(friendsInviteWidget);
			break;

		}
	}
	
	@Override
	protected void addContentToBottomContainer(Container bottomContainer) {
		// Built only once; later calls re-add the same container to the bottom bar.
		if(giftButtonsContainer == null) {
			giftButtonsContainer = new Container(WidgetId.SOCIAL_SEND_GIFT_SELECTED_CONTAINER);
			giftButtonsContainer.setVisible(false);
			giftButtonsContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON, 
					UiText.GIFT_SELECTED.getText(), 
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().padRight(150); /* creates the send button */
			giftButtonsContainer.setListener(this);
			giftButtonsContainer.disableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
		}
		bottomContainer.add(giftButtonsContainer).expand().right().padRight(AssetConfig.scale(10));
	}
	
	@Override
	public void unfocus() {
		
	}

	@Override
	public void focus() {
		
	}
	
	/**
	 * The send-selected button lives in giftButtonsContainer, so it is toggled there as well as
	 * through super.
	 */
	public void enableButton(WidgetId buttonWidgetId) {
		if(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON.equals(buttonWidgetId)) {
			giftButtonsContainer.enableButton(buttonWidgetId);
		}
		
		super.enableButton(buttonWidgetId);
	}
	
	public void disableButton(WidgetId buttonWidgetId) {
		if(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON.equals(buttonWidgetId)) {
			giftButtonsContainer.disableButton(buttonWidgetId);
		}
		super.disableButton(buttonWidgetId);
	}
}
