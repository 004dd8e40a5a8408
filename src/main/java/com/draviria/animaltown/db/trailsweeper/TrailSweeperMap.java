/*
 * Holds one trail_sweeper_maps row mapped by ORMLite, plus in-memory state that has no column: the
 * current MapState, an entry id, a completion count, the node list, the occupied node and a reward
 * map. The occupied node is resolved lazily through the TrailSweeper singleton from the stored
 * start node id. getFinalNode searches the node list, so that list must be filled before the final
 * node is requested. The start and end time columns decide whether the map is time-limited and,
 * against the server clock, whether it has expired.
 */
package com.draviria.animaltown.db.trailsweeper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DatabaseTable(tableName = "trail_sweeper_maps")
public class TrailSweeperMap extends BaseDaoEnabled<TrailSweeperMap, String>{

	private static final String END_TIME = "endTime";
	private static final String START_TIME = "startTime";
	
	@DatabaseField(id = true, columnName = "trail_sweeper_map_id")
	private String id ;
	@DatabaseField
	private String name;
	@DatabaseField
	private String title;
	@DatabaseField(columnName = "bg_image")
	private String bgImage;
	@DatabaseField(columnName = "prerequisit_map")
	private String prerequisitMap;
	@DatabaseField(columnName = "display_order")
	private int displayOrder;
	@DatabaseField(columnName = "gs_min_level")
	private int gsMinLevel;
	@DatabaseField(columnName = "group")
	private String group;
	
	@DatabaseField(columnName = "start_node")
	private String startNode;
	
	/**
	 * Not a column. Only getIncrementedEntryId reads it, and that returns entryId + 1 without
	 * storing it, so repeated calls give the same number, e.g. 4 gives 5 each time.
	 */
	private int entryId;
	
	
	private TrailSweeperNode occupiedNode;
	private List<TrailSweeperNode> nodeList;
	private Map<IGameItem, Integer> rewardMap;
	
	/**
	 * In-memory state only; every newly built or loaded map starts LOCKED until setCurrentMapState
	 * changes it.
	 */
	MapState currentState = MapState.LOCKED;
	
	public MapState getCurrentMapState() {
		return currentState;
	}

	public void setCurrentMapState(MapState currentState) {
		this.currentState = currentState;
	}
	
	public int getIncrementedEntryId(){
		return this.entryId + 1;
	}
	
	public void setEntryId(int id){
		this.entryId = id;
	}
	
	private int mapCompletedFrequency =0 ;
	
	public void setMapCompletedFrequency(int frequency){
		mapCompletedFrequency = frequency;
	}
	
	public int getMapCompletedFrequency(){
		return mapCompletedFrequency;
	}

	public Map<IGameItem, Integer> getRewardMap() {
		return rewardMap;
	}

	public void setRewardMap(Map<IGameItem, Integer> rewardMap) {
		this.rewardMap = rewardMap;
	}
	
	
	@DatabaseField(columnName = "start_time")
	public int startTime = 0;
	@DatabaseField(columnName = "end_time")
	public int endTime = 0;

	public enum MapState{
		LOCKED,
		INITIALIZED,
		ACTIVATED,
		EXPIRED,
		IN_PROGRESS
	}
	
	public TrailSweeperNode getOccupiedNode() {
		// Resolved on first use from the start node id and then cached; if the lookup gives null,
		// it is repeated on the next call.
		if(occupiedNode == null){
			setOccupiedNode(TrailSweeper.getInstance().getTrailSweeperNode(this.getStartNode()));
		}
		return occupiedNode;
	}

	public void setOccupiedNode(TrailSweeperNode occupiedNode) {
		this.occupiedNode = occupiedNode;
	}
	
	public String getStartNode() {
		return startNode;
	}

	public void setStartNode(String startNode) {
		this.startNode = startNode;
	}
	
	public List<TrailSweeperNode> getNodeList() {
		// Created empty on first access so callers can add to it directly; setNodeList replaces
		// the list object itself.
		if(nodeList == null){
			nodeList = new ArrayList<TrailSweeperNode>();
		}
		return nodeList;
	}
	
	public void setNodeList(List<TrailSweeperNode> nodeList) {
		this.nodeList = nodeList;
	}
	
	public String getMapId() {
		return this.id;
	}

	public void setMapId(String mapId) {
		this.id = mapId;
	}	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public long getStartTime(){
		return this.startTime;
	}

	public long getEndTime(){
		return this.endTime;
	}

	public String getBgImage() {
		return bgImage;
	}

	public void setBgImage(String bgImage) {
		this.bgImage = bgImage;
	}
	
	public String getPrerequisitMap() {
		return prerequisitMap;
	}

	public void setPrerequisitMap(String prerequisitMap) {
		this.prerequisitMap = prerequisitMap;
	}
	public int getDisplayOrder() {
		return this.displayOrder;
	}
	public int getGSMinLevel(){
		return this.gsMinLevel;
	}
	
	public void setGroup(String group) {
		this.group = group;
	}

	public String getGroup() {
		return group;
	}
	
	public boolean isLEMap(){
		// A map counts as time-limited when either bound is positive, e.g. start 0 and end 1000
		// qualifies, while start 0 and end 0 does not.
		return (getStartTime()>0 || getEndTime() > 0) ;
	}
	
	public boolean isLEMapExpired(){
		boolean expired = false;
		if(isLEMap()){
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			// With start 100 and end 200, a server time of 150 is live, while 200 or 50 is
			// expired; maps that are not time-limited never expire here.
			if(getEndTime() <= currentTime || currentTime < getStartTime()){
				expired = true;
			}
		}
		return expired ;
	}
	
	public boolean isLEMapNotExpired(){
		// Only compares the end time; does not check whether this is an LE map.
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		return (getEndTime() > currentTime);
	}

	public TrailSweeperNode getFinalNode() {
		for(TrailSweeperNode node : getNodeList()){
			if(node.isFinalNode())
				return node;
		}
		// When no node has empty child text, the first node is returned instead; an empty list
		// makes get(0) throw IndexOutOfBoundsException.
		return getNodeList().get(0);
	}
	
	public String getFileName(){
		return this.getMapId()+"_image.png";
	}
}
