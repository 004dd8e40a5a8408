/*
 * Keeps per-user preference keys as enum constants and reads, writes and removes their values.
 * Each accessor first calls setSuffix to build the full key into completeName from the constant's
 * name and an optional suffix, then uses that key straight away. The key is passed to
 * User.getUserPreferences(), and the OnServer variants also send the change through ServerApi. The
 * deprecated OnInit pair goes through KiwiGame.deviceApp instead.
 */
package com.draviria.animaltown.util;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.user.User;

public enum IUserPrefs {
	PREVIOUS_BOGO_SALE_POPUP_TIME,
    PREVIOUS_SALE_POPUP_TIME,
	PREVIOUS_HOLIDAY_POPUP_TIME,
	PREVIOUS_TEAM_CHALLENGE_POPUP_TIME,
	PREVIOUS_SPIN_THE_WHEEL_TIME,
	PREVIOUS_MEMORY_GAME_TIME,
    LAST_VIDEO_AD_PLAYED_TIME,
    CONTRACT_FINISH_COUNT_MAP,
    TRADE_INTRO_POPUP_SHOWN_TIME,
    TRADE_INTRO_POPUP_SHOWN_COUNT,
    HELPER_WARDROBE_INTRO_POPUP_SHOWN_COUNT,
    TRADE_CONTRACT_COST,
    PREVIOUS_PROGRESSIVE_SALE_POPUP_TIME,
    PREVIOUS_MINI_GAME_POPUP_TIME,
    PREVIOUS_RESOURCE_SALE_POPUP_TIME,
    PREVIOUS_MOVE_TO_INVENTORY_POPUP_TIME,
    MOVE_TO_INVENTORY_POPUP_COUNT,
    HELPER_OUTFIT_INTRO_POPUP_SHOWN_COUNT,
    HELPER_OUTFIT_INTRO_POPUP_SHOWN_TIME,
    LOCATION_INTRO_POPUP_SHOWN_COUNT,
    LOCATION_INTRO_POPUP_SHOWN_TIME,
    LAST_USER_MARKET_VERSION,
    IS_STATIC_DB_COPY_SET,
    IS_HD_SUPPORT_ON,
    MIN_APP_DIFF_UPDATED,
    PLAYER_SEGMENT,
    HELPER_AXE_SALE_POPUP_SHOWN_TIME,
    ASSET_AXE_SALE_POPUP_SHOWN_TIME,
    LAST_ACTIVE_TIME,
    LAST_HIBERNATE_TIME,
    DISPLAY_COUNT,
    TITLE_POPUP_SHOWN,
    CHALLENGE_SCORE_BALANCE,
    LAST_CHAT_MESSAGE,
    UNREAD_MESSAGE_COUNT,
    PREVIOUS_THREE_DOOR_POPUP_TIME,
    CRYSTALBALL_POPUP_SHOWN_TIME,
    SHOWN_FORTUNE_ID,
    POINTER_DISABLED_ACTORS,
    TC_UNLOCKED_PATTERNS,
    TC_GROTTO_LEVEL,
    TC_GROTTO_GUE_SEEN,
    TC_STREAK_REWARDS,
    STATIC_DIFF_URL,
    STATIC_DB_UPDATED_TIME,
    BACKGROUND_DIFF_START_AFTER,
    BACKGROUND_DIFF_REPEATE_INTERVAL,
    BACKGROUND_DIFF_ROLLOUT_PERCENT,
    USER_LAST_APP_LAUNCH_TIME,
    DB_DOWNLOAD_TIME_OUT_KEY,
    DB_DOWNLOAD_START_AFTER_KEY,
    FORCE_CDN_DB_DOWNLOAD,
    PENDING_DOWNLOAD_VERSION,
    DB_DOWNLOAD_ROLLOUT_PERCENT,
    LOAD_TIME,
    SESSION_KEY,
    PREVIOUS_TEAM_CHALLENGE_POPUP_SHOWN_TIME
    ;

    /**
     * Joins the constant name to the suffix, so one constant can hold many values, such as one per
     * item id.
     */
    private static String SEPERATOR = ":";
    /**
     * Shared by every call on the same constant and overwritten by each setSuffix. Every public
     * method sets it and reads it in the next statement, and that order must be kept.
     */
    private String completeName = null;
    private void setSuffix(String suffix) {
        // A null or empty suffix gives the bare name. Otherwise the key is name, ":", suffix, with
        // both parts passed through Utility.toLowerCase, so suffixes that differ only in case map
        // to the same key where that helper folds case.
        if (suffix == null || suffix.equals("")) {
            completeName = Utility.toLowerCase(name());
        } else {
            completeName = Utility.toLowerCase(name()) + SEPERATOR + Utility.toLowerCase(suffix);
        }
    }

    public String getPrefsValue(String suffix, String defValue) {
        setSuffix(suffix);
        // defValue is handed to the preference store as its fallback for a missing key.
        return User.getUserPreferences().getString(completeName, defValue);
    }
    
    public boolean getPrefsValue(String suffix, boolean defValue) {
        setSuffix(suffix);
        return User.getUserPreferences().getBoolean(completeName, defValue);
    }
    
    public void setPrefsValue(String suffix, String value) {
        setSuffix(suffix);
        User.getUserPreferences().put(completeName, value);
    }
    
    public void setPrefsValueOnServer(String suffix, String value) {
        setSuffix(suffix);
        // The server call comes before the local put, so both copies end up under the same key.
        ServerApi.addUserPreferencesOnServer(completeName, value , true);
        User.getUserPreferences().put(completeName, value);
    }
    
    public void setPrefsValue(String suffix, boolean value) {
        setSuffix(suffix);
        // The boolean put uses the same key scheme as the String one, so a String and a boolean
        // stored with the same suffix share one key.
        User.getUserPreferences().put(completeName, value);
    }
    
    public void remove(String suffix) {
        setSuffix(suffix);
        User.getUserPreferences().remove(completeName);
    }
    
    public void removeOnServer(String suffix) {
        setSuffix(suffix);
        // Mirrors setPrefsValueOnServer: delete on the server first, then drop the local entry.
        ServerApi.deleteUserPreferencesOnServer(completeName, true);
        User.getUserPreferences().remove(completeName);
    }
    
    /**
     * Only for preference values before app init and user login
     */
    @Deprecated
    public void setPrefsValueOnInit(String suffix, String value) {
        setSuffix(suffix);
        // Writes through KiwiGame.deviceApp rather than User.getUserPreferences(), so it does not
        // depend on a user object being set up.
        KiwiGame.deviceApp.setPreferences(completeName, value);
    }
    
    @Deprecated
    public String getPrefsValueOnInit(String suffix, String value) {
        setSuffix(suffix);
        // The second parameter is the fallback passed on to deviceApp, not a value to store.
        return KiwiGame.deviceApp.getPreferences(completeName, value);
    }
}
