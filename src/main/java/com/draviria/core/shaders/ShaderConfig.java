package com.draviria.core.shaders;

public class ShaderConfig 
{
	
	/**
	 * Image paths repeat the SHADERS_BASE_FILE_PATH prefix rather than building on it.
	 */
	public static final String WATER_ISLAND_BASE_IMAGE = "shaders/sea_base_island.png";
	public static final String WATER_ISLAND_NOISE_IMAGE = "shaders/sea_noise_island.png";
	
	public static final String WATER_SHIP_BASE_IMAGE = "shaders/sea_base_ship.png";
	public static final String WATER_SHIP_NOISE_IMAGE = "shaders/sea_noise_ship.png";
	
	/**
	 * If this is true - a theme shader will always be applied during dungeon rendering.
	 */
	public static boolean DUNGEON_BG_THEME_SHADER_ENABLED = true;
	
	/**
	 * If this is true - the darkness shader will be applied on dungeon render.
	 */
	public static boolean DUNGEON_DARKNESS_EFFECT_ENABLED = false;

	/**
	 * The starting duration for the darkness shader.
	 */
	public static float DUNGEON_INIT_DARKNESS_DURATION = 10000;

	/**
	 * The starting darkness factor for the shader.
	 */
	public static float DUNGEON_INIT_DARKNESS_FACTOR = 0.1f;

	/**
	 * The default vertex shader for the dungeons.
	 */
	public static String DUNGEON_DEFAULT_VERT_SHADER = "shaders/default.vert";

	/**
	 * The vertex and pixel shaders. for the ships
	 */
	public static String SHIP_WATER_SHADER_VERTEX_PATH = "shaders/sea_ship.vert";
	public static String SHIP_WATER_SHADER_FRAGMENT_PATH = "shaders/sea_ship.frag";
	
	/**
	 * The vertex and pixel shader for the islands water. 
	 */
	public static String ISLAND_WATER_SHADER_VERTEX_PATH = "shaders/sea_island.vert";
	public static String ISLAND_WATER_SHADER_FRAGMENT_PATH = "shaders/sea_island.frag";
	
	/**
	 * The base path where our shaders are kept.
	 */
	public static String SHADERS_BASE_FILE_PATH = "shaders/";

	/**
	 * The base file name for the particular shader.
	 */
	public static String DUNGEON_DARKNESS_SHADER_NAME = "darkness";
	/**
	 * ShaderEffectsLoader matches base names by prefix. "blur" selects BLUR and "lerp_blur"
	 * selects LERP_BLUR, so renaming a name changes which helper is built.
	 */
	public static String DUNGEON_BLUR_SHADER_NAME = "blur";
	public static String LERP_BLUR_SHADER_NAME = "lerp_blur";
	public static String COLOR_MIX_SHADER_NAME = "color_mix";
	
	/**
	 * Setup parameters for the TintActorEffectsHelper.
	 */
	public static boolean TINT_SHADER_ENABLED = false;
	/**
	 * Tint duration in seconds, with the colour multiplier ranging between the min and max values.
	 */
	public static float TINT_DURATION_IN_SEC = 2f;
	public static float TINT_MAX_COLOR_MULTIPLIER = 1f;
	public static float TINT_MIN_COLOR_MULTIPLIER = 0.35f;
	
	public static boolean SWAY_SHADER_ENABLED = false;
	
	/**
	 * Config setting for the shader effects.
	 */
	public static boolean ACTORS_BLOOM_SHADER_ENABLED = false;
	public static boolean ACTORS_WATER_SHADER_ENABLED = false;
}
