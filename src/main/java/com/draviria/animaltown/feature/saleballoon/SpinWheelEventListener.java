/*
 * Callbacks a spin wheel raises to its popup: spin start, each slice change, and the final slice.
 */
package com.draviria.animaltown.feature.saleballoon;

interface SpinWheelEventListener {

	public void onWheelStartRotating();

	public void onSliceIndexChanged(int currentSliceIndex);

	public void onSpinCompleted(int sliceIndex);
}
