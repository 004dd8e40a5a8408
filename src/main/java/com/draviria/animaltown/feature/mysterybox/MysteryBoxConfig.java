/*
 * Static strings naming the mystery box asset paths and its identifiers; the popup reads
 * assetSubfolder and minigame_id.
 */
package com.draviria.animaltown.feature.mysterybox;

public class MysteryBoxConfig {
    public static String assetSubfolder = "ui/mysterybox/"; //do not forget slash (/) at end
    /**
     * Built once at class load as ui/mysterybox/mysterybox.zip; changing assetSubfolder later does
     * not update it.
     */
    public static String assetUrlTail = assetSubfolder+"mysterybox.zip";

    public static String minigame_id = "mystery_box";
    public static String category = "mystery_box";

    public static String collectable_id = "mystery_box_ticket";

    public static String featureAndSaleName = "mystery_box";

    public static String popupSeenTimeKey = "mystery_box_popup_last_seen_time";
}
