/*
 * Reacts to connection failures and recoveries by recording the error in the game's shared static
 * state and scheduling popup changes through CustomRunnable. blockOnConnectionError stores the
 * error type, asks the device layer to reconnect for most error types, queues work that creates,
 * updates or re-enables the connection error popup, and pauses server sync.
 * hideConnectionErrorPopup resets the error to NO_ERROR and queues the popup's removal.
 * isConnectionError reads the same shared field, so it reflects whichever of the two ran last.
 */
package com.draviria.animaltown.backend;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.popups.ConnectionErrorPopup;
import com.draviria.backend.ConnectionErrorType;
import com.draviria.backend.NetworkMonitor;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.workers.CustomRunnable;

public class NetworkMonitorImpl implements NetworkMonitor {
    @Override
    public void blockOnConnectionError(final ConnectionErrorType connectionErrorType) {
        // Wait until the game has moved past the GAME_INIT_START_DONE state
        while (KiwiGame.GState.GAME_INIT_START_DONE.equals(KiwiGame.gState)) {
            // Yields the thread in a loop, so the method does not return while gState stays
            // GAME_INIT_START_DONE; it must be called from a thread other than the one that
            // advances that state.
            Thread.yield();
        }
        // The field is set before the runnable is queued because the runnable reads
        // KiwiGame.connectionErrorType when it runs, not the parameter, so a newer error stored in
        // between is the one shown.
        KiwiGame.connectionErrorType = connectionErrorType;
        KiwiGame.connectionErrorTypeForBI = connectionErrorType.toString();

        if(KiwiGame.uiStage != null && KiwiGame.uiStage.connectionErrorPopup != null) {
            // Clearing the retrying flag lets the queued runnable re-enable the popup's main
            // button when the error type has not changed.
            KiwiGame.uiStage.connectionErrorPopup.setRetrying(false);
        }

        if (connectionErrorType == ConnectionErrorType.SERVER_NO_RESPONSE) {
            Gdx.app.debug("NO SERVER CONNECTION ", "Server not connected");
        }
        else if (connectionErrorType == ConnectionErrorType.SERVER_IMPROPER_RESPONSE) {
            Gdx.app.debug("NO SERVER CONNECTION ", "Server improper response");
        }
        else if(connectionErrorType == ConnectionErrorType.MULTI_DEVICE_CONNECTION) {
            Gdx.app.debug("NO SERVER CONNECTION ", "Multi device connection to same Current User");
        }
        else {
            Gdx.app.debug("NO NETWORK", "Network not connected");
        }

        // An improper server response skips the reconnect attempt; network loss, no server
        // response and multi-device connection all trigger retryNetworkConnection.
        if(connectionErrorType != ConnectionErrorType.SERVER_IMPROPER_RESPONSE) {
            KiwiGame.deviceApp.retryNetworkConnection();
        }

        // Popup work is handed to CustomRunnable instead of being done here, so the popup is only
        // touched when that runnable executes.
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run () {
                if (KiwiGame.uiStage != null) {
                    if(KiwiGame.uiStage.connectionErrorPopup == null) {
                        KiwiGame.uiStage.connectionErrorPopup = new ConnectionErrorPopup(KiwiGame.connectionErrorType);
                        PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.connectionErrorPopup);
                    }
                    else {
                        // A popup already showing a different error type is switched to the new
                        // one; if the type matches, only the main button is re-enabled, and only
                        // while not retrying.
                        if(!KiwiGame.uiStage.connectionErrorPopup.connectionErrorType.equals(KiwiGame.connectionErrorType)) {
                            KiwiGame.uiStage.connectionErrorPopup.updateConnectionErrorType(KiwiGame.connectionErrorType);
                        }
                        else {
                            if(KiwiGame.uiStage.connectionErrorPopup.isRetrying() == false) {
                                KiwiGame.uiStage.connectionErrorPopup.enableMainButton();
                            }
                        }
                    }
                }
                // An error seen before data has finished loading marks the load as not error-free.
                if(!KiwiGame.dataLoaded) {
                    KiwiGame.isNetworkErrorFreeLoad = false;
                }
            }
        });
        // Sync is paused on every error; nothing in this class resumes it.
        if (KiwiGame.serverSyncManager != null) {
            KiwiGame.serverSyncManager.pause();
        }
    }

    @Override
    public void hideConnectionErrorPopup() {
        // The reset happens at once, so isConnectionError returns false before the queued popup
        // removal runs.
        KiwiGame.connectionErrorType = ConnectionErrorType.NO_ERROR;
        if(KiwiGame.uiStage != null && KiwiGame.uiStage.connectionErrorPopup != null) {
            KiwiGame.uiStage.connectionErrorPopup.setRetrying(false);
        }
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run () {
                // Stashes the popup, slides the active mode HUD back up and drops the reference,
                // so the next error builds a fresh popup in blockOnConnectionError.
                if(KiwiGame.uiStage.connectionErrorPopup != null) {
                    KiwiGame.uiStage.connectionErrorPopup.stash(true);
                    if (KiwiGame.uiStage.activeModeHud != null) {
                        KiwiGame.uiStage.activeModeHud.slideUp();
                    }
                    KiwiGame.uiStage.connectionErrorPopup = null;
                }
            }
        });
    }

    @Override
    public boolean isConnectionError() {
        return !ConnectionErrorType.NO_ERROR.equals(KiwiGame.connectionErrorType);
    }

    @Override
    public boolean isNetworkConnected() {
        return KiwiGame.deviceApp.isNetworkConnected();
    }
}
