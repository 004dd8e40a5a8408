/*
 * Shows one pending social item as a tile in the social panel, whether it is a neighbor request, a
 * received or requested gift, or a team-challenge invite, and handles the user's answer to it. The
 * tile's front face holds a network icon, a description and accept/decline buttons, and its back
 * face holds expiry text and a countdown. The widget is its own button listener, so button taps
 * come back into click, which checks rules per item type before calling
 * SocialNetwork.respondToRequest. Each answer or expiry removes the tile and lowers the shared
 * User.socialNotificationCount, then refreshes the stage badge.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialInviteSlotBuyPopUp;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.PendingSocialRequest;
import com.draviria.social.data.SocialNeighbor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Generic over PendingSocialRequest, but the code branches on the runtime type of target
 * (PendingSocialGift, SocialNeighbor or PendingSocialNeighbor, UserTeamInvite), and every per-type
 * rule below follows that split.
 */
public class SocialRequestWidget extends SocialWidget.SocialContentWidget<PendingSocialRequest> {

    /**
     * Set first to the front-face description label and then replaced by the back-face label when
     * the group builds its back view.
     */
    Label descLabel;
    /**
     * Created once in initializeLayout and receives the flip animation when the tile itself is
     * tapped.
     */
    private SocialRequestWidgetGroup requestGroup;
    /**
     * Set when a team-invite path has already lowered the notification count, so the common exit
     * of the accept branch does not lower it again for the same tile.
     */
    private boolean notificationConsumed;

    public SocialRequestWidget(PendingSocialRequest target) {
        super(WidgetId.SOCIAL_REQUEST_WIDGET, target);
    }

    /**
     * Dispatches on the id of the tapped button; a break before the respond step leaves the tile
     * in place with nothing sent, while the full path responds, lowers the badge count and removes
     * the tile.
     */
    @Override
    public void click(final IWidgetId widgetId) {
        super.click(widgetId);
        switch ((WidgetId) widgetId) {
            case SOCIAL_ACCEPT_REQUEST_BUTTON:
                // Status sent with the response; gifts keep 0, neighbors get their accept or
                // reject value and team invites get INVITE_ACCEPTED.
                int status = 0;
                if (target instanceof PendingSocialGift) {
                    PendingSocialGift socialGift = (PendingSocialGift) target;
                    if (socialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) {
                        /**
                         * When the user responds to gift request coming from a neighbour. When gift is sent successfully
                         * following actions are performed,
                         * 1. set lastGiftTime to gift neighbor on the network.
                         * 2. increment sent count for this specific item by quantity gifted.
                         */
                        SocialNeighbor neighbor = target.getRequestingNeighbor();
                        // Looks up the user's sendable stock for the requested item;
                        // remainingGiftCount is compared with the requested quantity below.
                        UserSocialGift usg = UserSocialGift.getuserSocialGift(socialGift.getName(), socialGift.getType());
                        int remainingGiftCount = UserSocialGift.getRemainingCount(socialGift.getName(), socialGift.getType());
                        // A neighbor who cannot be gifted now gets an already-sent popup and the
                        // break stops the response, so the request stays open.
                        if (!SocialNetwork.canGift(neighbor)) {
                            AndroidCustomLogger.getInstance().log("Can't gift neighbor : " + usg.name);
                            PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(WidgetId.SOCIAL_GIFT_ALREADY_SENT, "Gift Sent",
                                    UiText.SOCIAL_GIFT_ALREADY_SENT_TEXT));
                            break;
                        }
                        else if(usg.available==-1||remainingGiftCount >= socialGift.getQuantity()) {
                            // Stamps the neighbor with the server time so a later canGift check
                            // sees this gift.
                            neighbor.lastGiftTime = Utility.getCurrentEpochTimeOnServer();
                            if(usg.available!=-1)
                            UserSocialGift.updateSendCount(socialGift.getName(), socialGift.getType(), socialGift.getQuantity());
                        }
                        else {
                            // Builds a readable item name for the exhausted popup from the
                            // collectable or resource tables; the gift type string is upper-cased
                            // to match the enum constant.
                            String readableName = null;
                            switch (SocialGift.SocialGiftType.valueOf(Utility.toUpperCase(socialGift.getType()))) {
                            case COLLECTABLE:
                                Collectable col = Collectable.findById(Utility.toLowerCase(socialGift.getName()));
                                readableName = Utility.toLowerCase(col.getName());
                                break;
                            case RESOURCE:
                                DbResource.Resource res = DbResource.findByResourceId(Utility.toLowerCase(socialGift.getName()));
                                readableName = Utility.toLowerCase(res.getName());
                                break;
                            default:
                                break;
                            }
                            AndroidCustomLogger.getInstance().log("Not enough quantity to gift : " + usg.name);
                            PopupGroup.getInstance().addPopUp(
                                    new SocialGenericSmallPopUp(WidgetId.SOCIAL_GIFT_ALREADY_SENT, "Gifts Sent",
                                            UiText.SOCIAL_GIFT_RESPONSE_EXHAUSTED_TEXT_HEADER.getText() + " "
                                                    + Utility.toUpperCase(readableName) + " "
                                                    + UiText.SOCIAL_GIFT_RESPONSE_EXHAUSTED_TEXT_FOOTER.getText()));
                            // Leaves the switch without responding, so the gift request stays
                            // pending after the popup.
                            break;
                        }
                            
                    }
                    else if (socialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSEND || socialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST) {
                        // Accepting a received gift is refused once the user's accepted-gift total
                        // reaches the configured maximum; the popup is shown and nothing is sent.
                        if(isMaxAcceptsReached()) {
                            AndroidCustomLogger.getInstance().log("Max Accept breached");
                            SocialGenericSmallPopUp.getPopup(WidgetId.MAX_ACCEPTS_POPUP, "Limit Exceeded", UiText.MAX_ACCEPTS_DESC, null);
                            break;
                        }
                    }
                }
                else if (target instanceof SocialNeighbor) {
                    SocialNeighbor req = (SocialNeighbor) target;
                    // A pending neighbor request needs an invite slot unless it came from a
                    // Facebook source; without one the buy-slot popup opens and the method returns
                    // early, leaving the tile and count unchanged.
                    if (req.isPendingRequest()) {
                        // make sure the user already purchased invite slot
                        if (User.getCollectableCount("inviteslotcollectable") <= 0 && !req.networkSource.toLowerCase().contains("facebook")) {
                            SocialInviteSlotBuyPopUp.show(DbResource.Resource.GOLD, JamPopup.JamPopupSource.SOCIAL_BUY_SLOT, UiText.SOCIAL_INVITE_SLOT_BUY_POPUP_TITLE,
                                    "inviteslot_refill", null, this);
                            return;
                        }
                        // The accept status comes from the request itself; any neighbor entry that
                        // is not pending is answered as rejected.
                        status = req.requestAcceptStatus();
                    }
                    else {
                        status = AllNeighborsDetail.NeighborRequestStatus.REQUESTREJECTED.value;
                    }
                    // Spends one invite slot for each accepted non-Facebook request. Example: a
                    // slot count of 2 becomes 1; a count of 0 is left as is.
                    if (req.isPendingRequest() && !req.networkSource.toLowerCase().contains("facebook")) {
                        // Now decrement the collectable count of the user
                        int updateCount = User.getCollectableCount("inviteslotcollectable");
                        if (updateCount > 0) {
                            updateCount--;
                            User.getCollectables().put("inviteslotcollectable", updateCount);
                        }
                    }
                }
                else if (target instanceof UserTeamInvite) {
                    // The invite is compared with the user's current team for the active challenge
                    // quest held in SocialWidget.challengeQuest.
                    TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(SocialWidget.challengeQuest.id);
                    // Inviting the user into the team they are already in shows an info popup,
                    // marks the notification as consumed and keeps the tile.
                    if (teamChallenge != null && ((UserTeamInvite) target).teamId == teamChallenge.teamId) {
                        PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_ALREADY_MEMBER.getText(),
                                UiText.SOCIAL_ALREADY_MEMBER_DESC.getText()));
                        if (!notificationConsumed && User.socialNotificationCount > 0) {
                            notificationConsumed = true;
                            User.socialNotificationCount--;
                            ((UserTeamInvite) target).counted = false;
                        }
                        KiwiGame.uiStage.updateSocialNotificationCount();
                        break;
                    }
                    else if (teamChallenge != null && teamChallenge.sentToServer) {
                        if (!notificationConsumed && User.socialNotificationCount > 0) {
                            notificationConsumed = true;
                            User.socialNotificationCount--;
                        }
                        KiwiGame.uiStage.updateSocialNotificationCount();
                        PopupGroup.getInstance().addPopUp(new LeaveTeamPopup((UserTeamInvite) target, this));
                        break;
                    }
                    status = UserTeamInvite.INVITE_ACCEPTED;
                }
                // Every accept that reaches this line sends the response for the target with the
                // status chosen above.
                SocialNetwork.respondToRequest(target, null, true, status, true);

                // After accepting a gift, show the gift accepted popup
                if (target instanceof PendingSocialGift) {
                    PendingSocialGift pendingSocialGift = (PendingSocialGift) target;
                    if (pendingSocialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSENDACCEPTED) {
                        SocialGift socialGift = new SocialGift(pendingSocialGift.getName(), pendingSocialGift.getQuantity(),
                                pendingSocialGift.getType(), AssetHelper.SocialHelper.getGiftRequestExpiryTime());
                        SocialNeighbor neighbor = target.getRequestingNeighbor();
                        PopupGroup.getInstance().addPopUp(new SocialRequestAcceptedPopup("Gift Accepted!", neighbor, socialGift));
                    }
                }
                // Lowers the shared badge count unless this tile already did so, and never below
                // zero; the stage badge is then refreshed.
                if (!notificationConsumed && User.socialNotificationCount > 0) {
                    User.socialNotificationCount--;
                }
                KiwiGame.uiStage.updateSocialNotificationCount();
                // Takes the tile out of its parent so it cannot be answered twice.
                remove();
                break;
            case SOCIAL_DECLINE_REQUEST_BUTTON:
                if (target instanceof SocialNeighbor) {
                    SocialNeighbor req = (SocialNeighbor) target;
                    // A declined neighbor has its status set to rejected before the response so
                    // the same value is stored and sent.
                    req.status = AllNeighborsDetail.NeighborRequestStatus.REQUESTREJECTED.value;
                    SocialNetwork.respondToRequest(target, null, true, req.status, false);
                } else if (target instanceof UserTeamInvite) {
                    // Team invites are declined with their own reject constant; all other targets
                    // use the neighbor reject value.
                    SocialNetwork.respondToRequest(target, null, false, UserTeamInvite.INVITE_REJECTED, false);
                }
                else {
                    SocialNetwork.respondToRequest(target, null, false, AllNeighborsDetail.NeighborRequestStatus.REQUESTREJECTED.value, false);
                }
                if (!notificationConsumed && User.socialNotificationCount > 0) {
                    User.socialNotificationCount--;
                }
                KiwiGame.uiStage.updateSocialNotificationCount();
                
                remove();
                break;
            // Tapping the tile body, not a button, flips it to show the expiry side.
            case SOCIAL_REQUEST_WIDGET:
                requestGroup.animate(getName());
                break;
        }
    }

    /**
     * Has the user reached the max number of gift accepts?
     */
    public static <T> boolean isMaxAcceptsReached() {
        return User.userSocialData.giftsAccepted >= AssetHelper.SocialHelper.getMaxAccepts();
    }

    /**
     * Builds the front-face sentence per target type. Pending neighbors get a neighbor-request
     * line, gifts get a request or received line by status, team invites get the inviter's name
     * with the invite text; other neighbors fall back to a generic line, and a gift with any other
     * status gets an empty string.
     */
    public String getRequestDesc() {
        if (target instanceof SocialNeighbor) {
            SocialNeighbor neighbor = (SocialNeighbor) target;
            if (neighbor.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING.value || neighbor.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTNEWPENDING.value) {
                return neighbor.getNetworkUserName() + " " + UiText.SOCIAL_NEIGHBOR_REQUEST.getText();
            }
        }
        else if (target instanceof PendingSocialGift) {
            PendingSocialGift pendingSocialGift = (PendingSocialGift) target;
            // The SocialGift is built only to get the item's display name and quantity for the
            // sentence.
            SocialGift socialGift = new SocialGift(pendingSocialGift.getName(), pendingSocialGift.getQuantity(), pendingSocialGift.getType());
            SocialNeighbor neighbor = target.getRequestingNeighbor();
            return pendingSocialGift.getStatus().equals(PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) ? neighbor.getNetworkUserName() + " "
                    + UiText.SOCIAL_HAS_REQUESTED.getText() + " " + socialGift.getName() + " " + UiText.SOCIAL_PLEASE_HELP.getText() : pendingSocialGift
                    .getStatus().equals(PendingSocialGift.PendingSocialGiftStatus.GIFTSEND)
                    || pendingSocialGift.getStatus().equals(PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST) ? neighbor.getNetworkUserName() + " "
                            + UiText.SOCIAL_SENT_YOU.getText() + " " + socialGift.quantity + " " + socialGift.getName() + "!" : "";
        }
        else if (target instanceof UserTeamInvite) {
            UserTeamInvite userTeamInvite = (UserTeamInvite) target;
            return userTeamInvite.getSocialNeighbor().getNetworkUserName() + UiText.TEAM_CHALLENGE_REQUEST_FRONT_TEXT.getText();
        }
        return UiText.SOCIAL_HAVE_A_REQUEST.getText();
    }

    /**
     * Returns "GIFT ITEM" only for a gift request from a neighbor; every other case, including
     * received gifts, returns "ACCEPT".
     */
    private String getButtonDesc() {
        if (target instanceof PendingSocialGift) {
            PendingSocialGift pendingSocialGift = (PendingSocialGift) target;
            if (pendingSocialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) {
                return "GIFT ITEM";
            }
            else if (pendingSocialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSEND
                    || pendingSocialGift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST) { return "ACCEPT"; }
        }
        return "ACCEPT";
    }

    @Override
    protected void initializeLayout() {
        // The null check keeps repeated layout calls from adding a second group to the widget.
        if (requestGroup == null) {
            requestGroup = new SocialRequestWidgetGroup(this);
            requestGroup.setWidth(UiAsset.BACKGROUND_TILE_ITEM.getWidth());
            requestGroup.setHeight(UiAsset.BACKGROUND_TILE_ITEM.getHeight());
            add(requestGroup).align(Align.center);
        }
    }

    /**
     * Two-faced tile that swaps its front and back containers during a squash-and-restore
     * animation, and watches the team-invite end time to expire the tile on its own.
     */
    private class SocialRequestWidgetGroup extends ActionGroup implements TimerListener, ActionCompleteListener {
        Container back;
        Container buttonsContainer;
        Container front;
        Action moveAction;
        /**
         * False while the front face is shown; flip toggles it each time the faces swap.
         */
        boolean flipped = false;
        /**
         * Epoch time in server seconds at which a team invite expires; left null for every other
         * target, so act never expires them.
         */
        Long endTimerValue = null;
        /**
         * Set once a team invite has been expired so act does not call endTimer again on later
         * frames.
         */
        boolean removed = false;

        private SocialRequestWidget parentWidget;

        public SocialRequestWidgetGroup(SocialRequestWidget parentWidget) {
            this.parentWidget = parentWidget;
            initializeLayout();
        }

        /**
         * Both faces are built up front, but only the front is added; the back is attached by
         * flip.
         */
        public void initializeLayout() {
            front = new Container(UiAsset.BACKGROUND_TILE_ITEM, WidgetId.SOCIAL_REQUEST);
            back = new Container(UiAsset.BACKGROUND_TILE_ITEM, WidgetId.SOCIAL_REQUEST);
            initializeFrontView(front);
            initializeBackView(back);
            addActor(front);
        }

        private void initializeFrontView(Container front) {
            // Default icon source; neighbors, team invites and gifts with a known requester
            // replace it with that requester's network.
            String reqNetworkSource = "kiwi";

            descLabel = new Label(parentWidget.getRequestDesc(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN));
            descLabel.setWrap(true);
            descLabel.setAlignment(Align.center, Align.center);

            // Pending neighbor requests, team invites and gifts get an accept button
            boolean addAcceptButton = false;
            buttonsContainer = new Container();

            // Only neighbors whose status is pending or new-pending get the accept button; team
            // invites and all other targets always do.
            if (parentWidget.target instanceof SocialNeighbor) {
                SocialNeighbor neighbor = (SocialNeighbor) parentWidget.target;
                reqNetworkSource = neighbor.networkSource;
                if (neighbor.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING.value || neighbor.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTNEWPENDING.value) {
                    addAcceptButton = true;
                }
            }
            else if (parentWidget.target instanceof UserTeamInvite) {
                SocialNeighbor requestNeighbor = ((UserTeamInvite) parentWidget.target).getRequestingNeighbor();
                if (requestNeighbor != null) {
                    reqNetworkSource = requestNeighbor.networkSource;
                }
                addAcceptButton = true;
            }
            else {
                if (parentWidget.target instanceof PendingSocialGift) {
                    SocialNeighbor requestNeighbor = ((PendingSocialGift) parentWidget.target).getRequestingNeighbor();
                    if (requestNeighbor != null) {
                        reqNetworkSource = requestNeighbor.networkSource;
                    }
                }
                addAcceptButton = true;
            }

            // Only Facebook and the in-game network have icons here, so a null or any other source
            // is shown with the in-game icon.
            if (reqNetworkSource == null
                    || !(reqNetworkSource.equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()) || reqNetworkSource
                            .equalsIgnoreCase(SocialNetworkName.KIWI.getName()))) {
                reqNetworkSource = SocialNetworkName.KIWI.getName();
            }

            front.addScaledImage(SocialNetworkName.getIconAsset(reqNetworkSource), 0.5f).padLeft(AssetConfig.scale(15)).padTop(AssetConfig.scale(-15));
            front.add(descLabel).width(UiAsset.BACKGROUND_TILE_ITEM.getWidth() / 2 - AssetConfig.scale(30)).padLeft(AssetConfig.scale(30))
                    .padTop(AssetConfig.scale(-15));

            buttonsContainer.setListener(parentWidget);
            // With an accept button the decline button sits beside it; alone, the decline button
            // gets a wider left pad to keep its place on the row.
            if (addAcceptButton) {
                buttonsContainer.addButton(UiAsset.SOCIAL_SELECT_BUTTON_LONG, UiAsset.SOCIAL_SELECT_BUTTON_LONG, WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON)
                        .padLeft(AssetConfig.scale(40));
                buttonsContainer.addButton(UiAsset.CLOSE_BUTTON_SMALL, WidgetId.SOCIAL_DECLINE_REQUEST_BUTTON).padLeft(AssetConfig.scale(20));
            }
            else {
                buttonsContainer.addButton(UiAsset.CLOSE_BUTTON_SMALL, WidgetId.SOCIAL_DECLINE_REQUEST_BUTTON)
                        .padLeft(UiAsset.CLOSE_BUTTON_SMALL.getWidth() + 80);
            }
            buttonsContainer.setListener(parentWidget);
            front.add(buttonsContainer).padTop(AssetConfig.scale(-15));
        }

        /**
         * Polls the team-invite end time each frame, since that expiry is checked here against
         * server time rather than by the countdown label.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            if (endTimerValue != null && !removed && Utility.getCurrentEpochTimeOnServer() > endTimerValue) {
                endTimer();
            }
        }

        /**
         * Chooses the expiry text, the countdown end time and the counter's left pad from the
         * target type; a null counter leaves the back with only the text.
         */
        private void initializeBackView(Container back) {
            // Add the timer to the back
            TimerLabel counter = null;
            String description = "";
            int leftpad = (int) AssetConfig.scale(-25);
            if (parentWidget.target instanceof PendingSocialNeighbor) {
                leftpad = (int) -AssetConfig.scale(30);
                description = UiText.INVITE_EXPIRE.getText();
                SocialNeighbor req = (SocialNeighbor) parentWidget.target;
                // The invite timeout parameter is added to the send time, and Facebook requests
                // use their own timeout parameter; the value must parse as a long.
                GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.SOCIAL_INVITE_TIMEOUT.getKey());
                if (req.networkSource.equalsIgnoreCase(SocialNetworkSource.FACEBOOK.getName())) {
                    param = AssetHelper.getGameParameter(GameParameter.GameParam.SOCIAL_INVITE_TIMEOUT_FOR_FB.getKey());
                }
                // A countdown is made only for pending or new-pending requests; other neighbors
                // show the expiry text alone.
                if (req.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING.value || req.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTNEWPENDING.value) {
                    counter = new TimerLabel(req.neighborRequestSendTime + Long.parseLong(param.value), KiwiGame.getSkin().getStyle(
                            LabelStyleName.NORMAL_16_CUSTOM_BROWN, true), this);
                    counter.setTruncateSpace(true);
                }
            } else if (parentWidget.target instanceof PendingSocialGift) {
                PendingSocialGift req = (PendingSocialGift) parentWidget.target;
                // Expiry dates arrive as text such as "Mon, 3 Jan 2022 10:00:00 +0000"; English
                // locale keeps day and month names parseable on any device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                try {
                    Date date = dateFormat.parse(req.getExpiry_date());
                    long expiry_time = date.getTime();
                    // The parsed milliseconds are divided by 1000 to get epoch seconds, the unit
                    // used for the other end times. Example: 1640995200000 ms gives 1640995200 s.
                    counter = new TimerLabel(expiry_time / 1000, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN, true), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (req.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) {
                    description = UiText.GIFT_REQUEST_EXPIRE.getText();
                    leftpad = (int) AssetConfig.scale(-25);
                }
                else {
                    description = UiText.GIFT_EXPIRE.getText();
                    leftpad = (int) AssetConfig.scale(-40);
                }
            }
            else if (parentWidget.target instanceof UserTeamInvite) {
                UserTeamInvite req = (UserTeamInvite) parentWidget.target;
                // The inviter's name replaces the "#" mark in the team-invite text.
                description = UiText.TEAM_CHALLENGE_REQUEST_BACK_TEXT.getText().replace("#", req.getSocialNeighbor().getNetworkUserName());
                Quest quest = AssetHelper.getQuest(req.challengeId);
                leftpad = (int) AssetConfig.scale(-5);
                if (quest != null) {
                    // The quest's userStartTime is both the expiry that act watches and the
                    // countdown end; a countdown is added only while that time is still ahead.
                    endTimerValue = new Long(quest.getSpecialTime("userStartTime"));
                    if (Utility.getCurrentEpochTimeOnServer() < endTimerValue) {
                        counter = new TimerLabel(endTimerValue, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN, true), this);
                    }
                }
            }

            descLabel = new IntlLabel(description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN, true), false);
            descLabel.setWrap(true);
            descLabel.setAlignment(Align.center, Align.center);
            // The text keeps a fixed left pad, while the chosen leftpad applies only to the
            // counter beside it.
            back.add(descLabel).width(UiAsset.BACKGROUND_TILE_ITEM.getWidth() / 2).padLeft(AssetConfig.scale(-25)).padTop(AssetConfig.scale(-20));

            if (counter != null) {
                back.add(counter).padLeft(leftpad).padTop(AssetConfig.scale(-20));
            }
        }

        @Override
        public void notifyTimerUpdate() {
            // Do nothing
        }

        @Override
        public void onActionCompleted(Action action) {
            flip();
            moveAction = Actions.parallel(Actions.moveBy(0, -55, 0.15f), Actions.scaleTo(1, 1, 0.15f));
            addAction(moveAction, null);
        }

        /**
         * Swaps which container is attached, so only one face is on the group at a time.
         */
        public void flip() {
            if (flipped) {
                removeActor(back);
                addActor(front);
            } else {
                removeActor(front);
                addActor(back);
            }

            flipped = !flipped;
        }

        /**
         * Moves the tile up 55 and squashes its height to 1% over 0.15 seconds, with this group as
         * the listener so onActionCompleted finishes the flip; the argument is not used.
         */
        public void animate(String questTaskName) {
            moveAction = Actions.parallel(Actions.moveBy(0, 55, 0.15f), Actions.scaleTo(1, 0.01f, 0.15f));
            this.addAction(moveAction, this);
        }

        @Override
        public void endTimer() {
            if (parentWidget.target instanceof PendingSocialNeighbor) {
                SocialNeighbor req = (SocialNeighbor) parentWidget.target;
                AndroidCustomLogger.getInstance().log("Remove called on endTimer for : " + req.getNetworkUserName());
                PendingSocialNeighbor.removeItem((PendingSocialNeighbor) req);
            } else if (parentWidget.target instanceof PendingSocialGift) {
                PendingSocialGift req = (PendingSocialGift) parentWidget.target;
                AndroidCustomLogger.getInstance().log("Remove called on endTimer for : " + req.getQuantity() + " " + req.getName());
                PendingSocialGift.removeItem(req);
            }
            else if (parentWidget.target instanceof UserTeamInvite) {
                UserTeamInvite invite = (UserTeamInvite) parentWidget.target;
                AndroidCustomLogger.getInstance().log("Remove called on endTimer for team invite : " + invite.fromUserId);
                UserTeamInvite.removeItem(invite);
                removed = true;
            }
            parentWidget.remove();
            if (User.socialNotificationCount > 0) {
                User.socialNotificationCount--;
            }
            KiwiGame.uiStage.updateSocialNotificationCount();
        }
    }
}
