package com.draviria.animaltown.util;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The epoch seconds of an object's date fields, read from the fields (named when built) on first
 * use and kept. A field holds either epoch seconds or a "yyyy-MM-dd HH:mm:ss" UTC date; an empty
 * or unreadable one counts as 0.
 */
public class StringToEpochMap {
	private final Object owner;
	private final String[] fieldNames;
	private Map<String, Long> values;

	public StringToEpochMap(Object owner, String... fieldNames) {
		this.owner = owner;
		this.fieldNames = fieldNames;
	}

	public long getValue(String name) {
		if (values == null) {
			values = new HashMap<String, Long>();
			for (String fieldName : fieldNames) {
				values.put(fieldName, toEpoch(readField(fieldName)));
			}
		}
		Long value = values.get(name);
		return value == null ? 0L : value;
	}

	private String readField(String fieldName) {
		try {
			Field field = owner.getClass().getField(fieldName);
			Object value = field.get(owner);
			return value == null ? null : value.toString();
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException("No date field " + fieldName + " in " + owner.getClass(), e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static long toEpoch(String text) {
		if (text == null || text.trim().length() == 0) {
			return 0L;
		}
		text = text.trim();
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException notNumber) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				return format.parse(text).getTime() / 1000L;
			} catch (ParseException e) {
				return 0L;
			}
		}
	}
}
