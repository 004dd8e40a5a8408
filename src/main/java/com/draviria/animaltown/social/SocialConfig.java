package com.draviria.animaltown.social;

/**
 * Settings of the social screens.
 */
public class SocialConfig {
	public static final float SHARE_BUTTON_ICON_SCALE = 0.8f;
}
