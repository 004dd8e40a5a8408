/*
 * Maps one trail_sweeper_obstacles row through ORMLite, exposing its id, name, collectable info
 * and biome image, and deriving an image file name from the id.
 */
package com.draviria.animaltown.db.trailsweeper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "trail_sweeper_obstacles")
public class TrailSweeperObstacle extends BaseDaoEnabled<TrailSweeperObstacle, String>{

	@DatabaseField(id = true, columnName = "trail_sweeper_obstacle_id")
	private String id ;
	@DatabaseField
	private String name;
	@DatabaseField(columnName = "collectable_info")
	private String collectableInfo;
	@DatabaseField(columnName = "biome_image")
	private String biomeImage;
	@DatabaseField 
	private int level;
	
	public String getObstacleId(){
		return id;
	}
	
	public void setObstacleId(String obstacleId){
		this.id = obstacleId;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCollectableInfo() {
		return collectableInfo;
	}
	public void setCollectableInfo(String collectableInfo) {
		this.collectableInfo = collectableInfo;
	}
	public String getBiomeImage() {
		return biomeImage;
	}
	
	public String getFileName(){
		// The file name is the obstacle id with a .png suffix, e.g. id rock gives rock.png.
		return this.getObstacleId()+".png";
	}
	
	
}
