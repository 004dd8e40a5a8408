package com.draviria.util;

import com.draviria.services.DownloadManager;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.facebook.FacebookNetworkSocialHandler;
import com.draviria.social.facebook.FacebookNetworkSocialHandler_SDK3;

import java.lang.reflect.Method;

public class CommonDisposeHandler {

	private static String DISPOSE_METHOD_NAME = "disposeOnFinish";

	/* Classes whose static disposeOnFinish method has to be called on game finish */
	private static Class[] classesToDisposeOnDestroy = { SocialNeighbor.class, PendingSocialNeighbor.class, PendingSocialGift.class,
														FacebookNetworkSocialHandler.class, FacebookNetworkSocialHandler_SDK3.class,
														GameActions.class, DownloadManager.class, ExchangePriceFactory.class };
	/**
	 * Handle dispose methods on Game Finish for classes that has a method with this signature
	 * 1. disposeOnFinish();
	 * 2. disposeOnFinish(Boolean locationSwitch);
	 * 
	 * First tries the disposeOnFinish(); and if it fails instead tries the method with Boolean argument.
	 * */
	public static void disposeOnFinish(boolean isLocationSwitch) {
		disposeClasses(classesToDisposeOnDestroy, isLocationSwitch);
	}
	
	public static void disposeClasses(Class[] classes, boolean isLocationSwitch) {
		// Classes are disposed in array order. A failure in one class is printed and never stops
		// the rest.
		for (Class clazz : classes) {
			try {
				// A no-argument disposeOnFinish is tried first. If it is missing or throws, the
				// class falls through to the Boolean overload.
				Method disposeMethod = clazz.getDeclaredMethod(DISPOSE_METHOD_NAME);
				disposeMethod.invoke(null); // as these are all static methods so object is null.
			} catch (Exception e) {
				if (!(e instanceof NoSuchMethodException)) { e.printStackTrace(); }
				try {
					// The lookup uses the boxed Boolean.class, so an overload declared with a
					// primitive boolean parameter is not found here.
					Method disposeMethod = clazz.getDeclaredMethod(DISPOSE_METHOD_NAME, Boolean.class);
					// isLocationSwitch is autoboxed to Boolean to match that signature.
					Object[] parametersArray = { isLocationSwitch };
					disposeMethod.invoke(null, (Object[])parametersArray);
				} catch (Exception e1) { e1.printStackTrace(); }
			}
		}
	}

}
