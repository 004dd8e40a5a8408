/*
 * Popup for an expired special quest that offers to restore it for gold. It reuses
 * BaseSpecialQuestPopUp's layout and fills the task container with an expiry description. When the
 * quest has an expiry time, it also adds a countdown whose end closes the popup. Closing restarts
 * the HUD icon's expiry timer. Restoring either opens the gold shortfall popup or charges
 * completionCost, marks the quest FORCE_ACTIVATED and reports that to the server.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.Map;

public class ExpiredQuestPopUp extends BaseSpecialQuestPopUp implements TimerListener {

    private QuestIcon questHudIcon = null;

    public ExpiredQuestPopUp(Quest quest, QuestIcon icon) {
        // The title is the translated quest name in upper case, a space, then the translated
        // expired text.
        super(quest, IntlTranslation.getTranslation(quest.name).toUpperCase() +
                " " + IntlTranslation.getTranslation(UiText.EXPIRED.getText()), WidgetId.EXPIRED_QUEST_POPUP,
                UiText.RESTORE_QUEST.getText(), WidgetId.QUEST_RESTORE_BUTTON);
        // This is assigned only after the base constructor returns, so initializeContent cannot
        // rely on it; click runs later and finds it set.
        questHudIcon = icon;
    }

    @Override
    protected void initializeContent() {
        super.initializeContent();
        String description = IntlTranslation.getTranslation(UiText.EXPIRED_QUEST_TEXT.getText());
        // A special description such as Intro//Expired text shows Expired text, and anything after
        // a second separator is dropped. If nothing follows the first separator, split drops the
        // trailing empty string and the [1] access throws.
        if (IntlTranslation.getTranslation(backedQuest.specialDescription).contains(DS_SEPERATOR)) {
            description = IntlTranslation.getTranslation(backedQuest.specialDescription).split(DS_SEPERATOR)[1];
        }
        Label desc = new IntlLabel(description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE), false);
        desc.setAlignment(Align.center, Align.center);
        desc.setWrap(true);
        questTaskContainer.add(desc).center().minWidth(AssetConfig.scale(400)).maxWidth(AssetConfig.scale(400)).expand();

        // Only a positive expiry time gets a countdown. This popup is the TimerLabel's listener,
        // so endTimer receives the end of the countdown.
        if (backedQuest.actualExpiryTime > 0) {
            Container timerContainer = new Container();
            TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.LIMITED_TIME_ICON);
            timerContainer.add(timerIcon).padLeft(AssetConfig.scale(10));
            Label counter = new TimerLabel(backedQuest.actualExpiryTime, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this);
            timerContainer.add(counter).padLeft(AssetConfig.scale(5));
            questTaskContainer.add(timerContainer).expand().center().padBottom(AssetConfig.scale(-30));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                // Restarts the HUD icon's actual expiry timer, then stashes with true.
                questHudIcon.startActualExpiryTimer();
                stash(true);
                break;
            case QUEST_RESTORE_BUTTON:
                restoreQuest();
                break;
            default:
                break;
        }
    }

    private void restoreQuest() {
        // A balance equal to the cost is enough. With a cost of 2, a balance of 2 passes and ends
        // at 0, while a balance of 1 opens JamPopup for gold with this quest's id.
        if (User.getResourceCount(DbResource.Resource.GOLD) < completionCost) {
            JamPopup.show(null, DbResource.Resource.GOLD, completionCost, JamPopup.JamPopupSource.QUEST_EXPIRED, backedQuest.id, "");
        } else {
            // One difference map, holding GOLD at -completionCost, goes first to the server action
            // and then to the local resource update, so both apply the same charge.
            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            resourcesDifference.put(DbResource.Resource.GOLD, -completionCost);
            questHudIcon.changeLocalState(QuestStatus.FORCE_ACTIVATED);
            ServerApi.takeAction(ServerAction.QUEST_FORCE_UPDATE_STATE, backedQuest, resourcesDifference, true);
            backedQuest.checkAndComplete();
            User.updateResourceCount(resourcesDifference);
            stash(false);
        }
    }

    @Override
    public void endTimer() {
        // Called when the countdown ends; it stashes with false and does not restart the icon's
        // timer.
        stash(false);
    }

    /**
     * Nothing happens on each timer update.
     */
    @Override
    public void notifyTimerUpdate() {

    }

}
