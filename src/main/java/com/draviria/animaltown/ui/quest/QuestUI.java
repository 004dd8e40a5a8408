/*
 * QuestUI links one Quest to its popups and HUD icon, and picks which popup each stage shows,
 * falling back when content is missing. The intro falls back to the task list when there is no
 * description or the quest is a popup-description quest. The outro falls back to the completion
 * popup, and the completion popup falls back to activating dependent quests at once. questTaskUI
 * is set only by showQuestTaskPopup and later hidden by showQuestOutroPopup, and questIconUI is
 * built lazily by getQuestIconUI, so showProgressAnimation does nothing until that icon exists.
 * The static method rebuilds the quest queue HUD from the shared active and conditional quest
 * lists.
 */
package com.draviria.animaltown.ui.quest;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.quests.IQuestUI;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestReward;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.FUEOutroPopUp;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestUI implements IQuestUI {
    public QuestIcon questIconUI;
    /**
     * Stays null until showQuestTaskPopup runs for a visible quest; showQuestOutroPopup checks it
     * before hiding.
     */
    public QuestTaskListUI questTaskUI;
    public Quest quest;
    private CustomSkin skin;
    public QuestIntro questIntroUI;
    public QuestIntro questOutroUI;
    public QuestComplete questCompleteUI;

    public QuestUI(Quest quest, CustomSkin skin) {
        this.quest = quest;
        this.skin = skin;
    }

    @Override
    public void populateQuestQueueUI() {
        populateQuestQueueUIStatic();
    }

    public static void populateQuestQueueUIStatic() {
        // The shared list is sorted in place, so every other reader of Quest.activeQuests sees the
        // new order; this order also sets the HUD order.
        Collections.sort(Quest.activeQuests, Quest.questComparator);
        int visibleQuestNum = Quest.activeQuests.size();
        Quest quest;
        List<Quest> activeVisibleQuests = new ArrayList<Quest>();
        for (int i = 0; i < visibleQuestNum; i++) {
            quest = Quest.activeQuests.get(i);
            if (quest.isChallengeQuest()) {
                ActiveModeHud activeModeHud = KiwiGame.uiStage.activeModeHud;
                // Each challenge quest is pushed to the challenge HUD in list order, whether or
                // not it is visible.
                if (activeModeHud != null && activeModeHud.challengeHud != null) {
                    activeModeHud.challengeHud.setChallengeQuest(quest);
                }
            }
            if (quest != null && quest.isVisible()) {
                activeVisibleQuests.add(quest);
            }
            // A hibernating quest that is not ACTIVATED is taken back out even if it was just
            // added as visible.
            if (quest.isHibernateQuest() && quest.getStatus() != QuestStatus.ACTIVATED) {
                activeVisibleQuests.remove(quest);
            } else if (quest.isLockedQuest()) {
                // Reached only for locked quests that passed the hibernation test; the boolean
                // result is not used here.
                quest.hasDependentLockQuest();
            }
        }

        // Conditional quests are not sorted and are appended after all active quests, with the
        // same filtering rules.
        visibleQuestNum = Quest.conditionalActiveQuests.size();
        for (int i = 0; i < visibleQuestNum; i++) {
            quest = Quest.conditionalActiveQuests.get(i);
            if (quest.isChallengeQuest()) {
                ActiveModeHud activeModeHud = KiwiGame.uiStage.activeModeHud;
                if (activeModeHud != null && activeModeHud.challengeHud != null) {
                    activeModeHud.challengeHud.setChallengeQuest(quest);
                }
            }
            if (quest != null && quest.isVisible()) {
                activeVisibleQuests.add(quest);
            }
            if (quest.isHibernateQuest() && quest.getStatus() != QuestStatus.ACTIVATED) {
                activeVisibleQuests.remove(quest);
            } else if (quest.isLockedQuest()) {
                quest.hasDependentLockQuest();
            }
        }
        // The combined list replaces the quest queue HUD contents.
        KiwiGame.uiStage.questQueueUI.rePopulateQuestHud(activeVisibleQuests);
    }

    @Override
    public void showQuestOutroPopup() {
        if (hasQuestOutroPopup()) {
            // An open intro popup is stashed first, so the outro is not stacked over it.
            PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.QUEST_INTRO_POPUP);
            if (popUp != null)
                popUp.stash();
            questOutroUI = new QuestIntro(quest, false, skin);
            PopupGroup.getInstance().addPopUp(questOutroUI);
        } else {
            showQuestCompletePopup();
        }
        // The task list is hidden on both paths, outro or completion.
        if (questTaskUI != null)
            questTaskUI.hideOnQuestCompletion();
    }

    @Override
    public void showQuestCompletePopup() {
        if (hasQuestCompletePopup()) {
            QuestComplete questCompletePopup = new QuestComplete(quest);
            PopupGroup.getInstance().addPopUp(questCompletePopup);
        } else {
            // With no completion popup, dependent quests are activated here; with one, this method
            // leaves activation alone.
            this.quest.activateDependentQuest();
        }
        // The id is lowercased first, so any id containing that text in any case also queues the
        // outro popup after the completion popup.
        if (Utility.toLowerCase(this.quest.id).contains("fue_final")) {
            //reveal popup;
            PopupGroup.getInstance().addPopUp(new FUEOutroPopUp());
        }
        // Runs on every path, so the quest is dropped from the seen list whether or not a popup
        // was shown.
        User.deleteFromSeenQuests(this.quest);
    }

    @Override
    public void showProgressAnimation() {
        // No animation before the icon is built, or once the quest is user-expired or ready for
        // actual expiry.
        if (questIconUI != null && !(quest.getStatus().equals(QuestStatus.USER_EXPIRED) || quest.getStatus().equals(QuestStatus.READY_FOR_ACTUAL_EXPIRY)))
            questIconUI.startProgressAnimation();
    }

    @Override
    public void showQuestTaskPopup() {
        // For an invisible quest nothing is shown, and questTaskUI keeps its earlier value.
        if (quest.isVisible()) {
            questTaskUI = new QuestTaskListUI(quest, skin);
            PopupGroup.getInstance().addPopUp(questTaskUI);
        }
    }

    @Override
    public void showQuestIntroPopup() {
        if (hasQuestIntroPopup()) {
            // The true flag marks an intro; the outro uses the same class with false.
            questIntroUI = new QuestIntro(quest, true, skin);
            PopupGroup.getInstance().addPopUp(questIntroUI);
        } else {
            showQuestTaskPopup();
        }
    }

    @Override
    public QuestIcon getQuestIconUI() {
        if (questIconUI == null) {
            questIconUI = new QuestIcon(quest, skin);
        }
        return questIconUI;
    }

    @Override
    public boolean hasQuestIntroPopup() {
        // For example, a description of only spaces trims to empty, so no intro is shown and the
        // task list opens directly.
        return quest.description != null && !quest.description.trim().equals("") && !quest.isPopupDescQuest();
    }

    @Override
    public boolean hasQuestOutroPopup() {
        return quest.finishedDescription != null && !quest.finishedDescription.trim().equals("");
    }

    public boolean hasQuestCompletePopup() {
        boolean result = false;
        // For example, reward quantities 5 and -1 give false; a null or empty reward list also
        // gives false.
        if (quest.getRewards() != null && quest.getRewards().size() > 0) {
            // Only shown when no reward has a negative quantity
            result = true;
            for (QuestReward reward : quest.getRewards()) {
                if (reward.quantity < 0) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
