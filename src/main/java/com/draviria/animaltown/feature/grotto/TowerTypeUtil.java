/*
 * Checks whether the player can pay a mini-game cost and deducts it, returning true once paid or
 * when the cost is zero. Energy costs are taken from the local energy collectable. A short balance
 * opens a refill popup tagged with "grotto_mode". Other resources first go through JamPopup, then
 * are spent by a server resource exchange, with the local count changed to match. A false result
 * means nothing was spent and a popup may be showing.
 */
package com.draviria.animaltown.feature.grotto;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

public class TowerTypeUtil {

	public static boolean checkAndDeductCost(
			DbResource.Resource costResource, int cost, IClickListener listener, int grotto, int mode) 
	{
		boolean result = false;
		// A zero cost succeeds at once, without checking the resource or touching the listener.
		if (cost == 0) {
            result = true;
        } else if (costResource.equals(DbResource.Resource.ENERGY)) {
            if (User.getCollectableCount("energy_collectable") < cost) {
                // The source tag joins the two ints, so grotto 4 and mode 1 give "4_1".
                PopupGroup.getInstance().addPopUp(new EnergyRefillPopUp("tower_type_mini_game", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_PROGRESS_BAR.name(), listener, grotto+"_"+mode));
                return result;
            } else {
                try {
                    Map<String,String>extraParams = new HashMap<String,String>(1);
                    extraParams.put("field_3", ""+grotto);
                    extraParams.put("field_3", ""+mode);
					// If the reduction throws NegativeCountException, it is only printed, and the
					// method still notifies the listener and returns true.
					User.reduceCollectableCount(Collectable.findById("energy_collectable"), cost, null, true, extraParams);
				} catch (User.NegativeCountException e) {
					e.printStackTrace();
				}
                // The caller's listener is told the energy was used before true is returned.
                listener.click(WidgetId.PIE_BAKER_USE_REFILL);
                result = true;
            }
        } else {
            // When JamPopup.show reports true, nothing is spent and false is returned.
            if (JamPopup.show(null, costResource, cost, JamPopup.JamPopupSource.PEARL_DIVING, "", "", false)) {
                return result;
            }

            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            // The difference is negative: a cost of 50 GOLD becomes {GOLD: -50}. The server
            // request and the local count update both use that same amount.
            resourcesDifference.put(costResource, -cost);
            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "spend", new HashMap(), true);
            User.updateResourceCount(costResource, -cost);
            result = true;
        }
		return result;
	}

}
