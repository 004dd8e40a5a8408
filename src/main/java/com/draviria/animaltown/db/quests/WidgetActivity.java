package com.draviria.animaltown.db.quests;

/**
 * Tasks parse this from text by upper-casing it, so constant names must stay upper-case.
 */
public enum WidgetActivity {
    /**
     * For clicking on a widget
     */
    CLICK,
    /**
     * For closing a widget
     */
    CLOSE,
}
