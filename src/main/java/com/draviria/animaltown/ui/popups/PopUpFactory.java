/*
 * Picks a quest popup from the WidgetId named by the quest's specialDescription. Only FB_INVITE
 * and FB_CONNECT lead anywhere: each opens FacebookQuestPopup.check with its own description,
 * button text and id.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;

public class PopUpFactory {
    public static void getPopUp(Quest quest) {
        WidgetId widgetId = WidgetId.getValue(quest.specialDescription);

        // Any other WidgetId value does nothing.
        switch (widgetId) {
            case FB_INVITE:
                FacebookQuestPopup.check(UiText.INVITE_FB_QUEST_DESC, UiText.FB_INVITE_FRIENDS, WidgetId.FB_INVITE, quest);
                break;
            case FB_CONNECT:
                FacebookQuestPopup.check(UiText.CONNECT_TO_FB_QUEST_DESC, UiText.FB_CONNECT, WidgetId.FB_CONNECT, quest);
                break;
        }
    }
}
