/*
 * Holds named width and height pairs for window and panel insets, made from design-size numbers
 * run through AssetConfig.scale.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.core.assets.AssetConfig;
import com.draviria.core.utility.Size;

public class InsetSize extends Size {

    /**
     * All of these stay null until init runs; reading one earlier yields null.
     */
    public static InsetSize BACKGROUND_WINDOW_BROWN_MEDIUM_5;
    public static InsetSize BACKGROUND_WINDOW_BROWN_SMALL;
    public static InsetSize BACKGROUND_WINDOW_BROWN;
    public static InsetSize BACKGROUND_WINDOW_BROWN_MEDIUM_3_SMALL_CURVE;
    public static InsetSize BACKGROUND_WINDOW_BROWN_MEDIUM_3;
    public static InsetSize BACKGROUND_WINDOW_BROWN_MEDIUM_4;
    public static InsetSize BACKGROUND_WINDOW_BROWN_MEDIUM;
    public static InsetSize BACKGROUND_FULLSCREEN_WINDOW;
    public static InsetSize PUNCH_EXIT_BACKGROUND;
    public static InsetSize BONUS_CENTER_INSET;
    public static InsetSize BONUS_CENTER_INSET_HOLIDAY;
    public static InsetSize SHOP_SCROLL_WINDOW;
    public static InsetSize SALE_BALLOON_INSET;


    /**
     * Each size is computed from AssetConfig.scale at the moment init runs, so a later scale
     * change needs another init call, which replaces every field with new objects.
     */
    public static void init(){
        // The int cast truncates a fractional scaled value: if scale returned half its input, 317
        // would become 158.5 and then 158.
        BACKGROUND_WINDOW_BROWN_MEDIUM_5 = new InsetSize((int)AssetConfig.scale(510),(int)AssetConfig.scale(317));
        BACKGROUND_WINDOW_BROWN_SMALL = new InsetSize((int)AssetConfig.scale(300),(int)AssetConfig.scale(224));
        BACKGROUND_WINDOW_BROWN = new InsetSize((int)AssetConfig.scale(527),(int)AssetConfig.scale(337));
        BACKGROUND_WINDOW_BROWN_MEDIUM_3_SMALL_CURVE = new InsetSize((int)AssetConfig.scale(451),(int)AssetConfig.scale(274));
        BACKGROUND_WINDOW_BROWN_MEDIUM_3 = new InsetSize((int)AssetConfig.scale(475),(int)AssetConfig.scale(260));
        BACKGROUND_WINDOW_BROWN_MEDIUM_4 = new InsetSize((int)AssetConfig.scale(458),(int)AssetConfig.scale(317));
        BACKGROUND_WINDOW_BROWN_MEDIUM = new InsetSize((int)AssetConfig.scale(436),(int)AssetConfig.scale(236));
        BACKGROUND_FULLSCREEN_WINDOW = new InsetSize((int)AssetConfig.scale(745),(int)AssetConfig.scale(370));
        PUNCH_EXIT_BACKGROUND = new InsetSize((int) AssetConfig.scale(450), (int)AssetConfig.scale(236));
        BONUS_CENTER_INSET = new InsetSize((int) AssetConfig.scale(600), (int)AssetConfig.scale(360));
        BONUS_CENTER_INSET_HOLIDAY = new InsetSize((int)AssetConfig.scale(650), (int)AssetConfig.scale(410));
        SHOP_SCROLL_WINDOW = new InsetSize((int)AssetConfig.scale(744),(int)AssetConfig.scale(309));
        SALE_BALLOON_INSET = new InsetSize((int)AssetConfig.scale(650),(int)AssetConfig.scale(320));
    }


    /**
     * Passes the given pixel values straight to Size; scaling happens only in init, not here.
     */
    public InsetSize(int width, int height) {
        super(width, height);
    }


}
