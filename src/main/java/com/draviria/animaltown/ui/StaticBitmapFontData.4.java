/*
 * Builds, in code rather than from a font file, a libGDX BitmapFontData named getSDFontbold52. The
 * one static method creates a fresh data object, sets its line, height and scale metrics, and then
 * registers one glyph per character code through setGlyph, each glyph made by createGlyph from
 * eleven integers. Codes 32 through 126 and 160 through 255 are filled, except 173, which gives 95
 * + 95 = 190 glyphs. No state is kept between calls, so each call returns a new object that shares
 * nothing with earlier results.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds only a static factory and no fields, so nothing is cached. Every call to the method
 * rebuilds all 190 glyphs from the literal values below.
 */
public class StaticBitmapFontData {
    /**
     * Gets its result by filling a new BitmapFontData step by step: first the whole-font metrics,
     * then one setGlyph call per supported code. Each call costs 190 createGlyph calls, so a
     * caller that needs the font often should keep the returned object rather than call this
     * again.
     */
    public static BitmapFont.BitmapFontData getSDFontbold52() {
        // A new instance per call is what lets callers change the result freely without affecting
        // the data that any other caller got.
        BitmapFont.BitmapFontData sdfontbold52FontData = new BitmapFont.BitmapFontData();
        // With flipped false the data uses libGDX's y-up layout. This choice fixes the sign of
        // down below, so changing it means changing down's sign as well.
        sdfontbold52FontData.flipped = false;
        // Vertical distance from one baseline to the next, 63 units; down below must stay equal to
        // its negative.
        sdfontbold52FontData.lineHeight = 63;
        sdfontbold52FontData.capHeight = 44;
        // Ascent and descent are set directly rather than derived, so they do not follow from
        // lineHeight: 6 + 44 + 20 is 70, not 63.
        sdfontbold52FontData.ascent = 6;
        // Negative because it is measured below the baseline in the y-up layout chosen above.
        sdfontbold52FontData.descent = -20;
        // Equals -lineHeight because the data is not flipped: each new line moves 63 units down,
        // toward smaller y. With flipped set to true, libGDX expects +63 here instead.
        sdfontbold52FontData.down = -63;
        // Both scales are 1 and the metrics are assigned straight to the fields, so every number
        // in this method is used at its written size and none is multiplied by a scale.
        sdfontbold52FontData.scaleX = 1;
        sdfontbold52FontData.scaleY = 1;
        // Set separately from the glyph registered for code 32 below. The two are independent
        // literals, so editing one does not update the other.
        sdfontbold52FontData.spaceWidth = 23;
        // Lower-case height of 38, which stays below the capHeight of 44 set above, as lower-case
        // letters should.
        sdfontbold52FontData.xHeight = 38;

        // The first argument to setGlyph is the character code, and each code appears only once in
        // this method, so no entry is ever overwritten. In every createGlyph call the fourth
        // through seventh arguments are zero. Only the first three and the last four vary from
        // glyph to glyph.
        sdfontbold52FontData.setGlyph(32, createGlyph(1, 695, 294, 0, 0, 0, 0, 1, 22, -1, -50));
        sdfontbold52FontData.setGlyph(33, createGlyph(45, 284, 166, 0, 0, 0, 0, 21, 24, 1, -52));
        sdfontbold52FontData.setGlyph(34, createGlyph(23, 289, 293, 0, 0, 0, 0, 30, 41, 5, -31));
        sdfontbold52FontData.setGlyph(35, createGlyph(42, 904, 212, 0, 0, 0, 0, 39, 43, 3, -50));
        sdfontbold52FontData.setGlyph(36, createGlyph(54, 663, 60, 0, 0, 0, 0, 35, 43, 3, -57));
        sdfontbold52FontData.setGlyph(37, createGlyph(46, 900, 165, 0, 0, 0, 0, 61, 60, 0, -52));
        sdfontbold52FontData.setGlyph(38, createGlyph(46, 789, 164, 0, 0, 0, 0, 48, 50, 1, -54));
        sdfontbold52FontData.setGlyph(39, createGlyph(24, 272, 293, 0, 0, 0, 0, 16, 23, 5, -32));
        sdfontbold52FontData.setGlyph(40, createGlyph(57, 950, 58, 0, 0, 0, 0, 21, 23, 2, -58));
        sdfontbold52FontData.setGlyph(41, createGlyph(57, 928, 59, 0, 0, 0, 0, 21, 23, 1, -58));
        sdfontbold52FontData.setGlyph(42, createGlyph(27, 138, 295, 0, 0, 0, 0, 28, 30, 0, -33));
        sdfontbold52FontData.setGlyph(43, createGlyph(32, 50, 265, 0, 0, 0, 0, 33, 42, 4, -48));
        sdfontbold52FontData.setGlyph(44, createGlyph(22, 404, 290, 0, 0, 0, 0, 20, 22, -1, -60));
        sdfontbold52FontData.setGlyph(45, createGlyph(13, 619, 291, 0, 0, 0, 0, 22, 25, 2, -40));
        sdfontbold52FontData.setGlyph(46, createGlyph(15, 567, 291, 0, 0, 0, 0, 20, 22, 1, -51));
        sdfontbold52FontData.setGlyph(47, createGlyph(55, 815, 59, 0, 0, 0, 0, 42, 38, -3, -58));
        sdfontbold52FontData.setGlyph(48, createGlyph(46, 704, 164, 0, 0, 0, 0, 41, 43, 1, -54));
        sdfontbold52FontData.setGlyph(49, createGlyph(41, 824, 255, 0, 0, 0, 0, 28, 32, 1, -50));
        sdfontbold52FontData.setGlyph(50, createGlyph(43, 544, 210, 0, 0, 0, 0, 39, 43, 2, -52));
        sdfontbold52FontData.setGlyph(51, createGlyph(45, 341, 165, 0, 0, 0, 0, 36, 39, 2, -53));
        sdfontbold52FontData.setGlyph(52, createGlyph(43, 664, 211, 0, 0, 0, 0, 37, 43, 3, -52));
        sdfontbold52FontData.setGlyph(53, createGlyph(42, 981, 212, 0, 0, 0, 0, 35, 38, 2, -51));
        sdfontbold52FontData.setGlyph(54, createGlyph(46, 746, 164, 0, 0, 0, 0, 42, 42, 2, -53));
        sdfontbold52FontData.setGlyph(55, createGlyph(44, 132, 215, 0, 0, 0, 0, 40, 41, 1, -53));
        sdfontbold52FontData.setGlyph(56, createGlyph(45, 455, 164, 0, 0, 0, 0, 42, 41, -1, -53));
        sdfontbold52FontData.setGlyph(57, createGlyph(47, 724, 116, 0, 0, 0, 0, 42, 43, 3, -55));
        sdfontbold52FontData.setGlyph(58, createGlyph(30, 57, 298, 0, 0, 0, 0, 20, 22, 1, -51));
        sdfontbold52FontData.setGlyph(59, createGlyph(39, 747, 255, 0, 0, 0, 0, 23, 22, -1, -60));
        sdfontbold52FontData.setGlyph(60, createGlyph(35, 580, 255, 0, 0, 0, 0, 35, 42, 3, -51));
        sdfontbold52FontData.setGlyph(61, createGlyph(29, 78, 299, 0, 0, 0, 0, 34, 42, 4, -48));
        sdfontbold52FontData.setGlyph(62, createGlyph(35, 616, 255, 0, 0, 0, 0, 36, 42, 3, -51));
        sdfontbold52FontData.setGlyph(63, createGlyph(47, 810, 115, 0, 0, 0, 0, 38, 40, 1, -52));
        sdfontbold52FontData.setGlyph(64, createGlyph(43, 354, 211, 0, 0, 0, 0, 47, 45, 0, -52));
        // Codes 192 through 197 further down repeat this glyph's last four values (44, 43, -1,
        // -53) and differ only in their first three. Editing this line does not change them, so
        // keep them in step by hand.
        sdfontbold52FontData.setGlyph(65, createGlyph(44, 40, 175, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(66, createGlyph(44, 173, 215, 0, 0, 0, 0, 38, 39, 1, -52));
        sdfontbold52FontData.setGlyph(67, createGlyph(43, 702, 211, 0, 0, 0, 0, 36, 36, 0, -51));
        sdfontbold52FontData.setGlyph(68, createGlyph(43, 584, 211, 0, 0, 0, 0, 39, 41, 2, -52));
        sdfontbold52FontData.setGlyph(69, createGlyph(42, 925, 255, 0, 0, 0, 0, 31, 33, 2, -51));
        sdfontbold52FontData.setGlyph(70, createGlyph(43, 812, 211, 0, 0, 0, 0, 31, 31, 1, -52));
        sdfontbold52FontData.setGlyph(71, createGlyph(44, 131, 170, 0, 0, 0, 0, 45, 44, 0, -52));
        sdfontbold52FontData.setGlyph(72, createGlyph(44, 212, 213, 0, 0, 0, 0, 38, 39, 1, -52));
        sdfontbold52FontData.setGlyph(73, createGlyph(38, 691, 255, 0, 0, 0, 0, 17, 20, 1, -49));
        sdfontbold52FontData.setGlyph(74, createGlyph(43, 844, 211, 0, 0, 0, 0, 31, 30, -2, -52));
        sdfontbold52FontData.setGlyph(75, createGlyph(47, 849, 116, 0, 0, 0, 0, 38, 39, 2, -55));
        sdfontbold52FontData.setGlyph(76, createGlyph(42, 893, 256, 0, 0, 0, 0, 31, 33, 1, -51));
        sdfontbold52FontData.setGlyph(77, createGlyph(44, 177, 168, 0, 0, 0, 0, 49, 50, 1, -52));
        // Code 209 below repeats this glyph's last four values (43, 45, 1, -52), so an edit here
        // has to be copied there by hand.
        sdfontbold52FontData.setGlyph(78, createGlyph(44, 0, 220, 0, 0, 0, 0, 43, 45, 1, -52));
        // Codes 210 through 214 repeat this glyph's last four values (44, 44, 1, -53), so they
        // need the same edit by hand if this one changes.
        sdfontbold52FontData.setGlyph(79, createGlyph(47, 679, 116, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(80, createGlyph(43, 739, 211, 0, 0, 0, 0, 36, 37, 1, -51));
        sdfontbold52FontData.setGlyph(81, createGlyph(47, 629, 115, 0, 0, 0, 0, 49, 47, 1, -53));
        sdfontbold52FontData.setGlyph(82, createGlyph(47, 888, 116, 0, 0, 0, 0, 38, 39, 2, -55));
        sdfontbold52FontData.setGlyph(83, createGlyph(42, 944, 212, 0, 0, 0, 0, 36, 34, -1, -51));
        sdfontbold52FontData.setGlyph(84, createGlyph(42, 991, 255, 0, 0, 0, 0, 33, 32, -1, -51));
        // Codes 217 through 220 repeat these last four values (39, 41, 1, -51) and need matching
        // edits if this line changes.
        sdfontbold52FontData.setGlyph(85, createGlyph(41, 853, 256, 0, 0, 0, 0, 39, 41, 1, -51));
        sdfontbold52FontData.setGlyph(86, createGlyph(44, 85, 171, 0, 0, 0, 0, 45, 43, -1, -51));
        sdfontbold52FontData.setGlyph(87, createGlyph(43, 300, 212, 0, 0, 0, 0, 53, 55, 2, -52));
        sdfontbold52FontData.setGlyph(88, createGlyph(48, 333, 116, 0, 0, 0, 0, 42, 43, 0, -54));
        sdfontbold52FontData.setGlyph(89, createGlyph(44, 44, 220, 0, 0, 0, 0, 43, 40, -1, -50));
        sdfontbold52FontData.setGlyph(90, createGlyph(43, 624, 211, 0, 0, 0, 0, 39, 39, -1, -51));
        sdfontbold52FontData.setGlyph(91, createGlyph(56, 880, 59, 0, 0, 0, 0, 22, 24, 1, -60));
        sdfontbold52FontData.setGlyph(92, createGlyph(55, 772, 59, 0, 0, 0, 0, 42, 38, -3, -58));
        sdfontbold52FontData.setGlyph(93, createGlyph(56, 903, 59, 0, 0, 0, 0, 24, 24, 0, -60));
        sdfontbold52FontData.setGlyph(94, createGlyph(21, 425, 289, 0, 0, 0, 0, 26, 34, 3, -29));
        sdfontbold52FontData.setGlyph(95, createGlyph(8, 642, 291, 0, 0, 0, 0, 29, 26, -2, -58));
        sdfontbold52FontData.setGlyph(96, createGlyph(20, 475, 289, 0, 0, 0, 0, 21, 22, -1, -22));
        // Codes 224 through 229 repeat these last four values (33, 33, 0, -52), so they are not
        // updated by an edit here.
        sdfontbold52FontData.setGlyph(97, createGlyph(34, 232, 258, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(98, createGlyph(45, 378, 164, 0, 0, 0, 0, 37, 38, 1, -51));
        sdfontbold52FontData.setGlyph(99, createGlyph(33, 84, 265, 0, 0, 0, 0, 29, 28, 0, -51));
        sdfontbold52FontData.setGlyph(100, createGlyph(51, 201, 64, 0, 0, 0, 0, 38, 38, 0, -56));
        // Codes 232 through 235 share these last four values (35, 33, 0, -51) and must be changed
        // together with this line.
        sdfontbold52FontData.setGlyph(101, createGlyph(33, 146, 260, 0, 0, 0, 0, 35, 33, 0, -51));
        sdfontbold52FontData.setGlyph(102, createGlyph(47, 962, 164, 0, 0, 0, 0, 28, 25, 0, -51));
        sdfontbold52FontData.setGlyph(103, createGlyph(49, 246, 117, 0, 0, 0, 0, 36, 38, 0, -67));
        sdfontbold52FontData.setGlyph(104, createGlyph(46, 630, 163, 0, 0, 0, 0, 34, 36, 1, -52));
        sdfontbold52FontData.setGlyph(105, createGlyph(49, 313, 116, 0, 0, 0, 0, 19, 18, 1, -52));
        sdfontbold52FontData.setGlyph(106, createGlyph(67, 39, 0, 0, 0, 0, 0, 35, 20, -15, -70));
        sdfontbold52FontData.setGlyph(107, createGlyph(50, 106, 119, 0, 0, 0, 0, 35, 34, 1, -55));
        sdfontbold52FontData.setGlyph(108, createGlyph(46, 612, 164, 0, 0, 0, 0, 17, 18, 1, -51));
        sdfontbold52FontData.setGlyph(109, createGlyph(34, 413, 254, 0, 0, 0, 0, 50, 52, 1, -51));
        // Code 241 repeats these last four values (34, 36, 1, -51), so it must be kept in step
        // with this line by hand.
        sdfontbold52FontData.setGlyph(110, createGlyph(34, 266, 258, 0, 0, 0, 0, 34, 36, 1, -51));
        // Codes 242 through 246 repeat these last four values (37, 36, 1, -52), so they need the
        // same edit by hand.
        sdfontbold52FontData.setGlyph(111, createGlyph(35, 653, 255, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(112, createGlyph(52, 468, 61, 0, 0, 0, 0, 37, 37, 1, -65));
        sdfontbold52FontData.setGlyph(113, createGlyph(52, 545, 61, 0, 0, 0, 0, 46, 37, 0, -68));
        sdfontbold52FontData.setGlyph(114, createGlyph(33, 114, 261, 0, 0, 0, 0, 31, 30, 1, -51));
        sdfontbold52FontData.setGlyph(115, createGlyph(35, 516, 254, 0, 0, 0, 0, 29, 29, 0, -52));
        sdfontbold52FontData.setGlyph(116, createGlyph(44, 251, 213, 0, 0, 0, 0, 26, 26, 0, -50));
        sdfontbold52FontData.setGlyph(117, createGlyph(32, 16, 265, 0, 0, 0, 0, 33, 35, 1, -51));
        sdfontbold52FontData.setGlyph(118, createGlyph(34, 375, 255, 0, 0, 0, 0, 37, 34, -1, -51));
        sdfontbold52FontData.setGlyph(119, createGlyph(33, 182, 260, 0, 0, 0, 0, 49, 51, 1, -52));
        sdfontbold52FontData.setGlyph(120, createGlyph(38, 709, 255, 0, 0, 0, 0, 37, 38, 1, -55));
        // Codes 253 and 255 repeat these last four values (38, 37, 0, -70) exactly, differing only
        // in their first three.
        sdfontbold52FontData.setGlyph(121, createGlyph(52, 506, 61, 0, 0, 0, 0, 38, 37, 0, -70));
        sdfontbold52FontData.setGlyph(122, createGlyph(32, 0, 298, 0, 0, 0, 0, 32, 31, 0, -51));
        sdfontbold52FontData.setGlyph(123, createGlyph(57, 998, 58, 0, 0, 0, 0, 26, 29, 1, -61));
        sdfontbold52FontData.setGlyph(124, createGlyph(55, 699, 60, 0, 0, 0, 0, 14, 38, 12, -62));
        sdfontbold52FontData.setGlyph(125, createGlyph(57, 989, 0, 0, 0, 0, 0, 27, 28, 2, -61));
        // Last code of the first run. Codes 127 through 159 are never passed to setGlyph, so this
        // data holds no glyph for them.
        sdfontbold52FontData.setGlyph(126, createGlyph(19, 497, 290, 0, 0, 0, 0, 31, 42, 4, -43));
        // Same arguments as code 32 except the second, 697 against 695. The two entries are
        // separate literals, so one does not follow an edit to the other.
        sdfontbold52FontData.setGlyph(160, createGlyph(1, 697, 294, 0, 0, 0, 0, 1, 22, -1, -50));
        sdfontbold52FontData.setGlyph(161, createGlyph(44, 278, 213, 0, 0, 0, 0, 21, 24, 0, -61));
        sdfontbold52FontData.setGlyph(162, createGlyph(43, 876, 212, 0, 0, 0, 0, 27, 43, 9, -50));
        sdfontbold52FontData.setGlyph(163, createGlyph(45, 416, 164, 0, 0, 0, 0, 38, 43, 2, -52));
        sdfontbold52FontData.setGlyph(164, createGlyph(34, 337, 256, 0, 0, 0, 0, 37, 43, 3, -46));
        sdfontbold52FontData.setGlyph(165, createGlyph(44, 88, 216, 0, 0, 0, 0, 43, 43, -1, -50));
        sdfontbold52FontData.setGlyph(166, createGlyph(41, 809, 255, 0, 0, 0, 0, 14, 38, 12, -55));
        sdfontbold52FontData.setGlyph(167, createGlyph(52, 356, 62, 0, 0, 0, 0, 35, 43, 4, -61));
        sdfontbold52FontData.setGlyph(168, createGlyph(13, 588, 291, 0, 0, 0, 0, 30, 32, 1, -20));
        sdfontbold52FontData.setGlyph(169, createGlyph(43, 402, 210, 0, 0, 0, 0, 47, 45, 0, -52));
        sdfontbold52FontData.setGlyph(170, createGlyph(22, 380, 290, 0, 0, 0, 0, 23, 24, 1, -29));
        sdfontbold52FontData.setGlyph(171, createGlyph(25, 214, 294, 0, 0, 0, 0, 28, 30, 1, -48));
        // Code 173 is skipped between this line and the next, so it is the only code from 160 to
        // 255 with no glyph.
        sdfontbold52FontData.setGlyph(172, createGlyph(22, 320, 291, 0, 0, 0, 0, 34, 42, 3, -44));
        sdfontbold52FontData.setGlyph(174, createGlyph(43, 450, 210, 0, 0, 0, 0, 47, 44, 0, -52));
        sdfontbold52FontData.setGlyph(175, createGlyph(8, 672, 294, 0, 0, 0, 0, 22, 31, 4, -20));
        sdfontbold52FontData.setGlyph(176, createGlyph(26, 167, 294, 0, 0, 0, 0, 27, 29, 2, -31));
        sdfontbold52FontData.setGlyph(177, createGlyph(35, 546, 254, 0, 0, 0, 0, 33, 42, 4, -50));
        sdfontbold52FontData.setGlyph(178, createGlyph(28, 113, 295, 0, 0, 0, 0, 24, 26, 1, -36));
        sdfontbold52FontData.setGlyph(179, createGlyph(30, 33, 298, 0, 0, 0, 0, 23, 26, 1, -37));
        sdfontbold52FontData.setGlyph(180, createGlyph(20, 452, 289, 0, 0, 0, 0, 22, 22, 2, -22));
        sdfontbold52FontData.setGlyph(181, createGlyph(45, 306, 166, 0, 0, 0, 0, 34, 36, 1, -63));
        sdfontbold52FontData.setGlyph(182, createGlyph(48, 376, 115, 0, 0, 0, 0, 40, 43, 1, -58));
        sdfontbold52FontData.setGlyph(183, createGlyph(16, 549, 290, 0, 0, 0, 0, 17, 22, 2, -42));
        sdfontbold52FontData.setGlyph(184, createGlyph(17, 529, 290, 0, 0, 0, 0, 19, 22, -1, -67));
        sdfontbold52FontData.setGlyph(185, createGlyph(26, 195, 294, 0, 0, 0, 0, 18, 26, 2, -35));
        sdfontbold52FontData.setGlyph(186, createGlyph(22, 355, 291, 0, 0, 0, 0, 24, 22, -1, -29));
        sdfontbold52FontData.setGlyph(187, createGlyph(25, 243, 293, 0, 0, 0, 0, 28, 30, 0, -48));
        sdfontbold52FontData.setGlyph(188, createGlyph(45, 498, 163, 0, 0, 0, 0, 55, 65, 4, -52));
        sdfontbold52FontData.setGlyph(189, createGlyph(44, 227, 168, 0, 0, 0, 0, 56, 65, 4, -51));
        sdfontbold52FontData.setGlyph(190, createGlyph(45, 554, 164, 0, 0, 0, 0, 57, 65, 4, -52));
        sdfontbold52FontData.setGlyph(191, createGlyph(46, 665, 164, 0, 0, 0, 0, 38, 40, 2, -62));
        // First of a run of accented letters whose last four values are copied from their base
        // letter while the first three are their own. The matching base lines are 65 for 192 to
        // 197, 69 for 200 to 203, 79 for 210 to 214 and 85 for 217 to 220.
        sdfontbold52FontData.setGlyph(192, createGlyph(62, 249, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(193, createGlyph(63, 114, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(194, createGlyph(61, 339, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(195, createGlyph(59, 611, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(196, createGlyph(57, 944, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(197, createGlyph(58, 770, 0, 0, 0, 0, 0, 44, 43, -1, -53));
        sdfontbold52FontData.setGlyph(198, createGlyph(46, 838, 164, 0, 0, 0, 0, 61, 57, -2, -54));
        // Shares its eighth through tenth values (36, 36, 0) with code 67 but has -67 instead of
        // -51 as its last value, so it is not a plain copy of that line.
        sdfontbold52FontData.setGlyph(199, createGlyph(59, 701, 0, 0, 0, 0, 0, 36, 36, 0, -67));
        // Codes 200 through 203 repeat code 69's last four values (31, 33, 2, -51).
        sdfontbold52FontData.setGlyph(200, createGlyph(60, 547, 0, 0, 0, 0, 0, 31, 33, 2, -51));
        sdfontbold52FontData.setGlyph(201, createGlyph(60, 579, 0, 0, 0, 0, 0, 31, 33, 2, -51));
        sdfontbold52FontData.setGlyph(202, createGlyph(59, 738, 0, 0, 0, 0, 0, 31, 33, 2, -51));
        sdfontbold52FontData.setGlyph(203, createGlyph(55, 740, 60, 0, 0, 0, 0, 31, 33, 2, -51));
        sdfontbold52FontData.setGlyph(204, createGlyph(56, 858, 59, 0, 0, 0, 0, 21, 20, -3, -49));
        sdfontbold52FontData.setGlyph(205, createGlyph(57, 972, 58, 0, 0, 0, 0, 25, 20, 1, -49));
        sdfontbold52FontData.setGlyph(206, createGlyph(55, 714, 60, 0, 0, 0, 0, 25, 20, -1, -49));
        sdfontbold52FontData.setGlyph(207, createGlyph(53, 592, 61, 0, 0, 0, 0, 30, 20, -4, -49));
        sdfontbold52FontData.setGlyph(208, createGlyph(43, 498, 209, 0, 0, 0, 0, 45, 43, -2, -52));
        sdfontbold52FontData.setGlyph(209, createGlyph(58, 860, 0, 0, 0, 0, 0, 43, 45, 1, -52));
        sdfontbold52FontData.setGlyph(210, createGlyph(63, 159, 0, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(211, createGlyph(63, 204, 0, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(212, createGlyph(62, 294, 0, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(213, createGlyph(59, 656, 0, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(214, createGlyph(58, 815, 0, 0, 0, 0, 0, 44, 44, 1, -53));
        sdfontbold52FontData.setGlyph(215, createGlyph(34, 301, 256, 0, 0, 0, 0, 35, 42, 3, -51));
        sdfontbold52FontData.setGlyph(216, createGlyph(50, 60, 120, 0, 0, 0, 0, 45, 47, 1, -55));
        sdfontbold52FontData.setGlyph(217, createGlyph(61, 384, 0, 0, 0, 0, 0, 39, 41, 1, -51));
        sdfontbold52FontData.setGlyph(218, createGlyph(61, 424, 0, 0, 0, 0, 0, 39, 41, 1, -51));
        sdfontbold52FontData.setGlyph(219, createGlyph(58, 904, 0, 0, 0, 0, 0, 39, 41, 1, -51));
        sdfontbold52FontData.setGlyph(220, createGlyph(53, 623, 60, 0, 0, 0, 0, 39, 41, 1, -51));
        sdfontbold52FontData.setGlyph(221, createGlyph(60, 464, 0, 0, 0, 0, 0, 43, 40, -1, -50));
        sdfontbold52FontData.setGlyph(222, createGlyph(43, 776, 211, 0, 0, 0, 0, 35, 37, 2, -51));
        sdfontbold52FontData.setGlyph(223, createGlyph(47, 767, 116, 0, 0, 0, 0, 42, 43, 1, -53));
        sdfontbold52FontData.setGlyph(224, createGlyph(52, 322, 63, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(225, createGlyph(52, 288, 63, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(226, createGlyph(51, 57, 68, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(227, createGlyph(48, 531, 114, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(228, createGlyph(48, 565, 115, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(229, createGlyph(50, 178, 116, 0, 0, 0, 0, 33, 33, 0, -52));
        sdfontbold52FontData.setGlyph(230, createGlyph(34, 464, 254, 0, 0, 0, 0, 51, 49, 0, -52));
        // Shares 29 and 0 with code 99 in the eighth and tenth places but differs in the ninth (27
        // against 28) and the last (-67 against -51), so it must be edited on its own.
        sdfontbold52FontData.setGlyph(231, createGlyph(49, 283, 116, 0, 0, 0, 0, 29, 27, 0, -67));
        sdfontbold52FontData.setGlyph(232, createGlyph(51, 127, 64, 0, 0, 0, 0, 35, 33, 0, -51));
        sdfontbold52FontData.setGlyph(233, createGlyph(51, 91, 67, 0, 0, 0, 0, 35, 33, 0, -51));
        sdfontbold52FontData.setGlyph(234, createGlyph(50, 142, 116, 0, 0, 0, 0, 35, 33, 0, -51));
        sdfontbold52FontData.setGlyph(235, createGlyph(47, 927, 117, 0, 0, 0, 0, 35, 33, 0, -51));
        sdfontbold52FontData.setGlyph(236, createGlyph(52, 240, 64, 0, 0, 0, 0, 22, 19, -4, -52));
        sdfontbold52FontData.setGlyph(237, createGlyph(52, 263, 63, 0, 0, 0, 0, 24, 19, 1, -52));
        sdfontbold52FontData.setGlyph(238, createGlyph(51, 34, 123, 0, 0, 0, 0, 25, 19, -2, -52));
        sdfontbold52FontData.setGlyph(239, createGlyph(48, 599, 115, 0, 0, 0, 0, 29, 19, -4, -52));
        sdfontbold52FontData.setGlyph(240, createGlyph(48, 417, 115, 0, 0, 0, 0, 37, 37, 1, -52));
        sdfontbold52FontData.setGlyph(241, createGlyph(47, 963, 116, 0, 0, 0, 0, 34, 36, 1, -51));
        sdfontbold52FontData.setGlyph(242, createGlyph(52, 430, 62, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(243, createGlyph(52, 392, 62, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(244, createGlyph(51, 163, 64, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(245, createGlyph(48, 455, 115, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(246, createGlyph(48, 493, 114, 0, 0, 0, 0, 37, 36, 1, -52));
        sdfontbold52FontData.setGlyph(247, createGlyph(42, 957, 255, 0, 0, 0, 0, 33, 42, 5, -55));
        sdfontbold52FontData.setGlyph(248, createGlyph(40, 771, 255, 0, 0, 0, 0, 37, 37, 1, -55));
        // Codes 249 through 252 do not exactly copy code 117: their ninth value is 36 where 117
        // has 35, so they should not be re-copied from that line blindly.
        sdfontbold52FontData.setGlyph(249, createGlyph(51, 23, 71, 0, 0, 0, 0, 33, 36, 1, -51));
        sdfontbold52FontData.setGlyph(250, createGlyph(51, 0, 123, 0, 0, 0, 0, 33, 36, 1, -51));
        sdfontbold52FontData.setGlyph(251, createGlyph(50, 212, 117, 0, 0, 0, 0, 33, 36, 1, -51));
        sdfontbold52FontData.setGlyph(252, createGlyph(47, 991, 164, 0, 0, 0, 0, 33, 36, 1, -51));
        sdfontbold52FontData.setGlyph(253, createGlyph(70, 0, 0, 0, 0, 0, 0, 38, 37, 0, -70));
        sdfontbold52FontData.setGlyph(254, createGlyph(60, 508, 0, 0, 0, 0, 0, 38, 37, 0, -65));
        // Last glyph set. Here the second value is 75, while code 253 above has 0 and code 121 has
        // 506. The first three values vary even where the last four match.
        sdfontbold52FontData.setGlyph(255, createGlyph(66, 75, 0, 0, 0, 0, 0, 38, 37, 0, -70));

        // The caller owns the returned object. Nothing in this class keeps a reference to it after
        // the return.
        return sdfontbold52FontData;
    }

}
