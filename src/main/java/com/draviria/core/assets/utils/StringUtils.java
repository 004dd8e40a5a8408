package com.draviria.core.assets.utils;

import java.util.Locale;

/**
 * Case changes that do not depend on the device's language (a Turkish locale would turn "I" into
 * a dotless "ı" and break names used as file and sound names).
 */
public class StringUtils {

	public static String toLowerCase(String text) {
		return text.toLowerCase(Locale.ENGLISH);
	}

	public static String toUpperCase(String text) {
		return text.toUpperCase(Locale.ENGLISH);
	}

	/**
	 * Example: "earn ENERGY refills" becomes "Earn Energy Refills". Runs of spaces are kept.
	 */
	public static String toCamelCase(String text) {
		StringBuilder builder = new StringBuilder(text.length());
		boolean startOfWord = true;
		for (char c : text.toCharArray()) {
			if (Character.isWhitespace(c)) {
				startOfWord = true;
				builder.append(c);
			} else {
				builder.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
				startOfWord = false;
			}
		}
		return builder.toString();
	}

	/**
	 * Example: "en_" becomes "en". Null and empty text are returned as they are.
	 */
	public static String removeLastChar(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return text.substring(0, text.length() - 1);
	}
}
