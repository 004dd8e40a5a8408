/*
 * Shows a full-screen popup where the player picks friends from Facebook or the in-game Kiwi
 * network and sends them invites. Building the widget lays out the title, the select-all, invite
 * and search buttons and the vertical network tabs, then either fetches the friend list or first
 * logs in or registers the user on that network. Friend lists arrive through the
 * SocialNetworkResponseListener callbacks or search results and are drawn as two-per-column tiles
 * whose selection goes into a shared set. Sending an invite checks the per-network limit, the free
 * invite slots and the pending requests, then calls the network and records pending neighbours.
 * Network tabs are made untouchable while a request runs and are re-enabled by the callbacks; the
 * Facebook list is cached in a static field shared by all instances.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.quests.SocialActivityTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.TabFriendContainer;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.ContainerGroup;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialErrors;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;
import com.draviria.util.Utilities;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SocialInviteFriendsWidget extends PopUp implements ISocialRegistration, SocialNetworkResponseListener<List<SocialFriend>>, Comparator<SocialFriend> {
    private List<SocialFriend> friends;
    private List<SocialFriend> pendingFriends;
    private ContainerGroup networkGroup;

    private VerticalContainer networkTabs;
    private Container friendsContainer, contentContainer;
    /**
     * Friends ticked for invitation, kept in a HashSet so membership uses SocialFriend's equals
     * and hashCode. The invite handlers read it, and it is cleared after sending, on refusal, on
     * tab change and on close.
     */
    private Set<SocialFriend> selectedFriends = new HashSet<SocialFriend>();
    private Set<SocialFriend> finalInvitedFriends = new HashSet<SocialFriend>();
    /**
     * Whether the select-all button currently reads "deselect all"; flipped by toggleSelectAll and
     * reset by refreshButtons.
     */
    private boolean allSelected = false;
    private Container buttonsContainer = new Container();
    public SocialWidget socialWidget;
    private SocialNetworkName socialNetwork;
    /**
     * Cell of the invite button, kept so updateInviteButtonText can rewrite its label; it is null
     * until initializeLayout adds the button.
     */
    private Cell<TransformableButton> inviteButton;
    public KiwiGameServerNotifier kiwiGameServerNotifier;
    private SocialUser socialUser;
    public SocialNetworkWidget socialNetworkWidget;

    /**
     * Facebook is the default tab; Kiwi is chosen when the network is Kiwi, or when Facebook is
     * disabled by config, in which case the network and user are replaced by the stored Kiwi
     * profile. initializeLayout must run before checkAndRequestFriends because it creates
     * networkTabs, which the request code makes untouchable at once.
     */
    public SocialInviteFriendsWidget(SocialNetworkName socialNetwork, SocialUser socialUser, boolean sendFBInvite, List<SocialFriend> searchResults, SocialWidget socialWidget) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET);
        this.socialWidget = socialWidget;
        this.socialNetwork = socialNetwork;
        this.socialUser = socialUser;
        WidgetId tabToUpdate = WidgetId.SOCIAL_FB_TAB;
        if (socialNetwork.getName().equals(SocialNetworkName.KIWI.getName()))
            tabToUpdate = WidgetId.SOCIAL_KIWI_TAB;

        if (!Config.FACEBOOK_ENABLED && socialNetwork.getName().equals(SocialNetworkName.FACEBOOK.getName())) {
            tabToUpdate = WidgetId.SOCIAL_KIWI_TAB;
            this.socialNetwork = SocialNetworkName.KIWI;
            this.socialUser = User.socialProfiles.get(SocialNetworkSource.KIWI);
        }
        initializeLayout(tabToUpdate);

        // Created before the request, because checkAndRequestFriends takes its login listener from
        // this widget when the user is not yet registered.
        socialNetworkWidget = new SocialNetworkWidget(this.socialNetwork,false,null);
        checkAndRequestFriends(this.socialNetwork,sendFBInvite,searchResults);
    }

    public void setTabsTouchable(Touchable touch) {
        networkTabs.setTouchable(touch);
    }
    /**
     * Locks the tabs for the length of the request. A registered user goes straight to the friend
     * fetch. Otherwise a Facebook user is sent through login, and a Kiwi user through a server
     * check for an existing account. Either way the listener comes from socialNetworkWidget with
     * this widget as the registration target, so onRegisterationComplete later starts the fetch.
     */
    public void checkAndRequestFriends(final SocialNetworkName socialNetwork,final boolean sendFBInvite, final List<SocialFriend> searchResults){

        networkTabs.setTouchable(Touchable.disabled);
        if(User.isRegisteredOnNetwork(socialNetwork)) {
            requestFriendCall(socialNetwork, sendFBInvite,searchResults);
        } else {
            SocialNetworkResponseListener<SocialUser> networkListener = socialNetworkWidget.getNetworkResponseListener(socialNetwork, this);
            BaseSocialNetwork.onRequestStart();
            if (SocialNetworkName.FACEBOOK == socialNetwork) {
                SocialNetwork.login(socialNetwork, networkListener);
            } else {
                kiwiGameServerNotifier = new KiwiGameServerNotifier(socialNetwork, networkListener);
                ServerApi.checkForExistingKiwiUser(kiwiGameServerNotifier);
            }
        }
    }

    /**
     * Switches the popup to another network, with the same Facebook-disabled fallback to Kiwi as
     * the constructor. It clears the content, retitles the search button and the popup, resets the
     * invite count to invites already sent, and then always asks for a fresh friend fetch
     * (sendFBInvite is true).
     */
    public void refresh(SocialNetworkName socialNetwork, SocialUser socialUser) {
        this.socialNetwork = socialNetwork;
        this.socialUser = socialUser;

        if (!Config.FACEBOOK_ENABLED && socialNetwork.getName().equals(SocialNetworkName.FACEBOOK.getName())) {
            this.socialNetwork = SocialNetworkName.KIWI;
            this.socialUser = User.socialProfiles.get(SocialNetworkSource.KIWI);
        }

        contentContainer.clear();
         // The search-by-id cell is looked up once and its text swapped by network; a network that
         // is neither Kiwi nor Facebook keeps its old text.
         Cell<Table> c = getButtonsContainer().getCell(WidgetId.SOCIAL_SEARCH_BY_ID_BUTTON);
        if (this.socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.KIWI.getName())) {
            getButtonsContainer().changeTextInTextImage(c, UiText.SOCIAL_SEARCH_NEIGHBORS.getText());
        }
        else if (this.socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName())) {
            getButtonsContainer().changeTextInTextImage(c, UiText.SOCIAL_SEARCH_FRIENDS.getText());
        }

        setTitle(getPopupTitle().getText());

        int currentInvites = User.userSocialData.invitesSent;
        if(this.socialNetwork == SocialNetworkName.FACEBOOK)
            currentInvites = User.userSocialData.fbInvitesSent;
        updateInviteButtonText(currentInvites);
        socialNetworkWidget = new SocialNetworkWidget(this.socialNetwork,false,null);
        checkAndRequestFriends(this.socialNetwork,true,null);
    }
    /**
     * When sendFBInvite is false the given search results are shown directly; a null list leaves
     * the view unchanged because initFriends ignores null. When true, a Facebook request is served
     * from the static fbStaticFriends cache if still logged in. Otherwise the cache is dropped and
     * a network request is made with the current socialNetwork and socialUser fields, answered
     * through onSuccess or onError.
     */
    private void requestFriendCall(SocialNetworkName socialNetworkName,boolean sendFBInvite, final List<SocialFriend> searchResults) {

        networkTabs.setTouchable(Touchable.disabled);
        if(sendFBInvite) {
            if (socialNetworkName.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName())) {
                if (SocialNetwork.isLoggedIn(SocialNetworkName.FACEBOOK) && fbStaticFriends != null) {
                    // The cached path gets no callback, so the tabs are unlocked here before
                    // returning.
                    networkTabs.setTouchable(Touchable.enabled);
                    initFriends(fbStaticFriends);
                    return;

                } else {
                    fbStaticFriends = null;
                }
            }

            BaseSocialNetwork.onRequestStart();
            SocialNetwork.requestSocialFriends(socialNetwork, socialUser, this);
        }
        else
        initFriends(searchResults);
    }

    public SocialUser getRequestingUser() {
        return socialUser;
    }
    /**
     * Called with search results from the search popups; the list is built inside a CustomRunnable
     * instead of right away, as the other callbacks do.
     */
    public void searchResult(final SocialNetworkName socialNetwork, SocialUser socialuser, final List<SocialFriend> searchResults) {
        this.socialNetwork = socialNetwork;
        SocialInviteFriendsWidget.this.socialUser = socialuser;
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {
                initFriends(searchResults);
            }
        });

    }
    public boolean friendsSeleced() {
        return selectedFriends.size() > 0;
    }

    /**
     * Matches on networkUserId and networkSource with case ignored, so a friend can count as
     * selected even if it is not the same object, or an equal one, held in the set.
     */
    public boolean isSelectedForInvite(SocialFriend socialFriend) {
    	for (SocialFriend sf : selectedFriends) {
			if(Utilities.toLowerCase(sf.networkUserId).equals(Utilities.toLowerCase(socialFriend.networkUserId)) && Utilities.toLowerCase(sf.networkSource).equals(Utilities.toLowerCase(socialFriend.networkSource))) {
    			return true;
			}
		}
		
		return false;
    }
    
    public void addSelectedFriends(SocialFriend socialFriend) {
        if (socialFriend != null) {
            selectedFriends.add(socialFriend);

        }
    }

    public void removeSelectedFriend(SocialFriend socialFriend) {
        selectedFriends.remove(socialFriend);
    }

    public int getSelectFriendsSize() {
        return selectedFriends.size();
    }

    /**
     * Puts the selection back to empty: the select-all label returns to its first text, the set is
     * cleared, the count shows only invites already sent (the selection size is now 0) and the
     * invite button is disabled.
     */
    public void refreshButtons()
    {
        allSelected=false;
        Cell c = getButtonsContainer().getCell(WidgetId.SOCIAL_SELECT_ALL_BUTTON);
        changeTextInTextImage( c,UiText.SELECT_ALL.getText());
        selectedFriends.clear();
        int currentInvites = User.userSocialData.invitesSent;
        if(socialNetwork == SocialNetworkName.FACEBOOK)
            currentInvites = User.userSocialData.fbInvitesSent;

        updateInviteButtonText(getSelectFriendsSize() + currentInvites);
        disableSendInviteButton();

    }
    /**
     * Flips the select-all state and its label, then walks the friend columns, each a Group
     * holding up to two tiles, and sets every invitable tile to the new state. At most freeSlots
     * tiles are changed; on Kiwi freeSlots is the owned count of "inviteslotcollectable", and on
     * Facebook there is no cap. Example: 3 free slots and 5 invitable friends changes the first 3
     * tiles in column order.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        if (allSelected) {
            Cell<Table> c = getButtonsContainer().getCell(WidgetId.SOCIAL_SELECT_ALL_BUTTON);
            Table mainTable = c.getWidget();
            Label label = (Label)mainTable.getChildren().get(0);
            label.setText(UiText.DESELECT_ALL.getText());
        }else{
            Cell<Table> c = getButtonsContainer().getCell(WidgetId.SOCIAL_SELECT_ALL_BUTTON);
            Table mainTable = c.getWidget();
            Label label = (Label)mainTable.getChildren().get(0);
            label.setText(UiText.SELECT_ALL.getText());
        }
        int freeSlots = User.getCollectableCount("inviteslotcollectable");
        if(socialNetwork == SocialNetworkName.FACEBOOK)
            freeSlots = Integer.MAX_VALUE;
        int selectSlots = 0;
        if(friendsContainer != null){
            for (Actor actor : friendsContainer.getChildren()) {
                Group group = (Group)actor;
                // Leaves the whole method once the cap is reached at the start of a column; the
                // inner check stops partway through a column.
                if(selectSlots >= freeSlots)
                    return ;
            for (Actor actor2 : group.getChildren()) {
                if(selectSlots >= freeSlots)
                    break;
                SelectInviteContainer.SelectInviteContainerWrapper sContainer = ((SelectInviteContainer.TransformableSelectInviteContainerWrapper)actor2).getWrapper();
                // Friends that SocialNetwork.canInvite rejects are skipped and do not use up a
                // slot.
                if(SocialNetwork.canInvite(sContainer.socialFriend)){
                sContainer.setSelected(allSelected);
                ++selectSlots;
                }
            }
        }
        }
    }

    public List<SocialFriend> getFriends() {
        return friends;
    }

    /**
     * A list that was never loaded counts as empty; activate uses this to decide whether a request
     * is still pending.
     */
    public boolean isEmpty() {
        return friends == null ? true : friends.isEmpty();
    }

    /**
     * Rebuilds the whole list from the given friends, leaving out existing neighbours, sorted by
     * IaComparator and placed two per vertical column in a scroll pane. The old content is dropped
     * first, and the tiles are new objects each time. Null input does nothing, so the old list
     * stays.
     */
    private void initFriends(List<SocialFriend> _friends) {
        if (_friends != null) {
            friends = new ArrayList<SocialFriend>();
            pendingFriends = new ArrayList<SocialFriend>();

            // Existing neighbors are not offered for invitation
            for (SocialFriend friend : _friends) {
                friends.add(friend);
                if (SocialNeighbor.isNeighbor(friend)) {
                    // Removing from the new friends list, not the source list, so the loop can go
                    // on.
                    friends.remove(friend);
                }
            }
            contentContainer.clear();
            friendsContainer = new Container();
            ScrollPane friendsScrollPane = new ScrollPane(friendsContainer);

            Collections.sort(friends, IaComparator);
            // Two friends per column
            for (int i = 0; i < friends.size(); i = i + 2) {
                VerticalContainer friendGroup = new VerticalContainer();
                SelectInviteContainer.SelectInviteContainerWrapper item = new SelectInviteContainer.SelectInviteContainerWrapper(this, friends.get(i));

                friendGroup.add(new SelectInviteContainer.TransformableSelectInviteContainerWrapper(item)).expand().top();
                if (i + 1 < friends.size()) {
                    item = new SelectInviteContainer.SelectInviteContainerWrapper(this, friends.get(i + 1));
                    friendGroup.add(new SelectInviteContainer.TransformableSelectInviteContainerWrapper(item)).padTop(AssetConfig.scale(10)).expand().top();
                }
                friendsContainer.add(friendGroup).expandY().top().padLeft(AssetConfig.scale(10));

            }

            // The scroll pane is 20 scaled units smaller than the content window each way, so it
            // sits inside the frame's border.
            contentContainer.add(friendsScrollPane).expand().size((int)contentContainer.getWidth() - AssetConfig.scale(20), (int)contentContainer.getHeight() - AssetConfig.scale(20)).padTop(AssetConfig.scale(20));

            // The count shows the selected friends plus the invites already sent on the current
            // network, so the label previews the total after sending.
            int currentInvites = User.userSocialData.invitesSent;
            if(socialNetwork == SocialNetworkName.FACEBOOK)
                currentInvites = User.userSocialData.fbInvitesSent;
            updateInviteButtonText(getSelectFriendsSize() + currentInvites);
        }
    }

    /**
     * The sent counter for the current network is raised at once. The quest notice, the new
     * pending neighbour requests, clearing the selection and rebuilding the list are run later
     * through CustomRunnable. count is read first so the quest gets the number as it was before
     * the selection is cleared.
     */
    public void afterInviteSent() {
        if(socialNetwork == SocialNetworkName.FACEBOOK)
            User.userSocialData.fbInvitesSent += selectedFriends.size();
        else
            User.userSocialData.invitesSent += selectedFriends.size();

        final int count = selectedFriends.size();
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {
                QuestTask.notifyAction(ActivityTaskType.SOCIAL_ACTIVITY, Utility.toLowerCase(socialUser.networkSource), SocialActivityTask.SocialActivity.INVITE, count);

                for (SocialFriend s : selectedFriends) {
                    // Each invited friend is stored as a pending request with status
                    // REQUESTPENDING, so the pending count in the invite checks includes it next
                    // time.
                    PendingSocialNeighbor pS = new PendingSocialNeighbor(s.userId, s.networkSource, s.networkUserId,
                            s.getNetworkUserName(), 0, 0, AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING
                            .value, s.picture, true);
                    PendingSocialNeighbor.addPendingRequests(pS);
                }

                selectedFriends.clear();
                initFriends(friends);

            }
        });
    }

    /**
     * Writes "text(count/max)" into the first child label of the invite button, with max taken
     * from GameParameter for the network. Example: 3 sent on Kiwi with maxsocialinvites 10 shows
     * "(3/10)". A count over the maximum, or a call made before the button exists, leaves the old
     * label in place.
     */
    public void updateInviteButtonText(int inviteCount){
        int maxCount = GameParameter.maxsocialinvites;
        if(socialNetwork == SocialNetworkName.FACEBOOK)
            maxCount = GameParameter.maxfbinvites;

        if(inviteButton != null && inviteCount <=maxCount){

            Label label = (Label)inviteButton.getWidget().getButton().getChildren().get(0);
        label.setText(UiText.SOCIAL_INVITE_BUTTON_TEXT.getText() + "(" + inviteCount + "/" + maxCount + ")");
        }
    }


    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case SOCIAL_SELECT_ALL_BUTTON:
                toggleSelectAll();
                break;
            // Invites go out only after three checks pass in order: the network limit, having any
            // free slot at all, and having enough slots left after pending requests. A failed
            // check shows its popup, clears the selection, rebuilds the list and disables the
            // button.
            case SOCIAL_INVITE_SELECTED_BUTTON:
                if (selectedFriends.size() > 0) {
                    // Defaults are 10 invites for Kiwi and 20 for Facebook, used only when the
                    // game parameter is missing. The network is judged from whichever friend the
                    // set returns first.
                    int max_invites = 10;
                    GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.MAX_SOCIAL_INVITES
                            .getKey());
                    int invite_sent = User.userSocialData.invitesSent;
                    SocialFriend firstFriend = (SocialFriend) selectedFriends.toArray()[0];
                    if (firstFriend.networkSource.equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName())) {
                        max_invites = 20;
                        param = AssetHelper.getGameParameter(GameParameter.GameParam.MAX_FB_INVITES.getKey());
                        invite_sent = User.userSocialData.fbInvitesSent;
                    }
                    if (param != null)
                        max_invites = Integer.parseInt(param.value);
                    int pendingInvites = 0;
                    // Counts pending or newly pending requests on the current network, locking on
                    // the PendingSocialNeighbor class while reading the shared list.
                    synchronized (PendingSocialNeighbor.class) {
                        for (PendingSocialNeighbor nbr : PendingSocialNeighbor.neighborRequestsSent) {
                            if ((nbr.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING.value ||
                                     nbr.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTNEWPENDING.value) &&
                                nbr.networkSource.equalsIgnoreCase(socialNetwork.getName()))
                                ++pendingInvites;
                        }

                    }

                    int freeSlots = User.getCollectableCount("inviteslotcollectable");
                    if (firstFriend.networkSource.equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()))
                        freeSlots = Integer.MAX_VALUE;
                    boolean proceed = true;

                    // First check, against the network limit. Example: max 10 with 7 sent and 4
                    // selected gives 4 > 3. The first "#" in the text becomes 7 and any later ones
                    // become 3; both numbers are kept from going past max and below 0.
                    if(selectedFriends != null && selectedFriends.size() > (max_invites - invite_sent))
                    {
                        String desc = IntlTranslation.getTranslation(UiText.MAX_INVITE_SENT_DESC1.getText());
                        desc = desc.replaceFirst("#", (invite_sent<max_invites?invite_sent:max_invites) + "");
                        desc = desc.replace("#", (max_invites - invite_sent >0 ?max_invites - invite_sent:0 ) + "");

                        SocialGenericSmallPopUp.getPopup(WidgetId.MAX_INVITE_POPUP,
                                UiText.TOO_MANY_INVITES.getText(),
                                desc,
                                null);
                        proceed = false;
                    }


                    if(freeSlots <= 0 && proceed){
                        MaxInvitesReachedPopUp.getPopup(WidgetId.MAX_INVITE_POPUP,
                                UiText.NO_MORE_SOCIAL_SLOTS.getText(),
                                UiText.NO_SOCIAL_SLOTS_TEXT.getText(),
                                UiText.BUY_SOCIAL_SLOTS.getText());
                        proceed = false;
                    }
                    // Third check, where pending requests take up slots. Example: 5 free slots, 3
                    // pending and 3 selected gives 3 > 2, so the popup shows 5 and 3. With no
                    // pending requests, both placeholders show the free slot count.
                    if(selectedFriends != null && selectedFriends.size() > (freeSlots-pendingInvites) && proceed) {
                        if (pendingInvites != 0) {
                            String desc = IntlTranslation.getTranslation(UiText.MAX_INVITE_SENT_DESC2.getText());
                            desc = desc.replaceFirst("#", freeSlots + "");
                            desc = desc.replace("#", pendingInvites + "");
                            MaxInvitesReachedPopUp.getPopup(WidgetId.MAX_INVITE_POPUP, UiText.TOO_MANY_INVITES.getText(), desc,
                                    UiText.BUY_SOCIAL_SLOTS.getText());

                        } else {
                            String desc = IntlTranslation.getTranslation(UiText.MAX_INVITE_SENT_DESC3.getText());
                            desc = desc.replaceFirst("#", freeSlots + "");
                            desc = desc.replace("#", freeSlots + "");
                            MaxInvitesReachedPopUp.getPopup(WidgetId.MAX_INVITE_POPUP, UiText.TOO_MANY_INVITES.getText(), desc,
                                    UiText.BUY_SOCIAL_SLOTS.getText());
                        }
                        proceed = false;
                    }
                    if(!proceed)
                    {
                        selectedFriends.clear();
                        initFriends(friends);
                        getButtonsContainer().disableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
                        break;
                    }

                    // The listener only does its work after the network accepts the request; the
                    // button stays disabled until a new selection enables it.
                    SendAppRequestResponseListener appRequestListener = new SendAppRequestResponseListener(this);
                    SocialNetwork.inviteFriends(socialNetwork, selectedFriends, appRequestListener);
                    getButtonsContainer().disableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
                }
                break;
            // On Facebook this opens the Facebook search popup. On Kiwi it checks the socialUser
            // field: when it is null the tab is refreshed with the stored Kiwi profile, which runs
            // the registration or fetch flow; otherwise the neighbour search popup opens.
            case SOCIAL_SEARCH_BY_ID_BUTTON:
                if (socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()))
                {
                    PopupGroup.getInstance().addPopUp(new FacebookSearchNeighborPopup(this));
                }
                else if (socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.KIWI.getName()))
                {

                    SocialUser socialuser = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.KIWI.getName()));
                    if (socialUser == null) {
                        refresh(SocialNetworkName.KIWI,socialuser);
                    }
                    else {
                        PopupGroup.getInstance().addPopUp(new SocialSearchNeighborsPopup(this));
                    }

                }

                break;
            // Clears the selection and content, marks the Facebook tab as active and reloads the
            // Facebook list. The tabs are unlocked again right after refresh, even though refresh
            // locked them for its request.
            case SOCIAL_FB_TAB:
                refreshButtons();
                if (null != contentContainer) {
                    contentContainer.clear();

                }
                if (null != friendsContainer) {
                    friendsContainer.clear();

                }
                networkTabs.setTouchable(Touchable.disabled);
                initNetworkTabs(WidgetId.SOCIAL_FB_TAB);
                SocialUser su = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.FACEBOOK.getName()));
                refresh(SocialNetworkName.FACEBOOK,su);
                networkTabs.setTouchable(Touchable.enabled);
                break;
            // Same as the Facebook tab, but the tabs stay locked here until the fetch or login
            // callbacks unlock them.
            case SOCIAL_KIWI_TAB:
                refreshButtons();
                if (null != contentContainer) {
                    contentContainer.clear();

                }
                if (null != friendsContainer) {
                    friendsContainer.clear();

                }
                networkTabs.setTouchable(Touchable.disabled);
                initNetworkTabs(WidgetId.SOCIAL_KIWI_TAB);
                SocialUser socialuser = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.KIWI.getName()));
                refresh(SocialNetworkName.KIWI,socialuser);

                break;

            // Return only closes this popup and gives touch back to the parent social widget;
            // close also sends a close click to that parent widget. The selection is cleared and
            // the list rebuilt first, so the list is in its default state if the popup is shown
            // again.
            case RETURN_BUTTON:
            case CLOSE_BUTTON:
                selectedFriends.clear();
                initFriends(friends);
                super.click(WidgetId.CLOSE_BUTTON);
                socialWidget.setTouchable(Touchable.enabled);
                if (widgetId.equals(WidgetId.CLOSE_BUTTON)) {
                    socialWidget.click(WidgetId.CLOSE_BUTTON);
                }
                break;
            default:
                super.click(widgetId);
                break;

        }
    }
    public void enableSendInviteButton() {
        getButtonsContainer().enableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
    }

    public void disableSendInviteButton() {
        getButtonsContainer().disableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
    }
    private boolean selectAllOption() {
        return !socialNetwork.equals(SocialNetworkName.FACEBOOK);
    }

    private UiText getPopupTitle() {
        UiText text;
        switch (socialNetwork) {
            case FACEBOOK:
                text = UiText.FACEBOOK_INVITE_POPUP_TITLE;
                break;
            case KIWI:
                text = UiText.KIWI_INVITE_POPUP_TITLE;
                break;
            default:
                text = UiText.KIWI_INVITE_POPUP_TITLE;
        }

        return text;
    }

    /**
     * Builds the title row with the close button, a return button pulled up into the title row by
     * a negative top pad, the scroll window for the friend list, and a button row. The select-all
     * and invite buttons come first, then a search button whose text depends on the network. The
     * invite button starts disabled and the tabs are placed at the left.
     */
    private void initializeLayout(WidgetId widgetId) {
        Cell<Container> titleContainer = initTitleAndCloseButton(Utility.toUpperCase(getPopupTitle().getText()),
                skin.get(LabelStyleName.BOLD_32_CUSTOM_BROWN.getName(), Label.LabelStyle.class), UiAsset.CLOSE_BUTTON,
                false).expand(true, false);

        titleContainer.padLeft(AssetConfig.scale(60));

        Cell<TransformableButton> backButtonCell = addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
        backButtonCell.left().padTop(AssetConfig.scale(-60)).padLeft(AssetConfig.scale(30));

        contentContainer = new Container(UiAsset.RESOURCE_SCROLL_WINDOW);
        row();
        add(contentContainer).expandX().right().padRight(AssetConfig.scale(50));
        UiAsset button = UiAsset.BUTTON_LARGE;
        getButtonsContainer().setListener(this);
        getButtonsContainer().addTextButton(button, WidgetId.SOCIAL_SELECT_ALL_BUTTON, UiText.SELECT_ALL.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().left()
                .padLeft(AssetConfig.scale(40));
        int maxsocialinvites = GameParameter.maxsocialinvites;
        int invitesSent = User.userSocialData.invitesSent;
        int fbInvitesSent;
        int maxfbinvites;
        if(socialNetwork == SocialNetworkName.FACEBOOK) {
            fbInvitesSent = User.userSocialData.fbInvitesSent;
            maxfbinvites = GameParameter.maxfbinvites;
        }
        // The label starts as "INVITE"; updateInviteButtonText replaces it with the counted form
        // once friends load.
        inviteButton =   getButtonsContainer().addTextButton(button, WidgetId.SOCIAL_INVITE_SELECTED_BUTTON,
                "INVITE",
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN),true).expand().right()
                .padRight(AssetConfig.scale(15));
        if (socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()))
        {
            getButtonsContainer().addTextButton(button,WidgetId.SOCIAL_SEARCH_BY_ID_BUTTON,UiText.SOCIAL_SEARCH_FRIENDS.getText(),
                    KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN),true)
                    .expand().right().padRight(AssetConfig.scale(25));
        }
        else if (socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.KIWI.getName()))
        {
            getButtonsContainer().addTextButton(button, WidgetId.SOCIAL_SEARCH_BY_ID_BUTTON,
                    UiText.SOCIAL_SEARCH_NEIGHBORS.getText(),
                    KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN),true)
                    .expand().right().padRight(AssetConfig.scale(25));
        }
        row();
        add(getButtonsContainer()).fill().pad(AssetConfig.scale(10));

        getButtonsContainer().disableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
        initNetworkTabs(widgetId);

        // Sets the tabs' vertical position from the popup height and the content height, 20 scaled
        // units below the resulting line.
        networkTabs.setY((getHeight() + contentContainer.getHeight()) / 2 - networkTabs.getHeight()
                - AssetConfig.scale(20));
        addActor(networkTabs);

    }

    private void initNetworkTabs(WidgetId widgetId) {
        // The tabs are built only once, and the Facebook tab exists only when Facebook is enabled.
        if (null == networkTabs) {
            networkTabs = new VerticalContainer(UiAsset.SHOP_TAB_RESOURES.getWidth(), UiAsset.SHOP_TAB_RESOURES.getHeight() * 2);

            FriendContainer.ContainerStyle style = new FriendContainer.ContainerStyle(UiAsset.SHOP_TAB_RESOURES_D, UiAsset.SHOP_TAB_RESOURES);
            FriendContainer fb = new TabFriendContainer(style, SocialNetworkName.FACEBOOK, WidgetId.SOCIAL_FB_TAB, false);
            if (Config.FACEBOOK_ENABLED)
                networkTabs.add(new TransformableContainer(fb)).align(Align.left);
            FriendContainer kiwi = new TabFriendContainer(style, SocialNetworkName.KIWI, WidgetId.SOCIAL_KIWI_TAB, false);
            networkTabs.add(new TransformableContainer(kiwi)).align(Align.left);

            if (Config.FACEBOOK_ENABLED)
                networkGroup = new ContainerGroup(this, fb, kiwi);
            else
                networkGroup = new ContainerGroup(this, kiwi);
        }
        // Marks the chosen tab as active by calling deactivateContainer on its tab widget; any
        // other id leaves the tabs as they are.
        switch (widgetId) {
            case SOCIAL_FB_TAB:
            case SOCIAL_KIWI_TAB:
                ((TabFriendContainer) networkTabs.getCell(widgetId).getWidget()).deactivateContainer();
                break;
            default:
                break;

        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * When no friends are loaded yet, the popup still opens but the request indicator is started
     * and true is returned whatever super.activate reports; the matching onRequestFinish comes
     * from the friend or login callbacks.
     */
    @Override
    public boolean activate() {
        boolean result;
        if (isEmpty()) {
            super.activate();
            BaseSocialNetwork.onRequestStart();
            result = true;
        } else {
            result = super.activate();
        }
        return result;
    }

    @Override
    public void onSuccess(final List<SocialFriend> _friends) {
        if (null != PopupGroup.getInstance(false)) {
            final List<SocialFriend> friends = _friends;
            if (null != PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET)) {
                if(fbStaticFriends == null && socialNetwork.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()) )
                    fbStaticFriends = friends;
                CustomRunnable.setRunnable(new Runnable() {

                    @Override
                    public void run() {
                        initFriends(friends);
                    }
                });
                BaseSocialNetwork.onRequestFinish();
            }
            // Tabs are unlocked whenever the popup group exists, even if this popup has already
            // been removed.
            networkTabs.setTouchable(Touchable.enabled);
        }

    }


    @Override
    public void onError(SocialErrors e) {
        networkTabs.setTouchable(Touchable.enabled);
        socialNetworkWidget.getNetworkResponseListener(socialNetwork,this).onError(e);
    }

    @Override
    public void onError(Exception e) {
        networkTabs.setTouchable(Touchable.enabled);
        socialNetworkWidget.getNetworkResponseListener(socialNetwork,this).onError(e);

    }
    /**
     * Facebook friend list shared by every instance, filled on the first Facebook fetch and reused
     * by requestFriendCall while still logged in. It is emptied by disposeOnFinish or by a
     * Facebook fetch made while logged out.
     */
    public static List<SocialFriend> fbStaticFriends =null;
    // Android devices first, then friends with the game installed, then higher game count
    public static Comparator<SocialFriend> IaComparator = new Comparator<SocialFriend>() {

        @Override
        public int compare(final SocialFriend o1, final SocialFriend o2) {
            int i = 0;
            if (o1.androidDevice && !o2.androidDevice) {
                i = -1;
            }
            else if(!o1.androidDevice && o2.androidDevice) {

                i = 1;
            }

           else if (o1.installed && !o2.installed) {
                i = -1;
            }
            else if(!o1.installed && o2.installed) {

                i = 1;
            }

            else if (o1.gameCount > o2.gameCount) {
                i = -1;
            }

            else if (o2.gameCount > o1.gameCount) {
                i = 1;
            }
            return i;

        }
    };
    /**
     * Empties the cached list before letting go of it, so any code still holding the same list
     * also sees it empty.
     */
    public static void disposeOnFinish()
    {
        if(fbStaticFriends != null)
        {
        fbStaticFriends.clear();
        fbStaticFriends = null;
        }
    }

    @Override
    public int compare(SocialFriend o1, SocialFriend o2) {
        return 0;
    }
    /**
     * Handles the network's answer to an invite request. Both kinds of error unlock the tabs. Only
     * an exception also clears the selection and rebuilds the list; a SocialErrors result keeps
     * the selection.
     */
    private class SendAppRequestResponseListener implements SocialNetworkResponseListener<String> {
        public SocialInviteFriendsWidget parentWidget;

        public SendAppRequestResponseListener(SocialInviteFriendsWidget inviteWidget) {
            this.parentWidget = inviteWidget;
        }

        @Override
        public void onError(SocialErrors errors) {
            networkTabs.setTouchable(Touchable.enabled);
        }

        @Override
        public void onError(Exception error) {
            networkTabs.setTouchable(Touchable.enabled);
            if(parentWidget != null)
            {
                parentWidget.selectedFriends.clear();
                initFriends(parentWidget.friends);
            }
        }

        @Override
        public void onSuccess(String response) {
            networkTabs.setTouchable(Touchable.enabled);
            if (parentWidget != null) {
                ServerApi.SocialServerApi.inviteFriends(User.socialProfiles.get(socialNetwork.getSocialNetworkSource()), parentWidget.selectedFriends, null);
                afterInviteSent();
                ATToastMessage.displayMessage(UiText.SOCIAL_REQUEST_SENT.getText());
            }
        }

        @Override
        public void onComplete() {
        }
    }


    public Container getButtonsContainer() {
        return buttonsContainer;
    }

    public void setButtonsContainer(Container buttonsContainer) {
        this.buttonsContainer = buttonsContainer;
    }

    @Override
    public void onComplete() {

    }

    public SocialNetworkName getSocialNetwork() {
        return socialNetwork;
    }

    @Override
    public void onRegisterationComplete(SocialUser socUser) {
        socialUser = socUser;

        User.socialProfiles.put(SocialNetworkSource.get(socialUser.networkSource), socialUser);
        boolean loggedIn = SocialNetwork.isLoggedIn(socialNetwork) && socialUser != null;
        Actor actor = (Actor) socialWidget.getCell(WidgetId.SOCIAL_NETWORK_TILE.setSuffix(socialNetwork.getName())).getWidget();
        if (null != actor && actor instanceof SocialNetworkWidget) {
            ((SocialNetworkWidget) actor).showAuth(loggedIn, socialUser);
        }

        if (KiwiGame.uiStage != null && KiwiGame.uiStage.activeModeHud != null) {
            KiwiGame.uiStage.activeModeHud.onLoginSuccess();
        }
        BaseSocialNetwork.onRequestFinish();
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {
                QuestTask.notifyAction( ActivityTaskType.SOCIAL_ACTIVITY, Utility.toLowerCase(socialUser.networkSource), SocialActivityTask.SocialActivity.REGISTER );

            }
        });
        if(socUser != null)
        {
            requestFriendCall(socialNetwork,true,null);
        }

    }

    @Override
    public void retryLogin(WidgetId widgetId) {
        click(WidgetId.SOCIAL_KIWI_TAB);

    }

    @Override
    public void onLoginSuccess(SocialUser socUser) {
        this.setTouchable(Touchable.enabled);
        BaseSocialNetwork.onRequestFinish();
    }

}
