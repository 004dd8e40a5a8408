package com.draviria.core.utility.enums;

/**
 * The edge a directional widget starts from.
 */
public enum Direction {
	LEFT, RIGHT, UP, DOWN;
}
