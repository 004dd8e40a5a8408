/*
 * Assigns the user a cached segment label: "G" plus a group digit derived from the user id when
 * the Android billing client reports promo eligibility, otherwise "G0". The label is computed and
 * logged as an allocation event only on the first call, then served from a static field until
 * disposeOnFinish clears it.
 */
package com.draviria.playersegmentation;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.user.User;
import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.events.EventManager;

public class GoogleFOPSegment {

    private static String segmentChar = "G";
    private static String userFOPSegment = null;

    public static String getUserCategory() {

        if (userFOPSegment == null) {
            if (isPromoEligible()) {
                // Spreads ids over groups 1 to 4 for non-negative ids, two residues per group;
                // e.g. id 13 gives 13 % 8 = 5, 5 / 2 = 2, plus 1 = 3, so "G3". A non-numeric id
                // makes parseLong throw.
                long groupId = 1 + (Long.parseLong(User.getUserId()) % 8) / 2;
                userFOPSegment = segmentChar + groupId;
            } else {
                userFOPSegment = segmentChar + "0";
            }
            EventManager.logGoogleFOPEvent(Config.FOP_GROUP_ALLOCATE, User.getLevel(DbResource.Resource.XP), userFOPSegment, null);
        }
        return userFOPSegment;
    }

    public static boolean isPromoEligible() {
        boolean eligible = false;

        if (KiwiGame.deviceApp != null) {
            Config.GameMode gmMode = KiwiGame.deviceApp.getGameMode();
            if (gmMode != null) {
                // Any exception from the billing lookup leaves eligible false, so the user falls
                // into "G0".
                try {
                    if (gmMode.equals(Config.GameMode.ANDROID)) {
                        BaseInAppPurchaseClient purchaseClient = KiwiGame.appBillingManager.getBaseInAppPurchaseClient();
                        eligible = purchaseClient.isPromoEligible();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return eligible;
    }

    public String getSegmentString() {
        return segmentChar;
    }

    public static void disposeOnFinish() {
        userFOPSegment = null;
    }
}
