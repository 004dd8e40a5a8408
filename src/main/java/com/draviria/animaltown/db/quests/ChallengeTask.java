package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.util.Utility;

/**
 * The task of a challenge quest, a quest_tasks row with the challenge's type and sub type.
 */
@DatabaseTable(tableName = "quest_tasks")
public class ChallengeTask extends QuestTask {

	public enum ChallengeType {
		PIE_BAKER, RAID_FISHING, TRAIL_SWEEPER, HARVEST;

		public String getName() {
			return Utility.toLowerCase(name());
		}
	}

	@DatabaseField(columnName = "challenge_type")
	private String challengeType;

	@DatabaseField(columnName = "sub_type")
	private String subType;

	public ChallengeTask() {
	}

	public ChallengeType getType() {
		return ChallengeType.valueOf(Utility.toUpperCase(challengeType));
	}

	public String getSubType() {
		return subType;
	}
}
