/*
 * Sends analytics events for the sale balloon. Each log method fills a new map with the balloon
 * position and an action name and passes it to EventManager.logBIEvent. The event name is the
 * literal "sale_balloon" and the player's XP level is also sent. The two methods differ only in
 * the action value, and the popup and HUD names are public for callers.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.user.User;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

public class SaleBalloonBIEventManager {

    public static String popupNameCongrats = "sale_balloon_congrats_popup";
    public static String popupNameWheel = "sale_balloon_wheel_popup";
    public static String hudIconName = "sale_balloon_hudicon";

    public static String actionAppeared = "balloon_appeared";
    public static String actiondclicked = "balloon_clicked";

    public static String saleName = "sale_balloon";

    public static void logBalloonAppeared(long pos_x, long pos_y){
        Map<String, String> extraParam = new HashMap<>();
        // Coordinates are sent as decimal strings, so a position of 120 becomes "120".
        extraParam.put("pos_x", "" + pos_x);
        extraParam.put("pos_y", "" + pos_y);
        extraParam.put("action", actionAppeared);
        EventManager.logBIEvent("sale_balloon", User.getLevel(DbResource.Resource.XP), extraParam);
    }


    public static void logBalloonclicked(long pos_x, long pos_y){
        Map<String, String> extraParam = new HashMap<>();
        extraParam.put("pos_x", "" + pos_x);
        extraParam.put("pos_y", "" + pos_y);
        extraParam.put("action", actiondclicked);
        EventManager.logBIEvent("sale_balloon", User.getLevel(DbResource.Resource.XP), extraParam);
    }
}
