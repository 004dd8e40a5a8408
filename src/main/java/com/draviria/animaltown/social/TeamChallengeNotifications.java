/*
 * Receives team challenge and invite responses from the game server and applies them to the user's
 * data and the social UI. Requests go out through ServerApi.SocialServerApi.getTeamChallengeDiff
 * with this shared instance as the notifier. Flags set before a request (reopen the team member
 * tab, season ended) are read when the response arrives. Responses are routed by their first
 * colon-separated token, and JSON payloads are wrapped with a type tag and read by json-io into
 * TeamChallengeData or UserTeamInviteData.
 */
package com.draviria.animaltown.social;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.cedarsoftware.util.io.android.JsonReader;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.playerrating.ui.LeaderboardPopup;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.GenericInfoPopup;
import com.draviria.animaltown.ui.social.SocialWidget;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.workers.CustomRunnable;

public class TeamChallengeNotifications implements GameServerNotifier {
	
	private static TeamChallengeNotifications teamChallengeNotifier;
	public  boolean refreshTeamChallenges = true;
	public  boolean seasonEnded = false;
	private boolean openTeamMemberTab = false;
	
	public static TeamChallengeNotifications getInstance() {
		if(teamChallengeNotifier == null){
			teamChallengeNotifier = new TeamChallengeNotifications();
		}
		return teamChallengeNotifier;
	}
	
	/**
	 * The tab flag is only ever raised here; resetMyTeamBody lowers it once the leaderboard has
	 * opened its team tab.
	 */
	public void getTeamChallengeNotifications(boolean openTeamMemberTab) {
		if(openTeamMemberTab){
			this.openTeamMemberTab = openTeamMemberTab;
		}
		ServerApi.SocialServerApi.getTeamChallengeDiff(this);
	}
	
	/**
	 * The next teamChallenges response consumes this flag, gives the season reward and clears it.
	 */
	public void getTeamChallengeNotificationsOnSeasonEnd(boolean seasonEnded) {
		this.seasonEnded = seasonEnded;
		ServerApi.SocialServerApi.getTeamChallengeDiff(this);
	}

	@Override
	public void onGameServerRequestFailure() {
    	BaseSocialNetwork.onRequestFinish();

	}

	@Override
	public void onGameServerResponse(GameResponse response) {
    	try{
    		String jsonData = response.itemId;
    		String strArray[] = jsonData.split(":");
    		if(strArray[0].equals("'teamChallenges'"))
    		{
    			// Only a quote that opens or closes a key or value, or that a backslash escapes, becomes
    			// a double quote, so an apostrophe inside a team or player name stays.
    			jsonData = jsonData.replaceAll("(?<=^|[{\\[,:\\\\])'|'(?=[,:}\\]]|$)", "\"");
				// The @type entry tells json-io which class to build, since the payload carries
				// only the fields.
				jsonData = "{\"@type\":\"com.draviria.animaltown.social.TeamChallengeData\"," + jsonData + "}";
				TeamChallengeData teamChallengeData = (TeamChallengeData) JsonReader.toJava(jsonData, Config.DEBUG);
				BaseSocialNetwork.onRequestFinish();
				User.populateTeamChallenges(teamChallengeData.teamChallenges, false);
				LeaderboardPopup.initLeaderboardData(teamChallengeData);
		 		// The UI refresh runs later through CustomRunnable. resetSocialWidget must run
		 		// first because resetMyTeamBody clears the tab flag that it reads.
		 		CustomRunnable.setRunnable(new Runnable(){
					@Override
					public void run() {
						TeamChallengeNotifications.this.resetSocialWidget();
						TeamChallengeNotifications.this.resetMyTeamBody();
					}
				});
		 		if(seasonEnded){
		 			User.checkAndGiveRewardForCurrentSeason(true);
		 			seasonEnded = false;
		 		}
    		} else if (strArray[0].equals("'teamInviteResponseStatus'")) {
    			
    			// Status code 3 shows the team-full popup, code 4 the locked-team popup, and any
    			// other code shows nothing.
    			String retVal = strArray[1];
    			BaseSocialNetwork.onRequestFinish();
    			//Show popup if the team is full
    			if(Integer.parseInt(retVal) == 3){
    				PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_TEAM_FULL.getText(),
    						UiText.SOCIAL_TEAM_FULL_DESC2.getText()));
    			}
    			if(Integer.parseInt(retVal) == 4){
    				PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.USER_TEAM_LOCKED_POPUP, UiText.SOCIAL_USER_TEAM_LOCKED.getText(),
    						UiText.SOCIAL_USER_TEAM_LOCKED_DESC2.getText()));
    			}

    		} 
    		
    		if(strArray[0].equals("'userTeamInvites'"))
    		{
    			// Here every single quote becomes a double quote, unlike in the teamChallenges
    			// branch.
    			jsonData = jsonData.replaceAll("'", "\"");
				jsonData = "{\"@type\":\"com.draviria.animaltown.social.UserTeamInviteData\"," + jsonData + "}";
				UserTeamInviteData userTeamInviteData = (UserTeamInviteData) JsonReader.toJava(jsonData, Config.DEBUG);
				UserTeamInvite.initInvites(userTeamInviteData.userTeamInvites);
				KiwiGame.setRunnable(new Runnable(){
					@Override
					public void run() {
						TeamChallengeNotifications.this.resetTeamInviteWidget();
					}
				});
    		}

    	}catch(Exception e){
    		onGameServerRequestFailure();
    	}

	}
		

	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}

	/**
	 * Acts only while the social widget is shown: it re-enables touch and, when the tab flag is
	 * set, clears the last selected tab so that the team challenges tab opens again.
	 */
	public void resetSocialWidget(){
		if(PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null){
			PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET).setTouchable(Touchable.enabled);
			if(openTeamMemberTab == true){
				SocialWidget socialWidget = KiwiGame.uiStage.activeModeHud.getSocialWidget();
				socialWidget.setLastSelectedTab(null);
				socialWidget.activateAndOpenTab(WidgetId.TEAM_CHALLENGES);
				SocialWidget.isRefreshed = true;
			}
		}
	}
	
	/**
	 * Re-enables the leaderboard popup and, when requested, opens its my team tab and clears the
	 * flag; without the popup, the flag stays set for the next response.
	 */
	public void resetMyTeamBody(){
		if(PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP) != null){
			PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP).setTouchable(Touchable.enabled);
			if(openTeamMemberTab == true){
				((LeaderboardPopup)PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP)).initTab(WidgetId.MY_TEAM_TAB, false);
				openTeamMemberTab = false;
			}
		}
	}
	
	public void resetTeamInviteWidget(){
		if(PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null){
			SocialWidget socialWidget = KiwiGame.uiStage.activeModeHud.getSocialWidget();
			socialWidget.refreshTabContainer(WidgetId.SOCIAL_INBOX);
			SocialWidget.isRefreshed = true; 
		}
	}
	
	/**
	 * Drops the singleton so the next getInstance starts with fresh flags.
	 */
	public static void disposeOnFinish() {
		teamChallengeNotifier = null;
	}
}
