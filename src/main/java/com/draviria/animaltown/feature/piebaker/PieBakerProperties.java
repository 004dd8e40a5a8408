package com.draviria.animaltown.feature.piebaker;

/**
 * Tuning of the pie baker: the base pies per second, how often a cherry shows (halved by the
 * special item), and the value and duration in seconds of the cherry and energy boosts.
 */
public class PieBakerProperties {

	public static final long DEFAULT_PIE_PER_SEC = 1;

	public static int cherryFrequency = 60;

	public static long cherryBoostValue = 2;
	public static long cherryBoostDuration = 30;

	public static long energyBoostValue = 3;
	public static long energyBoostDuration = 60;
}
