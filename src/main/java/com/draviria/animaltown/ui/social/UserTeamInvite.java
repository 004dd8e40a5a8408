/*
 * Keeps team challenge invites between the player and neighbors in one static list, and keeps the
 * social notification count in step with the pending invites sent to the player. initInvites
 * replaces the list on each load: it undoes the previous load's counts, resolves each invite's
 * neighbor from whichever side is not the player, and then counts incoming pending invites whose
 * challenge team differs from the recorded one and is still open to invites. Query methods filter
 * the same list by status and direction. complete removes an invite on success, and inviteAccepted
 * reports acceptance to the server and notifies the inviter. disposeOnFinish empties the list and
 * resets the refresh flag.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.ATKiwirefreshNotifications;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.social.TeamChallengeNotifications;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.backend.ServerAction;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.data.PendingSocialRequest;
import com.draviria.social.data.SocialNeighbor;

import java.util.ArrayList;
import java.util.List;

public class UserTeamInvite implements PendingSocialRequest {

    /**
     * This class sets only INVITE_ACCEPTED and tests only INVITE_PENDING; the other codes are just
     * held in status.
     */
    public static final int INVITE_PENDING = 0;
    public static final int INVITE_ACCEPTED = 1;
    public static final int INVITE_REJECTED = 2;
    public static final int TEAM_FULL = 3;
    public static final int USER_TEAM_LOCKED = 4;
    public long id;
    public String challengeId;
    public long teamId;
    public long toUserId;
    public long fromUserId;
    public int status;

    /**
     * Shared by all the static methods and rebuilt by each initInvites call.
     */
    private static List<UserTeamInvite> all = new ArrayList<UserTeamInvite>();
    /**
     * The other party of the invite, resolved lazily; it stays null when no neighbor matches the
     * id.
     */
    private SocialNeighbor socialNeighbor;
    /** Whether this invite is in the notification count; a request widget that consumes its notification clears it. */
    transient boolean counted;
    /**
     * Set when any loaded invite has no neighbor. Only disposeOnFinish resets it, so after one
     * miss, every later initInvites call schedules a notification refresh.
     */
    public static boolean fireSocialDiff = false;

    /**
     * The first loop subtracts each old counted invite from the notification count, and the last
     * loop adds the new ones. This keeps a reload from counting an invite twice, so the first
     * loop subtracts exactly the invites that the last loop counted.
     */
    public static void initInvites(UserTeamInvite[] userTeamInvites) {
        for (UserTeamInvite old : all) {
			// Only invites counted at the last load are subtracted.
			if (old.counted) {
                // The guard keeps the count from going below zero if it was changed elsewhere.
                if(User.socialNotificationCount > 0) {
                    User.socialNotificationCount--;
                }
                old.counted = false;
			}
        }
        all.clear();
        if (userTeamInvites != null) {
        	for(int i = 0, size = userTeamInvites.length; i < size; i++) {
                // Long.parseLong throws NumberFormatException for a non-numeric user id. An invite
                // where the player is on neither side keeps a null neighbor and so sets
                // fireSocialDiff.
                if (userTeamInvites[i].toUserId == Long.parseLong(User.getUserId())) {
                    userTeamInvites[i].socialNeighbor = SocialNeighbor.get(userTeamInvites[i].fromUserId);
                } else if (userTeamInvites[i].fromUserId == Long.parseLong(User.getUserId())) {
                    userTeamInvites[i].socialNeighbor = SocialNeighbor.get(userTeamInvites[i].toUserId);
                }
                addToUserInvites(userTeamInvites[i]);
                if(userTeamInvites[i].socialNeighbor == null) {
                	fireSocialDiff = true;
                }
        	}
        }

        for (UserTeamInvite newInvite : all) {
			TeamChallenge tc = TeamChallenge.teamChallenges.get(newInvite.challengeId);
			// Skips invites to the team already recorded for that challenge; an invite counts when
			// there is no entry or the team ids differ.
			if(tc==null || (tc!=null && tc.teamId != newInvite.teamId)){
	            if (GameParameter.enableOldTeamChallengesFlow && canInvite(newInvite.challengeId)) {
	                // Only incoming invites count: with three pending invites received and one
	                // sent, the count rises by 3.
	                if (newInvite.status == INVITE_PENDING && newInvite.fromUserId != Long.parseLong(User.getUserId())) {
	                    User.socialNotificationCount++;
	                    newInvite.counted = true;
	                }
	            }
			}
        }
        if (GameParameter.enableOldTeamChallengesFlow) {
            // The HUD count is pushed only under the old flow, matching the only flow in which the
            // count changes above.
            KiwiGame.uiStage.updateSocialNotificationCount();
        }

        if(fireSocialDiff) {
        	//Refresh social notifications when some invites have no known neighbor.
        	 KiwiGame.setRunnable(new Runnable() {
    			
    			@Override
    			public void run() {
    				ATKiwirefreshNotifications atKiwi = new ATKiwirefreshNotifications(KiwiGame.uiStage.activeModeHud.getSocialWidget());
    				atKiwi.getNewSocialNotifications();
    			}
    		});
        }
    }

    public static void addToUserInvites(UserTeamInvite userTeamInvite) {
        all.add(userTeamInvite);
    }

    public UserTeamInvite() {
    }

    public UserTeamInvite(long teamId, long toUserId, long fromUserId, int status, String challengeId) {
        this.teamId = teamId;
        this.toUserId = toUserId;
        this.fromUserId = fromUserId;
        this.status = status;
        this.challengeId = challengeId;
    }

    public static void disposeOnFinish() {
        all.clear();
        fireSocialDiff = false;
    }

    public static void removeItem(UserTeamInvite item) {
        all.remove(item);
    }

    @Override
    public void complete(boolean success) {
        if (success) {
            // A failed request leaves the invite in the list, so it still shows as pending.
            removeItem(this);
        }
    }

    @Override
    public void completeExtra(boolean success) {

    }

    @Override
    public SocialNeighbor getRequestingNeighbor() {
        // Resolves from fromUserId only when nothing is cached; for a sent invite, initInvites has
        // already cached the recipient, and that recipient is what gets returned.
        if(socialNeighbor==null)  socialNeighbor = SocialNeighbor.get(fromUserId);
        return socialNeighbor;
    }

    public SocialNeighbor getSocialNeighbor() {
        if (socialNeighbor == null) {
            if (toUserId == Long.parseLong(User.getUserId())) {
                socialNeighbor = SocialNeighbor.get(fromUserId);
            } else if (fromUserId == Long.parseLong(User.getUserId())) {
                socialNeighbor = SocialNeighbor.get(toUserId);
            }
        }
        return this.socialNeighbor;
    }

    /**
     * Marks the invite accepted and sends the accept action before building the push texts. The
     * texts use the challenge of SocialWidget.challengeQuest, not this invite's challengeId: '#'
     * becomes the neighbor's name and '&' becomes the player's name on that neighbor's network.
     */
    public void inviteAccepted() {
        status = INVITE_ACCEPTED;
        TeamChallenge tc = TeamChallenge.getTeamChallengeByChallengeId(challengeId);
        ServerApi.takeAction(ServerAction.SOCIAL_TEAM_INVITE_ACCEPT, tc, TeamChallengeNotifications.getInstance(), this, null, true, false);
        BaseSocialNetwork.onRequestStart();
        Challenge challenge = AssetHelper.getChallengeById(SocialWidget.challengeQuest.id);
        String inviteAcceptTitle = challenge.inviteAcceptTitle.replace("#", getSocialNeighbor().getNetworkUserName());
        inviteAcceptTitle = inviteAcceptTitle.replace("&", User.getNetworkUserName(getSocialNeighbor().networkSource));
        String inviteAcceptMessage = challenge.inviteAcceptMessage.replace("#", getSocialNeighbor().getNetworkUserName());
        inviteAcceptMessage = inviteAcceptMessage.replace("&", User.getNetworkUserName(getSocialNeighbor().networkSource));
        ServerApi.SocialServerApi.sendGCMNotification("" + getSocialNeighbor().userId, inviteAcceptTitle, inviteAcceptMessage, "invite_accept", tc.teamId, tc.challengeId);
        ATToastMessage.displayMessage(UiText.SOCIAL_RESPONSE_SENT.getText());
    }

    public static List<UserTeamInvite> getPendingInvites() {
        List<UserTeamInvite> pendingInvites = new ArrayList<UserTeamInvite>();
        for (UserTeamInvite ui : all) {
        	TeamChallenge tc = TeamChallenge.teamChallenges.get(ui.challengeId);
			// Same filter as the counting loop in initInvites but without the flow and canInvite
			// checks, so this list can hold invites that were never counted.
			if(tc==null || (tc!=null && tc.teamId != ui.teamId)){
                    if (ui.status == INVITE_PENDING && !(ui.fromUserId == Long.parseLong(User.getUserId()))) {
                        pendingInvites.add(ui);
                    }
			}
        }
        return pendingInvites;
    }

    public static List<UserTeamInvite> getPendingInvitesForChallenge(String challengeId) {
        List<UserTeamInvite> pendingInvites = new ArrayList<UserTeamInvite>();
        for (UserTeamInvite ui : all) {
            if (ui.challengeId.equals(challengeId)) {
            	TeamChallenge tc = TeamChallenge.teamChallenges.get(ui.challengeId);
    			if(tc==null || (tc!=null && tc.teamId != ui.teamId)){
                        if (ui.status == INVITE_PENDING && !(ui.fromUserId == Long.parseLong(User.getUserId()))) {
                            pendingInvites.add(ui);
                        }
    			}
            }
        }
        return pendingInvites;
    }

    /**
     * Sent invites skip the team filter: every pending invite from the player is returned.
     */
    public static List<UserTeamInvite> getSentPendingInvites() {
        List<UserTeamInvite> pendingInvites = new ArrayList<UserTeamInvite>();
        for (UserTeamInvite ui : all) {
                if (ui.status == INVITE_PENDING && ui.fromUserId == Long.parseLong(User.getUserId())) {
                    pendingInvites.add(ui);
                }
        }
        return pendingInvites;
    }

    /**
     * Matches any invite addressed to neighborId, whatever its status, and challengeId is not
     * consulted.
     */
    public static boolean isAlreadyInvited(String challengeId, long neighborId) {
        for (UserTeamInvite ui : all) {
            if (ui.toUserId == neighborId) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True only for an existing, unlocked team challenge whose status is INITIALIZED; a null id
     * gives false.
     */
    public static boolean canInvite(String challengeId){
    	boolean canInvite = false;
    	if(challengeId != null) {
    		TeamChallenge tc = TeamChallenge.getTeamChallengeByChallengeId(challengeId);
    		if(tc != null && !tc.lockedFlag &&
    				tc.status.equals(TeamChallenge.TeamChallengeStatus.INITIALIZED.getName()) ){
    			canInvite = true;
    		}
    	}
		return canInvite;
    }
    
    /**
     * Same test as canInvite, keyed by the quest id, and it also requires randomFlag to be off.
     */
    public static boolean isTeamInvitingActive(Quest quest){
    	boolean canInvite = false;
    	if(quest != null) {
    		TeamChallenge tc = TeamChallenge.getTeamChallengeByChallengeId(quest.id);
    		if(tc != null && !tc.lockedFlag && !tc.randomFlag&&
    				tc.status.equals(TeamChallenge.TeamChallengeStatus.INITIALIZED.getName()) ){
    			canInvite = true;
    		}
    	}
		return canInvite;
    }
}
