/*
 * Holds the line metrics and glyph table of one bitmap font as literal values in code. The single
 * static factory fills a libGDX BitmapFontData field by field, then registers one glyph per
 * printable ASCII code, each built by createGlyph from literal numbers. The class keeps no state
 * of its own, so the only ordering that matters is inside the factory: metrics are set first, then
 * glyphs are added in ascending code order before the object is returned.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class StaticBitmapFontData {
    // Builds the metrics of the extra-bold 18 font and registers a glyph for each character from 32 to 126.
    public static BitmapFont.BitmapFontData getSDFontextrabold18 () {
        // A new BitmapFontData is made on every call and nothing is cached, so each caller gets
        // its own instance. Changing its scale or glyphs later cannot affect another caller's
        // copy.
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        // With flipped false the y axis points up, which is why down below is negative rather than
        // positive.
        data.flipped = false;
        // The line height and down are kept as exact opposites, 29 and -29. Moving to the next
        // line of text shifts the pen 29 units downward, so a change to one of these values needs
        // the matching change to the other.
        data.lineHeight = 29;
        // The cap height of 20 sits just above the x height of 18 set below. Lowercase letters
        // therefore reach almost as high as capitals in this font.
        data.capHeight = 20;
        // Both ascent and descent are stored as negative numbers here. Any code that adds them to
        // a baseline gets a position below it rather than above it.
        data.ascent = -2;
        data.descent = -15;
        data.down = -29;
        // A scale of 1.0 on both axes means every metric and glyph value is used exactly as
        // written. Rescaling the font later would start from these numbers.
        data.scaleX = 1.0f;
        data.scaleY = 1.0f;
        // The space width of 7 equals the 7 passed in the space glyph call for code 32 just below.
        // The two values agree only because both are written by hand, so changing one leaves them
        // out of step.
        data.spaceWidth = 7;
        data.xHeight = 18;

        // Codes run from 32, the ASCII space, up to 126, the tilde, giving 95 entries with one
        // setGlyph call per code. No code is registered twice, and any character outside this
        // range has no glyph in the returned data.
        data.setGlyph(32,createGlyph(0,79,164,0f,0.0f,0f,0.0f,0,7,0,-26));
        data.setGlyph(33,createGlyph(20,171,102,0f,0.0f,0f,0.0f,13,8,0,-27));
        data.setGlyph(34,createGlyph(13,213,145,0f,0.0f,0f,0.0f,15,14,2,-19));
        data.setGlyph(35,createGlyph(19,186,102,0f,0.0f,0f,0.0f,18,15,2,-26));
        data.setGlyph(36,createGlyph(23,208,2,0f,0.0f,0f,0.0f,17,15,2,-28));
        data.setGlyph(37,createGlyph(22,2,33,0f,0.0f,0f,0.0f,27,21,0,-27));
        data.setGlyph(38,createGlyph(21,198,33,0f,0.0f,0f,0.0f,22,17,1,-27));
        data.setGlyph(39,createGlyph(13,244,145,0f,0.0f,0f,0.0f,10,8,2,-20));
        data.setGlyph(40,createGlyph(24,95,2,0f,0.0f,0f,0.0f,13,8,0,-29));
        data.setGlyph(41,createGlyph(24,110,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(42,createGlyph(14,197,145,0f,0.0f,0f,0.0f,14,10,1,-20));
        data.setGlyph(43,createGlyph(16,75,145,0f,0.0f,0f,0.0f,16,14,2,-25));
        data.setGlyph(44,createGlyph(13,230,145,0f,0.0f,0f,0.0f,12,7,0,-29));
        data.setGlyph(45,createGlyph(9,47,164,0f,0.0f,0f,0.0f,13,9,1,-23));
        data.setGlyph(46,createGlyph(11,32,164,0f,0.0f,0f,0.0f,13,7,0,-26));
        data.setGlyph(47,createGlyph(24,53,2,0f,0.0f,0f,0.0f,19,13,0,-29));
        data.setGlyph(48,createGlyph(22,80,33,0f,0.0f,0f,0.0f,21,15,0,-27));
        data.setGlyph(49,createGlyph(19,38,124,0f,0.0f,0f,0.0f,14,11,1,-26));
        data.setGlyph(50,createGlyph(20,2,102,0f,0.0f,0f,0.0f,18,15,1,-26));
        data.setGlyph(51,createGlyph(21,168,57,0f,0.0f,0f,0.0f,17,14,1,-27));
        data.setGlyph(52,createGlyph(20,22,102,0f,0.0f,0f,0.0f,18,15,1,-27));
        data.setGlyph(53,createGlyph(20,62,102,0f,0.0f,0f,0.0f,17,13,1,-27));
        data.setGlyph(54,createGlyph(21,24,57,0f,0.0f,0f,0.0f,20,14,0,-27));
        data.setGlyph(55,createGlyph(20,181,80,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(56,createGlyph(20,139,80,0f,0.0f,0f,0.0f,19,14,0,-27));
        data.setGlyph(57,createGlyph(21,2,57,0f,0.0f,0f,0.0f,20,15,0,-28));
        data.setGlyph(58,createGlyph(16,146,145,0f,0.0f,0f,0.0f,13,7,0,-26));
        data.setGlyph(59,createGlyph(19,54,124,0f,0.0f,0f,0.0f,13,7,0,-29));
        data.setGlyph(60,createGlyph(17,211,124,0f,0.0f,0f,0.0f,17,14,2,-26));
        data.setGlyph(61,createGlyph(15,161,145,0f,0.0f,0f,0.0f,17,14,2,-25));
        data.setGlyph(62,createGlyph(17,192,124,0f,0.0f,0f,0.0f,17,14,2,-26));
        data.setGlyph(63,createGlyph(23,167,2,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(64,createGlyph(21,222,33,0f,0.0f,0f,0.0f,21,16,0,-27));
        data.setGlyph(65,createGlyph(20,95,80,0f,0.0f,0f,0.0f,20,15,0,-27));
        data.setGlyph(66,createGlyph(21,148,57,0f,0.0f,0f,0.0f,18,14,1,-27));
        data.setGlyph(67,createGlyph(20,81,102,0f,0.0f,0f,0.0f,17,12,1,-26));
        data.setGlyph(68,createGlyph(21,67,57,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(69,createGlyph(19,2,124,0f,0.0f,0f,0.0f,16,12,1,-26));
        data.setGlyph(70,createGlyph(20,119,102,0f,0.0f,0f,0.0f,16,11,1,-27));
        data.setGlyph(71,createGlyph(20,73,80,0f,0.0f,0f,0.0f,20,15,0,-27));
        data.setGlyph(72,createGlyph(20,222,80,0f,0.0f,0f,0.0f,18,14,1,-27));
        data.setGlyph(73,createGlyph(18,109,124,0f,0.0f,0f,0.0f,11,7,1,-26));
        data.setGlyph(74,createGlyph(20,137,102,0f,0.0f,0f,0.0f,16,11,0,-27));
        data.setGlyph(75,createGlyph(21,108,57,0f,0.0f,0f,0.0f,18,14,1,-28));
        data.setGlyph(76,createGlyph(19,20,124,0f,0.0f,0f,0.0f,16,11,1,-26));
        data.setGlyph(77,createGlyph(20,27,80,0f,0.0f,0f,0.0f,22,17,1,-26));
        data.setGlyph(78,createGlyph(20,117,80,0f,0.0f,0f,0.0f,20,15,1,-26));
        data.setGlyph(79,createGlyph(22,56,33,0f,0.0f,0f,0.0f,22,15,0,-27));
        data.setGlyph(80,createGlyph(20,42,102,0f,0.0f,0f,0.0f,18,13,1,-26));
        data.setGlyph(81,createGlyph(22,31,33,0f,0.0f,0f,0.0f,23,16,0,-27));
        data.setGlyph(82,createGlyph(21,88,57,0f,0.0f,0f,0.0f,18,13,1,-28));
        data.setGlyph(83,createGlyph(20,100,102,0f,0.0f,0f,0.0f,17,12,0,-26));
        data.setGlyph(84,createGlyph(19,226,102,0f,0.0f,0f,0.0f,16,11,0,-26));
        data.setGlyph(85,createGlyph(19,206,102,0f,0.0f,0f,0.0f,18,14,1,-26));
        data.setGlyph(86,createGlyph(20,51,80,0f,0.0f,0f,0.0f,20,15,0,-26));
        data.setGlyph(87,createGlyph(20,2,80,0f,0.0f,0f,0.0f,23,19,1,-27));
        data.setGlyph(88,createGlyph(21,46,57,0f,0.0f,0f,0.0f,19,15,0,-27));
        data.setGlyph(89,createGlyph(20,160,80,0f,0.0f,0f,0.0f,19,14,0,-26));
        data.setGlyph(90,createGlyph(20,202,80,0f,0.0f,0f,0.0f,18,14,0,-26));
        data.setGlyph(91,createGlyph(24,140,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(92,createGlyph(24,74,2,0f,0.0f,0f,0.0f,19,13,0,-29));
        data.setGlyph(93,createGlyph(24,125,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(94,createGlyph(12,2,164,0f,0.0f,0f,0.0f,14,12,2,-19));
        data.setGlyph(95,createGlyph(7,62,164,0f,0.0f,0f,0.0f,15,9,0,-28));
        data.setGlyph(96,createGlyph(12,18,164,0f,0.0f,0f,0.0f,12,8,0,-16));
        data.setGlyph(97,createGlyph(17,2,145,0f,0.0f,0f,0.0f,16,11,0,-27));
        data.setGlyph(98,createGlyph(21,128,57,0f,0.0f,0f,0.0f,18,13,1,-27));
        data.setGlyph(99,createGlyph(16,129,145,0f,0.0f,0f,0.0f,15,10,0,-26));
        data.setGlyph(100,createGlyph(22,126,33,0f,0.0f,0f,0.0f,18,13,0,-27));
        data.setGlyph(101,createGlyph(17,230,124,0f,0.0f,0f,0.0f,17,12,0,-26));
        data.setGlyph(102,createGlyph(21,206,57,0f,0.0f,0f,0.0f,14,9,0,-26));
        data.setGlyph(103,createGlyph(23,227,2,0f,0.0f,0f,0.0f,17,13,0,-32));
        data.setGlyph(104,createGlyph(21,187,57,0f,0.0f,0f,0.0f,17,12,1,-26));
        data.setGlyph(105,createGlyph(22,184,33,0f,0.0f,0f,0.0f,12,6,0,-26));
        // Code 106, the letter j, is the only call with a negative value in the second-to-last
        // argument, here -5. Its first argument of 29 is also the largest in the table and equals
        // lineHeight.
        data.setGlyph(106,createGlyph(29,2,2,0f,0.0f,0f,0.0f,17,7,-5,-33));
        data.setGlyph(107,createGlyph(22,165,33,0f,0.0f,0f,0.0f,17,12,1,-27));
        data.setGlyph(108,createGlyph(21,222,57,0f,0.0f,0f,0.0f,11,6,1,-26));
        data.setGlyph(109,createGlyph(17,148,124,0f,0.0f,0f,0.0f,23,18,1,-26));
        data.setGlyph(110,createGlyph(17,173,124,0f,0.0f,0f,0.0f,17,13,1,-26));
        data.setGlyph(111,createGlyph(18,89,124,0f,0.0f,0f,0.0f,18,12,0,-27));
        data.setGlyph(112,createGlyph(22,146,33,0f,0.0f,0f,0.0f,17,13,1,-31));
        data.setGlyph(113,createGlyph(22,103,33,0f,0.0f,0f,0.0f,21,13,0,-32));
        data.setGlyph(114,createGlyph(17,20,145,0f,0.0f,0f,0.0f,16,10,1,-26));
        data.setGlyph(115,createGlyph(17,38,145,0f,0.0f,0f,0.0f,15,10,0,-27));
        data.setGlyph(116,createGlyph(20,155,102,0f,0.0f,0f,0.0f,14,9,1,-26));
        data.setGlyph(117,createGlyph(16,111,145,0f,0.0f,0f,0.0f,16,12,1,-26));
        data.setGlyph(118,createGlyph(16,55,145,0f,0.0f,0f,0.0f,18,12,0,-26));
        data.setGlyph(119,createGlyph(17,122,124,0f,0.0f,0f,0.0f,24,18,0,-27));
        data.setGlyph(120,createGlyph(18,69,124,0f,0.0f,0f,0.0f,18,13,1,-27));
        data.setGlyph(121,createGlyph(23,188,2,0f,0.0f,0f,0.0f,18,13,0,-33));
        data.setGlyph(122,createGlyph(16,93,145,0f,0.0f,0f,0.0f,16,11,1,-26));
        data.setGlyph(123,createGlyph(25,37,2,0f,0.0f,0f,0.0f,14,10,1,-30));
        // Code 124, the vertical bar, is the only glyph whose second-to-last argument reaches 5.
        // Its ninth argument of 10 is smaller than its tenth argument of 13, the reverse of most
        // other calls.
        data.setGlyph(124,createGlyph(24,155,2,0f,0.0f,0f,0.0f,10,13,5,-30));
        data.setGlyph(125,createGlyph(25,21,2,0f,0.0f,0f,0.0f,14,10,1,-30));
        // Code 126, the tilde, is the last glyph registered. No entry above it is added before the
        // data is returned.
        data.setGlyph(126,createGlyph(15,180,145,0f,0.0f,0f,0.0f,15,14,2,-26));

        // The data is returned fully populated and is not wrapped in a BitmapFont. The caller
        // still has to pair it with the matching texture region to draw text.
        return data;
    }

}
