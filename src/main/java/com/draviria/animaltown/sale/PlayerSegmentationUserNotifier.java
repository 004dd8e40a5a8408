/*
 * Receives the server's player-segmentation answer, turns its comma-separated userSegmentAction
 * field into integers and stores them on User. It then clears AssetHelper's cached decision,
 * feature-and-sale and reward tables, resets the session flag and runs SaleSystem.check so sales
 * are re-evaluated for the new segment. A lazily created singleton is handed out and request
 * failures are ignored.
 */
package com.draviria.animaltown.sale;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerSegmentationUserNotifier implements GameServerNotifier {
    private static PlayerSegmentationUserNotifier psNotifier;

    private PlayerSegmentationUserNotifier() {
    }

    public static synchronized PlayerSegmentationUserNotifier getInstance() {
        if (psNotifier == null) {
            psNotifier = new PlayerSegmentationUserNotifier();
        }
        return psNotifier;
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {
        return url;
    }

    @Override
    public void onGameServerResponse(GameResponse response) {
        String itemId = response.itemId;
        boolean isResponseNull = false;
        // An empty itemId leaves the list empty, so getUserState stops reporting PLAY_SEG_ON.
        if (itemId.equals(""))
            isResponseNull = true;
        List<Integer> userSegmentAction = new ArrayList<Integer>();
        try {
            String player_segmentation_info = "";
            if (!isResponseNull) {
                JSONObject jsonObject = new JSONObject(itemId);
                player_segmentation_info = jsonObject.getString("userSegmentAction").trim();
                if (!player_segmentation_info.equals("")) {
                    // Example: " 3, ,7" splits into " 3", " " and "7"; trimming drops the blank
                    // piece and yields [3, 7].
                    String[] tempArr = player_segmentation_info.split(",");
                    for (String s : tempArr) {
                        s = s.trim();
                        if (!s.equals("")) {
                            userSegmentAction.add(Integer.parseInt(s));
                        }
                    }
                }
            }
            // Reached only after parsing succeeds; a missing key or a non-numeric piece jumps to a
            // catch block and leaves the old segment and caches as they were.
            AssetHelper.decisionMapForTable.clear();
            AssetHelper.featuresAndSales.clear();
            AssetHelper.featureRewardListMap.clear();
            User.userSegmentAction = userSegmentAction;
            PlayerSegmentationSaleSystem.setActivatingPlayerSegmentationSalesForFirstTimeInSession(false);
            SaleSystem.check();
            EventLogger.PLAYER_SEGMENTATION.info("Player segmentation user notifier called");
        } catch (JSONException e) {
            System.out.println("Player segmentation user notifier json exception");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }// ENDS: Catch exception.
    }

    @Override
    public void onGameServerRequestFailure() {
    }

}
