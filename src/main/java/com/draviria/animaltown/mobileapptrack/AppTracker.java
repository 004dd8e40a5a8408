/*
 * Reports sessions and level-ups to the MobileAppTracker SDK, on Google builds only. onCreate must
 * run first: it initialises the SDK, keeps the shared static tracker, attaches a SHA-1 hex digest
 * of the primary email, and schedules a lookup of the Google advertising id. onUserIdSet and
 * onLevelUp then use that same tracker to send a session and a per-level action. On other builds
 * every method does nothing.
 */
package com.draviria.animaltown.mobileapptrack;

import android.app.Activity;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerConfig;
import com.mobileapptracker.MobileAppTracker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppTracker {
	/**
	 * This field is assigned only in onCreate on a Google build, and the other methods dereference
	 * it without a null check, so they depend on onCreate having run first.
	 */
	private static MobileAppTracker mobileAppTracker;
	public static void onCreate(final Activity activity) {
		if(KiwiGame.deviceApp.isGoogleBuild()){
			MobileAppTracker.init(activity, Config.ADVERTISER_ID, Config.CONVERSION_KEY_VALUE); // Registration
			mobileAppTracker = MobileAppTracker.getInstance();
			mobileAppTracker.setReferralSources(activity);
	
			// A null email makes sha1Encrypt throw; any failure here is caught and printed, so
			// setup continues without a user email.
			try {
				String user_email = KiwiGame.deviceApp.getPreference().getPrimaryEmail(); 
				String encryptedEmail = sha1Encrypt(user_email);
				if (!ServerConfig.isProduction()) {
					System.out.println("APPTRACKER : eMAIL : " + user_email +" : "+encryptedEmail );
				}				
				mobileAppTracker.setUserEmail(encryptedEmail);
			} catch (Exception ex) {
				ex.printStackTrace();
			} 

			// Outside production the SDK runs in debug mode and accepts duplicate events.
			if(!ServerConfig.isProduction()) {
				mobileAppTracker.setDebugMode(true);
				mobileAppTracker.setAllowDuplicates(true);
			}
			// The advertising-id lookup is handed to KiwiGame.setRunnable rather than run inline.
			// On any failure, including Play services being absent or outdated, the tracker falls
			// back to the device's ANDROID_ID.
			KiwiGame.setRunnable(new Runnable() {
				@Override
				public void run() {
					try {
						AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
					    mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());						
					} catch (IOException e) {
						// Unrecoverable error connecting to Google Play services (e.g.,
						// the old version of the service doesn't support getting AdvertisingId).
						mobileAppTracker.setAndroidId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
						e.printStackTrace();
					} catch (GooglePlayServicesNotAvailableException e) {
						// Google Play services is not available entirely.
						mobileAppTracker.setAndroidId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
						e.printStackTrace();
					} catch (GooglePlayServicesRepairableException e) {
						// Google Play services needs to be updated or repaired.
						mobileAppTracker.setAndroidId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
						e.printStackTrace();
					} catch (NullPointerException e){
						mobileAppTracker.setAndroidId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
						e.printStackTrace();
					} catch (Exception e) {
						mobileAppTracker.setAndroidId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
						e.printStackTrace();
					}
				}
			}, false);
		}
	}
	
	  public static void onUserIdSet(String userId,boolean isFirstTime) {
		if(KiwiGame.deviceApp.isGoogleBuild()) {
			// setUserId sits outside the try, so a missing tracker throws here; only failures from
			// measureSession are caught. A returning user (isFirstTime false) is flagged as
			// existing before the session is measured.
			mobileAppTracker.setUserId(userId);
			if(!isFirstTime){
				mobileAppTracker.setExistingUser(true);
			}
			try {
				Gdx.app.log("MAT","Measure session called");
				mobileAppTracker.measureSession();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public static void onLevelUp(String userId, int level) {
		if(KiwiGame.deviceApp.isGoogleBuild()) {
			try {
				mobileAppTracker.setUserId(userId);
				mobileAppTracker.setEventLevel(level);
				// The action name carries the level; for example, level 12 is sent as
				// target_level_achieved_12.
				mobileAppTracker.measureAction("target_level_achieved_"+level);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Hashes the UTF-8 bytes of text with SHA-1 and returns the 20-byte digest as 40 lowercase hex
     * characters. A null text throws NullPointerException.
     */
    public static String sha1Encrypt(String text) throws NoSuchAlgorithmException, 

	    UnsupportedEncodingException  {

		    MessageDigest md = MessageDigest.getInstance("SHA-1");

		    byte[] textBytes = text.getBytes("UTF-8");

		    md.update(textBytes, 0, textBytes.length);

		    byte[] sha1hash = md.digest();

		    return convertToHex(sha1hash);

		}

       private static String convertToHex(byte[] data) { 

	    StringBuilder buf = new StringBuilder();

	    for (byte b : data) { 

	        // two lowercase hex digits per byte, high nibble first
	        int halfbyte = (b >>> 4) & 0x0F;

	        // Counts the passes of the do-while: the test two_halfs++ < 1 holds after the first
	        // pass (0 < 1) and fails after the second, so each byte emits exactly two characters.
	        // The 0x0F mask keeps four bits despite the byte's sign extension; for example, byte
	        // 0xA3 gives 10 and then 3, written as a3.
	        int two_halfs = 0;

	        do { 

	            // Values 0 to 9 become '0' to '9', and 10 to 15 become 'a' to 'f'.
	            buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));

	            halfbyte = b & 0x0F;

	        } while(two_halfs++ < 1);

	    } 

	    return buf.toString();

	}
}
