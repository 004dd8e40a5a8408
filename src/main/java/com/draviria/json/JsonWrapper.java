/*
 * Holds one lazily created Gson behind a synchronized getInstance and uses it to turn JSON text
 * into objects of a given class.
 */
package com.draviria.json;

import com.google.gson.Gson;

/**
 * The game's shared JSON reader.
 */
public class JsonWrapper {
	private static JsonWrapper instance = null;
	private final Gson gson = new Gson();

	public static synchronized JsonWrapper getInstance() {
		if (instance == null) {
			instance = new JsonWrapper();
		}
		return instance;
	}

	public <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
