/*
 * Receives jackpot data from the game server and updates the game from it. The JSON in the
 * response's itemId is copied field by field into the JackpotInfo instance. A runnable is then
 * handed to KiwiGame.setRunnable. If the jackpot HUD icon is absent, the runnable creates it and
 * schedules either the intro or the reward popup, chosen by JackpotInfo.showJackpotPopup;
 * otherwise it refreshes the icon's total. JackpotUserNotifier sends the FETCH request that this
 * notifier answers. The instance is a lazy singleton that disposeOnFinish discards.
 */
package com.draviria.animaltown.feature.jackpot;

import com.draviria.animaltown.JackpotConfig;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JackpotPopup;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.animaltown.ui.sale.JackpotHUDIcon;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class JackpotNotifier implements GameServerNotifier {

	private static JackpotNotifier jNotifier;

	private JackpotNotifier() {

	}

	public synchronized static JackpotNotifier getInstance() {
		if (jNotifier == null) {
			jNotifier = new JackpotNotifier();
		}
		return jNotifier;
	}

	@Override
	public void onGameServerResponse(GameResponse response) {

		String itemid = response.itemId;

		// An empty itemId changes nothing.
		if (!itemid.equals("")) {
			JSONObject object;
			try {
				object = new JSONObject(itemid);
				JackpotInfo jackpotInfo = JackpotInfo.getInstance();
				// Each value is read as a string and then parsed. A missing key throws
				// JSONException and non-numeric text throws NumberFormatException; both are caught
				// and printed. Fields set before the failure keep their new values, and no
				// runnable is posted.
				jackpotInfo.setJackpot_id(Integer.parseInt(object.getString("jackpot_id")));
				// The times are parsed as int, then widened to long by the setters.
				jackpotInfo.setStart_time(Integer.parseInt(object.getString("jackpot_start_time")));
				jackpotInfo.setEnd_time(Integer.parseInt(object.getString("jackpot_end_time")));
				jackpotInfo.setTotal_jackpot(Integer.parseInt(object.getString("total_jackpot")));
				// The raw bought-ticket total is converted inside setTotal_tickets, not stored as
				// is.
				jackpotInfo.setTotal_tickets(Integer.parseInt(object.getString("total_bought_tickets")));
				jackpotInfo.setJackpot_resource(object.getString("jackpot_resource"));
				jackpotInfo.setPrevious_jackpot_total(Integer.parseInt(object.getString("previous_jackpot_total")));
				jackpotInfo.setPrevious_jackpot_resource(object.getString("previous_jackpot_resource"));
				jackpotInfo.setWinner_user_id(object.getString("winner_user_id"));
				jackpotInfo.setLast_winner_user_id(object.getString("last_winner_user_id"));
				jackpotInfo.setNetwork_user_name(object.getString("network_user_name"));
				jackpotInfo.setProfile_pic_id(object.getString("profile_pic_id"));

				// The HUD and popup work is handed to KiwiGame.setRunnable rather than done
				// directly in this callback.
				KiwiGame.setRunnable(new Runnable() {

					@Override
					public void run() {
						if (!KiwiGame.uiStage.IsHUDPresent(WidgetId.JACKPOT_HUD_ICON)) {
							Utility.getCurrentEpochTimeOnServer();
							IUiResource<JackpotConfig> uiResource = new UiResource();
							
							// The HUD class is passed with matching parameter-type and argument
							// arrays, so one IUiResource argument goes to the icon.
							KiwiGame.uiStage.initializeHudInUIThread(JackpotHUDIcon.class,  new Class[] { IUiResource.class }, new Object[]{ uiResource });
							// JackpotUserNotifier sets this flag true while the jackpot is not
							// finished, which leads to the intro popup. It sets the flag false
							// when the jackpot is finished, which leads to the reward popup.
							if (JackpotInfo.showJackpotPopup) {
								
								PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
									
									@Override
									public void showPopup() {
										// A fresh UiResource is built when the popup is actually
										// shown, not when it is scheduled.
										IUiResource<JackpotConfig> uiResource = new UiResource();
										PopupGroup.getInstance().addPopUp(
												new JackpotPopup(WidgetId.MG_JACKPOT_INTRO_POPUP,uiResource, "auto"));
									}
								});
								
								
							} else {
								
								PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
									
									@Override
									public void showPopup() {
										IUiResource<JackpotConfig> uiResource = new UiResource();
										PopupGroup.getInstance().addPopUp(
												new JackpotRewardPopup(WidgetId.MG_JACKPOT_REWARD_POPUP,uiResource, "auto"));
									}
								});
								
							}
						} else {
							((JackpotHUDIcon) KiwiGame.uiStage.getHUDIcon(WidgetId.JACKPOT_HUD_ICON))
									.updateJackpotTotal();
						}

					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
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
		// The next getInstance call creates a new notifier.
		jNotifier = null;
	}

}
