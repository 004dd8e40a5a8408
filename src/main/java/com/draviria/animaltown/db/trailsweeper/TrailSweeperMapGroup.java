/*
 * Maps one trail_sweeper_map_groups row through ORMLite, where id, name and display order are
 * columns and the GroupState is kept only in memory.
 */
package com.draviria.animaltown.db.trailsweeper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "trail_sweeper_map_groups")
public class TrailSweeperMapGroup extends BaseDaoEnabled<TrailSweeperMapGroup, String>{

	@DatabaseField(id = true, columnName = "trail_sweeper_map_group_id")
	private String id ;
	
	@DatabaseField(columnName = "group_name")
	private String groupName;
	
	@DatabaseField(columnName = "display_order")
	private int displayOrder;
	
	/**
	 * Not a column, so each loaded group starts UNKNOWN until setGroupState assigns one of the
	 * other states.
	 */
	GroupState groupState = GroupState.UNKNOWN ;

	public void setGroupState(GroupState groupState) {
		this.groupState = groupState;
	}

	public GroupState getGroupState() {
		return groupState;
	}

	public String getGroupId(){
		return id;
	}
	
	public void setGroupName(String groupName){
		this.groupName = groupName;
	}
	
	public String getGroupName(){
		return groupName;
	}
	public void setDisplayOrder(int order){
		this.displayOrder = order;
	}
	
	public int getdisplayOrder(){
		return displayOrder;
	}
	
	public enum GroupState{
		LE_GROUP ,
		LOCKED,
		EXPLORE,
		COMPLETED,
		UNKNOWN
	}
	
}
