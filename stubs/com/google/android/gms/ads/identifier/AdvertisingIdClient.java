// Stand-in for Google Play services' AdvertisingIdClient: the id comes from the services, so
// without them (or with them out of date) it is refused with their exceptions.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public class AdvertisingIdClient {
	public static class Info {
		private final String id;
		private final boolean limitAdTracking;

		public Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}

	public static Info getAdvertisingIdInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (result == ConnectionResult.SERVICE_MISSING) {
			throw new GooglePlayServicesNotAvailableException(result);
		}
		if (result != ConnectionResult.SUCCESS) {
			throw new GooglePlayServicesRepairableException(result);
		}
		throw new IOException("The advertising id service cannot be reached");
	}
}
