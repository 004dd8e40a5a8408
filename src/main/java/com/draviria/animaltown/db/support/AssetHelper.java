/*
 * Offers static lookups over the ORMLite DAOs that GenericDbHelper supplies, mostly for the game
 * database and, for pending downloads and purchase transactions, for the user tables. Most methods
 * build a QueryBuilder, either through queryFor's column/value pairs or by hand, and run it
 * through query. A failed query is printed and turns into an empty list or null. The lookups for
 * single assets, collectables, resources, parameters and asset states go through static maps
 * inside synchronized methods. Feature lists are passed through applySegmentation, which rewrites
 * fields of the loaded rows by reflection according to the player's segmentation actions.
 */
package com.draviria.animaltown.db.support;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Achievement;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.AssetProperty;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.AssetStateReward;
import com.draviria.animaltown.db.AssetStateRewardCollectable;
import com.draviria.animaltown.db.ChallengeGrotto;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.Citizen;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.ContentBundle;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Download;
import com.draviria.animaltown.db.FeatureMetaData;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Grotto;
import com.draviria.animaltown.db.GrottoLevel;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.ItemCost;
import com.draviria.animaltown.db.ItemReward;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.LevelReward;
import com.draviria.animaltown.db.LevelSpecialReward;
import com.draviria.animaltown.db.MarketVersion;
import com.draviria.animaltown.db.MoreGame;
import com.draviria.animaltown.db.Pattern;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.ProfilePic;
import com.draviria.animaltown.db.SegmentationAction;
import com.draviria.animaltown.db.SpriteAnimation;
import com.draviria.animaltown.db.StreakReward;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.draviria.animaltown.db.quests.AssetInspectTask;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestReward;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.quests.SinkActivityTask;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMapGroup;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperNode;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperObstacle;
import com.draviria.animaltown.feature.Raid.Kraken;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.notifications.AssetActivityNotification;
import com.draviria.animaltown.notifications.AssetStateNotification;
import com.draviria.animaltown.notifications.CategoryActivityNotification;
import com.draviria.animaltown.notifications.CategoryStateNotification;
import com.draviria.animaltown.notifications.GameReminderNotification;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserRatingTierReward;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.db.MiscDownload;
import com.draviria.db.PendingDownload;
import com.draviria.db.PlanPurchaseTransaction;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The game's queries on its static data. Values always go in as query parameters. Rows read
 * often (assets, collectables, resources, parameters) are cached until DatabaseLoader applies a
 * diff; quests and challenges are cached for good, since they carry the player's progress.
 */
public class AssetHelper extends GenericDbHelper {

	/**
	 * Only rows that were found are cached here, as in the collectable, resource, parameter, quest
	 * and challenge caches, so a missing id is queried again on every call.
	 */
	private static final Map<String, Asset> assetCache = new HashMap<String, Asset>();
	private static final Map<String, Collectable> collectableCache = new HashMap<String, Collectable>();
	private static final Map<String, DbResource> resourceCache = new HashMap<String, DbResource>();
	private static final Map<String, GameParameter> gameParameterCache = new HashMap<String, GameParameter>();
	/**
	 * Keyed by asset id. An empty result, including the one a failed query gives, stays cached
	 * until clearCaches.
	 */
	private static final Map<String, List<AssetState>> assetStateCache = new HashMap<String, List<AssetState>>();
	/**
	 * Not touched by clearCaches; only clearQuestCache empties it.
	 */
	private static final Map<String, Quest> questCache = new HashMap<String, Quest>();
	private static final Map<String, Challenge> challengeCache = new HashMap<String, Challenge>();

	/**
	 * The player's segmentation actions of each table, by table name. Cleared when the player's
	 * segment changes.
	 */
	public static final Map<String, List<SegmentationAction>> decisionMapForTable = new HashMap<String, List<SegmentationAction>>();
	/**
	 * Filled lazily by getFeaturesAndSale. While it is empty the next call reloads it.
	 */
	public static final List<FeaturesAndSale> featuresAndSales = new ArrayList<FeaturesAndSale>();
	/**
	 * One segmented list per feature type, filled by getFeaturedRewards. An empty list is cached
	 * too.
	 */
	public static final Map<String, List<FeatureReward>> featureRewardListMap = new HashMap<String, List<FeatureReward>>();

	/**
	 * Used only to pick a game reminder.
	 */
	private static final Random random = new Random();

	/**
	 * Forgets the cached static rows after the data changed. Quests keep their state.
	 */
	public static synchronized void clearCaches() {
		assetCache.clear();
		collectableCache.clear();
		resourceCache.clear();
		gameParameterCache.clear();
		assetStateCache.clear();
		// Emptying the feature lists makes the next read load them again and reapply segmentation.
		featuresAndSales.clear();
		featureRewardListMap.clear();
		// Forces applySegmentation to read the player's segmentation actions again on its next
		// call.
		decisionMapForTable.clear();
	}

	/**
	 * Forgets the quests with their state, at a game's end.
	 */
	public static synchronized void clearQuestCache() {
		questCache.clear();
	}

	// ---------------------------------------------------------------------------------------
	// query helpers
	// ---------------------------------------------------------------------------------------

	/**
	 * Rows whose columns equal the values, given as column, value pairs.
	 */
	static <T> List<T> queryFor(DbType type, Class<T> clazz, Object... columnsAndValues) {
		try {
			Dao<T, Object> dao = getDao(type, clazz);
			QueryBuilder<T, Object> queryBuilder = dao.queryBuilder();
			// With no pairs there is no where clause, so every row of the table comes back.
			if (columnsAndValues.length > 0) {
				Where<T, Object> where = queryBuilder.where();
				// Example: ("asset_state_id", 7, "level", 3) gives asset_state_id = ? AND level =
				// ?. An odd number of arguments throws ArrayIndexOutOfBoundsException, and a
				// column that is not a String throws ClassCastException.
				for (int i = 0; i < columnsAndValues.length; i += 2) {
					// AND goes before every pair except the first.
					if (i > 0) {
						where.and();
					}
					where.eq((String) columnsAndValues[i], new SelectArg(columnsAndValues[i + 1]));
				}
			}
			return queryBuilder.query();
		} catch (SQLException e) {
			// A caller cannot tell a failed query from one with no rows; both give an empty list.
			e.printStackTrace();
			return new ArrayList<T>();
		}
	}

	static <T> List<T> queryFor(Class<T> clazz, Object... columnsAndValues) {
		return queryFor(DbType.GAME_DB, clazz, columnsAndValues);
	}

	static <T> T first(List<T> rows) {
		// Takes the first row in the order the query returned, or null when there are none.
		return rows.isEmpty() ? null : rows.get(0);
	}

	static <T> List<T> all(Class<T> clazz) {
		return queryFor(DbType.GAME_DB, clazz);
	}

	/**
	 * Callers add ordering and conditions themselves and then run the builder through query.
	 */
	static <T> QueryBuilder<T, Object> builder(Class<T> clazz) {
		Dao<T, Object> dao = getDao(DbType.GAME_DB, clazz);
		return dao.queryBuilder();
	}

	static <T> List<T> query(QueryBuilder<T, Object> queryBuilder) {
		try {
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<T>();
		}
	}

	static int intParameter(String key, int defaultValue) {
		GameParameter param = getGameParameter(key);
		try {
			// The value is trimmed before parsing, so " 30 " gives 30. A missing row or a value
			// that is not a number, such as "abc", gives the default.
			return param == null ? defaultValue : Integer.parseInt(param.value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	static String stringParameter(String key, String defaultValue) {
		GameParameter param = getGameParameter(key);
		// An empty stored value is returned as it is; only a missing row or a null value gives the
		// default.
		return param == null || param.value == null ? defaultValue : param.value;
	}

	static List<Integer> intListParameter(String key) {
		List<Integer> values = new ArrayList<Integer>();
		// Splits on commas and skips blank pieces, so "5, ,10" gives [5, 10]. A piece that is not
		// a number throws NumberFormatException, which is not caught here.
		for (String value : stringParameter(key, "").split(",")) {
			if (value.trim().length() > 0) {
				values.add(Integer.parseInt(value.trim()));
			}
		}
		return values;
	}

	/**
	 * Same splitting as intListParameter, but keeps the trimmed strings. A missing parameter gives
	 * an empty list.
	 */
	static List<String> stringListParameter(String key) {
		List<String> values = new ArrayList<String>();
		for (String value : stringParameter(key, "").split(",")) {
			if (value.trim().length() > 0) {
				values.add(value.trim());
			}
		}
		return values;
	}

	// ---------------------------------------------------------------------------------------
	// daos
	// ---------------------------------------------------------------------------------------

	public static Dao<Activity, String> getActivityDao() {
		return getDao(DbType.GAME_DB, Activity.class);
	}

	public static Dao<AssetCategory, String> getAssetCategoriesDao() {
		return getDao(DbType.GAME_DB, AssetCategory.class);
	}

	public static Dao<AssetProperty, Integer> getAssetPropertyDao() {
		return getDao(DbType.GAME_DB, AssetProperty.class);
	}

	@SuppressWarnings("rawtypes")
	public static Dao getAssetInspectTaskDao() {
		return getDao(DbType.GAME_DB, AssetInspectTask.class);
	}

	@SuppressWarnings("rawtypes")
	public static Dao getGrottoLevelDao() {
		return getDao(DbType.GAME_DB, GrottoLevel.class);
	}

	public static Dao<Pattern, String> getPatternDao() {
		return getDao(DbType.GAME_DB, Pattern.class);
	}

	public static Dao<StreakReward, String> getStreakRewardDao() {
		return getDao(DbType.GAME_DB, StreakReward.class);
	}

	public static Dao<MoreGame, Integer> getMoreGameDao() {
		return getDao(DbType.GAME_DB, MoreGame.class);
	}

	public static Dao<Plan, Integer> getPlanDao() {
		return getDao(DbType.GAME_DB, Plan.class);
	}

	public static Dao<PlanItem, Integer> getPlanItemDao() {
		return getDao(DbType.GAME_DB, PlanItem.class);
	}

	public static Dao<PendingDownload, Integer> getPendingDownloadDao() {
		// Reads from the user tables, not the game database.
		return getDao(DbType.USER_TABLES_DB, PendingDownload.class);
	}

	public static Dao<PlanPurchaseTransaction, String> getPlanPurchaseTransacionDao() {
		return getDao(DbType.USER_TABLES_DB, PlanPurchaseTransaction.class);
	}

	// ---------------------------------------------------------------------------------------
	// assets
	// ---------------------------------------------------------------------------------------

	public static synchronized Asset getAsset(String assetId) {
		// A null id returns null before any query or cache access.
		if (assetId == null) {
			return null;
		}
		// containsKey followed by get. A row that is not found is not stored, so the method
		// returns null without caching anything.
		if (!assetCache.containsKey(assetId)) {
			Asset asset = getInstance(Asset.class, assetId);
			if (asset == null) {
				return null;
			}
			assetCache.put(assetId, asset);
		}
		return assetCache.get(assetId);
	}

	public static Asset getAsset(DbType type, String assetId) {
		// Only the game database goes through the cache. Other databases are read directly on
		// every call.
		return type == DbType.GAME_DB ? getAsset(assetId) : getInstance(type, Asset.class, assetId);
	}

	public static AssetCategory getAssetCategory(String categoryId) {
		return getAssetCategory(DbType.GAME_DB, categoryId);
	}

	public static AssetCategory getAssetCategory(DbType type, String categoryId) {
		return categoryId == null ? null : getInstance(type, AssetCategory.class, categoryId);
	}

	/**
	 * The asset's states in state_order.
	 */
	public static synchronized List<AssetState> getAssetStates(Asset asset) {
		// The same list instance is handed to every caller of this asset until clearCaches.
		List<AssetState> states = assetStateCache.get(asset.id);
		if (states == null) {
			QueryBuilder<AssetState, Object> queryBuilder = builder(AssetState.class);
			try {
				// state_order ascending, filtered by the asset's id.
				queryBuilder.orderBy("state_order", true).where().eq("asset_id", new SelectArg(asset.id));
			} catch (SQLException e) {
				e.printStackTrace();
			}
			states = query(queryBuilder);
			assetStateCache.put(asset.id, states);
		}
		return states;
	}

	public static AssetState getAssetState(String assetStateId) {
		return getInstance(AssetState.class, assetStateId);
	}

	/**
	 * The asset's state with the name; "first" and "last" name its first and last state.
	 */
	public static AssetState getAssetStateFromName(String assetId, String stateName) {
		// Goes through the cached asset, so an unknown asset id gives null before any name is
		// matched.
		Asset asset = getAsset(assetId);
		if (asset == null) {
			return null;
		}
		if ("first".equals(stateName)) {
			return asset.getFirstState();
		} else if ("last".equals(stateName)) {
			return asset.getLastState();
		}
		return getAssetStateFromState(asset, stateName);
	}

	public static AssetState getAssetStateFromState(Asset asset, String stateName) {
		// Names are compared ignoring case, and the first match in the order getStates gives wins.
		// A null state name never matches.
		for (AssetState state : asset.getStates()) {
			if (state.name != null && state.name.equalsIgnoreCase(stateName)) {
				return state;
			}
		}
		return null;
	}

	public static List<AssetStateCost> getAssetStateCostFC(AssetState state, int level) {
		return queryFor(AssetStateCost.class, "asset_state_id", state.id, "level", level);
	}

	public static List<AssetStateReward> getAssetStateRewards(AssetState state, int level) {
		return queryFor(AssetStateReward.class, "asset_state_id", state.id, "level", level);
	}

	public static List<AssetStateCollectable> getAssetStateCollectables(AssetState state, int level) {
		return queryFor(AssetStateCollectable.class, "asset_state_id", state.id, "level", level);
	}

	public static List<AssetStateRewardCollectable> getAssetStateRewardCollectables(AssetState state, int level) {
		return queryFor(AssetStateRewardCollectable.class, "asset_state_id", state.id, "level", level);
	}

	/**
	 * Market (or, with alternate, axe-sale) prices of the asset.
	 */
	public static List<AssetCost> getAssetCosts(Asset asset, boolean alternate) {
		// alternate is compared as a column value, so each flag selects its own set of cost rows.
		return queryFor(AssetCost.class, "asset_id", asset.id, "alternate", alternate);
	}

	/**
	 * Assets of the category in display order.
	 */
	public static List<Asset> getAllAssetsForCategory(String categoryId) {
		QueryBuilder<Asset, Object> queryBuilder = builder(Asset.class);
		try {
			// display_order sorts first, and min_level breaks ties.
			queryBuilder.orderBy("display_order", true).orderBy("min_level", true).where().eq("asset_category_id", new SelectArg(categoryId));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	/**
	 * Assets of the category ordered by level, leaving out those that are not shown in the shop.
	 */
	public static List<Asset> getAllAssetsOrderedForCategoryWithException(String categoryId) {
		List<Asset> assets = new ArrayList<Asset>();
		// The range 0 to Integer.MAX_VALUE takes in every level, so only the shop flag filters.
		for (Asset asset : getCategoryAssets(categoryId, 0, Integer.MAX_VALUE)) {
			if (asset.showInShopFlag) {
				assets.add(asset);
			}
		}
		return assets;
	}

	/**
	 * Assets of the category unlocked between the two levels, by level.
	 */
	public static List<Asset> getCategoryAssets(String categoryId, int startLevel, int endLevel) {
		QueryBuilder<Asset, Object> queryBuilder = builder(Asset.class);
		try {
			// BETWEEN includes both ends: levels 5 to 10 return assets with min_level 5 and 10 as
			// well.
			queryBuilder.orderBy("min_level", true).where().eq("asset_category_id", new SelectArg(categoryId)).and()
					.between("min_level", new SelectArg(startLevel), new SelectArg(endLevel));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static List<Asset> getAssetsAboveLevel(int level) {
		QueryBuilder<Asset, Object> queryBuilder = builder(Asset.class);
		try {
			// Inclusive: an asset with min_level equal to level is included.
			queryBuilder.where().ge("min_level", new SelectArg(level));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	/**
	 * Assets on sale (a discount set) that a player of the level can see.
	 */
	public static List<Asset> getAllSaleAssets(int maxLevel) {
		QueryBuilder<Asset, Object> queryBuilder = builder(Asset.class);
		try {
			// Both limits apply: sale_discount must be above 0, and min_level must be at most
			// maxLevel.
			queryBuilder.orderBy("min_level", true).where().gt("sale_discount", new SelectArg(0)).and().le("min_level", new SelectArg(maxLevel));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	/**
	 * Decorations a neighbour can gift: the assets of the neighbor_gifts category.
	 */
	public static List<Asset> getNeighborGiftAssets() {
		// Falls back to the category "neighborgifts" when the parameter is absent.
		return getAllAssetsForCategory(stringParameter("neighbor_gift_category", "neighborgifts"));
	}

	/**
	 * Each asset's weight of being generated next, from its generation_probability property.
	 */
	public static List<Float> getAssetGenerationProbability(List<Asset> assets) {
		List<Float> probabilities = new ArrayList<Float>();
		for (Asset asset : assets) {
			// Runs one query per asset. An asset without the property gets weight 0, and a value
			// that is not a float throws NumberFormatException.
			List<AssetProperty> properties = queryFor(AssetProperty.class, "asset_id", asset.id, "name", "generation_probability");
			probabilities.add(properties.isEmpty() ? 0f : Float.parseFloat(properties.get(0).value));
		}
		return probabilities;
	}

	public static long getAutoGenIntervalInMillis() {
		// The parameter is in seconds, so the default 600 gives 600000 ms.
		return intParameter("auto_gen_interval", 600) * 1000L;
	}

	public static float getAutoGenActorMaxRatio() {
		// parseFloat is not guarded here, unlike intParameter, so a value that is not a number
		// throws.
		return Float.parseFloat(stringParameter("auto_gen_actor_max_ratio", "0.1"));
	}

	public static int getAutoGenActorMaxCount() {
		return intParameter("auto_gen_actor_max_count", 20);
	}

	public static int getAutoGenBatchSize() {
		return intParameter("auto_gen_batch_size", 3);
	}

	/**
	 * True when the asset's harvest gives the collectable.
	 */
	public static boolean isCollectableProducedFromAsset(String assetId, String collectableId) {
		Asset asset = getAsset(assetId);
		if (asset == null) {
			return false;
		}
		// Runs one query per state and stops at the first state whose rewards include the
		// collectable.
		for (AssetState state : asset.getStates()) {
			if (!queryFor(AssetStateRewardCollectable.class, "asset_state_id", state.id, "collectable_id", collectableId).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the location supports the category and the category has assets.
	 */
	public static boolean isSupporedByLocation(AssetCategory category, GameLocation location) {
		// The category's assets are queried only when the location supports the category.
		return location.isSupported(category) && !getAllAssetsForCategory(category.id).isEmpty();
	}

	// ---------------------------------------------------------------------------------------
	// helpers, citizens, collectables, resources, items
	// ---------------------------------------------------------------------------------------

	public static Helper getHelper(String helperId) {
		return getInstance(Helper.class, helperId);
	}

	public static Helper getHelper(DbType type, String helperId) {
		return getInstance(type, Helper.class, helperId);
	}

	public static List<SinkActivityTask> getSinkActivityTasks(Asset asset) {
		return queryFor(SinkActivityTask.class, "asset_id", asset.id);
	}

	public static List<ChallengeTask> getChallengeTasks(ChallengeTask.ChallengeType type) {
		// Matches the type through its getName value.
		return queryFor(ChallengeTask.class, "challenge_type", type.getName());
	}

	public static List<Helper> getHelpersAboveLevel(int level) {
		QueryBuilder<Helper, Object> queryBuilder = builder(Helper.class);
		try {
			queryBuilder.where().ge("min_level", new SelectArg(level));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static Citizen getCitizen(String citizenId) {
		return getInstance(Citizen.class, citizenId);
	}

	public static Citizen getCitizen(DbType type, String citizenId) {
		return getInstance(type, Citizen.class, citizenId);
	}

	/**
	 * Citizens produced by any of the assets.
	 */
	public static Set<Citizen> getCitizensForAssets(List<Asset> assets) {
		// LinkedHashSet keeps the order in which citizens are first seen and drops those the set
		// treats as equal, so a citizen made by two of the assets appears once.
		Set<Citizen> citizens = new LinkedHashSet<Citizen>();
		for (Asset asset : assets) {
			citizens.addAll(queryFor(Citizen.class, "producer_asset_id", asset.id));
		}
		return citizens;
	}

	public static synchronized Collectable getCollectableById(String collectableId) {
		if (collectableId == null) {
			return null;
		}
		// Same caching as getAsset: rows that are not found are not stored.
		if (!collectableCache.containsKey(collectableId)) {
			Collectable collectable = getInstance(Collectable.class, collectableId);
			if (collectable == null) {
				return null;
			}
			collectableCache.put(collectableId, collectable);
		}
		return collectableCache.get(collectableId);
	}

	public static Collectable getCollectableById(DbType type, String collectableId) {
		return type == DbType.GAME_DB ? getCollectableById(collectableId) : getInstance(type, Collectable.class, collectableId);
	}

	/**
	 * The resource row; the id is matched as stored (lower case).
	 */
	public static synchronized DbResource getDbResource(String resourceId) {
		if (resourceId == null) {
			return null;
		}
		// Both the cache key and the lookup use the lower-cased id, so "Wood" and "wood" share one
		// entry.
		String id = Utility.toLowerCase(resourceId);
		if (!resourceCache.containsKey(id)) {
			DbResource resource = getInstance(DbResource.class, id);
			if (resource == null) {
				return null;
			}
			resourceCache.put(id, resource);
		}
		return resourceCache.get(id);
	}

	/**
	 * A resource or a collectable of the id.
	 */
	public static IGameItem getIGameItem(String itemId) {
		// Ids that DbResource knows are looked up as resources. Everything else, including null,
		// goes to the collectable lookup.
		if (itemId != null && DbResource.contains(itemId)) {
			return getDbResource(itemId);
		}
		return getCollectableById(itemId);
	}

	public static List<ItemCost> getCostForItem(String itemId) {
		return queryFor(ItemCost.class, "itemid", itemId);
	}

	public static List<ItemReward> getItemRewards(String itemId) {
		return queryFor(ItemReward.class, "itemid", itemId);
	}

	public static Activity getActivity(String activityId) {
		return getInstance(Activity.class, activityId);
	}

	public static List<SpriteAnimation> getSpriteAnimations(SpriteAnimation.SpriteAnimationType type, String target) {
		// The animation type is stored lower-cased, so its name is lower-cased before matching.
		return queryFor(SpriteAnimation.class, SpriteAnimation.TYPE_COLUMN, Utility.toLowerCase(type.name()), SpriteAnimation.TARGET_COLUMN, target);
	}

	public static SpriteAnimation getSpriteAnimation(SpriteAnimation.SpriteAnimationType type, String target, String activity) {
		return first(queryFor(SpriteAnimation.class, SpriteAnimation.TYPE_COLUMN, Utility.toLowerCase(type.name()), SpriteAnimation.TARGET_COLUMN,
				target, SpriteAnimation.ACTIVITY_COLUMN, activity));
	}

	public static ContentBundle getContentBundle(String bundleId) {
		return bundleId == null ? null : getInstance(ContentBundle.class, bundleId);
	}

	public static List<ContentBundle> getContentBundles() {
		QueryBuilder<ContentBundle, Object> queryBuilder = builder(ContentBundle.class);
		queryBuilder.orderBy("start_time", true);
		return query(queryBuilder);
	}

	// ---------------------------------------------------------------------------------------
	// levels
	// ---------------------------------------------------------------------------------------

	/**
	 * The XP level numbered level.
	 */
	public static Level getLevel(int level) {
		return getLevelObject(level, DbResource.Resource.XP);
	}

	public static Level getLevelObject(int level, DbResource.Resource resource) {
		// The resource's name is lower-cased to match the stored id, e.g. XP becomes "xp". A
		// missing level gives null.
		return first(queryFor(Level.class, "level", level, "resource_id", Utility.toLowerCase(resource.name())));
	}

	/**
	 * Like getLevelObject, but a missing level means broken data and throws.
	 */
	public static Level getLevelObjectSanity(int level, DbResource.Resource resource) {
		Level levelObject = getLevelObject(level, resource);
		if (levelObject == null) {
			throw new IllegalStateException("No level " + level + " of " + resource + " in the game data");
		}
		return levelObject;
	}

	public static List<LevelReward> getLevelRewardFC(Level level) {
		return queryFor(LevelReward.class, "level_id", level.id);
	}

	public static List<LevelSpecialReward> getLevelSpecialRewardFC(Level level) {
		return queryFor(LevelSpecialReward.class, "level_id", level.id);
	}

	// ---------------------------------------------------------------------------------------
	// parameters and settings kept as parameters
	// ---------------------------------------------------------------------------------------

	public static synchronized GameParameter getGameParameter(String key) {
		if (key == null) {
			return null;
		}
		// Parameters that are not found are not cached, so each read of a missing key queries the
		// database and then uses the caller's default.
		if (!gameParameterCache.containsKey(key)) {
			GameParameter param = getInstance(GameParameter.class, key);
			if (param == null) {
				return null;
			}
			gameParameterCache.put(key, param);
		}
		return gameParameterCache.get(key);
	}

	public static List<GameParameter> getAllGameParameters() {
		return all(GameParameter.class);
	}

	/**
	 * Parameters whose key starts with the prefix.
	 */
	public static List<GameParameter> getGameParameterWithPattern(String prefix) {
		QueryBuilder<GameParameter, Object> queryBuilder = builder(GameParameter.class);
		try {
			// LIKE prefix%: a prefix that itself contains % or _ also acts as a wildcard.
			queryBuilder.where().like("game_parameter_id", new SelectArg(prefix + "%"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static int getRatePopupStartLevel() {
		return intParameter("rate_popup_start_level", 5);
	}

	public static int getRatePopupRecurringLevel() {
		return intParameter("rate_popup_recurring_level", 5);
	}

	public static String getRatePopupType() {
		return stringParameter("rate_popup_type", "default");
	}

	public static String getRatePopupAggressiveBooleans() {
		// The default "false" is returned as text, and the caller parses it.
		return stringParameter("rate_popup_aggressive_booleans", "false");
	}

	public static List<Integer> getRatePopupForceLevels() {
		// Empty when the parameter is absent or blank.
		return intListParameter("rate_popup_force_levels");
	}

	public static List<String> getRatePopupQuests() {
		return stringListParameter("rate_popup_quests");
	}

	public static String getRatePopupRewardString() {
		return stringParameter("rate_popup_reward", "");
	}

	public static int getInternalRatePopupThresoldRating() {
		return intParameter("internal_rate_popup_thresold_rating", 4);
	}

	public static int getGooglePlusPopupStartLevel() {
		return intParameter("google_plus_popup_start_level", 5);
	}

	public static int getGooglePlusPopupRecurringLevel() {
		return intParameter("google_plus_popup_recurring_level", 5);
	}

	public static List<String> getQuestIdForTapjoyWall() {
		return stringListParameter("tapjoy_wall_quests");
	}

	public static String getTapjoyLevelPpaMapString() {
		return stringParameter("tapjoy_level_ppa_map", "");
	}

	/**
	 * Limits of social gifts, kept as game parameters.
	 */
	public static class SocialHelper {
		public static int getGiftRequestExpiryTime() {
			return intParameter("gift_request_expiry_time", 86400);
		}

		public static int getGiftSendExpiryTime() {
			return intParameter("gift_send_expiry_time", 86400);
		}

		public static int getMaxAccepts() {
			return intParameter("max_gift_accepts", 50);
		}
	}

	public static MarketVersion getMarketVersion() {
		// Looks up the row whose id is Config.VERSION_STRING, or null when there is none.
		return getInstance(MarketVersion.class, Config.VERSION_STRING);
	}

	public static List<PopupDefinition> getPopupDefinitionByTitle(String title) {
		return queryFor(PopupDefinition.class, "title", title);
	}

	// ---------------------------------------------------------------------------------------
	// plans, features and sales
	// ---------------------------------------------------------------------------------------

	public static Plan getPlan(int planId) {
		return getInstance(Plan.class, planId);
	}

	public static List<Plan> getPlans() {
		return all(Plan.class);
	}

	public static List<Plan> getPlansWithName(String name) {
		return queryFor(Plan.class, "name", name);
	}

	public static List<Plan> getPlanByID(String name, DbType type) {
		// Same as getPlansWithName, but on the given database.
		return queryFor(type, Plan.class, "name", name);
	}

	public static Plan getPlansWithProductId(String productId) {
		// Only the first matching plan is returned; null when no plan has the product id.
		return first(queryFor(Plan.class, "product_identification_number", productId));
	}

	public static List<PlanItem> getPlanItemFC(Plan plan) {
		return queryFor(PlanItem.class, "plan_id", plan.id);
	}

	/**
	 * The cheapest plan of the name.
	 */
	public static Plan getMinimumBundle(String name) {
		QueryBuilder<Plan, Object> queryBuilder = builder(Plan.class);
		try {
			// Ascending cost puts the cheapest first. A name with no plans gives null.
			queryBuilder.orderBy("cost", true).where().eq("name", new SelectArg(name));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return first(query(queryBuilder));
	}

	/**
	 * Plans of the same name that cost more than the plan, cheapest first: the better deals.
	 */
	public static List<Plan> getDealsForResourcePlan(Plan plan) {
		QueryBuilder<Plan, Object> queryBuilder = builder(Plan.class);
		try {
			// The cost is read through the field mapped to the cost column, found by reflection.
			// An access failure is rethrown as IllegalStateException, while a query failure is
			// only printed.
			Object cost = columnField(Plan.class, "cost").get(plan);
			queryBuilder.orderBy("cost", true).where().eq("name", new SelectArg(plan.name)).and().gt("cost", new SelectArg(cost));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static synchronized List<FeaturesAndSale> getFeaturesAndSale() {
		// An empty cache triggers a reload, so an empty table is queried again on every call.
		if (featuresAndSales.isEmpty()) {
			featuresAndSales.addAll(applySegmentation("features_and_sales", all(FeaturesAndSale.class)));
		}
		return featuresAndSales;
	}

	/**
	 * The features and sales, highest priority first. Ended ones stay: SaleSystem turns on only
	 * the running ones, and an ended bundle sale still offers its plan's last chance.
	 */
	public static List<FeaturesAndSale> getValidFeaturesAndSale() {
		// Sorts a copy, so the cached list keeps its load order. b minus a gives descending
		// priority: with priorities 10 and 3, 3 - 10 = -7 puts 10 first.
		List<FeaturesAndSale> valid = new ArrayList<FeaturesAndSale>(getFeaturesAndSale());
		Collections.sort(valid, new java.util.Comparator<FeaturesAndSale>() {
			@Override
			public int compare(FeaturesAndSale a, FeaturesAndSale b) {
				return b.priority - a.priority;
			}
		});
		return valid;
	}

	public static synchronized List<FeatureReward> getFeaturedRewards(String featureType) {
		// containsKey means an empty result is cached too, until clearCaches.
		if (!featureRewardListMap.containsKey(featureType)) {
			featureRewardListMap.put(featureType, applySegmentation("feature_rewards", queryFor(FeatureReward.class, "feature_type", featureType)));
		}
		return featureRewardListMap.get(featureType);
	}

	public static List<FeatureReward> getFeaturedRewardsByPrefix(String prefix) {
		QueryBuilder<FeatureReward, Object> queryBuilder = builder(FeatureReward.class);
		try {
			queryBuilder.where().like("feature_type", new SelectArg(prefix + "%"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Segmented like getFeaturedRewards, but not cached.
		return applySegmentation("feature_rewards", query(queryBuilder));
	}

	public static List<FeatureMetaData> getFeatureMetaData(String featureType, int featureIdentifier) {
		return queryFor(FeatureMetaData.class, "feature_type", featureType, "feature_identifier", featureIdentifier);
	}

	public static FeatureMetaData getFeatureMetaDataWithFeatureSubtype(String featureType, int featureIdentifier, String featureSubType) {
		return first(queryFor(FeatureMetaData.class, "feature_type", featureType, "feature_identifier", featureIdentifier, "feature_sub_type",
				featureSubType));
	}

	/**
	 * Applies the player's segmentation actions on the table to the rows: an action names a row
	 * (its id) and a column, and sets the column to its value or multiplies it by its factor.
	 */
	static synchronized <T> List<T> applySegmentation(String table, List<T> rows) {
		// The actions are cached per table in decisionMapForTable.
		List<SegmentationAction> actions = decisionMapForTable.get(table);
		if (actions == null) {
			actions = new ArrayList<SegmentationAction>();
			// With no segment actions on the player, an empty list is cached for the table, and
			// the rows come back unchanged.
			if (User.userSegmentAction != null) {
				for (Integer actionId : User.userSegmentAction) {
					SegmentationAction action = getInstance(SegmentationAction.class, actionId);
					// Keeps only active actions (isActive 1) whose table name equals the table.
					if (action != null && action.isActive == 1 && table.equals(action.stableName)) {
						actions.add(action);
					}
				}
			}
			decisionMapForTable.put(table, actions);
		}
		// Actions apply in the player's order. A later action on the same column works on the
		// already changed value: factors 2 then 1.5 multiply by 3.
		for (SegmentationAction action : actions) {
			for (T row : rows) {
				try {
					// The row's id field is compared as a string, so an int id 12 matches the
					// action row "12".
					Field idField = columnField(row.getClass(), null);
					if (idField != null && String.valueOf(idField.get(row)).equals(action.row)) {
						Field field = columnField(row.getClass(), action.column);
						if (field != null) {
							// Changes the rows in place. The list returned is the same list that
							// was passed in.
							field.set(row, segmentValue(field, field.get(row), action));
						}
					}
				} catch (IllegalAccessException e) {
					// An access failure is printed, and the loop goes on with the other rows.
					e.printStackTrace();
				}
			}
		}
		return rows;
	}

	/**
	 * The field of the column, or the id field when column is null.
	 */
	static Field columnField(Class<?> clazz, String column) {
		// getDeclaredFields sees only fields declared on the class itself, not inherited ones. The
		// first field that matches wins, and null means no match.
		for (Field field : clazz.getDeclaredFields()) {
			DatabaseField databaseField = field.getAnnotation(DatabaseField.class);
			if (databaseField != null) {
				// An annotation without a columnName uses the field's own name as the column.
				String name = databaseField.columnName().length() > 0 ? databaseField.columnName() : field.getName();
				if (column == null ? databaseField.id() : name.equals(column)) {
					// Lets private mapped fields be read and written.
					field.setAccessible(true);
					return field;
				}
			}
		}
		return null;
	}

	static Object segmentValue(Field field, Object current, SegmentationAction action) {
		Class<?> type = field.getType();
		// An empty or null value means the action multiplies by its factor; any other value
		// replaces the field.
		boolean multiply = action.value == null || action.value.length() == 0;
		if (type == int.class || type == Integer.class) {
			// The product is cast back to int, which truncates: 7 with factor 1.5 gives 10.
			return multiply ? (int) (((Number) current).intValue() * action.multiplicationFactor) : Integer.parseInt(action.value);
		} else if (type == float.class || type == Float.class) {
			return multiply ? ((Number) current).floatValue() * action.multiplicationFactor : Float.parseFloat(action.value);
		} else if (type == double.class || type == Double.class) {
			return multiply ? ((Number) current).doubleValue() * action.multiplicationFactor : Double.parseDouble(action.value);
		} else if (type == long.class || type == Long.class) {
			return multiply ? (long) (((Number) current).longValue() * action.multiplicationFactor) : Long.parseLong(action.value);
		}
		// For other field types a multiply action leaves the value unchanged, and a value action
		// sets the text as it is.
		return multiply ? current : action.value;
	}

	// ---------------------------------------------------------------------------------------
	// quests and challenges
	// ---------------------------------------------------------------------------------------

	/**
	 * The quest of the id; the same object every time, as it carries the player's progress.
	 */
	public static synchronized Quest getQuest(String questId) {
		if (questId == null) {
			return null;
		}
		// Unlike the static caches this one survives clearCaches, so progress kept on a Quest
		// stays with it.
		if (!questCache.containsKey(questId)) {
			Quest quest = getInstance(Quest.class, questId);
			if (quest == null) {
				return null;
			}
			questCache.put(questId, quest);
		}
		return questCache.get(questId);
	}

	public static List<QuestTask> getQuestTaskFC(Quest quest) {
		QueryBuilder<QuestTask, Object> queryBuilder = builder(QuestTask.class);
		try {
			// Sorted by quest_task_id ascending, which compares the ids as strings.
			queryBuilder.orderBy("quest_task_id", true).where().eq("quest_id", new SelectArg(quest.id));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static List<QuestReward> getQuestRewardFC(Quest quest) {
		return queryFor(QuestReward.class, "quest_id", quest.id);
	}

	/**
	 * Quests that wait for the quest to be completed.
	 */
	public static List<Quest> getDependentQuests(Quest quest) {
		List<Quest> quests = new ArrayList<Quest>();
		// Each row is swapped for its cached instance through getQuest, so callers get the Quest
		// object that carries progress.
		for (Quest row : queryFor(Quest.class, "depends_on_quest", quest.id)) {
			quests.add(getQuest(row.id));
		}
		return quests;
	}

	public static List<Quest> getAllQuests() {
		List<Quest> quests = new ArrayList<Quest>();
		for (Quest row : all(Quest.class)) {
			// Same swap as getDependentQuests, for every quest.
			quests.add(getQuest(row.id));
		}
		return quests;
	}

	public static synchronized Challenge getChallengeById(String challengeId) {
		if (challengeId == null) {
			return null;
		}
		if (!challengeCache.containsKey(challengeId)) {
			Challenge challenge = getInstance(Challenge.class, challengeId);
			if (challenge == null) {
				return null;
			}
			challengeCache.put(challengeId, challenge);
		}
		return challengeCache.get(challengeId);
	}

	public static List<Challenge> getChallengesBySeasonId(String seasonId) {
		List<Challenge> challenges = new ArrayList<Challenge>();
		for (Challenge row : queryFor(Challenge.class, "season", seasonId)) {
			// Swapped for the cached instance through getChallengeById, as for quests.
			challenges.add(getChallengeById(row.id));
		}
		return challenges;
	}

	public static List<Challenge> getAllChallenges() {
		List<Challenge> challenges = new ArrayList<Challenge>();
		for (Challenge row : all(Challenge.class)) {
			challenges.add(getChallengeById(row.id));
		}
		return challenges;
	}

	/**
	 * The challenge's reward bands, best rank first.
	 */
	public static List<ChallengeReward> getChallengeRewards(String challengeId) {
		QueryBuilder<ChallengeReward, Object> queryBuilder = builder(ChallengeReward.class);
		try {
			// start_rank ascending, so the band for rank 1 comes first.
			queryBuilder.orderBy("start_rank", true).where().eq("challengeid", new SelectArg(challengeId));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static ChallengeReward getChallegneRewardForRank(String challengeId, int rank) {
		for (ChallengeReward reward : getChallengeRewards(challengeId)) {
			// Both ends are inclusive: a band from 1 to 10 matches rank 10. The first band in
			// start_rank order wins, and no band gives null.
			if (reward.startRank <= rank && rank <= reward.endRank) {
				return reward;
			}
		}
		return null;
	}

	/**
	 * The challenge's rewards for the rank whose reward name starts with the prefix; with
	 * activeOnly 1 only those whose time has not run out.
	 */
	public static List<ChallengeReward> getChallegneRewardStartWith(String challengeId, int rank, String prefix, int activeOnly) {
		List<ChallengeReward> rewards = new ArrayList<ChallengeReward>();
		// Uses the server's clock for the end-time check.
		long now = Utility.getCurrentEpochTimeOnServer();
		for (ChallengeReward reward : getChallengeRewards(challengeId)) {
			if (reward.startRank <= rank && rank <= reward.endRank && reward.reward != null && reward.reward.startsWith(prefix)
					&& (activeOnly != 1 || reward.getEndTime() > now)) {
				rewards.add(reward);
			}
		}
		return rewards;
	}

	public static ChallengeGrotto getChallengeGrotto(String challengeId) {
		return getInstance(ChallengeGrotto.class, challengeId);
	}

	public static Grotto getGrotto(Integer grottoId) {
		return getInstance(Grotto.class, grottoId);
	}

	public static List<Grotto> getGrottoInRange(int startGrottoId, int endGrottoId) {
		QueryBuilder<Grotto, Object> queryBuilder = builder(Grotto.class);
		try {
			queryBuilder.orderBy("grotto_id", true).where().between("grotto_id", new SelectArg(startGrottoId), new SelectArg(endGrottoId));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static List<Grotto> getGrottoForChallenge(String challengeId) {
		ChallengeGrotto challenge = getChallengeGrotto(challengeId);
		// A missing ChallengeGrotto row gives an empty list. Otherwise the grotto id range is
		// inclusive at both ends.
		return challenge == null ? new ArrayList<Grotto>() : getGrottoInRange(challenge.startGrottoid, challenge.endGrottoid);
	}

	public static List<GrottoLevel> getGrottoLevelFC(Grotto grotto) {
		QueryBuilder<GrottoLevel, Object> queryBuilder = builder(GrottoLevel.class);
		try {
			// Levels in ascending order.
			queryBuilder.orderBy("level", true).where().eq("grotto_id", new SelectArg(grotto.id));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static List<SlotPayout> getSlotPayoutsForMachine(int slotMachineId) {
		return queryFor(SlotPayout.class, "slot_machine_id", slotMachineId);
	}

	public static Kraken getKrakenById(String krakenId) {
		return getInstance(Kraken.class, krakenId);
	}

	// ---------------------------------------------------------------------------------------
	// player rating
	// ---------------------------------------------------------------------------------------

	public static List<Season> getAllSeasons() {
		return all(Season.class);
	}

	public static Season getSeasonById(String seasonId) {
		return getInstance(Season.class, seasonId);
	}

	public static UserRatingTier getUserRatingTier(String tierId) {
		return getInstance(UserRatingTier.class, tierId);
	}

	public static List<UserRatingTier> getUserRatingTiersBySeason(String seasonId) {
		QueryBuilder<UserRatingTier, Object> queryBuilder = builder(UserRatingTier.class);
		try {
			queryBuilder.orderBy("start_rank", true).where().eq("season", new SelectArg(seasonId));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static UserRatingTier getUserRatingTierForRank(String seasonId, long rank) {
		for (UserRatingTier tier : getUserRatingTiersBySeason(seasonId)) {
			// Inclusive at both ends; the first tier in start_rank order wins.
			if (tier.startRank <= rank && rank <= tier.endRank) {
				return tier;
			}
		}
		return null;
	}

	public static String getTierNameBasedOnRankAndSeason(String seasonId, long rank) {
		UserRatingTier tier = getUserRatingTierForRank(seasonId, rank);
		// Gives an empty string when no tier covers the rank.
		return tier == null ? "" : tier.tierName;
	}

	public static List<UserRatingTierReward> getUserRatingTierRewards(String tierId) {
		return queryFor(UserRatingTierReward.class, "tierid", tierId);
	}

	// ---------------------------------------------------------------------------------------
	// trail sweeper
	// ---------------------------------------------------------------------------------------

	public static List<TrailSweeperMap> getTrailSweeperMaps() {
		QueryBuilder<TrailSweeperMap, Object> queryBuilder = builder(TrailSweeperMap.class);
		queryBuilder.orderBy("display_order", true);
		return query(queryBuilder);
	}

	public static List<TrailSweeperMapGroup> getTrailSweeperMapGroups() {
		QueryBuilder<TrailSweeperMapGroup, Object> queryBuilder = builder(TrailSweeperMapGroup.class);
		queryBuilder.orderBy("display_order", true);
		return query(queryBuilder);
	}

	/**
	 * Maps that need the map finished first, as TrailSweeper holds them with their state.
	 */
	public static List<TrailSweeperMap> getDependentTrailSweeperMaps(String mapId) {
		List<TrailSweeperMap> maps = new ArrayList<TrailSweeperMap>();
		// Each map is taken from the TrailSweeper instance, so the caller gets that instance's map
		// object rather than the fresh row.
		for (TrailSweeperMap map : queryFor(TrailSweeperMap.class, "prerequisit_map", mapId)) {
			maps.add(TrailSweeper.getInstance().getTrailSweeperMap(map.getMapId()));
		}
		return maps;
	}

	public static TrailSweeperNode getTrailSweeperNode(String nodeId) {
		return getInstance(TrailSweeperNode.class, nodeId);
	}

	public static TrailSweeperObstacle getTrailSweeeperObstacle(String obstacleId) {
		return getInstance(TrailSweeperObstacle.class, obstacleId);
	}

	// ---------------------------------------------------------------------------------------
	// notifications
	// ---------------------------------------------------------------------------------------

	public static AssetActivityNotification getAssetActivityNotification(String assetId, String activityId) {
		return first(queryFor(AssetActivityNotification.class, "asset_id", assetId, "activity_id", activityId));
	}

	public static AssetStateNotification getAssetStateNotification(String assetStateId) {
		return first(queryFor(AssetStateNotification.class, "asset_state_id", assetStateId));
	}

	public static CategoryActivityNotification getCategoryActivityNotification(String categoryId, String activityId) {
		return first(queryFor(CategoryActivityNotification.class, "asset_category_id", categoryId, "activity_id", activityId));
	}

	public static CategoryStateNotification getCategoryStateNotification(String categoryId, String stateName) {
		return first(queryFor(CategoryStateNotification.class, "asset_category_id", categoryId, "state_name", stateName));
	}

	/**
	 * A reminder other than the previous one, drawn at random; the previous one when it is the
	 * only one.
	 */
	public static GameReminderNotification getRandomGameReminderNotification(int previousId) {
		List<GameReminderNotification> reminders = all(GameReminderNotification.class);
		List<GameReminderNotification> others = new ArrayList<GameReminderNotification>();
		for (GameReminderNotification reminder : reminders) {
			// previousId is compared as text, so 7 matches the id "7".
			if (!String.valueOf(previousId).equals(reminder.id)) {
				others.add(reminder);
			}
		}
		// When every reminder is the previous one, the pool falls back to all reminders. With no
		// reminders at all the result is null.
		List<GameReminderNotification> pool = others.isEmpty() ? reminders : others;
		// Each reminder in the pool is equally likely.
		return pool.isEmpty() ? null : pool.get(random.nextInt(pool.size()));
	}

	// ---------------------------------------------------------------------------------------
	// downloads
	// ---------------------------------------------------------------------------------------

	/**
	 * Queued downloads not updated since the time, up to the level, lowest level first.
	 */
	public static List<PendingDownload> getAllPendingDownloads(long updatedBefore, long limit, int maxLevel) {
		Dao<PendingDownload, Object> dao = getDao(DbType.USER_TABLES_DB, PendingDownload.class);
		QueryBuilder<PendingDownload, Object> queryBuilder = dao.queryBuilder();
		try {
			// Both bounds are inclusive. Rows come lowest min level first, at most limit of them.
			queryBuilder.orderBy("minLevel", true).limit(limit).where().le("updateTime", new SelectArg(updatedBefore)).and()
					.le("minLevel", new SelectArg(maxLevel));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static void removePendingDownloads(List<Integer> ids) {
		try {
			// Deletes by id in one call; a failure is printed and nothing is returned.
			getPendingDownloadDao().deleteIds(ids);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads of the game database that the market versions above fromVersion, up to
	 * toVersion, brought.
	 */
	public static List<Download> getDownloadList(long fromVersion, long toVersion) {
		QueryBuilder<Download, Object> queryBuilder = builder(Download.class);
		try {
			// The window excludes fromVersion and includes toVersion: from 3 to 5 gives versions 4
			// and 5, ordered by downloadid.
			queryBuilder.orderBy("downloadid", true).where().gt("version", new SelectArg(fromVersion)).and()
					.le("version", new SelectArg(toVersion));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static List<MiscDownload> getMiscDownload() {
		return all(MiscDownload.class);
	}


	// ---------------------------------------------------------------------------------------
	// everything else
	// ---------------------------------------------------------------------------------------

	public static List<Achievement> getAllAchievements() {
		return all(Achievement.class);
	}

	public static List<ProfilePic> getProfilePics() {
		return all(ProfilePic.class);
	}

	public static ProfilePic getProfilePic(String profilePicId) {
		return getInstance(ProfilePic.class, profilePicId);
	}

	public static List<MoreGame> getMoreGames() {
		QueryBuilder<MoreGame, Object> queryBuilder = builder(MoreGame.class);
		queryBuilder.orderBy("display_order", true);
		return query(queryBuilder);
	}

	/**
	 * Translations of the identifiers starting with the English prefix, in the locale column.
	 */
	public static List<IntlTranslation> getTranslations(String enPrefix, String localeColumn) {
		QueryBuilder<IntlTranslation, Object> queryBuilder = builder(IntlTranslation.class);
		try {
			// Keeps only rows that have text in the locale column.
			queryBuilder.where().eq("en_prefix", new SelectArg(enPrefix)).and().isNotNull(localeColumn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query(queryBuilder);
	}

	public static IntlTranslation getTranslationID(String identifier, String localeColumn) {
		QueryBuilder<IntlTranslation, Object> queryBuilder = builder(IntlTranslation.class);
		try {
			queryBuilder.where().eq("identifier", new SelectArg(identifier)).and().isNotNull(localeColumn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns only the first match, or null when the identifier has no text in that locale.
		return first(query(queryBuilder));
	}
}
