/*
 * Base for segment types: availableSegments lists classes to instantiate during validation, and
 * playerGroup holds the combined segment string.
 */
package com.draviria.playersegmentation;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerSegment {

	public static String playerGroup;
	protected static List<Class> availableSegments = new ArrayList<Class>();
	static {
		availableSegments.add(GoogleFOPSegment.class);
	}

	public abstract String check();

	public abstract String getSegmentString();

}
