package com.draviria.animaltown.videoad;

/**
 * One video ad provider. VideoAdManager keeps the clients ordered by priority (a client with a
 * negative priority is not added, one with priority 0 is dropped after the second render), asks
 * them in turn for an available video and hands them the activity's life cycle.
 */
public abstract class BaseVideoAdClient {
	static VideoAdManager videoAdManager;

	protected int priority;
	protected boolean videoAvailable;

	public abstract boolean isVideoAvailabe();

	public abstract void playVideo();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onCreate();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void afterSecondRender();

	public abstract String getProviderName();
}
