// Stand-in for Google Play services' exception: the services need an update.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
	public GooglePlayServicesRepairableException(int errorCode) {
		super("Google Play services need repair: " + errorCode);
	}
}
