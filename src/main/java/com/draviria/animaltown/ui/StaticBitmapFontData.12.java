/*
 * Builds a libGDX BitmapFontData for a bold font directly from constants, without reading any font
 * file. One static method sets the line metrics, then registers a Glyph for each supported
 * character code. Each Glyph comes from createGlyph, called with eleven literal arguments. Nothing
 * is cached or shared: every call builds and returns a new instance. Nothing here loads or names
 * an image, so to draw text a caller must pair the returned data with its texture region(s)
 * separately.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds only a static factory and keeps no state. Callers use the class name and never need an
 * instance.
 */
public class StaticBitmapFontData {

    // Builds the bold 36 bitmap font data, setting its metrics and registering each glyph.
    public static BitmapFont.BitmapFontData getHDFontbold36() {
        // Local reference to the font data being assembled. It stays confined to this method until
        // the return hands it to the caller.
        BitmapFont.BitmapFontData myFont;
        // The no-argument constructor gives empty data that this method fills in. A new object is
        // made on every call, so changing one returned instance never affects the result of a
        // later call.
        myFont = new BitmapFont.BitmapFontData();

        // With flipped false, libGDX treats y as increasing upward. That is why down below is
        // negative and descent sits below zero. Setting this to true without also flipping the
        // sign of down would move each new line in the wrong direction.
        myFont.flipped = false;
        // lineHeight and down are kept in step: down is the vertical step to the next line, and
        // here it is exactly minus lineHeight (55 gives -55). If the line height changes, change
        // down to match, or multi-line text will be spaced by the old value.
        myFont.lineHeight = 55.0f;
        // capHeight is stored as given. Nothing in this method derives it from the glyph
        // arguments, so editing glyphs never updates it.
        myFont.capHeight = 30.0f;
        // Ascent is positive and descent negative, matching the upward-y convention chosen by
        // flipped false. Descent -14 places the bottom of descenders 14 units below the baseline.
        myFont.ascent = 5.0f;
        myFont.descent = -14.0f;
        myFont.down = -55.0f;
        // Scale factors of 1 mean the metrics above and the glyph arguments are used at their
        // stated size. Any later rescaling is left to the caller.
        myFont.scaleX = 1.0f;
        myFont.scaleY = 1.0f;
        // spaceWidth is set here independently of the glyph registered for code 32. Changing one
        // does not change the other.
        myFont.spaceWidth = 16.0f;
        // xHeight is a fixed constant like the other metrics. It is assigned before any glyph is
        // registered, but setGlyph does not read it, so the order of these assignments and the
        // calls below does not matter.
        myFont.xHeight = 26.0f;

        // Glyphs are registered in ascending character order, one setGlyph per code, starting with
        // code 32, the space. Every call passes 0.0f for the four float arguments, so glyphs
        // differ only in their seven int arguments. Each code appears once, so no later call
        // replaces an earlier entry.
        myFont.setGlyph(32, createGlyph(1, 109, 311, 0.0f, 0.0f, 0.0f, 0.0f, 1, 15, -1, -35));
        myFont.setGlyph(33, createGlyph(31, 364, 226, 0.0f, 0.0f, 0.0f, 0.0f, 15, 17, 0, -36));
        myFont.setGlyph(34, createGlyph(16, 359, 313, 0.0f, 0.0f, 0.0f, 0.0f, 21, 28, 3, -22));
        myFont.setGlyph(35, createGlyph(30, 485, 255, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 2, -35));
        myFont.setGlyph(36, createGlyph(38, 17, 50, 0.0f, 0.0f, 0.0f, 0.0f, 25, 30, 2, -40));
        myFont.setGlyph(37, createGlyph(33, 35, 127, 0.0f, 0.0f, 0.0f, 0.0f, 44, 41, -1, -37));
        myFont.setGlyph(38, createGlyph(33, 36, 161, 0.0f, 0.0f, 0.0f, 0.0f, 34, 35, 0, -38));
        myFont.setGlyph(39, createGlyph(18, 406, 312, 0.0f, 0.0f, 0.0f, 0.0f, 11, 16, 3, -23));
        myFont.setGlyph(40, createGlyph(40, 156, 45, 0.0f, 0.0f, 0.0f, 0.0f, 15, 16, 1, -41));
        myFont.setGlyph(41, createGlyph(40, 206, 45, 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -41));
        myFont.setGlyph(42, createGlyph(19, 486, 286, 0.0f, 0.0f, 0.0f, 0.0f, 19, 21, 0, -23));
        myFont.setGlyph(43, createGlyph(23, 335, 289, 0.0f, 0.0f, 0.0f, 0.0f, 24, 29, 2, -34));
        myFont.setGlyph(44, createGlyph(16, 289, 313, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, -1, -42));
        myFont.setGlyph(45, createGlyph(10, 150, 313, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 1, -29));
        myFont.setGlyph(46, createGlyph(11, 203, 313, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, 0, -36));
        myFont.setGlyph(47, createGlyph(39, 126, 45, 0.0f, 0.0f, 0.0f, 0.0f, 29, 26, -2, -41));
        // Codes 48 to 57 are the digits 0 to 9. They do not all share the same last four int
        // arguments, so digit glyphs are not uniform in these values.
        myFont.setGlyph(48, createGlyph(33, 165, 159, 0.0f, 0.0f, 0.0f, 0.0f, 29, 30, 0, -38));
        myFont.setGlyph(49, createGlyph(29, 179, 258, 0.0f, 0.0f, 0.0f, 0.0f, 20, 22, 0, -35));
        myFont.setGlyph(50, createGlyph(30, 457, 255, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -36));
        myFont.setGlyph(51, createGlyph(31, 270, 225, 0.0f, 0.0f, 0.0f, 0.0f, 25, 27, 1, -37));
        myFont.setGlyph(52, createGlyph(31, 187, 225, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -37));
        myFont.setGlyph(53, createGlyph(30, 431, 255, 0.0f, 0.0f, 0.0f, 0.0f, 25, 27, 1, -36));
        myFont.setGlyph(54, createGlyph(33, 103, 160, 0.0f, 0.0f, 0.0f, 0.0f, 30, 29, 1, -38));
        myFont.setGlyph(55, createGlyph(32, 483, 191, 0.0f, 0.0f, 0.0f, 0.0f, 29, 29, 0, -38));
        myFont.setGlyph(56, createGlyph(31, 65, 227, 0.0f, 0.0f, 0.0f, 0.0f, 30, 28, -1, -37));
        myFont.setGlyph(57, createGlyph(34, 336, 123, 0.0f, 0.0f, 0.0f, 0.0f, 30, 30, 2, -39));
        myFont.setGlyph(58, createGlyph(22, 428, 288, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, 0, -36));
        myFont.setGlyph(59, createGlyph(28, 133, 258, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -42));
        myFont.setGlyph(60, createGlyph(25, 13, 259, 0.0f, 0.0f, 0.0f, 0.0f, 24, 29, 2, -36));
        myFont.setGlyph(61, createGlyph(20, 461, 286, 0.0f, 0.0f, 0.0f, 0.0f, 24, 29, 2, -33));
        myFont.setGlyph(62, createGlyph(25, 38, 259, 0.0f, 0.0f, 0.0f, 0.0f, 25, 29, 2, -36));
        myFont.setGlyph(63, createGlyph(33, 195, 159, 0.0f, 0.0f, 0.0f, 0.0f, 27, 28, 0, -37));
        myFont.setGlyph(64, createGlyph(31, 57, 195, 0.0f, 0.0f, 0.0f, 0.0f, 33, 31, 0, -37));
        // Codes 65 to 90 are the uppercase letters. Several accented capitals registered further
        // down repeat this block's last four int arguments. For example, code 65 ends with 31, 30,
        // -1, -37, and so do codes 192 to 197.
        myFont.setGlyph(65, createGlyph(31, 33, 227, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(66, createGlyph(32, 455, 191, 0.0f, 0.0f, 0.0f, 0.0f, 27, 27, 0, -37));
        myFont.setGlyph(67, createGlyph(30, 405, 257, 0.0f, 0.0f, 0.0f, 0.0f, 25, 25, 0, -36));
        myFont.setGlyph(68, createGlyph(30, 462, 224, 0.0f, 0.0f, 0.0f, 0.0f, 28, 29, 1, -36));
        myFont.setGlyph(69, createGlyph(30, 284, 257, 0.0f, 0.0f, 0.0f, 0.0f, 22, 23, 1, -36));
        myFont.setGlyph(70, createGlyph(30, 261, 257, 0.0f, 0.0f, 0.0f, 0.0f, 22, 22, 0, -36));
        myFont.setGlyph(71, createGlyph(32, 455, 158, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, 0, -37));
        myFont.setGlyph(72, createGlyph(32, 427, 191, 0.0f, 0.0f, 0.0f, 0.0f, 27, 27, 0, -37));
        myFont.setGlyph(73, createGlyph(27, 120, 259, 0.0f, 0.0f, 0.0f, 0.0f, 12, 14, 1, -35));
        myFont.setGlyph(74, createGlyph(31, 322, 225, 0.0f, 0.0f, 0.0f, 0.0f, 22, 21, -2, -37));
        myFont.setGlyph(75, createGlyph(32, 399, 193, 0.0f, 0.0f, 0.0f, 0.0f, 27, 27, 1, -38));
        myFont.setGlyph(76, createGlyph(30, 355, 258, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -36));
        myFont.setGlyph(77, createGlyph(30, 396, 226, 0.0f, 0.0f, 0.0f, 0.0f, 34, 35, 0, -36));
        myFont.setGlyph(78, createGlyph(30, 431, 224, 0.0f, 0.0f, 0.0f, 0.0f, 30, 31, 0, -36));
        myFont.setGlyph(79, createGlyph(33, 71, 161, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        myFont.setGlyph(80, createGlyph(31, 243, 225, 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, 0, -36));
        myFont.setGlyph(81, createGlyph(33, 0, 128, 0.0f, 0.0f, 0.0f, 0.0f, 35, 33, 0, -37));
        myFont.setGlyph(82, createGlyph(33, 223, 159, 0.0f, 0.0f, 0.0f, 0.0f, 27, 27, 1, -38));
        myFont.setGlyph(83, createGlyph(30, 379, 258, 0.0f, 0.0f, 0.0f, 0.0f, 25, 24, -1, -36));
        myFont.setGlyph(84, createGlyph(30, 331, 258, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, -1, -36));
        myFont.setGlyph(85, createGlyph(29, 200, 257, 0.0f, 0.0f, 0.0f, 0.0f, 28, 28, 0, -36));
        myFont.setGlyph(86, createGlyph(31, 24, 195, 0.0f, 0.0f, 0.0f, 0.0f, 32, 30, -1, -36));
        myFont.setGlyph(87, createGlyph(31, 161, 193, 0.0f, 0.0f, 0.0f, 0.0f, 37, 38, 1, -37));
        myFont.setGlyph(88, createGlyph(34, 305, 122, 0.0f, 0.0f, 0.0f, 0.0f, 30, 30, -1, -38));
        myFont.setGlyph(89, createGlyph(31, 96, 227, 0.0f, 0.0f, 0.0f, 0.0f, 30, 28, -1, -35));
        myFont.setGlyph(90, createGlyph(31, 158, 226, 0.0f, 0.0f, 0.0f, 0.0f, 28, 27, -1, -36));
        myFont.setGlyph(91, createGlyph(40, 189, 45, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -42));
        myFont.setGlyph(92, createGlyph(39, 96, 45, 0.0f, 0.0f, 0.0f, 0.0f, 29, 26, -2, -41));
        myFont.setGlyph(93, createGlyph(40, 241, 44, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -42));
        myFont.setGlyph(94, createGlyph(16, 340, 313, 0.0f, 0.0f, 0.0f, 0.0f, 18, 24, 2, -21));
        myFont.setGlyph(95, createGlyph(5, 111, 312, 0.0f, 0.0f, 0.0f, 0.0f, 21, 18, -2, -40));
        myFont.setGlyph(96, createGlyph(14, 233, 313, 0.0f, 0.0f, 0.0f, 0.0f, 15, 15, -1, -16));
        // Codes 97 to 122 are the lowercase letters. Code 97 ends with 23, 23, 0, -37, the same
        // last four int arguments as codes 224 to 229 below. Those accented copies hold their own
        // literals, so editing 97 does not change them.
        myFont.setGlyph(97, createGlyph(24, 287, 288, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(98, createGlyph(32, 372, 193, 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, 0, -36));
        myFont.setGlyph(99, createGlyph(23, 407, 288, 0.0f, 0.0f, 0.0f, 0.0f, 20, 19, 0, -36));
        myFont.setGlyph(100, createGlyph(35, 485, 122, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, -1, -39));
        myFont.setGlyph(101, createGlyph(24, 262, 288, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, 0, -36));
        myFont.setGlyph(102, createGlyph(33, 376, 159, 0.0f, 0.0f, 0.0f, 0.0f, 20, 17, -1, -36));
        myFont.setGlyph(103, createGlyph(34, 164, 124, 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, -1, -47));
        myFont.setGlyph(104, createGlyph(32, 347, 193, 0.0f, 0.0f, 0.0f, 0.0f, 24, 25, 0, -36));
        myFont.setGlyph(105, createGlyph(34, 80, 125, 0.0f, 0.0f, 0.0f, 0.0f, 14, 12, 0, -36));
        myFont.setGlyph(106, createGlyph(47, 28, 0, 0.0f, 0.0f, 0.0f, 0.0f, 25, 14, -11, -49));
        myFont.setGlyph(107, createGlyph(35, 459, 122, 0.0f, 0.0f, 0.0f, 0.0f, 25, 24, 0, -38));
        myFont.setGlyph(108, createGlyph(33, 397, 159, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -36));
        myFont.setGlyph(109, createGlyph(24, 47, 285, 0.0f, 0.0f, 0.0f, 0.0f, 35, 36, 0, -36));
        myFont.setGlyph(110, createGlyph(24, 236, 288, 0.0f, 0.0f, 0.0f, 0.0f, 25, 25, 0, -36));
        myFont.setGlyph(111, createGlyph(25, 64, 259, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(112, createGlyph(37, 135, 86, 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, 0, -46));
        myFont.setGlyph(113, createGlyph(36, 236, 85, 0.0f, 0.0f, 0.0f, 0.0f, 33, 26, -1, -47));
        myFont.setGlyph(114, createGlyph(24, 311, 289, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, 0, -36));
        myFont.setGlyph(115, createGlyph(25, 25, 285, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -37));
        myFont.setGlyph(116, createGlyph(31, 345, 226, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -35));
        myFont.setGlyph(117, createGlyph(23, 360, 289, 0.0f, 0.0f, 0.0f, 0.0f, 23, 25, 0, -36));
        myFont.setGlyph(118, createGlyph(24, 155, 288, 0.0f, 0.0f, 0.0f, 0.0f, 26, 24, -1, -36));
        myFont.setGlyph(119, createGlyph(24, 83, 286, 0.0f, 0.0f, 0.0f, 0.0f, 35, 35, 0, -37));
        myFont.setGlyph(120, createGlyph(26, 92, 259, 0.0f, 0.0f, 0.0f, 0.0f, 27, 27, 0, -38));
        myFont.setGlyph(121, createGlyph(37, 51, 88, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, -1, -49));
        myFont.setGlyph(122, createGlyph(23, 384, 289, 0.0f, 0.0f, 0.0f, 0.0f, 22, 22, 0, -36));
        myFont.setGlyph(123, createGlyph(40, 259, 44, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -43));
        // This and the next two calls finish the ASCII range at code 126. No glyph is registered
        // for codes 127 to 159, so lookups for those codes find nothing in this data.
        myFont.setGlyph(124, createGlyph(39, 43, 48, 0.0f, 0.0f, 0.0f, 0.0f, 10, 26, 8, -44));
        myFont.setGlyph(125, createGlyph(41, 374, 44, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 1, -43));
        myFont.setGlyph(126, createGlyph(14, 249, 313, 0.0f, 0.0f, 0.0f, 0.0f, 22, 29, 2, -30));
        // Code 160, the non-breaking space, starts the Latin-1 block. Its arguments match those of
        // code 32 except the third int, which is 107 here and 109 there.
        myFont.setGlyph(160, createGlyph(1, 107, 311, 0.0f, 0.0f, 0.0f, 0.0f, 1, 15, -1, -35));
        myFont.setGlyph(161, createGlyph(31, 380, 226, 0.0f, 0.0f, 0.0f, 0.0f, 15, 17, 0, -43));
        myFont.setGlyph(162, createGlyph(30, 240, 257, 0.0f, 0.0f, 0.0f, 0.0f, 20, 30, 5, -35));
        myFont.setGlyph(163, createGlyph(31, 215, 225, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -36));
        myFont.setGlyph(164, createGlyph(24, 182, 288, 0.0f, 0.0f, 0.0f, 0.0f, 26, 30, 2, -32));
        myFont.setGlyph(165, createGlyph(31, 127, 226, 0.0f, 0.0f, 0.0f, 0.0f, 30, 30, -1, -35));
        myFont.setGlyph(166, createGlyph(30, 229, 257, 0.0f, 0.0f, 0.0f, 0.0f, 10, 26, 8, -39));
        myFont.setGlyph(167, createGlyph(37, 162, 86, 0.0f, 0.0f, 0.0f, 0.0f, 25, 30, 2, -43));
        myFont.setGlyph(168, createGlyph(10, 167, 313, 0.0f, 0.0f, 0.0f, 0.0f, 21, 22, 0, -15));
        myFont.setGlyph(169, createGlyph(31, 126, 194, 0.0f, 0.0f, 0.0f, 0.0f, 34, 31, -1, -37));
        myFont.setGlyph(170, createGlyph(16, 322, 314, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -21));
        myFont.setGlyph(171, createGlyph(18, 473, 307, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -34));
        // Code 173 is skipped: registration jumps from 172 straight to 174. Text containing that
        // code gets no glyph from this data, and any handling of it falls to the code doing the
        // lookup.
        myFont.setGlyph(172, createGlyph(16, 381, 313, 0.0f, 0.0f, 0.0f, 0.0f, 24, 29, 2, -31));
        myFont.setGlyph(174, createGlyph(31, 91, 195, 0.0f, 0.0f, 0.0f, 0.0f, 34, 31, -1, -37));
        myFont.setGlyph(175, createGlyph(6, 133, 312, 0.0f, 0.0f, 0.0f, 0.0f, 16, 22, 2, -14));
        myFont.setGlyph(176, createGlyph(18, 432, 311, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 1, -22));
        myFont.setGlyph(177, createGlyph(25, 0, 285, 0.0f, 0.0f, 0.0f, 0.0f, 24, 29, 2, -35));
        myFont.setGlyph(178, createGlyph(19, 494, 306, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -25));
        myFont.setGlyph(179, createGlyph(21, 443, 286, 0.0f, 0.0f, 0.0f, 0.0f, 17, 18, 0, -26));
        myFont.setGlyph(180, createGlyph(15, 272, 313, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 1, -16));
        myFont.setGlyph(181, createGlyph(32, 322, 192, 0.0f, 0.0f, 0.0f, 0.0f, 24, 25, 0, -44));
        myFont.setGlyph(182, createGlyph(34, 275, 122, 0.0f, 0.0f, 0.0f, 0.0f, 29, 30, 0, -41));
        myFont.setGlyph(183, createGlyph(11, 189, 313, 0.0f, 0.0f, 0.0f, 0.0f, 13, 15, 1, -29));
        myFont.setGlyph(184, createGlyph(13, 218, 313, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, -1, -47));
        myFont.setGlyph(185, createGlyph(18, 418, 312, 0.0f, 0.0f, 0.0f, 0.0f, 13, 18, 1, -24));
        myFont.setGlyph(186, createGlyph(16, 304, 314, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -21));
        myFont.setGlyph(187, createGlyph(18, 452, 308, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -34));
        // Codes 188 to 190 have the widest values in their fifth int argument (39 to 41) among the
        // Latin-1 symbols. They also share their last three int arguments, 45, 2, -36.
        myFont.setGlyph(188, createGlyph(31, 199, 193, 0.0f, 0.0f, 0.0f, 0.0f, 39, 45, 2, -36));
        myFont.setGlyph(189, createGlyph(31, 239, 193, 0.0f, 0.0f, 0.0f, 0.0f, 40, 45, 2, -36));
        myFont.setGlyph(190, createGlyph(31, 280, 191, 0.0f, 0.0f, 0.0f, 0.0f, 41, 45, 2, -36));
        myFont.setGlyph(191, createGlyph(33, 251, 157, 0.0f, 0.0f, 0.0f, 0.0f, 27, 28, 1, -44));
        // Codes 192 to 255 are the accented Latin-1 letters. Many copy the last four int arguments
        // of their base letter while their first three differ. To adjust a base letter
        // consistently, find and edit each matching accented entry by hand, because nothing links
        // them.
        myFont.setGlyph(192, createGlyph(44, 82, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(193, createGlyph(44, 114, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(194, createGlyph(43, 210, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(195, createGlyph(41, 459, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(196, createGlyph(40, 342, 44, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(197, createGlyph(41, 481, 42, 0.0f, 0.0f, 0.0f, 0.0f, 31, 30, -1, -37));
        myFont.setGlyph(198, createGlyph(32, 411, 158, 0.0f, 0.0f, 0.0f, 0.0f, 43, 40, -2, -38));
        myFont.setGlyph(199, createGlyph(41, 394, 43, 0.0f, 0.0f, 0.0f, 0.0f, 25, 25, 0, -47));
        // Codes 200 to 203 end with 22, 23, 1, -36, the same as code 69 above. This is one case of
        // the base-letter sharing described for the accented block.
        myFont.setGlyph(200, createGlyph(43, 332, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 23, 1, -36));
        myFont.setGlyph(201, createGlyph(43, 355, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 23, 1, -36));
        myFont.setGlyph(202, createGlyph(42, 436, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 23, 1, -36));
        myFont.setGlyph(203, createGlyph(39, 73, 47, 0.0f, 0.0f, 0.0f, 0.0f, 22, 23, 1, -36));
        myFont.setGlyph(204, createGlyph(40, 172, 45, 0.0f, 0.0f, 0.0f, 0.0f, 16, 14, -3, -35));
        myFont.setGlyph(205, createGlyph(40, 223, 44, 0.0f, 0.0f, 0.0f, 0.0f, 17, 14, 1, -35));
        myFont.setGlyph(206, createGlyph(39, 54, 47, 0.0f, 0.0f, 0.0f, 0.0f, 18, 14, -1, -35));
        myFont.setGlyph(207, createGlyph(38, 0, 89, 0.0f, 0.0f, 0.0f, 0.0f, 21, 14, -3, -35));
        myFont.setGlyph(208, createGlyph(31, 0, 227, 0.0f, 0.0f, 0.0f, 0.0f, 32, 30, -2, -37));
        myFont.setGlyph(209, createGlyph(40, 279, 44, 0.0f, 0.0f, 0.0f, 0.0f, 30, 31, 0, -36));
        myFont.setGlyph(210, createGlyph(44, 146, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        myFont.setGlyph(211, createGlyph(44, 178, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        myFont.setGlyph(212, createGlyph(43, 242, 0, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        myFont.setGlyph(213, createGlyph(41, 449, 43, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        myFont.setGlyph(214, createGlyph(40, 310, 44, 0.0f, 0.0f, 0.0f, 0.0f, 31, 31, 0, -37));
        // Code 215 sits among letters but is a symbol. Its values follow no base-letter pattern,
        // unlike its neighbours.
        myFont.setGlyph(215, createGlyph(24, 209, 288, 0.0f, 0.0f, 0.0f, 0.0f, 26, 29, 1, -36));
        myFont.setGlyph(216, createGlyph(36, 270, 85, 0.0f, 0.0f, 0.0f, 0.0f, 32, 33, 0, -39));
        myFont.setGlyph(217, createGlyph(43, 274, 0, 0.0f, 0.0f, 0.0f, 0.0f, 28, 28, 0, -36));
        myFont.setGlyph(218, createGlyph(43, 303, 0, 0.0f, 0.0f, 0.0f, 0.0f, 28, 28, 0, -36));
        myFont.setGlyph(219, createGlyph(41, 420, 43, 0.0f, 0.0f, 0.0f, 0.0f, 28, 28, 0, -36));
        myFont.setGlyph(220, createGlyph(37, 22, 89, 0.0f, 0.0f, 0.0f, 0.0f, 28, 28, 0, -36));
        myFont.setGlyph(221, createGlyph(42, 378, 0, 0.0f, 0.0f, 0.0f, 0.0f, 30, 28, -1, -35));
        myFont.setGlyph(222, createGlyph(31, 296, 223, 0.0f, 0.0f, 0.0f, 0.0f, 25, 26, 1, -36));
        myFont.setGlyph(223, createGlyph(33, 134, 159, 0.0f, 0.0f, 0.0f, 0.0f, 30, 30, 0, -37));
        // Codes 224 to 229 repeat the last four int arguments of code 97 (23, 23, 0, -37),
        // differing only in their first three ints.
        myFont.setGlyph(224, createGlyph(37, 188, 86, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(225, createGlyph(37, 212, 86, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(226, createGlyph(36, 381, 86, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(227, createGlyph(34, 140, 124, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(228, createGlyph(34, 116, 124, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(229, createGlyph(35, 410, 122, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -37));
        myFont.setGlyph(230, createGlyph(24, 119, 287, 0.0f, 0.0f, 0.0f, 0.0f, 35, 34, 0, -36));
        myFont.setGlyph(231, createGlyph(34, 95, 125, 0.0f, 0.0f, 0.0f, 0.0f, 20, 19, 0, -47));
        myFont.setGlyph(232, createGlyph(36, 331, 85, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, 0, -36));
        myFont.setGlyph(233, createGlyph(36, 356, 86, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, 0, -36));
        myFont.setGlyph(234, createGlyph(35, 434, 122, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, 0, -36));
        myFont.setGlyph(235, createGlyph(33, 305, 157, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, 0, -36));
        // Codes 236 to 239 share 13 as their sixth int argument and -36 as their last. Their fifth
        // and seventh ints vary (16, 18, 18, 21 and -3, 0, -2, -3), so the four entries are not
        // identical apart from their first three ints.
        myFont.setGlyph(236, createGlyph(36, 472, 85, 0.0f, 0.0f, 0.0f, 0.0f, 16, 13, -3, -36));
        myFont.setGlyph(237, createGlyph(36, 453, 85, 0.0f, 0.0f, 0.0f, 0.0f, 18, 13, 0, -36));
        myFont.setGlyph(238, createGlyph(35, 367, 123, 0.0f, 0.0f, 0.0f, 0.0f, 18, 13, -2, -36));
        myFont.setGlyph(239, createGlyph(33, 354, 159, 0.0f, 0.0f, 0.0f, 0.0f, 21, 13, -3, -36));
        myFont.setGlyph(240, createGlyph(34, 247, 122, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, 0, -37));
        myFont.setGlyph(241, createGlyph(33, 279, 157, 0.0f, 0.0f, 0.0f, 0.0f, 25, 25, 0, -36));
        myFont.setGlyph(242, createGlyph(37, 79, 87, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(243, createGlyph(37, 107, 85, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(244, createGlyph(36, 303, 85, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(245, createGlyph(34, 219, 124, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(246, createGlyph(34, 191, 124, 0.0f, 0.0f, 0.0f, 0.0f, 27, 25, 0, -37));
        myFont.setGlyph(247, createGlyph(30, 307, 257, 0.0f, 0.0f, 0.0f, 0.0f, 23, 29, 3, -39));
        myFont.setGlyph(248, createGlyph(28, 151, 258, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, 0, -39));
        myFont.setGlyph(249, createGlyph(36, 405, 85, 0.0f, 0.0f, 0.0f, 0.0f, 23, 25, 0, -36));
        myFont.setGlyph(250, createGlyph(36, 429, 85, 0.0f, 0.0f, 0.0f, 0.0f, 23, 25, 0, -36));
        myFont.setGlyph(251, createGlyph(35, 386, 123, 0.0f, 0.0f, 0.0f, 0.0f, 23, 25, 0, -36));
        myFont.setGlyph(252, createGlyph(33, 330, 158, 0.0f, 0.0f, 0.0f, 0.0f, 23, 25, 0, -36));
        // Codes 253 and 255 end with 27, 26, -1, -49, the same last four int arguments as code
        // 121. Both lie at the very end of the registered range, so no code above 255 is
        // registered.
        myFont.setGlyph(253, createGlyph(49, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, -1, -49));
        myFont.setGlyph(254, createGlyph(42, 409, 0, 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, 0, -46));
        myFont.setGlyph(255, createGlyph(46, 54, 0, 0.0f, 0.0f, 0.0f, 0.0f, 27, 26, -1, -49));

        // Hands the fully populated data to the caller, who then owns it. Since each call rebuilds
        // every metric and glyph from scratch, repeated calls return equal but separate objects.
        return myFont;
    }

}
