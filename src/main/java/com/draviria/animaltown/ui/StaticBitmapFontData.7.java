/*
 * Builds a libGDX BitmapFont.BitmapFontData entirely from constants, with no font file read. One
 * static method creates the data object, sets its line metrics and scale, and then registers one
 * glyph per character code through setGlyph, using values that createGlyph builds from each row.
 * Codes 32 to 126 and 160 to 255 are covered, except 173. Any other code gets no glyph from this
 * method. Several metric values equal numbers in the glyph rows, as noted below, so editing one
 * side usually means checking the other.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Builds bitmap font data by setting its metrics and registering glyphs for a range of character codes.
 */
public class StaticBitmapFontData {
	/**
	 * Every call allocates a new BitmapFontData and registers 190 glyphs: 95 for codes 32 to 126
	 * and 95 for 160 to 255 without 173. Nothing is cached, so a caller that needs the font
	 * repeatedly should keep the returned object rather than rebuild it each time.
	 */
	public static BitmapFont.BitmapFontData getSDFontnormal24() {
		BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
		// flipped stays false, and down is set negative to match, so a line break moves toward
		// lower y.
		data.flipped = false;
		// lineHeight 30 and down -30 have the same magnitude. At scale 1, each new line of text
		// therefore starts 30 units below the previous one.
		data.lineHeight = 30f;
		// capHeight 21 equals the height passed for most capital letters, for example 21 for code
		// 65. xHeight 18 below equals the height passed for code 120.
		data.capHeight = 21f;
		// ascent 2 and descent -9 are fixed constants here, not computed from the glyph rows.
		// Changing glyph heights or offsets does not update them.
		data.ascent = 2f;
		data.descent = -9f;
		data.down = -30f;
		// With both scale factors at 1, the metrics above and the glyph values below are taken at
		// their stated size.
		data.scaleX = 1f;
		data.scaleY = 1f;
		// spaceWidth 11 is the space glyph's width 1 plus its xadvance 10, both from the code 32
		// row below. Editing that row without this value makes the two space measures disagree.
		data.spaceWidth = 11f;
		data.xHeight = 18f;

		/////////////////////////////////////////////////////////////////(id     height srcX    srcY    u                    u2 v                    v2 width xadvance xoffset yoffset)
		data.setGlyph(32, createGlyph(1, 92 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
		// Each row passes setGlyph a character code and the glyph that createGlyph returns. The
		// four float arguments are 0.0f in every row, so only the integer columns differ between
		// characters. Rows run in ascending code order, but setGlyph stores each glyph by its
		// code, so order does not matter; a repeated code would replace the earlier glyph.
		data.setGlyph(33, createGlyph(21, 51 ,  101 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 8, -1, -24));
		data.setGlyph(34, createGlyph(10, 225 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 9, 11, 1, -13));
		data.setGlyph(35, createGlyph(20, 90 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -23));
		data.setGlyph(36, createGlyph(24, 139 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -25));
		data.setGlyph(37, createGlyph(22, 63 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 26, 24, -1, -24));
		data.setGlyph(38, createGlyph(22, 166 ,  55 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, 0, -25));
		data.setGlyph(39, createGlyph(10, 200 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 5, 6, 0, -13));
		// Codes 40, 41, 91, 93, 123 and 125 all pass srcY 0 with height 27. Every row that passes
		// srcY 0 has a height from 26 to 32, so the tallest glyphs share that first source row.
		data.setGlyph(40, createGlyph(27, 383 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, 0, -28));
		data.setGlyph(41, createGlyph(27, 393 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -28));
		data.setGlyph(42, createGlyph(13, 393 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -15));
		data.setGlyph(43, createGlyph(13, 379 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 16, 1, -21));
		data.setGlyph(44, createGlyph(10, 215 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -2, -28));
		data.setGlyph(45, createGlyph(5, 106 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 12, 0, -17));
		data.setGlyph(46, createGlyph(6, 134 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 7, 8, 0, -24));
		data.setGlyph(47, createGlyph(24, 399 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 15, -2, -26));
		// Digits 48 to 57 pass xadvance 16, except 49 at 12 and 52 at 15. Columns of numbers
		// therefore do not line up when drawn with this font.
		data.setGlyph(48, createGlyph(23, 106 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, -1, -25));
		data.setGlyph(49, createGlyph(21, 41 ,  101 , 0.0f, 0.0f, 0.0f, 0.0f, 9, 12, 0, -24));
		data.setGlyph(50, createGlyph(21, 186 ,  78 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(51, createGlyph(21, 169 ,  78 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(52, createGlyph(21, 102 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 15, 0, -24));
		data.setGlyph(53, createGlyph(20, 146 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(54, createGlyph(22, 249 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, 0, -24));
		data.setGlyph(55, createGlyph(22, 303 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -25));
		data.setGlyph(56, createGlyph(22, 230 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, 0, -25));
		data.setGlyph(57, createGlyph(22, 267 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, -1, -25));
		data.setGlyph(58, createGlyph(14, 407 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 7, 8, 0, -24));
		data.setGlyph(59, createGlyph(18, 303 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -3, -28));
		data.setGlyph(60, createGlyph(14, 454 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 16, 1, -22));
		data.setGlyph(61, createGlyph(11, 276 ,  118 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 16, 1, -20));
		data.setGlyph(62, createGlyph(14, 439 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 16, 1, -22));
		data.setGlyph(63, createGlyph(22, 320 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, -1, -24));
		data.setGlyph(64, createGlyph(21, 449 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
		// Code 65 passes width 19, xadvance 17, xoffset -1 and yoffset -24. Rows 192 to 197 repeat
		// those four numbers, so the accented forms take the same horizontal space as the plain
		// letter. A spacing change here should be copied to those rows.
		data.setGlyph(65, createGlyph(21, 314 ,  76 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(66, createGlyph(21, 71 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, 0, -24));
		data.setGlyph(67, createGlyph(21, 295 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, -1, -24));
		data.setGlyph(68, createGlyph(21, 152 ,  78 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(69, createGlyph(20, 211 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, 0, -24));
		data.setGlyph(70, createGlyph(21, 28 ,  103 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -24));
		data.setGlyph(71, createGlyph(21, 356 ,  76 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -24));
		data.setGlyph(72, createGlyph(21, 135 ,  78 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
		data.setGlyph(73, createGlyph(19, 268 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 5, 6, 0, -23));
		data.setGlyph(74, createGlyph(22, 417 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, -2, -25));
		data.setGlyph(75, createGlyph(21, 86 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -25));
		data.setGlyph(76, createGlyph(19, 255 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -23));
		data.setGlyph(77, createGlyph(21, 276 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 19, 0, -24));
		data.setGlyph(78, createGlyph(21, 239 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
		data.setGlyph(79, createGlyph(21, 334 ,  76 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(80, createGlyph(21, 12 ,  81 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -24));
		data.setGlyph(81, createGlyph(21, 378 ,  76 , 0.0f, 0.0f, 0.0f, 0.0f, 22, 21, 0, -24));
		data.setGlyph(82, createGlyph(22, 371 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -25));
		data.setGlyph(83, createGlyph(21, 56 ,  79 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, 0, -24));
		data.setGlyph(84, createGlyph(21, 41 ,  79 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -24));
		data.setGlyph(85, createGlyph(20, 163 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(86, createGlyph(21, 221 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, -1, -24));
		data.setGlyph(87, createGlyph(20, 66 ,  101 , 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
		data.setGlyph(88, createGlyph(21, 203 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 14, -1, -24));
		data.setGlyph(89, createGlyph(20, 110 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 14, -1, -23));
		data.setGlyph(90, createGlyph(20, 180 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, -1, -24));
		data.setGlyph(91, createGlyph(27, 403 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 9, 0, -28));
		data.setGlyph(92, createGlyph(24, 380 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 15, -2, -26));
		data.setGlyph(93, createGlyph(27, 412 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 9, 0, -28));
		data.setGlyph(94, createGlyph(10, 235 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 15, 1, -13));
		data.setGlyph(95, createGlyph(5, 118 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -2, -27));
		data.setGlyph(96, createGlyph(8, 178 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, -1, -9));
		data.setGlyph(97, createGlyph(17, 357 ,  98 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(98, createGlyph(22, 431 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -24));
		data.setGlyph(99, createGlyph(16, 478 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, -1, -24));
		data.setGlyph(100, createGlyph(22, 387 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -24));
		data.setGlyph(101, createGlyph(16, 461 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(102, createGlyph(23, 29 ,  56 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -24));
		// Codes 103, 112, 113 and 121 pass yoffsets from -30 to -32, and 106 passes -31. Most
		// letters pass -24, so these rows are 6 to 8 units lower. That offset is what separates
		// them from the other lowercase rows.
		data.setGlyph(103, createGlyph(23, 39 ,  31 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 15, -1, -31));
		data.setGlyph(104, createGlyph(22, 445 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -24));
		data.setGlyph(105, createGlyph(22, 505 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -23));
		// Code 106 passes xoffset -7, width 13 and xadvance 6. Its bitmap runs from 7 units before
		// the pen position to 6 units after it, ending exactly where the next character starts. -7
		// is the most negative xoffset in the table, so this glyph overlaps the preceding
		// character the most.
		data.setGlyph(106, createGlyph(30, 29 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 6, -7, -31));
		data.setGlyph(107, createGlyph(23, 15 ,  57 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -25));
		data.setGlyph(108, createGlyph(22, 499 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 5, 6, 0, -24));
		data.setGlyph(109, createGlyph(16, 421 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -24));
		data.setGlyph(110, createGlyph(17, 372 ,  98 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -24));
		data.setGlyph(111, createGlyph(17, 340 ,  98 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(112, createGlyph(22, 459 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -30));
		data.setGlyph(113, createGlyph(22, 210 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 14, -1, -30));
		data.setGlyph(114, createGlyph(18, 291 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -24));
		data.setGlyph(115, createGlyph(17, 386 ,  98 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -24));
		data.setGlyph(116, createGlyph(20, 225 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -24));
		data.setGlyph(117, createGlyph(16, 498 ,  117 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, 0, -24));
		data.setGlyph(118, createGlyph(16, 483 ,  117 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -24));
		data.setGlyph(119, createGlyph(16, 399 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -24));
		data.setGlyph(120, createGlyph(18, 274 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, -1, -25));
		data.setGlyph(121, createGlyph(24, 125 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -32));
		data.setGlyph(122, createGlyph(16, 494 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, -1, -24));
		data.setGlyph(123, createGlyph(27, 421 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 9, 0, -28));
		// Code 124 does the reverse: xoffset 5 and width 5 place its bitmap from 5 to 10 inside an
		// advance of 16, leaving space on both sides. Code 166 passes the same three values.
		data.setGlyph(124, createGlyph(28, 288 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 5, 16, 5, -29));
		data.setGlyph(125, createGlyph(27, 430 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 9, 0, -28));
		data.setGlyph(126, createGlyph(7, 164 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 18, 1, -19));
		// Code 160 repeats code 32's numbers except srcX, which is 90 instead of 92. Both advance
		// by 10. spaceWidth above was computed from the code 32 row only, so a change to either
		// space row leaves the other and spaceWidth unchanged.
		data.setGlyph(160, createGlyph(1, 90 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
		data.setGlyph(161, createGlyph(22, 501 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -29));
		data.setGlyph(162, createGlyph(20, 196 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 19, 3, -23));
		data.setGlyph(163, createGlyph(22, 337 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
		data.setGlyph(164, createGlyph(16, 442 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 20, 1, -21));
		data.setGlyph(165, createGlyph(20, 128 ,  100 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, -1, -23));
		data.setGlyph(166, createGlyph(21, 60 ,  101 , 0.0f, 0.0f, 0.0f, 0.0f, 5, 16, 5, -26));
		data.setGlyph(167, createGlyph(25, 433 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 18, 1, -28));
		data.setGlyph(168, createGlyph(6, 142 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, -1, -9));
		data.setGlyph(169, createGlyph(21, 425 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
		data.setGlyph(170, createGlyph(13, 366 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -16));
		data.setGlyph(171, createGlyph(12, 319 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, -1, -22));
		data.setGlyph(172, createGlyph(10, 249 ,  119 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 19, 1, -20));
		// 173 is skipped between 172 and 174, so that code has no glyph from this method. Every
		// other code from 160 to 255 has one.
		data.setGlyph(174, createGlyph(21, 401 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
		data.setGlyph(175, createGlyph(4, 94 ,  120 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 14, 1, -9));
		data.setGlyph(176, createGlyph(11, 265 ,  119 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 13, 0, -13));
		data.setGlyph(177, createGlyph(12, 305 ,  118 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 16, 1, -20));
		data.setGlyph(178, createGlyph(13, 341 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -16));
		data.setGlyph(179, createGlyph(14, 415 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 11, 0, -17));
		data.setGlyph(180, createGlyph(9, 189 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, 0, -10));
		data.setGlyph(181, createGlyph(21, 0 ,  103 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -29));
		data.setGlyph(182, createGlyph(24, 361 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 20, 0, -27));
		data.setGlyph(183, createGlyph(7, 156 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 7, 8, 0, -19));
		data.setGlyph(184, createGlyph(10, 206 ,  121 , 0.0f, 0.0f, 0.0f, 0.0f, 8, 10, 2, -31));
		data.setGlyph(185, createGlyph(13, 333 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 7, 8, 0, -16));
		data.setGlyph(186, createGlyph(14, 426 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -17));
		data.setGlyph(187, createGlyph(12, 291 ,  118 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, -1, -22));
		data.setGlyph(188, createGlyph(22, 142 ,  55 , 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, -1, -24));
		data.setGlyph(189, createGlyph(22, 117 ,  55 , 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, -1, -24));
		data.setGlyph(190, createGlyph(22, 90 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 26, 26, -1, -24));
		data.setGlyph(191, createGlyph(22, 285 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -29));
		data.setGlyph(192, createGlyph(28, 191 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(193, createGlyph(29, 87 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(194, createGlyph(27, 316 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(195, createGlyph(26, 461 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(196, createGlyph(26, 481 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(197, createGlyph(27, 336 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
		data.setGlyph(198, createGlyph(21, 473 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 25, 24, -1, -24));
		data.setGlyph(199, createGlyph(28, 211 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, -1, -31));
		// Rows 200 to 203 repeat code 69's width 13, xadvance 12, xoffset 0 and yoffset -24. Like
		// the rows after code 65, they keep the accented letters as wide as the plain one.
		data.setGlyph(200, createGlyph(29, 141 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, 0, -24));
		data.setGlyph(201, createGlyph(29, 155 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, 0, -24));
		data.setGlyph(202, createGlyph(28, 263 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, 0, -24));
		data.setGlyph(203, createGlyph(26, 464 ,  27 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, 0, -24));
		// Rows 204 to 207 and 236 to 239 keep the 6-unit xadvance of codes 73 and 105. They pass
		// widths of 10 to 14, and most pass negative xoffsets of -4 or -5. Their bitmaps therefore
		// extend past the advance, onto one or both neighbouring characters.
		data.setGlyph(204, createGlyph(27, 372 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 6, -4, -23));
		data.setGlyph(205, createGlyph(28, 277 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 6, 0, -23));
		data.setGlyph(206, createGlyph(26, 450 ,  27 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 6, -4, -23));
		data.setGlyph(207, createGlyph(25, 418 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 6, -4, -23));
		data.setGlyph(208, createGlyph(21, 257 ,  77 , 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -24));
		data.setGlyph(209, createGlyph(26, 495 ,  27 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
		// Rows 210 to 214 repeat code 79's 21, 21, 0, -24, and row 216 does the same with a
		// different source position.
		data.setGlyph(210, createGlyph(29, 43 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(211, createGlyph(29, 65 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(212, createGlyph(28, 169 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(213, createGlyph(26, 439 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(214, createGlyph(27, 294 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		data.setGlyph(215, createGlyph(13, 353 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 12, 15, 1, -21));
		data.setGlyph(216, createGlyph(22, 188 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 21, 21, 0, -24));
		// Rows 217 to 220 pass xadvance 16 and xoffset 0, matching code 85. Row 219 alone passes
		// width 15 instead of 16.
		data.setGlyph(217, createGlyph(29, 107 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(218, createGlyph(29, 124 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(219, createGlyph(27, 356 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 16, 0, -24));
		data.setGlyph(220, createGlyph(26, 478 ,  27 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
		data.setGlyph(221, createGlyph(28, 230 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 14, -1, -23));
		data.setGlyph(222, createGlyph(21, 14 ,  103 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -24));
		data.setGlyph(223, createGlyph(23, 89 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -25));
		// Code 97's last four values (14, 14, -1, -24) recur in rows 224 to 229, the same pattern
		// as the accented capitals.
		data.setGlyph(224, createGlyph(24, 228 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(225, createGlyph(24, 213 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(226, createGlyph(24, 198 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(227, createGlyph(22, 402 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(228, createGlyph(23, 8 ,  33 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(229, createGlyph(24, 183 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -24));
		data.setGlyph(230, createGlyph(17, 314 ,  98 , 0.0f, 0.0f, 0.0f, 0.0f, 25, 24, -1, -24));
		data.setGlyph(231, createGlyph(23, 23 ,  32 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -1, -31));
		// Rows 232 to 235 and 242 to 246 repeat the 16, 15, -1, -24 of code 111. Code 101 passes
		// the same xadvance, xoffset and yoffset.
		data.setGlyph(232, createGlyph(24, 344 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(233, createGlyph(24, 327 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(234, createGlyph(24, 310 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(235, createGlyph(23, 72 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(236, createGlyph(23, 41 ,  55 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 6, -4, -23));
		data.setGlyph(237, createGlyph(23, 52 ,  55 , 0.0f, 0.0f, 0.0f, 0.0f, 10, 6, -1, -23));
		data.setGlyph(238, createGlyph(22, 473 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 6, -4, -23));
		data.setGlyph(239, createGlyph(21, 26 ,  81 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 6, -5, -23));
		data.setGlyph(240, createGlyph(21, 118 ,  78 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(241, createGlyph(22, 487 ,  54 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -24));
		data.setGlyph(242, createGlyph(24, 293 ,  28 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(243, createGlyph(24, 276 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(244, createGlyph(24, 259 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(245, createGlyph(22, 354 ,  53 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(246, createGlyph(23, 55 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
		data.setGlyph(247, createGlyph(16, 469 ,  116 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 16, 1, -23));
		data.setGlyph(248, createGlyph(19, 237 ,  99 , 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -25));
		data.setGlyph(249, createGlyph(24, 168 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, 0, -24));
		data.setGlyph(250, createGlyph(24, 243 ,  29 , 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, 0, -24));
		data.setGlyph(251, createGlyph(24, 153 ,  30 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, 0, -24));
		data.setGlyph(252, createGlyph(23, 0 ,  57 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -24));
		// Code 253 passes the greatest height in the table, 32, at source position 0, 0. Its
		// yoffset of -32 is shared only with codes 121 and 255.
		data.setGlyph(253, createGlyph(32, 0 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, 0, -32));
		data.setGlyph(254, createGlyph(28, 248 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, 0, -30));
		data.setGlyph(255, createGlyph(31, 15 ,  0 , 0.0f, 0.0f, 0.0f, 0.0f, 13, 14, 0, -32));


		// The method keeps no reference to the data it built, so whatever the caller later changes
		// on it affects only that instance.
		return data;
	}

}
