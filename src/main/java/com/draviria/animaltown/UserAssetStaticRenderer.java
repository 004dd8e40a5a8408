package com.draviria.animaltown;

import com.badlogic.gdx.utils.IntMap;
import com.draviria.animaltown.actors.BorderActor;
import com.draviria.animaltown.actors.FinalBorderActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.RelativeActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.actors.TileActor.TileType;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserExpansion;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.ITileType;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.groups.TileGroup;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton that places the user's assets on the map during load, in two steps: preInit, then
 * initialize. Most of its state is static, so it outlives the instance until
 * disposeAfterInitialize or disposeOnFinish.
 */
public class UserAssetStaticRenderer {

	private static final String LIMITED_EDITION_ASSET_PREFIX = "sw_le";

	private static UserAssetStaticRenderer userAssetRenderer;
	/**
	 * Keyed by user asset id and filled by placeUserAsset. disposeAfterInitialize sets it to null,
	 * so preInit must recreate it before another placement pass.
	 */
	public static Map<Long, UserAsset> userAssetIdMap = new HashMap();
	
	/** <code>true</code>, if {@link UserAssetStaticRenderer} has been initialized */
	public static boolean initialized = false;
	public static boolean foundInConsistency = false;
	public static List<UserAsset> sameLocationAssets = new ArrayList<UserAsset>();
	/** The limited-edition assets the user owns, whose downloads must stay; filled by placeUserAssets. */
	public static List<String> leAssetsNotToBeRemovedList = new ArrayList<String>();
	/** The lost cargo crates placed since the last preInit, filled by placeUserAsset. */
	public static List<UserAsset> lostCargoAssetList = new ArrayList<UserAsset>();
	/** The gifts neighbors left in the town. */
	public static List<UserAsset> neighborGiftUserAssetList = new ArrayList<UserAsset>();
	private List<RelativeActor> relativeActorList = new ArrayList<RelativeActor>();
	/**
	 * Keyed by CoreConfig.getUniqueCoordinate(x, y) for every tile an asset occupies. It is only
	 * meaningful inside initialize, which clears it before and after.
	 */
	public IntMap<UserAsset> userAssetPositionMap = new IntMap<UserAsset>();
	private List<PlaceableActor> tempPlaceableActors = new ArrayList<PlaceableActor>();
	public List<UserAsset> misPlacedAssets = new ArrayList<UserAsset>();
	
	/**
	 * Stays false until the first createTile call, which seeds all four map bounds from that tile.
	 */
	static boolean isMapDimensionChanged = false;
	/**
	 * Private constructor for singleton
	 */
	private UserAssetStaticRenderer(){
		
	} 	
	
	/**
	 * Get single instance of this class
	 * @return instance of this object
	 */
	public static UserAssetStaticRenderer getInstance() {
		if(userAssetRenderer == null)
			userAssetRenderer = new UserAssetStaticRenderer();
		return userAssetRenderer;
	}
	
	/**
	 * Pre-initialize required cache. This is part 1 of the initialization 
	 * of UserAssetStaticRenderer, part 2 is initialize() method.
	 */
	public void preInit() {
		if(KiwiGame.gameStage.baseTileGroup.tileCreator == null){
			KiwiGame.gameStage.baseTileGroup.tileCreator = new GameTileCreator();
		}
		
		/** Build freeTile Map */
		for(TileType tileType : TileType.values()){
			KiwiGame.gameStage.baseTileGroup.setFreeTileMap(tileType, new IntMap<CoreTileActor>());
		}
		
		// Always a fresh map, since disposeAfterInitialize leaves this field null.
		userAssetIdMap = new HashMap<Long, UserAsset>();
		lostCargoAssetList.clear();
	}
	
	/**
	 * Main initialization of UserAssetStaticRenderer. This is 2nd
	 * part of the initialization, it places the user assets on the map
	 * and then relocates the ones that could not be placed.
	 */
	public void initialize() {
		// A second call does nothing until disposeAfterInitialize resets the flag.
		if(!initialized) {
			initialized = true;
			userAssetPositionMap.clear();
			/** Place User Assets */
			placeUserAssets();
			
			/** After Asset Placement */
			afterAssetPlacement();
			userAssetPositionMap.clear();
		}
	}
	
	/**
	 * Pre-Condition for tile creation
	 * 1. Set up the TileGroup and its tile creator
	 * 2. Initialize Tile Cache
	 */
	public void checkTileCreationPreCondition(){
		KiwiGame.gameStage.baseTileGroup.activate(false);
		if(KiwiGame.gameStage.baseTileGroup.tileCreator == null)
		KiwiGame.gameStage.baseTileGroup.tileCreator	= new TileGroup.TileCreator() {
				@Override
				public CoreTileActor createTile(short isoX, short isoY,
						ITileType tileType) {
					return new TileActor(isoX, isoY, tileType);
				}
			};
		
		/** Update cache */
		KiwiGame.gameStage.baseTileGroup.initCache();
	}
	
	/**
	 * Create a tile and extend the map bounds to include it
	 * @param isoX
	 * @param isoY
	 * @param tileType
	 * @return the tile at the given position
	 */
	public TileActor createTile(int isoX, int isoY, TileType tileType){
		
		checkTileCreationPreCondition();
		
		TileActor tile = TileActor.getTileActorAt(isoX, isoY, tileType, true);
		
		/** Updating map size
		 * mapEndX refers to the max x value of any tile present on the map. */
		if(!isMapDimensionChanged) {
			// The first tile seeds the bounds so the min/max checks below start from a real tile.
			// For example, a first tile at (5,7) gives start = end = (5,7), and a later tile at
			// (3,9) widens x to 3..5 and y to 7..9.
			CoreConfig.mapEndX = isoX;
			CoreConfig.mapStartX = isoX;
			CoreConfig.mapEndY = isoY;
			CoreConfig.mapStartY = isoY;
			isMapDimensionChanged = true;
		}
		if(CoreConfig.mapStartX > isoX)
			CoreConfig.mapStartX = isoX;
		if(CoreConfig.mapEndX < isoX){
			CoreConfig.mapEndX = isoX;
		}
		if(CoreConfig.mapStartY > isoY)
			CoreConfig.mapStartY = isoY;
		if(CoreConfig.mapEndY < isoY){
			CoreConfig.mapEndY = isoY;
		}
		
		return tile;
	}
	
	/**
	 * Lays water base tiles under the sea columns xStart down to xEnd (and the fog blocks' extra
	 * columns on both sides), from the outer sea row up to the border.
	 */
	public static void addSeaBaseTiles(int xStart, int xEnd) {
		for (int isoX = xStart + 1; isoX >= xEnd - 2; isoX--) {
			for (int isoY = -7; isoY < Config.FINAL_BORDER_START_ISOY; isoY++) {
				getInstance().createTile(isoX, isoY, TileType.WATER);
			}
		}
	}

	/**
	 * Lays the land of the player's expansions (each the tile at its x, y) and puts them in the
	 * UserExpansion position maps. The expansions on the border row get the sea below their
	 * stretch of the border, with its fog.
	 */
	public void addUserExpansions() {
		UserExpansion.userExpansionXPositionMap.clear();
		UserExpansion.userExpansionYPositionMap.clear();
		if (User.userDataWrapper.userExpansions == null) {
			return;
		}
		BorderActor.TileGroup border = null;
		for (UserExpansion expansion : User.userDataWrapper.userExpansions) {
			expansion.addToPositionMaps();
			createTile(expansion.x, expansion.y, TileType.LAND);
			if (expansion.y == Config.FINAL_BORDER_START_ISOY) {
				if (border == null) {
					border = new BorderActor.TileGroup();
					border.leftCornerIsoX = border.rightCornerIsoX = expansion.x;
				}
				border.leftCornerIsoX = Math.min(border.leftCornerIsoX, expansion.x);
				border.rightCornerIsoX = Math.max(border.rightCornerIsoX, expansion.x);
			}
		}
		if (border != null) {
			FinalBorderActor.createSeaInExpansion(border, User.userDataWrapper.userExpansions.length);
		}
	}

	/**
	 * Remember the actor's user asset as misplaced, once.
	 * @param misPlacedActor
	 */
	public static void checkAndToMisPlacedAssets(PlaceableActor misPlacedActor) {
		// Needs getInstance to have run first, because this static method reads the singleton
		// field directly.
		if(!userAssetRenderer.misPlacedAssets.contains(misPlacedActor.userAsset))
			userAssetRenderer.misPlacedAssets.add(misPlacedActor.userAsset);
	}
	
	/**
	 * Performed after all assets are placed on the map. 
	 * 1. Find a free location for assets which were placed
	 * on some other assets location.
	 * 2. Find a free location for assets which were misplaced
	 * on the map.
	 * 3. Sync all the repositioned actors.
	 */
	private void afterAssetPlacement(){
		//Find a free location for asset which shares its location with another.
		for(UserAsset userAsset : sameLocationAssets){
			// The first free tile of the asset's tile type that fits its whole footprint wins.
			// With none, the asset is neither placed nor repositioned.
			CoreTileActor availableTile = null;
			for(CoreTileActor tileActor : TileActor.getFreeTileList(userAsset.getAsset().getTileType())){
				if(tileActor.isAvailable(userAsset.getNumTilesX(), userAsset.getNumTilesY(),userAsset.getAsset().getTileType())){
					availableTile = tileActor;
					break;
				}
			}
			if(availableTile != null){
				userAsset.x = (int)availableTile.isoX;
				userAsset.y = (int)availableTile.isoY;
				PlaceableActor placedActor = placeUserAsset(userAsset);
				if(placedActor != null){
					KiwiGame.gameStage.repositionedActors.add(placedActor);
				}
			}
		}
		
		//Find a free location for asset which is wrongly placed.
		for(UserAsset userAsset : misPlacedAssets){
			// Assets without an actor are only reported, twice, and stay where they are.
			if(userAsset.associatedActor != null){
				userAsset.associatedActor.placeOnFreeTile();
				KiwiGame.gameStage.repositionedActors.add(userAsset.associatedActor);
			} else {
				AndroidCustomLogger.getInstance().log(userAsset.toString());
				AndroidCustomLogger.getInstance().handleException(
						new Exception("Associated Actor is null for Asset : "+userAsset.getAsset().id), LogEventType.INCONSISTENT_DATA_ERROR);
				AndroidCustomLogger.getInstance().handleException(
						new Exception("Associated Actor is null for Asset : "+userAsset.getAsset().id));
			}
		}
		
		// Runs after both loops, so actors moved in either pass are included.
		KiwiGame.gameStage.syncRepositionedActors();
	}

	/**
	 * Place a new asset on the map
	 * @param newAsset : UserAsset to place
	 * @return placeable actor
	 */
	private PlaceableActor placeUserAsset(UserAsset newAsset){
		EventLogger.INIT_USER_DATA.debug("Adding Asset : " + newAsset);
		PlaceableActor actor;
		/** Update cache */
		newAsset.addToAssetStateMap();
		newAsset.addToCategoryAssetMap();
		userAssetIdMap.put(newAsset.id, newAsset);
		if (Config.CURRENT_LOCATION.equals(newAsset.getAsset().getAssetCategory(), Config.AssetCategoryName.LOSTCARGOS)) {
			lostCargoAssetList.add(newAsset);
		}
		// Always requests TileType.LAND, whatever the asset's own tile type.
		actor = newAsset.placeStaicLocationAssets(TileType.LAND);
		tempPlaceableActors.add(actor);
		/** Maintain Relative Actor list */
		if (actor instanceof RelativeActor) {
			relativeActorList.add((RelativeActor)actor);
		}
		return actor;
	}

	/**
	 *  Place the user's assets on the map. Assets whose tiles are already
	 *  taken by another asset are collected in sameLocationAssets.
	 */
	private void placeUserAssets(){
		
		Asset asset = null; 

		if(Config.ENABLE_LOCAL_STORE_USER_DATA){
			User.userData.otherLocationUserAssets.clear();
		}
		
		for (UserAsset userAsset: User.userDataWrapper.userAssets) {
					
			asset = userAsset.getAsset();
			if(asset != null && Utility.toLowerCase(asset.id).startsWith(LIMITED_EDITION_ASSET_PREFIX) && !leAssetsNotToBeRemovedList.contains(Utility.toLowerCase(asset.id))){
				leAssetsNotToBeRemovedList.add(Utility.toLowerCase(asset.id));
			}

			// Unknown asset while visiting a neighbor: only report the inconsistency
			if(asset==null && (KiwiGame.isVisitingNeighbor || KiwiGame.isNeighborVillage)){
				
				asset = AssetHelper.getAsset(userAsset.assetId);
				
				AssetState state = null;
				if(asset!=null){
					state = asset.getLastState();
				}
				AndroidCustomLogger.getInstance().log(userAsset.toString());
				if(state == null) {
					AndroidCustomLogger.getInstance().log("STATE Null :"+userAsset.assetId);
				}
				AndroidCustomLogger.getInstance().handleException(
						new Exception("Inconsistent Data"), LogEventType.INCONSISTENT_DATA_ERROR);
			}
			// An asset of another location waits there, off this location's map, kept with the other location's assets.
			else if(asset != null && !Config.CURRENT_LOCATION.isSupported(asset)){
				User.userData.otherLocationUserAssets.add(userAsset);
			}
			// An asset the server keeps in the inventory stays off the map.
			else if(userAsset.inventoryItem){
				userAsset.addUserAssetToInventory();
			}
			else if(asset != null){
			/** Check whether Tile is free for placing other asset */
			int xposMax = (userAsset.getNumTilesX() - 1) + userAsset.x;
			int yposMax = (userAsset.getNumTilesY() - 1) + userAsset.y;
			
			boolean canBePlaced = true;
			 UserAsset sameLocationAsset;
			for (int i = userAsset.x; i <= xposMax; i++) {
				for (int j = userAsset.y; j <= yposMax; j++) {
					int coordinateTemp = CoreConfig.getUniqueCoordinate(i, j);
					sameLocationAsset = userAssetPositionMap.get(coordinateTemp);
					if(sameLocationAsset != null){
						System.out.println("UserId :" + User.getUserId() + "UserAsset Id "+userAsset.id + " , "+userAsset.getAsset().id + ":::: Same location asset : " + sameLocationAsset.id+","+sameLocationAsset.getAsset().id);
						Exception e = new Exception("Same Location Asset in not Null");
						AndroidCustomLogger.getInstance().handleException(e, LogEventType.INCONSISTENT_DATA_ERROR);
						// An overlapping asset that is not first border is held back and queued. A
						// first-border asset is still placed, and the asset it overlaps is queued
						// to be moved. The break leaves only the inner loop, so later columns are
						// still checked and logged.
						if(!userAsset.getAsset().isFirstBorder()){
							canBePlaced = false;
							break;
						} else {
							if(!sameLocationAssets.contains(sameLocationAsset)){
								sameLocationAssets.add(sameLocationAsset);
							}
						}
					}
				}
			}
			if(canBePlaced){
				placeUserAsset(userAsset);
				for (int i = userAsset.x; i <= xposMax; i++) {
					for (int j = userAsset.y; j <= yposMax; j++) {
						int coordinateTemp = CoreConfig.getUniqueCoordinate(i, j);
						// put overwrites, so each tile maps to the most recently placed asset
						// covering it.
						userAssetPositionMap.put(coordinateTemp, userAsset);
					}
				}
			} else {
				if(!sameLocationAssets.contains(userAsset)){
					sameLocationAssets.add(userAsset);
				}
			}
			
			}
		}
	}

	/**
	 * Dispose entire cache after initialization of UserAssetStaticRenderer
	 */
	public static void disposeAfterInitialize() {
		// Resetting initialized lets initialize run again, but preInit must recreate
		// userAssetIdMap first.
		if(userAssetIdMap != null){
			userAssetIdMap.clear();
		}
		userAssetIdMap = null;
		sameLocationAssets.clear();
		initialized = false;
	}
	
	/** 
	 * Reset the map dimension flag and the singleton on game exit
	 */
	public static void disposeOnFinish() {
		// The next createTile reseeds the map bounds, and the next getInstance builds a new
		// instance with empty lists.
		isMapDimensionChanged = false;
		userAssetRenderer = null;
	}

}
