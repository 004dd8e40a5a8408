/*
 * Declares a contract that combines key-value preference storage (string, boolean and string-set
 * values) with read-only queries for device, network, app and advertising identifiers, and a set
 * of purchase-transaction records. The transaction methods share the purchase token as their
 * common argument.
 */
package com.draviria.util;

import java.util.HashMap;
import java.util.Set;

public interface UserPreference {
	public boolean clear();
	public boolean getBoolean(String key, boolean value);
	public String getString(String key, String value);
	public Set<String> getStringSet(String key, Set<String> value);
	public Set<String> getStringSet(String key);
	public void put(String key, String value);
	public void put(String key, Set<String> value);
	public boolean getBoolean(String key);
	public String getConnectionDetails();
	public String getAndroidId();
	public String getCarrierName();
	public String getDeviceId();
	public String getDeviceManufacturer();
	public String getDeviceModel();
	public String getReleaseVersion();
	public int getSdkVersion();
	public String getAppVersion();
	public String getCountryCode();
	public void setCountryCode(String value);
	public String getADID();
	public int appMetricSampleSize();
	public String getPackageName();
	public String getGooglePlayServicesVersion();
	public boolean getIsLimitTrackingEnabled();
	public void put(String key, boolean value);
	public void remove(String key);
	public void removeAll();
	public void showAllPreferences();
	public void savePendingUserPreferences();
	public String getPrimaryEmail();
	public String getFBAttributionId();
	public String getString(String key);
	public String getUserLocation();
	public String getReferrerDetails(String source);
	public HashMap<String, String> getAllCrossPromoPreferences();
	/**
	 * Stores a transaction with consumed and processed flags and a start and end time; the methods
	 * below take only purchaseToken, so callers reach this entry later through that value.
	 */
	public void addUnprocessedTransaction(	String planId,
											String productId,
											String purchaseToken,
											boolean isConsumed,
											boolean isProcessed,
											String packageName,
											String developerPayload,
											String signature,
											long startTime,
											long endTime);
	/**
	 * Changes the flag first set by isConsumed in addUnprocessedTransaction.
	 */
	public void updateProcessedTransactionIsConsumed(String purchaseToken, boolean status);
	/**
	 * Changes the flag first set by isProcessed in addUnprocessedTransaction.
	 */
	public void updateProcessedTransactionIsProcessed(String purchaseToken, boolean status);
	public boolean isPlanPurchaseTransactionEntryExists(String purchaseToken);
	public void removeProcessedTransaction(String purchaseToken);

}
