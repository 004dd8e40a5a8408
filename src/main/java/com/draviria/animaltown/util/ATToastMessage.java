package com.draviria.animaltown.util;

import com.draviria.animaltown.KiwiGame;

/**
 * Shows a short message over the game for a few seconds.
 */
public class ATToastMessage {
	private static final float DURATION = 2.5f;

	public static void displayMessage(final String message) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				GameToastMessage toast = new GameToastMessage(message, DURATION);
				KiwiGame.uiStage.addActor(toast);
				toast.activate();
			}
		});
	}
}
