package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * What a team ranked startRank..endRank in a challenge gets: reward (a ChallengeRewardDesc name)
 * of amount, for duration hours after the challenge ends, and userRating trophies.
 */
@DatabaseTable(tableName = "challenge_rewards")
public class ChallengeReward extends BaseDaoEnabled<ChallengeReward, Integer> {

	@DatabaseField(columnName = "challenge_reward_id", id = true)
	public int id;

	@DatabaseField
	public String challengeid;

	@DatabaseField(columnName = "start_rank")
	public int startRank;

	@DatabaseField(columnName = "end_rank")
	public int endRank;

	@DatabaseField
	public String reward;

	@DatabaseField
	public int amount;

	@DatabaseField
	public int duration;

	@DatabaseField(columnName = "user_rating")
	public int userRating;

	public ChallengeReward() {
	}

	public enum ChallengeRewardDesc {
		GOLD("# Gold"), SILVER("# Silver"), AXE("# Axes"), XP_BOOST("#% more XP"), HARVEST_BOOST("#% faster harvests"),
		TITLE("Champion title");

		private final String desc;

		ChallengeRewardDesc(String desc) {
			this.desc = desc;
		}

		public String getDesc() {
			return desc;
		}
	}

	public enum NewChallengeRewardDesc {
		GOLD("# Gold"), SILVER("# Silver"), AXE("# Axes"), XP_BOOST("#% more XP for $ days"),
		HARVEST_BOOST("#% faster harvests for $ days"), TITLE("Champion title for $ days");

		private final String desc;

		NewChallengeRewardDesc(String desc) {
			this.desc = desc;
		}

		public String getDesc() {
			return desc;
		}
	}

	/**
	 * A rank band of a challenge, best first.
	 */
	public static class Grade {
		public final ChallengeReward challengeReward;
		public final int grade;

		Grade(ChallengeReward challengeReward, int grade) {
			this.challengeReward = challengeReward;
			this.grade = grade;
		}
	}

	public static List<Grade> getGrades(String challengeId) {
		List<Grade> grades = new ArrayList<Grade>();
		List<ChallengeReward> rewards = AssetHelper.getChallengeRewards(challengeId);
		for (int i = 0; i < rewards.size(); i++) {
			grades.add(new Grade(rewards.get(i), i));
		}
		return grades;
	}

	/**
	 * Trophies for the rank, 0 when no band holds it.
	 */
	public static int getUserRating(String challengeId, int rank) {
		ChallengeReward reward = AssetHelper.getChallegneRewardForRank(challengeId, rank);
		return reward == null ? 0 : reward.userRating;
	}

	/**
	 * Position of this band among the challenge's bands, 0 for the best.
	 */
	public int getGrade() {
		List<ChallengeReward> rewards = AssetHelper.getChallengeRewards(challengeid);
		for (int i = 0; i < rewards.size(); i++) {
			if (rewards.get(i).id == id) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The reward holds until duration hours after the challenge's userEndTime.
	 */
	public long getEndTime() {
		Quest quest = AssetHelper.getQuest(challengeid);
		long challengeEnd = quest == null ? 0 : quest.getSpecialTime("userEndTime");
		return challengeEnd + duration * 3600L;
	}
}
