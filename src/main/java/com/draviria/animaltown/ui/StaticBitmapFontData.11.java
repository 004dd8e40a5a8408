/*
 * Builds the complete metric block and per-character glyph table for one bitmap font from
 * hard-coded numbers and returns it as a libGDX BitmapFont.BitmapFontData. The single static
 * factory allocates a fresh data object on every call. It first sets the font-wide line and height
 * metrics, then registers one glyph per supported character code by passing a createGlyph result
 * to setGlyph. Nothing is cached or shared between calls, so a caller that wants one font instance
 * must keep the returned object itself.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Has no fields and only a static factory, so there is nothing to construct or reset; every call
 * starts from an empty data object.
 */
public class StaticBitmapFontData {

	/**
	 * Builds the bold 28 HD bitmap font data by setting its metrics and
	 * registering one glyph per character code.
	 */
	public static BitmapFont.BitmapFontData getHDFontbold28() {
		// A new object is created on each call, so two calls return independent tables. Changing
		// one, for example its scale, leaves the other untouched.
		BitmapFont.BitmapFontData b = new BitmapFont.BitmapFontData();
		// Unflipped data uses a y-up layout, which is why down is negative below. If this is
		// switched to true, down must become +43 so lines still step the right way.
		b.flipped = false;
		// lineHeight and down must stay equal in magnitude (43). libGDX reports line height from
		// lineHeight but advances lines by down, so changing only one makes measured and drawn
		// spacing disagree.
		b.lineHeight = 43.0f;
		b.capHeight = 24.0f;
		// In libGDX, ascent is measured from the cap height, not from the baseline, so the tallest
		// point here sits 24 + 3 = 27 above the baseline.
		b.ascent = 3.0f;
		// Negative because descent is measured downward from the baseline, giving an 11-unit drop
		// below it.
		b.descent = -11.0f;
		b.down = -43.0f;
		// With both scales at 1 the stored numbers are used at face value. Any later rescale of
		// the returned data works relative to these values.
		b.scaleX = 1.0f;
		b.scaleY = 1.0f;
		// Set directly rather than taken from the glyph registered for code 32 below, so editing
		// either one leaves the other unchanged.
		b.spaceWidth = 13.0f;
		b.xHeight = 22.0f;
		// Codes run without a gap from 32 to 126, then resume at 160; nothing is registered for
		// 0–31 or 127–159. Every call passes 0.0f for all four float arguments. setGlyph keys each
		// entry by its int code, so repeating a code would silently replace the earlier glyph.
		b.setGlyph(32, createGlyph(1, 155, 174, 0.0f, 0.0f, 0.0f, 0.0f, 1, 12,
				-1, -27));
		b.setGlyph(33, createGlyph(25, 297, 123, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				13, 0, -28));
		b.setGlyph(34, createGlyph(13, 368, 192, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				22, 2, -17));
		b.setGlyph(35, createGlyph(24, 415, 147, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				23, 1, -27));
		b.setGlyph(36, createGlyph(30, 170, 35, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				23, 1, -31));
		b.setGlyph(37, createGlyph(26, 475, 66, 0.0f, 0.0f, 0.0f, 0.0f, 34,
				32, -1, -29));
		b.setGlyph(38, createGlyph(25, 65, 123, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				27, 0, -29));
		b.setGlyph(39, createGlyph(13, 300, 194, 0.0f, 0.0f, 0.0f, 0.0f, 9,
				12, 2, -17));
		b.setGlyph(40, createGlyph(31, 328, 34, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				13, 0, -31));
		b.setGlyph(41, createGlyph(31, 315, 35, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				13, 0, -31));
		b.setGlyph(42, createGlyph(15, 483, 190, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				16, 0, -18));
		b.setGlyph(43, createGlyph(18, 433, 172, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				22, 2, -26));
		b.setGlyph(44, createGlyph(13, 310, 194, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				12, -1, -33));
		b.setGlyph(45, createGlyph(8, 188, 194, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				14, 0, -22));
		b.setGlyph(46, createGlyph(9, 220, 193, 0.0f, 0.0f, 0.0f, 0.0f, 11,
				12, 0, -28));
		// The last three values (-2, -31 and the 20 before them) reappear for code 92, which
		// mirrors this character.
		b.setGlyph(47, createGlyph(30, 282, 35, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				20, -2, -31));
		b.setGlyph(48, createGlyph(26, 361, 95, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				23, 0, -29));
		b.setGlyph(49, createGlyph(23, 18, 152, 0.0f, 0.0f, 0.0f, 0.0f, 16,
				17, 0, -27));
		b.setGlyph(50, createGlyph(24, 370, 147, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				23, 1, -28));
		b.setGlyph(51, createGlyph(25, 214, 122, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				21, 0, -29));
		b.setGlyph(52, createGlyph(24, 348, 147, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				23, 1, -28));
		b.setGlyph(53, createGlyph(24, 283, 149, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				21, 0, -28));
		b.setGlyph(54, createGlyph(26, 460, 95, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				23, 0, -29));
		b.setGlyph(55, createGlyph(25, 168, 123, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				22, 0, -29));
		b.setGlyph(56, createGlyph(25, 144, 123, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				22, -1, -29));
		b.setGlyph(57, createGlyph(26, 435, 95, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				23, 1, -30));
		b.setGlyph(58, createGlyph(18, 471, 172, 0.0f, 0.0f, 0.0f, 0.0f, 11,
				12, 0, -28));
		b.setGlyph(59, createGlyph(23, 4, 152, 0.0f, 0.0f, 0.0f, 0.0f, 13, 12,
				-1, -33));
		b.setGlyph(60, createGlyph(20, 114, 174, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				22, 1, -28));
		b.setGlyph(61, createGlyph(17, 483, 172, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				22, 1, -26));
		// Shares its last four values (20, 22, 1, -28) with code 60; only the first three
		// arguments differ between the pair.
		b.setGlyph(62, createGlyph(20, 135, 174, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				22, 1, -28));
		b.setGlyph(63, createGlyph(26, 246, 95, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				21, 0, -28));
		b.setGlyph(64, createGlyph(24, 341, 122, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				24, -1, -28));
		// The last four values 24, 23, -1, -29 are repeated for codes 192–197. If this entry
		// changes, those six must be updated by hand to stay consistent.
		b.setGlyph(65, createGlyph(25, 119, 123, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				23, -1, -29));
		b.setGlyph(66, createGlyph(24, 326, 148, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				21, 0, -28));
		b.setGlyph(67, createGlyph(24, 262, 149, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				19, 0, -28));
		b.setGlyph(68, createGlyph(24, 392, 147, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				22, 0, -28));
		// The last four values 18, 18, 0, -28 are repeated for codes 200–203, so edits here do not
		// carry over to them.
		b.setGlyph(69, createGlyph(24, 160, 149, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				18, 0, -28));
		b.setGlyph(70, createGlyph(24, 104, 149, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				17, 0, -28));
		b.setGlyph(71, createGlyph(24, 451, 122, 0.0f, 0.0f, 0.0f, 0.0f, 25,
				24, -1, -28));
		b.setGlyph(72, createGlyph(24, 304, 149, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				21, 0, -28));
		// Codes 204–207 keep this entry's 11 and -27 but differ in the other trailing values, so
		// they are not plain copies of it.
		b.setGlyph(73, createGlyph(22, 53, 177, 0.0f, 0.0f, 0.0f, 0.0f, 10,
				11, 0, -27));
		b.setGlyph(74, createGlyph(25, 278, 123, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				16, -2, -29));
		b.setGlyph(75, createGlyph(26, 314, 96, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				21, 0, -30));
		b.setGlyph(76, createGlyph(24, 141, 149, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				18, 0, -28));
		b.setGlyph(77, createGlyph(24, 369, 122, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				27, 0, -28));
		// The last four values 24, 24, 0, -28 are reused by code 209.
		b.setGlyph(78, createGlyph(24, 488, 147, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -28));
		// The last four values 24, 24, 0, -29 are reused by codes 210–214.
		b.setGlyph(79, createGlyph(26, 410, 95, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(80, createGlyph(24, 241, 148, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				20, 0, -28));
		b.setGlyph(81, createGlyph(26, 485, 93, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				25, 0, -29));
		b.setGlyph(82, createGlyph(26, 291, 96, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				21, 0, -30));
		b.setGlyph(83, createGlyph(24, 220, 148, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				19, -1, -28));
		b.setGlyph(84, createGlyph(24, 122, 149, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				18, -1, -28));
		// The last four values 22, 22, 0, -28 are reused by codes 217–220.
		b.setGlyph(85, createGlyph(23, 35, 152, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				22, 0, -28));
		b.setGlyph(86, createGlyph(25, 93, 123, 0.0f, 0.0f, 0.0f, 0.0f, 25,
				23, -1, -28));
		b.setGlyph(87, createGlyph(24, 310, 123, 0.0f, 0.0f, 0.0f, 0.0f, 30,
				30, 0, -28));
		b.setGlyph(88, createGlyph(26, 385, 95, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				23, -1, -29));
		// The last four values 24, 22, -1, -27 are reused by code 221.
		b.setGlyph(89, createGlyph(24, 463, 147, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				22, -1, -27));
		b.setGlyph(90, createGlyph(25, 191, 122, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				21, -1, -28));
		// Code 93 below carries the same last four values (13, 13, 0, -33), so a pair edit must
		// touch both entries.
		b.setGlyph(91, createGlyph(32, 403, 34, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				13, 0, -33));
		b.setGlyph(92, createGlyph(30, 258, 35, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				20, -2, -31));
		b.setGlyph(93, createGlyph(32, 389, 34, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				13, 0, -33));
		b.setGlyph(94, createGlyph(13, 352, 193, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				18, 1, -16));
		b.setGlyph(95, createGlyph(4, 157, 195, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				14, -2, -31));
		b.setGlyph(96, createGlyph(11, 255, 194, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				12, -1, -12));
		// The last four values 19, 18, -1, -28 are reused by codes 224–229.
		b.setGlyph(97, createGlyph(19, 319, 174, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(98, createGlyph(26, 224, 95, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, 0, -28));
		b.setGlyph(99, createGlyph(19, 397, 172, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				15, -1, -28));
		b.setGlyph(100, createGlyph(28, 154, 67, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, -1, -30));
		// The last four values 20, 18, -1, -28 are reused by codes 232–235.
		b.setGlyph(101, createGlyph(19, 277, 174, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				18, -1, -28));
		b.setGlyph(102, createGlyph(26, 109, 96, 0.0f, 0.0f, 0.0f, 0.0f, 16,
				13, -1, -28));
		b.setGlyph(103, createGlyph(28, 176, 66, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, -1, -37));
		b.setGlyph(104, createGlyph(26, 183, 95, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				19, 0, -28));
		// Codes 236–239 keep this entry's 10 and -28 but vary the rest, so they must be checked
		// separately when this glyph changes.
		b.setGlyph(105, createGlyph(27, 463, 66, 0.0f, 0.0f, 0.0f, 0.0f, 11,
				10, 0, -28));
		b.setGlyph(106, createGlyph(37, 23, 0, 0.0f, 0.0f, 0.0f, 0.0f, 20, 11,
				-9, -38));
		b.setGlyph(107, createGlyph(28, 220, 66, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				19, 0, -30));
		b.setGlyph(108, createGlyph(26, 98, 96, 0.0f, 0.0f, 0.0f, 0.0f, 10,
				10, 0, -28));
		b.setGlyph(109, createGlyph(19, 205, 173, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				28, 0, -28));
		b.setGlyph(110, createGlyph(19, 339, 173, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				19, 0, -28));
		// The last four values 21, 19, 0, -29 are reused by codes 242–246.
		b.setGlyph(111, createGlyph(20, 92, 174, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(112, createGlyph(29, 80, 36, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, 0, -36));
		b.setGlyph(113, createGlyph(29, 125, 36, 0.0f, 0.0f, 0.0f, 0.0f, 26,
				20, -1, -37));
		b.setGlyph(114, createGlyph(19, 359, 172, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				16, 0, -28));
		b.setGlyph(115, createGlyph(19, 415, 172, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				15, -1, -28));
		b.setGlyph(116, createGlyph(24, 88, 149, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				14, -1, -27));
		b.setGlyph(117, createGlyph(18, 452, 172, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				19, 0, -28));
		b.setGlyph(118, createGlyph(19, 233, 173, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				18, -1, -28));
		b.setGlyph(119, createGlyph(20, 64, 177, 0.0f, 0.0f, 0.0f, 0.0f, 27,
				27, 0, -29));
		b.setGlyph(120, createGlyph(22, 9, 176, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				21, 0, -30));
		// The last four values 22, 20, -1, -38 are reused by codes 253 and 255.
		b.setGlyph(121, createGlyph(29, 102, 36, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				20, -1, -38));
		b.setGlyph(122, createGlyph(19, 378, 172, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				17, -1, -28));
		b.setGlyph(123, createGlyph(32, 432, 34, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				15, 0, -33));
		// Code 166 repeats this entry's 8, 20, 6 but ends in -30 instead of -34, so the two differ
		// only in that final value and their first three arguments.
		b.setGlyph(124, createGlyph(31, 306, 35, 0.0f, 0.0f, 0.0f, 0.0f, 8,
				20, 6, -34));
		b.setGlyph(125, createGlyph(32, 448, 33, 0.0f, 0.0f, 0.0f, 0.0f, 16,
				15, 0, -33));
		b.setGlyph(126, createGlyph(11, 282, 194, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				22, 2, -23));
		// This is the first code after the gap. It carries the same leading 1 and last four values
		// (1, 12, -1, -27) as code 32, with only its second and third arguments differing.
		b.setGlyph(160, createGlyph(1, 153, 195, 0.0f, 0.0f, 0.0f, 0.0f, 1,
				12, -1, -27));
		b.setGlyph(161, createGlyph(24, 58, 152, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				13, -1, -33));
		b.setGlyph(162, createGlyph(24, 72, 149, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				23, 4, -27));
		b.setGlyph(163, createGlyph(25, 236, 122, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				23, 1, -28));
		b.setGlyph(164, createGlyph(19, 255, 174, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				23, 1, -25));
		b.setGlyph(165, createGlyph(24, 438, 147, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				23, -1, -27));
		b.setGlyph(166, createGlyph(23, 0, 176, 0.0f, 0.0f, 0.0f, 0.0f, 8, 20,
				6, -30));
		b.setGlyph(167, createGlyph(29, 37, 38, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				23, 1, -33));
		b.setGlyph(168, createGlyph(8, 202, 194, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				17, 0, -11));
		b.setGlyph(169, createGlyph(24, 397, 122, 0.0f, 0.0f, 0.0f, 0.0f, 26,
				24, -1, -28));
		b.setGlyph(170, createGlyph(13, 323, 194, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				13, 0, -16));
		b.setGlyph(171, createGlyph(14, 423, 192, 0.0f, 0.0f, 0.0f, 0.0f, 16,
				16, 0, -26));
		b.setGlyph(172, createGlyph(13, 386, 192, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				22, 1, -24));
		// Code 173 is skipped between 172 and 174, so it is the only code in 160–255 with no
		// glyph.
		b.setGlyph(174, createGlyph(24, 424, 122, 0.0f, 0.0f, 0.0f, 0.0f, 26,
				24, -1, -28));
		b.setGlyph(175, createGlyph(5, 175, 194, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				17, 2, -11));
		b.setGlyph(176, createGlyph(15, 467, 191, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				15, 1, -17));
		b.setGlyph(177, createGlyph(20, 156, 174, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				22, 1, -27));
		b.setGlyph(178, createGlyph(15, 452, 191, 0.0f, 0.0f, 0.0f, 0.0f, 14,
				14, 0, -19));
		b.setGlyph(179, createGlyph(17, 499, 190, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				14, 0, -20));
		b.setGlyph(180, createGlyph(11, 268, 194, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				12, 0, -12));
		b.setGlyph(181, createGlyph(25, 258, 122, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				20, 0, -34));
		b.setGlyph(182, createGlyph(27, 335, 66, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				23, 0, -32));
		b.setGlyph(183, createGlyph(10, 232, 193, 0.0f, 0.0f, 0.0f, 0.0f, 10,
				12, 1, -23));
		b.setGlyph(184, createGlyph(11, 243, 193, 0.0f, 0.0f, 0.0f, 0.0f, 11,
				12, -1, -37));
		b.setGlyph(185, createGlyph(15, 440, 191, 0.0f, 0.0f, 0.0f, 0.0f, 11,
				14, 0, -19));
		b.setGlyph(186, createGlyph(13, 337, 194, 0.0f, 0.0f, 0.0f, 0.0f, 14,
				12, -1, -16));
		b.setGlyph(187, createGlyph(14, 406, 192, 0.0f, 0.0f, 0.0f, 0.0f, 16,
				16, -1, -26));
		// Codes 188–190 have the widest trailing values in the table (31 or 32, then 35), all
		// ending 1, -28.
		b.setGlyph(188, createGlyph(25, 33, 126, 0.0f, 0.0f, 0.0f, 0.0f, 31,
				35, 1, -28));
		b.setGlyph(189, createGlyph(25, 30, 100, 0.0f, 0.0f, 0.0f, 0.0f, 32,
				35, 1, -28));
		b.setGlyph(190, createGlyph(25, 0, 126, 0.0f, 0.0f, 0.0f, 0.0f, 32,
				35, 1, -28));
		b.setGlyph(191, createGlyph(26, 268, 95, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				21, 0, -34));
		// Codes 192–197 all end with the same four values as code 65. Only their first three
		// arguments differ, ranging from 32 to 35 for the first and stepping through distinct
		// second values.
		b.setGlyph(192, createGlyph(35, 67, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(193, createGlyph(35, 92, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(194, createGlyph(34, 167, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(195, createGlyph(33, 322, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(196, createGlyph(32, 437, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(197, createGlyph(32, 462, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23,
				-1, -29));
		b.setGlyph(198, createGlyph(25, 63, 97, 0.0f, 0.0f, 0.0f, 0.0f, 34, 31,
				-2, -29));
		b.setGlyph(199, createGlyph(33, 397, 0, 0.0f, 0.0f, 0.0f, 0.0f, 20, 19,
				0, -37));
		// Codes 200–203 all end with 18, 18, 0, -28, matching code 69.
		b.setGlyph(200, createGlyph(34, 284, 0, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18,
				0, -28));
		b.setGlyph(201, createGlyph(34, 303, 0, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18,
				0, -28));
		b.setGlyph(202, createGlyph(33, 418, 0, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18,
				0, -28));
		b.setGlyph(203, createGlyph(31, 357, 34, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				18, 0, -28));
		b.setGlyph(204, createGlyph(32, 376, 34, 0.0f, 0.0f, 0.0f, 0.0f, 12,
				11, -2, -27));
		b.setGlyph(205, createGlyph(32, 417, 34, 0.0f, 0.0f, 0.0f, 0.0f, 14,
				11, 0, -27));
		b.setGlyph(206, createGlyph(31, 342, 34, 0.0f, 0.0f, 0.0f, 0.0f, 14,
				11, -1, -27));
		b.setGlyph(207, createGlyph(30, 152, 36, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				11, -3, -27));
		b.setGlyph(208, createGlyph(24, 477, 122, 0.0f, 0.0f, 0.0f, 0.0f, 25,
				23, -2, -28));
		// Single entry whose last four values match code 78.
		b.setGlyph(209, createGlyph(32, 487, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -28));
		// Codes 210–214 all end with 24, 24, 0, -29, matching code 79.
		b.setGlyph(210, createGlyph(35, 117, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(211, createGlyph(35, 142, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(212, createGlyph(34, 192, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(213, createGlyph(33, 347, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(214, createGlyph(32, 488, 33, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				24, 0, -29));
		b.setGlyph(215, createGlyph(19, 298, 174, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				22, 1, -28));
		b.setGlyph(216, createGlyph(28, 128, 67, 0.0f, 0.0f, 0.0f, 0.0f, 25,
				25, 0, -30));
		// Codes 217–220 all end with 22, 22, 0, -28, matching code 85.
		b.setGlyph(217, createGlyph(34, 217, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 22,
				0, -28));
		b.setGlyph(218, createGlyph(34, 240, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 22,
				0, -28));
		b.setGlyph(219, createGlyph(32, 465, 33, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				22, 0, -28));
		b.setGlyph(220, createGlyph(30, 235, 35, 0.0f, 0.0f, 0.0f, 0.0f, 22,
				22, 0, -28));
		b.setGlyph(221, createGlyph(33, 372, 0, 0.0f, 0.0f, 0.0f, 0.0f, 24,
				22, -1, -27));
		b.setGlyph(222, createGlyph(24, 199, 148, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				20, 0, -28));
		b.setGlyph(223, createGlyph(26, 337, 95, 0.0f, 0.0f, 0.0f, 0.0f, 23,
				23, 0, -29));
		// Codes 224–229 all end with 19, 18, -1, -28, matching code 97.
		b.setGlyph(224, createGlyph(29, 21, 70, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(225, createGlyph(29, 41, 68, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(226, createGlyph(28, 262, 66, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(227, createGlyph(27, 403, 67, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(228, createGlyph(26, 163, 96, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(229, createGlyph(27, 423, 67, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				18, -1, -28));
		b.setGlyph(230, createGlyph(19, 176, 174, 0.0f, 0.0f, 0.0f, 0.0f, 28,
				26, -1, -28));
		b.setGlyph(231, createGlyph(28, 301, 67, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				14, -1, -37));
		// Codes 232–235 all end with 20, 18, -1, -28, matching code 101.
		b.setGlyph(232, createGlyph(29, 16, 40, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				18, -1, -28));
		b.setGlyph(233, createGlyph(29, 0, 70, 0.0f, 0.0f, 0.0f, 0.0f, 20, 18,
				-1, -28));
		b.setGlyph(234, createGlyph(28, 241, 66, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				18, -1, -28));
		b.setGlyph(235, createGlyph(26, 203, 95, 0.0f, 0.0f, 0.0f, 0.0f, 20,
				18, -1, -28));
		b.setGlyph(236, createGlyph(29, 114, 66, 0.0f, 0.0f, 0.0f, 0.0f, 13,
				10, -3, -28));
		b.setGlyph(237, createGlyph(29, 99, 66, 0.0f, 0.0f, 0.0f, 0.0f, 14,
				10, 0, -28));
		b.setGlyph(238, createGlyph(28, 319, 67, 0.0f, 0.0f, 0.0f, 0.0f, 15,
				10, -2, -28));
		b.setGlyph(239, createGlyph(26, 126, 96, 0.0f, 0.0f, 0.0f, 0.0f, 17,
				10, -3, -28));
		b.setGlyph(240, createGlyph(27, 359, 67, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, 0, -29));
		b.setGlyph(241, createGlyph(27, 443, 67, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				19, 0, -28));
		// Codes 242–246 all end with 21, 19, 0, -29, matching code 111.
		b.setGlyph(242, createGlyph(30, 213, 35, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(243, createGlyph(30, 191, 35, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(244, createGlyph(29, 58, 37, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(245, createGlyph(28, 198, 66, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(246, createGlyph(27, 381, 67, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				19, 0, -29));
		b.setGlyph(247, createGlyph(24, 179, 149, 0.0f, 0.0f, 0.0f, 0.0f, 19,
				22, 2, -30));
		b.setGlyph(248, createGlyph(22, 31, 176, 0.0f, 0.0f, 0.0f, 0.0f, 21,
				20, 0, -30));
		b.setGlyph(249, createGlyph(29, 61, 67, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				20, 0, -28));
		b.setGlyph(250, createGlyph(29, 80, 66, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				20, 0, -28));
		b.setGlyph(251, createGlyph(28, 282, 66, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				20, 0, -28));
		b.setGlyph(252, createGlyph(26, 144, 96, 0.0f, 0.0f, 0.0f, 0.0f, 18,
				20, 0, -28));
		// Codes 253 and 255 share their last four values with code 121, while code 254 between
		// them ends differently (20, 20, 0, -36).
		b.setGlyph(253, createGlyph(39, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20,
				-1, -38));
		b.setGlyph(254, createGlyph(34, 263, 0, 0.0f, 0.0f, 0.0f, 0.0f, 20, 20,
				0, -36));
		b.setGlyph(255, createGlyph(36, 44, 0, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20,
				-1, -38));
		// The caller receives the only reference; the class keeps nothing, so the object's
		// lifetime and any later changes to it are the caller's concern.
		return b;
	}

}
