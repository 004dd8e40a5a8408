/*
 * Holds global mutable settings for the core as public static fields that other code reads and
 * writes directly. initialize() reads the screen size from Gdx.graphics, so it can only run once
 * libGDX graphics exist. It rescales the default viewport size through AssetConfig.scale, derives
 * per-axis viewport scale factors from the real screen, and switches the UI texture filters to the
 * optimized filter when the screen matches the default size exactly.
 */
package com.draviria.core.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.draviria.core.assets.AssetConfig;

public class CoreConfig {

	public static final boolean HAS_WORLD = true;

	public static float deltaTime = 0;
	public static boolean isDebug = true;
	public static boolean isShaderEnabled=true;
	public static boolean isPanFlingEnabled = true;
	public static boolean isPanEdgeResistanceEnabled = true;
	public static boolean isZoomEdgeResistanceEnabled = true;
	public static float defaultZoom = 2f;
	public static Rectangle viewport = new Rectangle();
	public static Vector2 tileOffset = new Vector2();
	public static int mapStartX = -2, mapStartY = -2, mapEndX = 13, mapEndY = 13;
	public static boolean shouldDrawBaseTiles = false;
	public static boolean isWorldEnabled = true;
	public static float WORLD_TO_PIXEL_RATIO = 1;
	public static int WORLD_VELOCITY_ITERATIONS;
	public static int WORLD_POSITION_ITERATIONS;
	public static int PATH_FINDER_MAX_TILES_SCAN = 500;
	public static int viewportDefaultWidth = 800;
	public static int viewportDefaultHeight = 480;
	public static int viewportWidth = viewportDefaultWidth;
	public static int viewportHeight = viewportDefaultHeight;
	public static float viewportScaleX = 1f;
	public static float viewportScaleY = 1f;
	public static final int LEFT_SHIFT = 16;

	/**
	 * Packs a pair into one int as x shifted 16 bits plus y, e.g. (3, 5) gives 196613; keys stay
	 * distinct only while y lies in 0..65535 and x fits in the upper 16 bits.
	 */
	public static int getUniqueCoordinate(int x, int y) {
		return (x << LEFT_SHIFT) + y;
	}

	/** Adjust defaults for current screen resolution. **/
	public static void initialize() {
		viewportDefaultWidth = (int) AssetConfig.scale(800);
		viewportDefaultHeight = (int) AssetConfig.scale(480);
		viewportWidth = Gdx.graphics.getWidth();
		viewportHeight = Gdx.graphics.getHeight();
		// swap so that the width is always the longer side
		if (viewportWidth < viewportHeight) {
			// Swaps the two without a temporary: for 480x800, width becomes 1280, then height 480,
			// then width 800.
			viewportWidth = viewportWidth + viewportHeight;
			viewportHeight = viewportWidth - viewportHeight;
			viewportWidth = viewportWidth - viewportHeight;
		}
		// E.g. a 1600x960 screen against defaults of 800x480 gives a scale of 2 on both axes.
		viewportScaleX = (float) viewportWidth / (float) viewportDefaultWidth;
		viewportScaleY = (float) viewportHeight / (float) viewportDefaultHeight;
		// Exact float equality: only a screen that matches the scaled default size on both axes
		// switches the filters.
		if (viewportScaleX == 1f && viewportScaleY == 1f) {
			AssetConfig.defaultUIBgMinTextureFilter = AssetConfig.DEFAULT_OPTIMIZATED_FILTER;
			AssetConfig.defaultUIBgMagTextureFilter = AssetConfig.DEFAULT_OPTIMIZATED_FILTER;
			AssetConfig.defaultUIMinTextureFilter = AssetConfig.DEFAULT_OPTIMIZATED_FILTER;
			AssetConfig.defaultUIMagTextureFilter = AssetConfig.DEFAULT_OPTIMIZATED_FILTER;
		}
	}
}
