/*
 * Six named text-field styles, each bundling a weight and colour for message text, a weight and
 * colour for the main text, and SD and HD font sizes, where every HD size is exactly twice the SD
 * one (14 to 28, 32 to 64).
 */
package com.draviria.animaltown.ui;

public enum TextFieldStyleName {
    DEFAULT("normal", "white", "normal", "black", 14, 28),
    WHITE("normal", "white", "normal", "white", 14, 28),
    BOLD_20_CUSTOM_YELLOW("", "", "bold", "thickyellow", 20, 40),
    BOLD_32_RED("", "", "bold", "customred", 32, 64),
    BOLD_20_YELLOW("", "", "bold", "thickyellow", 20, 40),
    BOLD_22_YELLOW("", "", "bold", "thickyellow", 22, 44);

    public String msgFontWeight = "";
    public String fontWeight = "";
    public String msgFontColor = "";
    public String fontColor = "";
    public int sd_fontsize;
    public int hd_fontsize;
    /**
     * Arguments run message weight, message colour, weight, colour, which is not the order the
     * fields are declared in.
     */
    TextFieldStyleName(String msfw, String msfc, String fw, String fc, int sd_fs, int hd_fs) {
        msgFontWeight = msfw;
        msgFontColor = msfc;
        fontWeight = fw;
        fontColor=fc;
        sd_fontsize = sd_fs;
        hd_fontsize = hd_fs;
    }
}
