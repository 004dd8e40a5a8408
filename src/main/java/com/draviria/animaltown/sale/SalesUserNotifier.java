/*
 * Handles the server's level-reached response for pre-programmed sales: each object in the data
 * array supplies a level_reached_at time, stored both in SaleSystem.preProgramTriggerReachedTime
 * and in the pre_programmed_sale user preference. An empty response changes nothing and request
 * failures are ignored.
 */
package com.draviria.animaltown.sale;

import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesUserNotifier implements GameServerNotifier {
    private static SalesUserNotifier sNotifier;

    private SalesUserNotifier() {
    }

    public static synchronized SalesUserNotifier getInstance() {
        if (sNotifier == null) {
            sNotifier = new SalesUserNotifier();
        }
        return sNotifier;
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {
        return url;
    }

    @Override
    public void onGameServerResponse(GameResponse response) {
        String itemId = response.itemId;
        if (!itemId.equals("")) {
            try {

                JSONObject jsonObject = new JSONObject(itemId);
                JSONArray levelReachedInfo = jsonObject.getJSONArray("data");
                String level_reached_time_stamp;

                // Each entry overwrites the one before, so the last entry decides the stored time;
                // an empty array leaves both values unchanged.
                for (int i = 0; i < levelReachedInfo.length(); i++) {
                    JSONObject jObj = levelReachedInfo.getJSONObject(i);
                    level_reached_time_stamp = jObj.getString("level_reached_at");
                    // Parsed as an int before widening to long, so a value outside int range
                    // throws, the generic catch prints it, and values stored from earlier entries
                    // remain.
                    long timeStamp = Integer.parseInt(level_reached_time_stamp);
                    SaleSystem.preProgramTriggerReachedTime = timeStamp;
                    User.setPreference("pre_programmed_sale", Long.toString(SaleSystem.preProgramTriggerReachedTime));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }// ENDS: Catch exception.
        }
    }

    @Override
    public void onGameServerRequestFailure() {
    }

}
