/*
 * Builds one libGDX BitmapFontData entirely from literal values, with no font file read. The
 * font-wide metrics are set first. Then one glyph is registered for each character code from 32 to
 * 126 and from 160 to 255, with 173 left out; each glyph comes from a createGlyph call. The method
 * keeps no fields of its own, and every call returns a new object, so a caller that changes the
 * result changes only its own copy. Changing how the font looks means editing these numbers
 * directly.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The class holds no instance state, and its one method is static, so callers use it without
 * making an instance.
 */
public class StaticBitmapFontData {
	// Metrics and glyph table for the normal 48 HD font.
	public static BitmapFont.BitmapFontData getHDFontnormal48 () {
		// The no-argument constructor loads nothing, so the object is empty until the fields and
		// glyphs below are filled in. Callers should only use the value that is returned at the
		// end.
		BitmapFont.BitmapFontData font = new BitmapFont.BitmapFontData();
		
		// With flipped false, the y axis points upward. The negative value given to down a few
		// lines below depends on this setting.
		font.flipped = false;
		// This is the distance in font units from one line's baseline to the next. The down value
		// below matches it, with the sign reversed.
		font.lineHeight = 71f;
		// The cap height of 40 is larger than the xHeight of 33 set below. The text layout code
		// uses these two as separate figures.
		font.capHeight = 40f;
		font.ascent = 5f;
		// Descent is stored as a negative number, 18 units below the baseline, because y grows
		// upward when flipped is false.
		font.descent = -18f;
		// The value -71 is the negative of lineHeight because the font is not flipped. Each new
		// line moves the pen down by 71, so the third line's baseline sits 142 below the first.
		font.down = -71;
		// A scale of 1 on both axes leaves every metric and glyph value at the size written here.
		// Scaling later multiplies from this base.
		font.scaleX = 1;
		font.scaleY = 1;
		// The width of a space is written here as a literal rather than read from the glyph for
		// code 32.
		font.spaceWidth = 21.0f;
		font.xHeight = 33;
				
		// The first argument is the character code, starting with 32, the space. setGlyph files
		// the glyph in libGDX's paged table under that code, so a second call with the same code
		// would replace the first. Columns four to seven are 0, 0, 0, 0 in every call in this
		// method.
		font.setGlyph(32,createGlyph(1, 300, 427, 0, 0, 0, 0, 1, 20, -1, -45));
		font.setGlyph(33,createGlyph(40, 472, 287, 0, 0, 0, 0, 14, 16, 0, -46));
		font.setGlyph(34,createGlyph(19, 0, 435, 0, 0, 0, 0, 16, 23, 3, -25));
		font.setGlyph(35,createGlyph(39, 392, 328, 0, 0, 0, 0, 36, 38, 1, -45));
		font.setGlyph(36,createGlyph(46, 484, 109, 0, 0, 0, 0, 25, 28, 1, -49));
		font.setGlyph(37,createGlyph(43, 170, 157, 0, 0, 0, 0, 49, 49, 0, -47));
		font.setGlyph(38,createGlyph(42, 263, 201, 0, 0, 0, 0, 39, 38, 2, -48));
		font.setGlyph(39,createGlyph(19, 17, 435, 0, 0, 0, 0, 9, 11, 1, -25));
		font.setGlyph(40,createGlyph(52, 313, 56, 0, 0, 0, 0, 16, 17, 1, -54));
		font.setGlyph(41,createGlyph(52, 296, 56, 0, 0, 0, 0, 16, 17, 0, -54));
		font.setGlyph(42,createGlyph(24, 180, 402, 0, 0, 0, 0, 25, 27, 1, -29));
		font.setGlyph(43,createGlyph(25, 241, 401, 0, 0, 0, 0, 23, 32, 4, -41));
		// Codes 33 to 47 are the ASCII punctuation marks. Their entries follow the same
		// eleven-argument pattern as the rest of the table.
		font.setGlyph(44,createGlyph(18, 82, 437, 0, 0, 0, 0, 16, 17, -2, -54));
		font.setGlyph(45,createGlyph(8, 230, 427, 0, 0, 0, 0, 20, 23, 2, -33));
		font.setGlyph(46,createGlyph(10, 217, 428, 0, 0, 0, 0, 12, 17, 2, -46));
		font.setGlyph(47,createGlyph(46, 204, 109, 0, 0, 0, 0, 35, 30, -3, -50));
		// Codes 48 to 57 are the digits 0 to 9. They are registered in order, like every other
		// range in this method.
		font.setGlyph(48,createGlyph(43, 99, 157, 0, 0, 0, 0, 34, 33, -1, -48));
		font.setGlyph(49,createGlyph(40, 454, 287, 0, 0, 0, 0, 17, 25, 1, -46));
		font.setGlyph(50,createGlyph(39, 258, 328, 0, 0, 0, 0, 30, 33, 1, -46));
		font.setGlyph(51,createGlyph(41, 272, 244, 0, 0, 0, 0, 30, 33, 1, -47));
		font.setGlyph(52,createGlyph(41, 150, 244, 0, 0, 0, 0, 28, 29, 1, -47));
		font.setGlyph(53,createGlyph(38, 43, 336, 0, 0, 0, 0, 29, 33, 2, -46));
		font.setGlyph(54,createGlyph(42, 303, 201, 0, 0, 0, 0, 32, 33, 1, -47));
		font.setGlyph(55,createGlyph(41, 241, 244, 0, 0, 0, 0, 30, 31, 1, -48));
		font.setGlyph(56,createGlyph(41, 303, 245, 0, 0, 0, 0, 34, 33, 1, -48));
		font.setGlyph(57,createGlyph(42, 336, 202, 0, 0, 0, 0, 32, 33, 0, -49));
		font.setGlyph(58,createGlyph(26, 265, 400, 0, 0, 0, 0, 13, 17, 1, -46));
		font.setGlyph(59,createGlyph(34, 139, 368, 0, 0, 0, 0, 17, 17, -4, -54));
		font.setGlyph(60,createGlyph(27, 349, 400, 0, 0, 0, 0, 26, 33, 4, -43));
		font.setGlyph(61,createGlyph(19, 35, 415, 0, 0, 0, 0, 26, 33, 3, -38));
		font.setGlyph(62,createGlyph(26, 279, 400, 0, 0, 0, 0, 26, 33, 4, -42));
		font.setGlyph(63,createGlyph(43, 36, 161, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(64,createGlyph(41, 422, 245, 0, 0, 0, 0, 44, 42, 0, -47));
		// Code 65, the letter A. Its last four values, 36, 34, -1, -47, appear unchanged for codes
		// 192 to 197, so editing them here does not change those accented forms.
		font.setGlyph(65,createGlyph(40, 178, 286, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(66,createGlyph(41, 95, 246, 0, 0, 0, 0, 26, 28, 1, -47));
		font.setGlyph(67,createGlyph(39, 357, 328, 0, 0, 0, 0, 34, 33, 0, -46));
		font.setGlyph(68,createGlyph(39, 227, 327, 0, 0, 0, 0, 30, 32, 1, -46));
		// Code 69, the letter E. Its last four values, 23, 25, 2, -46, are repeated for codes 200
		// and 201 further down.
		font.setGlyph(69,createGlyph(38, 29, 376, 0, 0, 0, 0, 23, 25, 2, -46));
		font.setGlyph(70,createGlyph(40, 430, 287, 0, 0, 0, 0, 23, 24, 1, -47));
		font.setGlyph(71,createGlyph(39, 429, 328, 0, 0, 0, 0, 39, 39, 0, -46));
		font.setGlyph(72,createGlyph(41, 210, 244, 0, 0, 0, 0, 30, 34, 2, -47));
		font.setGlyph(73,createGlyph(36, 97, 375, 0, 0, 0, 0, 8, 12, 2, -44));
		font.setGlyph(74,createGlyph(41, 43, 253, 0, 0, 0, 0, 24, 24, -2, -48));
		font.setGlyph(75,createGlyph(40, 347, 287, 0, 0, 0, 0, 29, 29, 1, -48));
		font.setGlyph(76,createGlyph(37, 73, 375, 0, 0, 0, 0, 23, 24, 1, -45));
		font.setGlyph(77,createGlyph(40, 215, 286, 0, 0, 0, 0, 34, 37, 1, -46));
		font.setGlyph(78,createGlyph(40, 250, 286, 0, 0, 0, 0, 32, 35, 1, -46));
		// Code 79, the letter O. Its last four values, 40, 43, 1, -47, recur for codes 210 to 214
		// and 216.
		font.setGlyph(79,createGlyph(41, 338, 245, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(80,createGlyph(40, 404, 287, 0, 0, 0, 0, 25, 26, 1, -46));
		font.setGlyph(81,createGlyph(41, 379, 245, 0, 0, 0, 0, 42, 43, 1, -47));
		font.setGlyph(82,createGlyph(43, 7, 165, 0, 0, 0, 0, 28, 27, 1, -49));
		font.setGlyph(83,createGlyph(41, 122, 245, 0, 0, 0, 0, 27, 28, 1, -47));
		font.setGlyph(84,createGlyph(39, 172, 328, 0, 0, 0, 0, 26, 25, -1, -46));
		font.setGlyph(85,createGlyph(38, 13, 337, 0, 0, 0, 0, 29, 31, 2, -46));
		font.setGlyph(86,createGlyph(39, 323, 328, 0, 0, 0, 0, 33, 31, -1, -46));
		font.setGlyph(87,createGlyph(39, 469, 328, 0, 0, 0, 0, 43, 42, 0, -47));
		font.setGlyph(88,createGlyph(40, 283, 287, 0, 0, 0, 0, 32, 29, -1, -47));
		font.setGlyph(89,createGlyph(38, 105, 332, 0, 0, 0, 0, 31, 29, 0, -45));
		font.setGlyph(90,createGlyph(38, 0, 376, 0, 0, 0, 0, 28, 27, 0, -46));
		font.setGlyph(91,createGlyph(52, 280, 56, 0, 0, 0, 0, 15, 18, 1, -54));
		font.setGlyph(92,createGlyph(46, 240, 109, 0, 0, 0, 0, 35, 30, -3, -50));
		font.setGlyph(93,createGlyph(52, 264, 56, 0, 0, 0, 0, 15, 18, 1, -54));
		font.setGlyph(94,createGlyph(18, 57, 437, 0, 0, 0, 0, 24, 31, 3, -24));
		font.setGlyph(95,createGlyph(7, 251, 427, 0, 0, 0, 0, 27, 24, -2, -52));
		font.setGlyph(96,createGlyph(15, 133, 431, 0, 0, 0, 0, 18, 20, 0, -17));
		// Code 97, the letter a. Its last four values, 26, 28, 0, -46, recur for codes 224 to 229.
		font.setGlyph(97,createGlyph(31, 419, 368, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(98,createGlyph(43, 54, 205, 0, 0, 0, 0, 25, 28, 1, -47));
		font.setGlyph(99,createGlyph(30, 456, 400, 0, 0, 0, 0, 27, 27, 0, -46));
		font.setGlyph(100,createGlyph(43, 80, 202, 0, 0, 0, 0, 25, 27, 0, -47));
		// Code 101, the letter e. Its last four values, 29, 29, 0, -47, recur for codes 232 to
		// 235.
		font.setGlyph(101,createGlyph(31, 389, 368, 0, 0, 0, 0, 29, 29, 0, -47));
		font.setGlyph(102,createGlyph(43, 106, 201, 0, 0, 0, 0, 21, 18, -1, -46));
		font.setGlyph(103,createGlyph(44, 263, 156, 0, 0, 0, 0, 28, 30, 0, -60));
		font.setGlyph(104,createGlyph(42, 426, 202, 0, 0, 0, 0, 24, 27, 1, -46));
		font.setGlyph(105,createGlyph(42, 476, 202, 0, 0, 0, 0, 11, 12, 0, -45));
		font.setGlyph(106,createGlyph(58, 54, 0, 0, 0, 0, 0, 24, 12, -13, -61));
		font.setGlyph(107,createGlyph(44, 238, 156, 0, 0, 0, 0, 24, 25, 1, -48));
		font.setGlyph(108,createGlyph(42, 488, 202, 0, 0, 0, 0, 8, 12, 1, -46));
		font.setGlyph(109,createGlyph(30, 471, 368, 0, 0, 0, 0, 38, 41, 1, -46));
		font.setGlyph(110,createGlyph(31, 446, 368, 0, 0, 0, 0, 24, 27, 1, -46));
		// Code 111, the letter o. Its last four values, 30, 31, 0, -47, recur for codes 242 to
		// 246.
		font.setGlyph(111,createGlyph(32, 210, 367, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(112,createGlyph(42, 400, 202, 0, 0, 0, 0, 25, 28, 1, -58));
		font.setGlyph(113,createGlyph(43, 134, 157, 0, 0, 0, 0, 35, 28, 0, -59));
		font.setGlyph(114,createGlyph(33, 188, 368, 0, 0, 0, 0, 21, 22, 1, -46));
		font.setGlyph(115,createGlyph(32, 241, 368, 0, 0, 0, 0, 23, 24, 1, -47));
		font.setGlyph(116,createGlyph(38, 53, 375, 0, 0, 0, 0, 19, 19, 0, -46));
		font.setGlyph(117,createGlyph(30, 428, 400, 0, 0, 0, 0, 27, 27, 1, -46));
		font.setGlyph(118,createGlyph(29, 376, 400, 0, 0, 0, 0, 27, 26, -1, -46));
		font.setGlyph(119,createGlyph(31, 313, 368, 0, 0, 0, 0, 40, 41, 1, -47));
		font.setGlyph(120,createGlyph(33, 157, 368, 0, 0, 0, 0, 30, 32, 0, -48));
		font.setGlyph(121,createGlyph(47, 179, 109, 0, 0, 0, 0, 24, 28, 1, -63));
		font.setGlyph(122,createGlyph(30, 484, 399, 0, 0, 0, 0, 28, 29, 0, -46));
		font.setGlyph(123,createGlyph(51, 133, 57, 0, 0, 0, 0, 15, 18, 1, -54));
		font.setGlyph(124,createGlyph(54, 503, 0, 0, 0, 0, 0, 8, 31, 11, -56));
		font.setGlyph(125,createGlyph(51, 117, 57, 0, 0, 0, 0, 15, 17, 1, -54));
		// Code 126 closes the ASCII range. Codes 127 to 159 get no entry, so in libGDX getGlyph
		// finds no glyph for them and returns null.
		font.setGlyph(126,createGlyph(12, 152, 431, 0, 0, 0, 0, 25, 35, 3, -36));
		// Code 160, the no-break space, repeats the arguments of the space at 32. The only
		// difference is the second argument, 302 instead of 300.
		font.setGlyph(160,createGlyph(1, 302, 427, 0, 0, 0, 0, 1, 20, -1, -45));
		font.setGlyph(161,createGlyph(41, 25, 295, 0, 0, 0, 0, 13, 14, 0, -56));
		font.setGlyph(162,createGlyph(39, 199, 327, 0, 0, 0, 0, 27, 38, 7, -45));
		font.setGlyph(163,createGlyph(41, 179, 244, 0, 0, 0, 0, 30, 33, 1, -46));
		font.setGlyph(164,createGlyph(31, 354, 368, 0, 0, 0, 0, 34, 40, 3, -41));
		font.setGlyph(165,createGlyph(38, 73, 336, 0, 0, 0, 0, 31, 31, 0, -45));
		font.setGlyph(166,createGlyph(39, 137, 328, 0, 0, 0, 0, 8, 31, 11, -50));
		font.setGlyph(167,createGlyph(49, 0, 115, 0, 0, 0, 0, 30, 37, 4, -55));
		font.setGlyph(168,createGlyph(11, 178, 427, 0, 0, 0, 0, 25, 25, -1, -17));
		font.setGlyph(169,createGlyph(40, 88, 291, 0, 0, 0, 0, 44, 42, 0, -47));
		font.setGlyph(170,createGlyph(25, 219, 400, 0, 0, 0, 0, 21, 22, 0, -31));
		font.setGlyph(171,createGlyph(23, 135, 407, 0, 0, 0, 0, 24, 25, 0, -43));
		font.setGlyph(172,createGlyph(18, 27, 435, 0, 0, 0, 0, 29, 37, 3, -38));
		// Code 173 is skipped. It is the only gap in the range from 160 to 255, and text
		// containing it finds no glyph in this table.
		font.setGlyph(174,createGlyph(40, 133, 287, 0, 0, 0, 0, 44, 41, 0, -47));
		font.setGlyph(175,createGlyph(7, 279, 427, 0, 0, 0, 0, 20, 29, 4, -17));
		font.setGlyph(176,createGlyph(19, 15, 415, 0, 0, 0, 0, 19, 26, 1, -24));
		font.setGlyph(177,createGlyph(22, 62, 414, 0, 0, 0, 0, 23, 32, 4, -39));
		font.setGlyph(178,createGlyph(24, 160, 402, 0, 0, 0, 0, 19, 20, 0, -31));
		font.setGlyph(179,createGlyph(27, 306, 400, 0, 0, 0, 0, 19, 21, 1, -33));
		font.setGlyph(180,createGlyph(16, 114, 431, 0, 0, 0, 0, 18, 20, 1, -18));
		font.setGlyph(181,createGlyph(41, 18, 253, 0, 0, 0, 0, 24, 28, 1, -57));
		font.setGlyph(182,createGlyph(46, 276, 109, 0, 0, 0, 0, 35, 40, 1, -53));
		font.setGlyph(183,createGlyph(11, 204, 428, 0, 0, 0, 0, 12, 17, 2, -36));
		font.setGlyph(184,createGlyph(18, 99, 437, 0, 0, 0, 0, 14, 20, 6, -61));
		font.setGlyph(185,createGlyph(25, 206, 402, 0, 0, 0, 0, 12, 17, 1, -31));
		font.setGlyph(186,createGlyph(27, 326, 400, 0, 0, 0, 0, 22, 25, 2, -33));
		font.setGlyph(187,createGlyph(23, 110, 407, 0, 0, 0, 0, 24, 26, 0, -43));
		font.setGlyph(188,createGlyph(42, 178, 201, 0, 0, 0, 0, 43, 46, 0, -47));
		font.setGlyph(189,createGlyph(41, 467, 245, 0, 0, 0, 0, 45, 46, 0, -46));
		font.setGlyph(190,createGlyph(42, 128, 201, 0, 0, 0, 0, 49, 51, 0, -47));
		font.setGlyph(191,createGlyph(43, 67, 158, 0, 0, 0, 0, 31, 31, 0, -57));
		// Codes 192 to 197 differ from each other and from A in their first three arguments only.
		// Their trailing four values all match A at 65.
		font.setGlyph(192,createGlyph(55, 239, 0, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(193,createGlyph(56, 161, 0, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(194,createGlyph(53, 476, 55, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(195,createGlyph(51, 186, 57, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(196,createGlyph(51, 149, 57, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(197,createGlyph(53, 439, 55, 0, 0, 0, 0, 36, 34, -1, -47));
		font.setGlyph(198,createGlyph(40, 39, 295, 0, 0, 0, 0, 48, 48, -1, -47));
		font.setGlyph(199,createGlyph(54, 411, 0, 0, 0, 0, 0, 34, 32, 0, -61));
		// Codes 200 and 201 match the trailing values of E at 69. Codes 202 and 203 differ from it
		// in the third-last value and in the first three arguments.
		font.setGlyph(200,createGlyph(55, 363, 0, 0, 0, 0, 0, 23, 25, 2, -46));
		font.setGlyph(201,createGlyph(55, 387, 0, 0, 0, 0, 0, 23, 25, 2, -46));
		font.setGlyph(202,createGlyph(54, 478, 0, 0, 0, 0, 0, 24, 25, 1, -46));
		font.setGlyph(203,createGlyph(50, 28, 61, 0, 0, 0, 0, 25, 25, 1, -46));
		font.setGlyph(204,createGlyph(52, 330, 56, 0, 0, 0, 0, 18, 12, -6, -44));
		font.setGlyph(205,createGlyph(53, 420, 55, 0, 0, 0, 0, 18, 12, 1, -44));
		font.setGlyph(206,createGlyph(50, 3, 64, 0, 0, 0, 0, 24, 12, -6, -44));
		font.setGlyph(207,createGlyph(48, 31, 112, 0, 0, 0, 0, 25, 12, -6, -44));
		font.setGlyph(208,createGlyph(39, 289, 328, 0, 0, 0, 0, 33, 33, 0, -46));
		font.setGlyph(209,createGlyph(50, 84, 57, 0, 0, 0, 0, 32, 35, 1, -46));
		// Codes 210 to 214 share O's trailing values. The same holds for 216, which sits on the
		// other side of code 215 in this run.
		font.setGlyph(210,createGlyph(56, 79, 0, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(211,createGlyph(56, 120, 0, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(212,createGlyph(55, 198, 0, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(213,createGlyph(51, 223, 56, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(214,createGlyph(52, 379, 56, 0, 0, 0, 0, 40, 43, 1, -47));
		font.setGlyph(215,createGlyph(23, 86, 413, 0, 0, 0, 0, 23, 30, 3, -40));
		font.setGlyph(216,createGlyph(42, 222, 201, 0, 0, 0, 0, 40, 43, 1, -47));
		// Codes 217, 218 and 220 repeat the trailing values of code 85, 29, 31, 2, -46. Code 219
		// differs only in its third-last value, which is 1 instead of 2.
		font.setGlyph(217,createGlyph(55, 276, 0, 0, 0, 0, 0, 29, 31, 2, -46));
		font.setGlyph(218,createGlyph(55, 306, 0, 0, 0, 0, 0, 29, 31, 2, -46));
		font.setGlyph(219,createGlyph(52, 349, 56, 0, 0, 0, 0, 29, 31, 1, -46));
		font.setGlyph(220,createGlyph(50, 54, 59, 0, 0, 0, 0, 29, 31, 2, -46));
		// Code 221 repeats the trailing values of code 89, which are 31, 29, 0, -45.
		font.setGlyph(221,createGlyph(54, 446, 0, 0, 0, 0, 0, 31, 29, 0, -45));
		font.setGlyph(222,createGlyph(39, 146, 328, 0, 0, 0, 0, 25, 26, 1, -46));
		font.setGlyph(223,createGlyph(45, 481, 156, 0, 0, 0, 0, 31, 33, 1, -49));
		// Codes 224 to 229 all end with a's values, 26, 28, 0, -46. Only their first three
		// arguments change from one code to the next.
		font.setGlyph(224,createGlyph(46, 430, 109, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(225,createGlyph(46, 457, 109, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(226,createGlyph(45, 426, 156, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(227,createGlyph(41, 68, 249, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(228,createGlyph(43, 0, 209, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(229,createGlyph(45, 399, 156, 0, 0, 0, 0, 26, 28, 0, -46));
		font.setGlyph(230,createGlyph(31, 265, 368, 0, 0, 0, 0, 47, 47, 0, -46));
		font.setGlyph(231,createGlyph(45, 453, 156, 0, 0, 0, 0, 27, 25, 0, -61));
		// Codes 232 to 235 end with e's values, 29, 29, 0, -47, as registered for code 101.
		font.setGlyph(232,createGlyph(47, 119, 109, 0, 0, 0, 0, 29, 29, 0, -47));
		font.setGlyph(233,createGlyph(47, 149, 109, 0, 0, 0, 0, 29, 29, 0, -47));
		font.setGlyph(234,createGlyph(46, 343, 109, 0, 0, 0, 0, 29, 29, 0, -47));
		font.setGlyph(235,createGlyph(44, 292, 156, 0, 0, 0, 0, 29, 29, 0, -47));
		font.setGlyph(236,createGlyph(44, 220, 156, 0, 0, 0, 0, 17, 12, -6, -45));
		font.setGlyph(237,createGlyph(45, 353, 156, 0, 0, 0, 0, 18, 12, 0, -45));
		font.setGlyph(238,createGlyph(42, 451, 202, 0, 0, 0, 0, 24, 12, -7, -45));
		font.setGlyph(239,createGlyph(40, 377, 287, 0, 0, 0, 0, 26, 12, -8, -45));
		font.setGlyph(240,createGlyph(40, 316, 287, 0, 0, 0, 0, 30, 31, 0, -46));
		font.setGlyph(241,createGlyph(41, 0, 295, 0, 0, 0, 0, 24, 28, 1, -46));
		// Codes 242 to 246 end with o's values, 30, 31, 0, -47, as registered for code 111.
		font.setGlyph(242,createGlyph(47, 57, 110, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(243,createGlyph(47, 88, 109, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(244,createGlyph(46, 312, 109, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(245,createGlyph(42, 369, 202, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(246,createGlyph(44, 322, 156, 0, 0, 0, 0, 30, 31, 0, -47));
		font.setGlyph(247,createGlyph(30, 404, 400, 0, 0, 0, 0, 23, 32, 4, -44));
		font.setGlyph(248,createGlyph(35, 106, 371, 0, 0, 0, 0, 32, 31, -1, -48));
		font.setGlyph(249,createGlyph(46, 402, 109, 0, 0, 0, 0, 27, 27, 1, -46));
		font.setGlyph(250,createGlyph(46, 373, 109, 0, 0, 0, 0, 28, 27, 1, -46));
		font.setGlyph(251,createGlyph(45, 372, 156, 0, 0, 0, 0, 26, 27, 1, -46));
		font.setGlyph(252,createGlyph(43, 27, 209, 0, 0, 0, 0, 26, 27, 0, -46));
		// Code 253's first argument, 63, is the largest first argument in the table, and its
		// second and third arguments are both zero.
		font.setGlyph(253,createGlyph(63, 0, 0, 0, 0, 0, 0, 27, 28, 1, -63));
		font.setGlyph(254,createGlyph(55, 336, 0, 0, 0, 0, 0, 26, 28, 1, -59));
		// Code 255 is the last one registered. No code above 255 gets a glyph, so characters
		// beyond Latin-1 have no entry in the result.
		font.setGlyph(255,createGlyph(60, 28, 0, 0, 0, 0, 0, 25, 28, 1, -63));

		
		// The object is returned exactly as filled in above, with no checks afterward. A code that
		// was never passed to setGlyph simply has no glyph in the result.
		return font;
	}
}
