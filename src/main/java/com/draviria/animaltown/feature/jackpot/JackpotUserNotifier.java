/*
 * Handles the player's jackpot status response and decides what to do next. On Finished, it stores
 * the player's jackpot id and reward, clears the intro flag and requests that jackpot's data with
 * JackpotNotifier as the handler. For any other status, the first response sets the flag and
 * starts a repeating timer that calls JackpotPopup.checkandActivate. The shared task field holds
 * the current timer task: doRewardCallAfterDelay replaces it with a one-shot reward check, and
 * disposeOnFinish cancels it.
 */
package com.draviria.animaltown.feature.jackpot;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.popups.JackpotPopup;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JackpotUserNotifier implements GameServerNotifier {

	private static JackpotUserNotifier jNotifier;
	private static TimerTask task = null;

	private JackpotUserNotifier() {

	}

	public synchronized static JackpotUserNotifier getInstance() {
		if (jNotifier == null) {
			jNotifier = new JackpotUserNotifier();
		}
		return jNotifier;
	}

	@Override
	public void onGameServerResponse(GameResponse response) {

		String itemid = response.itemId;

		if (itemid != null) {
			JSONObject object;
			try {
				object = new JSONObject(itemid);
				// The status is stored in the shared JackpotInfo field before branching, so other
				// code sees it whichever branch runs.
				JackpotInfo.jackpot_status = object.getInt("jackpot_status");
				if (JackpotInfo.jackpot_status == JackpotStatus.Finished.ordinal()) {
					JackpotInfo.showJackpotPopup = false;
					JackpotUserInfo jackpotUserInfo = JackpotUserInfo.getInstance();
					jackpotUserInfo.setUser_jackpot_id(Integer.parseInt(object.getString("jackpot_id")));
					jackpotUserInfo.setUser_reward(object.getString("reward"));
					Map<String, String> extraParams = new HashMap<String, String>();
					// The id sent is read back from JackpotUserInfo, the value stored two lines
					// above.
					extraParams.put("jackpot_id", "" + JackpotUserInfo.getInstance().getUser_jackpot_id());
					ServerApi.takeAction(ServerAction.JACKPOT, extraParams, JackpotNotifier.getInstance(), true,JackpotPopup.JackpotAction.FETCH);
				} else {
					// The flag keeps repeated responses from starting more than one repeating
					// task.
					if (!JackpotInfo.showJackpotPopup) {
						JackpotInfo.showJackpotPopup = true;
						task = new TimerTask() {
							public void run() {
								try {
									JackpotPopup.checkandActivate();
									// Timer.purge drops cancelled tasks from the timer's queue.
									KiwiGame.getTimerObject().purge();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						};
						// Starts at once, then runs again every jackpot_data_interval milliseconds
						// until cancelled.
						KiwiGame.getTimerObject().schedule(task, 0, GameParameter.jackpot_data_interval);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public static void doRewardCallAfterDelay(long delay) {
		// Cancels whatever task is current, including the repeating poll, before scheduling the
		// one-shot check after delay milliseconds.
		if (task != null)
			task.cancel();
		task = new TimerTask() {
			public void run() {
				try {
					JackpotRewardPopup.check();
					KiwiGame.getTimerObject().purge();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		KiwiGame.getTimerObject().schedule(task, delay);
	}

	@Override
	public void onGameServerRequestFailure() {
		System.out.println("failed");
	}

	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}

	public static void disposeOnFinish() {
		// Cancels the pending or repeating task and clears both statics, so the next getInstance
		// builds a fresh notifier.
		if (task != null) {
			task.cancel();
			task = null;
		}
		jNotifier = null;
	}

}
