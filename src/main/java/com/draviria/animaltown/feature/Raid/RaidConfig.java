/*
 * Holds shared constants and tunable values for the raid feature. These cover asset paths under a
 * theme folder, plan ids, the BI indicator strings, boat, hook, rope and fish movement and sizing
 * values, timings, and the integer win-status codes. Some fields are final; others are plain
 * static and can change at runtime. isRaidFailure tells whether a fish id contains the failure
 * marker.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.db.GameParameter;

public class RaidConfig {
	
	/**
	 * Built once when the class loads, so a later change to GameParameter.raidTheme does not
	 * change this path.
	 */
	public static final String raidBasePath = "ui/raid/" + GameParameter.raidTheme + "/";
	public static final String KrakenId = "kraken";
	public static final int hookswing = 100;
	public static final int autocollecttime = 5;
	public static final String fishingBIIndicator = "fishing";
	public static final String milestoneBIIndicator = "milestone";
	public static final String krakenBIIndicator = "kraken";
	public static final String raidFeatureType = "raid_feature";
	public static final String RAID_FISHING_COLLECATBLE = "raidfishingticketcollectable";
	public static final String bIIndicatorPlaceHolderCollectableAwarded = "field_4";
	public static final String bIIndicatorPlaceHolderCollectableReduced = "subcategory";
	public static final String bIIndicatorPlaceHolderResourceAwarded = "subcategory";
	public static final String bIIndicatorPlaceHolderResourceReduced = "subcategory";
	public static final String RAID_FISHING_PLAN_ID = "fishing_ticket";
	public static final String RAID_KRAKEN_PLAN_ID = "kraken_ticket";
	public static final String RAID_KRAKEN_FEED_CAGE_PLAN_ID = "raid_cage_ticket";
	public static final String RAID_KRAKEN_FEED_NET_PLAN_ID = "raid_net_ticket";
	public static final long threadSleepTime = 30l;
	public static final float velocity = 50;
	public static final float boatY = 450;
	
	public static final int congratsContainerWidth = 300;
	public static final int congratsContainerHeight = 260;
	
	public static final String raidFailureString = "evilfish";
	
	public static final float hudHeight = 80f;
	public static final float hookRightLeftXOffset = 30f;
	public static final float hookMinY = 40f; 
	public static final float hookMaxY = 360f; 
	
	public static final float hookStartingY = 300f;
	
	public static float boatXSpeed = 200f;
	public static float ropeLengthIncreaseSpeed = 200f;
	
	public static int krakenHudWidth = 75;
	public static int krakenHudHeight = 66;
	
	/**
	 * Win-status codes as the HUD reads them: 0 means no reward, -1 means the winner is not
	 * decided yet, 1 means max contributor and 2 means contributor.
	 */
	public static final int userNoneStatus = 0;
	public static final int userContributorStatus = 2;
	public static final int userMaxContributorStatus = 1;
	public static final int waitingForWinner = -1;
	
	public static final float caughtFishScaleX = 0.9f;
	public static final float caughtFishScaleY = 0.9f;
	
	public static float fadeOutAnimationTime = 1.2f;
	public static long fishGenerationWait = 2l;
	public static final float fishDefaultScaleX = 1f;
	public static final float fishDefaultScaleY = 1f;
	
	public static final int fishGenerationYDeviation = 180;
	public static final float fishGenerationYOffset = 25f;
	public static final float fishGenerationXOffset = 20f;
	
	public static float krakenBreathTime = 2f;
	public static float krakenComingUpTime = 2f;
	public static float krakenGenerationMinTimeMargin = 900f;
	
	public static int REWARD_TILE_HEIGHT = 187;
	public static int REWARD_TILE_WIDTH = 148;
	
	public static int RAID_CLAM_HEIGHT = 308;
	public static int RAID_CLAM_WIDTH = 310;
	
	public static int RAID_HOOK_HEIGHT = 34;
	public static int RAID_HOOK_WIDTH =  10;
	
	public static int RAID_ROPE_WIDTH =  4;
	public static int RAID_ROPE_HEIGHT =  20;
	

	
	public static final float clamGoingToHudTime = 1f;
	/**
	 * A quarter of clamGoingToHudTime, which is 0.25 seconds.
	 */
	public static final float fishGoingToHudTime = clamGoingToHudTime / 4f;
	
	public static int fishCatchWidthRatio = 3; //The number tell the maximum number of fishes that can fit side by side in the width of the hook
	
	public static int helperFishTypes = 7; //The number of types of fish available for the game
	
	public static float statusUpdateDelayFactor = 4f; 
	
	/**
	 * Computed once at class load from the hook height, 90 - 34 = 56; changing RAID_HOOK_HEIGHT
	 * later leaves it at 56.
	 */
	public static float minRopeLength = 90f - RAID_HOOK_HEIGHT;

	public static boolean isRaidFailure(String fishId) {
		// Matches anywhere in the id, so any id containing the failure string counts; a null id
		// throws NullPointerException.
		return fishId.contains(raidFailureString);
	}
}
