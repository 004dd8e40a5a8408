/*
 * Lists the zoom in and zoom out game events.
 */
package com.draviria.animaltown;

public enum GameEvent {
	ZOOM_IN,
	ZOOM_OUT
}
