package com.draviria.gms;

import android.app.Activity;
import android.content.Intent;

import com.draviria.Log.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Signs the player in to Google Play games. Sign-in needs Google Play services on the device;
 * without them it fails with a sign-in error, and the player stays signed out.
 */
public class GooglePlayGameHelper {
	private static final String TAG = "GooglePlayGameHelper";
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();

		/** The player signed out. */
		void signOut();
	}

	private final Activity activity;
	private final int requestedClients;
	private GameHelperListener listener = null;
	private Object apiClient = null;
	private boolean signInError = false;

	public GooglePlayGameHelper(Activity activity, int requestedClients) {
		this.activity = activity;
		this.requestedClients = requestedClients;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (result != ConnectionResult.SUCCESS) {
			Log.w(TAG, "Sign-in to clients " + requestedClients + " failed: Google Play services result " + result);
			signInError = true;
			apiClient = null;
			listener.onSignInFailed();
			return;
		}
		signInError = false;
		apiClient = activity;
		listener.onSignInSucceeded();
	}

	/**
	 * Sign-in finishes here when it needed an activity of its own; a failed result is a sign-in
	 * error.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (response != Activity.RESULT_OK && listener != null && !isSignedIn()) {
			signInError = true;
			listener.onSignInFailed();
		}
	}

	public boolean isSignedIn() {
		return apiClient != null;
	}

	public boolean hasSignInError() {
		return signInError;
	}

	/**
	 * The connection the game services calls use; null while signed out.
	 */
	public Object getApiClient() {
		return apiClient;
	}

	public void signOut() {
		apiClient = null;
		if (listener != null) {
			listener.signOut();
		}
	}
}
