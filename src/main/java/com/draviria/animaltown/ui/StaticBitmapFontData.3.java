/*
 * Fills one BitmapFont.BitmapFontData entirely from literal values, with no file read, and returns
 * it to the caller. The single static method creates a fresh data object, sets its line metrics,
 * and then registers one glyph for each supported character code, building each glyph with
 * createGlyph and storing it with setGlyph. Nothing here loads, names or attaches a texture, so
 * the caller must pair the returned data with the matching image before any text can be drawn. No
 * state is shared between calls, and each call builds and returns a new, independent object.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Has no fields and only a static method, so it is used without creating an instance and keeps
 * nothing from one call to the next.
 */
public class StaticBitmapFontData {

    // Builds the bold 24 font data: line metrics first, then one glyph per character code.
    public static BitmapFont.BitmapFontData getSDFontbold24() {
        // A new object on every call, so whoever keeps the result owns it; changing its metrics or
        // glyphs later affects no other caller's copy and no later call's result.
        BitmapFont.BitmapFontData fontData = new BitmapFont.BitmapFontData();
        // Unflipped means y grows upward, which is why down below is negative: each new line moves
        // toward smaller y. These metric assignments are plain field writes, independent of one
        // another and of the glyph calls, so their order does not matter.
        fontData.flipped = false;
        // Distance between the baselines of consecutive lines. down repeats it with the sign for
        // the unflipped axis, so if one is changed the other must be changed to match (25 here and
        // -25 for down).
        fontData.lineHeight = 25f;
        // Stored as a fixed number rather than measured from the glyph table below, so editing
        // glyph entries does not update it; it must be kept in step by hand.
        fontData.capHeight = 21f;
        // ascent and descent are also fixed values that nothing in this method checks against the
        // glyphs. descent is negative, consistent with the y-up layout set by flipped.
        fontData.ascent = 2f;
        fontData.descent = -10f;
        // Added to the pen's y at each line break. With a first baseline at y = 100, the second
        // line sits at 75 and the third at 50.
        fontData.down = -25f;
        // Both scales are 1, so all metrics and glyph values are used as written. Writing these
        // fields directly, unlike a scaling call, does not rescale any other metric, so a
        // different scale set here would leave lineHeight, down and the glyphs unchanged.
        fontData.scaleX = 1f;
        fontData.scaleY = 1f;
        // Set on its own and not taken from the glyph registered for code 32 below, so changing
        // either one leaves the other as it is.
        fontData.spaceWidth = 11f;
        // Three less than capHeight (18 against 21). Like capHeight, it is not derived from the
        // lowercase glyph entries.
        fontData.xHeight = 18f;

        // Every createGlyph call in this table passes 0.0f for its fourth through seventh
        // arguments, so entries differ only in their seven int values. setGlyph stores each glyph
        // under the code given, and a second call with the same code would replace the first, so
        // each code must appear only once. Codes 32 through 126 follow in unbroken ascending
        // order.
        fontData.setGlyph(32, createGlyph(1, 360, 144, 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
        fontData.setGlyph(33, createGlyph(22, 37, 83, 0.0f, 0.0f, 0.0f, 0.0f, 10, 11, 0, -24));
        fontData.setGlyph(34, createGlyph(12, 110, 145, 0.0f, 0.0f, 0.0f, 0.0f, 15, 19, 1, -15));
        fontData.setGlyph(35, createGlyph(20, 455, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 1, -23));
        fontData.setGlyph(36, createGlyph(25, 194, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 20, 1, -26));
        fontData.setGlyph(37, createGlyph(22, 482, 81, 0.0f, 0.0f, 0.0f, 0.0f, 30, 27, -1, -24));
        fontData.setGlyph(38, createGlyph(22, 342, 80, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, -1, -25));
        fontData.setGlyph(39, createGlyph(12, 180, 144, 0.0f, 0.0f, 0.0f, 0.0f, 8, 11, 2, -15));
        fontData.setGlyph(40, createGlyph(27, 434, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -27));
        fontData.setGlyph(41, createGlyph(27, 422, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -27));
        fontData.setGlyph(42, createGlyph(13, 71, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -15));
        fontData.setGlyph(43, createGlyph(16, 36, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -22));
        fontData.setGlyph(44, createGlyph(12, 169, 144, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, -1, -28));
        fontData.setGlyph(45, createGlyph(7, 320, 143, 0.0f, 0.0f, 0.0f, 0.0f, 11, 12, 0, -19));
        fontData.setGlyph(46, createGlyph(8, 299, 143, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, 0, -24));
        fontData.setGlyph(47, createGlyph(26, 369, 29, 0.0f, 0.0f, 0.0f, 0.0f, 20, 17, -2, -27));
        // Codes 48 to 57 are the digits 0 to 9. Their ninth arguments are not all equal, for
        // example 20 for code 48 and 15 for code 49.
        fontData.setGlyph(48, createGlyph(22, 297, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(49, createGlyph(20, 386, 126, 0.0f, 0.0f, 0.0f, 0.0f, 13, 15, 0, -23));
        fontData.setGlyph(50, createGlyph(21, 207, 104, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(51, createGlyph(22, 113, 82, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -25));
        fontData.setGlyph(52, createGlyph(21, 227, 104, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(53, createGlyph(21, 287, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(54, createGlyph(23, 159, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, 0, -25));
        fontData.setGlyph(55, createGlyph(22, 212, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -25));
        fontData.setGlyph(56, createGlyph(22, 232, 80, 0.0f, 0.0f, 0.0f, 0.0f, 20, 19, -1, -25));
        fontData.setGlyph(57, createGlyph(23, 225, 56, 0.0f, 0.0f, 0.0f, 0.0f, 20, 20, 1, -26));
        fontData.setGlyph(58, createGlyph(15, 29, 145, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, 0, -24));
        fontData.setGlyph(59, createGlyph(19, 373, 126, 0.0f, 0.0f, 0.0f, 0.0f, 12, 10, -1, -28));
        fontData.setGlyph(60, createGlyph(17, 217, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -24));
        fontData.setGlyph(61, createGlyph(14, 40, 145, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -22));
        fontData.setGlyph(62, createGlyph(17, 199, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -24));
        fontData.setGlyph(63, createGlyph(22, 192, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, -1, -24));
        fontData.setGlyph(64, createGlyph(21, 0, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        // Code 65 (A) ends with 21, 20, -1, -25. The entries for codes 192 to 197 repeat these
        // four values and differ only in their first three arguments, so edits to this line do not
        // carry over to those entries.
        fontData.setGlyph(65, createGlyph(22, 275, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(66, createGlyph(21, 306, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(67, createGlyph(21, 325, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -24));
        fontData.setGlyph(68, createGlyph(21, 247, 103, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        // Code 69 (E) ends with 16, 15, 0, -24, the same last four values used by codes 200 to
        // 203.
        fontData.setGlyph(69, createGlyph(21, 417, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(70, createGlyph(21, 485, 104, 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -24));
        fontData.setGlyph(71, createGlyph(21, 96, 105, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -1, -24));
        fontData.setGlyph(72, createGlyph(21, 344, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(73, createGlyph(19, 363, 126, 0.0f, 0.0f, 0.0f, 0.0f, 9, 9, 0, -23));
        fontData.setGlyph(74, createGlyph(21, 434, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 14, -2, -24));
        fontData.setGlyph(75, createGlyph(22, 172, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -25));
        fontData.setGlyph(76, createGlyph(21, 497, 126, 0.0f, 0.0f, 0.0f, 0.0f, 15, 15, 0, -24));
        fontData.setGlyph(77, createGlyph(21, 24, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -24));
        fontData.setGlyph(78, createGlyph(21, 186, 104, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -24));
        fontData.setGlyph(79, createGlyph(23, 181, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(80, createGlyph(21, 363, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(81, createGlyph(23, 135, 57, 0.0f, 0.0f, 0.0f, 0.0f, 23, 22, 0, -25));
        fontData.setGlyph(82, createGlyph(22, 152, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -25));
        fontData.setGlyph(83, createGlyph(21, 381, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, -1, -24));
        fontData.setGlyph(84, createGlyph(21, 451, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
        fontData.setGlyph(85, createGlyph(20, 435, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(86, createGlyph(22, 319, 80, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -1, -24));
        fontData.setGlyph(87, createGlyph(21, 11, 84, 0.0f, 0.0f, 0.0f, 0.0f, 25, 26, 0, -24));
        fontData.setGlyph(88, createGlyph(23, 203, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(89, createGlyph(21, 142, 105, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, -1, -23));
        fontData.setGlyph(90, createGlyph(21, 267, 103, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, -1, -24));
        fontData.setGlyph(91, createGlyph(27, 410, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -28));
        fontData.setGlyph(92, createGlyph(26, 348, 29, 0.0f, 0.0f, 0.0f, 0.0f, 20, 17, -2, -27));
        fontData.setGlyph(93, createGlyph(27, 472, 28, 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -28));
        fontData.setGlyph(94, createGlyph(11, 206, 144, 0.0f, 0.0f, 0.0f, 0.0f, 13, 16, 1, -14));
        fontData.setGlyph(95, createGlyph(5, 332, 144, 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -2, -27));
        fontData.setGlyph(96, createGlyph(10, 249, 144, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -10));
        // Code 97 (a) ends with 17, 15, -1, -24, which codes 224 to 229 repeat. Codes 97 to 122
        // run through the lowercase letters in order.
        fontData.setGlyph(97, createGlyph(16, 53, 128, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(98, createGlyph(22, 94, 82, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, 0, -24));
        fontData.setGlyph(99, createGlyph(16, 0, 145, 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, -1, -24));
        fontData.setGlyph(100, createGlyph(24, 0, 34, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -26));
        fontData.setGlyph(101, createGlyph(17, 181, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(102, createGlyph(23, 486, 56, 0.0f, 0.0f, 0.0f, 0.0f, 14, 11, -1, -24));
        fontData.setGlyph(103, createGlyph(23, 346, 56, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -31));
        fontData.setGlyph(104, createGlyph(22, 77, 83, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(105, createGlyph(24, 123, 57, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -1, -24));
        // Code 106 has the most negative tenth argument in the table (-8) and the lowest eleventh
        // argument (-33). Across all entries the eleventh argument stays between -33 and -9.
        fontData.setGlyph(106, createGlyph(32, 20, 0, 0.0f, 0.0f, 0.0f, 0.0f, 17, 9, -8, -33));
        fontData.setGlyph(107, createGlyph(24, 20, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, 0, -25));
        fontData.setGlyph(108, createGlyph(23, 501, 56, 0.0f, 0.0f, 0.0f, 0.0f, 9, 9, 0, -24));
        fontData.setGlyph(109, createGlyph(17, 293, 125, 0.0f, 0.0f, 0.0f, 0.0f, 24, 24, 0, -24));
        fontData.setGlyph(110, createGlyph(17, 163, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(111, createGlyph(17, 273, 125, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(112, createGlyph(25, 212, 30, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, 0, -30));
        fontData.setGlyph(113, createGlyph(24, 20, 33, 0.0f, 0.0f, 0.0f, 0.0f, 23, 17, -1, -31));
        fontData.setGlyph(114, createGlyph(17, 130, 127, 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -24));
        fontData.setGlyph(115, createGlyph(17, 114, 127, 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, -1, -24));
        fontData.setGlyph(116, createGlyph(21, 483, 126, 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, -1, -23));
        fontData.setGlyph(117, createGlyph(16, 19, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
        fontData.setGlyph(118, createGlyph(17, 254, 125, 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, -1, -24));
        fontData.setGlyph(119, createGlyph(16, 90, 128, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -24));
        fontData.setGlyph(120, createGlyph(18, 344, 125, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -25));
        // Code 121 (y) ends with 19, 17, -1, -32, which codes 253 and 255 repeat exactly.
        fontData.setGlyph(121, createGlyph(25, 271, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        fontData.setGlyph(122, createGlyph(16, 2, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
        fontData.setGlyph(123, createGlyph(27, 499, 28, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -28));
        fontData.setGlyph(124, createGlyph(27, 390, 29, 0.0f, 0.0f, 0.0f, 0.0f, 7, 17, 5, -29));
        fontData.setGlyph(125, createGlyph(27, 485, 28, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -28));
        // Code 126 ends the first run. Nothing is registered for codes 127 through 159, so those
        // codes have no glyph in the returned data.
        fontData.setGlyph(126, createGlyph(10, 233, 144, 0.0f, 0.0f, 0.0f, 0.0f, 15, 19, 1, -20));
        // Code 160, the no-break space, reuses the last four values of code 32 (1, 10, -1, -23)
        // and differs only in its second and third arguments.
        fontData.setGlyph(160, createGlyph(1, 362, 103, 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
        fontData.setGlyph(161, createGlyph(22, 48, 83, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, -1, -29));
        fontData.setGlyph(162, createGlyph(20, 400, 126, 0.0f, 0.0f, 0.0f, 0.0f, 14, 20, 3, -23));
        fontData.setGlyph(163, createGlyph(22, 132, 82, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(164, createGlyph(16, 71, 128, 0.0f, 0.0f, 0.0f, 0.0f, 18, 20, 1, -21));
        fontData.setGlyph(165, createGlyph(21, 164, 104, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -23));
        fontData.setGlyph(166, createGlyph(21, 475, 126, 0.0f, 0.0f, 0.0f, 0.0f, 7, 17, 5, -26));
        fontData.setGlyph(167, createGlyph(25, 176, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 20, 1, -28));
        fontData.setGlyph(168, createGlyph(8, 284, 143, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, 0, -10));
        fontData.setGlyph(169, createGlyph(21, 48, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        fontData.setGlyph(170, createGlyph(12, 156, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -14));
        fontData.setGlyph(171, createGlyph(12, 126, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -22));
        fontData.setGlyph(172, createGlyph(11, 189, 144, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -20));
        // Code 173 is skipped between 172 and 174. It is the only gap in the run from 160 to 255,
        // so the soft hyphen has no glyph here.
        fontData.setGlyph(174, createGlyph(21, 72, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        fontData.setGlyph(175, createGlyph(4, 348, 144, 0.0f, 0.0f, 0.0f, 0.0f, 11, 14, 1, -9));
        fontData.setGlyph(176, createGlyph(13, 86, 145, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -15));
        fontData.setGlyph(177, createGlyph(17, 146, 127, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -23));
        fontData.setGlyph(178, createGlyph(14, 58, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -17));
        fontData.setGlyph(179, createGlyph(15, 16, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -17));
        fontData.setGlyph(180, createGlyph(10, 261, 143, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, 0, -10));
        fontData.setGlyph(181, createGlyph(22, 60, 83, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -29));
        fontData.setGlyph(182, createGlyph(23, 246, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -27));
        fontData.setGlyph(183, createGlyph(8, 310, 143, 0.0f, 0.0f, 0.0f, 0.0f, 9, 10, 0, -19));
        fontData.setGlyph(184, createGlyph(9, 273, 143, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, -1, -31));
        fontData.setGlyph(185, createGlyph(13, 100, 145, 0.0f, 0.0f, 0.0f, 0.0f, 9, 12, 0, -16));
        fontData.setGlyph(186, createGlyph(11, 220, 144, 0.0f, 0.0f, 0.0f, 0.0f, 12, 10, -1, -14));
        fontData.setGlyph(187, createGlyph(12, 141, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -22));
        fontData.setGlyph(188, createGlyph(22, 395, 81, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -24));
        fontData.setGlyph(189, createGlyph(22, 367, 81, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -24));
        fontData.setGlyph(190, createGlyph(22, 423, 81, 0.0f, 0.0f, 0.0f, 0.0f, 28, 30, 1, -24));
        fontData.setGlyph(191, createGlyph(23, 266, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -29));
        // For most entries from 192 to 221, and for 253 to 255, the third argument is 0. The first
        // argument is also larger than for the matching unaccented letters, for example 30 here
        // against 22 for code 65.
        fontData.setGlyph(192, createGlyph(30, 80, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(193, createGlyph(30, 102, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(194, createGlyph(30, 124, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(195, createGlyph(28, 303, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(196, createGlyph(28, 325, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(197, createGlyph(28, 347, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(198, createGlyph(22, 452, 81, 0.0f, 0.0f, 0.0f, 0.0f, 29, 27, -2, -25));
        // Code 199 matches code 67 in its last four values except the final one: -31 here against
        // -24 there.
        fontData.setGlyph(199, createGlyph(28, 453, 0, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -31));
        // Codes 200 to 203 share the last four values 16, 15, 0, -24 with code 69. Only their
        // first three arguments differ from it and from one another.
        fontData.setGlyph(200, createGlyph(29, 252, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(201, createGlyph(29, 269, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(202, createGlyph(29, 286, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(203, createGlyph(27, 493, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(204, createGlyph(27, 398, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -23));
        fontData.setGlyph(205, createGlyph(27, 459, 29, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, 0, -23));
        fontData.setGlyph(206, createGlyph(27, 446, 29, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, -1, -23));
        fontData.setGlyph(207, createGlyph(26, 313, 29, 0.0f, 0.0f, 0.0f, 0.0f, 14, 9, -2, -23));
        fontData.setGlyph(208, createGlyph(21, 119, 105, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -2, -24));
        fontData.setGlyph(209, createGlyph(27, 472, 0, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -24));
        fontData.setGlyph(210, createGlyph(30, 146, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(211, createGlyph(31, 38, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(212, createGlyph(30, 168, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(213, createGlyph(28, 369, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(214, createGlyph(28, 391, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(215, createGlyph(17, 235, 126, 0.0f, 0.0f, 0.0f, 0.0f, 18, 19, 0, -24));
        fontData.setGlyph(216, createGlyph(25, 291, 30, 0.0f, 0.0f, 0.0f, 0.0f, 21, 22, 0, -26));
        fontData.setGlyph(217, createGlyph(29, 232, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(218, createGlyph(30, 190, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(219, createGlyph(28, 413, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(220, createGlyph(26, 328, 29, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(221, createGlyph(29, 210, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, -1, -23));
        fontData.setGlyph(222, createGlyph(21, 399, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(223, createGlyph(22, 253, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -24));
        // Codes 224 to 229 share the last four values 17, 15, -1, -24 with code 97, again
        // differing only in the first three arguments.
        fontData.setGlyph(224, createGlyph(25, 158, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(225, createGlyph(25, 140, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(226, createGlyph(24, 38, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(227, createGlyph(23, 365, 56, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(228, createGlyph(23, 383, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(229, createGlyph(24, 56, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(230, createGlyph(17, 318, 125, 0.0f, 0.0f, 0.0f, 0.0f, 25, 23, -1, -24));
        fontData.setGlyph(231, createGlyph(23, 454, 57, 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -1, -31));
        fontData.setGlyph(232, createGlyph(25, 122, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(233, createGlyph(25, 104, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(234, createGlyph(24, 74, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(235, createGlyph(23, 401, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        // Unlike the other accented groups, codes 236 to 239 do not repeat code 105's last four
        // values (11, 8, -1, -24). Each has a ninth argument of 9 and its own seventh and tenth.
        fontData.setGlyph(236, createGlyph(25, 57, 32, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, -3, -24));
        fontData.setGlyph(237, createGlyph(25, 44, 32, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, 0, -24));
        fontData.setGlyph(238, createGlyph(24, 109, 57, 0.0f, 0.0f, 0.0f, 0.0f, 13, 9, -2, -24));
        fontData.setGlyph(239, createGlyph(23, 470, 57, 0.0f, 0.0f, 0.0f, 0.0f, 15, 9, -3, -24));
        fontData.setGlyph(240, createGlyph(23, 286, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(241, createGlyph(23, 419, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(242, createGlyph(25, 251, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(243, createGlyph(25, 231, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(244, createGlyph(24, 0, 59, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(245, createGlyph(23, 306, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(246, createGlyph(23, 326, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(247, createGlyph(21, 468, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 2, -26));
        fontData.setGlyph(248, createGlyph(20, 415, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -26));
        fontData.setGlyph(249, createGlyph(25, 87, 31, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(250, createGlyph(25, 70, 32, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(251, createGlyph(24, 92, 57, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(252, createGlyph(23, 437, 57, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        // Codes 253 and 255 reuse the last four values of code 121. Here both the second and third
        // arguments are 0.
        fontData.setGlyph(253, createGlyph(33, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        fontData.setGlyph(254, createGlyph(28, 433, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -30));
        fontData.setGlyph(255, createGlyph(31, 60, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        // The returned data holds glyphs for 190 codes: 95 from 32 to 126 and 95 from 160 to 255
        // without 173. Any other code looked up in it has no stored glyph.
        return fontData;
    }

}
