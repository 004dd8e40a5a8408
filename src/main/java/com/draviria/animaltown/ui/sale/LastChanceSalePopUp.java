/*
 * Shows the base sale popup with a translated last-chance title, using the general sale popup's
 * definition.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class LastChanceSalePopUp extends BaseSalePopUp {

    public LastChanceSalePopUp(PopupDefinition def) {
        super(WidgetId.SALE_POPUP, def);
        setTitle(IntlTranslation.getTranslation(UiText.LAST_CHANCE.getText()));
    }

    public static void addLastChanceSalePopUp(boolean schedule) {
        PopupDefinition def = GeneralSalePopUp.getPopupDefinition();
        // Nothing is shown when no general sale definition exists.
        if (def != null) {
            // Scheduling queues the popup, while the other branch adds it right away.
            if (schedule) {
                PopupGroup.getInstance().schedulePopup(new LastChanceSalePopUp(def));
            } else {
                PopupGroup.getInstance().addPopUp(new LastChanceSalePopUp(def));
            }
        }
    }
}
