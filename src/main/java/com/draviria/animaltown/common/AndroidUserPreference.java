/*
 * Keeps user settings in one private SharedPreferences file named by SHARED_PREFS_NAME, and caches
 * device, app and network details read through Utilities when an instance is built. getInstance
 * holds one shared instance and registers it with User. The constructor fills the instance fields
 * first and then starts a background lookup of the advertising id, limit-tracking flag and Play
 * services version. That lookup writes static fields, so every instance sees the same three
 * values. getADID restarts the lookup when needed and blocks until a volatile flag shows it has
 * finished.
 */
package com.draviria.animaltown.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.user.User;
import com.draviria.social.facebook.FacebookUtility;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class AndroidUserPreference implements UserPreference {
	private static String adid ;
	private static boolean isLimitTrackEnabled;
	private static String googlePlaysServicesVersion;
	/**
	 * Volatile so the spin loop in getADID sees the worker thread's write without taking a lock.
	 */
	private static volatile boolean isAdIdInitialised = false;
	/**
	 * Set under the class lock before a worker starts and cleared by the worker when it ends, so
	 * at most one lookup runs at a time and a later call may start another.
	 */
	private static boolean isAdIdInitialisationStarted = false;
	
	public static String SHARED_PREFS_NAME = "generalPreferences";
	public static String APP_CRASHED = "appcrashed";
	
	private Context context;
	private static AndroidUserPreference userPreference = null;
	private static final Random rand = new Random(); 

    private String appVersion;
    private String connectionDetails;
    private String androidId;
    private String deviceId;
    private String deviceManufacturer;
    private String deviceModel;
    private String releaseVersion;
    private String packageName;
    private String carrierName;
    
    private int sdkVersion;
    
    private String email;
	
	/**
	 * Synchronized on the class, so two threads cannot each build an instance. With reInitialise
	 * true, a new instance replaces the cached one even if one exists, all device details are read
	 * again, and User is pointed at the new object.
	 */
	public static synchronized AndroidUserPreference getInstance(boolean reInitialise, Context context){
		if(userPreference == null || reInitialise){
			userPreference = new AndroidUserPreference(context);
			User.setUserPreferences(userPreference);
		}
		return userPreference;
	}
	
	/**
	 * Device fields are filled before the advertising id lookup starts, and that lookup runs on
	 * its own thread, so the constructor returns without waiting for it.
	 */
	public AndroidUserPreference(Context context)
    {
		this.context = context;
        initializeUserPreferences(context);
        initialiseAdidData(context);
    }
	
	@Override
    public void put(String sKey, String sValue){
		SharedPreferences mLevelPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
		SharedPreferences.Editor mEditorLevel = mLevelPreferences.edit();
		mEditorLevel.putString(sKey,sValue);
	    mEditorLevel.commit();
	    EventLogger.PREFERENCES.debug("Added String Pref Value for "+sKey+" : "+(sValue == null?"NULL":sValue));
	}
	
	public void put(String sKey, boolean blValue){
		SharedPreferences mLevelPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
		SharedPreferences.Editor mEditorLevel = mLevelPreferences.edit();
		mEditorLevel.putBoolean(sKey,blValue);
	    mEditorLevel.commit();
	    EventLogger.PREFERENCES.debug("Added Boolean Pref Value for "+sKey+" : "+blValue);
	}
	
	/**
	 * Any exception gives back the default. For example, a key stored by put(key, true) makes
	 * getString throw ClassCastException, so sDefaultValue is returned.
	 */
	public String getString(String sKey, String sDefaultValue) {
		String sReturnValue = sDefaultValue;	
		try {
			SharedPreferences mPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
			sReturnValue =  mPreferences.getString(sKey, sDefaultValue);
			EventLogger.PREFERENCES.debug("Pref Value for "+sKey+" : "+(sReturnValue == null?"NULL":sReturnValue));
		}  catch (Exception ex) {
			ex.printStackTrace();
			sReturnValue = sDefaultValue;
		}
		return sReturnValue;
	}
	
	/**
	 * A null default means a missing key reads as null, not as an empty string.
	 */
	public String getString(String sKey) {
		return getString(sKey, null);
	}
	
	/**
	 * Unlike getString, nothing is logged, and a failed read keeps the caller's default.
	 */
	public boolean getBoolean(String sPrefKey, boolean bValue) {
		boolean bReturnValue = bValue;	
		try {
			SharedPreferences mPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
			bReturnValue =  mPreferences.getBoolean(sPrefKey, bReturnValue);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bReturnValue;
	}
	
	public boolean getBoolean(String sPrefKey) {
		return getBoolean(sPrefKey, false);
	}
    
    public String getPrimaryEmail(){
        return email;
    }

    public void setEmail(String email){
    	this.email = email;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public void setDeviceId(String deviceId){
    	this.deviceId = deviceId;
    }
    
    public String getAppVersion(){
    	return appVersion;
    }

    public void setAppVersion(String appVersion){
    	this.appVersion = appVersion;
    }

    /**
     * Spaces become underscores, so "Wi Fi" is returned as "Wi_Fi". The manufacturer, model,
     * carrier, referrer and location getters apply the same rule.
     */
    public String getConnectionDetails(){
        return connectionDetails.replace(" ", "_");
    }

    public void setConnectionDetails(String connectionDetails){
    	this.connectionDetails = connectionDetails;
    }
    
    public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
    
    public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getDeviceManufacturer() {
		return deviceManufacturer.replace(" ", "_");
	}

	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}

	public String getDeviceModel() {
		return deviceModel.replace(" ", "_");
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getCarrierName() {
		return carrierName.replace(" ", "_");
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
	
	/**
	 * sReferrerInfo is the preference key to read. A missing key yields "organic".
	 */
	public String getReferrerDetails(String sReferrerInfo) {
    	return getString(sReferrerInfo, "organic").replace(" ", "_");
    }


    public String setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
		return Build.VERSION.RELEASE;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}
	
	/**
	 * Writes to the same key that getUserLocation reads.
	 */
	private void setCountry(String sCountry) {
		put("kiwi_country_name_007", sCountry);
	}
	
	/**
	 * An unset location comes back as "", not null.
	 */
	public String getUserLocation() {
		return getString("kiwi_country_name_007", "").replace(" ", "_");
	}

    public String getAndroidId() {
        return androidId;
    }

    private void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Each value is fetched once here and cached. The getters do not query again, so they reflect
     * the device at construction or at the last call of this method.
     */
    public void initializeUserPreferences(Context ctx) {
 	       setEmail(Utilities.getMailId(ctx));
 	       setDeviceId(Utilities.getDeviceId(ctx));
 	       setAppVersion(Utilities.getAppVersion(ctx));
 	       setConnectionDetails(Utilities.getConnectionDetails(ctx));
 	       setPackageName(ctx.getApplicationContext().getPackageName());
 	       setSdkVersion(Utilities.getSdkVersion());
 	       setReleaseVersion(Utilities.getReleaseVersion());
 	       setDeviceManufacturer(Utilities.getDeviceManufacturerDetails());
 	       setDeviceModel(Utilities.getDeviceModel());
 	       setCarrierName(Utilities.getCarrierDetails(ctx));
           setAndroidId(Utilities.getAndroidID(ctx));
 	 }
	
	@Override
	public void removeProcessedTransaction(String iOrderID) {
	}

	@Override
	public void addUnprocessedTransaction(String iOrderID, String iProductID, String iTokenID,
			boolean iProcessd, boolean iConsumed, String iPackageId,
			String iPurchaseToken, String iDeveloperPayload,
			long iPurchaseTime, long signedData) {
	}

	@Override
	public void updateProcessedTransactionIsConsumed(String iOrderID, boolean iConsumed) {
	}

	@Override
	public void updateProcessedTransactionIsProcessed(String iOrderID, boolean iProcessd) {
	}

	@Override
	public boolean isPlanPurchaseTransactionEntryExists(String iOrderID) {
		return false;
	}
	
	@Override
	public void remove(String sKey) {
		try {
			SharedPreferences mLevelPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
			if(mLevelPreferences.contains(sKey)) {
				SharedPreferences.Editor mEditorLevel = mLevelPreferences.edit();
				mEditorLevel.remove(sKey);
			    mEditorLevel.commit();
			    EventLogger.PREFERENCES.debug("Removed Pref Value for "+sKey);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public int appMetricSampleSize() {
		return 10;
	}
	
	@Override
	public String getFBAttributionId() {
		String sFBAttributionId = null;
		try {
			sFBAttributionId = FacebookUtility.getAttributionId(context.getContentResolver());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sFBAttributionId;
	}

	@Override
	public void removeAll() {
		
	}

	@Override
	public boolean clear() {
		try {
			SharedPreferences mLevelPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
			SharedPreferences.Editor mEditorLevel = mLevelPreferences.edit();
			mEditorLevel.clear();
		    mEditorLevel.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

    @Override
    public void savePendingUserPreferences() {

    }

    @Override
    public void showAllPreferences() {

    }

    @Override
    public Set<String> getStringSet(String sKey) {
        return null;
    }

    @Override
    public Set<String> getStringSet(String sKey, Set<String> defaultValue) {
        return null;
    }

    @Override
    public void put(String sKey, Set<String> sBuyItems) {

    }

    @Override
    public HashMap<String, String> getAllCrossPromoPreferences() {
        return null;
    }

	@Override
	public String getCountryCode() {
		return null;
	}
	
	@Override
	public void setCountryCode(String sCountryCode) {
	
	}

    @Override
    public String getADID() {
        // A new lookup starts only if none is running and the cached id is null or starts with
        // "NOTFOUND_". Otherwise the flag left by the earlier lookup decides whether the loop
        // waits.
        initialiseAdidData(context);
        // Busy-waits until the background lookup has finished
        while(!isAdIdInitialised){

        }
        return adid;
    }

    @Override
    public boolean getIsLimitTrackingEnabled() {
        return isLimitTrackEnabled;
    }

    @Override
    public String getGooglePlayServicesVersion() {
        return googlePlaysServicesVersion;
    }

    private static void setADID(String adId){
        adid = adId;
    }
    private static void setIsLimitTrackingEnabled(boolean isLimitTrackingEnabled){
        isLimitTrackEnabled = isLimitTrackingEnabled;
    }
    private static void setGooglePlayServicesVersion(String version){
    	googlePlaysServicesVersion = version;
    }
    
    /**
     * Static and synchronized on the class, so the check and the setting of
     * isAdIdInitialisationStarted happen together. For example, a cached id beginning "NOTFOUND_"
     * triggers a new lookup, while a valid id leaves everything unchanged.
     */
    private  synchronized static  void initialiseAdidData(final Context context) {
        if(!isAdIdInitialisationStarted && (adid == null || adid.startsWith("NOTFOUND_"))){
        	isAdIdInitialisationStarted = true;
        	isAdIdInitialised = false;
        	Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					// All three values are written before isAdIdInitialised becomes true. Because
					// that flag is volatile, a thread that sees true also sees these writes.
					setADID(Utilities.getGoogleAdId(context));
					setIsLimitTrackingEnabled((Utilities.getIsLimitedTrackingEnabled(context)));
					setGooglePlayServicesVersion((Utilities.getGooglePlayServicesVersion()));
					isAdIdInitialised = true;
					isAdIdInitialisationStarted = false;
				}
			});
        	t.start();
        }
    }
}
