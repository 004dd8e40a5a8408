package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row of the "assets" table: anything the player can place on the map. Its states (build, harvest,
 * upgrade, ...) are rows of asset_states in state_order; its market prices are rows of asset_costs.
 * Equality and hashing use id only.
 */
@DatabaseTable(tableName = "assets")
public class Asset extends BaseDaoEnabled<Asset, String> {
	public static final String ASSET_ID_COLUMN = "asset_id";

	@DatabaseField(columnName = "asset_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "asset_category_id", foreign = true)
	public AssetCategory assetCategory;

	@DatabaseField(columnName = "asset_sub_category_id")
	public String assetSubCategoryId;

	@DatabaseField(columnName = "min_level")
	public int minLevel;

	@DatabaseField(columnName = "num_tiles_x")
	public int numTilesX = 1;

	@DatabaseField(columnName = "num_tiles_y")
	public int numTilesY = 1;

	@DatabaseField(columnName = "display_order")
	public int displayOrder;

	@DatabaseField(columnName = "tile_type")
	private String tileType;

	@DatabaseField
	public String bundleid;

	@DatabaseField
	public String imageZipMd5;

	@DatabaseField(columnName = "sale_discount")
	public int saleDiscount;

	@DatabaseField(columnName = "show_in_shop_flag")
	public boolean showInShopFlag = true;

	@DatabaseField(columnName = "featured_start_time")
	public long featuredStartTime;

	@DatabaseField(columnName = "featured_end_time")
	public long featuredEndTime;

	@DatabaseField
	private boolean stampable;

	@DatabaseField(columnName = "resale_value")
	private int resaleValue;

	@DatabaseField(columnName = "alternate_resale_value")
	private int alternateResaleValue;

	@DatabaseField(columnName = "resale_resource")
	private String resaleResource;

	@DatabaseField(columnName = "countable_house")
	private boolean countableHouse;

	@DatabaseField(columnName = "max_level")
	private int maxLevel = 1;

	/**
	 * Not a column: the shop's reward line, filled by updateRewardsTextForShop.
	 */
	public String rewardsText;

	private List<AssetState> states;
	/** Whether the asset placed in purchase mode is bought at its alternate price. */
	private static boolean alternatePurchase;
	private TextureAsset marketTextureAsset;

	public Asset() {
	}

	public AssetCategory getAssetCategory() {
		return getAssetCategory(GenericDbHelper.DbType.GAME_DB);
	}

	/**
	 * The foreign field holds only the id, so the category is read from the given database.
	 */
	public AssetCategory getAssetCategory(GenericDbHelper.DbType type) {
		if (assetCategory == null) {
			return null;
		}
		if (assetCategory.name == null) {
			AssetCategory category = AssetHelper.getAssetCategory(type, assetCategory.id);
			if (category == null) {
				return null;
			}
			assetCategory = category;
		}
		return assetCategory;
	}

	public List<AssetState> getStates() {
		if (states == null || states.isEmpty()) {
			states = AssetHelper.getAssetStates(this);
		}
		return states;
	}

	public AssetState getFirstState() {
		List<AssetState> all = getStates();
		return all.isEmpty() ? null : all.get(0);
	}

	public AssetState getLastState() {
		List<AssetState> all = getStates();
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	/**
	 * First state whose activity is the given one, or null.
	 */
	public AssetState getStateFromActivity(Config.ActivityName activityName) {
		for (AssetState state : getStates()) {
			if (state.getActivity() != null && state.getActivity().id.equalsIgnoreCase(activityName.name())) {
				return state;
			}
		}
		return null;
	}

	public AssetState getUpgradeState() {
		return getStateFromActivity(Config.ActivityName.UPGRADE);
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public TileActor.TileType getTileType() {
		return tileType == null ? TileActor.TileType.LAND : TileActor.TileType.valueOf(Utility.toUpperCase(tileType));
	}

	/**
	 * Never returns null. A missing checksum becomes "".
	 */
	public String getImageMd5() {
		return imageZipMd5 == null ? "" : imageZipMd5;
	}

	public TextureAsset getMarketTextureAsset() {
		if (marketTextureAsset == null) {
			AssetCategory category = getAssetCategory();
			String imagePath = (category == null ? "" : category.id + "/") + id + "_market.png";
			marketTextureAsset = TextureAsset.get(imagePath, 0, 0, Config.MARKET_ITEM_IMAGE_WIDTH, Config.MARKET_ITEM_IMAGE_HEIGHT, false);
		}
		return marketTextureAsset;
	}

	/**
	 * Shown while (or instead of when missing) a market image loads: the loading sprite.
	 */
	public static SpriteAsset getDefaultMarketAsset() {
		return LoaderSpriteAsset.getLoadingAsset();
	}

	public boolean isBoundHelper() {
		return assetCategory != null && Config.AssetCategoryName.BOUNDHELPERS.getName().equalsIgnoreCase(assetCategory.id);
	}

	public boolean isStampable() {
		return stampable;
	}

	public boolean isCountableHouse() {
		return countableHouse;
	}

	/**
	 * A trader is a generator whose states include a contract, the activity it trades with.
	 */
	public boolean isTraderAsset() {
		return getStateFromActivity(Config.ActivityName.ZCONTRACT) != null;
	}

	public boolean isFirstBorder() {
		return id != null && id.startsWith("first_border");
	}

	/**
	 * Featured between its start and end time on the server clock.
	 */
	public boolean isActiveFeaturedAsset() {
		long now = Utility.getCurrentEpochTimeOnServer();
		return featuredEndTime > 0 && featuredStartTime <= now && now < featuredEndTime;
	}

	public int getResaleVaule() {
		return resaleValue;
	}

	public int getAlternateResaleValue() {
		return alternateResaleValue;
	}

	public DbResource.Resource getResaleResourceType() {
		return resaleResource == null || resaleResource.equals("") ? null : DbResource.findByResourceId(resaleResource);
	}

	/**
	 * Market price in the given resource, or null when the asset has none in it.
	 */
	public AssetCost getCost(DbResource.Resource resource) {
		for (AssetCost cost : AssetHelper.getAssetCosts(this, false)) {
			if (cost.getResource() == resource) {
				return cost;
			}
		}
		return null;
	}

	/**
	 * The alternate (e.g. axe) price in the resource, 0 when there is none.
	 */
	public int getAlternateCost(DbResource.Resource resource) {
		for (AssetCost cost : AssetHelper.getAssetCosts(this, true)) {
			if (cost.getResource() == resource) {
				return cost.quantity;
			}
		}
		return 0;
	}

	public Map<IGameItem, Integer> getAlternateCosts() {
		Map<IGameItem, Integer> costs = new HashMap<IGameItem, Integer>();
		for (AssetCost cost : AssetHelper.getAssetCosts(this, true)) {
			costs.put(AssetHelper.getDbResource(cost.resource.id), cost.quantity);
		}
		return costs;
	}

	/**
	 * Subtracts every market cost (after discount) from the differences and returns the map.
	 */
	public Map<DbResource.Resource, Integer> getResourcesDifferenceForCost(Map<DbResource.Resource, Integer> resourcesDifference) {
		for (AssetCost cost : AssetHelper.getAssetCosts(this, false)) {
			DbResource.Resource resource = cost.getResource();
			Integer current = resourcesDifference.get(resource);
			resourcesDifference.put(resource, (current == null ? 0 : current) - cost.getCostAfterAnyDiscount());
		}
		return resourcesDifference;
	}

	public void startPurchase() {
		placeForPurchase(false);
	}

	/**
	 * Same placement as startPurchase, bought at the alternate (axe) price.
	 */
	public void startAlternatePurchase() {
		placeForPurchase(true);
	}

	/**
	 * Puts the first state on the free tile closest to the screen centre, selected, and enters
	 * purchase mode, where the player moves it and confirms the purchase (completePurchase).
	 */
	private void placeForPurchase(boolean alternate) {
		TileActor tile = TileActor.findClosestFreeTileOnScreenCenter(numTilesX, numTilesY, getTileType());
		if (tile == null) {
			return;
		}
		alternatePurchase = alternate;
		KiwiGame.gameStage.startPurchaseMode();
		KiwiGame.gameStage.contextSelectedActor = new UserAsset(getFirstState(), tile.isoX, tile.isoY).place();
		KiwiGame.gameStage.getContextMenu();
	}

	/**
	 * Confirms the purchase of the actor placed for it: its price is taken, the purchase sent,
	 * and the asset becomes one of the player's, starting its first state.
	 */
	public static void completePurchase(PlaceableActor actor) {
		UserAsset userAsset = actor.userAsset;
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		if (alternatePurchase) {
			resourcesDifference.put(DbResource.Resource.AXE, -userAsset.getAsset().getAlternateCost(DbResource.Resource.AXE));
		} else {
			userAsset.getAsset().getResourcesDifferenceForCost(resourcesDifference);
		}
		User.updateResourceCount(resourcesDifference);
		userAsset.addToAssetStateMap();
		userAsset.addToCategoryAssetMap();
		ServerApi.takeAction(ServerAction.PURCHASE, actor, resourcesDifference, true);
		actor.initializeStateTransitions();
	}

	public <T extends PlaceableActor> T place(TileActor tile, Class<T> actorClass) {
		return getFirstState().place(tile, actorClass);
	}

	/**
	 * Writes each asset's shop reward line from its states' level 1 rewards, e.g. "+5 xp +10 silver".
	 */
	public static void updateRewardsTextForShop(List<Asset> assets) {
		if (assets == null) {
			return;
		}
		for (Asset asset : assets) {
			StringBuilder text = new StringBuilder();
			for (AssetState state : asset.getStates()) {
				for (AssetStateReward reward : state.getAllRewards(1)) {
					if (reward.quantity > 0) {
						text.append(text.length() == 0 ? "+" : " +").append(reward.quantity).append(' ')
								.append(reward.getDbResource().getResource().getAbsoluteName());
					}
				}
			}
			asset.rewardsText = text.toString();
		}
	}

	@Override
	public String toString() {
		return "Asset: {id: " + id + "}";
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Asset))
			return false;
		Asset other = (Asset) obj;
		return id == null ? other.id == null : id.equals(other.id);
	}
}
