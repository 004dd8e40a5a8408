/*
 * Orders challenges by the userEndTime of the quest that shares each challenge's id, latest end
 * first, so a sort puts quests that end latest at the front.
 */
package com.draviria.animaltown.playerrating;

import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;

import java.util.Comparator;

public class ChallengeComparator implements Comparator<Challenge>{

	@Override
	public int compare(Challenge o1, Challenge o2) {
		Quest q1 = AssetHelper.getQuest(o1.id);
		Quest q2 = AssetHelper.getQuest(o2.id);
		if(q1.getSpecialTime("userEndTime")==q2.getSpecialTime("userEndTime")) {
			return 0;
		}
		if(q1.getSpecialTime("userEndTime")>q2.getSpecialTime("userEndTime")) {
			return -1;
		}
		else{
			return 1 ;
		}
	}

}
