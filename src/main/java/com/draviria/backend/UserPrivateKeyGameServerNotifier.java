/*
 * Callback for the private-key request. On success it saves a non-empty itemId as the user's
 * private key, and on failure it only logs. gameServerNotifier holds one shared instance.
 */
package com.draviria.backend;

import com.draviria.Log.Log;
import com.draviria.util.Utilities;

public class UserPrivateKeyGameServerNotifier implements GameServerNotifier {

  private static String TAG = UserPrivateKeyGameServerNotifier.class.getName();
  public static UserPrivateKeyGameServerNotifier gameServerNotifier = new UserPrivateKeyGameServerNotifier();

  @Override
  public void onGameServerResponse(GameResponse response) {
    Log.d(TAG, "Game response of privatekey call succeeded");
    // A null or empty itemId leads to no save call.
    if (response.itemId != null && response.itemId.length() > 0) {
      Utilities.saveUserPrivateKey(response.itemId);
    }
  }

  @Override
  public void onGameServerRequestFailure() {
    Log.d(TAG, "Game response of privatekey call failed");
  }

  @Override
  public String updateUserAssetIdInUrl(String url) {
    // Always returns null, since this callback makes no change to the URL.
    return null;
  }
}
