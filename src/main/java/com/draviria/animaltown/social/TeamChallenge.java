/*
 * Models a player's team for one challenge quest and keeps every known team in a static map keyed
 * by challenge id. createTeam and the join helpers build a one-member team for the current user
 * through createTeamChallegneObject, store it in that map and send it to the server through
 * ServerApi. onChallengeActivation does this when a challenge starts and marks the team active.
 * Member scores add up in updateScore, which sets the status string to completed once the total
 * reaches requiredCount, and the inner TeamMember type works out pie baker counts from per-member
 * social properties.
 */
package com.draviria.animaltown.social;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.PieBakerSocialProperties;
import com.draviria.animaltown.feature.piebaker.PieCalculator;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamChallenge {

	/**
	 * Status values travel as lowercase strings; getName and getValue convert between the enum and
	 * that form, and getValue throws IllegalArgumentException for a name that matches no constant.
	 */
	public enum TeamChallengeStatus{
		INITIALIZED, 
		ACTIVE,
		USER_EXPIRED,
		ACTUAL_EXPIRED,
		COMPLETED,
		COMPLETED_EXPIRED;
		public static TeamChallengeStatus getValue(String name){
			return TeamChallengeStatus.valueOf(Utility.toUpperCase(name));
		}

		public String getName(){
			return Utility.toLowerCase(name());
		}
	}
	
	public static int TEAM_MAX_COUNT = 4;
    public long teamId;
    public String challengeId;
    public int teamCount;
    public int requiredCount;
    public long aboveGroupScore;
    public long myGroupScore;
    public boolean lockedFlag;
    public boolean randomFlag;
    /**
     * Holds a TeamChallengeStatus in its lowercase getName form, so comparisons use equals against
     * getName rather than the enum itself.
     */
    public String status;
    /**
     * Rank the team finished in; getScaledTrophyCountForMember uses it to look up the challenge
     * reward.
     */
    public int rank;
    
    //This will be used for checking purposes only
    //sentToServer will be set to be true to identify that team should not be send to server 
    //even if there is any create team call. To use this you need to explicitely set sentToServer
    //to false for the team object you are trying to create.
    public boolean sentToServer = true;
    

    /**
     * The lookups below scan this array and stop at the first matching user id, and each of them
     * expects it to be non-null.
     */
    public TeamMember teamMembers [];

	
	public boolean isInTeam(Long userId){
		boolean flag = false;
    	for(SocialUser user : teamMembers){
    		if(user.userId==userId){
    			flag = true;
    			return flag;
    		}
    	}
		return flag;
	}
	
	/**
	 * Builds "id:score" pairs joined by semicolons, e.g. member 5 with score 10 and member 7 with
	 * score 3 give "5:10;7:3". The trailing separator is cut off, so at least one member is needed
	 * or substring throws.
	 */
	public String getMemberScoreString(){
		String tempData = "";
		
		for(TeamMember teamMember: teamMembers){
			tempData = tempData + teamMember.userId +":"+teamMember.score +";";
		}
		tempData = tempData.substring(0, tempData.length() - 1);
    	return tempData;
	}
	
	public TeamChallenge.TeamMember getMember(long userId){
		
		for(TeamMember member:teamMembers){
			if(member.userId == userId){
				return member;
			}
		}
		return null;
	}
	
	public long getTotalScore(){
		long score = 0;
		
		for(TeamChallenge.TeamMember teamMember: teamMembers){
			score = score + teamMember.score;
		}
    	return score;	
	}
	
	/**
	 * Returns -1 rather than 0 for a user who is not on the team, so a member with a zero score
	 * can be told apart.
	 */
	public long getUserScore(long userId){
		long score = -1;
		
		for(TeamChallenge.TeamMember teamMember: teamMembers){
			if(teamMember.userId == userId){
				score = teamMember.score;
				return score;
			}
		}
    	return score;	
	}
	
	public TeamMember getTeamMember(long userId){
		for(TeamMember member:teamMembers){
			if(member.userId == userId){
				return member;
			}
		}
		return null;
	}
 
	
	/**
	 * Non-static inner class, so each member needs an enclosing team and is created as team.new
	 * TeamMember().
	 */
	public class TeamMember extends SocialUser{
    	public long score;
    	public int userRating;
    	public long userRank;
    	public UserSocialProperty userSocialProperties[];

    	public MemberTitle memberTitles[];
    	public PieBakerSocialProperties pieBakerSocialProperties = null;
    	
    	/**
    	 * Extrapolates pies as the stored count plus the time elapsed since the last update times
    	 * the rate, with the clock capped at the quest end. E.g. count 100, last update 1000, now
    	 * 1010, quest end 2000 and rate 2 give 100 + 10 * 2 = 120; once the quest has ended,
    	 * growth stops at the end time. Returns 0 without properties.
    	 */
    	public long getPieCount(){
    		long value = 0;
    		long currentTime = Utility.getCurrentEpochTimeOnServer();
    		long questEndtime = PieCalculator.questEndTime > currentTime ? currentTime : PieCalculator.questEndTime;
    		if(pieBakerSocialProperties != null){
    			value = pieBakerSocialProperties.getUpdatedPieCount() + (questEndtime - pieBakerSocialProperties.getLastUpdateTime())*pieBakerSocialProperties.getUpdatedPPS();
    		}
    		return value;
    	}

    	/**
    	 * The current user's member shares PieCalculator's static properties object. That object
    	 * is filled once from the stored property for this challenge or, failing that and while
    	 * the quest is active, seeded through updateUserSocialProperties with the member's score;
    	 * it may stay null if neither applies. Other members each get their own object, parsed
    	 * from their stored property when one exists.
    	 */
    	public void initializePieBakerSocialProperties(String challengeId){
    		Quest quest = AssetHelper.getQuest(challengeId);
    		if(userId == Long.parseLong(User.getUserId())){
    			if(PieCalculator.pieBakerSocialProperties == null){
    				if(getUSP(challengeId)!=null){
    					PieCalculator.pieBakerSocialProperties = new PieBakerSocialProperties();
    					PieCalculator.pieBakerSocialProperties.parseAndPopulate(getUSP(challengeId).getValue());
    				}
    				else if(quest.isActiveQuest()){
    					PieBakerSocialProperties.updateUserSocialProperties(score, PieCalculator.getPermanentPPS(), Utility.getCurrentEpochTimeOnServer(), challengeId);
    				}
    			}    		
    			pieBakerSocialProperties = PieCalculator.pieBakerSocialProperties;
    		}
    		else{
    			pieBakerSocialProperties = new PieBakerSocialProperties();
    			if(getUSP(challengeId)!=null && userId!=Long.parseLong(User.getUserId())){
    				pieBakerSocialProperties.parseAndPopulate(getUSP(challengeId).getValue());
    			}
    		}
    	}

    	/**
    	 * Finds the social property whose key equals the challenge id, ignoring case; returns null
    	 * when the array is missing or nothing matches.
    	 */
    	public UserSocialProperty getUSP(String challengeId){
    		if(userSocialProperties != null){
    			for(UserSocialProperty usp : userSocialProperties){
    				if(usp.getKey().equalsIgnoreCase(challengeId)){
    					return usp;
    				}
    			}
    		}

    		return null;
    	}
    }
	
	
	public static class MemberTitle{
		public MemberTitle(String challengeId, int rank) {
			this.challengeId = challengeId;
			this.rank = rank;
		}
		public String challengeId;
		public int rank;
	}

	//Map<teamChallengeQuestId,TeamChallenge>
	public static Map<String, TeamChallenge> teamChallenges = new ConcurrentHashMap<String, TeamChallenge>();
	
	/**
	 * Empties the team cache; teams needed afterwards are built again through createTeam.
	 */
	public static void disposeOnFinish(){
		teamChallenges.clear();
	}
	
	/**
	 * Returns null while User.teamChallengeInitialized is false. A stored team for the quest is
	 * reused, so repeated calls yield the same object. Only newly built teams start unsent, and
	 * the create request goes out at most once per object because sentToServer is set after
	 * sending. invitedTeam only decides whether an empty UserTeamInvite goes with the request.
	 */
	public static TeamChallenge createTeam(Quest quest,boolean sendToServer,boolean invitedTeam){
		TeamChallenge retVal = null;
		if(User.teamChallengeInitialized){
			if(!teamChallenges.containsKey(quest.id)){
				retVal = createTeamChallegneObject(quest,false);
				teamChallenges.put(retVal.challengeId, retVal);
				//Team has not been sent to server yet
				retVal.sentToServer = false;
			}
			else{
				//Just retrieve the team from from list of existing teams 
				retVal = getTeamChallengeByChallengeId(quest.id);
			}
			if(sendToServer){
				if(!retVal.sentToServer){
					//Except while inviting team members, invitage should be null
					UserTeamInvite invite = null;
					if(invitedTeam){
						invite = new UserTeamInvite();
					}
					ServerApi.takeAction(ServerAction.SOCIAL_TEAM_CREATE, retVal,null,invite,null,true,false);
					retVal.sentToServer = true;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Builds a team holding just the current user, with score 0 and status initialized, without
	 * storing it in teamChallenges; callers do that. requiredCount comes from the quest's first
	 * task, and a challenge not marked as a team challenge is locked. Each call also appends a new
	 * UserChallenge record to UserChallenge.all.
	 */
	public static TeamChallenge createTeamChallegneObject(Quest quest, boolean randomFlag){
		TeamChallenge team = new TeamChallenge();
    	team.teamId = User.getNextUserTeamId();
    	team.challengeId = quest.id;
    	team.requiredCount =  AssetHelper.getQuestTaskFC(quest).get(0).requiredQuantity;
    	Challenge challenge = AssetHelper.getChallengeById(quest.id);
    	if(challenge.isTeamChallenge){
    		team.lockedFlag = false;
    	}else{
    		team.lockedFlag = true;
    	}
    	team.randomFlag = randomFlag;
    	team.teamMembers = new TeamMember[1];
    	team.teamMembers[0] = team.new TeamMember();
    	team.teamMembers[0].userId = Long.parseLong(User.getUserId());
		team.teamMembers[0].gameId = Config.GAME_ID;
		team.teamMembers[0].networkSource = "kiwi";
		team.teamMembers[0].setNetworkUserName("me");
		team.teamMembers[0].score = 0;
		
		SocialUser socUser = User.PreferredUserSocialIdentity();
		if(socUser !=null){
			team.teamMembers[0].picture = socUser.picture;
		}
		
    	team.status = TeamChallengeStatus.INITIALIZED.getName();
    	
    	UserChallenge userChallenge = new UserChallenge(team.challengeId,team.teamId,UserChallenge.UserChallengeStatus.INITIALIZED.getName());
		UserChallenge.all.add(userChallenge);
    	
    	return team;
	}
	
	//Activate team and give the initial collectable
	public static void onChallengeActivation(Quest quest){
		// Acts only on a started quest that is not user-expired. A completed team keeps its
		// status, and the initial collectable is checked even when createTeam returned null.
		if(quest.isStartedIfSpecialQuest() && !quest.isUserExpiredQuest()){
			TeamChallenge team = createTeam(quest,true,false);//Send to server
			if(team != null && !team.status.equals(TeamChallengeStatus.COMPLETED.getName())){
				team.setStatus(TeamChallengeStatus.ACTIVE);
			}
			Challenge challenge = AssetHelper.getChallengeById(quest.id);
			challenge.checkAndGiveIntialCollectable();
		}
	}
	
	/**
	 * Same flow as the single-argument version, plus pie baker setup before the team is created
	 * and a sale re-check.
	 */
	public static void onChallengeActivation(Quest quest, boolean onGameStart){
		if(quest.isStartedIfSpecialQuest() && !quest.isUserExpiredQuest()){
			// A pie baker challenge starts the bakery's pie count, from the one the team keeps.
			if(((ChallengeTask) quest.getQuestTasks().get(0)).getType() == ChallengeTask.ChallengeType.PIE_BAKER){
				PieCalculator.pieBakerQuest = quest;
				PieBakerSocialProperties.initialize();
				PieCalculator.initialize();
			}
			TeamChallenge team = createTeam(quest,true,false);//Send to server
			if(team != null && !team.status.equals(TeamChallengeStatus.COMPLETED.getName())){
				team.setStatus(TeamChallengeStatus.ACTIVE);
			}
			Challenge challenge = AssetHelper.getChallengeById(quest.id);
			challenge.checkAndGiveIntialCollectable();
			// Sales are re-checked only for activations outside game start, after clearing the
			// checked-at-start flag.
			if(!onGameStart){
				SaleSystem.setCheckedAtGameStart(false);
				SaleSystem.check();
			}
		}
	}

	public static void onChallengeTimeCompletion(Quest quest){
		if(quest.getSpecialTime("userEndTime") <= Utility.getCurrentEpochTimeOnServer()){
		}
	}
	
	/**
	 * Sends the change to the server only when the name differs from the current status, so
	 * repeating the same value costs no request; status must already be set.
	 */
	public void setStatus(TeamChallengeStatus status){
		if(!this.status.equals(status.getName())){
			this.status =status.getName(); 
			ServerApi.takeAction(ServerAction.SOCIAL_TEAM_CHALLENGE_SET_STATUS, this,null,null,null,true,true);
		}
	}
	
	
	
	/**
	 * Unlike createTeam, this always builds a new random team, overwriting any stored team for the
	 * quest, and skips both the initialized check and the sentToServer flag. It opens the team
	 * tab, sends the join request, asks for a team diff that will reopen the team member tab, and
	 * marks a social request as started; the notifier's response or failure ends it.
	 */
	public static void joinRandomTeam(final Quest quest){
    	TeamChallenge team = createTeamChallegneObject(quest,true);
	    teamChallenges.put(team.challengeId, team);
		KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.TEAM_CHALLENGES);
		ServerApi.takeAction(ServerAction.SOCIAL_RANDOM_TEAM_JOIN, team,null,null,null,true, false);
    	TeamChallengeNotifications.getInstance().getTeamChallengeNotifications(true);
		BaseSocialNetwork.onRequestStart();
	}
	
	/**
	 * Same as joinRandomTeam without opening the social widget; the caller decides whether the
	 * refreshed diff reopens the team member tab.
	 */
	public static void prsJoinRandomTeam(final Quest quest, boolean openMyTeamTab){
    	TeamChallenge team = createTeamChallegneObject(quest,true);
	    teamChallenges.put(team.challengeId, team);
		ServerApi.takeAction(ServerAction.SOCIAL_RANDOM_TEAM_JOIN, team,null,null,null,true, false);
    	TeamChallengeNotifications.getInstance().getTeamChallengeNotifications(openMyTeamTab);
		BaseSocialNetwork.onRequestStart();
	}
	
	/**
	 * Adds a score delta to the first member with this id; an unknown id changes nothing, but
	 * completion is still checked. Completion sets the status field directly, without the server
	 * call that setStatus makes. E.g. required 500, total 480 and delta 30 give 510, and the team
	 * is completed.
	 */
	public void updateScore(long userId,long score){
		for(TeamMember member:teamMembers){
			if(member.userId == userId){
				member.score = member.score + score;
				break;
			}
		}
		
		long totalScore = getTotalScore();
		if(totalScore >= requiredCount){
			status = TeamChallengeStatus.COMPLETED.getName();
		}
	}
	
	public boolean isActiveTeamChallenge(){
		Quest quest = AssetHelper.getQuest(challengeId);
		return quest.isActiveOrConditionalActiveQuest();
	}
	
	
	/**
	 * False when the quest is unknown; otherwise true from userEndTime plus
	 * congratulationsPopupWaitTime onward, e.g. end 1000 and wait 60 make it ready at 1060.
	 */
	public boolean isReadyForRewarding(){
		Quest quest = AssetHelper.getQuest(challengeId);
		return(quest!=null && Utility.getCurrentEpochTimeOnServer()>=quest.getSpecialTime("userEndTime")+GameParameter.congratulationsPopupWaitTime);
	}
	
	public static TeamChallenge getTeamChallengeByChallengeId(String challegneId){
		return TeamChallenge.teamChallenges.get(challegneId);
	}
	
	/**
	 * Creates or reuses the team and sends it with an invite marker, then sends and records an
	 * invite from the current user to the neighbor for this team; it returns true whenever it does
	 * not throw.
	 */
	public static boolean teamInvite(Quest quest,SocialNeighbor neighbor){
		
		//Create team which will be sent to server.
		//True parameter (last) specifies that team being created is invited team
		TeamChallenge team = createTeam(quest,true,true);
		UserTeamInvite teamInvite = new UserTeamInvite(
				team.teamId,neighbor.userId,
				Long.parseLong(User.getUserId()),0,
				team.challengeId);
		ServerApi.takeAction(ServerAction.SOCIAL_TEAM_INVITE, team,null,teamInvite,null,true,true);
		UserTeamInvite.addToUserInvites(teamInvite);	
		return true;
	}
	
	/**
	 * Returns null when there is no first challenge quest or no stored team for it.
	 */
	public static TeamChallenge getFirstTeamChallenge(){
		Quest quest = Quest.getFirstChallengeQuest();
		if(quest != null){
			return TeamChallenge.teamChallenges.get(quest.id);
		}
		return null;
		
	}
	
	/**
	 * Eligible only at or above the minimum XP level, with a kiwi social profile, and when the
	 * dependent quest exists and is not among the active quests.
	 */
	public static boolean isEligibleForTeamChallenges(){
		boolean retVal = false;
		SocialUser kiwiUser = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.KIWI.getName()));
		if(User.getLevel(DbResource.Resource.XP) >= Config.SOCIAL_MINIMUM_USER_LEVEL && kiwiUser!=null){
			Quest teamChallengeFirstQuest = AssetHelper.getQuest(Config.TEAM_CHALLENGE_DEPENDENT_QUEST);
			if(teamChallengeFirstQuest != null && !Quest.activeQuests.contains(teamChallengeFirstQuest))
				retVal = true; 
		}
		return retVal;
	}
	
	/**
	 * Counts members with a positive score and uses that count as the index into the challenge's
	 * colon-separated playerMultiplier, then scales the reward rating for this team's rank by that
	 * percentage and truncates to an int. E.g. rating 200, multipliers "0:50:75:100:120" and two
	 * scoring members pick 75, giving 150. Without a reward the result is 0.
	 */
	public int getScaledTrophyCountForMember(long userId){
		int place = 0;
		for(TeamMember teamMember : teamMembers){
			if(teamMember.userId == userId){
				break;
			}
		}
		
		
		for(TeamMember teamMember : teamMembers){
			if(teamMember.score > 0){
				place++;
			}
		}
		
		Challenge challenge = AssetHelper.getChallengeById(this.challengeId);
		ChallengeReward cReward =  AssetHelper.getChallegneRewardForRank(this.challengeId, this.rank);
		String [] temp = challenge.playerMultiplier.split(":");
		
		int trophyCount = 0;
		if(cReward != null ){
			trophyCount = (int) (((float)cReward.userRating)*Integer.parseInt(temp[place])/100.0f);
		}
		return trophyCount;
	}

}
