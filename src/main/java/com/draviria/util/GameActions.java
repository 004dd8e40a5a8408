package com.draviria.util;

/**
 * The Class GameActions is used for mediator between Game and Library.
 */
public class GameActions{
	
	private static Object contextObj;
	
	private static String path;
	
	private static boolean isProd;
	
	private static boolean highRes;

	private static int level;

	private static String launchXpromoPopupClass;
	
	/** This method is used to initialize setup variables used in GameAction class, which is commonly used for game and library.
	 * The level is reset to 1.
	 *
	 * @param _contextobj the context object.
	 * @param _path the String argument contains path of Working Directory
	 * @param _isprod the boolean argument decides whether to run the build in Production server or in Staging server
	 * @param _highres the boolean argument decides which resolution images will be loaded
	 * @param _classname the String argument contains class name of Xpromo Popup class
	 */
	public static void initialize(Object _contextobj, String _path,boolean _isprod, boolean _highres, String _classname) {
		// The context is held statically until disposeOnFinish releases it.
		contextObj = _contextobj;
		path=_path;
        isProd = _isprod;
        highRes = _highres;
        level = 1;
        launchXpromoPopupClass = _classname;
	}

	/** Does nothing.
	 */
	public static void render(){
	}

	/**
	 * Sets the level to the given value rather than incrementing it, the same as setLevel.
	 */
	public static void LevelUp(
			int _level) {
		level = _level;
	}

 	public static void setLevel(
			int _level) {
		level = _level;
	}

	/**
	 * CommonDisposeHandler finds this no-argument form first.
	 */
	public static void disposeOnFinish() {
		disposeOnFinish(false);
	}
	/**
	 * isLocationSwitch is not read. isProd, highRes and level survive disposal.
	 */
	public static void disposeOnFinish(boolean isLocationSwitch) {
		contextObj = null;
		path = null;
		launchXpromoPopupClass = null;
	}
}
