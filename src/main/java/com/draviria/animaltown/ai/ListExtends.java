/*
 * Helpers for integer lists: joining them into comma-separated text, and shuffling a list in place
 * in an order fixed by the given keys.
 */
package com.draviria.animaltown.ai;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ListExtends   {
	private static Random rand = new Random();

	public static String getCsv(List<Integer> cards) {
		int numOfContracts = cards.size();
		String contractString = "";
		for (int i = 0; i < numOfContracts; i++) {
			if (i != (numOfContracts - 1))
				contractString += String.valueOf(cards.get(i)) + ",";
			else
				contractString += String.valueOf(cards.get(i));
		}
		return contractString;
	}
	
	public static <T>List<T> shuffleOrderlyRandom(List<T> availableCollectables, long... keys) {	
		long finalKey = 0x7FFFFFFF;
		int i = 1;
		for (long key : keys) {
			// Keys are weighted by position, so keys (5, 7) give a seed of 0x7FFFFFFF + 6 + 18,
			// while (7, 5) give a different seed.
			finalKey += key * i + i * i;
			i++;
		}
		rand.setSeed(finalKey);
		Collections.shuffle(availableCollectables, rand);
		return availableCollectables;
	}
	
}
