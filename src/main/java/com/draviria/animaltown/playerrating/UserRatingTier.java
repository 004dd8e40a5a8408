/*
 * Database row for one rating tier of a season, with a rank range and a name; the static helper
 * maps a tier's position in its season's tier list to a reward image.
 */
package com.draviria.animaltown.playerrating;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.support.AssetHelper;

import java.util.List;

@DatabaseTable(tableName = "user_rating_tiers")
public class UserRatingTier extends BaseDaoEnabled<AssetCost, Integer> {

	@DatabaseField(columnName = "user_rating_tier_id", id = true)
	public String id;

	@DatabaseField(columnName = "season")
	public String season;

	@DatabaseField(columnName = "start_rank")
	public int startRank;

	@DatabaseField(columnName = "end_rank")
	public int endRank;

	@DatabaseField(columnName = "tier_name")
	public String tierName;

	/**
	 * The count is the tier's index in the season's list, or the list size when uId is absent.
	 * Index 3 gives REWARD_TIER_2; indices 18 and 19 return REWARD_TIER_19 and REWARD_TIER_20
	 * again, and any index of 20 or more gives REWARD_TIER_20.
	 */
	public static UiAsset getRewardAsset(String sId, String uId) {
		List<UserRatingTier> tiers = AssetHelper.getUserRatingTiersBySeason(sId);
		// With five tiers and an id not among them, count ends at 5 and the result is
		// REWARD_TIER_17.
		int count = 0;
		for(UserRatingTier ur : tiers) {
			if(ur.id.equals(uId)) {
				break;
			}
			count = count + 1;
		}
		switch(count) {
			case 0:
				return UiAsset.REWARD_TIER_1;
			case 1:
				return UiAsset.REWARD_TIER_11;
			case 2:
				return UiAsset.REWARD_TIER_16;
			case 3:
				return UiAsset.REWARD_TIER_2;
			case 4:
				return UiAsset.REWARD_TIER_12;
			case 5:
				return UiAsset.REWARD_TIER_17;
			case 6:
				return UiAsset.REWARD_TIER_3;
			case 7:
				return UiAsset.REWARD_TIER_13;
			case 8:
				return UiAsset.REWARD_TIER_18;
			case 9:
				return UiAsset.REWARD_TIER_8;
			case 10:
				return UiAsset.REWARD_TIER_4;
			case 11:
				return UiAsset.REWARD_TIER_14;
			case 12:
				return UiAsset.REWARD_TIER_19;
			case 13:
				return UiAsset.REWARD_TIER_9;
			case 14:
				return UiAsset.REWARD_TIER_5;
			case 15:
				return UiAsset.REWARD_TIER_15;
			case 16:
				return UiAsset.REWARD_TIER_20;
			case 17:
				return UiAsset.REWARD_TIER_10;
			case 18:
				return UiAsset.REWARD_TIER_19;
			case 19:
				return UiAsset.REWARD_TIER_20;
			default:
				return UiAsset.REWARD_TIER_20;
		}
	}
}
