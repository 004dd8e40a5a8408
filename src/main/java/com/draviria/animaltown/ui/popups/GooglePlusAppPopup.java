/*
 * Shows a small popup asking the player for a Google +1, built on GenericSmallPopUp's announcement
 * and character actors. Building the popup logs a SHOWN event. Confirming, or clicking the +1
 * image, logs events, sets the "kiwigplus" preference and calls rateApp. showGooglePlusAppPopUp
 * decides when to open it, based on two preferences and a level schedule.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.events.EventManager;

public class GooglePlusAppPopup extends GenericSmallPopUp {
    public GooglePlusAppPopup() {
        super(WidgetId.GOOGLE_PLUS_APP_POPUP, UiText.RATE_APP_POPUP_TITLE.getText(), UiAsset.GOOGLE_PLUS_1_ANNOUNCER, "OK");
        initializeContent();
        EventManager.logGooglePlus1Event(User.getLevel(DbResource.Resource.XP),Config.GooglePlus_BI_Events.SHOWN.getName());
    }

    @Override
    public void initializeContent() {
        Label promptLabel = new Label(UiText.GOOGLE_PLUS1_POPUP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        promptLabel.setX(AssetConfig.scale(26));
        promptLabel.setY(AssetConfig.scale(60));

        // The announcement and character actors are inherited and positioned here; the label is
        // placed at an absolute offset inside the announcement.
        announcement.addActor(promptLabel);
        announcement.setListener(this);

        character.setX(AssetConfig.scale(-5));
        character.setY(AssetConfig.scale(-40));
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                stash(false);
                break;
            // This case falls through to YES_BUTTON, so an image click logs both the image event
            // and the confirm event.
            case SOCIAL_GOOGLE_PLUS1_BUTTON:
                EventManager.logGooglePlus1Event(User.getLevel(DbResource.Resource.XP),Config.GooglePlus_BI_Events.GOOGLE_PLUS_IMAGE_CLICKED.getName());
                // falls through
            case YES_BUTTON:
                stash(false);
                EventManager.logGooglePlus1Event(User.getLevel(DbResource.Resource.XP),Config.GooglePlus_BI_Events.OKAY_AND_PLUS_ONE.getName());
                // Once set, this preference stops showGooglePlusAppPopUp from opening the popup
                // again.
                User.setPreference("kiwigplus", true);
                KiwiGame.intentSender.rateApp();
                break;
            default:
                break;
        }
    }

    public static void showGooglePlusAppPopUp(int level) {
        // Opens only for players who have not yet given a +1 but have the rated-app preference
        // set.
        if (!User.getBooleanPreference("kiwigplus")
                && User.getBooleanPreference("kiwi_rated_app_007")) {
            int startLevel = AssetHelper.getGooglePlusPopupStartLevel();
            int recurringLevel = AssetHelper.getGooglePlusPopupRecurringLevel();

            // Example: with a start level of 10 and a recurring level of 5, the popup opens at
            // levels 10, 15 and 20, but not at 12 because 2 % 5 is not 0. A recurring level of 0
            // throws ArithmeticException.
            if (level >= startLevel && (level - startLevel) % recurringLevel == 0)
                get();
        }
    }

    public static GooglePlusAppPopup get() {
        return get(GooglePlusAppPopup.class, WidgetId.GOOGLE_PLUS_APP_POPUP);
    }
}
