package com.draviria.animaltown.util;

/**
 * Opens other apps from the game: the store page to rate it, a link, another game, mail.
 */
public interface IntentSender {
	public void rateApp();

	public void launchUri(String uriString);

	public void goToGame(String packageName);

	public void launchEmailClient(String destinationEmail, String subject, String body);

	public void launchPackage(String packageName);
}
