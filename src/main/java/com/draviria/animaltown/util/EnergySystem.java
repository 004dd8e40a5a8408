/*
 * Tracks timed regeneration of the energy collectable through one shared instance. The
 * regeneration start time, -1 while no timer runs, is held in memory and written to both the
 * server and local preferences when it changes. getTimerText first credits energy accrued since
 * the start time, then formats the time left until the next unit. restartEnergyTimer and
 * checkAndStartTimer start a timer when energy is below max, and scheduleNotification plans or
 * cancels an energy-full notification.
 */
package com.draviria.animaltown.util;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.notifications.AnimalTownNotificationManager;
import com.draviria.animaltown.user.User;

import java.util.HashMap;
import java.util.Map;

public class EnergySystem {

	private static EnergySystem _instance;
	/**
	 * Set only by update, so scheduleNotification does nothing until getTimerText has run once.
	 */
	private boolean canScheduleNotification;

	public long energyRegenStartTime;
	private boolean filledOnce = false;

	private EnergySystem() {
		canScheduleNotification = false;
		title = "Energy Full!";
		message = "Come back, your energy is full!";
		// Restores the saved start time, or -1 when none is stored; a non-numeric stored value
		// makes parseLong throw.
		energyRegenStartTime = Long.parseLong(User.getUserPreferences().getString("energy_regen_start_time", "-1"));
	}

	public static EnergySystem getInstance() {
		if (_instance == null) {
			_instance = new EnergySystem();
		}
		return _instance;
	}

	private void update() {
		canScheduleNotification = true;
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		int currentCollectableCount = User.getCollectableCount("energy_collectable");
		Collectable energyCollectable = AssetHelper.getCollectableById("energy_collectable");
		int maxCount = energyCollectable.maxCount;

		// Only on this instance's first update: when no timer runs and energy is below max, energy
		// is filled to max, -1 is written back to server and preferences, and the method returns.
		if (!filledOnce) {
			filledOnce = true;
			if ((energyRegenStartTime == -1) && (currentCollectableCount < maxCount)) {
				User.addCollectableCountFromMinigame(energyCollectable, (maxCount - currentCollectableCount), null, null);
				User.getCollectableCount("energy_collectable");
				ServerApi.addUserPreferencesOnServer("energy_regen_start_time", energyRegenStartTime + "", true);
				User.getUserPreferences().put("energy_regen_start_time", energyRegenStartTime + "");
				return;
			}
		}

		// Full energy stops a running timer.
		if (currentCollectableCount >= maxCount && energyRegenStartTime != -1) {
			energyRegenStartTime = -1;
			ServerApi.addUserPreferencesOnServer("energy_regen_start_time", energyRegenStartTime + "", true);
			User.getUserPreferences().put("energy_regen_start_time", energyRegenStartTime + "");
		}
		// Credits one unit per whole energyAutoGenTime elapsed, capped at free capacity. E.g.
		// period 300, start 1000, now 1950, count 1 of max 5: 950/300 = 3 and min(3, 4) = 3, so 3
		// are credited.
		if (energyRegenStartTime > 0 && (currentTime - energyRegenStartTime > GameParameter.energyAutoGenTime)) {
			int autoGencount = (int) (currentTime - energyRegenStartTime) / GameParameter.energyAutoGenTime;
			int creditCount = Math.min(autoGencount, maxCount - currentCollectableCount);
			if (creditCount > 0) {
				Map<String,String> extraParams = new HashMap<String,String>();
				// With a challenge quest present, the credit carries its id as the minigame
				// source.
				if(Quest.getFirstChallengeQuest()!=null){
					extraParams.put("minigame_id", "team_challenge");
					extraParams.put("minigame_source", Quest.getFirstChallengeQuest().id);
				}
				User.addCollectableCountFromMinigame(energyCollectable, creditCount, null, extraParams);
			}

			int uC = User.getCollectableCount("energy_collectable");
			// Unless energy reached max, the start moves ahead by whole periods so progress toward
			// the next unit is kept. In the example it becomes 1000 + 3*300 = 1900, with 50 of the
			// next 300 already passed.
			if (uC != maxCount) {
				energyRegenStartTime = energyRegenStartTime + (long) ((GameParameter.energyAutoGenTime) * autoGencount);
			}
			ServerApi.addUserPreferencesOnServer("energy_regen_start_time", energyRegenStartTime + "", true);
			User.getUserPreferences().put("energy_regen_start_time", energyRegenStartTime + "");
		}

	}

	public int getEnergyCount() {
		return User.getCollectableCount("energy_collectable");
	}

	public String getTimerText() {
		update();
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		if (energyRegenStartTime > 0) {
			// Time left to the next unit is the period minus the time elapsed since start; empty
			// text when no timer runs.
			return Utility.getTimer(GameParameter.energyAutoGenTime - (currentTime - energyRegenStartTime));
		}
		return "";
	}

	/**
	 * Clears the timer everywhere first, then restarts it at the current server time only when
	 * energy is below max; partial progress toward the next unit is dropped.
	 */
	public void restartEnergyTimer() {
		ServerApi.addUserPreferencesOnServer("energy_regen_start_time", "-1", true);
		User.setPreference("energy_regen_start_time", "-1");
		energyRegenStartTime = -1;
		int currentCollectableCount = User.getCollectableCount("energy_collectable");
		Collectable energyCollectable = AssetHelper.getCollectableById("energy_collectable");
		int maxCount = energyCollectable.maxCount;
		if (currentCollectableCount < maxCount) {
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			energyRegenStartTime = currentTime;
			ServerApi.addUserPreferencesOnServer("energy_regen_start_time", energyRegenStartTime + "", true);
			User.getUserPreferences().put("energy_regen_start_time", energyRegenStartTime + "");
		}

	}

	/**
	 * One period per missing unit after the start time gives the moment energy would be full.
	 */
	private long getFullRechargeTime() {
		int count = AssetHelper.getCollectableById("energy_collectable").maxCount - User.getCollectableCount("energy_collectable");
		return energyRegenStartTime + (GameParameter.energyAutoGenTime * count);
	}

	public void scheduleNotification(){
		Quest challengeQuest = Quest.getFirstChallengeQuest();
		// Schedules only with a running timer, energy below max and an active or conditionally
		// active challenge quest. Otherwise, once update has run, it cancels any pending energy
		// notification.
		if(canScheduleNotification && energyRegenStartTime != -1 && AssetHelper.getCollectableById("energy_collectable").maxCount > User.getCollectableCount("energy_collectable") && challengeQuest !=null && challengeQuest.isActiveOrConditionalActiveQuest()){
			int currentTime = (int) Utility.getCurrentEpochTimeOnServer();
			int time = (int) (getFullRechargeTime()-currentTime);
			KiwiGame.atNotificationManager.scheduleSpecialGamePlayNotification(title, message, "", AnimalTownNotificationManager.SpecialNotificationId.ENERGY_RECHARGE.getPayload(), time, AnimalTownNotificationManager.SpecialNotificationId.ENERGY_RECHARGE.getValue());
		}else if(canScheduleNotification){
			KiwiGame.atNotificationManager.cancelNotification(AnimalTownNotificationManager.SpecialNotificationId.ENERGY_RECHARGE.getValue());
		}
	}
	/**
	 * Leaves a running timer untouched.
	 */
	public void checkAndStartTimer(){
		if (energyRegenStartTime == -1) {
			restartEnergyTimer();
		}
	}
	private String message;

	private String title;
}
