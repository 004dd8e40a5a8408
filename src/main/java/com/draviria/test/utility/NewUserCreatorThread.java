/*
 * Each creator asks the server's /users/new endpoint for its users one after another, reads each
 * reply whole and takes the first itemId in it as the new user's id. Ids from all creators go into
 * one shared list in the order their replies arrive, and getNewUserId reads from that list.
 */
package com.draviria.test.utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Creates this creator's share (NUM_USERS / NUM_THREADS) of the test users on the game server and
 * adds their ids to LoadGeneratorUtility.testUserIds.
 */
public class NewUserCreatorThread extends Thread {
	/**
	 * Group 1 is the word characters after "itemId", a colon and an optional quote, so an id stops
	 * at its first non-word character.
	 */
	private static final Pattern ITEM_ID = Pattern.compile("\"itemId\"\\s*:\\s*\"?(\\w+)");
	private final int creatorNumber;

	public NewUserCreatorThread(int creatorNumber) {
		this.creatorNumber = creatorNumber;
	}

	@Override
	public void run() {
		// This is integer division, so NUM_USERS 10 and NUM_THREADS 3 give 3 users per creator.
		int count = LoadGeneratorUtility.NUM_USERS / LoadGeneratorUtility.NUM_THREADS;
		for (int i = 0; i < count; i++) {
			try {
				// Creator 2 asks first for device loadtest_device_2_0, so each creator and index
				// pair names its own device.
				String url = LoadGeneratorUtility.GAME_BASE_URL + "/users/new?device_id=" + LoadGeneratorUtility.INITIAL_DEVICE_ID + "_" + creatorNumber + "_" + i;
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(LoadGeneratorUtility.TIMEOUT_TIME);
				connection.setReadTimeout(LoadGeneratorUtility.TIMEOUT_TIME);
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int read; (read = in.read(buffer)) != -1;) {
					body.write(buffer, 0, read);
				}
				in.close();
				Matcher matcher = ITEM_ID.matcher(body.toString("UTF-8"));
				if (!matcher.find()) {
					throw new IllegalStateException("No user id in " + body);
				}
				LoadGeneratorUtility.testUserIds.add(matcher.group(1));
			} catch (Exception e) {
				// A failed user is logged and the loop goes on, so the list can end up shorter
				// than NUM_USERS.
				LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "NewUserCreatorThread : " + e.toString());
			}
		}
	}
}
