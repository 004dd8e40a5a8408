/*
 * Builds an in-memory libGDX BitmapFontData for one fixed font entirely from literals, with no
 * file or asset read. The single static method sets the font-wide metrics first, then registers
 * one glyph per character code through setGlyph, each made by createGlyph from eleven arguments in
 * a fixed positional layout. Codes 32 to 126 and 160 to 255 are covered in ascending order. The
 * finished object is returned to the caller, and nothing is cached or shared between calls.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds no fields and only a static factory, so calls share no state and may run in any order.
 */
public class StaticBitmapFontData {

	// Builds the font metrics and glyph table for the shadow 18 bitmap font.
	public static BitmapFont.BitmapFontData getSDFontshadow18() {

		// A fresh instance is made on every call, so a caller that changes metrics or glyphs on
		// its copy does not affect what any other caller gets.
		BitmapFont.BitmapFontData fontData = new BitmapFont.BitmapFontData();

		// With flipped false, the y axis is not inverted, and down below is negative; switching
		// this flag means revisiting the sign of down and the offsets in every glyph call.
		fontData.flipped = false;
		// lineHeight 19 and down -19 have the same magnitude, so each new line moves by exactly
		// one line height; if one is changed, the other must change with it.
		fontData.lineHeight = 19.0f;
		// capHeight 15 sits one unit above xHeight 14 set further down; both are literals here and
		// are not measured from any glyph.
		fontData.capHeight = 15.0f;
		// ascent and descent are both negative literals; nothing in this method derives them from
		// the glyph entries, so editing glyphs leaves them unchanged.
		fontData.ascent = -2.0f;
		fontData.descent = -5.0f;
		fontData.down = -19.0f;
		// Scale factors of 1 mean every literal metric and glyph value in this method is taken at
		// face value, with no multiplier applied at build time.
		fontData.scaleX = 1f;
		fontData.scaleY = 1f;
		// spaceWidth is set directly as 5 and is independent of the glyph registered for code 32
		// below; changing one does not update the other.
		fontData.spaceWidth = 5;
		// xHeight is assigned an int literal, so it is stored as exactly 14 with no fractional
		// part.
		fontData.xHeight = 14;
		// Every call uses the same positional layout: the character code goes to setGlyph, and
		// createGlyph takes three varying integers, four float arguments that are 0f in every call
		// in this method, and four more integers. Each code is registered exactly once, so call
		// order does not matter. A second setGlyph for the same code would leave only the later
		// glyph in that code's slot.
		fontData.setGlyph(32, createGlyph(1, 205, 146, 0f, 0f, 0f, 0f, 1, 4, -1, -13));
		fontData.setGlyph(33, createGlyph(16, 57, 58, 0f, 0f, 0f, 0f, 6, 5, -1, -14));
		fontData.setGlyph(34, createGlyph(8, 148, 136, 0f, 0f, 0f, 0f, 10, 9, -1, -5));
		fontData.setGlyph(35, createGlyph(12, 32, 121, 0f, 0f, 0f, 0f, 12, 11, -1, -12));
		fontData.setGlyph(36, createGlyph(17, 234, 40, 0f, 0f, 0f, 0f, 9, 8, -1, -15));
		fontData.setGlyph(37, createGlyph(13, 150, 122, 0f, 0f, 0f, 0f, 14, 13, -1, -13));
		fontData.setGlyph(38, createGlyph(14, 75, 106, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(39, createGlyph(8, 179, 138, 0f, 0f, 0f, 0f, 6, 4, -1, -5));
		fontData.setGlyph(40, createGlyph(17, 244, 20, 0f, 0f, 0f, 0f, 9, 7, -1, -15));
		fontData.setGlyph(41, createGlyph(17, 247, 38, 0f, 0f, 0f, 0f, 9, 7, -2, -15));
		fontData.setGlyph(42, createGlyph(10, 40, 135, 0f, 0f, 0f, 0f, 11, 10, -1, -9));
		fontData.setGlyph(43, createGlyph(10, 52, 135, 0f, 0f, 0f, 0f, 9, 8, -1, -12));
		fontData.setGlyph(44, createGlyph(7, 216, 138, 0f, 0f, 0f, 0f, 5, 4, -1, -15));
		fontData.setGlyph(45, createGlyph(5, 248, 145, 0f, 0f, 0f, 0f, 8, 7, -1, -9));
		fontData.setGlyph(46, createGlyph(6, 244, 138, 0f, 0f, 0f, 0f, 5, 4, -1, -14));
		fontData.setGlyph(47, createGlyph(16, 75, 58, 0f, 0f, 0f, 0f, 10, 9, -1, -14));
		fontData.setGlyph(48, createGlyph(15, 68, 75, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(49, createGlyph(14, 181, 123, 0f, 0f, 0f, 0f, 9, 7, -2, -13));
		fontData.setGlyph(50, createGlyph(15, 124, 91, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(51, createGlyph(16, 98, 58, 0f, 0f, 0f, 0f, 11, 10, -1, -14));
		fontData.setGlyph(52, createGlyph(15, 219, 92, 0f, 0f, 0f, 0f, 11, 10, -1, -13));
		fontData.setGlyph(53, createGlyph(15, 207, 92, 0f, 0f, 0f, 0f, 11, 10, -1, -14));
		fontData.setGlyph(54, createGlyph(16, 110, 58, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(55, createGlyph(14, 230, 108, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(56, createGlyph(15, 138, 75, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(57, createGlyph(14, 182, 108, 0f, 0f, 0f, 0f, 11, 10, -1, -13));
		fontData.setGlyph(58, createGlyph(12, 3, 121, 0f, 0f, 0f, 0f, 6, 4, -1, -14));
		fontData.setGlyph(59, createGlyph(13, 45, 121, 0f, 0f, 0f, 0f, 6, 4, -1, -15));
		fontData.setGlyph(60, createGlyph(13, 72, 121, 0f, 0f, 0f, 0f, 9, 8, -1, -13));
		fontData.setGlyph(61, createGlyph(8, 170, 137, 0f, 0f, 0f, 0f, 8, 7, -1, -11));
		fontData.setGlyph(62, createGlyph(13, 62, 121, 0f, 0f, 0f, 0f, 9, 8, -1, -13));
		fontData.setGlyph(63, createGlyph(15, 195, 92, 0f, 0f, 0f, 0f, 11, 10, -1, -14));
		fontData.setGlyph(64, createGlyph(13, 136, 122, 0f, 0f, 0f, 0f, 13, 12, -1, -13));
		// The last four arguments of 'A' (14, 11, -2, -13) recur in lowercase 97 and in codes 192
		// to 197 and 224 to 229, but only as copied literals, so editing this line changes none of
		// those entries.
		fontData.setGlyph(65, createGlyph(14, 46, 91, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(66, createGlyph(15, 151, 75, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(67, createGlyph(14, 194, 108, 0f, 0f, 0f, 0f, 11, 9, -1, -13));
		fontData.setGlyph(68, createGlyph(14, 117, 107, 0f, 0f, 0f, 0f, 12, 10, -1, -13));
		fontData.setGlyph(69, createGlyph(14, 241, 108, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(70, createGlyph(14, 246, 123, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(71, createGlyph(16, 151, 58, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(72, createGlyph(15, 164, 75, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(73, createGlyph(14, 173, 122, 0f, 0f, 0f, 0f, 7, 5, -1, -13));
		fontData.setGlyph(74, createGlyph(15, 183, 92, 0f, 0f, 0f, 0f, 11, 9, -2, -14));
		fontData.setGlyph(75, createGlyph(15, 82, 75, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(76, createGlyph(14, 235, 123, 0f, 0f, 0f, 0f, 10, 8, -1, -13));
		fontData.setGlyph(77, createGlyph(15, 19, 75, 0f, 0f, 0f, 0f, 16, 14, -1, -14));
		fontData.setGlyph(78, createGlyph(14, 31, 91, 0f, 0f, 0f, 0f, 14, 13, -1, -13));
		fontData.setGlyph(79, createGlyph(13, 122, 122, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(80, createGlyph(15, 177, 75, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(81, createGlyph(16, 180, 58, 0f, 0f, 0f, 0f, 14, 12, -1, -15));
		fontData.setGlyph(82, createGlyph(14, 130, 107, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(83, createGlyph(16, 86, 58, 0f, 0f, 0f, 0f, 11, 10, -1, -14));
		fontData.setGlyph(84, createGlyph(14, 206, 108, 0f, 0f, 0f, 0f, 11, 10, -1, -13));
		fontData.setGlyph(85, createGlyph(15, 190, 76, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(86, createGlyph(15, 53, 75, 0f, 0f, 0f, 0f, 14, 11, -2, -14));
		fontData.setGlyph(87, createGlyph(15, 0, 75, 0f, 0f, 0f, 0f, 18, 16, -1, -14));
		fontData.setGlyph(88, createGlyph(14, 16, 91, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(89, createGlyph(15, 96, 75, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(90, createGlyph(14, 224, 123, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(91, createGlyph(17, 218, 58, 0f, 0f, 0f, 0f, 8, 7, -1, -15));
		fontData.setGlyph(92, createGlyph(16, 64, 58, 0f, 0f, 0f, 0f, 10, 9, -1, -14));
		fontData.setGlyph(93, createGlyph(17, 237, 58, 0f, 0f, 0f, 0f, 9, 7, -2, -15));
		fontData.setGlyph(94, createGlyph(9, 74, 135, 0f, 0f, 0f, 0f, 10, 9, -1, -8));
		fontData.setGlyph(95, createGlyph(5, 239, 145, 0f, 0f, 0f, 0f, 8, 5, -2, -17));
		fontData.setGlyph(96, createGlyph(6, 228, 138, 0f, 0f, 0f, 0f, 7, 5, -1, -1));
		// Many lowercase entries repeat the last four arguments of their uppercase partner while
		// the first three differ, for example 97 and 65 both end 14, 11, -2, -13, and 98 and 66
		// both end 12, 11, -1, -14.
		fontData.setGlyph(97, createGlyph(14, 1, 91, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(98, createGlyph(15, 203, 76, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(99, createGlyph(15, 171, 91, 0f, 0f, 0f, 0f, 11, 9, -1, -14));
		fontData.setGlyph(100, createGlyph(14, 143, 107, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(101, createGlyph(15, 216, 76, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(102, createGlyph(14, 213, 123, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(103, createGlyph(15, 110, 75, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(104, createGlyph(14, 156, 107, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(105, createGlyph(14, 165, 122, 0f, 0f, 0f, 0f, 7, 5, -1, -13));
		fontData.setGlyph(106, createGlyph(15, 159, 91, 0f, 0f, 0f, 0f, 11, 9, -2, -14));
		fontData.setGlyph(107, createGlyph(15, 124, 75, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(108, createGlyph(14, 202, 123, 0f, 0f, 0f, 0f, 10, 8, -1, -13));
		fontData.setGlyph(109, createGlyph(14, 61, 91, 0f, 0f, 0f, 0f, 17, 16, -1, -13));
		fontData.setGlyph(110, createGlyph(14, 89, 106, 0f, 0f, 0f, 0f, 13, 12, -1, -13));
		fontData.setGlyph(111, createGlyph(14, 103, 106, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(112, createGlyph(15, 229, 76, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(113, createGlyph(16, 165, 58, 0f, 0f, 0f, 0f, 14, 12, -1, -15));
		fontData.setGlyph(114, createGlyph(14, 169, 107, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(115, createGlyph(15, 147, 91, 0f, 0f, 0f, 0f, 11, 10, -1, -14));
		fontData.setGlyph(116, createGlyph(14, 218, 108, 0f, 0f, 0f, 0f, 11, 10, -1, -13));
		fontData.setGlyph(117, createGlyph(15, 242, 76, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(118, createGlyph(14, 0, 106, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(119, createGlyph(14, 98, 91, 0f, 0f, 0f, 0f, 18, 16, -1, -13));
		fontData.setGlyph(120, createGlyph(14, 15, 106, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(121, createGlyph(14, 30, 106, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(122, createGlyph(14, 191, 123, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(123, createGlyph(17, 212, 40, 0f, 0f, 0f, 0f, 10, 7, -2, -15));
		fontData.setGlyph(124, createGlyph(17, 202, 58, 0f, 0f, 0f, 0f, 6, 5, -1, -15));
		fontData.setGlyph(125, createGlyph(17, 223, 40, 0f, 0f, 0f, 0f, 10, 7, -2, -15));
		// 126 is the last code of the first block; codes 127 through 159 are never registered, so
		// a lookup for any of them finds no glyph in the returned data.
		fontData.setGlyph(126, createGlyph(8, 135, 136, 0f, 0f, 0f, 0f, 12, 10, -1, -10));
		// Code 160 copies code 32's arguments except the second, which is 203 here and 205 there,
		// so the two codes never share a glyph object.
		fontData.setGlyph(160, createGlyph(1, 203, 146, 0f, 0f, 0f, 0f, 1, 4, -1, -13));
		// Code 161 ends 6, 5, -1, -17 against code 33's 6, 5, -1, -14, so only the last argument
		// differs, by 3; code 191 relates to 63 the same way (-17 against -14).
		fontData.setGlyph(161, createGlyph(15, 117, 91, 0f, 0f, 0f, 0f, 6, 5, -1, -17));
		fontData.setGlyph(162, createGlyph(17, 227, 58, 0f, 0f, 0f, 0f, 9, 8, -1, -15));
		fontData.setGlyph(163, createGlyph(9, 126, 136, 0f, 0f, 0f, 0f, 8, 8, -1, -11));
		fontData.setGlyph(164, createGlyph(9, 96, 135, 0f, 0f, 0f, 0f, 9, 8, -1, -11));
		fontData.setGlyph(165, createGlyph(9, 85, 135, 0f, 0f, 0f, 0f, 10, 9, -1, -11));
		fontData.setGlyph(166, createGlyph(17, 195, 58, 0f, 0f, 0f, 0f, 6, 5, -1, -15));
		fontData.setGlyph(167, createGlyph(17, 200, 40, 0f, 0f, 0f, 0f, 11, 10, -1, -15));
		fontData.setGlyph(168, createGlyph(5, 230, 145, 0f, 0f, 0f, 0f, 8, 6, -1, -1));
		fontData.setGlyph(169, createGlyph(11, 0, 134, 0f, 0f, 0f, 0f, 11, 10, -1, -12));
		fontData.setGlyph(170, createGlyph(9, 62, 135, 0f, 0f, 0f, 0f, 11, 8, -2, -9));
		fontData.setGlyph(171, createGlyph(10, 12, 134, 0f, 0f, 0f, 0f, 13, 12, -1, -11));
		fontData.setGlyph(172, createGlyph(8, 159, 137, 0f, 0f, 0f, 0f, 10, 10, -1, -11));
		// Code 173 shares its first argument and its last four (8, 7, -1, -9) with code 45,
		// differing only in the second and third arguments.
		fontData.setGlyph(173, createGlyph(5, 221, 146, 0f, 0f, 0f, 0f, 8, 7, -1, -9));
		fontData.setGlyph(174, createGlyph(12, 20, 121, 0f, 0f, 0f, 0f, 11, 10, -1, -12));
		fontData.setGlyph(175, createGlyph(4, 207, 146, 0f, 0f, 0f, 0f, 7, 6, -1, 0));
		fontData.setGlyph(176, createGlyph(7, 186, 138, 0f, 0f, 0f, 0f, 7, 6, -1, -6));
		fontData.setGlyph(177, createGlyph(13, 52, 121, 0f, 0f, 0f, 0f, 9, 8, -1, -15));
		fontData.setGlyph(178, createGlyph(7, 202, 138, 0f, 0f, 0f, 0f, 6, 5, -1, -8));
		fontData.setGlyph(179, createGlyph(7, 194, 138, 0f, 0f, 0f, 0f, 7, 5, -1, -8));
		fontData.setGlyph(180, createGlyph(6, 236, 138, 0f, 0f, 0f, 0f, 7, 5, -1, -1));
		fontData.setGlyph(181, createGlyph(18, 166, 20, 0f, 0f, 0f, 0f, 15, 13, -1, -17));
		fontData.setGlyph(182, createGlyph(15, 36, 75, 0f, 0f, 0f, 0f, 16, 15, -1, -14));
		// Code 183 matches code 46 in its fourth-from-last through second-from-last values (5, 4,
		// -1) but ends -9 where 46 ends -14.
		fontData.setGlyph(183, createGlyph(5, 215, 146, 0f, 0f, 0f, 0f, 5, 4, -1, -9));
		fontData.setGlyph(184, createGlyph(7, 222, 138, 0f, 0f, 0f, 0f, 5, 4, -1, -18));
		fontData.setGlyph(185, createGlyph(7, 209, 138, 0f, 0f, 0f, 0f, 6, 4, -2, -8));
		fontData.setGlyph(186, createGlyph(9, 106, 136, 0f, 0f, 0f, 0f, 9, 8, -1, -9));
		fontData.setGlyph(187, createGlyph(10, 26, 134, 0f, 0f, 0f, 0f, 13, 12, -1, -11));
		fontData.setGlyph(188, createGlyph(13, 95, 121, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(189, createGlyph(13, 82, 121, 0f, 0f, 0f, 0f, 12, 11, -1, -13));
		fontData.setGlyph(190, createGlyph(13, 108, 122, 0f, 0f, 0f, 0f, 13, 12, -1, -13));
		fontData.setGlyph(191, createGlyph(15, 135, 91, 0f, 0f, 0f, 0f, 11, 10, -1, -17));
		// Codes 192 through 197 all end 14, 11, -2, -13, the same as 65, while their leading
		// values (19 or 18 first) differ from 65's 14.
		fontData.setGlyph(192, createGlyph(19, 26, 0, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(193, createGlyph(19, 41, 0, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(194, createGlyph(18, 151, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(195, createGlyph(18, 136, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(196, createGlyph(18, 121, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(197, createGlyph(18, 106, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(198, createGlyph(14, 79, 91, 0f, 0f, 0f, 0f, 18, 15, -2, -13));
		// Code 199 ends 11, 9, -1, -17 where 67 ends 11, 9, -1, -13, a difference of 4 in the last
		// argument; 231 against 99 shows the same gap, -18 against -14.
		fontData.setGlyph(199, createGlyph(18, 96, 39, 0f, 0f, 0f, 0f, 11, 9, -1, -17));
		// Codes 200, 202 and 203 end 10, 9, -1, -13 like 69, while 201 differs in the first of
		// those four (11 instead of 10).
		fontData.setGlyph(200, createGlyph(19, 222, 20, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(201, createGlyph(19, 245, 0, 0f, 0f, 0f, 0f, 11, 9, -1, -13));
		fontData.setGlyph(202, createGlyph(18, 108, 39, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		fontData.setGlyph(203, createGlyph(18, 119, 39, 0f, 0f, 0f, 0f, 10, 9, -1, -13));
		// Codes 204 to 207 keep 73's ninth argument of 5 but not its other values, for example 204
		// ends 9, 5, -3, -13 where 73 ends 7, 5, -1, -13.
		fontData.setGlyph(204, createGlyph(19, 212, 20, 0f, 0f, 0f, 0f, 9, 5, -3, -13));
		fontData.setGlyph(205, createGlyph(19, 202, 20, 0f, 0f, 0f, 0f, 9, 5, -1, -13));
		fontData.setGlyph(206, createGlyph(18, 130, 39, 0f, 0f, 0f, 0f, 8, 5, -1, -13));
		fontData.setGlyph(207, createGlyph(17, 209, 58, 0f, 0f, 0f, 0f, 8, 5, -1, -13));
		fontData.setGlyph(208, createGlyph(14, 45, 106, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		// Codes 209 and 241 end 14, 13, -1, -13 and 13, 12, -1, -13, matching 78 and 110
		// respectively, and 210 to 214 and 242 to 246 all match 79 and 111 with 13, 11, -1, -13.
		fontData.setGlyph(209, createGlyph(18, 91, 20, 0f, 0f, 0f, 0f, 14, 13, -1, -13));
		fontData.setGlyph(210, createGlyph(18, 2, 21, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(211, createGlyph(18, 0, 40, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(212, createGlyph(18, 14, 40, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(213, createGlyph(18, 28, 40, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(214, createGlyph(17, 172, 40, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(215, createGlyph(9, 116, 136, 0f, 0f, 0f, 0f, 9, 8, -1, -11));
		fontData.setGlyph(216, createGlyph(16, 137, 58, 0f, 0f, 0f, 0f, 13, 11, -1, -15));
		// Codes 217 through 220 end 12, 11, -1, -14, exactly as 85 does, and 249 through 252
		// repeat 117's identical tail.
		fontData.setGlyph(217, createGlyph(19, 142, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(218, createGlyph(19, 155, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(219, createGlyph(19, 168, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(220, createGlyph(18, 70, 39, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(221, createGlyph(19, 86, 0, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(222, createGlyph(15, 244, 92, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(223, createGlyph(15, 36, 59, 0f, 0f, 0f, 0f, 20, 19, -1, -14));
		fontData.setGlyph(224, createGlyph(19, 56, 0, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(225, createGlyph(19, 71, 0, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(226, createGlyph(18, 76, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(227, createGlyph(18, 61, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(228, createGlyph(18, 46, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(229, createGlyph(18, 31, 20, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(230, createGlyph(15, 16, 59, 0f, 0f, 0f, 0f, 19, 17, -2, -14));
		fontData.setGlyph(231, createGlyph(19, 233, 20, 0f, 0f, 0f, 0f, 11, 9, -1, -18));
		// Codes 232 through 235 end 12, 10, -1, -14 like 101; 232 and 233 start with 20, the
		// largest first argument in this method.
		fontData.setGlyph(232, createGlyph(20, 0, 0, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(233, createGlyph(20, 13, 0, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(234, createGlyph(19, 181, 0, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(235, createGlyph(19, 194, 0, 0f, 0f, 0f, 0f, 12, 10, -1, -14));
		fontData.setGlyph(236, createGlyph(19, 192, 20, 0f, 0f, 0f, 0f, 9, 5, -3, -13));
		fontData.setGlyph(237, createGlyph(19, 182, 20, 0f, 0f, 0f, 0f, 9, 5, -1, -13));
		fontData.setGlyph(238, createGlyph(18, 139, 39, 0f, 0f, 0f, 0f, 8, 5, -1, -13));
		fontData.setGlyph(239, createGlyph(18, 148, 39, 0f, 0f, 0f, 0f, 8, 5, -1, -13));
		fontData.setGlyph(240, createGlyph(14, 60, 106, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(241, createGlyph(19, 100, 0, 0f, 0f, 0f, 0f, 13, 12, -1, -13));
		fontData.setGlyph(242, createGlyph(19, 114, 0, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(243, createGlyph(19, 128, 0, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(244, createGlyph(18, 42, 39, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(245, createGlyph(18, 56, 39, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(246, createGlyph(17, 186, 40, 0f, 0f, 0f, 0f, 13, 11, -1, -13));
		fontData.setGlyph(247, createGlyph(12, 10, 121, 0f, 0f, 0f, 0f, 9, 8, -1, -13));
		fontData.setGlyph(248, createGlyph(16, 123, 58, 0f, 0f, 0f, 0f, 13, 11, -1, -14));
		fontData.setGlyph(249, createGlyph(19, 207, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(250, createGlyph(19, 220, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(251, createGlyph(19, 233, 0, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(252, createGlyph(18, 83, 39, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		// Codes 253 and 255 both end 14, 11, -2, -13, the same tail as 121, while their first
		// three arguments differ from each other and from 121.
		fontData.setGlyph(253, createGlyph(18, 16, 21, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		fontData.setGlyph(254, createGlyph(15, 231, 92, 0f, 0f, 0f, 0f, 12, 11, -1, -14));
		fontData.setGlyph(255, createGlyph(17, 157, 39, 0f, 0f, 0f, 0f, 14, 11, -2, -13));
		// The returned data holds glyphs only for the codes set above; any other character code,
		// including the 127 to 159 gap and anything above 255, has no entry.
		return fontData;
	}
}
