/*
 * Initializes the listed classes by reflection, calling each class's no-argument
 * initializeOnCreate method and logging every attempt.
 */
package com.draviria.animaltown;

import com.draviria.animaltown.db.GameParameter;

import java.lang.reflect.Method;

public class InitializationHandler {
	
	private static Class[] classesToInitializeOnCreate = {
		GameParameter.class,
	};
	
	private static Class[] classesToInitializeOnFirstCreate = {
	};
	private static String INITIALIZE_METHOD_NAME = "initializeOnCreate";

	public static void initializeOnCreate(){
		initializeClasses(classesToInitializeOnCreate);
	}
	
	public static void initializeOnFirstCreate(){
		// The list is empty, so this call initializes nothing.
		initializeClasses(classesToInitializeOnFirstCreate);
	}	

	private static void initializeClasses(Class[] classes){
		for(final Class clazz : classes){
			try {
				EventLogger.GAME_END.info("Initializing Class : " + clazz);
				final Method initializeMethod = clazz.getDeclaredMethod(INITIALIZE_METHOD_NAME);
				// Invoked with a null target, so the method must be static; any failure is logged
				// and the loop moves on to the next class.
				initializeMethod.invoke(null);
			} catch (Exception e) {
				EventLogger.GAME_END.error("Unable to Initialize class : " + clazz, e);
			}
		}
	}
}
