/*
 * Orders team challenges by their quests' userEndTime, latest end first, so sorting puts the team
 * whose quest ends last at the front; equal end times compare as equal.
 */
package com.draviria.animaltown.social;

import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;

import java.util.Comparator;

public class TeamChallengeComparator implements Comparator<TeamChallenge>{

	public int compare(TeamChallenge teamChallegne1, TeamChallenge teamChallegne2) {
		Quest quest1 = AssetHelper.getQuest(teamChallegne1.challengeId);
		Quest quest2 = AssetHelper.getQuest(teamChallegne2.challengeId);
		
		if (quest1.getSpecialTime("userEndTime") > quest2.getSpecialTime("userEndTime")){
			return -1;
		 }
		 else if (quest1.getSpecialTime("userEndTime") < quest2.getSpecialTime("userEndTime")){
			 return 1;
		 }
		 else{
			 return 0;
		 }
	}
}
