/*
 * Represents rows of the "activities" table, keyed by a string id that also serves as its
 * UniqueKey. Standard activities are fetched once per ActivityName through AssetHelper and kept in
 * a static cache. Each instance also caches its callout icon assets, one per custom image path.
 * Equality and hashing use only the id, so separately loaded copies of the same row compare equal,
 * which isNextActivity relies on.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.Config.ActivityName;
import com.draviria.animaltown.UniqueKey;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "activities")
public class Activity extends BaseDaoEnabled<Activity, String> implements UniqueKey {
	public static String UPGRADE = "upgrade"; 

	private static String DEFAULT_ACTIVITY_ACTION = "default";
	/**
	 * A null lookup result is cached too, because containsKey is then true, so a missing activity
	 * is never fetched again.
	 */
	private static Map<ActivityName, Activity> standardActivitiesMap = new HashMap<ActivityName, Activity>();
	/**
	 * Per-instance cache of callout icons keyed by the customImagePath passed in.
	 */
	private Map<String, UiAsset> actionIconTextureAssetMap = new HashMap<String,UiAsset>();
    private TextureAsset speedPopUpTextureAsset = null;
	@DatabaseField(columnName = "activity_id", id = true)
    public String id;
    @DatabaseField public String action;
    @DatabaseField public String helperAction;
    /**
     * Kept as raw text and parsed on each getHelperPosition call.
     */
    @DatabaseField private String helperPosition;
    @DatabaseField public String description;

    /**
     * Unlike the no-argument constructor, this one attaches no DAO.
     */
    public Activity(String id, String action, String helperAction, String description) {
        this.id = id;
        this.action = action;
        this.helperAction = helperAction;
        this.description = description;
    }

    /**
     * valueOf is case-sensitive, so "front", an unknown name or a null column all fall back to the
     * configured default.
     */
    public HelperPosition getHelperPosition() {
    	if (helperPosition != null) {
    		try {
    			return HelperPosition.valueOf(helperPosition);
    		} catch (IllegalArgumentException e) {
    		}
    	}
    	
    	return Config.DEFAULT_HELPER_POSITION;
    }

    /**
     * ORMLite builds rows through this constructor, which attaches the shared activity DAO so the
     * row can use its DAO methods.
     */
    public Activity() {
        this.setDao(AssetHelper.getActivityDao());
    }
    
    /**
     * The lookup key is the enum name lowercased, so HARVEST is fetched as "harvest".
     */
    public static Activity findActivity(ActivityName activity) {
		if(!standardActivitiesMap.containsKey(activity)) {
			standardActivitiesMap.put(activity, AssetHelper.getActivity(Utility.toLowerCase(activity.name())));
		}
    	return standardActivitiesMap.get(activity);
    }
    
    /**
     * These checks compare the id to enum names ignoring case, so ids "auto" and "AUTO" both
     * match.
     */
    public boolean isAuto() {
    	return id.equalsIgnoreCase(ActivityName.AUTO.name());
    }

	public boolean isLimitedHarvest() {
		return id.equalsIgnoreCase(ActivityName.LIMITEDHARVEST.name());
	}

    public boolean isExplore() {
    	return id.equalsIgnoreCase(ActivityName.EXPLORE.name());
    }
    
    public boolean isBreak() {
    	return id.equalsIgnoreCase(ActivityName.BREAK.name());
    }

	public boolean isHarvest() {
		return id.equalsIgnoreCase(ActivityName.HARVEST.name());
	}

	public boolean isUpgrade() {
		return id.equalsIgnoreCase(ActivityName.UPGRADE.name());
	}

	public boolean isPostContract() {
		return id.equalsIgnoreCase(ActivityName.POSTCONTRACT.name());
	}
	public boolean isContract() {
		return id.equalsIgnoreCase(ActivityName.ZCONTRACT.name());
	}

	public String getAction() {
		return action == null ? DEFAULT_ACTIVITY_ACTION : action;
	}
	
	/**
	 * An empty customImagePath with action "harvest" gives
	 * ASSET_FOLDER_ACTIVITIES/new_callout_harvest.png. Outside the default location the prefix is
	 * "loc_", then the lowercased location name, then "_". The path is worked out only on a cache
	 * miss.
	 */
	public UiAsset getActionIconTextureAsset(String customImagePath) {
		if (!actionIconTextureAssetMap.containsKey(customImagePath)) {
			String imagePath = Config.ASSET_FOLDER_ACTIVITIES +"/"+ customImagePath +"new_callout_" + getAction() + ".png";
            String location_prefix = "";
            if(Config.CURRENT_LOCATION != GameLocation.DEFAULT){
                location_prefix = "loc_"+Utility.toLowerCase(Config.CURRENT_LOCATION.toString())+"_";
            }
            // Fall back to the non-location image when no location-specific one exists
            if(customImagePath.equals(location_prefix) && !TextureAsset.exists(imagePath)){
                imagePath = imagePath.replaceAll(location_prefix, "");
            }
			String defaultImagePath = Config.ASSET_FOLDER_ACTIVITIES + "/new_callout_" + DEFAULT_ACTIVITY_ACTION + ".png";
			// An empty path or the location prefix uses the built callout path at normal icon
			// size. Any other value is treated as a full image path and loaded at double width and
			// height. Both cases fall back to the default callout image.
			if(customImagePath.equals("") || customImagePath.equals(location_prefix))
                actionIconTextureAssetMap.put(customImagePath, UiAsset.getUiAsset(imagePath, defaultImagePath, 0, 0, Config.ACTIVITY_ICON_WIDTH, Config.ACTIVITY_ICON_HEIGHT, false));
			else{
                imagePath = customImagePath;
                actionIconTextureAssetMap.put(customImagePath, UiAsset.getUiAsset(imagePath, defaultImagePath, 0, 0, Config.ACTIVITY_ICON_WIDTH*2, Config.ACTIVITY_ICON_HEIGHT*2, false));
            }
		}

		return actionIconTextureAssetMap.get(customImagePath);	
	}
	
	@Override
	public String toString() {
		return "Activity: {" + "id: " + id + "}";
	}

	/**
	 * Hashes only the id, matching equals, so activities can serve as map keys.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Activity))
			return false;
		Activity other = (Activity) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * True when the state's activity has the same id as this one.
	 */
	public boolean isNextActivity(AssetState state) {
		return state.getActivity().equals(this);
	}

	/**
	 * Achievement lookups use this id as the target or action key.
	 */
	@Override
	public String getUniqueKey() {
		return id;
	}

	public enum HelperPosition {
		FRONT,
		BACK
	}
}
