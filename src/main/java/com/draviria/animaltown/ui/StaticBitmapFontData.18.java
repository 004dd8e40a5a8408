/*
 * Builds the metrics and glyph table of one large libGDX bitmap font entirely from literal numbers
 * in code. The single static factory creates an empty BitmapFontData, sets the line metrics, then
 * registers one glyph per character code from 32 to 255 and returns the result. Every glyph comes
 * from createGlyph with a fixed set of arguments. Nothing is stored between calls, so each call
 * allocates a new data object and new glyphs. A caller that wants one shared font must keep the
 * returned object itself.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds no fields and no state; the class only groups the static factory, so it can be called from
 * any thread without setup or ordering.
 */
public class StaticBitmapFontData {

    /**
     * Returns a fresh BitmapFontData on every call. It sets metrics and glyphs but no image path
     * or texture field, so pairing this data with the matching image is left to the caller.
     * Calling it repeatedly in a render loop would allocate a full glyph set each time.
     */
    public static BitmapFont.BitmapFontData getHDFontnormal104 () {
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        // Unflipped means the y axis points up. That is why the line step below is negative and
        // the descent is below zero; switching this to true without negating those values would
        // lay lines out in the wrong direction.
        data.flipped = false;
        // The line height of 152 is written here and again, as a separate literal, in the descent
        // and down values below. Changing the height means editing all three, because none of them
        // reads this field.
        data.lineHeight = 152.0f;
        data.capHeight = 85.0f;
        data.ascent = 12.0f;
        // Evaluates to -38. The expression repeats the literal 152.0f instead of reading
        // lineHeight, so editing lineHeight above leaves this value at -38 until the literal here
        // is edited too.
        data.descent = -(152.0f - 114.0f);
        // Vertical step from one line to the next. It is the negated line height (152 becomes
        // -152) because the font is unflipped and each new line moves down.
        data.down = -152;
        // Both scales are assigned directly as 1, which rescales nothing. The metrics above and
        // every glyph number below are taken at their written size.
        data.scaleX = 1;
        data.scaleY = 1;
        // Width used for a space. It is set independently of the glyph registered for code 32
        // below, so changing either one does not update the other.
        data.spaceWidth = 44;
        data.xHeight = 69.0f;

        // Glyphs are keyed by character code, and setGlyph files each one under the code it is
        // given. Each code appears exactly once here; a repeated code would replace the earlier
        // glyph. In every call the four float arguments are 0f, and only the seven integers change
        // from character to character. Code 32 is the ordinary space.
        data.setGlyph(32, createGlyph(1, 1252, 449, 0f, 0f, 0f, 0f, 1, 43, -1, -97));
        data.setGlyph(33, createGlyph(86, 1914, 300, 0f, 0f, 0f, 0f, 26, 34, 3, -99));
        data.setGlyph(34, createGlyph(38, 1823, 439, 0f, 0f, 0f, 0f, 33, 49, 8, -53));
        data.setGlyph(35, createGlyph(82, 523, 304, 0f, 0f, 0f, 0f, 74, 82, 5, -96));
        data.setGlyph(36, createGlyph(97, 896, 117, 0f, 0f, 0f, 0f, 52, 60, 5, -106));
        data.setGlyph(37, createGlyph(92, 249, 120, 0f, 0f, 0f, 0f, 103, 106, 3, -102));
        data.setGlyph(38, createGlyph(89, 442, 214, 0f, 0f, 0f, 0f, 84, 82, 5, -104));
        data.setGlyph(39, createGlyph(38, 1775, 439, 0f, 0f, 0f, 0f, 17, 24, 5, -53));
        data.setGlyph(40, createGlyph(111, 1368, 0, 0f, 0f, 0f, 0f, 32, 36, 5, -116));
        data.setGlyph(41, createGlyph(111, 1334, 0, 0f, 0f, 0f, 0f, 33, 36, 1, -117));
        data.setGlyph(42, createGlyph(51, 1849, 386, 0f, 0f, 0f, 0f, 52, 59, 3, -62));
        data.setGlyph(43, createGlyph(52, 1690, 383, 0f, 0f, 0f, 0f, 49, 69, 10, -88));
        data.setGlyph(44, createGlyph(37, 1679, 438, 0f, 0f, 0f, 0f, 32, 37, -2, -116));
        data.setGlyph(45, createGlyph(15, 1354, 446, 0f, 0f, 0f, 0f, 42, 50, 5, -71));
        data.setGlyph(46, createGlyph(21, 1422, 446, 0f, 0f, 0f, 0f, 24, 37, 6, -99));
        data.setGlyph(47, createGlyph(99, 1503, 110, 0f, 0f, 0f, 0f, 72, 65, -4, -108));
        // Codes 48 through 57 are the digits 0 to 9, registered in order like the rest of the
        // printable ASCII range.
        data.setGlyph(48, createGlyph(91, 101, 128, 0f, 0f, 0f, 0f, 71, 71, 0, -103));
        data.setGlyph(49, createGlyph(84, 745, 303, 0f, 0f, 0f, 0f, 34, 53, 5, -99));
        data.setGlyph(50, createGlyph(82, 254, 304, 0f, 0f, 0f, 0f, 62, 71, 4, -98));
        data.setGlyph(51, createGlyph(86, 1906, 213, 0f, 0f, 0f, 0f, 63, 71, 3, -100));
        data.setGlyph(52, createGlyph(87, 1527, 210, 0f, 0f, 0f, 0f, 58, 64, 3, -102));
        data.setGlyph(53, createGlyph(82, 194, 311, 0f, 0f, 0f, 0f, 59, 71, 7, -100));
        data.setGlyph(54, createGlyph(89, 527, 214, 0f, 0f, 0f, 0f, 66, 71, 4, -101));
        data.setGlyph(55, createGlyph(87, 1398, 211, 0f, 0f, 0f, 0f, 64, 68, 3, -103));
        data.setGlyph(56, createGlyph(87, 1326, 211, 0f, 0f, 0f, 0f, 71, 71, 3, -103));
        data.setGlyph(57, createGlyph(89, 594, 213, 0f, 0f, 0f, 0f, 66, 71, 3, -106));
        data.setGlyph(58, createGlyph(55, 1607, 384, 0f, 0f, 0f, 0f, 26, 37, 4, -99));
        data.setGlyph(59, createGlyph(72, 428, 387, 0f, 0f, 0f, 0f, 33, 37, -6, -116));
        data.setGlyph(60, createGlyph(56, 1511, 384, 0f, 0f, 0f, 0f, 54, 71, 10, -93));
        data.setGlyph(61, createGlyph(38, 1857, 439, 0f, 0f, 0f, 0f, 53, 71, 9, -81));
        data.setGlyph(62, createGlyph(53, 1634, 384, 0f, 0f, 0f, 0f, 55, 71, 10, -90));
        data.setGlyph(63, createGlyph(90, 167, 220, 0f, 0f, 0f, 0f, 63, 68, 1, -100));
        data.setGlyph(64, createGlyph(86, 1636, 210, 0f, 0f, 0f, 0f, 92, 90, 2, -101));
        // Codes 65 through 90 are the uppercase letters A to Z. Several accented capitals further
        // down reuse the last four integers of their base letter from this block.
        data.setGlyph(65, createGlyph(84, 1089, 301, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(66, createGlyph(86, 1994, 302, 0f, 0f, 0f, 0f, 54, 61, 4, -100));
        data.setGlyph(67, createGlyph(84, 1018, 301, 0f, 0f, 0f, 0f, 70, 70, 2, -99));
        data.setGlyph(68, createGlyph(82, 317, 304, 0f, 0f, 0f, 0f, 64, 68, 3, -99));
        data.setGlyph(69, createGlyph(79, 296, 387, 0f, 0f, 0f, 0f, 48, 54, 5, -98));
        data.setGlyph(70, createGlyph(84, 780, 304, 0f, 0f, 0f, 0f, 48, 51, 3, -100));
        data.setGlyph(71, createGlyph(84, 1164, 300, 0f, 0f, 0f, 0f, 83, 85, 2, -99));
        data.setGlyph(72, createGlyph(87, 1463, 211, 0f, 0f, 0f, 0f, 63, 73, 6, -101));
        data.setGlyph(73, createGlyph(76, 345, 387, 0f, 0f, 0f, 0f, 15, 26, 6, -95));
        data.setGlyph(74, createGlyph(85, 1567, 298, 0f, 0f, 0f, 0f, 48, 52, -2, -102));
        data.setGlyph(75, createGlyph(85, 1616, 298, 0f, 0f, 0f, 0f, 61, 62, 4, -103));
        data.setGlyph(76, createGlyph(79, 246, 394, 0f, 0f, 0f, 0f, 49, 53, 3, -97));
        data.setGlyph(77, createGlyph(85, 1745, 297, 0f, 0f, 0f, 0f, 71, 80, 5, -100));
        data.setGlyph(78, createGlyph(85, 1678, 297, 0f, 0f, 0f, 0f, 66, 76, 5, -100));
        data.setGlyph(79, createGlyph(86, 1820, 213, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(80, createGlyph(83, 691, 303, 0f, 0f, 0f, 0f, 53, 56, 3, -98));
        data.setGlyph(81, createGlyph(86, 1729, 210, 0f, 0f, 0f, 0f, 90, 92, 3, -100));
        data.setGlyph(82, createGlyph(90, 231, 213, 0f, 0f, 0f, 0f, 60, 59, 3, -105));
        data.setGlyph(83, createGlyph(86, 1970, 215, 0f, 0f, 0f, 0f, 57, 60, 3, -101));
        data.setGlyph(84, createGlyph(82, 139, 311, 0f, 0f, 0f, 0f, 54, 54, 0, -99));
        data.setGlyph(85, createGlyph(81, 23, 319, 0f, 0f, 0f, 0f, 61, 68, 6, -99));
        data.setGlyph(86, createGlyph(82, 452, 304, 0f, 0f, 0f, 0f, 70, 67, -1, -98));
        data.setGlyph(87, createGlyph(82, 598, 303, 0f, 0f, 0f, 0f, 92, 92, 1, -100));
        data.setGlyph(88, createGlyph(84, 950, 304, 0f, 0f, 0f, 0f, 67, 62, -1, -101));
        data.setGlyph(89, createGlyph(80, 56, 402, 0f, 0f, 0f, 0f, 65, 63, 1, -97));
        data.setGlyph(90, createGlyph(80, 188, 394, 0f, 0f, 0f, 0f, 57, 59, 2, -99));
        data.setGlyph(91, createGlyph(109, 1487, 0, 0f, 0f, 0f, 0f, 31, 39, 4, -116));
        data.setGlyph(92, createGlyph(99, 1430, 111, 0f, 0f, 0f, 0f, 72, 65, -4, -108));
        data.setGlyph(93, createGlyph(109, 1519, 0, 0f, 0f, 0f, 0f, 31, 38, 4, -116));
        data.setGlyph(94, createGlyph(36, 1628, 440, 0f, 0f, 0f, 0f, 50, 67, 8, -51));
        data.setGlyph(95, createGlyph(13, 1254, 449, 0f, 0f, 0f, 0f, 56, 52, -2, -112));
        data.setGlyph(96, createGlyph(31, 1554, 441, 0f, 0f, 0f, 0f, 35, 44, 3, -37));
        // Codes 97 through 122 are the lowercase letters a to z. Accented lowercase letters
        // further down repeat some of these values.
        data.setGlyph(97, createGlyph(64, 1131, 386, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(98, createGlyph(90, 348, 213, 0f, 0f, 0f, 0f, 53, 61, 4, -100));
        data.setGlyph(99, createGlyph(64, 1187, 385, 0f, 0f, 0f, 0f, 55, 59, 2, -99));
        data.setGlyph(100, createGlyph(89, 661, 213, 0f, 0f, 0f, 0f, 53, 58, 1, -100));
        data.setGlyph(101, createGlyph(65, 839, 389, 0f, 0f, 0f, 0f, 59, 63, 2, -101));
        data.setGlyph(102, createGlyph(91, 56, 227, 0f, 0f, 0f, 0f, 45, 39, -1, -98));
        data.setGlyph(103, createGlyph(94, 622, 118, 0f, 0f, 0f, 0f, 58, 65, 1, -129));
        data.setGlyph(104, createGlyph(89, 769, 213, 0f, 0f, 0f, 0f, 50, 59, 4, -99));
        data.setGlyph(105, createGlyph(90, 402, 213, 0f, 0f, 0f, 0f, 22, 26, 2, -97));
        data.setGlyph(106, createGlyph(123, 112, 0, 0f, 0f, 0f, 0f, 49, 27, -26, -130));
        data.setGlyph(107, createGlyph(94, 514, 119, 0f, 0f, 0f, 0f, 51, 55, 4, -103));
        data.setGlyph(108, createGlyph(90, 425, 213, 0f, 0f, 0f, 0f, 16, 25, 4, -99));
        data.setGlyph(109, createGlyph(64, 1050, 386, 0f, 0f, 0f, 0f, 80, 89, 3, -99));
        data.setGlyph(110, createGlyph(65, 899, 389, 0f, 0f, 0f, 0f, 50, 58, 4, -99));
        data.setGlyph(111, createGlyph(67, 641, 387, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(112, createGlyph(89, 715, 213, 0f, 0f, 0f, 0f, 53, 60, 4, -125));
        data.setGlyph(113, createGlyph(91, 173, 120, 0f, 0f, 0f, 0f, 75, 61, 1, -126));
        data.setGlyph(114, createGlyph(70, 462, 387, 0f, 0f, 0f, 0f, 43, 48, 4, -99));
        data.setGlyph(115, createGlyph(67, 706, 388, 0f, 0f, 0f, 0f, 49, 52, 3, -102));
        data.setGlyph(116, createGlyph(81, 0, 401, 0f, 0f, 0f, 0f, 39, 42, 1, -99));
        data.setGlyph(117, createGlyph(62, 1293, 384, 0f, 0f, 0f, 0f, 55, 58, 5, -98));
        data.setGlyph(118, createGlyph(61, 1408, 384, 0f, 0f, 0f, 0f, 57, 57, -1, -98));
        data.setGlyph(119, createGlyph(66, 756, 389, 0f, 0f, 0f, 0f, 82, 89, 5, -102));
        data.setGlyph(120, createGlyph(69, 506, 387, 0f, 0f, 0f, 0f, 62, 70, 2, -103));
        data.setGlyph(121, createGlyph(100, 1576, 109, 0f, 0f, 0f, 0f, 52, 60, 3, -135));
        data.setGlyph(122, createGlyph(61, 1349, 384, 0f, 0f, 0f, 0f, 58, 62, 1, -98));
        data.setGlyph(123, createGlyph(108, 1904, 0, 0f, 0f, 0f, 0f, 31, 39, 3, -116));
        data.setGlyph(124, createGlyph(116, 983, 0, 0f, 0f, 0f, 0f, 15, 67, 25, -121));
        data.setGlyph(125, createGlyph(108, 1936, 0, 0f, 0f, 0f, 0f, 31, 38, 3, -116));
        // Code 126 closes the printable ASCII range. Codes 127 through 159 are never given a glyph
        // by this method, so a lookup of any of them in the returned data finds nothing.
        data.setGlyph(126, createGlyph(22, 1500, 442, 0f, 0f, 0f, 0f, 53, 76, 8, -76));
        // Code 160 is the no-break space. Its arguments match those of code 32 except the second
        // integer, which is 1250 here and 1252 there.
        data.setGlyph(160, createGlyph(1, 1250, 449, 0f, 0f, 0f, 0f, 1, 43, -1, -97));
        data.setGlyph(161, createGlyph(85, 1539, 298, 0f, 0f, 0f, 0f, 27, 30, 1, -119));
        data.setGlyph(162, createGlyph(84, 829, 304, 0f, 0f, 0f, 0f, 55, 82, 17, -97));
        data.setGlyph(163, createGlyph(88, 956, 215, 0f, 0f, 0f, 0f, 62, 72, 5, -99));
        data.setGlyph(164, createGlyph(67, 569, 387, 0f, 0f, 0f, 0f, 71, 87, 8, -89));
        data.setGlyph(165, createGlyph(80, 122, 402, 0f, 0f, 0f, 0f, 65, 67, 1, -97));
        data.setGlyph(166, createGlyph(81, 40, 401, 0f, 0f, 0f, 0f, 15, 67, 25, -107));
        data.setGlyph(167, createGlyph(103, 1932, 109, 0f, 0f, 0f, 0f, 62, 80, 10, -117));
        data.setGlyph(168, createGlyph(21, 1447, 446, 0f, 0f, 0f, 0f, 52, 55, 0, -36));
        data.setGlyph(169, createGlyph(84, 1342, 299, 0f, 0f, 0f, 0f, 93, 90, 1, -100));
        data.setGlyph(170, createGlyph(52, 1740, 383, 0f, 0f, 0f, 0f, 44, 47, 1, -67));
        data.setGlyph(171, createGlyph(49, 1902, 389, 0f, 0f, 0f, 0f, 50, 55, 2, -93));
        // Code 173 is skipped between 172 and 174, so it gets no glyph from this method, just like
        // 127 to 159.
        data.setGlyph(172, createGlyph(37, 1712, 436, 0f, 0f, 0f, 0f, 62, 80, 8, -82));
        data.setGlyph(174, createGlyph(84, 1248, 299, 0f, 0f, 0f, 0f, 93, 89, 1, -100));
        data.setGlyph(175, createGlyph(14, 1311, 447, 0f, 0f, 0f, 0f, 42, 62, 10, -37));
        data.setGlyph(176, createGlyph(39, 1911, 439, 0f, 0f, 0f, 0f, 39, 57, 5, -50));
        data.setGlyph(177, createGlyph(46, 1999, 439, 0f, 0f, 0f, 0f, 49, 69, 10, -84));
        data.setGlyph(178, createGlyph(52, 1785, 386, 0f, 0f, 0f, 0f, 38, 44, 2, -67));
        data.setGlyph(179, createGlyph(55, 1566, 384, 0f, 0f, 0f, 0f, 40, 46, 3, -70));
        data.setGlyph(180, createGlyph(33, 1590, 440, 0f, 0f, 0f, 0f, 37, 44, 4, -38));
        data.setGlyph(181, createGlyph(87, 1586, 210, 0f, 0f, 0f, 0f, 49, 60, 5, -122));
        data.setGlyph(182, createGlyph(97, 1243, 112, 0f, 0f, 0f, 0f, 74, 87, 3, -113));
        data.setGlyph(183, createGlyph(20, 1397, 446, 0f, 0f, 0f, 0f, 24, 37, 6, -76));
        data.setGlyph(184, createGlyph(38, 1793, 439, 0f, 0f, 0f, 0f, 29, 44, 14, -132));
        data.setGlyph(185, createGlyph(52, 1824, 386, 0f, 0f, 0f, 0f, 24, 37, 3, -66));
        data.setGlyph(186, createGlyph(57, 1466, 384, 0f, 0f, 0f, 0f, 44, 54, 7, -70));
        data.setGlyph(187, createGlyph(49, 1953, 389, 0f, 0f, 0f, 0f, 50, 57, 2, -93));
        data.setGlyph(188, createGlyph(87, 1232, 211, 0f, 0f, 0f, 0f, 93, 99, 1, -100));
        data.setGlyph(189, createGlyph(85, 1817, 300, 0f, 0f, 0f, 0f, 96, 99, 1, -98));
        data.setGlyph(190, createGlyph(87, 1126, 212, 0f, 0f, 0f, 0f, 105, 111, 1, -100));
        data.setGlyph(191, createGlyph(91, 37, 135, 0f, 0f, 0f, 0f, 63, 67, 3, -122));
        // Codes 192 through 197 all end with the same four integers as A at code 65: 74, 73, 0,
        // -100. They differ from A and from each other only in their first three integers.
        data.setGlyph(192, createGlyph(116, 744, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(193, createGlyph(118, 334, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(194, createGlyph(113, 999, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(195, createGlyph(108, 1637, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(196, createGlyph(108, 1712, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(197, createGlyph(112, 1124, 0, 0f, 0f, 0f, 0f, 74, 73, 0, -100));
        data.setGlyph(198, createGlyph(84, 1436, 299, 0f, 0f, 0f, 0f, 102, 104, 0, -100));
        data.setGlyph(199, createGlyph(117, 533, 0, 0f, 0f, 0f, 0f, 70, 70, 2, -132));
        // Codes 200 and 201 share 48, 54, 5, -98 with E at code 69. Codes 202 and 203 differ
        // slightly in those positions, so they cannot be assumed to track E.
        data.setGlyph(200, createGlyph(116, 885, 0, 0f, 0f, 0f, 0f, 48, 54, 5, -98));
        data.setGlyph(201, createGlyph(116, 934, 0, 0f, 0f, 0f, 0f, 48, 54, 5, -98));
        data.setGlyph(202, createGlyph(113, 1074, 0, 0f, 0f, 0f, 0f, 49, 54, 4, -98));
        data.setGlyph(203, createGlyph(106, 1995, 108, 0f, 0f, 0f, 0f, 53, 54, 3, -98));
        data.setGlyph(204, createGlyph(111, 1297, 0, 0f, 0f, 0f, 0f, 36, 26, -11, -95));
        data.setGlyph(205, createGlyph(112, 1199, 0, 0f, 0f, 0f, 0f, 36, 26, 4, -95));
        data.setGlyph(206, createGlyph(108, 1854, 0, 0f, 0f, 0f, 0f, 49, 26, -11, -95));
        data.setGlyph(207, createGlyph(103, 1879, 109, 0f, 0f, 0f, 0f, 52, 26, -11, -95));
        data.setGlyph(208, createGlyph(82, 382, 304, 0f, 0f, 0f, 0f, 69, 72, 1, -99));
        // Code 209 ends with 66, 76, 5, -100, the same four integers as N at code 78.
        data.setGlyph(209, createGlyph(108, 1787, 0, 0f, 0f, 0f, 0f, 66, 76, 5, -100));
        // Codes 210 through 214 end with 85, 93, 3, -100, the same as O at code 79. Code 216 below
        // differs only in its last integer, -101 instead of -100.
        data.setGlyph(210, createGlyph(119, 162, 0, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(211, createGlyph(119, 248, 0, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(212, createGlyph(116, 658, 0, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(213, createGlyph(108, 1551, 0, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(214, createGlyph(110, 1401, 0, 0f, 0f, 0f, 0f, 85, 93, 3, -100));
        data.setGlyph(215, createGlyph(46, 1951, 439, 0f, 0f, 0f, 0f, 47, 64, 8, -85));
        data.setGlyph(216, createGlyph(88, 870, 215, 0f, 0f, 0f, 0f, 85, 93, 3, -101));
        // Codes 217, 218 and 220 end with 61, 68, 6, -99, the same as U at code 85. Code 219
        // differs in two of those four values.
        data.setGlyph(217, createGlyph(118, 409, 0, 0f, 0f, 0f, 0f, 61, 68, 6, -99));
        data.setGlyph(218, createGlyph(118, 471, 0, 0f, 0f, 0f, 0f, 61, 68, 6, -99));
        data.setGlyph(219, createGlyph(111, 1236, 0, 0f, 0f, 0f, 0f, 60, 68, 5, -99));
        data.setGlyph(220, createGlyph(107, 1968, 0, 0f, 0f, 0f, 0f, 61, 68, 6, -99));
        // Code 221 ends with 65, 63, 1, -97, matching Y at code 89.
        data.setGlyph(221, createGlyph(116, 819, 0, 0f, 0f, 0f, 0f, 65, 63, 1, -97));
        data.setGlyph(222, createGlyph(82, 85, 319, 0f, 0f, 0f, 0f, 53, 56, 3, -98));
        data.setGlyph(223, createGlyph(95, 775, 117, 0f, 0f, 0f, 0f, 64, 71, 5, -105));
        // Codes 224 through 229 all end with 55, 60, 1, -99, the same four integers as a at code
        // 97. Only their first three integers vary.
        data.setGlyph(224, createGlyph(98, 1374, 112, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(225, createGlyph(98, 1318, 112, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(226, createGlyph(95, 719, 117, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(227, createGlyph(88, 1019, 212, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(228, createGlyph(91, 0, 227, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(229, createGlyph(96, 840, 117, 0f, 0f, 0f, 0f, 55, 60, 1, -99));
        data.setGlyph(230, createGlyph(64, 950, 389, 0f, 0f, 0f, 0f, 99, 102, 1, -99));
        data.setGlyph(231, createGlyph(97, 1005, 114, 0f, 0f, 0f, 0f, 55, 53, 2, -132));
        // Codes 232 through 235 end with 59, 63, 2, -101, the same as e at code 101.
        data.setGlyph(232, createGlyph(100, 1689, 109, 0f, 0f, 0f, 0f, 59, 63, 2, -101));
        data.setGlyph(233, createGlyph(100, 1629, 109, 0f, 0f, 0f, 0f, 59, 63, 2, -101));
        data.setGlyph(234, createGlyph(97, 1118, 114, 0f, 0f, 0f, 0f, 59, 63, 2, -101));
        data.setGlyph(235, createGlyph(93, 353, 119, 0f, 0f, 0f, 0f, 59, 63, 2, -101));
        // Codes 236 through 239 keep the 26 and the -97 of i at code 105 in the same positions.
        // Their other two trailing values differ from i and from each other.
        data.setGlyph(236, createGlyph(94, 478, 119, 0f, 0f, 0f, 0f, 35, 26, -12, -97));
        data.setGlyph(237, createGlyph(95, 681, 117, 0f, 0f, 0f, 0f, 37, 26, 1, -97));
        data.setGlyph(238, createGlyph(89, 820, 214, 0f, 0f, 0f, 0f, 49, 26, -13, -97));
        data.setGlyph(239, createGlyph(86, 1941, 302, 0f, 0f, 0f, 0f, 52, 26, -15, -97));
        data.setGlyph(240, createGlyph(84, 885, 304, 0f, 0f, 0f, 0f, 64, 67, 1, -99));
        data.setGlyph(241, createGlyph(88, 1075, 212, 0f, 0f, 0f, 0f, 50, 60, 4, -99));
        // Codes 242 through 246 end with 64, 66, 1, -101, the same as o at code 111. Code 248
        // below does not follow that pattern.
        data.setGlyph(242, createGlyph(100, 1814, 109, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(243, createGlyph(100, 1749, 109, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(244, createGlyph(97, 1178, 113, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(245, createGlyph(90, 102, 220, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(246, createGlyph(93, 413, 119, 0f, 0f, 0f, 0f, 64, 66, 1, -101));
        data.setGlyph(247, createGlyph(63, 1243, 385, 0f, 0f, 0f, 0f, 49, 69, 9, -95));
        data.setGlyph(248, createGlyph(72, 361, 387, 0f, 0f, 0f, 0f, 66, 66, 0, -102));
        // Code 249 matches u at code 117 in all four trailing integers: 55, 58, 5, -98. Codes 250
        // through 252 keep the 58 and the -98 but change one of the other two values.
        data.setGlyph(249, createGlyph(97, 949, 117, 0f, 0f, 0f, 0f, 55, 58, 5, -98));
        data.setGlyph(250, createGlyph(97, 1061, 114, 0f, 0f, 0f, 0f, 56, 58, 5, -98));
        data.setGlyph(251, createGlyph(94, 566, 118, 0f, 0f, 0f, 0f, 55, 58, 4, -98));
        data.setGlyph(252, createGlyph(90, 292, 213, 0f, 0f, 0f, 0f, 55, 58, 2, -98));
        // Codes 253 and 255 share their last three integers, 60, 3, -135, with y at code 121. Only
        // their first four integers set them apart.
        data.setGlyph(253, createGlyph(134, 0, 0, 0f, 0f, 0f, 0f, 57, 60, 3, -135));
        data.setGlyph(254, createGlyph(117, 604, 0, 0f, 0f, 0f, 0f, 53, 60, 4, -127));
        data.setGlyph(255, createGlyph(127, 58, 0, 0f, 0f, 0f, 0f, 53, 60, 3, -135));
        // Hands back the filled object without keeping any reference to it. Later changes by a
        // caller affect only that caller's instance, and the next call builds a new one from the
        // same literals.
        return data;
    }

}
