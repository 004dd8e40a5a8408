package com.draviria.test.utility;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings and helpers of the load generator. The server it loads is a setting: the system
 * property "loadgenerator." + environment + QA id holds its host:port; the "local" environment
 * defaults to the game-server stand-in on loopback (LOCAL_SERVER). The run stops by itself after
 * the system property "loadgenerator.duration" seconds (DEFAULT_DURATION).
 */
public class LoadGeneratorUtility {
	public enum ProcessingStates {
		IDLE, PROCESSING
	}

	public static final String LOCAL_SERVER = "127.0.0.1:8980";
	public static final int DEFAULT_DURATION = 60;
	/** Separates the time stamp and the urls of one line of the recorded game urls. */
	public static final String TEST_LOG_TIME_DELIMITER = "##";
	/** Separates a request's url from its post body in the processing queue. */
	public static final String URL_SUFFIX = "#BODY#";
	public static final String URL_SPLITTER = "&";
	public static final String URL_VALUE_SPLITTER = "=";
	public static final String INITIAL_DEVICE_ID = "loadtest_device";
	public static final int TIMEOUT_TIME = 20000;

	public static int NUM_USERS = 10;
	public static int NUM_THREADS = 2;
	public static String TEST_ENV = "local";
	public static String GAME_ID = "18";
	public static String QA_ID = "";
	public static String GAME_BASE_URL = null;
	public static List<String> testUserIds = Collections.synchronizedList(new ArrayList<String>());

	private final List<String> batchRequests = new ArrayList<String>();

	public static void setBaseUrl() {
		String server = System.getProperty("loadgenerator." + TEST_ENV + QA_ID, "local".equals(TEST_ENV) ? LOCAL_SERVER : null);
		if (server == null) {
			throw new IllegalArgumentException("No server set for environment " + TEST_ENV + QA_ID + " (system property loadgenerator." + TEST_ENV + QA_ID + ")");
		}
		GAME_BASE_URL = "http://" + server + "/g" + GAME_ID + "/index.php";
		final long duration = Long.getLong("loadgenerator.duration", DEFAULT_DURATION);
		Thread limit = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(duration * 1000L);
				} catch (InterruptedException e) {
					return;
				}
				System.exit(0);
			}
		}, "LoadGeneratorTimeLimit");
		limit.setDaemon(true);
		limit.start();
	}

	public static synchronized void logInFile(String path, String line) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			FileWriter writer = new FileWriter(file, true);
			writer.write(line + "\n");
			writer.close();
		} catch (IOException e) {
			System.err.println(path + ": " + line);
		}
	}

	/**
	 * The value of key in a url ("key=value&..."); "" when it has none.
	 */
	public static String getIdValue(String url, String key) {
		for (String pair : url.split("[?&]")) {
			if (pair.startsWith(key + URL_VALUE_SPLITTER)) {
				return pair.substring(key.length() + 1);
			}
		}
		return "";
	}

	/**
	 * The offset-th test user of processing thread threadNumber (from 1), waiting up to
	 * TIMEOUT_TIME for the user creators.
	 */
	public static String getNewUserId(int threadNumber, int offset) throws InterruptedException {
		int index = (threadNumber - 1) * (NUM_USERS / NUM_THREADS) + offset;
		long end = System.currentTimeMillis() + TIMEOUT_TIME;
		while (testUserIds.size() <= index) {
			if (System.currentTimeMillis() > end) {
				throw new InterruptedException("Test user " + index + " was not created");
			}
			Thread.sleep(100);
		}
		return testUserIds.get(index);
	}

	public void addRequestToBatch(String url) {
		batchRequests.add(url);
	}

	public void removeAllInBatchRequestMap() {
		batchRequests.clear();
	}

	/**
	 * The post body of a batch of the added urls, as the game sends it: u_0, u_1, ... (url
	 * encoded), num_requests, batch_timestamp and user_id.
	 */
	public String getBatchUrlData(String userId) throws UnsupportedEncodingException {
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < batchRequests.size(); i++) {
			data.append("&u_").append(i).append(URL_VALUE_SPLITTER).append(URLEncoder.encode(batchRequests.get(i), "UTF-8"));
		}
		data.append("&num_requests=").append(batchRequests.size());
		data.append("&batch_timestamp=").append(System.nanoTime());
		data.append("&user_id=").append(userId);
		return data.toString();
	}
}
