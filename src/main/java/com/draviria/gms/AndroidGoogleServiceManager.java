/*
 * Connects the game to Google Play Games sign-in and achievements. The constructor creates a
 * GooglePlayGameHelper for the games client and registers itself as its listener. The helper then
 * calls back on sign-in success or failure, and these callbacks enable or disable the achievements
 * button in the settings popup, if it is open. notify passes achievement progress to the Games
 * API, and onClick handles the sign-in, sign-out and achievements buttons. The activity must
 * forward onActivityResult here so the helper can finish flows it started.
 */
package com.draviria.gms;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.gms.IGoogleServiceListener;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.SettingsPopUp;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.rockyou.swnewworld.AndroidGame;

public class AndroidGoogleServiceManager implements IGoogleServiceListener, GooglePlayGameHelper.GameHelperListener{

    /**
     * Request code for the achievements screen; no result for it is handled here.
     */
    final static int RC_UNUSED = 9003;
    public static final String SIGN_SUCCESSFUL_KEY = "google_play_sign_in_successful";
    private GooglePlayGameHelper helper = null;
    private AndroidGame game = null;
    
    public AndroidGoogleServiceManager(AndroidGame game) {
        this.game = game;
        helper = new GooglePlayGameHelper(game, GooglePlayGameHelper.CLIENT_GAMES);
        helper.setup(this);
    }
    
    @Override
    public void onSignInFailed() {
        // The error dialog is shown only when the helper holds a sign-in error; either way the
        // achievements button is disabled.
        if (helper.hasSignInError()) {
            game.createDialog(UiText.GOOGLE_SIGN_IN_ERROR_TITLE.getText(), UiText.GOOGLE_SIGN_IN_ERROR_MESSAGE.getText());
        }
        // The popup lookup runs only when getInstance(false) returns a group; the popup found is
        // cast to SettingsPopUp.
        if(PopupGroup.getInstance(false) != null){
            SettingsPopUp pop = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
            if(pop != null){
                pop.disableGoogleAchievementButton();
            }
        }
    }

    @Override
    public void onSignInSucceeded() {
        if(PopupGroup.getInstance(false) != null){
            SettingsPopUp pop = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
            if(pop != null){
                pop.enableGoogleAchievementPopupButton();
            }
        }
    }

    public void onActivityResult(int request, int response, Intent data) {
        helper.onActivityResult(request, response, data);
    }

    @Override
    public void signOut() {
        if(PopupGroup.getInstance(false) != null){
            SettingsPopUp pop = (SettingsPopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
            if(pop != null){
                pop.disableGoogleAchievementButton();
            }
        }
    }
    
    @Override
    public void onSignOut() {
    }

    @Override
    public void notify(Object target, Object action, String id, int value) {
        // target must be a GoogleServiceTarget or the cast throws; only ACHIEVEMENTS acts, and
        // calls made while signed out are dropped without being queued.
        switch ((Config.GoogleServiceTarget)target) {
        case ACHIEVEMENTS:
            if (helper.isSignedIn()) {
                // Actions are compared by reference; any action other than INCREMENT or UNLOCK is
                // ignored.
                if (action == Config.GoogleServiceAction.INCREMENT) {
                    Games.Achievements.increment(helper.getApiClient(), id, value);
                } else if (action == Config.GoogleServiceAction.UNLOCK) {
                    Games.Achievements.unlock(helper.getApiClient(), id);
                }
            }
            break;
            
        default:
            break;
        }
    }
    
    @Override
    public void onClick(IWidgetId button) {
        // button must be a WidgetId, or the cast throws ClassCastException.
        switch ((WidgetId) button) {
        case GOOGLE_SIGN_IN:
            // When Play Services is not usable, the update dialog is shown instead and sign-in is
            // not started.
            if (isGooglePlayServicesAvailable()) {
                helper.beginUserInitiatedSignIn();
            }
            break;
        
        case GOOGLE_SIGN_OUT:
            helper.signOut();
            break;
            
        case GOOGLE_ACHIEVEMENTS:
            if (isSignedIn()) {
                game.startActivityForResult(Games.Achievements.getAchievementsIntent(helper.getApiClient()), RC_UNUSED);
            }
            break;
        
        default:
            break;
        }
    }

    public boolean isSignedIn(){
        return helper.isSignedIn();
    }
    
    private boolean isGooglePlayServicesAvailable() {
        // check google services
        boolean googleServicesAvailable = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(game);
        // SERVICE_MISSING passes true to the dialog; any other non-success code passes false.
        if (resultCode != ConnectionResult.SUCCESS) {
            googleServicesAvailable = false;
            if (resultCode == ConnectionResult.SERVICE_MISSING) {
                game.showGoogleServicesUpdateDialogPopup(true);
            } else {
                game.showGoogleServicesUpdateDialogPopup(false);
            }
        }
        return googleServicesAvailable;
    }
    
    public GooglePlayGameHelper getHelper(){
        return helper;
    }
}
