/*
 * Static helpers that create or reuse popups and hand them to the shared PopupGroup. Settings,
 * bonus and intro popups are looked up by WidgetId first and are built only when the lookup
 * returns null. The remaining show methods build a new popup on each call. The bonus popup is
 * created and deactivated up front, and a one-shot timer task later passes showBonus to
 * CustomRunnable.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.workers.CustomRunnable;

import java.util.TimerTask;

public class PopUpCallOuts {
    public static void initializeBonusPopUpTimer() {
        // The timer thread does not touch the popup itself. It passes showBonus to CustomRunnable,
        // which runs it.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    CustomRunnable.setRunnable(new Runnable() {
                        @Override
                        public void run() {
                            PopUpCallOuts.showBonus();
                        }
                    });

                    // Cancelling the task and purging the shared timer clear the finished task
                    // from the timer's queue. Any exception here is only printed.
                    this.cancel();
                    KiwiGame.getTimerObject().purge();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // This runs before the task is scheduled, so the bonus popup is already in the group when
        // showBonus looks it up.
        createBonusPopUp();
        // For java.util.Timer this runs the task once, after a 5 millisecond delay.
        KiwiGame.getTimerObject().schedule(task, 5L);
    }

    private static void createBonusPopUp() {
        BonusPopUp bonusPopUp = new BonusPopUp();
        PopupGroup.getInstance().addPopUp(bonusPopUp);
        bonusPopUp.deactivate();
    }

    public static void showBonus() {
        BonusPopUp bonusPopUp = (BonusPopUp) PopupGroup.getInstance().findPopUp(WidgetId.BONUS_POPUP);
        // If no bonus popup has been added to the group, for example when
        // initializeBonusPopUpTimer never ran, a new one is built instead.
        if (bonusPopUp == null) {
            bonusPopUp = new BonusPopUp();
        }
        PopupGroup.getInstance().addPopUp(bonusPopUp);
    }

    public static void showSettings() {
        SettingsPopUp settingsPopUp = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
        if (settingsPopUp == null) {
            settingsPopUp = new SettingsPopUp();
        }
        PopupGroup.getInstance().addPopUp(settingsPopUp);
    }

    public static boolean isSettingsActive() {
        SettingsPopUp settingsPopUp = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
        // Returns false both when no settings popup was ever added and when one exists but is
        // hidden.
        return settingsPopUp != null && settingsPopUp.isVisible();
    }

    public static void stashSettings() {
        SettingsPopUp settingsPopUp = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
        if (settingsPopUp != null){
            // If no settings popup is present this does nothing, so it can be called at any time.
            settingsPopUp.stash();
        }
    }

    public static void showFueIntroPopUp() {
        FUEIntroPopUp popUp = (FUEIntroPopUp) PopupGroup.getInstance().findPopUp(WidgetId.WELCOME_SCREEN_POP_UP);
        // Reuses an existing intro popup, so repeated calls do not build a second one.
        if (popUp != null) {
            PopupGroup.getInstance().addPopUp(popUp);
        } else {
            FUEIntroPopUp popUp1 = new FUEIntroPopUp();
            PopupGroup.getInstance().addPopUp(popUp1);
        }
    }

    public static void showHappinessPopup() {
        Level level = AssetHelper.getLevel(2);
        HappinessPopUpAsync popup = new HappinessPopUpAsync(1, level);
        PopupGroup.getInstance().addPopUp(popup);
    }

    public static void showNotEnoughHappinessPopup() {
        NotEnoughHappinessPopup notEnoughHappinessPopup = new NotEnoughHappinessPopup();
        PopupGroup.getInstance().addPopUp(notEnoughHappinessPopup);
    }

    public static void showRateAppPopup() {
        RateAppPopupInternal popUp = new RateAppPopupInternal();
        PopupGroup.getInstance().addPopUp(popUp);
    }

    public static void showVideoAdsCheckLaterPopup() {
        VideoAdsCheckLaterPopup checkLaterPopup = new VideoAdsCheckLaterPopup();
        PopupGroup.getInstance().addPopUp(checkLaterPopup);
    }
}
