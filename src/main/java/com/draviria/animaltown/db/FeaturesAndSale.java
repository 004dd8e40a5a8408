/*
 * Maps one row of the features_and_sales table to an ORMLite entity for a timed feature or sale,
 * holding its time window, level triggers, cost, quest, reward and notification settings. The four
 * date fields named by the constants are read as epoch values through a StringToEpochMap built
 * over this object. The two float durations are scaled by a game time unit. A static lookup fills
 * SaleSystem's shared list from AssetHelper when that list is null or empty, then searches it by
 * feature name.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.util.StringToEpochMap;

@DatabaseTable(tableName = "features_and_sales")
public class FeaturesAndSale extends BaseDaoEnabled<FeaturesAndSale, Integer> {

	/**
	 * Each constant equals the Java name of a String field below (startTime, endTime,
	 * installBeforeTime, installAfterTime), not its column name.
	 */
	public static final String START_DATE = "startTime";
	public static final String END_DATE = "endTime";
	public static final String INSTALL_BEFORE = "installBeforeTime";
	public static final String INSTALL_AFTER = "installAfterTime";
	
	@DatabaseField(columnName = "features_and_sale_id", id = true)
	public int    id;
	
	@DatabaseField(columnName = "start_time")
	public String  startTime=null;
	
	@DatabaseField(columnName = "end_time")
	public String   endTime=null;
	
	/**
	 * Expressed in units of GameParameter.preProgramFeatureAndSaleDurationTimeUnit. Zero means no
	 * delta, and getDeltaTime then returns 0.
	 */
	@DatabaseField(columnName = "delta_duration")
	public float deltaDuration=0;
	
	@DatabaseField(columnName = "level_trigger_offset_duration")
	public float levelTriggerOffsetDuration=0;
	
	@DatabaseField
	public String   cost=null;

	@DatabaseField
	public String   quest=null;

	@DatabaseField
	public String   reward=null;

	@DatabaseField(columnName = "min_level")
	public int minLevel=0;
	
	@DatabaseField(columnName = "trigger_level")
	public String triggerLevel=null;

	@DatabaseField(columnName = "feature_name")
	public String   featureName;

	@DatabaseField(columnName = "priority")
	public int   priority;
	
	@DatabaseField(columnName = "app_version")
	public String   appVersion=null;
	
	@DatabaseField(columnName = "install_before_time")
	public String   installBeforeTime=null;
	
	@DatabaseField(columnName = "install_after_time")
	public String   installAfterTime=null;
	
	@DatabaseField(columnName = "extra_info")
	public String   extraInfo=null;
	
	@DatabaseField(columnName = "extra_info_2")
	public String   extraInfo2=null;
	
	@DatabaseField(columnName = "notification_enabled")
	public String   notificationEnabled=null;
	
	@DatabaseField(columnName = "notification_delay")
	public int   notificationDelay=0;
	
	@DatabaseField(columnName = "notification_title")
	public String   notificationTitle=null;
	
	@DatabaseField(columnName = "notification_string")
	public String   notificationString=null;
	
	@DatabaseField(columnName = "is_payer")
	public int   isPayer=1;
	
	@DatabaseField(columnName = "activate_for_both")
	public int activateForBoth=0;

	@DatabaseField(columnName = "supported_location")
	public String supportedLocation=null;

    /**
     * Built from this instance and the four field names during construction, so every row object
     * carries its own map, which getSpecialTime reads.
     */
    private StringToEpochMap timesMap = new StringToEpochMap(this, START_DATE, END_DATE, INSTALL_BEFORE, INSTALL_AFTER);

	public FeaturesAndSale()
	{
		super();
	}

	/**
	 * Returns the epoch value timesMap holds for the given name. The names passed at construction
	 * are the four time constants.
	 */
	public long getSpecialTime(String name) {
	    return timesMap.getValue(name);
	}
	
	public long getDeltaTime()
	{
		// A zero duration short-circuits to 0. Otherwise the float is multiplied by the unit and
		// the product is truncated toward zero; with a unit of 3600, a duration of 1.5 gives 5400.
		return (deltaDuration!=0 ) ? ((long)(deltaDuration * GameParameter.preProgramFeatureAndSaleDurationTimeUnit)) :0 ;
	}
	
	public long getLeveltriggerOffsetTime()
	{
		return (levelTriggerOffsetDuration!=0 ) ? ((long)(levelTriggerOffsetDuration * GameParameter.preProgramFeatureAndSaleDurationTimeUnit)) :0 ;
	}
	
	public static FeaturesAndSale getFeaturesAndSale(String featureName){
		
		// The shared list loads lazily on the first lookup. An empty list also triggers a reload,
		// so the assets are queried again on each call while no rows come back.
		if(SaleSystem.featureAndSaleList==null||SaleSystem.featureAndSaleList.size()==0){
			SaleSystem.featureAndSaleList=AssetHelper.getValidFeaturesAndSale();
		}
		
	
		for(FeaturesAndSale fs:SaleSystem.featureAndSaleList){
			// The stored name is on the left, so a null featureName argument finds no match. The
			// first match in list order wins, and null is returned when none matches.
			if(fs.featureName.equals(featureName)){
				return fs;
			}
		}
		return null;
		
		
	}


}
