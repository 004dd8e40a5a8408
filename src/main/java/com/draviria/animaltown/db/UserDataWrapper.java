/*
 * Holds one user's game state, loaded as public fields on top of the market data inherited from
 * MarketWrapper, including resources, assets, quests, social and team data, ratings and server
 * ids. display() prints the base data and then, only in debug builds, the resources and placed
 * assets. update() forwards the stored version to the inherited update. If that update throws
 * outside desktop mode, it logs whether the game database file exists, releases the temporary
 * helper and clears the application database. It then rethrows the failure as an unchecked
 * exception.
 */
package com.draviria.animaltown.db;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.playerrating.TeamPlayerRank;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.UserAnimalHelper;
import com.draviria.animaltown.user.UserAnimalHelpersProperties;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.user.UserCollectable;
import com.draviria.animaltown.user.UserDailyBonus;
import com.draviria.animaltown.user.UserExpansion;
import com.draviria.animaltown.user.UserFeatureMetaData;
import com.draviria.animaltown.user.UserFeaturesAndSale;
import com.draviria.animaltown.user.UserNeighborGift;
import com.draviria.animaltown.user.UserQuest;
import com.draviria.animaltown.user.UserQuestTask;
import com.draviria.animaltown.user.UserRequestLog;
import com.draviria.animaltown.user.UserResource;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.events.UserDetail;
import com.draviria.social.UserSocialData;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.SocialUser;
import com.draviria.social.data.TownVisit;

import java.io.File;

public class UserDataWrapper extends MarketWrapper {

	public int trophiesForMyTier;
    public int trophiesForAboveTier;
    public UserResource[] userResources;
	public UserFeatureMetaData[] userFeatureMetaDatas;
	public UserFeaturesAndSale[] userFeaturesAndSales;
	public UserAsset[] userAssets;
    public String userShard;
    public String userSocialShard;
	public UserSocialGift[] userSocialGifts;
	public UserExpansion[] userExpansions;
 	public UserSocialData userSocialData;
 	public SocialUser[] userSocialProfiles;
	public UserAnimalHelper[] userAnimalHelpers;
	public UserDailyBonus userDailyBonus;
	public UserRequestLog userRequestLog;
	public UserNeighborGift[] userNeighborGifts;
	public UserChallenge[] userChallenges;
	public UserQuest[] userQuests;
	public UserQuestTask[] userQuestTasks;
	public UserCollectable[] userCollectables;
	public AllNeighborsDetail[] userAllNeighborDetails;
	public UserDetail userDetail;
	public String payerFlag;
	public String userCreationtime;
	public TownVisit[] pendingAcknowledgedTownVisits;
	public UserChallengeRank[] userChallengeRanks;
	public String neighborStat;
	public String neighborLevel;
	public int neighborRating;
	public UserAnimalHelpersProperties[] userAnimalHelpersProperties;
	public String userLevels;
	public PendingSocialGift[] pendingSocialGifts;
	public String userAnimalCitizens;
	public Long serverEpochTimeAtSessionStart;
	public int hackerFlag;
	/**
	 * Passed as the version argument to the inherited update by update(type), so it must be set
	 * before that call.
	 */
	public int version;
	public Integer[] userSegmentAction;
	public long maxUserTeamIdOnServer;
	public long maxUserAssetIdOnServer;
	public long userAssetVersion;
	public long userAssetVersionCS;
    public int userRating = 0;
    public int segmentEndTime = 1420721405;
    public long neighborRank;
    public TeamChallenge[] teamChallenges;
    public TeamPlayerRank[] aroundMe;
    public UserSeason[] userSeasons;
    public UserTeamInvite[] userTeamInvites;

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing wrapper; pairs a
     * challenge id with the user's rank in it and fills userChallengeRanks.
     */
    public class UserChallengeRank{
		public String challengeId;
		public int rank;
	}

	@Override
	public void display() {
		// Base data is printed first, before the debug-only resource and asset lines.
		super.display();
		if (Config.DEBUG) {
			if (userResources != null) {
				for (UserResource resource : userResources) {
					System.out.println("[UserResource: resource: "
							+ resource.id + ", quantity: "
							+ resource.quantity);
				}

				// This block sits inside the userResources null check, so assets are printed only
				// when resources are present too.
				if (userAssets != null) {
					for (UserAsset asset : userAssets) {
						// Assets whose getAsset() returns null are skipped, because the line reads
						// that asset's id.
						if (asset.getAsset() != null) {
							System.out.println("[UserAsset: asset: "
									+ asset.getAsset().id + ", state: " + asset.id
									+ " , xpos:" + asset.x + ", ypos:" + asset.y
									+ " count::: " + asset.getRegenerateCount()
									+ " maxcount:: "
									+ asset.getMaxRegenerateCount() + " ]");
						}
					}
				}
			}

		}
	}

	/**
	 * Returns whatever the inherited update returns; any exception it throws comes back wrapped in
	 * a RuntimeException, so callers get an unchecked failure in every game mode.
	 */
	public boolean update(GenericDbHelper.DbType type) {
		try {
			return super.update(type, version);
		} catch (Exception e) {
			// On a failed update outside desktop mode, log the database state and wipe the local database
			if (KiwiGame.deviceApp.getGameMode() != Config.GameMode.DESKTOP) {
				// The file check only chooses the log prefix, "DB Exists" or "DB Doesn't Exists";
				// it does not stop the cleanup below.
				File dbfile = new File(KiwiGame.deviceApp.getGameDatabasePath());
				String dbExist = "DB Doesn't Exists : ";
				if (dbfile.exists()) {
					dbExist = "DB Exists : ";
				}
				AndroidCustomLogger.getInstance().log(
						dbExist + KiwiGame.deviceApp.getGameDatabasePath());
				AndroidCustomLogger.getInstance().log(
						dbExist + KiwiGame.deviceApp.getGameDatabasePath());
				// The helper for this database type and wrapper class is released before the
				// database is cleared.
				KiwiGame.deviceApp.releaseTempHelper(type, UserDataWrapper.class);
				KiwiGame.deviceApp.clearApplicationDataBase();
			}
			// Reached in desktop mode too, but there nothing is logged or cleared first.
			throw new RuntimeException(e);

		}
	}

}
