// Stand-in for Google Play games' Games API: keeps the achievements' progress on the device and
// answers the achievements screen's intent.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class Games {
	public static class Achievements {
		public static final String VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
		private static final Map<String, Integer> steps = new HashMap<String, Integer>();
		private static final Map<String, Boolean> unlocked = new HashMap<String, Boolean>();

		public static synchronized void increment(Object apiClient, String id, int numSteps) {
			Integer current = steps.get(id);
			steps.put(id, (current == null ? 0 : current) + numSteps);
		}

		public static synchronized void unlock(Object apiClient, String id) {
			unlocked.put(id, Boolean.TRUE);
		}

		public static Intent getAchievementsIntent(Object apiClient) {
			return new Intent(VIEW_ACHIEVEMENTS);
		}
	}
}
