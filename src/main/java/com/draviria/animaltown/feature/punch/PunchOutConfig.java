/*
 * Holds the shared strings used as analytics parameters in punch-out server updates: four mutable
 * session fields that start empty, plus fixed labels for sources and modes that the extra-params
 * maps read at call time.
 */
package com.draviria.animaltown.feature.punch;

public class PunchOutConfig {
    public static String session_id="";
    public static String minigame_source="";
    public static String minigame_id = "";
    public static String category = "";
    public static String punch_popup = "punch_popup";
    public static String punch_out_more = "punch_out_more";
    public static String play_collectable = "play_collectable";
    public static String punch = "punch";
    public static String play = "play";
    public static String minigame = "minigame";
    public static String recieved = "recieved";
    public static String purchased = "purchased";
    public static String invest = "invest";
    public static String from_play = "from_play";
    public static String used="used";
    /**
     * Overwrites all four session fields at once. Maps built before this call keep whatever values
     * they had already copied.
     */
    public static void setBiParam(String _session_id, String _minigame_source, String _minigame_id, String _category){
        session_id=_session_id;
        minigame_source=_minigame_source;
        minigame_id=_minigame_id;
        category=_category;
    }
}
