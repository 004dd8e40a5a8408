/*
 * Maps one trail_sweeper_nodes row through ORMLite, holding its map id, screen position, cost,
 * child node text and obstacle data. Alongside these it keeps in-memory state, a reward map, an
 * obstacle object and an obstacle quantity. Positions are scaled by AssetConfig on read.
 * isStartNode looks up the owning map through the TrailSweeper singleton to compare its start node
 * id.
 */
package com.draviria.animaltown.db.trailsweeper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.ui.trailsweeper.TSNodeImage;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.core.assets.AssetConfig;

import java.util.Map;

@DatabaseTable(tableName = "trail_sweeper_nodes")
public class TrailSweeperNode extends BaseDaoEnabled<TrailSweeperNode, String>{

	@DatabaseField(id = true, columnName = "trail_sweeper_node_id")
	private String id ;
	@DatabaseField(columnName = "position_x")
	private int positionX;
	@DatabaseField(columnName = "position_y")
	private int positionY;
	@DatabaseField
	private String cost;
	@DatabaseField(columnName = "map")
	private String map;
	@DatabaseField(columnName = "child_nodes")
	private String childNodes;
	@DatabaseField(columnName = "obstacle_info")
	private String obstacleInfo;
	@DatabaseField(columnName = "obstacle_type")
	private int obstacleType;
	private int ObstacleQuantity;
	private Map<IGameItem, Integer> rewardMap;
	private TrailSweeperObstacle obstacle ;
	
	/**
	 * Not persisted; each node starts INITIALIZED.
	 */
	protected TSNodeImage.TSNodeState state = TSNodeImage.TSNodeState.INITIALIZED;
	
	public TSNodeImage.TSNodeState getState() {
		return state;
	}
	public void setState(TSNodeImage.TSNodeState state){
		this.state = state;
	}
	
	public Map<IGameItem, Integer> getRewardMap() {
		return rewardMap;
	}
	
	public String getCost() {
		return cost;
	}

	public void setRewardMap(Map<IGameItem, Integer> rewardMap) {
		this.rewardMap = rewardMap;
	}
	
	public TrailSweeperObstacle getObstacle() {
		return obstacle;
	}

	public void setObstacle(TrailSweeperObstacle obstacle) {
		this.obstacle = obstacle;
	}

	public int getObstacleQuantity() {
		return ObstacleQuantity;
	}
	public void setObstacleQuantity(int obstacleQuantity) {
		ObstacleQuantity = obstacleQuantity;
	}
	
	public String getMapId(){
		return map;
	}
	
	public String getNodeId(){
		return id;
	}

	public void setNodeId(String nodeId) {
		this.id = nodeId;
	}

	public int getPositionX() {
		// Returns the stored coordinate passed through AssetConfig.scale and cast to int, so a
		// value given to the setter is not read back unchanged.
		return (int) AssetConfig.scale(positionX);
	}

	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}

	public int getPositionY() {
		return (int) AssetConfig.scale(positionY);
	}

	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}
	
	public String getChildNodes() {
		return childNodes;
	}
	public String getObstacleInfo() {
		return obstacleInfo;
	}
	public int getObstacleType(){
		return obstacleType;
	}
	
	public boolean isFinalNode(){
		// A node whose child node text is empty counts as final; a null value makes this call
		// throw NullPointerException.
		return getChildNodes().equals("");
	}
	
	public boolean isStartNode(){
		// The owning map comes from the TrailSweeper singleton by this node's map id, and its
		// start node id is compared with this node's id.
		TrailSweeperMap map = TrailSweeper.getInstance().getTrailSweeperMap(this.map);
		String startNodeId = map.getStartNode();
		return (getNodeId().equals(startNodeId));
	}
	
	public enum ObstacleType{
		DEFINED(0),
		RANDOM(1),
		SINK(2),
		ENCOURAGE(3);
		
		/**
		 * getValue exposes this integer code, 0 to 3; getObstacleType returns the raw int column
		 * rather than a constant.
		 */
		int value;
		ObstacleType(int value){
			this.value = value;	
		}
		
		public int getValue(){
			return this.value;
		}
	}
}
