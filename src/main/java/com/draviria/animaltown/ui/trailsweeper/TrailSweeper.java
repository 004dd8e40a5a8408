/*
 * Keeps the trail sweeper minigame's catalog of maps and map groups in static collections. The
 * catalog is built from AssetHelper on the first getInstance call, and the class then tracks map
 * states, groups sorted by state, and which regular and LE map is in progress. updateGroupState
 * works out each group's state from its maps, files the groups into state buckets and builds the
 * per-group sorted map sets that the selection popup reads. checkLEMaps, updateDependentMapState
 * and the removal helpers then move maps between states and sets, and state changes are reported
 * to the server through ServerApi. checkAndPlaceCart runs once per session, and disposeOnFinish
 * drops the shared state so that the next getInstance rebuilds it.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.draviria.Log.Log;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.actors.TrailSweeperCartActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap.MapState;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMapGroup;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMapGroup.GroupState;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperNode;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperObstacle;
import com.draviria.animaltown.feature.trailsweeper.TrailSweeperMapNotifier;
import com.draviria.animaltown.notifications.NotificationEventType;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.trailsweeper.TSNodeImage.TSNodeState;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserDownloads;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.events.EventManager;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state is static and shared; the instance itself holds only the two lazily built map
 * caches.
 */
public class TrailSweeper
{
    /**
     * While this is null, the next getInstance also recreates mapDataLoaded and reloads both
     * catalogs.
     */
    private static TrailSweeper   trailSweeper;
    /**
     * Map id to whether its node data has been loaded; isMapLoaded treats a missing id as false.
     */
    private static Map<String, Boolean> mapDataLoaded;
    private static Map<String, TrailSweeperMap> trailSweeperDataObject;    // mapId
                                                                           // -
                                                                           // TrailSweeperMap
                                                                           // Data
                                                                           // Object
    private static Map<String, TrailSweeperMapGroup> groupsMap;	//groupID - Group object map
    /**
     * Filled by fillMapsInGroupMap, and only for groups whose display order is not -1, so
     * getMapListForGroup returns null for hidden groups.
     */
    private static Map<String, TreeSet<TrailSweeperMap>> trailSweeperMapsInGroupMap; //GroupID - List<Map>
    /**
     * Filled by updateGroupState. The EXPLORE bucket also holds LOCKED groups, and LE groups have
     * their own LE_GROUP bucket.
     */
    public static Map<TrailSweeperMapGroup.GroupState, Set<TrailSweeperMapGroup>> trailsweeperGroupDataObject;    // group state - groups in that state
    /**
     * Set by checkAndPlaceCart so that its work happens once, until disposeOnFinish clears it.
     */
    public static boolean         isAlreadyActivated = false;
    /**
     * checkLEMaps does nothing while this is false.
     */
    public static boolean         isMapDataReceived  = false;
    public static boolean         showQuestInro      = true;
    public static boolean         nextQuestIntro     = false;
    /**
     * Holds the last map that updateDependentMapState moved out of LOCKED; nothing in this class
     * clears it.
     */
    public static TrailSweeperMap unlockedMap        = null;
    /**
     * Maps kept out of the selection popup because the general store level is too low; expired LE
     * maps are never added here.
     */
    private static List<TrailSweeperMap> mapNotInTSMapSelectionPopup;
    /**
     * Holds a map id, not a map object, and is resolved through getTrailSweeperMap on each read.
     */
    private static String         currentMapInProgress = null;
    private static String         currentLEMapInProgress = null;
    public static final String    miniGameID         = "trailsweeper";

    public static TrailSweeperCartActor tsActor;
    static Container callout;

    /**
     * Built on the first call to getTrailSweeperLEMaps and never rebuilt, so LE maps that change
     * state later keep their first membership.
     */
    private List<TrailSweeperMap> LEMapList;
    /**
     * Built once from every map, including hidden and expired ones, and never refreshed.
     */
    private Set<TrailSweeperMap> mapList;

    /**
     * Synchronized so two threads can't both create the singleton and load the catalogs twice.
     */
    public synchronized static TrailSweeper getInstance()
    {
        if (trailSweeper == null)
        {
            trailSweeper = new TrailSweeper();
            mapDataLoaded = new HashMap<String, Boolean>();
            fillTSMap();
            fillTSMapGroup();
        }
        return trailSweeper;
    }
    
    /**
     * Loads the maps only when the catalog is null; a repeated map id keeps whichever map came
     * last.
     */
    private static void fillTSMap()
    {
        if (trailSweeperDataObject == null)
        {
            trailSweeperDataObject = new HashMap<String, TrailSweeperMap>();
            List<TrailSweeperMap> tempList = AssetHelper.getTrailSweeperMaps();
            for (TrailSweeperMap trailSweeperMap : tempList)
            {
                trailSweeperDataObject.put(trailSweeperMap.getMapId(), trailSweeperMap);
            }
        }
    }

    /**
     * Unlike fillTSMap, this reloads on every call and overwrites groups that share an id.
     */
    private static void fillTSMapGroup()
    {
    	List<TrailSweeperMapGroup> tempGroupList = AssetHelper.getTrailSweeperMapGroups();
        if(groupsMap == null)
        {
        	groupsMap = new HashMap<String, TrailSweeperMapGroup>();
        }
        for(TrailSweeperMapGroup group : tempGroupList)
        {
        	groupsMap.put(group.getGroupId(), group);
        }
    }
    
    /**
     * Must run after both catalogs and the group states are in place, which is why
     * updateGroupState calls it last. Each visible group gets a fresh set that replaces the old
     * one.
     */
    private static void fillMapsInGroupMap()
    {
    	if(trailSweeperMapsInGroupMap == null)
    	{
    		trailSweeperMapsInGroupMap = new HashMap<String, TreeSet<TrailSweeperMap>>();
    	}
    	Collection<TrailSweeperMap> tempList = trailSweeperDataObject.values();
    	for(Entry<String, TrailSweeperMapGroup> entry : groupsMap.entrySet())
    	{
    		TrailSweeperMapGroup group = entry.getValue();
    		if(group.getdisplayOrder() != -1)
    		{
                String groupId = group.getGroupId();
    		// A TreeSet keeps only one of any maps the comparator treats as equal, and iterates in
    		// display order.
    		TreeSet<TrailSweeperMap> tempMapList = new TreeSet<TrailSweeperMap>(TSMapSelectionPopUp.mapComarator);
    		for (TrailSweeperMap map : tempList)
    		{
    			// The group id is matched without regard to case.
    			if(map.getGroup().equalsIgnoreCase(groupId))
    			{
    				populateGroup(map, tempMapList);
    			}
    		}
    		trailSweeperMapsInGroupMap.put(groupId, tempMapList);
    	}
    	}
    }
    
    /**
     * Compares the map with the last map of its group in comparator order; an empty set counts as
     * the map being last.
     */
    public boolean isLastMapIngroup(TrailSweeperMap map){
    	List<TrailSweeperMap> mapListForGroup = new ArrayList<>(trailSweeperMapsInGroupMap.get(map.getGroup()));
    	return mapListForGroup == null || mapListForGroup.size() == 0 ? true : mapListForGroup.get(mapListForGroup.size()-1).getMapId().equalsIgnoreCase(map.getMapId());
    }
    
	/**
	 * Maps with display order -1 are skipped. Other maps are shown if their store minimum is at
	 * most the store level plus 5. For example, at level 3 a map needing 8 is shown and a map
	 * needing 9 is held back. Expired LE maps are dropped without being held.
	 */
	private static void populateGroup(TrailSweeperMap map,
			TreeSet<TrailSweeperMap> groupList) {
		if(map.getDisplayOrder()!=-1){
		int generalStoreLevel = 0;
		try {
			// A missing store asset makes get(0) throw, and the level then stays at 0, so the
			// allowed level is 5.
			generalStoreLevel = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
		} catch (Exception e) {
			
		}
		int allowedLevel = generalStoreLevel + 5;
		if (map.isLEMapExpired()||map.getGSMinLevel() > allowedLevel ) {
			if(mapNotInTSMapSelectionPopup == null){
				mapNotInTSMapSelectionPopup = new ArrayList<TrailSweeperMap>();
			}
			if(!map.isLEMapExpired()){
			 mapNotInTSMapSelectionPopup.add(map);
			}
			return;
		}
		groupList.add(map);
		}
	}

	/**
	 * Releases held-back maps into their group's set. A map stays held only while both its store
	 * minimum is above the level plus 1 and its prerequisite map is incomplete. For example, at
	 * level 4 a map needing 5 is released, and a map needing 6 waits until its prerequisite has
	 * been completed.
	 */
	public static void addMapsNotVisibleInMapSelectionPopup() {

		if (mapNotInTSMapSelectionPopup != null) {
			int generalStoreLevel = 0;
			try {
				generalStoreLevel = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
			} catch (Exception e) {
				
			}
			Iterator<TrailSweeperMap> iterator = mapNotInTSMapSelectionPopup.iterator();
			while (iterator.hasNext()) {
				TrailSweeperMap map = iterator.next();
				if (map.getGSMinLevel() > generalStoreLevel + 1 && !isValidPrerequisiteMapCondition(map)) {
					continue;
				}

				// The map's group must already have a set in trailSweeperMapsInGroupMap. The
				// iterator's remove drops the map from the held list.
				trailSweeperMapsInGroupMap.get(map.getGroup()).add(map);
				iterator.remove();
				if (!map.isLEMap()) {
					// This changes only the group object's state; the group is not moved between
					// the state buckets.
					getTrailSweeperGroup(map.getGroup()).setGroupState(GroupState.EXPLORE);
				}
			}
			// The popup is refreshed only if PopupGroup finds it; otherwise nothing is redrawn.
			PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
			if (popup != null) {
				((TSMapSelectionPopUp) popup).refreshMapSelectionPopup();
			}
		}
	}
    
	public static TrailSweeperMapGroup getTrailSweeperGroup(String groupId){
		return groupsMap.get(groupId);
	}

	public Set<TrailSweeperMap> getMapListForGroup(String groupId) {
		return trailSweeperMapsInGroupMap.get(groupId);
    }
    
    public TrailSweeperMap getTrailSweeperMap(String mapId)
    {
        return trailSweeperDataObject.get(mapId);
    }

    public Set<TrailSweeperMap> getTrailSweeperMaps() {
        if (mapList == null) {
            mapList = new TreeSet<TrailSweeperMap>(TSMapSelectionPopUp.mapComarator);
            mapList.addAll(trailSweeperDataObject.values());
        }
        return mapList;

    }

    /**
     * Collects the LE maps that are not yet expired, plus LE maps that are still IN_PROGRESS,
     * ACTIVATED or INITIALIZED. checkLEMaps walks this cached list.
     */
    public List<TrailSweeperMap> getTrailSweeperLEMaps()
    {
        if (LEMapList == null)
        {
            LEMapList = new ArrayList<TrailSweeperMap>();
            for (TrailSweeperMap tsMap : trailSweeperDataObject.values()) {
                if (tsMap.isLEMapNotExpired() || (tsMap.isLEMap()
                        && (tsMap.getCurrentMapState() == MapState.IN_PROGRESS || tsMap.getCurrentMapState() == MapState.ACTIVATED || tsMap
                                .getCurrentMapState() == MapState.INITIALIZED))) {
                    LEMapList.add(tsMap);
                }
            }
        }
        return LEMapList;

    }
    /**
     * Picks the group the selection opens on. It takes the first LE group if that group is
     * unlocked and has maps, otherwise the first EXPLORE-bucket group that is unlocked and has
     * maps, otherwise the first COMPLETED group, otherwise null. The buckets must already exist,
     * so updateGroupState has to run first.
     */
    public TrailSweeperMapGroup getDefaultSelectedGroup(){
        TrailSweeperMapGroup group = null;
        if(trailsweeperGroupDataObject.get(GroupState.LE_GROUP).size() > 0){
            group = (TrailSweeperMapGroup)trailsweeperGroupDataObject.get(GroupState.LE_GROUP).toArray()[0];
            if(group.getGroupState() != GroupState.LOCKED && getMapListForGroup(group.getGroupId()).size() > 0){
                return group;
            }
        }
        if(trailsweeperGroupDataObject.get(GroupState.EXPLORE).size() > 0){
            // The EXPLORE bucket also holds LOCKED groups, so their state is checked again here.
            for(TrailSweeperMapGroup gr : trailsweeperGroupDataObject.get(GroupState.EXPLORE)){
                if(gr.getGroupState() != GroupState.LOCKED && getMapListForGroup(gr.getGroupId()).size() > 0){
                    return gr;
                }
            }
        }
        if(trailsweeperGroupDataObject.get(GroupState.COMPLETED).size() > 0){
            group = (TrailSweeperMapGroup)trailsweeperGroupDataObject.get(GroupState.COMPLETED).toArray()[0];
        }else{
            group = null;
        }
        return group;
    }
    /**
     * Returns the first map in comparator order that is neither LOCKED nor EXPIRED. If there is
     * none, it falls back to the first map in any state, so the group's set must not be empty.
     */
    public TrailSweeperMap selectMapFromGroup(TrailSweeperMapGroup group){
        Iterator<TrailSweeperMap> iterator = trailSweeperMapsInGroupMap.get(group.getGroupId()).iterator();
        while(iterator.hasNext()){
        	TrailSweeperMap map = iterator.next();
            if(map.getCurrentMapState()!= MapState.LOCKED && map.getCurrentMapState()!= MapState.EXPIRED){
                return map;
            }
        }
        TrailSweeperMap map = (TrailSweeperMap)getMapListForGroup(group.getGroupId()).toArray()[0];
       return map;
    }
    public TrailSweeperNode getTrailSweeperNode(String nodeId)
    {
        return AssetHelper.getTrailSweeperNode(nodeId);
    }

    /**
     * Moves LE maps forward by server time. IN_PROGRESS, ACTIVATED and LOCKED maps expire once the
     * time passes their end. INITIALIZED maps expire after the end, or become ACTIVATED after the
     * start. With a start of 1000 and an end of 5000, an INITIALIZED map at time 2000 is
     * activated, and at 6000 it expires. EXPIRED maps fall through to the default case, so each
     * change is sent only once.
     */
    public void checkLEMaps()
    {
        if (isMapDataReceived) {

            long currentEpochTime = Utility.getCurrentEpochTimeOnServer();
            List<TrailSweeperMap> leMapList = getTrailSweeperLEMaps();
            for (TrailSweeperMap trailSweeperMap : leMapList) {
                boolean changeState = false;
                MapState currentMapState = trailSweeperMap.getCurrentMapState();
                switch (currentMapState) {
                    case IN_PROGRESS:
                    case ACTIVATED:
                    case LOCKED:
                        if (currentEpochTime > trailSweeperMap.getEndTime()) {
                            changeState = true;
                            removeExpiredLEMapFromGroup(trailSweeperMap);
                        }
                        break;
                    case INITIALIZED:
                        if (currentEpochTime > trailSweeperMap.getEndTime()) {
                            changeState = true;
                            removeExpiredLEMapFromGroup(trailSweeperMap);
                        } else if (currentEpochTime > trailSweeperMap.getStartTime()) {
                            trailSweeperMap.setCurrentMapState(MapState.ACTIVATED);
                            // The expiry reminder is scheduled only at activation, so it is set
                            // once per map.
                            scheduleLEMapNotification(trailSweeperMap);
                            changeState = true;
                        }
                        break;

                    default:
                        break;
                }
                // Every change is reported to the server. A map without an occupied node, such as
                // one just reset, reports no current obstacles or nodes.
                if (changeState) {
                    Map<String, String> extraParam = new HashMap<String, String>();
                    extraParam.put("map_id", trailSweeperMap.getMapId());
                    extraParam.put("map_state", Utility.toLowerCase(trailSweeperMap.getCurrentMapState().toString()));
                    extraParam.put("source", "cart");
                    // The entry id sent is the value returned by getIncrementedEntryId.
                    extraParam.put("entry_id", "" + trailSweeperMap.getIncrementedEntryId());
                    TrailSweeperNode occupiedNode = trailSweeperMap.getOccupiedNode();
                    extraParam.put("current_obstacles", occupiedNode == null ? "" : getChildNodesObstacles(occupiedNode));
                    extraParam.put("current_nodes", occupiedNode == null ? "" : occupiedNode.getChildNodes());
                    // With no general store asset the level is sent as "0".
                    List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET);
                    if (userAssetList != null && userAssetList.size() > 0)
                    {
                        extraParam.put("gs_level", userAssetList.get(0).getLevel() + "");
                    }
                    else
                    {
                        extraParam.put("gs_level", "0");
                    }
                    // The final argument is false here, while checkAndPlaceCart sends the same
                    // action with true.
                    ServerApi.takeTrailSweeperUpdateUserMapAction(ServerAction.MINIGAME_INIT, extraParam,
                            TrailSweeperMapNotifier.getInstance(), false);
                }
            }
        }
    }

    /**
     * Adds an unexpired LE map to its group's set only if the map is absent, and refreshes the
     * popup only when something was added. The group's set must exist.
     */
    private void checkAndAddLEMapInSelectionPopup(TrailSweeperMap leMap){
         Set<TrailSweeperMap> leMapList = trailSweeperMapsInGroupMap.get(leMap.getGroup());
         if(!leMap.isLEMapExpired() && !leMapList.contains(leMap)){
             leMapList.add(leMap);
             refreshTSMapSelectionUI();
         }
        
        
    }

    /**
     * The map is marked EXPIRED before it is taken out of its group's set. Any in-progress or
     * selected reference to it is then cleared so that the popup doesn't keep offering it.
     */
    private void removeExpiredLEMapFromGroup(TrailSweeperMap trailSweeperMap)
    {
        trailSweeperMap.setCurrentMapState(MapState.EXPIRED);
        TrailSweeperMapGroup group = getTrailSweeperGroup(trailSweeperMap.getGroup());
        removeMapFromGroup(group, trailSweeperMap);
        if(getCurrentLEMapInProgress() != null && getCurrentLEMapInProgress().getMapId().equals(trailSweeperMap.getMapId())){
            setCurrentLEMapInProgress(null);
        }
        if(TSMapSelectionPopUp.getCurrentMapSelected() != null && TSMapSelectionPopUp.getCurrentMapSelected().getMapId().equals(trailSweeperMap.getMapId())){
            TSMapSelectionPopUp.setCurrentMapSelected(null);
        }
        refreshTSMapSelectionUI();
    }

	private void refreshTSMapSelectionUI() {
		PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		if(popup != null){
			((TSMapSelectionPopUp)popup).refreshMapSelectionPopup();
		}
	}
    
    /**
     * Matches on map id rather than on object identity and removes the first match only; a null
     * group leaves everything as it is.
     */
    private void removeMapFromGroup(TrailSweeperMapGroup group,TrailSweeperMap map)
    {
        if(group != null){
            Set<TrailSweeperMap> mapList = trailSweeperMapsInGroupMap.get(group.getGroupId());
            if(mapList.size()>0){
                Iterator<TrailSweeperMap> iterator = mapList.iterator();
                while (iterator.hasNext()) {
                    TrailSweeperMap mapObject = iterator.next();
                    if(map.getMapId().equals(mapObject.getMapId())){
                        iterator.remove();
                        break;
                    }

                }
            }
        }
    }

    /**
     * Builds a comma-terminated list of the obstacle ids on the node's comma-separated child
     * nodes, and skips child nodes with no obstacle. For example, children "n1,n2" where only n1
     * carries o5 give "o5,". Null or empty children give "".
     */
    private String getChildNodesObstacles(TrailSweeperNode tsNode)
    {
        String childNodes = tsNode.getChildNodes();
        String obstacles = "";
        if (childNodes != null && !childNodes.equals(""))
        {
            // Each child id must resolve to a node, because getObstacle is called on the result
            // without a check.
            String[] nodes = childNodes.split(",");
            for (String node_id : nodes)
            {
                TrailSweeperObstacle tsObsctable = getTrailSweeperNode(node_id).getObstacle();
                if (tsObsctable != null)
                {
                    obstacles = obstacles + tsObsctable.getObstacleId() + ",";
                }
            }
        }
        return obstacles;
    }

    /**
     * Schedules a reminder for HOURS_BEFORE_EXPIRATION hours before the map ends. The 60*60 factor
     * means the times are in seconds. For example, an end 10 hours away with a 2-hour setting
     * gives 8 × 3600 = 28800.
     */
    private void scheduleLEMapNotification(TrailSweeperMap leMap)
    {
        String payLoad = leMap.getMapId();
        int time = (int) leMap.getEndTime() - (int) Utility.getCurrentEpochTimeOnServer() - (TrailSweeperConfig.HOURS_BEFORE_EXPIRATION * 60 * 60);
        Log.d("game play notification debug log", Integer.toString(time));
        // The current server time in seconds serves as the notification's unique key.
        int uniqueKey = (int) Utility.getCurrentEpochTimeOnServer();
        KiwiGame.atNotificationManager.scheduleGamePlayNotification(UiText.TRAIL_SWEEPRE_LE_MAP_EXPIRATION.getText()
                + leMap.getName() + "!", NotificationEventType.TRAILSWEEPER_LE_MAP_EXPIRATION, payLoad, time, uniqueKey);
    }

    public boolean isMapLoaded(String mapId) {
        return mapDataLoaded.get(mapId) == null ? false : mapDataLoaded.get(mapId);
    }

    public void setMapLoaded(String mapId, boolean isloaded) {
        mapDataLoaded.put(mapId, isloaded);
    }

    /**
     * Attaches the server's obstacle, quantity and rewards to a node, then adds the node to its
     * map. The state string is upper-cased before valueOf, so "occupied" becomes OCCUPIED, and an
     * unknown name makes valueOf throw IllegalArgumentException.
     */
    public void assignObstacleAndRewardToNodeAndMap(String nodeId, String nodeState, String obstacleId, int obstacleQuantity, Map<IGameItem, Integer> rewardMap)
    {
        TrailSweeperNode tsNode = getTrailSweeperNode(nodeId);
        TrailSweeperObstacle tsObstacle = AssetHelper.getTrailSweeeperObstacle(obstacleId);
        tsNode.setObstacle(tsObstacle);
        tsNode.setObstacleQuantity(obstacleQuantity);
        tsNode.setRewardMap(rewardMap);
        TrailSweeperMap tsMap = getTrailSweeperMap(tsNode.getMapId());

        TSNodeState state = TSNodeState.valueOf(Utility.toUpperCase(nodeState));
        tsNode.setState(state);
        if (state.equals(TSNodeState.OCCUPIED))
        {
            // An OCCUPIED node becomes the map's occupied node; a later occupied node replaces an
            // earlier one.
            tsMap.setOccupiedNode(tsNode);
        }
        // The node list must be non-null, and a node added twice appears twice in it.
        tsMap.getNodeList().add(tsNode);

    }

    public void setMapReward(String mapId,Map<IGameItem, Integer> rewardMap){
    	TrailSweeperMap tsMap = getTrailSweeperMap(mapId);
    	tsMap.setRewardMap(rewardMap);
    }
    
    /**
     * Applies the server's state, entry id and completion count. An LE map in progress always
     * replaces the current LE map, but a regular map is recorded only when no regular map is
     * recorded yet, so the first one wins.
     */
    public void updateMapState(String mapId, MapState mapState, int entryId,int mapCompletedFrequency){
        TrailSweeperMap tsMap = getTrailSweeperMap(mapId);
        tsMap.setCurrentMapState(mapState);
        tsMap.setEntryId(entryId);
        tsMap.setMapCompletedFrequency(mapCompletedFrequency);
        if(mapState == MapState.IN_PROGRESS){
            if(tsMap.isLEMap()){
                currentLEMapInProgress = tsMap.getMapId();
            }else{
                if(currentMapInProgress == null){
                    currentMapInProgress = tsMap.getMapId();
                }
            }
        }
    }

    /**
     * True when the store level meets the map's minimum; a missing store asset counts as level 0.
     */
    private boolean checkGeneralStoreDependency(TrailSweeperMap tsMap)
    {
        int generalStoreLevel;
        try
        {
            generalStoreLevel = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
        }
        catch (Exception e)
        {
            generalStoreLevel = 0;
            e.printStackTrace();
        }
        if (tsMap.getGSMinLevel() <= generalStoreLevel)
        {
            return true;
        }
        return false;
    }

    /**
     * Works out each visible group's state from its maps, in HashMap order. Any LE map with a
     * display order fixes its group as LE_GROUP. Once another rule sets a group to EXPLORE, no
     * later rule changes it. For example, with a completed unlocked map A and a locked map B, the
     * order A then B goes COMPLETED then EXPLORE, and B then A goes LOCKED then EXPLORE.
     */
    public void updateGroupState(){
    	if(trailsweeperGroupDataObject == null){
    		trailsweeperGroupDataObject = new HashMap<TrailSweeperMapGroup.GroupState, Set<TrailSweeperMapGroup>>();
    	}
    	// A raw Set ordered by the group comparator, so each LE group is listed once.
    	Set LEGroupList = new TreeSet<TrailSweeperMapGroup>(TSMapSelectionPopUp.groupComparator);
    	TrailSweeperMapGroup group =null;
    	for(Entry<String, TrailSweeperMap> entry : trailSweeperDataObject.entrySet()){
    		TrailSweeperMap map = entry.getValue();
    		// Every map's group id must be present in groupsMap.
    		group = groupsMap.get(entry.getValue().getGroup());
    		if(group.getdisplayOrder() != -1){
    			 if(map.isLEMap() && map.getDisplayOrder() != -1){
    			 		LEGroupList.add(group);
    			 		group.setGroupState(GroupState.LE_GROUP);
    			 		continue;
    			 	}
                 if (map.getCurrentMapState() == MapState.LOCKED && group.getGroupState() != GroupState.EXPLORE && group.getGroupState() != GroupState.COMPLETED)
    			 {
        				 group.setGroupState(GroupState.LOCKED);
                         continue;
                     }
                 if (map.getCurrentMapState() != MapState.LOCKED && map.getMapCompletedFrequency() == 0)
                 {
        				 group.setGroupState(GroupState.EXPLORE);
                         continue;
                     }
                 if (map.getCurrentMapState() == MapState.LOCKED && group.getGroupState() == GroupState.COMPLETED)
                 {
                         group.setGroupState(GroupState.EXPLORE);
                         continue;
                     }
                 if (map.getMapCompletedFrequency() > 0 && group.getGroupState() == GroupState.LOCKED)
                 {
        				 group.setGroupState(GroupState.EXPLORE);
        				 continue;
                     }
                 if (map.getMapCompletedFrequency() > 0 && group.getGroupState() != GroupState.EXPLORE)
    			 {
        				 group.setGroupState(GroupState.COMPLETED);
                         continue;
             		 }
    		}
    	}
    	// The LE bucket has to be stored before the next call, which adds to it. The category
    	// lists then read the final states, and the map sets are built last.
    	trailsweeperGroupDataObject.put(GroupState.LE_GROUP, LEGroupList);
    	updateMapGroupListWithGroupStates();
    	populateGroupCategoryLists();
    	fillMapsInGroupMap();
    }

	/**
	 * Groups still UNKNOWN, meaning no map rule reached them, become LOCKED. Visible ones whose id
	 * starts with "le" become LE_GROUP instead and join that bucket.
	 */
	private void updateMapGroupListWithGroupStates() {
		for(Entry<String, TrailSweeperMapGroup> entry: groupsMap.entrySet()){
    		TrailSweeperMapGroup group = entry.getValue();
            if (group.getGroupState() == GroupState.UNKNOWN) {
    			group.setGroupState(GroupState.LOCKED);
    			if(group.getdisplayOrder() != -1 && group.getGroupId().startsWith("le")){
                    Set<TrailSweeperMapGroup> list = trailsweeperGroupDataObject.get(GroupState.LE_GROUP);
    				list.add(group);
    				group.setGroupState(GroupState.LE_GROUP);
    			}
    		}
    	}
	}
    
    /**
     * Moves a group between buckets. It removes the group by id, ignoring case, from the bucket of
     * its current state, then sets the new state and adds it to that state's bucket. Both buckets
     * must exist in trailsweeperGroupDataObject.
     */
    public synchronized void updateGroupState(TrailSweeperMapGroup group, GroupState state)
    {
        Set<TrailSweeperMapGroup> groupList = trailsweeperGroupDataObject.get(group.getGroupState());
        Iterator<TrailSweeperMapGroup> iterator = groupList.iterator();
        while(iterator.hasNext()){
            TrailSweeperMapGroup groupObject = iterator.next();
            if (groupObject.getGroupId().equalsIgnoreCase(group.getGroupId()))
            {
                iterator.remove();
                break;
            }
        }
        group.setGroupState(state);
        Set<TrailSweeperMapGroup> groupList2 = trailsweeperGroupDataObject.get(state);
        groupList2.add(group);
    }

    /**
     * A LOCKED group becomes EXPLORE. populateGroupCategoryLists already files LOCKED groups in
     * the EXPLORE bucket, so no move between buckets is needed.
     */
    public void unlockGroupIfLocked(String groupId){
        TrailSweeperMapGroup group = getTrailSweeperGroup(groupId);
        if(group.getGroupState() == GroupState.LOCKED){
        group.setGroupState(GroupState.EXPLORE);
        }
      Set<TrailSweeperMapGroup> groupList = trailsweeperGroupDataObject.get(GroupState.EXPLORE);
      for (TrailSweeperMapGroup groupObject : groupList) {
              if (groupObject.getGroupId().equalsIgnoreCase(group.getGroupId()))
              {
                  groupObject.setGroupState(GroupState.EXPLORE);
              }
          }
    }

    /**
     * Unlocks the still-LOCKED maps that depend on tsMap once the store level and the prerequisite
     * allow it. LE maps go to INITIALIZED so that checkLEMaps can activate them at their start
     * time, and other maps go to ACTIVATED. A BI event is logged for each unlocked map.
     */
    public void updateDependentMapState(TrailSweeperMap tsMap)
    {
        List<TrailSweeperMap> dependentMapList = AssetHelper.getDependentTrailSweeperMaps(tsMap.getMapId());
        int general_store_level ;
        try
        {
            general_store_level = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
        }
        catch (Exception e)
        {
            general_store_level = 0;
            e.printStackTrace();
        }
        for (TrailSweeperMap trailSweeperMap : dependentMapList)
        {
            if (general_store_level >= trailSweeperMap.getGSMinLevel() && isValidPrerequisiteMapCondition(trailSweeperMap))
            {
                if (trailSweeperMap.getCurrentMapState() == MapState.LOCKED)
                {
                    unlockedMap = trailSweeperMap;
                    if(trailSweeperMap.isLEMap()){
                        trailSweeperMap.setCurrentMapState(MapState.INITIALIZED);
                    }else{
                        trailSweeperMap.setCurrentMapState(MapState.ACTIVATED);
                    }

                    // The group is unlocked only when the unlocked map shares the finished map's
                    // group.
                    if (tsMap.getGroup().equals(trailSweeperMap.getGroup())) {
                        TrailSweeper.getInstance().unlockGroupIfLocked(trailSweeperMap.getGroup());
                    }
                    Map<String, String> extraParam = Utility.getExtraParamMap();
                    extraParam.put("map_id", trailSweeperMap.getMapId());
                    extraParam.put("map_category", trailSweeperMap.getGroup());
                    extraParam.put("minigame_id", miniGameID);

                    EventManager.logBIEvent(TrailSweeperConfig.TRAILSWEEPER_UNLOCK_MAP_EVENT, User.getLevel(DbResource.Resource.XP), extraParam);
                }
            }
        }
    }

    /**
     * Applies the same unlock rule as updateDependentMapState to every map, but leaves group
     * states and unlockedMap untouched. The store level is read again for each map.
     */
    public void findAnyUnlockedMapAndAddToParentGroup() {
        for (Entry<String, TrailSweeperMap> entry : trailSweeperDataObject.entrySet()) {
            int general_store_level;
            try {
                general_store_level = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
            } catch (Exception e) {
                general_store_level = 0;
                e.printStackTrace();
            }
            if (general_store_level >= entry.getValue().getGSMinLevel() && isValidPrerequisiteMapCondition(entry.getValue())) {
                TrailSweeperMap trailSweeperMap = entry.getValue();
                if (trailSweeperMap.getCurrentMapState() == MapState.LOCKED) {
                    if (trailSweeperMap.isLEMap()) {
                        trailSweeperMap.setCurrentMapState(MapState.INITIALIZED);
                    } else {
                        trailSweeperMap.setCurrentMapState(MapState.ACTIVATED);
                    }
                    Map<String, String> extraParam = Utility.getExtraParamMap();
                    extraParam.put("map_id", trailSweeperMap.getMapId());
                    extraParam.put("map_category", trailSweeperMap.getGroup());
                    extraParam.put("minigame_id", miniGameID);

                    EventManager.logBIEvent(TrailSweeperConfig.TRAILSWEEPER_UNLOCK_MAP_EVENT, User.getLevel(DbResource.Resource.XP), extraParam);
                }
            }
        }
    }

    /**
     * Valid when the map has no prerequisite, or when the prerequisite has been completed at least
     * once. The prerequisite id must be in the catalog.
     */
    private static boolean isValidPrerequisiteMapCondition(TrailSweeperMap map)
    {
        boolean isValid = true;
        String preRequisitMap = map.getPrerequisitMap();
        if (preRequisitMap != null && !preRequisitMap.equals(""))
        {
            TrailSweeperMap prerequisitMap = trailSweeperDataObject.get(preRequisitMap);
            if(prerequisitMap.getMapCompletedFrequency() <= 0){
            	isValid= false;
            }
        }
        return  isValid;
    }


    /**
     * Checks for duplicates by map id instead of relying on the set's comparator.
     */
    private void addToChildListIfNotExists(Set<TrailSweeperMap> childList,TrailSweeperMap map){
        Iterator<TrailSweeperMap> iterator = childList.iterator();
        while (iterator.hasNext()) {
            TrailSweeperMap mapObject = iterator.next();
            if(mapObject.getMapId().equals(map.getMapId())){
                return;
            }
        }
        childList.add(map);
    }
    /**
     * Rebuilds the EXPLORE and COMPLETED buckets from the groups' current states. LOCKED groups go
     * to EXPLORE, while LE_GROUP and any other states are left out. Hidden groups are skipped.
     */
    private void populateGroupCategoryLists(){
            Set<TrailSweeperMapGroup> completedGroupList = new TreeSet<TrailSweeperMapGroup>(TSMapSelectionPopUp.groupComparator);
            Set<TrailSweeperMapGroup> unExploredGroupList = new TreeSet<TrailSweeperMapGroup>(TSMapSelectionPopUp.groupComparator);
            for (Entry<String, TrailSweeperMapGroup> entry : groupsMap.entrySet()) {
                TrailSweeperMapGroup group = entry.getValue();
                if (group.getdisplayOrder() == -1)
                {
                    continue;
                }
                // Puts the same group back under its existing key. This changes nothing, and
                // because a replacement is not a structural change, it doesn't break the
                // iteration.
                groupsMap.put(group.getGroupId(), group);
                GroupState groupState = group.getGroupState();
                switch (groupState) {
                    case EXPLORE:
                        unExploredGroupList.add(group);
                        break;
                    case COMPLETED:
                        completedGroupList.add(group);
                        break;
                    case LOCKED:
                        unExploredGroupList.add(group);
                        break;

                    default:
                        break;
                }
            }
            trailsweeperGroupDataObject.put(TrailSweeperMapGroup.GroupState.EXPLORE, unExploredGroupList);
            trailsweeperGroupDataObject.put(TrailSweeperMapGroup.GroupState.COMPLETED, completedGroupList);
    }

    public static void updateActiveMap(String mapId){
        currentMapInProgress = mapId;
    }
    
    public static void updateActiveLEMap(String LEmapId){
        currentLEMapInProgress = LEmapId;
    }

    /**
     * The id is resolved when this is called; an id missing from the catalog gives null.
     */
    public TrailSweeperMap getCurrentMapInProgress(){
        return currentMapInProgress == null ? null : getTrailSweeperMap(currentMapInProgress);
    }

    public void setCurrentMapInProgress(TrailSweeperMap map){
        if(map == null){
            currentMapInProgress = null;
        }else{
        currentMapInProgress = map.getMapId();
        }
    }
    
    public TrailSweeperMap getCurrentLEMapInProgress(){
        return currentLEMapInProgress == null ? null : getTrailSweeperMap(currentLEMapInProgress);
    }

    public void setCurrentLEMapInProgress(TrailSweeperMap map){
        if(map == null){
            currentLEMapInProgress = null;
        }else{
            currentLEMapInProgress = map.getMapId();
        }
    }
    /**
     * The flag is set before the enabled check, so a disabled feature is not retried until
     * disposeOnFinish. Cart placement is handed to CustomRunnable, and the init request carries
     * the store level, or "0" when there is no store asset.
     */
    public static void checkAndPlaceCart()
    {
        if(!isAlreadyActivated){
            isAlreadyActivated = true;
            if(GameParameter.trailSweeperEnabled){
        CustomRunnable.setRunnable( new Runnable() {

            public void run() {
                removeMountainAndPlaceCart(TrailSweeperConfig.X_POS_CART, TrailSweeperConfig.Y_POS_CART, AssetHelper.getAsset(TrailSweeperConfig.TRAILSWEEPER_ASSET));
            }
        });
        Map<String, String> extraParams = Utility.getExtraParamMap();
        List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET);
        if (userAssetList != null && userAssetList.size() > 0) {
            extraParams.put("gs_level", userAssetList.get(0).getLevel() + "");
        } else {
            extraParams.put("gs_level", "0");
        }
            ServerApi.takeTrailSweeperUpdateUserMapAction(ServerAction.MINIGAME_INIT,extraParams,TrailSweeperMapNotifier.getInstance(), true);
        }
        }
    }
    /**
     * If the cart actor is already on the stage, only its state transitions are restarted.
     * Otherwise land tiles are created over the asset's footprint where none exist, so a 2×3 asset
     * at (10,20) covers x 10–11 and y 20–22. The cart is placed only for the trail sweeper asset.
     */
    public static void removeMountainAndPlaceCart(int isoX, int isoY, Asset asset)
    {
        if (GameParameter.trailSweeperEnabled) {

            TrailSweeperCartActor cartActor = (TrailSweeperCartActor) KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
            if (cartActor != null) {
                cartActor.initializeStateTransitions();
                return;
            }
            if (asset != null) {
                for (int i = 0; i < asset.numTilesX; i++) {
                    for (int j = 0; j < asset.numTilesY; j++) {
                        // The mountain's tiles become land the cart stands on.
                        if (TileActor.getTileActorAt(isoX + i, isoY + j) == null) {
                            com.draviria.animaltown.UserAssetStaticRenderer.getInstance().createTile(isoX + i, isoY + j, TileActor.TileType.LAND);
                        }
                    }
                }
                if (TileActor.getTileActorAt(isoX, isoY) == null) {
                    System.out.println("trailsweeper tile actor is null");
                }

                if (asset.id.equalsIgnoreCase(TrailSweeperConfig.TRAILSWEEPER_ASSET)) {
                    tsActor = asset.place(TileActor.getTileActorAt(isoX, isoY), TrailSweeperCartActor.class);
                    tsActor.initializeStateTransitions();
                }
            }

        }
    }
    public static Container getCalloutContainer(){
        return callout;
    }
    
    /**
     * Removes from the local trail file every top-level key that matches, ignoring case, any given
     * node's map id, then rewrites the file. Nothing happens when the file is missing or the nodes
     * are null. Malformed JSON is only printed, and the file is left as it was.
     */
    public static void deleteModifiedMapFromTrailStorageFile(TrailSweeperNode[] tsNodes) {
		FileHandle handle = Gdx.files.local(TrailSweeperConfig.TRAIL_INFO_FILE_NAME);
		if (handle == null || !handle.exists() || tsNodes == null) {
			return;
		}
		String data = handle.readString();
		try {
			JSONObject json = new JSONObject(data);
			Iterator<?> keys = json.keys();
			while (keys.hasNext()) {
				String mapKey = (String) keys.next();
				for (TrailSweeperNode tsNode : tsNodes) {
					// The has check stops a second remove on the same key when several nodes share
					// that map id.
					if(mapKey.equalsIgnoreCase(tsNode.getMapId()) && json.has(mapKey)){
						keys.remove();
					}
				}
			}
			// The file is deleted first, so the append write that follows starts a fresh file.
			handle.delete();
			handle = Gdx.files.local(TrailSweeperConfig.TRAIL_INFO_FILE_NAME);
			handle.writeString(json.toString(), true);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Fetches images for the maps and then for every obstacle their nodes reference. DEFINED nodes
     * name one obstacle in "id:..." form, and RANDOM nodes list several, so "o1:3,o2:5" yields o1
     * and o2. The maps' node lists must already be loaded.
     */
    public static void CheckAndDownloadTrailSweeperImages(TrailSweeperMap[] trailSweeperMap)
    {
        UserDownloads.checkAndGetNewImages(trailSweeperMap, false, 0L);
        Set<TrailSweeperObstacle> trailSweeperObstacles = new HashSet<TrailSweeperObstacle>();
        for (TrailSweeperMap tsMap : trailSweeperMap)
        {
            for (TrailSweeperNode tsNode : tsMap.getNodeList())
            {
                if (tsNode.getObstacleType() == TrailSweeperNode.ObstacleType.DEFINED.getValue())
                {
                    trailSweeperObstacles.add(AssetHelper.getTrailSweeeperObstacle(tsNode.getObstacleInfo().split(":")[0]));
                }
                else if (tsNode.getObstacleType() == TrailSweeperNode.ObstacleType.RANDOM.getValue())
                {
                    String[] obstacle_info = tsNode.getObstacleInfo().split(",");
                    for (String string : obstacle_info)
                    {
                        String obstacle_id = string.split(":")[0];
                        trailSweeperObstacles.add(AssetHelper.getTrailSweeeperObstacle(obstacle_id));
                    }
                }
            }
        }

        UserDownloads.checkAndGetNewImages(trailSweeperObstacles.toArray(new TrailSweeperObstacle[0]), 0L);
    }

	/**
	 * Returns a map to ACTIVATED and reports the reset. The visited count, obstacles and nodes are
	 * read before the local node data is cleared, because clearing it first would lose them. The
	 * map must have an occupied node.
	 */
	public void resetMap(TrailSweeperMap tsMap, boolean isMapCompleted,String source, boolean isFromMapPopup) {
		tsMap.setCurrentMapState(MapState.ACTIVATED);

		Map<String, String> extraParam = Utility.getExtraParamMap();
		extraParam.put("map_id", tsMap.getMapId());
		extraParam.put("map_state", Utility.toLowerCase(tsMap.getCurrentMapState().toString()));
		extraParam.put("is_map_completed", isMapCompleted+"");
		extraParam.put("entry_id", Integer.toString(tsMap.getIncrementedEntryId()));
		extraParam.put("source", source);
		extraParam.put("no_of_obstacles",Integer.toString(getNumberOfObstaclesCompleted(tsMap)));
		extraParam.put("current_obstacles", getChildNodesObstacles(tsMap.getOccupiedNode()));
		extraParam.put("current_nodes", tsMap.getOccupiedNode().getChildNodes() );
		List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET);
		if (userAssetList != null && userAssetList.size() > 0) {
			extraParam.put("gs_level", userAssetList.get(0).getLevel() + "");
		} else {
			extraParam.put("gs_level", "0");
		}
		ServerApi.takeTrailSweeperResetMapAction(ServerAction.MINIGAME_AFTER_INIT,
				extraParam, true);
		// The popup exit reason is set only when the reset comes from the map popup.
		if(isFromMapPopup){
			if(isMapCompleted){
				TSMapPopUp.exit_reason =  TSMapPopUp.EXIT_REASON.map_completed.toString();
			}else{
				TSMapPopUp.exit_reason =  TSMapPopUp.EXIT_REASON.map_abandoned.toString();
			}
		}
		TrailSweeper.getInstance().setMapLoaded(tsMap.getMapId(), false);
		tsMap.setOccupiedNode(null);
		tsMap.setNodeList(null);
		// The entry id is advanced again after the request has been sent.
		tsMap.setEntryId(tsMap.getIncrementedEntryId());
	}
	
	/**
	 * Counts the nodes in VISITED state; the node list must be non-null.
	 */
	private int getNumberOfObstaclesCompleted(TrailSweeperMap tsMap){
		int count = 0;
		for (TrailSweeperNode node : tsMap.getNodeList()) {
			if(node.getState() == TSNodeState.VISITED){
				count ++;
			}
		}
		return count;
		
	}
	
	/**
	 * Checks the LE slot for LE maps and the regular slot for all others, so one map of each kind
	 * can be in progress at once.
	 */
	public boolean isMapInProgress(TrailSweeperMap map){
	if(map.isLEMap()){
		return currentLEMapInProgress != null && map.getMapId().equals(currentLEMapInProgress);
	}else{
		return currentMapInProgress != null && map.getMapId().equals(currentMapInProgress);
	}
	} 
	
	/**
	 * Nulls the singleton and the shared collections so that the next getInstance rebuilds them,
	 * and resets the activation, data and in-progress flags. showQuestInro, nextQuestIntro,
	 * unlockedMap and callout keep their values.
	 */
	public static void disposeOnFinish()
	{
		if (trailSweeper != null) 
		{
			trailSweeper = null;
		}
		if (mapDataLoaded != null) 
		{
			mapDataLoaded.clear();
		}
		mapDataLoaded = null;
		if (trailSweeperDataObject != null) 
		{
			trailSweeperDataObject.clear();
		}
		trailSweeperDataObject = null;
		if(trailsweeperGroupDataObject != null){
			trailsweeperGroupDataObject.clear();
		}
		trailsweeperGroupDataObject = null;
		if (groupsMap != null) 
		{
			groupsMap.clear();
		}
		groupsMap = null;
		isAlreadyActivated = false;
		isMapDataReceived = false;
		currentMapInProgress = null;
		currentLEMapInProgress = null;
		tsActor = null;

		if (mapNotInTSMapSelectionPopup != null) 
		{
			mapNotInTSMapSelectionPopup.clear();
		}
		mapNotInTSMapSelectionPopup = null;
		if (trailSweeperMapsInGroupMap != null) 
		{
			trailSweeperMapsInGroupMap.clear();
		}
		trailSweeperMapsInGroupMap = null;
		
	}
}
