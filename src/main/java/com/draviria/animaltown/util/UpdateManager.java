/*
 * Decides whether the running app version needs an update, shows the matching popup and sets
 * KiwiGame.gState. checkAndShowUpdatePopUp reads store-prefixed version parameters and falls back
 * to the unprefixed ones. It then tests an explicit mandatory list, then the forced minimum, then
 * the optional minimum, using the two comparison helpers. Any failure during the check lets the
 * game go on to STAGES_INIT.
 */
package com.draviria.animaltown.util;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GameUpdateForcedPopup;
import com.draviria.animaltown.ui.popups.GameUpdateOptionalPopup;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.util.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateManager {
    /**
     * Created on first getInstance call and reused afterwards.
     */
    private static UpdateManager updateManager = null;

    public static UpdateManager getInstance() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }
    
    // Compares dotted version strings part by part; true if the current version is not lower than the given one.
    public boolean isUpdateNotRequired(String currentAppVersion, String gameDbVersion) {
        // Missing parts count as 0 and the first unequal part decides. "1.10.2" against "1.9"
        // stops at 10>9 and returns true, "1.2" against "1.2.1" fails on 0<1, and equal versions
        // return true. A non-numeric part throws NumberFormatException to the caller.
        boolean val = true;
        String cvs[] = currentAppVersion.split("\\.");
        String dbvs[] = gameDbVersion.split("\\.");
        for (int i = 0; i < Math.max(cvs.length, dbvs.length); i++) {
            int cv = i < cvs.length ? Integer.parseInt(cvs[i]) : 0;
            int dbv = i < dbvs.length ? Integer.parseInt(dbvs[i]) : 0;
            if (cv < dbv) {
                val = false;
                break;
            }
            if (cv > dbv) {
                break;
            }
        }
        return val;
    }

    // True if the current app version is listed among the mandatory update versions.
    public boolean isMandatoryUpdateRequiredForCurrentVersion(String currentAppVersion, List<String> gameParamMandatoryUpdateVersions) {
        boolean val = false;
        for (String appVersionToCheckAgainst : gameParamMandatoryUpdateVersions){
            // Trims the listed entry but not currentAppVersion, and ignores case.
            if(appVersionToCheckAgainst.trim().equalsIgnoreCase(currentAppVersion)) {
                val= true;
                return val;
            }
        }
        return val;
    }

    public void checkAndShowUpdatePopUp() {
        // Store prefix, for example the lowercased build type followed by "_", put in front of
        // each parameter name.
        String appStore = Utility.toLowerCase(Config.APPSTORE_BUILDTYPE.name()) + "_";
        GameParameter MinForceUpdateVersion = null;
        GameParameter MinOptionalUpdateVersion = null;

        List<String> allmMandatoryUpdateVersions = new ArrayList<String>();
        // An exception here is only printed. Whatever was fetched before it stays, so a failed
        // lookup can leave the mandatory list empty and the parameters null.
        try {
            MinForceUpdateVersion = AssetHelper.getGameParameter(appStore
                + "game_update_force_min_version");
            MinOptionalUpdateVersion = AssetHelper.getGameParameter(appStore
                + "game_update_optional_min_version");
            // The comma-separated list is read with "0.0.0" passed as its fallback.
            allmMandatoryUpdateVersions.addAll(Arrays.asList(GameParameter.GameParam.MANDATORY_FORCE_UPDATE_REQUIRED_VERSIONS.getValue(Utility.toLowerCase(Config.APPSTORE_BUILDTYPE.name()), "0.0.0").split(",")));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If the store specific params have not been set, then use the default values.
        if (MinForceUpdateVersion == null) {
            // The fallback is chosen by the forced parameter alone and replaces the optional one
            // too, even if the store-specific optional value was found.
            MinForceUpdateVersion = AssetHelper.getGameParameter("game_update_force_min_version");
            MinOptionalUpdateVersion = AssetHelper
                .getGameParameter("game_update_optional_min_version");
        }

        String currentVersion = KiwiGame.deviceApp.getAppVersionName();
        Gdx.app.debug(this.getClass().getName(), "version of the app is : " + currentVersion);
        try {
            // mandatory update for explicitly listed versions
                if (getInstance().isMandatoryUpdateRequiredForCurrentVersion(currentVersion, allmMandatoryUpdateVersions)) {
                    // The lookup by widget id keeps repeated checks from stacking a second copy of
                    // the same popup.
                    if (PopupGroup.getInstance().findPopUp(WidgetId.GAME_UPDATE_POPUP_FORCED) == null) {
                        PopupGroup.getInstance().addPopUp(new GameUpdateForcedPopup());
                    }
                    KiwiGame.gState = KiwiGame.GState.UPDATE_AVAILABLE;
                }
                else if (! getInstance().isUpdateNotRequired(currentVersion, MinForceUpdateVersion.value))  {
                    if (PopupGroup.getInstance().findPopUp(WidgetId.GAME_UPDATE_POPUP_FORCED) == null) {
                        PopupGroup.getInstance().addPopUp(new GameUpdateForcedPopup());
                    }
                    KiwiGame.gState = KiwiGame.GState.UPDATE_AVAILABLE;
                } else if (!getInstance().isUpdateNotRequired(currentVersion, MinOptionalUpdateVersion.value)) {
                    if (PopupGroup.getInstance().findPopUp(WidgetId.GAME_UPDATE_POPUP_OPTIONAL) == null) {
                        PopupGroup.getInstance().addPopUp(new GameUpdateOptionalPopup());
                    }
                    KiwiGame.gState = KiwiGame.GState.UPDATE_AVAILABLE;
                }
                else {
                    // No update applies, so startup goes on.
                    KiwiGame.gState = KiwiGame.GState.STAGES_INIT; 
                }
        } catch (Exception ex) {
            // Covers a null parameter or a version part that is not a number, so a broken config
            // lets the game continue without a popup.
            ex.printStackTrace();
            KiwiGame.gState = KiwiGame.GState.STAGES_INIT;
        }
    }

}
