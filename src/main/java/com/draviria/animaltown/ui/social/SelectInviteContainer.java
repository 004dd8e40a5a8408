/*
 * Shows one selectable invite tile per social friend and enforces the invite limit as the player
 * picks friends. SelectInviteContainerWrapper stands for a friend in the list and borrows a tile
 * from one static pool. It binds the friend to the tile with setBackedFriend and rebuilds the tile
 * with refreshLayout. Picks are recorded in the parent SocialInviteFriendsWidget, and
 * checkAndLockItem redraws a reused tile's lock and tick from that record. The parent container
 * must be set before setSelected or checkAndLockItem runs, because both cast it to
 * SocialInviteFriendsWidget.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.ItemPool;
import com.draviria.animaltown.ui.common.PoolItemWrapper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.social.data.SocialFriend;

public class SelectInviteContainer extends SelectNeighborContainer implements ItemPool.IPoolItem
{
	/**
	 * setParentContainer writes this field, not the base-class field of the same name, and
	 * setSelected and checkAndLockItem both read it.
	 */
	protected Container parentContainer;
	public SocialFriend socialFriend;
	public static class SelectInviteContainerWrapper extends PoolItemWrapper
	{
		/**
		 * One pool serves every wrapper, so a tile freed by one wrapper can be handed to any
		 * other.
		 */
		private static ItemPool selectInviteItemPool = new SelectInviteContainerPool(20);
		public SocialFriend socialFriend;

		public SelectInviteContainerWrapper(Container parentContainer, SocialFriend socialFriend) {
			super(WidgetId.SOCIAL_FRIEND_CONTAINER_WRAPPER, parentContainer, UiAsset.SOCIAL_INVITE_TILE);
			this.socialFriend = socialFriend;
		}

		@Override
		public void refreshData() {
			// item is null until a tile is obtained and again after freeSelectInviteContainer, so
			// the friend is only pushed into a tile that is currently borrowed.
			SelectInviteContainer inviteContainer = (SelectInviteContainer) item;
			if(inviteContainer!=null) {
				inviteContainer.setBackedFriend(socialFriend);
				inviteContainer.refreshLayout();
			}
		}

		@Override
		public ItemPool<ItemPool.IPoolItem> getPool() {
			return selectInviteItemPool;
		}

		public void freeSelectInviteContainer() {
			if(this.item != null) {
				selectInviteItemPool.free(this.item);
				// Clearing the reference turns later refreshData calls into no-ops until a new tile
				// is attached.
				this.item = null;
			}
		}

		public static void disposeOnFinish() {
			selectInviteItemPool.clear();
		}

		/**
		 * A tile not drawn yet (scrolled out of view) takes a pooled item for the selection, as
		 * draw does; the selection is kept by the parent widget, which the drawn tile reads.
		 */
		public void setSelected(boolean selected) {
			if(this.item == null) {
				this.item = getPool().obtain();
				this.item.setParentContainer(parentContainer);
				refreshData();
			}
			SelectInviteContainer inviteContainer = (SelectInviteContainer)this.item;
			if(inviteContainer != null) {
				inviteContainer.setSelected(selected);
			}
		}
	}
	public static class SelectInviteContainerPool extends ItemPool<SelectInviteContainer>
	{
		public SelectInviteContainerPool(int size) {
			super(size, size);
		}

		@Override
		protected SelectInviteContainer newObject() {
			return new SelectInviteContainer();
		}

	}
	/**
	 * Wraps a SelectInviteContainerWrapper in a TransformableContainer and keeps a typed
	 * reference, so code holding the transformable can reach the wrapper through getWrapper.
	 */
	public static class TransformableSelectInviteContainerWrapper extends TransformableContainer {

		SelectInviteContainerWrapper wrapper;
		public TransformableSelectInviteContainerWrapper(SelectInviteContainerWrapper wrapper) {
			super(wrapper);
			this.wrapper = wrapper;
		}

		public SelectInviteContainerWrapper getWrapper() {
			return wrapper;
		}
	}
	/**
	 * Used by the pool: no friend is bound and no layout is built here, so name stays null until
	 * the first refreshLayout builds it.
	 */
	public SelectInviteContainer()
	{
		super(null,WidgetId.SOCIAL_FRIEND_CONTAINER,true);
	}
	public SelectInviteContainer(SocialFriend socialFriend)
	{
		super(socialFriend,WidgetId.SOCIAL_FRIEND_CONTAINER,true);
		this.socialFriend = socialFriend;
		initializeLayout();
	}
	
	/**
	 * Both fields are set because the base layout code reads socialUser while this class reads
	 * socialFriend.
	 */
	public void setBackedFriend(SocialFriend friend)
	{
		this.socialFriend = friend;
		this.socialUser = friend;
	}
	
	@Override
	public void initializeLayout()
	{
		super.initializeLayout();
	}

	/**
	 * Returns true only when the selection was applied; each refused case shows a popup and
	 * returns false. The limit counts the parent's current picks plus the invites already sent,
	 * and Facebook uses its own cap and counter.
	 */
	@Override
	public boolean setSelected(boolean selected)
	{
		boolean isCalled = false;
		SocialInviteFriendsWidget parentWidget = ((SocialInviteFriendsWidget)parentContainer);
		int max_invites = GameParameter.maxsocialinvites;
		int invite_sent = User.userSocialData.invitesSent;
		if (parentWidget.getSocialNetwork() == SocialNetworkName.FACEBOOK) {
			max_invites = GameParameter.maxfbinvites;
			invite_sent = User.userSocialData.fbInvitesSent;
		}
		int total_invites = parentWidget.getSelectFriendsSize() + invite_sent;
		// When the sent count equals the cap, every tap is refused, even one that would deselect
		// the tile.
		if(max_invites == invite_sent)
		{
			SocialGenericSmallPopUp.getPopup(WidgetId.MAX_INVITE_POPUP, UiText.TOO_MANY_INVITES.getText(), UiText.MANY_INVITES_DESC, null);
		}
		else if(total_invites >= max_invites && !isSelected())
		{
	    	// The X in the text becomes total_invites minus invite_sent, the number of friends
	    	// currently picked; with a cap of 10, 4 sent and 6 picked, total_invites is 10, so an
	    	// unpicked tile is refused and X becomes 6.
	    	String desc = UiText.SOCIAL_INVITE_LEFT.getText().replace("X", ""+(total_invites - invite_sent));
    		SocialGenericSmallPopUp.getPopup(WidgetId.MAX_INVITE_POPUP, UiText.TOO_MANY_INVITES.getText(), desc, null);
		}
		else if(canTakeInviteAction(selected))
		{
			if(!SocialNetwork.canInvite(socialFriend))
		    {
	    		SocialGenericSmallPopUp.getPopup(WidgetId.SOCIAL_INVITE_ALREADY_SENT, "Invite Sent", UiText.SOCIAL_INVITE_ALREADY_SENT_TEXT, null);
		    }
		    else
		    {
		    	super.setSelected(selected);
				if(isSelected())
				{
					parentWidget.addSelectedFriends(socialFriend);
					if(selectTick==null)
					{
						selectTick = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
						// The tick is centred vertically and sits a third of the tile width right
						// of centre; a 90-wide tile with a 30-wide tick puts it at x = 30 + 30 =
						// 60.
						selectTick.setX((getWidth() - selectTick.getWidth())/2 + getWidth()/3);
						selectTick.setY((getHeight() - selectTick.getHeight())/2);
					}
					addActor(selectTick);
					parentWidget.enableSendInviteButton();
				}
				else
				{
					parentWidget.removeSelectedFriend(socialFriend);
					if(selectTick!=null)
						selectTick.remove();
					
					if(parentWidget.getSelectFriendsSize()==0)
					{
						parentWidget.disableSendInviteButton();
					}
				}
				parentWidget.updateInviteButtonText(parentWidget.getSelectFriendsSize() + invite_sent);
				isCalled = true;
		    }
		}
		return isCalled;
	}


	/**
	 * Rebuilds the lock and tick for the bound friend, because a pooled tile may still show marks
	 * from its previous friend. A friend who cannot be invited gets the lock and the selected look
	 * without being added to the parent's picks. Otherwise the tick and selected look follow
	 * whether the parent widget has the friend picked.
	 */
	public void checkAndLockItem()
	{
		if(!SocialNetwork.canInvite(socialUser))
		{
			if(lockedImg == null)
			{
				lockedImg = new TextureAssetImage(UiAsset.SOCIAL_INVITE_LOCKED);
				lockedImg.setX(AssetConfig.scale(30));
				lockedImg.setY(AssetConfig.scale(55));
			}

			if(selectTick!=null)
				removeActor(selectTick);

			
			addActor(lockedImg);
			super.setSelected(true);
		}
		else
		{
			if(lockedImg!=null)
				lockedImg.remove();
			
			if(((SocialInviteFriendsWidget)parentContainer).isSelectedForInvite(socialFriend))
			{
				if(selectTick!=null)
				{
					addActor(selectTick);
				}
				else 
				{
					selectTick = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
					selectTick.setX((getWidth() - selectTick.getWidth())/2 + getWidth()/3);
					selectTick.setY((getHeight() - selectTick.getHeight())/2);
					addActor(selectTick);
				}
				super.setSelected(true);
			}
			else
			{
				if(selectTick!=null)
					selectTick.remove();
				
				super.setSelected(false);
			}
		}
	}

	/**
	 * Rebinds a tile that already has its layout to the friend now in socialFriend; the background
	 * is swapped only when the network supplies one.
	 */
	public void refreshLayoutForNewAsset() {
		UiAsset bckAsset = SocialNetwork.getProfileBackgroundAsset(socialFriend);
		if(bckAsset != null) {
			backGround.clearBackedAsset();
			backGround.setAsset(bckAsset.getAsset());
			backGround.setVisible(true);
		}
		TextureAsset friendImageTextureAsset = SocialNetwork.getProfilePicAsset(socialFriend);
		friendImage.clearBackedAsset();
		friendImage.setAsset(friendImageTextureAsset, UiAsset.PROFILE_PIC_BACKGROUND_DEFAULT_FB.getAsset());
		friendImage.setScaleX(imageWidth / friendImage.getWidth());
		friendImage.setScaleY(imageWidth / friendImage.getHeight());
		String ntwUserName = socialFriend.getNetworkUserName();
		name.setText(ntwUserName.length() > 10 ? ntwUserName.substring(0, 10) : ntwUserName);
	}

	@Override
	public void refreshLayout() {
		if(name == null)
			initializeLayout();
		else
			refreshLayoutForNewAsset();
		checkAndLockItem();
	}

	@Override
	public void setParentContainer(Container container) {
		this.parentContainer = container;
	}

	@Override
	public PoolItemWrapper getPoolItemWrapperObject() {
		return null;
	}
}
