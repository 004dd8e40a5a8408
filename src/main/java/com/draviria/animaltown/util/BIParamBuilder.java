/*
 * Collects analytics key/value pairs into a map. Each BIParam constant carries its key text, and
 * set finds the value in the user preferences, the game session or the user's current XP level,
 * then stores it through setExtraParam. Every setter returns the builder, so calls chain. A later
 * value for the same key replaces the earlier one, and getExtraParams returns the builder's own
 * map.
 */
package com.draviria.animaltown.util;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.user.User;
import com.draviria.util.UserPreference;

import java.util.HashMap;
import java.util.Map;

public class BIParamBuilder {
	
	/**
	 * Each constant's text is the map key written for it, and it can differ from the constant
	 * name, e.g. MODEL writes device_model.
	 */
	public enum BIParam {
		DEVICE_ID("device_id"),
		EMAIL("email_address"),
		APP_VERSION("app_version"),
		ANDROID_ID("android_id"),
		USER_ID("user_id"),
		CREATION_TIME("creation_time"),
		UTM_SOURCE("utm_source"),
		UTM_CAMPAIGN("utm_campaign"),
		UTM_MEDIUM("utm_medium"),
		UTM_CONTENT("utm_content"),
		OS_ID("os_id"),
		CONNECTION_ID("connection_type"),
		MANUFACTURER("manufacturer"),
		MODEL("device_model"),
		CARRIER("carrier"),
		COUNTRY("country"),
		UTM_OTHER("utm_other"),
		PLAYER_FLAG("payer_flag"),
		SESSION_KEY("session_key"),
		LEVEL("level");
		
		private String mText;
		BIParam(String str) {
			mText = str;
		}
		public String getText() {
			return mText;
		}
	};
	
	private UserPreference mUserPreference;
	private Map<String,String> mExtraparams;
	
	public BIParamBuilder(UserPreference pref) {
		mUserPreference = pref;
		mExtraparams= new HashMap<String, String>();
	}

	/**
	 * The value starts as an empty string and stays so for UTM_OTHER and for any constant without
	 * a case. The pair is always stored, so the key is present in the map whatever the lookup
	 * returned.
	 */
	public BIParamBuilder set(BIParam param) {
		String paramName = param.getText();
		String paramValue = "";
		
		switch (param) {
		case DEVICE_ID:
			paramValue = mUserPreference.getDeviceId();
			break;
		case EMAIL:
			paramValue = mUserPreference.getPrimaryEmail();
			break;
		case APP_VERSION:
			paramValue = mUserPreference.getAppVersion();
			break;
		case ANDROID_ID:
			paramValue = mUserPreference.getAndroidId();
			break;
		case USER_ID:
			paramValue = mUserPreference.getString("kiwi_user_id_007");
			break;
		case CREATION_TIME:
			paramValue = mUserPreference.getString("kiwi_creation_time_007");
			break;
		case UTM_SOURCE:
			paramValue = mUserPreference.getReferrerDetails("utm_source");
			break;
		case UTM_CAMPAIGN:
			paramValue = mUserPreference.getReferrerDetails("utm_campaign");
			break;
		case UTM_MEDIUM:
			paramValue = mUserPreference.getReferrerDetails("utm_medium");
			break;
		case UTM_CONTENT:
			paramValue = mUserPreference.getReferrerDetails("utm_content");
			break;
		case OS_ID:
			// The SDK version is an int, stored as its decimal text.
			paramValue = Integer.toString(mUserPreference.getSdkVersion());
			break;
		case CONNECTION_ID:
			paramValue = mUserPreference.getConnectionDetails();
			break;
		case MANUFACTURER:
			paramValue = mUserPreference.getDeviceManufacturer();
			break;
		case MODEL:
			paramValue = mUserPreference.getDeviceModel();
			break;
		case CARRIER:
			paramValue = mUserPreference.getCarrierName();
			break;
		case COUNTRY:
			paramValue = mUserPreference.getUserLocation();
			break;
		case UTM_OTHER:
			paramValue = "";
			break;
		case PLAYER_FLAG:
			paramValue = mUserPreference.getString("kiwi_payer_flag_007");
			break;
		case SESSION_KEY:
			paramValue = KiwiGame.sessionKey;
			break;
		case LEVEL:
			{
				// The level comes from the XP entry of currentLevelMap; with no XP level recorded
				// the key gets "-1" instead of an empty value.
				Level level = User.currentLevelMap.get(DbResource.Resource.XP);
				if (level != null) {
					paramValue = Integer.toString(level.level);
				} else {
					paramValue = "-1";
				}
			}
			break;
		default:
			break;
		}
		setExtraParam(paramName, paramValue);

		return this;
	}
	
	/**
	 * Applies each constant in argument order, and repeats only overwrite the same key. A call
	 * with exactly one constant resolves to the single-parameter overload instead of this one.
	 */
	public BIParamBuilder set(BIParam... param) {
		for (int i=0; i<param.length; ++i){
			set(param[i]);
		}
		return this;
	}
	
	public Map<String,String> getExtraParams() {
		return mExtraparams;
	}
	
	/**
	 * Puts any key/value pair, replacing an existing key; set also stores its results through
	 * here.
	 */
	public BIParamBuilder setExtraParam(String key, String value) {
		mExtraparams.put(key, value);
		return this;
	}
}
