package com.draviria.core.assets.utils;

/**
 * A point or edge of a rectangle, relative to the rectangle itself.
 */
public enum RelativePosition {
	TOP, BOTTOM, LEFT, RIGHT, CENTER,
	TOPLEFT, TOPCENTER, TOPRIGHT,
	LEFTCENTER, RIGHTCENTER,
	BOTTOMLEFT, BOTTOMCENTER, BOTTOMRIGHT
}
