/*
 * Lists the named text button styles. Each pairs a font weight and a color name with two font
 * sizes, sd_fontsize and hd_fontsize, and getName gives each style a string name. The weight and
 * color are plain strings such as "BOLD" or "CUSTOMBROWN" and are not checked here.
 */
package com.draviria.animaltown;

import com.draviria.animaltown.util.Utility;

public enum TextButtonStyleName{
    /**
     * In most constants hd_fontsize is twice sd_fontsize (14 gives 28), but not in all: here 14
     * pairs with 20, the next line pairs 10 with 20, and RATE_APP_POPUP_BUTTON pairs 24 with 40,
     * so neither size can be derived from the other.
     */
    PIE_BAKER_COST_BROWN("BOLD", 14, "CUSTOMBROWN", 20),
    PIE_BAKER_COST_WHITE("BOLD", 10, "WHITE", 20),

    BOLD_14_CUSTOMBROWN("BOLD", 14, "CUSTOMBROWN",28),
    NORMAL_14_BLACK("NORMAL", 14, "BLACK", 28),
    NORMAL_20_BLACK("NORMAL", 20, "BLACK", 40),

    POPUPSWHITEBUTTON("NORMAL", 14, "WHITE", 28),
	NORMAL_14_CUSTOMBROWN("NORMAL", 14, "CUSTOMBROWN", 28),
	SPEEDUP_POPUP_CONFIRM_SUB_BUTTON_SMALL("BOLD", 14, "WHITE", 28),
	SETTINGSMISCBUTTON("BOLD", 24, "CUSTOMBROWN", 48),
    SETTINGS_MAIN_BUTTON("BOLD", 28, "CUSTOMBROWN", 56),
	SHOPBUYBUTTON("BOLD", 18, "WHITE", 36),
    XPROMO_BUTTON("BOLD", 24, "CUSTOMBROWN", 48),
	BOLD_18_CUSTOMBROWN("BOLD", 18, "CUSTOMBROWN",36),
	BOLD_24_CUSTOMBROWN("BOLD", 24, "CUSTOMBROWN",48),
	DAILYBONUSCHANCEBOX("BOLD", 12, "WHITE", 24),
	LOST_CONNECTION_BUTTON("BOLD", 24, "CUSTOMBROWN", 48),
    BONUSSUMMARYOKBUTTON("NORMAL", 16, "CUSTOMBROWN", 32),
	JAM_POPUP_OPTION_BUTTON("BOLD", 18, "CUSTOMBROWN", 36),
	SALE_TO_SHOP("BOLD", 24, "CUSTOMBROWN", 48),
	BOLD_20_CUSTOMBROWN("BOLD", 20, "CUSTOMBROWN",40),
	BOLD_20_WHITE("BOLD", 20, "WHITE",40),
	CUSTOM_20_YELLOW2_BUTTON("BOLD", 20, "CUSTOMYELLOW2",40),
    INVENTORYDESC("BOLD", 14, "CUSTOMBROWN",28),
    FUE_OKAY_BUTTON("BOLD", 24, "CUSTOMBROWN",48),
    GAME_UPDATE_FORCED_POPUP_BUTTON("BOLD", 24, "CUSTOMBROWN", 48),
	SPEEDUP_POPUP_CONFIRM_BUTTON("BOLD", 18, "CUSTOMBROWN", 36),
	CHECKOUT_BUTTON("BOLD", 28, "CUSTOMBROWN", 56),
    POPUPSELLBUTTON("BOLD", 24, "CUSTOMBROWN", 48),
	SHOPRESOURCEBUYBUTTON("BOLD", 18, "WHITE", 36),
    RESOURCESHUD("NORMAL", 14, "WHITE", 28),
	SPEED_POPUP_FINISH_SMALL_LABEL("BOLD", 14, "CUSTOMBROWN", 28),
	SPEEDUP_POPUP_CONFIRM_SUB_BUTTON("BOLD", 20, "WHITE", 40),
    NEWS_TIMER("BOLD", 18, "CUSTOMBROWN", 36),
    ABANDON_TASK_POPUP_BUTTON("BOLD", 18, "CUSTOMBROWN", 36),
	DAILYBONUSCOINS("BOLD", 14, "WHITE", 28),
    BONUSPOPUPCLAIMBUTTON("NORMAL", 14, "CUSTOMRED", 28),
    BOLD_28_CUSTOMBROWN("BOLD", 28, "CUSTOMBROWN",56),
	SELL_ITEM_POPUP_CONFIRM_BUTTON("BOLD", 18, "WHITE",36),
    INVENTORYSTORAGEBUTTON("NORMAL", 16, "CUSTOMBROWN",32),
	SETTINGSBUTTON("BOLD", 32, "CUSTOMBROWN", 64),
    GAME_UPDATE_OPTIONAL_POPUP_BUTTON("BOLD", 24, "CUSTOMBROWN",48),
    BONUSPOPUPWAITBUTTON("NORMAL", 14, "CUSTOMBROWN", 28),
    DEFAULT("BOLD", 14, "CUSTOMBROWN",28),
    NORMAL_18_CUSTOMBROWN("NORMAL", 18, "CUSTOMBROWN", 36),
	COMPLETE_ASSET_SUB_BUTTON_LABEL("BOLD", 18, "WHITE",36),
    UPGRADE_BUTTON("BOLD", 24, "CUSTOMBROWN", 48),
	EVERYONE_BUSY_POPUP_BUTTON("BOLD", 18, "CUSTOMBROWN", 36),
    POPUPCOMPLETEASSETBUTTON("NORMAL", 14, "CUSTOMBROWN", 28),
    POPUPSBUTTON("BOLD", 14, "CUSTOMBROWN", 28),
	SHOP_CATEGORY_MENU("BOLD", 18, "CUSTOMBROWN", 36),
    RATE_APP_POPUP_BUTTON("BOLD", 24, "CUSTOMBROWN", 40),
	HAPPYOKAYBUTTON("BOLD", 18, "CUSTOMBROWN",36),
    NORMAL_14("NORMAL", 14, "CUSTOMBROWN", 28),
    BOLD_24_CUSTOMWHITE("BOLD", 24, "WHITE", 48),
	NORMAL_18_WHITE("NORMAL", 18, "WHITE", 36),
	BOLD_18_THICK_BROWN("BOLD", 18, "THICKBROWN", 36),
	BOLD_20_THICK_BROWN("BOLD", 20, "THICKBROWN", 40);

    /**
     * Lets a style borrow another style's name through getName. It sets no weight, color or sizes,
     * so those would stay null and 0. Each constant listed above is built with the four-argument
     * constructor instead.
     */
    TextButtonStyleName(TextButtonStyleName backedStyle) {
    	this.backedStyle = backedStyle;
    }
    /**
     * Null unless the one-argument constructor set it; getName checks it to decide whose name to
     * return.
     */
    private TextButtonStyleName backedStyle= null;
    
    public String fontweight;
    public int sd_fontsize;
    public String fontcolor;
    public int hd_fontsize;
    
    /**
     * Stores the arguments in order: weight, sd_fontsize, color, hd_fontsize. A swapped pair of
     * sizes or of strings compiles without error.
     */
    TextButtonStyleName(String fw, int sd_fs, String fc, int hd_fs){
    	this.fontweight= fw;
    	this.sd_fontsize= sd_fs;
    	this.fontcolor= fc;
    	this.hd_fontsize= hd_fs;
    }
    
    /**
     * Follows backedStyle while it is set and returns the name of the last style in that chain,
     * passed through Utility.toLowerCase. For every constant above backedStyle is null, so each
     * one returns its own name(), e.g. starting from "BOLD_14_CUSTOMBROWN".
     */
    public String getName() {
		return backedStyle != null ? backedStyle.getName() : Utility.toLowerCase(name());
	}
}
