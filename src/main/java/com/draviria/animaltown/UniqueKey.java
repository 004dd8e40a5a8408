/*
 * Declares a single method that returns a string key for the implementing object.
 */
package com.draviria.animaltown;

public interface UniqueKey {
	public String getUniqueKey();
}
