/*
 * Holds the town scene's shared state in one lazily created instance: tile lists, scene2d groups,
 * map bounds, helper assignments, asset lookup maps, border actors and the static background
 * range. Nearly every setter stores the reference it is given, so callers and this object share
 * the same container. The two expansion maps and the two helper collections are the exceptions:
 * they are copied into new containers, but the elements inside are still shared. Object fields
 * stay null and ints stay 0 until a setter runs, so setup code must fill a field before anything
 * reads it. disposeOnFinish drops the instance, and the next getInstance starts empty.
 */
package com.draviria.animaltown.data;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.BaseTile;
import com.draviria.animaltown.actors.FinalBorderActor;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.RelativeActor;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserExpansion;
import com.draviria.core.groups.ObjectGroup;
import com.draviria.core.groups.TileGroup;
import com.draviria.core.stages.PanListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserGameData {
    /**
     * The single shared instance; null before the first getInstance call and again after
     * disposeOnFinish.
     */
    private static UserGameData userGameData;
    private List<BaseTile> baseTiles;
    /**
     * Public, so callers may read it directly; null until setUserExpansionYPositionMap takes a
     * snapshot.
     */
    public Map<Short, List<UserExpansion >> userExpansionYPositionMap;
    public Map<Short, List<UserExpansion >> userExpansionXPositionMap;
    private List<PlaceableActor> placeableActorList;
    private TileGroup baseTileGroup;
    private Group fishGroup;
    private ObjectGroup objectGroup;
    /**
     * Map bounds are plain ints left at 0 until the loader sets them.
     */
    private int mapStartX;
    private int mapStartY;
    private int mapEndX;
    private int mapEndY;
	private List<PanListener> panListeners;
	/**
	 * Keyed by helper actor with a placeable actor as value; replaced wholesale by
	 * setAssignedHelpers rather than edited in place.
	 */
	private HashMap<HelperActor, PlaceableActor> assignedHelpers = null;
	private List<HelperActor> allHelpers = null;
    private Map<AssetCategory, List<UserAsset>> categoryAssetMap = null;
    private Map<AssetState, List<UserAsset>> assetStateMap = null;
	private List<RelativeActor> relativeActorList = null;
	private Group activeModeGroup;
    /**
     * Package-private and null until set, unlike the other maps, which are reached only through
     * accessors.
     */
    Map<Integer, List<FinalBorderActor>> finalBorderActorXPosMap = null;

    /**
     * Both ends of the background range default to 0, so an unset range is empty.
     */
    private int staticBackgroundStartIsoX = 0;
    private int staticBackgroundEndIsoX = 0;

    /**
     * Builds the instance on the first call and returns the same one afterwards, until
     * disposeOnFinish clears it.
     */
    public static UserGameData getInstance(){
        if(userGameData == null){
            userGameData = new UserGameData();
        }
        return userGameData;
    }
    /**
     * Copies UserExpansion's static map at this moment into a new HashMap, so keys added to that
     * map later are not seen here. The List values are the same objects, so adding to a list shows
     * in both maps. It must run after the static map is built, because the HashMap copy
     * constructor throws NullPointerException on null.
     */
    public void setUserExpansionYPositionMap(){
        this.userExpansionYPositionMap = new HashMap<Short, List<UserExpansion >>(UserExpansion.userExpansionYPositionMap);
    }

    public Map<Short, List<UserExpansion >> getUserExpansionYPositionMap() {
        return userExpansionYPositionMap;
    }

    /**
     * Same one-time top-level snapshot as the Y map, taken from UserExpansion's static X map.
     */
    public void setUserExpansionXPositionMap(){
        this.userExpansionXPositionMap = new HashMap<Short, List<UserExpansion >>(UserExpansion.userExpansionXPositionMap);
    }

    public Map<Short, List<UserExpansion >> getUserExpansionXPositionMap() {
        return userExpansionXPositionMap;
    }

    public List<BaseTile> getBaseTiles() {
        return baseTiles;
    }

    public void setBaseTiles(List<BaseTile> baseTiles) {
        this.baseTiles = baseTiles;
    }

    public List<PlaceableActor> getPlaceableActorList() {
        return placeableActorList;
    }

    public void setPlaceableActorList(List<PlaceableActor> placeableActorList) {
        this.placeableActorList = placeableActorList;
    }

    public List<PanListener> getPanListeners() {
        return panListeners;
    }

    public void setPanListeners(List<PanListener> panListeners) {
        this.panListeners = panListeners;
    }

    public TileGroup getBaseTileGroup() {
        return baseTileGroup;
    }

    public void setBaseTileGroup(TileGroup baseTileGroup) {
        this.baseTileGroup = baseTileGroup;
    }

    public Group getFishGroup() {
        return fishGroup;
    }

    public void setFishGroup(Group fishGroup) {
        this.fishGroup = fishGroup;
    }

    public ObjectGroup getObjectGroup() {
        return objectGroup;
    }

    public void setObjectGroup(ObjectGroup objectGroup) {
        this.objectGroup = objectGroup;
    }

    public int getMapStartX() {
        return mapStartX;
    }

    public void setMapStartX(int mapStartX) {
        this.mapStartX = mapStartX;
    }

    public int getMapStartY() {
        return mapStartY;
    }

    public void setMapStartY(int mapStartY) {
        this.mapStartY = mapStartY;
    }

    public int getMapEndX() {
        return mapEndX;
    }

    public void setMapEndX(int mapEndX) {
        this.mapEndX = mapEndX;
    }

    public int getMapEndY() {
        return mapEndY;
    }

    public void setMapEndY(int mapEndY) {
        this.mapEndY = mapEndY;
    }

    /**
     * Only clears the static reference. Code still holding the old instance keeps seeing its data,
     * while getInstance hands out a fresh, empty object.
     */
    public static void disposeOnFinish() {
        userGameData = null;
    }

    public Map<AssetCategory, List<UserAsset>> getCategoryAssetMap() {
        return categoryAssetMap;
    }

    public void setCategoryAssetMap(Map<AssetCategory, List<UserAsset>> categoryAssetMap) {
        this.categoryAssetMap = categoryAssetMap;
    }

    public Map<AssetState, List<UserAsset>> getAssetStateMap() {
        return assetStateMap;
    }

    public void setAssetStateMap(Map<AssetState, List<UserAsset>> assetStateMap) {
        this.assetStateMap = assetStateMap;
    }

    public List<RelativeActor> getRelativeActorList() {
        return relativeActorList;
    }

    public void setRelativeActorList(List<RelativeActor> relativeActorList) {
        this.relativeActorList = relativeActorList;
    }

	public HashMap<HelperActor, PlaceableActor> getAssignedHelpers() {
		return assignedHelpers;
	}
	/**
	 * Copies each entry into a new map, so later puts or removes on the caller's map do not change
	 * this one. The helper and placeable objects themselves are shared, and a null argument fails
	 * at keySet.
	 */
	public void setAssignedHelpers(HashMap<HelperActor, PlaceableActor> assignedHelpers) {
		HashMap<HelperActor, PlaceableActor> helperActors = new HashMap<HelperActor, PlaceableActor>();
		for(HelperActor helperActor : assignedHelpers.keySet()){
			helperActors.put(helperActor, assignedHelpers.get(helperActor));
		}
		this.assignedHelpers = helperActors;
	}
	public List<HelperActor> getAllHelpers() {
		return allHelpers;
	}
	/**
	 * Copies the list in its original order into a new ArrayList; the helper objects are shared
	 * and a null argument throws on iteration.
	 */
	public void setAllHelpers(List<HelperActor> allHelpers) {
		List<HelperActor> helperActors = new ArrayList<HelperActor>();
		for(HelperActor helperActor : allHelpers){
			helperActors.add(helperActor);
		}
		this.allHelpers = helperActors;
	}
	public Group getActiveModeGroup() {
		return activeModeGroup;
	}
	public void setActiveModeGroup(Group activeModeGroup) {
		this.activeModeGroup = activeModeGroup;
	}
    public Map<Integer, List<FinalBorderActor>> getFinalBorderActorXPosMap() {
        return finalBorderActorXPosMap;
    }

    public void setFinalBorderActorXPosMap(Map<Integer, List<FinalBorderActor>> finalBorderActorXPosMap) {
        this.finalBorderActorXPosMap = finalBorderActorXPosMap;
    }

    public int getStaticBackgroundStartIsoX() {
        return staticBackgroundStartIsoX;
    }

    /**
     * The start and end iso X values are stored independently, and nothing checks that start is
     * not past end.
     */
    public void setStaticBackgroundStartIsoX(int staticBackgroundStartIsoX) {
        this.staticBackgroundStartIsoX = staticBackgroundStartIsoX;
    }

    public int getStaticBackgroundEndIsoX() {
        return staticBackgroundEndIsoX;
    }

    public void setStaticBackgroundEndIsoX(int staticBackgroundEndIsoX) {
        this.staticBackgroundEndIsoX = staticBackgroundEndIsoX;
    }
}
