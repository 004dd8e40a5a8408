/*
 * Holds shared static settings for the background animations over the iso map, drifting clouds and
 * swimming fish. initialize picks a random cloud direction once, then derives the cloud path and
 * how long a cloud takes to cross it. disposeOnFinish clears the direction so that the next
 * initialize picks again. getIndexes draws distinct indexes from a fixed weighted list. All values
 * are public static fields, so every caller sees and can change the same settings.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.core.assets.AssetConfig;
import com.draviria.el.SharedConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ISOSpaceAnimationConfig {
	public enum CloudDirection
	{
		LEFTTORIGHT,
		BOTTOMTOP
	}
	
	/**
	 * Null means the cloud path is not computed yet, and initialize does its work only while it is
	 * null.
	 */
	public static CloudDirection cloudDirection = null;
	public static Random randomGen = new Random();
	public static Vector2 startPoint = null;
	public static Vector2 endPoint = null;
	public static int cloudCount = 3;
	public static String cloudImagePrefix = "defaults/cloud_";
	public static int speed = 40;
	public static float initialDelay = 15;
	
	//Fish Animation Parameters
	public static int FISH_ANIMATION_REPEAT_COUNT = 100;
	public static float FISH_DIVING_IN_TIME = 4.5f;
	public static float FISH_DIVING_DELAY = 1f;
	public static int FISH_SWIMMING_SPEED = 15;
	public static float DELAY_BETWEEN_FISH = 4f;
	public static int STATIC_ISO_Y_FISH = -9;
	
	public static int numberOfFish = 3;
	public static String fishImagePrefix = "defaults/fish_";
	public static List<String> fishAssetSet = new ArrayList<String>();
	static {
		fishAssetSet.clear();
		fishAssetSet.add("1");
		fishAssetSet.add("2");
		fishAssetSet.add("3");
	}
	
	/**
	 * The keys match the entries of fishAssetSet.
	 */
	public static Map<String, Float> fishSpeedMap = new HashMap<String, Float>();
	static {
		fishSpeedMap.clear();
		fishSpeedMap.put("1", 2f);
		fishSpeedMap.put("2", 2.8f);
		fishSpeedMap.put("3", 1.5f);
	}
	
	public static List<Color> fishColor = new ArrayList<Color>();
	static {
		fishColor.clear();
		fishColor.add(new Color(Color.YELLOW));
		fishColor.add(new Color(Color.GREEN));
		fishColor.add(new Color(Color.ORANGE));
		fishColor.add(new Color(Color.BLUE));
		fishColor.add(new Color(Color.RED));
	}
	
	//For Distribution based selection
	public static List<Integer> probablityList = new ArrayList<Integer>();
	/**
	 * Overwritten by initialize with the path length divided by speed.
	 */
	public static float cloudFloatDuration = 40;
	public static DistributedProbabilityModel dpm = null;
	
	public static CloudDirection randomCloudDirection()
    {
		// Each direction is equally likely.
		int i = randomGen.nextInt(CloudDirection.values().length);
		return CloudDirection.values()[i];
    }
	
	/**
	 * Refills the weights on every call because getIndexes removes the ones it draws.
	 */
	public static void updatePdm(){
		probablityList.clear();
		probablityList.add(Integer.valueOf(80)); /* index == 0 */  
		probablityList.add(Integer.valueOf(15)); /* index == 1 */
		probablityList.add(Integer.valueOf(5)); /* index == 2 */
	}
	
	public static void initialize(int minIsoX, int maxIsoX, int minIsoY, int maxIsoY){
		if(cloudDirection == null) {
			//Generate a cloud direction
			cloudDirection = randomCloudDirection();
			//Compute the start and end points of the cloud path
			if(cloudDirection == CloudDirection.LEFTTORIGHT) {
				// The path extends 15 iso units past both ends of the bounds along the chosen axis
				// and runs through the middle of the other axis, with the offset written into that
				// midpoint.
				startPoint = TileActor.getMapCoordinatesFromIsoCoordinates(minIsoX - 15, ((minIsoY + 9 + maxIsoY)/2), SharedConfig.MAP_INITIAL_DEFAULT_SIZE_Y, new Vector2());
				endPoint = TileActor.getMapCoordinatesFromIsoCoordinates(maxIsoX  + 15, ((minIsoY + 9 + maxIsoY)/2), SharedConfig.MAP_INITIAL_DEFAULT_SIZE_Y, new Vector2());
			} else {
				startPoint = TileActor.getMapCoordinatesFromIsoCoordinates(((minIsoX - 5 + maxIsoX)/2), minIsoY - 15, SharedConfig.MAP_INITIAL_DEFAULT_SIZE_Y, new Vector2());
				endPoint = TileActor.getMapCoordinatesFromIsoCoordinates(((minIsoX - 5 + maxIsoX)/2), maxIsoY + 15, SharedConfig.MAP_INITIAL_DEFAULT_SIZE_Y, new Vector2());
			}
			float xDiff = startPoint.x - endPoint.x;
			float yDiff = startPoint.y - endPoint.y;
			float eucl_dist = (float)Math.sqrt(xDiff*xDiff + yDiff*yDiff);
			// Adds a random 0 to 19, scaled by AssetConfig, to speed itself, so the increases add
			// up across recomputations.
			speed = (int)(speed + AssetConfig.scale(randomGen.nextInt(20)));
			// Example: a path 800 units long at speed 50 gives a duration of 16.
			cloudFloatDuration = eucl_dist/speed;
		}
	}
	
	public static Set<Integer> getIndexes(int count){
		updatePdm();
		//map indexes too
		Map<Integer, Integer> indexOriginalMap = new HashMap<Integer, Integer>();
		// Maps each weight back to its position, which works because the weights 80, 15 and 5 are
		// distinct.
		for(int i = 0 ; i< probablityList.size(); ++i) {
			indexOriginalMap.put(probablityList.get(i), i);
		}
		
		Set<Integer> indexes = new HashSet<Integer>();
		// Each drawn weight is removed, so the indexes are distinct, and at most three are
		// returned even for larger counts.
		for(int j = 0 ; j < count ; ++j){
			//get the total sum
	          int sum = 0;
	          // The sum is recomputed on each pass because the list shrinks.
	          for (int  weight : probablityList) {
	                  sum+=weight;
	          }
	          int counter = 0;
	          int traverse = 0;
	           
	          int newtraverse = 0;
	          int index = 0;
	          
	          float randomNumber = randomGen.nextFloat() * sum; //pick a number between zero and weights sum
	           
	          for (int weight : probablityList) {
	                  counter++;
	                  newtraverse+=weight;
	                  // Example: with 80, 15 and 5 the ranges are [0,80), [80,95) and [95,100); a
	                  // draw of 90 falls in the second range and gives index 1. After 15 is
	                  // removed, the next draw uses 80 and 5 over [0,85).
	                  if(randomNumber >= traverse && randomNumber < newtraverse){
	                          index = counter;
	                          indexes.add(indexOriginalMap.get(probablityList.get(index-1)));
	                          probablityList.remove(index-1);
	                          break;
	                  }
	                  traverse=newtraverse;
	           }
		}
		return indexes;
	}
	
	public static void disposeOnFinish(){
		// Lets the next initialize choose a new direction and path.
		cloudDirection = null;
	}
}
