/*
 * Holds one player's pie baker standing in a team challenge as a pie count, a pies-per-second rate
 * and a timestamp, which it turns into a colon-separated string and reads back. The static update
 * method writes new values into the shared instance held by PieCalculator and sends that string to
 * the server under the challenge id. initialize asks each member of the current quest's team
 * challenge to set up its own properties.
 */
package com.draviria.animaltown.feature.piebaker;

import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class PieBakerSocialProperties {

	private long updatedPieCount = 0;
	private long updatedPPS = 0;
	private long lastUpdateTime = 0;

	/**
	 * Produces count:pps:time, e.g. 120:3:5000, in the same order parseAndPopulate reads it; on a
	 * fresh object the time part is the current server time.
	 */
	public String getUserSocialPropertyString(){
		return getUpdatedPieCount()+":"+getUpdatedPPS()+":"+getLastUpdateTime();
	}
	
	/**
	 * Expects at least three numeric parts in that order; fewer parts or a non-numeric part make
	 * this throw.
	 */
	public void parseAndPopulate(String propertiesStr){
		String[] result = propertiesStr.split(":");
		setUpdatedPieCount(Long.parseLong(result[0]));
		setUpdatedPPS(Long.parseLong(result[1]));
		setLastUpdateTime(Long.parseLong(result[2]));
	}
	
	public long getUpdatedPieCount() {
		return updatedPieCount;
	}
	public void setUpdatedPieCount(long updatedPieCount) {
		this.updatedPieCount = updatedPieCount;
	}
	public long getUpdatedPPS() {
		return updatedPPS;
	}
	public void setUpdatedPPS(long updatedPPS) {
		this.updatedPPS = updatedPPS;
	}
	public long getLastUpdateTime() {
		// Zero means unset and is replaced by the current server time, so a fresh object reports
		// no time elapsed since its last update.
		if(lastUpdateTime == 0){
			lastUpdateTime = Utility.getCurrentEpochTimeOnServer();
		}
		return lastUpdateTime;
	}
	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public static void updateUserSocialProperties(long updatedPieCount, long updatedPPS, long lastUpdateTime, String challengeId){
		// Does nothing before baking starts or when the id has no team challenge. Otherwise the
		// shared instance is created if absent and updated before the request is built, so local
		// counting rebases on these values.
		if(!PieBakerActor.isPieBakingStarted()) return;
		TeamChallenge teamChallenge = TeamChallenge.teamChallenges.get(challengeId);
		if(teamChallenge == null) return;
		if(PieCalculator.pieBakerSocialProperties == null){PieCalculator.pieBakerSocialProperties = new PieBakerSocialProperties();}
		PieCalculator.pieBakerSocialProperties.setLastUpdateTime(lastUpdateTime);
		PieCalculator.pieBakerSocialProperties.setUpdatedPieCount(updatedPieCount);
		PieCalculator.pieBakerSocialProperties.setUpdatedPPS(updatedPPS);
		Map<String, String> extraParams = new HashMap<String,String>();
		extraParams.put("value", PieCalculator.pieBakerSocialProperties.getUserSocialPropertyString());
		extraParams.put("key", challengeId);
		extraParams.put("user_id", User.getUserId());
		extraParams.put("team_id", teamChallenge.teamId+"");
		ServerApi.updateUserSocialProperties(extraParams, true);
	}

	public static void initialize() {
		TeamChallenge teamChallenge = TeamChallenge.teamChallenges.get(PieCalculator.pieBakerQuest.id);
		if(teamChallenge != null && teamChallenge.teamMembers != null){
			for(TeamChallenge.TeamMember teamMember : teamChallenge.teamMembers){
				teamMember.initializePieBakerSocialProperties(PieCalculator.pieBakerQuest.id);
			}
		}
	}
}
