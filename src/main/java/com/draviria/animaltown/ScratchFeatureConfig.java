/*
 * Holds the label styles, button style, UI assets and texture paths used by the scratch-ticket
 * feature. Each enum constant wraps one value of whatever type suits it. getValue returns that
 * value as an Object for the caller to cast. The String overload fills a placeholder in a path
 * template.
 */
package com.draviria.animaltown;

import com.draviria.animaltown.assets.UiAsset;

public enum ScratchFeatureConfig {

    TITLE_LABEL_STYLE(LabelStyleName.COMPLETE_ASSET_TITLE),
    TICKET_REMAINING_LABEL_STYLE(LabelStyleName.NORMAL_18_WHITE),
    TICKET_COUNT_LABEL_STYLE(LabelStyleName.BOLD_14_WHITE),
    BUY_BUTTON_LABEL_STYLE(LabelStyleName.BOLD_18_CUSTOM_BROWN),
    INFO_LABEL(LabelStyleName.BOLD_14_WHITE),
    TICKET_DESC(LabelStyleName.NORMAL_16_WHITE),
    EXPIRE_LSN(LabelStyleName.NORMAL_16_WHITE),
    REWARD_LABEL(LabelStyleName.BOLD_12_CUSTOM_BROWN),
    REWARD_DESC(LabelStyleName.BOLD_12_WHITE),
    /**
     * Paths built on Config.ASSET_FOLDER_FEATURES resolve under that folder, while the constants
     * with literal "ui/" strings name their paths in full.
     */
    BUY_BUTTON_TEXTURE_ASSET(Config.ASSET_FOLDER_FEATURES + "button_scratch_off.png"),
    BUY_BUTTON_TEXTURE_ASSET_D(Config.ASSET_FOLDER_FEATURES + "button_scratch_off_d.png"),
    BUY_BUTTON_TEXTURE_ASSET_H(Config.ASSET_FOLDER_FEATURES + "button_scratch_off_h.png"),
    TICKET_COUNT_BACKGROUND(Config.ASSET_FOLDER_FEATURES + "ticket_channel_scratch_off.png"),
    TICKET_ICON(Config.ASSET_FOLDER_FEATURES + "ticket_icon.png"),
    BUY_BUTTON_INNER_LABEL_STYLE(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL),
    CLOSE_BUTTON(UiAsset.CLOSE_BUTTON),
    BACKGROUND_FULL_SCREEN(UiAsset.BACKGROUND_FULLSCREEN_WINDOW),
    TICKETS_BG("ui/feature/ticket_bg.png"),
    FBO_BLACK_TEXTURE("ui/feature/ticket_med.png"),
    TICKET_BACKGROUND("ui/feature/ticket_scratched.png"),
    TICKET_COVER("ui/feature/ticket_cover.png"),
    FBO_TEXTURE_BG(Config.ASSET_FOLDER_FEATURES + "ticket_blob.png"),
    FBO_PATTERN("ui/circle.png"),
    FBO_TEXTURE_BG1(Config.ASSET_FOLDER_FEATURES + "ticket_crabo.png"),
    FBO_TEXTURE_BG2(Config.ASSET_FOLDER_FEATURES + "ticket_drak.png"),
    FBO_TEXTURE_BG3(Config.ASSET_FOLDER_FEATURES + "ticket_gaga.png");

    /**
     * Null only for a constant built with the no-argument constructor; every listed constant
     * passes a value.
     */
    private Object obj = null;

    private ScratchFeatureConfig() {
    }

    private ScratchFeatureConfig(Object obj) {
        this.obj = obj;
    }

    public Object getValue() {
        return obj;
    }

    /**
     * Replaces every "#" with the given text, so "a_#.png" with "2" gives "a_2.png". A constant
     * whose value is not a String throws ClassCastException, and a null value throws
     * NullPointerException.
     */
    public String getValue(String substituteStr) {
        return ((String) obj).replace("#", substituteStr);
    }
}
