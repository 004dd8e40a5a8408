/*
 * Builds a libGDX BitmapFont.BitmapFontData entirely from literals, so no font description file is
 * read. One static method creates a fresh data object, sets the line metrics first, then registers
 * one glyph row per supported character code through setGlyph, and returns the object. Calls share
 * nothing. Because every code is registered once, the order of the rows has no effect on the
 * result.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds no state and has only a static factory, so it is never instantiated to be used.
 */
public class StaticBitmapFontData {

	// Builds the HD normal 36 font data: metrics plus the glyph table, one glyph per character code.
	public static BitmapFont.BitmapFontData getHDFontnormal36(){
		// Starts from an empty object created with no arguments, so every metric and glyph the
		// font ends up with is assigned below in this method.
		BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
		// Left unflipped, so y grows upward. The negative down value below depends on this setting
		// and has to change sign with it.
		data.flipped = false;
		// The line metrics are plain literals with no link to the glyph rows. Editing a row never
		// updates them, and editing them never moves a glyph.
		data.lineHeight = 41.0f;
		data.capHeight = 30.0f;
		data.ascent = 4.0f;
		data.descent = -13.0f;
		// Equals the negated lineHeight (41 becomes -41). Under libGDX's convention for unflipped
		// fonts, each new line moves down by this amount, so changing lineHeight alone leaves line
		// spacing as it was.
		data.down = -41.0f;
		// Both scales start at 1, so the metric values above are used as written. A later setScale
		// on the returned data rescales from this baseline.
		data.scaleX = 1;
		data.scaleY = 1;
		// Set on its own, so it does not follow the numbers in the row for code 32. Changing that
		// row leaves this width unchanged, and the reverse holds too.
		data.spaceWidth = 16.0f;
		data.xHeight = 26.0f;

		// Every row passes eleven integers to createGlyph, and in all of them the fourth to
		// seventh arguments are 0. The codes run without a gap from 32 to 126, then from 160 to
		// 255 with 173 left out, so this font has no glyph for 173. setGlyph stores each row under
		// its code, and a repeated code would replace the earlier row.
		data.setGlyph(32 , createGlyph( 1,   147, 261,  0,  0,  0,  0,  1, 15, -1, -34 ));
		data.setGlyph(33 , createGlyph( 31,  485, 150,  0,  0,  0,  0,  10, 12, 0, -35 ));
		data.setGlyph(34 , createGlyph( 14,  34, 246,  0,  0,  0,  0,  13, 17, 2, -19 ));
		data.setGlyph(35 , createGlyph( 30,  346, 181,  0,  0,  0,  0,  27, 28, 1, -34 ));
		data.setGlyph(36 , createGlyph( 35,  135, 80,  0,  0,  0,  0,  19, 21, 1, -37 ));
		data.setGlyph(37 , createGlyph( 33,  349, 82,  0,  0,  0,  0,  37, 37, 0, -36 ));
		data.setGlyph(38 , createGlyph( 32,  378, 116,  0,  0,  0,  0,  30, 29, 1, -37 ));
		data.setGlyph(39 , createGlyph( 14,  0, 246,  0,  0,  0,  0,  7, 8, 1, -19 ));
		data.setGlyph(40 , createGlyph( 40,  500, 41,  0,  0,  0,  0,  12, 12, 1, -41 ));
		data.setGlyph(41 , createGlyph( 39,  435, 41,  0,  0,  0,  0,  13, 13, -1, -41 ));
		data.setGlyph(42 , createGlyph( 19,  257, 240,  0,  0,  0,  0,  19, 21, 0, -22 ));
		data.setGlyph(43 , createGlyph( 19,  237, 240,  0,  0,  0,  0,  19, 24, 2, -31 ));
		data.setGlyph(44 , createGlyph( 14,  20, 246,  0,  0,  0,  0,  13, 13, -2, -41 ));
		data.setGlyph(45 , createGlyph( 6,  91, 262,  0,  0,  0,  0,  16, 17, 1, -25 ));
		data.setGlyph(46 , createGlyph( 8,  69, 261,  0,  0,  0,  0,  10, 13, 1, -35 ));
		data.setGlyph(47 , createGlyph( 35,  30, 46,  0,  0,  0,  0,  26, 22, -2, -38 ));
		data.setGlyph(48 , createGlyph( 32,  322, 116,  0,  0,  0,  0,  26, 25, -1, -36 ));
		data.setGlyph(49 , createGlyph( 30,  38, 185,  0,  0,  0,  0,  13, 19, 1, -35 ));
		data.setGlyph(50 , createGlyph( 30,  139, 181,  0,  0,  0,  0,  23, 25, 0, -35 ));
		data.setGlyph(51 , createGlyph( 31,  262, 150,  0,  0,  0,  0,  23, 25, 0, -35 ));
		data.setGlyph(52 , createGlyph( 31,  286, 149,  0,  0,  0,  0,  22, 22, 0, -36 ));
		data.setGlyph(53 , createGlyph( 29,  109, 213,  0,  0,  0,  0,  22, 25, 1, -35 ));
		data.setGlyph(54 , createGlyph( 32,  296, 116,  0,  0,  0,  0,  25, 25, 0, -36 ));
		data.setGlyph(55 , createGlyph( 32,  271, 116,  0,  0,  0,  0,  24, 23, 0, -37 ));
		data.setGlyph(56 , createGlyph( 31,  210, 150,  0,  0,  0,  0,  26, 25, 0, -36 ));
		data.setGlyph(57 , createGlyph( 32,  246, 117,  0,  0,  0,  0,  24, 25, 0, -37 ));
		data.setGlyph(58 , createGlyph( 20,  288, 239,  0,  0,  0,  0,  10, 13, 1, -35 ));
		data.setGlyph(59 , createGlyph( 26,  265, 213,  0,  0,  0,  0,  13, 13, -3, -41 ));
		data.setGlyph(60 , createGlyph( 21,  355, 237,  0,  0,  0,  0,  21, 25, 2, -33 ));
		data.setGlyph(61 , createGlyph( 15,  106, 246,  0,  0,  0,  0,  20, 25, 2, -29 ));
		data.setGlyph(62 , createGlyph( 20,  315, 238,  0,  0,  0,  0,  21, 25, 2, -32 ));
		data.setGlyph(63 , createGlyph( 32,  222, 117,  0,  0,  0,  0,  23, 23, -1, -35 ));
		data.setGlyph(64 , createGlyph( 31,  110, 149,  0,  0,  0,  0,  33, 31, 0, -36 ));
		data.setGlyph(65 , createGlyph( 30,  318, 181,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(66 , createGlyph( 31,  354, 149,  0,  0,  0,  0,  20, 21, 0, -35 ));
		data.setGlyph(67 , createGlyph( 30,  265, 182,  0,  0,  0,  0,  25, 24, 0, -35 ));
		data.setGlyph(68 , createGlyph( 30,  188, 182,  0,  0,  0,  0,  24, 24, 0, -35 ));
		data.setGlyph(69 , createGlyph( 29,  154, 212,  0,  0,  0,  0,  18, 19, 1, -35 ));
		data.setGlyph(70 , createGlyph( 31,  416, 149,  0,  0,  0,  0,  18, 18, 0, -36 ));
		data.setGlyph(71 , createGlyph( 30,  374, 181,  0,  0,  0,  0,  30, 29, 0, -35 ));
		data.setGlyph(72 , createGlyph( 32,  198, 116,  0,  0,  0,  0,  23, 25, 1, -36 ));
		data.setGlyph(73 , createGlyph( 28,  208, 213,  0,  0,  0,  0,  7, 9, 1, -34 ));
		data.setGlyph(74 , createGlyph( 31,  435, 149,  0,  0,  0,  0,  18, 18, -2, -36 ));
		data.setGlyph(75 , createGlyph( 31,  309, 149,  0,  0,  0,  0,  22, 22, 1, -37 ));
		data.setGlyph(76 , createGlyph( 28,  189, 213,  0,  0,  0,  0,  18, 18, 0, -34 ));
		data.setGlyph(77 , createGlyph( 30,  239, 182,  0,  0,  0,  0,  25, 28, 1, -35 ));
		data.setGlyph(78 , createGlyph( 30,  163, 181,  0,  0,  0,  0,  24, 26, 1, -35 ));
		data.setGlyph(79 , createGlyph( 31,  178, 149,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(80 , createGlyph( 31,  375, 149,  0,  0,  0,  0,  20, 19, 0, -35 ));
		data.setGlyph(81 , createGlyph( 31,  144, 149,  0,  0,  0,  0,  33, 32, 0, -35 ));
		data.setGlyph(82 , createGlyph( 33,  436, 81,  0,  0,  0,  0,  22, 20, 0, -37 ));
		data.setGlyph(83 , createGlyph( 31,  332, 149,  0,  0,  0,  0,  21, 21, 0, -36 ));
		data.setGlyph(84 , createGlyph( 30,  94, 182,  0,  0,  0,  0,  20, 19, -1, -35 ));
		data.setGlyph(85 , createGlyph( 29,  85, 216,  0,  0,  0,  0,  23, 24, 1, -35 ));
		data.setGlyph(86 , createGlyph( 30,  213, 182,  0,  0,  0,  0,  25, 23, -1, -35 ));
		data.setGlyph(87 , createGlyph( 29,  0, 216,  0,  0,  0,  0,  34, 32, -1, -35 ));
		data.setGlyph(88 , createGlyph( 31,  237, 150,  0,  0,  0,  0,  24, 21, -1, -36 ));
		data.setGlyph(89 , createGlyph( 29,  35, 216,  0,  0,  0,  0,  24, 22, -1, -34 ));
		data.setGlyph(90 , createGlyph( 29,  132, 212,  0,  0,  0,  0,  21, 20, 0, -35 ));
		data.setGlyph(91 , createGlyph( 39,  422, 41,  0,  0,  0,  0,  12, 13, 0, -41 ));
		data.setGlyph(92 , createGlyph( 35,  3, 48,  0,  0,  0,  0,  26, 22, -2, -38 ));
		data.setGlyph(93 , createGlyph( 39,  409, 42,  0,  0,  0,  0,  12, 13, 0, -41 ));
		data.setGlyph(94 , createGlyph( 14,  48, 246,  0,  0,  0,  0,  19, 23, 2, -19 ));
		data.setGlyph(95 , createGlyph( 5,  125, 262,  0,  0,  0,  0,  21, 18, -2, -39 ));
		data.setGlyph(96 , createGlyph( 12,  15, 261,  0,  0,  0,  0,  13, 15, 0, -13 ));
		data.setGlyph(97 , createGlyph( 24,  459, 213,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(98 , createGlyph( 32,  131, 116,  0,  0,  0,  0,  20, 21, 0, -35 ));
		data.setGlyph(99 , createGlyph( 23,  398, 237,  0,  0,  0,  0,  20, 21, 0, -35 ));
		data.setGlyph(100 , createGlyph( 32,  110, 116,  0,  0,  0,  0,  20, 20, -1, -35 ));
		data.setGlyph(101 , createGlyph( 24,  436, 213,  0,  0,  0,  0,  22, 22, 0, -36 ));
		data.setGlyph(102 , createGlyph( 33,  455, 115,  0,  0,  0,  0,  16, 13, -1, -35 ));
		data.setGlyph(103 , createGlyph( 33,  459, 81,  0,  0,  0,  0,  21, 22, 0, -45 ));
		data.setGlyph(104 , createGlyph( 32,  90, 117,  0,  0,  0,  0,  19, 21, 0, -35 ));
		data.setGlyph(105 , createGlyph( 32,  20, 120,  0,  0,  0,  0,  9, 9, 0, -34 ));
		data.setGlyph(106 , createGlyph( 44,  43, 0,  0,  0,  0,  0,  18, 9, -10, -46 ));
		data.setGlyph(107 , createGlyph( 33,  472, 116,  0,  0,  0,  0,  19, 19, 0, -36 ));
		data.setGlyph(108 , createGlyph( 32,  13, 120,  0,  0,  0,  0,  6, 9, 1, -35 ));
		data.setGlyph(109 , createGlyph( 23,  464, 238,  0,  0,  0,  0,  29, 31, 0, -35 ));
		data.setGlyph(110 , createGlyph( 24,  481, 213,  0,  0,  0,  0,  19, 20, 0, -35 ));
		data.setGlyph(111 , createGlyph( 25,  279, 213,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(112 , createGlyph( 32,  70, 117,  0,  0,  0,  0,  19, 21, 1, -44 ));
		data.setGlyph(113 , createGlyph( 32,  349, 116,  0,  0,  0,  0,  28, 21, -1, -44 ));
		data.setGlyph(114 , createGlyph( 25,  323, 212,  0,  0,  0,  0,  17, 17, 0, -35 ));
		data.setGlyph(115 , createGlyph( 25,  304, 212,  0,  0,  0,  0,  18, 18, 0, -36 ));
		data.setGlyph(116 , createGlyph( 29,  173, 212,  0,  0,  0,  0,  15, 15, -1, -35 ));
		data.setGlyph(117 , createGlyph( 23,  377, 237,  0,  0,  0,  0,  20, 20, 1, -35 ));
		data.setGlyph(118 , createGlyph( 23,  419, 238,  0,  0,  0,  0,  21, 20, -1, -35 ));
		data.setGlyph(119 , createGlyph( 24,  378, 212,  0,  0,  0,  0,  30, 31, 1, -36 ));
		data.setGlyph(120 , createGlyph( 26,  241, 213,  0,  0,  0,  0,  23, 24, 0, -37 ));
		data.setGlyph(121 , createGlyph( 35,  155, 80,  0,  0,  0,  0,  19, 21, 0, -47 ));
		data.setGlyph(122 , createGlyph( 23,  441, 238,  0,  0,  0,  0,  22, 21, -1, -35 ));
		// Rows 123 and 125 match except for the second number (396 against 383). An edit meant for
		// both braces has to be made in both rows.
		data.setGlyph(123 , createGlyph( 39,  396, 42,  0,  0,  0,  0,  12, 13, 0, -41 ));
		data.setGlyph(124 , createGlyph( 42,  260, 0,  0,  0,  0,  0,  6, 23, 8, -43 ));
		data.setGlyph(125 , createGlyph( 39,  383, 42,  0,  0,  0,  0,  12, 13, 0, -41 ));
		data.setGlyph(126 , createGlyph( 9,  29, 261,  0,  0,  0,  0,  19, 26, 2, -27 ));
		// Matches the row for 32 except for the second number, 149 instead of 147. The two entries
		// are separate, so a change to one is not picked up by the other.
		data.setGlyph(160 , createGlyph( 1,  149, 261,  0,  0,  0,  0,  1, 15, -1, -34 ));
		data.setGlyph(161 , createGlyph( 31,  473, 150,  0,  0,  0,  0,  11, 10, -1, -42 ));
		data.setGlyph(162 , createGlyph( 30,  73, 185,  0,  0,  0,  0,  20, 29, 5, -34 ));
		data.setGlyph(163 , createGlyph( 32,  174, 116,  0,  0,  0,  0,  23, 25, 1, -35 ));
		data.setGlyph(164 , createGlyph( 24,  409, 212,  0,  0,  0,  0,  26, 30, 2, -31 ));
		data.setGlyph(165 , createGlyph( 29,  60, 216,  0,  0,  0,  0,  24, 23, -1, -34 ));
		data.setGlyph(166 , createGlyph( 30,  31, 185,  0,  0,  0,  0,  6, 23, 8, -38 ));
		data.setGlyph(167 , createGlyph( 37,  201, 43,  0,  0,  0,  0,  23, 28, 2, -41 ));
		data.setGlyph(168 , createGlyph( 8,  49, 261,  0,  0,  0,  0,  19, 19, -1, -13 ));
		data.setGlyph(169 , createGlyph( 30,  440, 182,  0,  0,  0,  0,  34, 31, -1, -35 ));
		data.setGlyph(170 , createGlyph( 19,  219, 240,  0,  0,  0,  0,  17, 16, -1, -24 ));
		data.setGlyph(171 , createGlyph( 18,  165, 242,  0,  0,  0,  0,  18, 19, 0, -33 ));
		data.setGlyph(172 , createGlyph( 14,  68, 246,  0,  0,  0,  0,  22, 28, 2, -29 ));
		data.setGlyph(174 , createGlyph( 30,  405, 181,  0,  0,  0,  0,  34, 31, -1, -35 ));
		data.setGlyph(175 , createGlyph( 6,  108, 262,  0,  0,  0,  0,  16, 22, 2, -13 ));
		data.setGlyph(176 , createGlyph( 15,  91, 246,  0,  0,  0,  0,  14, 20, 1, -18 ));
		data.setGlyph(177 , createGlyph( 18,  184, 242,  0,  0,  0,  0,  19, 24, 2, -30 ));
		data.setGlyph(178 , createGlyph( 19,  204, 242,  0,  0,  0,  0,  14, 15, 0, -24 ));
		data.setGlyph(179 , createGlyph( 20,  299, 239,  0,  0,  0,  0,  15, 16, 0, -25 ));
		data.setGlyph(180 , createGlyph( 13,  0, 261,  0,  0,  0,  0,  14, 15, 0, -14 ));
		data.setGlyph(181 , createGlyph( 31,  454, 149,  0,  0,  0,  0,  18, 21, 1, -43 ));
		data.setGlyph(182 , createGlyph( 35,  57, 45,  0,  0,  0,  0,  27, 30, 0, -40 ));
		data.setGlyph(183 , createGlyph( 8,  80, 261,  0,  0,  0,  0,  10, 13, 1, -27 ));
		data.setGlyph(184 , createGlyph( 14,  8, 246,  0,  0,  0,  0,  11, 15, 4, -46 ));
		data.setGlyph(185 , createGlyph( 20,  277, 240,  0,  0,  0,  0,  10, 13, 0, -24 ));
		data.setGlyph(186 , createGlyph( 21,  337, 238,  0,  0,  0,  0,  17, 19, 1, -25 ));
		data.setGlyph(187 , createGlyph( 18,  146, 242,  0,  0,  0,  0,  18, 20, 0, -33 ));
		// The rows for 188, 189 and 190 share their first number (31) and their last two (-1,
		// -35), and differ in the rest.
		data.setGlyph(188 , createGlyph( 31,  75, 150,  0,  0,  0,  0,  34, 34, -1, -35 ));
		data.setGlyph(189 , createGlyph( 31,  39, 153,  0,  0,  0,  0,  35, 34, -1, -35 ));
		data.setGlyph(190 , createGlyph( 31,  0, 153,  0,  0,  0,  0,  38, 38, -1, -35 ));
		data.setGlyph(191 , createGlyph( 33,  412, 82,  0,  0,  0,  0,  23, 23, 0, -43 ));
		// Rows 192 to 197 repeat the last four numbers of row 65 (27, 25, -1, -35) and differ only
		// in their first three. A change to the last four values of 65 has to be repeated in all
		// six rows to keep them matching.
		data.setGlyph(192 , createGlyph( 41,  299, 0,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(193 , createGlyph( 42,  126, 0,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(194 , createGlyph( 40,  413, 0,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(195 , createGlyph( 38,  323, 42,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(196 , createGlyph( 38,  295, 42,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(197 , createGlyph( 40,  441, 0,  0,  0,  0,  0,  27, 25, -1, -35 ));
		data.setGlyph(198 , createGlyph( 30,  475, 182,  0,  0,  0,  0,  37, 36, -1, -35 ));
		// Shares 25, 24, 0 with row 67 but ends in -46 rather than -35. It is the only one of
		// these variants whose last number differs from its base row.
		data.setGlyph(199 , createGlyph( 41,  327, 0,  0,  0,  0,  0,  25, 24, 0, -46 ));
		// Rows 200 and 201 repeat the last four numbers of row 69 (18, 19, 1, -35). Rows 202 and
		// 203 use 19 as their eighth number, so they do not match 69.
		data.setGlyph(200 , createGlyph( 42,  222, 0,  0,  0,  0,  0,  18, 19, 1, -35 ));
		data.setGlyph(201 , createGlyph( 42,  241, 0,  0,  0,  0,  0,  18, 19, 1, -35 ));
		data.setGlyph(202 , createGlyph( 41,  378, 0,  0,  0,  0,  0,  19, 19, 0, -35 ));
		data.setGlyph(203 , createGlyph( 38,  225, 43,  0,  0,  0,  0,  20, 19, 0, -35 ));
		data.setGlyph(204 , createGlyph( 40,  492, 0,  0,  0,  0,  0,  14, 9, -5, -34 ));
		data.setGlyph(205 , createGlyph( 41,  398, 0,  0,  0,  0,  0,  14, 9, 0, -34 ));
		data.setGlyph(206 , createGlyph( 39,  449, 41,  0,  0,  0,  0,  18, 9, -5, -34 ));
		data.setGlyph(207 , createGlyph( 37,  181, 43,  0,  0,  0,  0,  19, 9, -5, -34 ));
		data.setGlyph(208 , createGlyph( 30,  291, 181,  0,  0,  0,  0,  26, 25, -1, -35 ));
		// Repeats the last four numbers of row 78 exactly (24, 26, 1, -35), with different first
		// three.
		data.setGlyph(209 , createGlyph( 38,  270, 42,  0,  0,  0,  0,  24, 26, 1, -35 ));
		// Rows 210 to 214 share 31, 32, 0, -35 with row 79, and row 216 has the same first three
		// of those with -36 last. Keep them in step if row 79's last four change.
		data.setGlyph(210 , createGlyph( 42,  62, 0,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(211 , createGlyph( 42,  94, 0,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(212 , createGlyph( 41,  267, 0,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(213 , createGlyph( 38,  351, 42,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(214 , createGlyph( 39,  468, 41,  0,  0,  0,  0,  31, 32, 0, -35 ));
		data.setGlyph(215 , createGlyph( 17,  127, 243,  0,  0,  0,  0,  18, 22, 2, -30 ));
		data.setGlyph(216 , createGlyph( 32,  409, 116,  0,  0,  0,  0,  31, 32, 0, -36 ));
		// Rows 217, 218 and 220 repeat 23, 24, 1, -35 from row 85. Row 219 has 22 in that eighth
		// position, so it is not an exact copy.
		data.setGlyph(217 , createGlyph( 42,  154, 0,  0,  0,  0,  0,  23, 24, 1, -35 ));
		data.setGlyph(218 , createGlyph( 42,  178, 0,  0,  0,  0,  0,  23, 24, 1, -35 ));
		data.setGlyph(219 , createGlyph( 40,  469, 0,  0,  0,  0,  0,  22, 24, 1, -35 ));
		data.setGlyph(220 , createGlyph( 38,  246, 43,  0,  0,  0,  0,  23, 24, 1, -35 ));
		// Repeats the last four numbers of row 89 (24, 22, -1, -34).
		data.setGlyph(221 , createGlyph( 41,  353, 0,  0,  0,  0,  0,  24, 22, -1, -34 ));
		data.setGlyph(222 , createGlyph( 30,  52, 185,  0,  0,  0,  0,  20, 19, 0, -35 ));
		data.setGlyph(223 , createGlyph( 34,  200, 81,  0,  0,  0,  0,  23, 24, 1, -37 ));
		// Rows 224 to 229 all end in 21, 21, -1, -35, the same as row 97, and differ only in their
		// first three numbers.
		data.setGlyph(224 , createGlyph( 35,  48, 82,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(225 , createGlyph( 35,  70, 81,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(226 , createGlyph( 34,  247, 82,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(227 , createGlyph( 32,  152, 116,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(228 , createGlyph( 33,  481, 82,  0,  0,  0,  0,  21, 21, -1, -35 ));
		data.setGlyph(229 , createGlyph( 34,  269, 81,  0,  0,  0,  0,  21, 21, -1, -35 ));
		// Gets the largest eighth and ninth numbers among the lowercase rows (36 and 35). It
		// shares no trailing values with any single-letter row.
		data.setGlyph(230 , createGlyph( 24,  341, 212,  0,  0,  0,  0,  36, 35, -1, -35 ));
		data.setGlyph(231 , createGlyph( 34,  313, 81,  0,  0,  0,  0,  20, 19, 0, -46 ));
		// Rows 232 to 235 share 22, 22, 0, -36 with row 101.
		data.setGlyph(232 , createGlyph( 36,  108, 43,  0,  0,  0,  0,  22, 22, 0, -36 ));
		data.setGlyph(233 , createGlyph( 36,  85, 43,  0,  0,  0,  0,  22, 22, 0, -36 ));
		data.setGlyph(234 , createGlyph( 35,  25, 84,  0,  0,  0,  0,  22, 22, 0, -36 ));
		data.setGlyph(235 , createGlyph( 34,  224, 82,  0,  0,  0,  0,  22, 22, 0, -36 ));
		// Rows 236 to 239 keep row 105's last two numbers (9, -34), but their eighth numbers (13
		// to 19) and negative ninth numbers (-5, -6) differ from 105's 9 and 0.
		data.setGlyph(236 , createGlyph( 33,  441, 115,  0,  0,  0,  0,  13, 9, -5, -34 ));
		data.setGlyph(237 , createGlyph( 34,  334, 81,  0,  0,  0,  0,  14, 9, 0, -34 ));
		data.setGlyph(238 , createGlyph( 32,  50, 118,  0,  0,  0,  0,  19, 9, -6, -34 ));
		data.setGlyph(239 , createGlyph( 31,  396, 149,  0,  0,  0,  0,  19, 9, -6, -34 ));
		data.setGlyph(240 , createGlyph( 30,  115, 181,  0,  0,  0,  0,  23, 23, 0, -35 ));
		data.setGlyph(241 , createGlyph( 32,  30, 120,  0,  0,  0,  0,  19, 21, 0, -35 ));
		// Rows 242 to 246 share 24, 23, -1, -36 with row 111, and row 248 has the same four.
		// Changing 111 alone leaves these unchanged.
		data.setGlyph(242 , createGlyph( 36,  156, 43,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(243 , createGlyph( 36,  131, 43,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(244 , createGlyph( 35,  0, 84,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(245 , createGlyph( 33,  387, 82,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(246 , createGlyph( 34,  175, 81,  0,  0,  0,  0,  24, 23, -1, -36 ));
		data.setGlyph(247 , createGlyph( 24,  494, 238,  0,  0,  0,  0,  18, 24, 2, -34 ));
		data.setGlyph(248 , createGlyph( 26,  216, 213,  0,  0,  0,  0,  24, 23, -1, -36 ));
		// Rows 249 to 252 keep the last number -35 from row 117, but their eighth and ninth
		// numbers vary (20 or 21, and 1 or 0).
		data.setGlyph(249 , createGlyph( 35,  114, 80,  0,  0,  0,  0,  20, 20, 1, -35 ));
		data.setGlyph(250 , createGlyph( 35,  92, 80,  0,  0,  0,  0,  21, 20, 1, -35 ));
		data.setGlyph(251 , createGlyph( 34,  291, 81,  0,  0,  0,  0,  21, 20, 0, -35 ));
		data.setGlyph(252 , createGlyph( 33,  492, 116,  0,  0,  0,  0,  20, 20, 0, -35 ));
		// Rows 253 and 255 share their last three numbers (21, 0, -47) with row 121, while their
		// eighth numbers differ (21, 20 and 19). This row's second and third numbers are both 0,
		// and its first, 47, is the largest in the table.
		data.setGlyph(253 , createGlyph( 47,  0, 0,  0,  0,  0,  0,  21, 21, 0, -47 ));
		data.setGlyph(254 , createGlyph( 42,  202, 0,  0,  0,  0,  0,  19, 21, 1, -45 ));
		data.setGlyph(255 , createGlyph( 45,  22, 0,  0,  0,  0,  0,  20, 21, 0, -47 ));

		// Returns the newly built object without caching it. Each call pays for rebuilding every
		// row, and each caller gets its own instance, so a setScale on one result leaves the
		// others unchanged.
		return data;

	}

}
