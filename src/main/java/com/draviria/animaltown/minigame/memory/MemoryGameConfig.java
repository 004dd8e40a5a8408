/*
 * Provides keys for the memory mini game's appearance and resources. Each key wraps one value
 * returned by getValue: a LabelStyleName, a TextButtonStyleName or a plain resource name string.
 * Since getValue returns Object, callers must cast the result to the type the constant was built
 * with.
 */
package com.draviria.animaltown.minigame.memory;

import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;

/**
 * Configuration Enum for the memory mini game
 */
public enum MemoryGameConfig {
    /**
     * Label style names; the cancel popup reads MEMORY_GAME_CANCEL_TITLE_LABLE_STYLE through the
     * UI resource.
     */
    MEMORY_INTRO_TITLE_LABEL_STYLE(LabelStyleName.BOLD_52_CUSTOM_BROWN),
    MEMORY_INTRO_START_BUTTON_LABEL_STYLE(LabelStyleName.BOLD_22_CUSTOM_BROWN),
    MEMORY_INTRO_DESC_LABEL_STYLE(LabelStyleName.BOLD_20_CUSTOM_BROWN),
    MEMORY_INTRO_DESC_LABEL_STYLE_NEW(LabelStyleName.BOLD_20_WHITE),
    MEMORY_INTRO_DESC_SUB_LABEL_NAME(LabelStyleName.BOLD_22_WHITE),
    MEMORY_REWARD_DESC_LABEL_STYLE(LabelStyleName.BOLD_32_WHITE),
    MEMORY_REWARD_RESOURCE_LABEL_STYLE(LabelStyleName.BOLD_32_CUSTOM_BROWN),
    MEMORY_GAME_CANCEL_TITLE_LABLE_STYLE(LabelStyleName.RATE_APP_POPUP_TITLE),
    NEXT_GAME_TILE_TEXT_LABEL_NAME(LabelStyleName.BOLD_48_CUSTOM_BROWN),
    MEMORY_PIVOT_DESC_LABEL_NAME(LabelStyleName.BOLD_20_WHITE),
    MEMORY_PIVOT_DESC_1_LABEL_NAME(LabelStyleName.BOLD_32_CUSTOM_YELLOW),
    MEMORY_GAME_ROUND_LABEL_STYLE(LabelStyleName.NORMAL_26_WHITE),

    /**
     * Text button style names.
     */
    MEMORY_INTRO_START_BUTTON_STYLE(TextButtonStyleName.SPEEDUP_POPUP_CONFIRM_SUB_BUTTON),
    MEMORY_CLAIM_BUTTON_STYLE(TextButtonStyleName.BOLD_24_CUSTOMBROWN),
    MEMORY_GAME_CANCEL_BUTTON_LABLE_STYLE(TextButtonStyleName.BOLD_20_CUSTOMBROWN),


    /**
     * Plain string resource names.
     */
    RESOURCE_1_NAME("gold"),
    RESOURCE_2_NAME("cheer"),
    RESOURCE_3_NAME("silver"),
    RESOURCE_4_NAME("axe");

    private Object obj = null;

    /**
     * The no-argument constructor leaves the value null, and no listed constant uses it, so
     * getValue returns non-null for every constant shown.
     */
    MemoryGameConfig() {
    }

    MemoryGameConfig(Object obj) {
        this.obj = obj;
    }

    public Object getValue() {
        return obj;
    }

}
