/*
 * Assembles one fixed libGDX BitmapFontData entirely in code, without reading a font file. The
 * static method first sets the font-wide metrics. It then repeats a two-step pattern for each
 * character code: build a Glyph from pixel-rectangle and spacing numbers through createGlyph, then
 * store it under that code with setGlyph. Codes 32 through 126 and 160 through 255 are covered,
 * and nothing else is registered. Each call allocates a new data object, so callers do not share
 * one instance.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Builds bitmap font metrics and glyph tables in code. The glyph helper it calls is:
 *
 *   public static BitmapFont.Glyph createGlyph(int height, int srcX, int srcY, float u, float u2, float v, float v2, int width, int xadvance, int xoffset, int yoffset)
 */
public class StaticBitmapFontData {

    /**
     * Returns a newly allocated BitmapFontData whose metric fields and glyph table are filled
     * before it is returned. It takes no argument and touches nothing outside the object it
     * creates. The same sequence of assignments and setGlyph calls runs on every call.
     */
    public static BitmapFont.BitmapFontData getHDFontshadow36() {
        // The no-argument constructor starts with an empty glyph table, so every code that should
        // render needs an explicit setGlyph call below.
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        // A single reused variable: each createGlyph result lands here and is handed to setGlyph
        // on the very next line, so it only ever holds the glyph for the code being added.
        // Splitting or reordering a pair would file a glyph under the wrong code.
        BitmapFont.Glyph glyph;
        // An unflipped font has y growing upward, which is why down below is negative; a flipped
        // font would expect a positive down.
        data.flipped = false;
        // Distance between baselines of consecutive lines, in pixels. The tallest rectangles in
        // the table, for codes 232 and 233, are 38 pixels high, one more than this value.
        data.lineHeight = 37f;
        data.capHeight = 28f;
        data.ascent = -2f;
        data.descent = -9f;
        // This is the negative of lineHeight (-37 against 37), so with an unflipped font each new
        // line moves the pen 37 pixels toward negative y. Keep the two in step if the line spacing
        // changes.
        data.down = -37f;
        // A scale of 1 on both axes means every width, height, offset and advance in the glyph
        // calls is used as pixels unchanged. Other scale values multiply those numbers when text
        // is drawn or measured.
        data.scaleX = 1f;
        data.scaleY = 1f;
        // The width used for a space equals the space glyph's xadvance of 7 plus its 1-pixel width
        // from the first glyph call below (7 + 1 = 8). Editing that glyph may call for editing
        // this value as well.
        data.spaceWidth = 8f;
        // xHeight 26 is only two pixels below capHeight 28. Lowercase entries use heights and
        // yoffsets matching the capitals: code 97 and code 65 both have height 27 and yoffset -26.
        data.xHeight = 26f;

        // Arguments run height, srcX, srcY, u, u2, v, v2, width, xadvance, xoffset, yoffset, so
        // height comes first and width eighth; new entries must keep that order. The trailing
        // comment repeats the code passed to setGlyph. For the space, a 1 by 1 rectangle at (102,
        // 234) advances the pen 7 pixels.
        glyph = createGlyph(1,102,234,0f,0f,0f,0f,1,7,-1,-26); // 32
        // setGlyph files the glyph under its integer code, and a later call with the same code
        // would replace it. For that reason each code appears exactly once in this method.
        data.setGlyph(32,glyph);

        // Worked example for code 33: the rectangle starts at pixel (411, 106) and is 11 wide by
        // 30 high. It is drawn starting 1 pixel left of the pen (xoffset -1), so its right edge
        // lands exactly on the next pen position (-1 + 11 = 10, the xadvance). Most entries follow
        // this pattern of width one more than xadvance with xoffset -1.
        glyph = createGlyph(30,411,106,0f,0f,0f,0f,11,10,-1,-28); // 33
        data.setGlyph(33,glyph);

        glyph = createGlyph(14,123,220,0f,0f,0f,0f,19,17,-1,-10); // 34
        data.setGlyph(34,glyph);

        glyph = createGlyph(22,472,217,0f,0f,0f,0f,22,22,-1,-24); // 35
        data.setGlyph(35,glyph);

        glyph = createGlyph(32,374,73,0f,0f,0f,0f,15,16,0,-29); // 36
        data.setGlyph(36,glyph);

        glyph = createGlyph(23,364,193,0f,0f,0f,0f,27,26,-1,-25); // 37
        data.setGlyph(37,glyph);

        glyph = createGlyph(26,55,194,0f,0f,0f,0f,25,23,-1,-26); // 38
        data.setGlyph(38,glyph);

        glyph = createGlyph(13,67,221,0f,0f,0f,0f,10,8,-1,-9); // 39
        data.setGlyph(39,glyph);

        glyph = createGlyph(32,340,73,0f,0f,0f,0f,16,14,-1,-29); // 40
        data.setGlyph(40,glyph);

        // The same edge rule holds with a larger shift: xoffset -3 plus width 17 gives 14, which
        // equals the xadvance.
        glyph = createGlyph(32,322,73,0f,0f,0f,0f,17,14,-3,-29); // 41
        data.setGlyph(41,glyph);

        glyph = createGlyph(19,328,219,0f,0f,0f,0f,20,20,-1,-18); // 42
        data.setGlyph(42,glyph);

        glyph = createGlyph(17,290,220,0f,0f,0f,0f,17,16,-1,-23); // 43
        data.setGlyph(43,glyph);

        glyph = createGlyph(13,57,221,0f,0f,0f,0f,9,8,-1,-30); // 44
        data.setGlyph(44,glyph);

        // The hyphen breaks the common pattern: xoffset 0 with width 13 against xadvance 14 leaves
        // a one-pixel gap before the next glyph. Code 173 further down repeats these numbers from
        // a different rectangle, so the two render alike.
        glyph = createGlyph(8,60,235,0f,0f,0f,0f,13,14,0,-17); // 45
        data.setGlyph(45,glyph);

        glyph = createGlyph(10,10,234,0f,0f,0f,0f,9,8,-1,-27); // 46
        data.setGlyph(46,glyph);

        glyph = createGlyph(30,443,105,0f,0f,0f,0f,19,18,-1,-28); // 47
        data.setGlyph(47,glyph);

        glyph = createGlyph(28,47,108,0f,0f,0f,0f,24,23,-1,-27); // 48
        data.setGlyph(48,glyph);

        glyph = createGlyph(27,38,194,0f,0f,0f,0f,16,14,-2,-26); // 49
        data.setGlyph(49,glyph);

        glyph = createGlyph(28,342,136,0f,0f,0f,0f,19,18,-1,-26); // 50
        data.setGlyph(50,glyph);

        glyph = createGlyph(29,294,106,0f,0f,0f,0f,20,19,-1,-27); // 51
        data.setGlyph(51,glyph);

        glyph = createGlyph(28,237,137,0f,0f,0f,0f,20,19,-1,-26); // 52
        data.setGlyph(52,glyph);

        glyph = createGlyph(28,258,137,0f,0f,0f,0f,20,19,-1,-27); // 53
        data.setGlyph(53,glyph);

        glyph = createGlyph(29,337,106,0f,0f,0f,0f,22,21,-1,-27); // 54
        data.setGlyph(54,glyph);

        glyph = createGlyph(27,52,166,0f,0f,0f,0f,19,18,-1,-26); // 55
        data.setGlyph(55,glyph);

        glyph = createGlyph(28,145,136,0f,0f,0f,0f,22,21,-1,-27); // 56
        data.setGlyph(56,glyph);

        glyph = createGlyph(27,136,165,0f,0f,0f,0f,21,20,-1,-26); // 57
        data.setGlyph(57,glyph);

        glyph = createGlyph(21,401,217,0f,0f,0f,0f,10,9,-1,-27); // 58
        data.setGlyph(58,glyph);

        glyph = createGlyph(24,353,193,0f,0f,0f,0f,10,9,-1,-30); // 59
        data.setGlyph(59,glyph);

        glyph = createGlyph(23,489,193,0f,0f,0f,0f,17,16,-1,-25); // 60
        data.setGlyph(60,glyph);

        glyph = createGlyph(15,166,220,0f,0f,0f,0f,13,14,0,-22); // 61
        data.setGlyph(61,glyph);

        glyph = createGlyph(23,495,217,0f,0f,0f,0f,17,16,-1,-25); // 62
        data.setGlyph(62,glyph);

        glyph = createGlyph(29,315,106,0f,0f,0f,0f,21,20,-1,-28); // 63
        data.setGlyph(63,glyph);

        glyph = createGlyph(23,392,193,0f,0f,0f,0f,24,24,0,-25); // 64
        data.setGlyph(64,glyph);

        glyph = createGlyph(27,486,165,0f,0f,0f,0f,26,23,-2,-26); // 65
        data.setGlyph(65,glyph);

        glyph = createGlyph(28,25,137,0f,0f,0f,0f,23,21,-1,-27); // 66
        data.setGlyph(66,glyph);

        glyph = createGlyph(27,93,165,0f,0f,0f,0f,20,19,-1,-26); // 67
        data.setGlyph(67,glyph);

        glyph = createGlyph(27,158,165,0f,0f,0f,0f,22,21,-1,-26); // 68
        data.setGlyph(68,glyph);

        glyph = createGlyph(27,32,166,0f,0f,0f,0f,19,17,-1,-26); // 69
        data.setGlyph(69,glyph);

        glyph = createGlyph(27,12,166,0f,0f,0f,0f,19,18,-1,-26); // 70
        data.setGlyph(70,glyph);

        glyph = createGlyph(29,360,106,0f,0f,0f,0f,24,23,-1,-27); // 71
        data.setGlyph(71,glyph);

        glyph = createGlyph(28,49,137,0f,0f,0f,0f,23,23,-1,-27); // 72
        data.setGlyph(72,glyph);

        glyph = createGlyph(26,274,194,0f,0f,0f,0f,11,11,0,-26); // 73
        data.setGlyph(73,glyph);

        glyph = createGlyph(28,279,136,0f,0f,0f,0f,20,18,-2,-27); // 74
        data.setGlyph(74,glyph);

        glyph = createGlyph(29,385,106,0f,0f,0f,0f,25,22,-1,-28); // 75
        data.setGlyph(75,glyph);

        glyph = createGlyph(26,242,194,0f,0f,0f,0f,18,16,-1,-25); // 76
        data.setGlyph(76,glyph);

        // Code 77 is 30 wide with xadvance 28 and xoffset -1. Its right edge therefore sits at 29,
        // one pixel beyond the advance, so it overlaps the following glyph by a pixel.
        glyph = createGlyph(28,98,107,0f,0f,0f,0f,30,28,-1,-27); // 77
        data.setGlyph(77,glyph);

        glyph = createGlyph(27,459,165,0f,0f,0f,0f,26,25,-1,-26); // 78
        data.setGlyph(78,glyph);

        glyph = createGlyph(25,286,194,0f,0f,0f,0f,24,23,-1,-26); // 79
        data.setGlyph(79,glyph);

        glyph = createGlyph(28,73,136,0f,0f,0f,0f,23,21,-1,-27); // 80
        data.setGlyph(80,glyph);

        glyph = createGlyph(31,443,73,0f,0f,0f,0f,26,25,-1,-30); // 81
        data.setGlyph(81,glyph);

        glyph = createGlyph(27,253,166,0f,0f,0f,0f,23,22,-1,-26); // 82
        data.setGlyph(82,glyph);

        glyph = createGlyph(29,273,106,0f,0f,0f,0f,20,19,-1,-27); // 83
        data.setGlyph(83,glyph);

        glyph = createGlyph(27,114,165,0f,0f,0f,0f,21,20,-1,-26); // 84
        data.setGlyph(84,glyph);

        glyph = createGlyph(27,229,166,0f,0f,0f,0f,23,22,-1,-27); // 85
        data.setGlyph(85,glyph);

        glyph = createGlyph(28,72,107,0f,0f,0f,0f,25,22,-2,-27); // 86
        data.setGlyph(86,glyph);

        glyph = createGlyph(28,129,107,0f,0f,0f,0f,34,33,-1,-27); // 87
        data.setGlyph(87,glyph);

        glyph = createGlyph(27,406,165,0f,0f,0f,0f,25,21,-2,-26); // 88
        data.setGlyph(88,glyph);

        glyph = createGlyph(27,380,165,0f,0f,0f,0f,25,22,-1,-27); // 89
        data.setGlyph(89,glyph);

        glyph = createGlyph(27,0,194,0f,0f,0f,0f,18,18,-1,-26); // 90
        data.setGlyph(90,glyph);

        glyph = createGlyph(32,406,73,0f,0f,0f,0f,14,13,0,-29); // 91
        data.setGlyph(91,glyph);

        glyph = createGlyph(30,423,106,0f,0f,0f,0f,19,18,-1,-28); // 92
        data.setGlyph(92,glyph);

        glyph = createGlyph(32,390,73,0f,0f,0f,0f,15,13,-2,-29); // 93
        data.setGlyph(93,glyph);

        glyph = createGlyph(16,253,221,0f,0f,0f,0f,19,17,-1,-15); // 94
        data.setGlyph(94,glyph);

        // Code 95 has yoffset -34, the most negative in the 32 to 126 range, and a rectangle only
        // 8 high. This places it far from the -26 or -27 used by most letters along the vertical
        // axis.
        glyph = createGlyph(8,30,235,0f,0f,0f,0f,14,11,-2,-34); // 95
        data.setGlyph(95,glyph);

        glyph = createGlyph(11,21,222,0f,0f,0f,0f,12,10,-1,-2); // 96
        data.setGlyph(96,glyph);

        glyph = createGlyph(27,432,165,0f,0f,0f,0f,26,23,-2,-26); // 97
        data.setGlyph(97,glyph);

        glyph = createGlyph(28,97,136,0f,0f,0f,0f,23,21,-1,-27); // 98
        data.setGlyph(98,glyph);

        glyph = createGlyph(27,72,165,0f,0f,0f,0f,20,18,-1,-27); // 99
        data.setGlyph(99,glyph);

        glyph = createGlyph(26,157,193,0f,0f,0f,0f,22,21,-1,-26); // 100
        data.setGlyph(100,glyph);

        glyph = createGlyph(28,168,136,0f,0f,0f,0f,22,21,-1,-27); // 101
        data.setGlyph(101,glyph);

        glyph = createGlyph(26,202,193,0f,0f,0f,0f,19,18,-1,-26); // 102
        data.setGlyph(102,glyph);

        glyph = createGlyph(28,22,108,0f,0f,0f,0f,24,23,-1,-27); // 103
        data.setGlyph(103,glyph);

        glyph = createGlyph(26,133,193,0f,0f,0f,0f,23,23,-1,-26); // 104
        data.setGlyph(104,glyph);

        glyph = createGlyph(26,261,194,0f,0f,0f,0f,12,11,-1,-26); // 105
        data.setGlyph(105,glyph);

        glyph = createGlyph(28,300,136,0f,0f,0f,0f,20,18,-2,-27); // 106
        data.setGlyph(106,glyph);

        glyph = createGlyph(28,0,137,0f,0f,0f,0f,24,22,-1,-27); // 107
        data.setGlyph(107,glyph);

        glyph = createGlyph(27,19,194,0f,0f,0f,0f,18,16,-1,-26); // 108
        data.setGlyph(108,glyph);

        glyph = createGlyph(27,397,137,0f,0f,0f,0f,33,32,-1,-26); // 109
        data.setGlyph(109,glyph);

        glyph = createGlyph(27,277,166,0f,0f,0f,0f,24,23,-1,-26); // 110
        data.setGlyph(110,glyph);

        glyph = createGlyph(25,311,193,0f,0f,0f,0f,24,23,-1,-25); // 111
        data.setGlyph(111,glyph);

        glyph = createGlyph(28,121,136,0f,0f,0f,0f,23,21,-1,-27); // 112
        data.setGlyph(112,glyph);

        glyph = createGlyph(31,470,74,0f,0f,0f,0f,26,25,-1,-30); // 113
        data.setGlyph(113,glyph);

        glyph = createGlyph(27,205,165,0f,0f,0f,0f,23,22,-1,-26); // 114
        data.setGlyph(114,glyph);

        glyph = createGlyph(28,321,136,0f,0f,0f,0f,20,19,-1,-27); // 115
        data.setGlyph(115,glyph);

        glyph = createGlyph(26,180,193,0f,0f,0f,0f,21,20,-1,-26); // 116
        data.setGlyph(116,glyph);

        glyph = createGlyph(27,181,165,0f,0f,0f,0f,23,22,-1,-27); // 117
        data.setGlyph(117,glyph);

        glyph = createGlyph(27,354,165,0f,0f,0f,0f,25,22,-2,-26); // 118
        data.setGlyph(118,glyph);

        glyph = createGlyph(27,362,136,0f,0f,0f,0f,34,33,-1,-26); // 119
        data.setGlyph(119,glyph);

        glyph = createGlyph(26,81,193,0f,0f,0f,0f,25,21,-2,-26); // 120
        data.setGlyph(120,glyph);

        glyph = createGlyph(26,107,193,0f,0f,0f,0f,25,22,-2,-26); // 121
        data.setGlyph(121,glyph);

        glyph = createGlyph(26,222,194,0f,0f,0f,0f,19,18,-1,-26); // 122
        data.setGlyph(122,glyph);

        glyph = createGlyph(33,204,73,0f,0f,0f,0f,18,15,-2,-30); // 123
        data.setGlyph(123,glyph);

        glyph = createGlyph(32,421,73,0f,0f,0f,0f,10,10,0,-29); // 124
        data.setGlyph(124,glyph);

        glyph = createGlyph(33,223,72,0f,0f,0f,0f,18,14,-3,-30); // 125
        data.setGlyph(125,glyph);

        glyph = createGlyph(14,143,220,0f,0f,0f,0f,22,21,-1,-19); // 126
        data.setGlyph(126,glyph);

        // Code 160 copies the space glyph's height, width, advance and offsets exactly but points
        // at (104, 235) instead of (102, 234), so it spaces text the same as code 32. No setGlyph
        // call covers codes 127 through 159, so lookups there find no glyph.
        glyph = createGlyph(1,104,235,0f,0f,0f,0f,1,7,-1,-26); // 160
        data.setGlyph(160,glyph);

        glyph = createGlyph(29,240,107,0f,0f,0f,0f,11,10,-1,-34); // 161
        data.setGlyph(161,glyph);

        glyph = createGlyph(32,357,73,0f,0f,0f,0f,16,15,-1,-29); // 162
        data.setGlyph(162,glyph);

        glyph = createGlyph(17,273,221,0f,0f,0f,0f,16,15,-1,-22); // 163
        data.setGlyph(163,glyph);

        glyph = createGlyph(16,180,220,0f,0f,0f,0f,16,15,-1,-21); // 164
        data.setGlyph(164,glyph);

        glyph = createGlyph(17,308,220,0f,0f,0f,0f,19,18,-1,-22); // 165
        data.setGlyph(165,glyph);

        glyph = createGlyph(32,432,73,0f,0f,0f,0f,10,10,0,-29); // 166
        data.setGlyph(166,glyph);

        glyph = createGlyph(33,183,73,0f,0f,0f,0f,20,21,0,-30); // 167
        data.setGlyph(167,glyph);

        glyph = createGlyph(8,45,235,0f,0f,0f,0f,14,12,-1,-2); // 168
        data.setGlyph(168,glyph);

        glyph = createGlyph(21,433,217,0f,0f,0f,0f,20,21,0,-24); // 169
        data.setGlyph(169,glyph);

        glyph = createGlyph(16,233,221,0f,0f,0f,0f,19,16,-2,-17); // 170
        data.setGlyph(170,glyph);

        glyph = createGlyph(19,375,217,0f,0f,0f,0f,25,24,-1,-22); // 171
        data.setGlyph(171,glyph);

        glyph = createGlyph(14,104,220,0f,0f,0f,0f,18,19,0,-21); // 172
        data.setGlyph(172,glyph);

        glyph = createGlyph(8,74,235,0f,0f,0f,0f,13,14,0,-17); // 173
        data.setGlyph(173,glyph);

        glyph = createGlyph(21,412,217,0f,0f,0f,0f,20,21,0,-23); // 174
        data.setGlyph(174,glyph);

        // Code 175 has yoffset 0, the largest in the table, with a 6-pixel-high rectangle. Codes
        // 96, 168 and 180 sit near it at -2, at the opposite extreme from 95 (-34) and 184 (-35).
        glyph = createGlyph(6,88,235,0f,0f,0f,0f,13,12,-1,0); // 175
        data.setGlyph(175,glyph);

        glyph = createGlyph(13,91,220,0f,0f,0f,0f,12,11,-1,-12); // 176
        data.setGlyph(176,glyph);

        glyph = createGlyph(24,336,193,0f,0f,0f,0f,16,17,0,-30); // 177
        data.setGlyph(177,glyph);

        glyph = createGlyph(12,45,222,0f,0f,0f,0f,11,10,-1,-15); // 178
        data.setGlyph(178,glyph);

        glyph = createGlyph(13,78,221,0f,0f,0f,0f,12,11,-1,-16); // 179
        data.setGlyph(179,glyph);

        glyph = createGlyph(11,8,222,0f,0f,0f,0f,12,10,-1,-2); // 180
        data.setGlyph(180,glyph);

        glyph = createGlyph(33,0,74,0f,0f,0f,0f,28,27,-1,-33); // 181
        data.setGlyph(181,glyph);

        glyph = createGlyph(27,465,137,0f,0f,0f,0f,30,30,-1,-27); // 182
        data.setGlyph(182,glyph);

        glyph = createGlyph(9,20,234,0f,0f,0f,0f,9,8,-1,-18); // 183
        data.setGlyph(183,glyph);

        // Code 184 has yoffset -35, the most negative value in the whole table, together with an
        // 11-pixel-high rectangle.
        glyph = createGlyph(11,0,234,0f,0f,0f,0f,9,7,-1,-35); // 184
        data.setGlyph(184,glyph);

        glyph = createGlyph(12,34,222,0f,0f,0f,0f,10,8,-2,-16); // 185
        data.setGlyph(185,glyph);

        glyph = createGlyph(16,215,221,0f,0f,0f,0f,17,16,-1,-17); // 186
        data.setGlyph(186,glyph);

        glyph = createGlyph(19,349,218,0f,0f,0f,0f,25,24,-1,-22); // 187
        data.setGlyph(187,glyph);

        glyph = createGlyph(23,466,193,0f,0f,0f,0f,22,22,-1,-25); // 188
        data.setGlyph(188,glyph);

        glyph = createGlyph(23,442,193,0f,0f,0f,0f,23,22,-1,-25); // 189
        data.setGlyph(189,glyph);

        glyph = createGlyph(23,417,193,0f,0f,0f,0f,24,23,-1,-25); // 190
        data.setGlyph(190,glyph);

        glyph = createGlyph(29,252,107,0f,0f,0f,0f,20,20,0,-34); // 191
        data.setGlyph(191,glyph);

        // From code 192 on, most rectangles grow to 33 to 38 pixels high while yoffset stays at
        // -26 or -27, matching the base letters. Compare code 65, with height 27 and yoffset -26.
        // Most of these glyphs sit in the atlas rows starting at srcY 0 and around srcY 37.
        glyph = createGlyph(36,206,0,0f,0f,0f,0f,26,23,-2,-26); // 192
        data.setGlyph(192,glyph);

        glyph = createGlyph(37,46,0,0f,0f,0f,0f,26,23,-2,-26); // 193
        data.setGlyph(193,glyph);

        glyph = createGlyph(34,216,37,0f,0f,0f,0f,26,23,-2,-26); // 194
        data.setGlyph(194,glyph);

        glyph = createGlyph(36,233,0,0f,0f,0f,0f,26,23,-2,-26); // 195
        data.setGlyph(195,glyph);

        glyph = createGlyph(33,29,74,0f,0f,0f,0f,26,23,-2,-26); // 196
        data.setGlyph(196,glyph);

        glyph = createGlyph(35,454,37,0f,0f,0f,0f,25,22,-2,-26); // 197
        data.setGlyph(197,glyph);

        // Code 198 has xoffset -2 with width 33 and xadvance 30, which puts its right edge at 31,
        // one pixel past the advance.
        glyph = createGlyph(27,431,137,0f,0f,0f,0f,33,30,-2,-26); // 198
        data.setGlyph(198,glyph);

        glyph = createGlyph(35,284,37,0f,0f,0f,0f,20,19,-1,-34); // 199
        data.setGlyph(199,glyph);

        glyph = createGlyph(37,169,0,0f,0f,0f,0f,19,17,-1,-26); // 200
        data.setGlyph(200,glyph);

        glyph = createGlyph(37,148,0,0f,0f,0f,0f,20,17,-1,-26); // 201
        data.setGlyph(201,glyph);

        glyph = createGlyph(35,243,37,0f,0f,0f,0f,19,17,-1,-26); // 202
        data.setGlyph(202,glyph);

        glyph = createGlyph(34,46,38,0f,0f,0f,0f,19,17,-1,-26); // 203
        data.setGlyph(203,glyph);

        // Code 204 uses xoffset -4 with width 15 against xadvance 11, ending exactly on the
        // advance. Code 236 further down uses -5 with width 16 and also ends at 11. Changing one
        // of these offsets without adjusting the width moves that edge.
        glyph = createGlyph(36,480,37,0f,0f,0f,0f,15,11,-4,-26); // 204
        data.setGlyph(204,glyph);

        // Code 205 is the exception among its neighbours: xoffset 0 with width 16 extends 5 pixels
        // beyond its xadvance of 11.
        glyph = createGlyph(37,189,0,0f,0f,0f,0f,16,11,0,-26); // 205
        data.setGlyph(205,glyph);

        glyph = createGlyph(34,31,39,0f,0f,0f,0f,14,11,-1,-26); // 206
        data.setGlyph(206,glyph);

        glyph = createGlyph(33,242,73,0f,0f,0f,0f,14,11,-1,-26); // 207
        data.setGlyph(207,glyph);

        glyph = createGlyph(27,328,165,0f,0f,0f,0f,25,22,-2,-26); // 208
        data.setGlyph(208,glyph);

        glyph = createGlyph(36,260,0,0f,0f,0f,0f,26,25,-1,-26); // 209
        data.setGlyph(209,glyph);

        glyph = createGlyph(36,367,0,0f,0f,0f,0f,24,23,-1,-26); // 210
        data.setGlyph(210,glyph);

        glyph = createGlyph(35,403,37,0f,0f,0f,0f,24,23,-1,-26); // 211
        data.setGlyph(211,glyph);

        glyph = createGlyph(33,109,73,0f,0f,0f,0f,24,23,-1,-26); // 212
        data.setGlyph(212,glyph);

        glyph = createGlyph(34,138,38,0f,0f,0f,0f,24,23,-1,-26); // 213
        data.setGlyph(213,glyph);

        glyph = createGlyph(32,272,73,0f,0f,0f,0f,24,23,-1,-26); // 214
        data.setGlyph(214,glyph);

        glyph = createGlyph(16,197,220,0f,0f,0f,0f,17,16,-1,-22); // 215
        data.setGlyph(215,glyph);

        glyph = createGlyph(30,488,106,0f,0f,0f,0f,24,23,-1,-29); // 216
        data.setGlyph(216,glyph);

        glyph = createGlyph(37,100,0,0f,0f,0f,0f,23,22,-1,-27); // 217
        data.setGlyph(217,glyph);

        glyph = createGlyph(36,417,0,0f,0f,0f,0f,23,22,-1,-27); // 218
        data.setGlyph(218,glyph);

        glyph = createGlyph(35,329,37,0f,0f,0f,0f,23,22,-1,-27); // 219
        data.setGlyph(219,glyph);

        glyph = createGlyph(33,159,73,0f,0f,0f,0f,23,22,-1,-27); // 220
        data.setGlyph(220,glyph);

        glyph = createGlyph(36,341,0,0f,0f,0f,0f,25,22,-1,-27); // 221
        data.setGlyph(221,glyph);

        glyph = createGlyph(28,191,136,0f,0f,0f,0f,22,22,0,-27); // 222
        data.setGlyph(222,glyph);

        // Code 223 is the widest glyph in the table at 39 pixels, with xadvance 38. Its rectangle
        // covers x 200 to 238 in the row at srcY 107, leaving one free column before code 161's
        // rectangle at x 240.
        glyph = createGlyph(28,200,107,0f,0f,0f,0f,39,38,-1,-27); // 223
        data.setGlyph(223,glyph);

        glyph = createGlyph(36,287,0,0f,0f,0f,0f,26,23,-2,-26); // 224
        data.setGlyph(224,glyph);

        glyph = createGlyph(37,73,0,0f,0f,0f,0f,26,23,-2,-26); // 225
        data.setGlyph(225,glyph);

        glyph = createGlyph(34,189,38,0f,0f,0f,0f,26,23,-2,-26); // 226
        data.setGlyph(226,glyph);

        glyph = createGlyph(36,314,0,0f,0f,0f,0f,26,23,-2,-26); // 227
        data.setGlyph(227,glyph);

        glyph = createGlyph(33,56,73,0f,0f,0f,0f,26,23,-2,-26); // 228
        data.setGlyph(228,glyph);

        glyph = createGlyph(34,163,38,0f,0f,0f,0f,25,22,-2,-26); // 229
        data.setGlyph(229,glyph);

        glyph = createGlyph(28,164,107,0f,0f,0f,0f,35,33,-2,-27); // 230
        data.setGlyph(230,glyph);

        glyph = createGlyph(35,263,37,0f,0f,0f,0f,20,18,-1,-35); // 231
        data.setGlyph(231,glyph);

        // Codes 232 and 233 share the row at srcY 0: the first covers x 0 to 21 and the second
        // starts at 23, leaving a single free pixel column between them. Any resize here must keep
        // neighbouring rectangles from overlapping in the atlas.
        glyph = createGlyph(38,0,0,0f,0f,0f,0f,22,21,-1,-27); // 232
        data.setGlyph(232,glyph);

        glyph = createGlyph(38,23,0,0f,0f,0f,0f,22,21,-1,-27); // 233
        data.setGlyph(233,glyph);

        glyph = createGlyph(36,465,0,0f,0f,0f,0f,22,21,-1,-27); // 234
        data.setGlyph(234,glyph);

        glyph = createGlyph(34,66,38,0f,0f,0f,0f,22,21,-1,-27); // 235
        data.setGlyph(235,glyph);

        glyph = createGlyph(36,488,0,0f,0f,0f,0f,16,11,-5,-26); // 236
        data.setGlyph(236,glyph);

        glyph = createGlyph(36,496,37,0f,0f,0f,0f,16,11,-1,-26); // 237
        data.setGlyph(237,glyph);

        glyph = createGlyph(34,16,39,0f,0f,0f,0f,14,11,-2,-26); // 238
        data.setGlyph(238,glyph);

        glyph = createGlyph(33,257,73,0f,0f,0f,0f,14,11,-2,-26); // 239
        data.setGlyph(239,glyph);

        glyph = createGlyph(27,302,165,0f,0f,0f,0f,25,22,-2,-26); // 240
        data.setGlyph(240,glyph);

        glyph = createGlyph(36,392,0,0f,0f,0f,0f,24,23,-1,-26); // 241
        data.setGlyph(241,glyph);

        glyph = createGlyph(35,378,37,0f,0f,0f,0f,24,23,-1,-25); // 242
        data.setGlyph(242,glyph);

        glyph = createGlyph(35,353,37,0f,0f,0f,0f,24,23,-1,-25); // 243
        data.setGlyph(243,glyph);

        glyph = createGlyph(33,134,73,0f,0f,0f,0f,24,23,-1,-25); // 244
        data.setGlyph(244,glyph);

        glyph = createGlyph(34,113,38,0f,0f,0f,0f,24,23,-1,-25); // 245
        data.setGlyph(245,glyph);

        glyph = createGlyph(32,297,73,0f,0f,0f,0f,24,23,-1,-25); // 246
        data.setGlyph(246,glyph);

        glyph = createGlyph(22,454,217,0f,0f,0f,0f,17,16,-1,-25); // 247
        data.setGlyph(247,glyph);

        glyph = createGlyph(30,463,106,0f,0f,0f,0f,24,23,-1,-28); // 248
        data.setGlyph(248,glyph);

        glyph = createGlyph(36,441,0,0f,0f,0f,0f,23,22,-1,-27); // 249
        data.setGlyph(249,glyph);

        glyph = createGlyph(37,124,0,0f,0f,0f,0f,23,22,-1,-27); // 250
        data.setGlyph(250,glyph);

        glyph = createGlyph(35,305,37,0f,0f,0f,0f,23,22,-1,-27); // 251
        data.setGlyph(251,glyph);

        glyph = createGlyph(34,89,38,0f,0f,0f,0f,23,22,-1,-27); // 252
        data.setGlyph(252,glyph);

        glyph = createGlyph(35,428,37,0f,0f,0f,0f,25,22,-2,-26); // 253
        data.setGlyph(253,glyph);

        glyph = createGlyph(28,214,136,0f,0f,0f,0f,22,22,0,-27); // 254
        data.setGlyph(254,glyph);

        // Code 255 is the last entry. No code above 255 is registered, so characters outside 32 to
        // 126 and 160 to 255 have no glyph in this data.
        glyph = createGlyph(33,83,73,0f,0f,0f,0f,25,22,-2,-26); // 255
        data.setGlyph(255,glyph);
        // The object is returned with only metrics and glyphs set; page image paths are not
        // assigned in this method. Every u, u2, v and v2 argument above is 0, so only the pixel
        // rectangles carry position data.
        return data;
    }

}
