/*
 * Holds the data of one touch for first-time user experience logging: stage coordinates, clicked
 * item name, quest id, stage name and the tile group used to find iso coordinates. FUEEventHandler
 * reuses one instance, resets it on each touch, and queues clones of it for sending.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.math.Vector2;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.groups.TileGroup;

public class FUEEventItem {

	private String mClickedItem;
	private int x,y;
	private String mFueQuestId;
	private String mStageName;	
	private TileGroup mBaseTileGroup;

	private Vector2 tmpVector;
	public FUEEventItem() {
		tmpVector = new Vector2();
		mClickedItem = "nothing";
	}
	
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	
	public void setCoords(int x, int y) {
		this.x=x;
		this.y=y;	
	}
	
	public String getClickedItem() {
		return mClickedItem;
	}
	
	// Strips a trailing "_<number>" suffix from the item name
	public void setClickedItem(String clickedItem) {
		// Example: "tree_12" becomes "tree", while "tree_big" and "tree_" stay unchanged because
		// parseInt fails on their suffix.
		final int postfixIndex = clickedItem.lastIndexOf('_');
		if(postfixIndex!=-1){
			String innerStr = clickedItem.substring(postfixIndex+1);
			boolean isInt = true;
			try{
				Integer.parseInt(innerStr);
			}catch (NumberFormatException e) {
				isInt = false;
			}
			if(isInt){
				clickedItem = clickedItem.substring(0, postfixIndex);
			}
		}
		
		mClickedItem = clickedItem;
	}
	
	public String getFueQuestId() {
		return mFueQuestId;
	}
	public void setFueQuestId(String fueQuestId) {
		this.mFueQuestId = fueQuestId;
	}
	public String getStageName() {
		return mStageName;
	}
	public void setStageName(String stageName) {
		this.mStageName = stageName;
	}	
	
	public void setTileGroup(TileGroup groupContainingBaseTile) {
		mBaseTileGroup = groupContainingBaseTile;
	}
	
	public Vector2 getIsoCoords() {
		// Looks up the tile at the stored stage coordinates, so mBaseTileGroup must have been set
		// through setTileGroup first.
		CoreTileActor tile = mBaseTileGroup.hitOld(getX(), getY(), true);
		if(tile != null) {
			// Returns the shared tmpVector, so a later call or a caller's set overwrites the
			// result.
			return tmpVector.set(tile.isoX, tile.isoY);
		} else {
			return tmpVector.set(FUEEventHandler.DEFALUT_FLUID_STAGE_ISO_X, FUEEventHandler.DEFALUT_FLUID_STAGE_ISO_Y);
		}
	}
	
	/**
	 * The quest id and tile group are left untouched, so they carry over to the next touch.
	 */
	public void reset() {
		x = 0;
		y = 0;
		mClickedItem = "nothing";
		mStageName = "";
	}

	@Override
	public FUEEventItem clone() {
		// The stored name is copied as is, so it is not stripped a second time.
		FUEEventItem item = new FUEEventItem();
		item.mClickedItem = mClickedItem;
		item.setCoords(getX(), getY());
		item.setFueQuestId(getFueQuestId());
		item.setStageName(getStageName());
		item.setTileGroup(mBaseTileGroup);
		return item;
	}
	
	@Override
	public String toString() {
		String isoCordinatesInOneString;
		// Matches flush: only stage names containing "Fluid" get real iso coordinates.
		if(getStageName().contains("Fluid")) {
			Vector2 iso = getIsoCoords();
			isoCordinatesInOneString = (int)iso.x + ",";
			isoCordinatesInOneString = isoCordinatesInOneString.concat((int)iso.y +"");
		}else {
			isoCordinatesInOneString = "-50,-50";
		}
		
		String combinedEventInfo = "" + getStageName() + " at " + this.getX() + "," + this.getY() + " and isoCoords as " + isoCordinatesInOneString + "; fue quest id being " + getFueQuestId() + ", clicked on " + getClickedItem() + "\n";
		return combinedEventInfo;
	}
}
