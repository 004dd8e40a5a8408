package com.draviria.animaltown.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.db.DbResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The game's helpers: the clock of the game server, text helpers and the copies of the databases
 * kept for debugging. Inherits getMainGame from the engine's Utility.
 */
public class Utility extends com.draviria.core.utility.Utility {

	/** Difference in milliseconds between the game server's clock and this device's. */
	private static long serverTimeOffsetMillis = 0;

	public static class PlaceholderMessage {
		/** Marks where a value goes into a translated message. */
		public static final String PLACEHOLDER_TEXT = "%s";
	}

	public static class ActorUtils {
		/** True when the actor and all its parents are visible and it is on a stage. */
		public static boolean isVisible(Actor actor) {
			if (actor.getStage() == null) {
				return false;
			}
			for (Actor current = actor; current != null; current = current.getParent()) {
				if (!current.isVisible()) {
					return false;
				}
			}
			return true;
		}

		public static Vector2 toStageCoordinates(Actor actor, float x, float y) {
			return actor.localToStageCoordinates(new Vector2(x, y));
		}
	}

	/** Sets the game server's time, in seconds, as it was just now. */
	public static void setServerEpochTime(long serverEpochSeconds) {
		serverTimeOffsetMillis = serverEpochSeconds * 1000L - System.currentTimeMillis();
	}

	public static long getCurrentEpochTimeMillisOnServer() {
		return System.currentTimeMillis() + serverTimeOffsetMillis;
	}

	public static long getCurrentEpochTimeOnServer() {
		return getCurrentEpochTimeMillisOnServer() / 1000L;
	}

	public static String toLowerCase(String text) {
		return text == null ? null : text.toLowerCase(Locale.ENGLISH);
	}

	public static String toUpperCase(String text) {
		return text == null ? null : text.toUpperCase(Locale.ENGLISH);
	}

	/** The parameters every feature's request carries; callers add their own to it. */
	public static Map<String, String> getExtraParamMap() {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("user_level", "" + User.getLevel(DbResource.Resource.XP));
		extraParams.put("client_time", "" + getCurrentEpochTimeOnServer());
		return extraParams;
	}

	/** The text padded with spaces, or cut, to a column of 15 characters. */
	public static String getFixedString(String text) {
		return getFixedString(15, text);
	}

	public static String getFixedString(int width, String text) {
		if (text.length() >= width) {
			return text.substring(0, width);
		}
		StringBuilder builder = new StringBuilder(text);
		while (builder.length() < width) {
			builder.append(' ');
		}
		return builder.toString();
	}

	/** A duration in milliseconds as text, e.g. "1d 2h", "3h 5m", "4m 10s". */
	public static String getTimeTextFromDuration(double durationMillis) {
		long seconds = Math.max(0L, (long) (durationMillis / 1000d));
		long days = seconds / 86400L;
		long hours = (seconds % 86400L) / 3600L;
		long minutes = (seconds % 3600L) / 60L;
		long secs = seconds % 60L;
		if (days > 0) {
			return days + "d " + hours + "h";
		}
		if (hours > 0) {
			return hours + "h " + minutes + "m";
		}
		return minutes + "m " + secs + "s";
	}

	/** Seconds as a "hh:mm:ss" timer; a time that has run out shows as "00:00:00". */
	public static String getTimer(long seconds) {
		seconds = Math.max(0L, seconds);
		long hours = seconds / 3600L;
		int minutes = (int) ((seconds % 3600L) / 60L);
		int secs = (int) (seconds % 60L);
		return (hours < 10 ? "0" : "") + hours + ":" + timeValues[minutes] + ":" + timeValues[secs];
	}

	/** The url with the query parameter set to value, added when it is not there yet. */
	public static String modifyUrlParam(String url, String key, String value) {
		int queryStart = url.indexOf('?');
		if (queryStart < 0) {
			return url + "?" + key + "=" + value;
		}
		String base = url.substring(0, queryStart + 1);
		String[] params = url.substring(queryStart + 1).split("&");
		StringBuilder query = new StringBuilder();
		boolean found = false;
		for (String param : params) {
			if (param.length() == 0) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			if (param.startsWith(key + "=") || param.equals(key)) {
				query.append(key).append('=').append(value);
				found = true;
			} else {
				query.append(param);
			}
		}
		if (!found) {
			query.append(query.length() > 0 ? "&" : "").append(key).append('=').append(value);
		}
		return base + query;
	}

	/** Copies the database file at src over dest; false when it could not. */
	public static boolean copyDataBaseAbsoluteToAbsolute(String src, String dest) {
		InputStream in = null;
		OutputStream out = null;
		try {
			File destFile = new File(dest);
			if (destFile.getParentFile() != null) {
				destFile.getParentFile().mkdirs();
			}
			in = new FileInputStream(src);
			out = new FileOutputStream(destFile);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Copies the game's database to external storage, for looking at it off the device. */
	public static void copyGameDBToSDCard() {
		copyDataBaseDBToSDCard(true);
	}

	/** Copies the game's database to external storage; keeps an earlier copy unless overwrite. */
	public static boolean copyDataBaseDBToSDCard(boolean overwrite) {
		String src = KiwiGame.deviceApp.getGameDatabasePath();
		File dest = new File(com.draviria.util.Config.EXTERNAL_STORAGE_PATH, new File(src).getName());
		if (dest.exists() && !overwrite) {
			return false;
		}
		return copyDataBaseAbsoluteToAbsolute(src, dest.getPath());
	}
}
