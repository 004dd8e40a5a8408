/*
 * Sends messages to the libGDX application logger under one fixed tag. Debug calls are dropped
 * unless CoreConfig.isDebug is set. Parameters are joined with " : ", so ("hp", 5, 10) logs "hp :
 * 5 : 10".
 */
package com.draviria.core.utility;

import com.badlogic.gdx.Gdx;
import com.draviria.core.config.CoreConfig;

public class CoreLogger {
    private static final String TAG = "ACTORS";

    public static void error(final String msg, final Throwable ex) {
        Gdx.app.error(TAG, msg, ex);
    }

    public static void error(final String msg) {
        Gdx.app.error(TAG, msg);
    }

    public static void info(final String msg) {
        Gdx.app.log(TAG, msg);
    }

    public static void debug(String msg) {
        if (CoreConfig.isDebug)
            Gdx.app.debug(TAG, msg);
    }

    public static void debug(String msg, Object param) {
        if (CoreConfig.isDebug)
            Gdx.app.debug(TAG, msg + " : " + param);
    }
    
    public static void debug(String msg, Object param1, Object param2) {
        if (CoreConfig.isDebug) {
            Gdx.app.debug(TAG, msg + " : " + param1 + " : " + param2);
        }
    }
}
