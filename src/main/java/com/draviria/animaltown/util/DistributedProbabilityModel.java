/*
 * Picks a random list index with weighted odds: a uniform draw in [0, maxIndex) is matched against
 * the weights laid end to end.
 */
package com.draviria.animaltown.util;

import java.util.List;
import java.util.Random;

public class DistributedProbabilityModel {
	protected static Random	random	= new Random(System.currentTimeMillis());
	
	private List<Float> probabilityDist;
	private static final float DEFAULT_MAX_INDEX = 100;
	
	private boolean normalized;
	private float maxIndex;

	/**
	 * When normalized, maxIndex is the sum of the weights. Otherwise it is 100, so the weights act
	 * as percentages and any draw beyond their total returns -1.
	 */
	public DistributedProbabilityModel(List<Float> probabilityDist, boolean isNormalized) {
		this.probabilityDist = probabilityDist;
		normalized = isNormalized;
		if (isNormalized) {
			maxIndex = 0;
			for (float val : probabilityDist) {
				maxIndex += val;
			}
		}
		else {
			maxIndex = DEFAULT_MAX_INDEX;
		}
	}

	public List<Float> getProbabilityDist() {
		return probabilityDist;
	}

	/**
	 * E.g. unnormalized weights [30, 50]: a draw below 30 gives 0, from 30 up to 80 gives 1, and
	 * 80 or more gives -1.
	 */
	public int getNextIndex() {
		float curIndex = 0;
		float selectedIndex = random.nextFloat() * maxIndex;
		int listPosition = 0;
		for (float probability : probabilityDist) {
			float nextIndex = curIndex + probability;
			if (selectedIndex >= curIndex && selectedIndex < nextIndex)
				return listPosition;
			curIndex = nextIndex;
			listPosition++;
		}
		return -1;
	}
}
