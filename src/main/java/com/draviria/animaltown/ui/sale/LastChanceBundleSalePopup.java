/*
 * Presents a bundle sale as its last-chance variant. The convenience constructors choose the
 * definition named for the plan, or fall back to the generic last-chance definition, and then set
 * a per-plan user preference. The empty endTimer override keeps timer expiry from doing anything
 * in this popup.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;

public class LastChanceBundleSalePopup extends BundleSalePopup {

    public LastChanceBundleSalePopup(Plan plan, Long currentEpochTime, Long endTime) {
        // Unboxes the Long arguments, so null times throw NullPointerException. When the
        // plan-specific definition exists, it is queried twice.
        this(WidgetId.LAST_CHANCE_BUNDLE_SALE_POPUP, PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID+"_"+plan.name)==null? PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID) : PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID+"_"+plan.name), plan, currentEpochTime.longValue(), endTime.longValue());
        // The preference is written only after the superclass has built the popup, with a key
        // derived from the plan.
        User.getUserPreferences().put(getLastChancePreferenceString(plan), true);
    }


    public LastChanceBundleSalePopup(Plan plan, long currentEpochTime, long endTime) {
        this(WidgetId.LAST_CHANCE_BUNDLE_SALE_POPUP, PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID+"_"+plan.name)==null? PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID) : PopupDefinition.queryByName(LAST_CHANCE_BUNDLE_SALE_POPUP_ID+"_"+plan.name), plan, currentEpochTime, endTime);
        User.getUserPreferences().put(getLastChancePreferenceString(plan), true);
    }

    /**
     * Building through this constructor directly skips the preference flag.
     */
    public LastChanceBundleSalePopup(WidgetId widgetId, PopupDefinition def, Plan plan, long currentEpochTime, long endTime) {
        super(widgetId, def, plan, currentEpochTime, endTime);
    }


    @Override
    public void endTimer() {

    }
}
