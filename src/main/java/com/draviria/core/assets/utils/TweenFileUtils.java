/*
 * Loads a text tween description into TimelineAnimationAssetData and offers plain helpers to read
 * and write such files as strings. populateTimelineData takes the first line as the registration
 * header and each later line with at least eight ';'-separated fields as one timeline entry,
 * building a TimelineAnimationParams for each. Easing names are matched by reflection against the
 * public fields of TweenEquations.
 */
package com.draviria.core.assets.utils;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.files.FileHandle;
import com.draviria.core.assets.TimelineAnimationAssetData;
import com.draviria.core.assets.TimelineAnimationParams;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TweenFileUtils {

	public static String readFileToString(FileHandle tweenFileHandle) {
		return tweenFileHandle.readString();
	}

	/**
	 * FileWriter uses the platform default charset; close runs even when write fails.
	 */
	public static void writeStringToFile(String tweenFileAsString, File tweenFile) throws IOException {
		BufferedWriter bw = new BufferedWriter(new FileWriter(tweenFile));
		try {
			bw.write(tweenFileAsString, 0, tweenFileAsString.length());
		} finally {
			bw.close();
		}
	}

	/**
	 * The easing named as in TweenEquations' toString, e.g. "Quad.IN"; null for an unknown name.
	 */
	private static TweenEquation parseEquation(String name) {
		// Each public field of TweenEquations is read as a static value, and the first one whose
		// isValueOf accepts the name is returned.
		for (java.lang.reflect.Field field : TweenEquations.class.getFields()) {
			try {
				TweenEquation equation = (TweenEquation) field.get(null);
				if (equation.isValueOf(name)) {
					return equation;
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	/**
	 * Populate tween data in timelineData
	 * @param tweenFileAsString
	 * @param timelineData
	 * @throws ClassNotFoundException 
	 */
	public static void populateTimelineData(String tweenFileAsString, TimelineAnimationAssetData timelineData) throws ClassNotFoundException {
		String[] lines = tweenFileAsString.split("\n");
		{
			// The header is "x;y;position", with position a RelativePosition constant name; the
			// two floats are passed after it.
			String[] detailsParts = lines[0].split(";");
			timelineData.setRegistrationAttrs(RelativePosition.valueOf(detailsParts[2]), Float.parseFloat(detailsParts[0]), Float.parseFloat(detailsParts[1]));
		}
		for (int cnt = 1; cnt < lines.length; cnt++) {
			String[] parts = lines[cnt].split(";");
			// Lines with fewer than eight fields, blank lines included, are skipped; parts[3] is
			// never read.
			if (parts.length >= 8) {
				boolean isRegistered = false;
				try {
					// A non-numeric registration flag falls back to false, while the other integer
					// fields throw NumberFormatException on bad input.
					isRegistered = Integer.parseInt(parts[0]) == 1 ? true : false;
				} catch (Exception e) {
				}
				int zIndex = Integer.parseInt(parts[1]);
				String targetName = parts[2];
				int tweenType = Integer.parseInt(parts[4]);
				int delay = Integer.parseInt(parts[5]);
				int duration = Integer.parseInt(parts[6]);
				// An unknown easing name gives a null equation, which is passed on unchanged.
				TweenEquation equation = parseEquation(parts[7]);
				// Fields from index 8 on are the target values: a line with 10 fields gives two
				// targets, parts[8] and parts[9].
				float targets[] = new float[parts.length - 8];
				for (int i = 0; i < targets.length; i++) {
					targets[i] = Float.parseFloat(parts[i + 8]);
				}
				TimelineAnimationParams params = new TimelineAnimationParams(timelineData, tweenType, delay, duration, targets, equation, isRegistered, zIndex);
				timelineData.putTimeline(targetName, params, isRegistered);
			}
		}
	}
}
