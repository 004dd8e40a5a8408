// Stand-in for Fiksu's tracking. There is no Fiksu service here: it records the events uploaded.
package com.fiksu.asotracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FiksuTrackingManager {
	private static final List<String> events = new ArrayList<String>();

	public static synchronized void uploadRegistrationEvent(Context context, String username) {
		events.add("registration:" + username);
	}

	public static synchronized void uploadPurchaseEvent(Context context, String username, double price, String currency) {
		events.add("purchase:" + username + ":" + price + " " + currency);
	}
}
