package com.draviria.test.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads "-key value" pairs (and "-flag" alone, with value "") from the command line; keys are
 * kept without their "-".
 */
public class SimpleCommandLineParser {
	private final Map<String, String> values = new HashMap<String, String>();

	public SimpleCommandLineParser(String[] args) {
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-") && args[i].length() > 1) {
				boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("-");
				values.put(args[i].substring(1), hasValue ? args[++i] : "");
			}
		}
	}

	public boolean containsKey(String key) {
		return values.containsKey(key);
	}

	public String getValue(String key) {
		return values.get(key);
	}
}
