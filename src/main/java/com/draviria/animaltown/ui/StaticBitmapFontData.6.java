/*
 * Builds a libGDX BitmapFont.BitmapFontData whose line metrics and glyph table are written out in
 * Java instead of being read from a font file at run time. The single static method creates a
 * fresh data object, assigns its line-level metrics, then registers one glyph per supported
 * character code through setGlyph, each built by createGlyph from a fixed row of eleven integers,
 * and returns the filled object. No state is shared between calls, so every call allocates a new,
 * independent instance that only the caller holds. The metrics and rows are plain constants, so
 * editing one never updates another.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Contains only static factory code and no fields, so nothing here is cached, and concurrent
 * callers cannot see each other's data.
 */
public class StaticBitmapFontData {

	// Builds the font data for the 18px normal font: line metrics first, then one glyph per character code.
	public static BitmapFont.BitmapFontData getSDFontnormal18(){
		// Starts from the no-argument constructor, so any field not assigned below keeps whatever
		// default the library gives it.
		BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
		
		
		
		// With flipped false the font uses libGDX's y-up convention, which is why down below is
		// negative and descent sits below zero.
		data.flipped = false;
		
		// lineHeight and down agree in size, 20 here and -20 below, so one line break moves the
		// pen by exactly one line height. If one of them is changed and the other is not,
		// successive lines overlap or spread apart.
		data.lineHeight = 20.0f;
		data.capHeight = 16.0f;
		// ascent and descent are fixed numbers rather than values computed from the glyph rows, so
		// editing glyph rows leaves them as they are.
		data.ascent =1.0f;
		data.descent = -7.0f;
		// As a worked example of down = -20: text drawn from y = 100 puts its first line at 100,
		// the second at 80 and the third at 60.
		data.down = -20.0f;
		// Both scales are 1, so every metric here and every glyph value below is used at the size
		// written, with no multiplier applied.
		data.scaleX = 1.0f;
		data.scaleY = 1.0f;
		// spaceWidth is its own constant, independent of the row registered for code 32 next.
		// Editing one leaves the other unchanged.
		data.spaceWidth = 8.0f;
		// At 14, xHeight stays below the capHeight of 16, keeping lowercase height under capital
		// height.
		data.xHeight = 14.0f;
		// Each call maps one character code to a glyph built from eleven integers. Codes are
		// registered in ascending order and each appears only once, so no call here replaces a
		// glyph set earlier. The fourth through seventh arguments are 0 in every row of this
		// table.
		data.setGlyph(32, createGlyph(1, 136, 160,  0, 0, 0, 0, 1, 7, -1, -17));
		data.setGlyph(33, createGlyph(17, 208, 100,  0, 0, 0, 0, 6, 6, -1, -18));
		data.setGlyph(34, createGlyph(8, 243, 152,  0, 0, 0, 0, 8, 9, 0, -10));
		data.setGlyph(35, createGlyph(16, 68, 100,  0, 0, 0, 0, 14, 14, 0, -17));
		data.setGlyph(36, createGlyph(19, 86, 44,  0, 0, 0, 0, 10, 10, 0, -19));
		data.setGlyph(37, createGlyph(17, 144, 64,  0, 0, 0, 0, 20, 18, -1, -18));
		data.setGlyph(38, createGlyph(17, 13, 66,  0, 0, 0, 0, 16, 14, 0, -19));
		data.setGlyph(39, createGlyph(8, 226, 161,  0, 0, 0, 0, 4, 4, 0, -10));
		data.setGlyph(40, createGlyph(21, 189, 23,  0, 0, 0, 0, 7, 6, 0, -21));
		data.setGlyph(41, createGlyph(21, 181, 23,  0, 0, 0, 0, 7, 6, -1, -21));
		data.setGlyph(42, createGlyph(10, 130, 149,  0, 0, 0, 0, 11, 10, -1, -11));
		data.setGlyph(43, createGlyph(11, 94, 148,  0, 0, 0, 0, 11, 12, 0, -16));
		data.setGlyph(44, createGlyph(8, 248, 161,  0, 0, 0, 0, 8, 6, -2, -21));
		data.setGlyph(45, createGlyph(4, 148, 161,  0, 0, 0, 0, 9, 9, 0, -13));
		data.setGlyph(46, createGlyph(5, 178, 163,  0, 0, 0, 0, 6, 6, 0, -18));
		data.setGlyph(47, createGlyph(18, 124, 44,  0, 0, 0, 0, 14, 11, -2, -19));
		// Codes 48 through 57, the ASCII digits, are all present and contiguous. A missing row
		// here would leave that digit with no glyph in the returned data.
		data.setGlyph(48, createGlyph(17, 16, 84,  0, 0, 0, 0, 14, 12, -1, -18));
		data.setGlyph(49, createGlyph(16, 240, 135,  0, 0, 0, 0, 7, 9, 0, -18));
		data.setGlyph(50, createGlyph(16, 0, 119,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(51, createGlyph(17, 31, 83,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(52, createGlyph(16, 98, 117,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(53, createGlyph(16, 111, 117,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(54, createGlyph(17, 45, 83,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(55, createGlyph(17, 59, 82,  0, 0, 0, 0, 13, 12, -1, -19));
		data.setGlyph(56, createGlyph(16, 53, 101,  0, 0, 0, 0, 14, 12, -1, -18));
		data.setGlyph(57, createGlyph(17, 73, 82,  0, 0, 0, 0, 13, 12, -1, -19));
		data.setGlyph(58, createGlyph(11, 116, 148,  0, 0, 0, 0, 6, 6, 0, -18));
		data.setGlyph(59, createGlyph(14, 137, 134,  0, 0, 0, 0, 7, 6, -2, -21));
		data.setGlyph(60, createGlyph(12, 58, 149,  0, 0, 0, 0, 12, 12, 0, -17));
		data.setGlyph(61, createGlyph(9, 195, 152,  0, 0, 0, 0, 11, 12, 0, -15));
		data.setGlyph(62, createGlyph(11, 81, 149,  0, 0, 0, 0, 12, 12, 0, -16));
		data.setGlyph(63, createGlyph(17, 101, 82,  0, 0, 0, 0, 12, 12, -1, -18));
		data.setGlyph(64, createGlyph(16, 157, 101,  0, 0, 0, 0, 18, 16, -1, -18));
		// The uppercase range 65 to 90 and the lowercase range 97 to 122 are each complete, one
		// row per code, in ASCII order.
		data.setGlyph(65, createGlyph(16, 38, 101,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(66, createGlyph(17, 166, 83,  0, 0, 0, 0, 11, 11, -1, -18));
		data.setGlyph(67, createGlyph(16, 23, 102,  0, 0, 0, 0, 14, 12, -1, -18));
		data.setGlyph(68, createGlyph(16, 14, 119,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(69, createGlyph(16, 223, 118,  0, 0, 0, 0, 10, 9, 0, -18));
		data.setGlyph(70, createGlyph(16, 234, 118,  0, 0, 0, 0, 10, 9, -1, -18));
		data.setGlyph(71, createGlyph(16, 83, 100,  0, 0, 0, 0, 16, 15, -1, -18));
		data.setGlyph(72, createGlyph(17, 114, 82,  0, 0, 0, 0, 12, 13, 0, -18));
		data.setGlyph(73, createGlyph(15, 184, 136,  0, 0, 0, 0, 4, 4, 0, -17));
		data.setGlyph(74, createGlyph(16, 245, 118,  0, 0, 0, 0, 10, 9, -2, -18));
		data.setGlyph(75, createGlyph(17, 127, 82,  0, 0, 0, 0, 12, 11, 0, -19));
		data.setGlyph(76, createGlyph(15, 189, 136,  0, 0, 0, 0, 10, 9, -1, -17));
		data.setGlyph(77, createGlyph(16, 28, 119,  0, 0, 0, 0, 13, 14, 0, -18));
		data.setGlyph(78, createGlyph(16, 42, 118,  0, 0, 0, 0, 13, 13, 0, -18));
		data.setGlyph(79, createGlyph(17, 48, 64,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(80, createGlyph(16, 163, 118,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(81, createGlyph(17, 104, 64,  0, 0, 0, 0, 18, 16, -1, -18));
		data.setGlyph(82, createGlyph(17, 140, 82,  0, 0, 0, 0, 12, 10, -1, -19));
		data.setGlyph(83, createGlyph(16, 124, 117,  0, 0, 0, 0, 12, 10, -1, -18));
		data.setGlyph(84, createGlyph(16, 175, 118,  0, 0, 0, 0, 11, 9, -1, -18));
		data.setGlyph(85, createGlyph(16, 137, 117,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(86, createGlyph(16, 56, 118,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(87, createGlyph(16, 138, 100,  0, 0, 0, 0, 18, 16, -1, -18));
		data.setGlyph(88, createGlyph(16, 70, 117,  0, 0, 0, 0, 13, 11, -1, -18));
		data.setGlyph(89, createGlyph(15, 214, 135,  0, 0, 0, 0, 13, 11, -1, -17));
		data.setGlyph(90, createGlyph(16, 150, 118,  0, 0, 0, 0, 12, 10, -1, -18));
		data.setGlyph(91, createGlyph(21, 173, 23,  0, 0, 0, 0, 7, 7, -1, -21));
		data.setGlyph(92, createGlyph(18, 139, 45,  0, 0, 0, 0, 14, 11, -2, -19));
		data.setGlyph(93, createGlyph(21, 165, 23,  0, 0, 0, 0, 7, 7, -1, -21));
		data.setGlyph(94, createGlyph(8, 231, 152,  0, 0, 0, 0, 11, 12, 0, -10));
		data.setGlyph(95, createGlyph(4, 158, 161,  0, 0, 0, 0, 12, 9, -2, -20));
		data.setGlyph(96, createGlyph(7, 217, 161,  0, 0, 0, 0, 8, 8, -1, -7));
		data.setGlyph(97, createGlyph(13, 16, 136,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(98, createGlyph(17, 178, 83,  0, 0, 0, 0, 11, 11, -1, -18));
		data.setGlyph(99, createGlyph(13, 4, 136,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(100, createGlyph(17, 190, 83,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(101, createGlyph(13, 41, 135,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(102, createGlyph(18, 174, 64,  0, 0, 0, 0, 9, 7, -1, -18));
		data.setGlyph(103, createGlyph(18, 196, 44,  0, 0, 0, 0, 12, 11, -1, -23));
		data.setGlyph(104, createGlyph(17, 202, 82,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(105, createGlyph(17, 201, 100,  0, 0, 0, 0, 6, 5, -1, -17));
		data.setGlyph(106, createGlyph(23, 25, 0,  0, 0, 0, 0, 10, 5, -6, -23));
		data.setGlyph(107, createGlyph(17, 214, 82,  0, 0, 0, 0, 11, 9, -1, -18));
		data.setGlyph(108, createGlyph(17, 196, 101,  0, 0, 0, 0, 4, 4, 0, -18));
		data.setGlyph(109, createGlyph(13, 100, 134,  0, 0, 0, 0, 16, 15, -1, -18));
		data.setGlyph(110, createGlyph(13, 0, 150,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(111, createGlyph(13, 54, 135,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(112, createGlyph(17, 234, 100,  0, 0, 0, 0, 10, 10, 0, -22));
		data.setGlyph(113, createGlyph(17, 0, 84,  0, 0, 0, 0, 15, 11, -1, -22));
		data.setGlyph(114, createGlyph(14, 145, 135,  0, 0, 0, 0, 10, 8, -1, -18));
		data.setGlyph(115, createGlyph(13, 36, 150,  0, 0, 0, 0, 10, 9, -1, -18));
		data.setGlyph(116, createGlyph(16, 248, 135,  0, 0, 0, 0, 8, 7, -1, -18));
		data.setGlyph(117, createGlyph(13, 12, 150,  0, 0, 0, 0, 11, 10, 0, -18));
		data.setGlyph(118, createGlyph(13, 24, 150,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(119, createGlyph(13, 83, 134,  0, 0, 0, 0, 16, 15, 0, -18));
		data.setGlyph(120, createGlyph(14, 170, 135,  0, 0, 0, 0, 13, 12, -1, -19));
		data.setGlyph(121, createGlyph(19, 26, 45,  0, 0, 0, 0, 11, 10, -1, -24));
		data.setGlyph(122, createGlyph(13, 28, 136,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(123, createGlyph(21, 157, 23,  0, 0, 0, 0, 7, 7, -1, -21));
		// The rows for codes 124 and 166 share the arguments 4, 12, 3 before their last value.
		// They differ only in their first three arguments and their last one.
		data.setGlyph(124, createGlyph(22, 191, 0,  0, 0, 0, 0, 4, 12, 3, -22));
		data.setGlyph(125, createGlyph(21, 149, 23,  0, 0, 0, 0, 7, 7, -1, -21));
		data.setGlyph(126, createGlyph(6, 196, 162,  0, 0, 0, 0, 11, 13, 0, -14));
		// Code 160 has the same row as code 32 except for the second argument, 134 instead of 136.
		// No row is registered for any code from 127 to 159, so that range has no glyph in this
		// data.
		data.setGlyph(160, createGlyph(1, 134, 160,  0, 0, 0, 0, 1, 7, -1, -17));
		data.setGlyph(161, createGlyph(16, 233, 135,  0, 0, 0, 0, 6, 5, -1, -21));
		data.setGlyph(162, createGlyph(16, 187, 119,  0, 0, 0, 0, 11, 14, 2, -17));
		data.setGlyph(163, createGlyph(17, 153, 82,  0, 0, 0, 0, 12, 13, 0, -18));
		data.setGlyph(164, createGlyph(13, 68, 135,  0, 0, 0, 0, 14, 15, 0, -16));
		data.setGlyph(165, createGlyph(15, 200, 136,  0, 0, 0, 0, 13, 12, -1, -17));
		data.setGlyph(166, createGlyph(16, 228, 135,  0, 0, 0, 0, 4, 12, 3, -19));
		data.setGlyph(167, createGlyph(20, 87, 23,  0, 0, 0, 0, 13, 14, 0, -21));
		data.setGlyph(168, createGlyph(5, 185, 163,  0, 0, 0, 0, 10, 9, -1, -7));
		data.setGlyph(169, createGlyph(16, 119, 100,  0, 0, 0, 0, 18, 16, -1, -18));
		data.setGlyph(170, createGlyph(10, 176, 152,  0, 0, 0, 0, 9, 8, -1, -12));
		data.setGlyph(171, createGlyph(10, 154, 150,  0, 0, 0, 0, 10, 9, -1, -17));
		data.setGlyph(172, createGlyph(8, 218, 152,  0, 0, 0, 0, 12, 14, 0, -15));
		// Code 173 is skipped between 172 and 174. It is the only code from 160 to 255 without a
		// row here.
		data.setGlyph(174, createGlyph(16, 100, 100,  0, 0, 0, 0, 18, 15, -1, -18));
		data.setGlyph(175, createGlyph(4, 138, 161,  0, 0, 0, 0, 9, 11, 0, -7));
		data.setGlyph(176, createGlyph(8, 239, 161,  0, 0, 0, 0, 8, 10, 0, -9));
		data.setGlyph(177, createGlyph(10, 142, 150,  0, 0, 0, 0, 11, 12, 0, -15));
		data.setGlyph(178, createGlyph(10, 186, 152,  0, 0, 0, 0, 8, 8, -1, -12));
		data.setGlyph(179, createGlyph(11, 106, 148,  0, 0, 0, 0, 9, 8, -1, -13));
		data.setGlyph(180, createGlyph(7, 208, 162,  0, 0, 0, 0, 8, 8, -1, -7));
		data.setGlyph(181, createGlyph(17, 223, 100,  0, 0, 0, 0, 10, 10, 0, -22));
		data.setGlyph(182, createGlyph(18, 108, 44,  0, 0, 0, 0, 15, 15, -1, -20));
		data.setGlyph(183, createGlyph(5, 171, 163,  0, 0, 0, 0, 6, 6, 0, -14));
		data.setGlyph(184, createGlyph(8, 231, 161,  0, 0, 0, 0, 7, 8, 1, -23));
		data.setGlyph(185, createGlyph(11, 123, 148,  0, 0, 0, 0, 6, 6, -1, -12));
		data.setGlyph(186, createGlyph(12, 71, 149,  0, 0, 0, 0, 9, 9, 0, -13));
		data.setGlyph(187, createGlyph(10, 165, 150,  0, 0, 0, 0, 10, 10, -1, -17));
		data.setGlyph(188, createGlyph(17, 85, 64,  0, 0, 0, 0, 18, 17, -1, -18));
		data.setGlyph(189, createGlyph(17, 66, 64,  0, 0, 0, 0, 18, 17, -1, -18));
		data.setGlyph(190, createGlyph(17, 123, 64,  0, 0, 0, 0, 20, 19, -1, -18));
		data.setGlyph(191, createGlyph(18, 154, 45,  0, 0, 0, 0, 13, 12, -1, -22));
		// The rows for codes 192 to 197 all end in 14, 13, -1, -18, the same ending as code 65.
		// The rows for codes 210 to 214 likewise share 17, 16, -1, -18 with code 79. Within each
		// group only the first three arguments vary, so a change to the shared values has to be
		// repeated on every row of the group.
		data.setGlyph(192, createGlyph(22, 90, 0,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(193, createGlyph(22, 105, 0,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(194, createGlyph(21, 214, 0,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(195, createGlyph(20, 116, 23,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(196, createGlyph(20, 101, 23,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(197, createGlyph(21, 229, 0,  0, 0, 0, 0, 14, 13, -1, -18));
		data.setGlyph(198, createGlyph(16, 176, 101,  0, 0, 0, 0, 19, 18, -1, -18));
		data.setGlyph(199, createGlyph(21, 242, 22,  0, 0, 0, 0, 14, 12, -1, -23));
		data.setGlyph(200, createGlyph(22, 158, 0,  0, 0, 0, 0, 10, 9, 0, -18));
		data.setGlyph(201, createGlyph(22, 169, 0,  0, 0, 0, 0, 10, 9, 0, -18));
		data.setGlyph(202, createGlyph(22, 146, 0,  0, 0, 0, 0, 11, 9, -1, -18));
		data.setGlyph(203, createGlyph(20, 48, 23,  0, 0, 0, 0, 11, 9, -1, -18));
		data.setGlyph(204, createGlyph(21, 206, 22,  0, 0, 0, 0, 8, 4, -3, -17));
		data.setGlyph(205, createGlyph(21, 197, 22,  0, 0, 0, 0, 8, 4, -1, -17));
		data.setGlyph(206, createGlyph(20, 37, 23,  0, 0, 0, 0, 10, 4, -3, -17));
		data.setGlyph(207, createGlyph(19, 97, 44,  0, 0, 0, 0, 10, 4, -3, -17));
		data.setGlyph(208, createGlyph(16, 8, 102,  0, 0, 0, 0, 14, 12, -1, -18));
		data.setGlyph(209, createGlyph(20, 73, 23,  0, 0, 0, 0, 13, 13, 0, -18));
		data.setGlyph(210, createGlyph(22, 36, 0,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(211, createGlyph(22, 54, 0,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(212, createGlyph(22, 72, 0,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(213, createGlyph(20, 131, 23,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(214, createGlyph(21, 196, 0,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(215, createGlyph(9, 207, 152,  0, 0, 0, 0, 10, 11, 0, -15));
		data.setGlyph(216, createGlyph(17, 30, 65,  0, 0, 0, 0, 17, 16, -1, -18));
		data.setGlyph(217, createGlyph(22, 120, 0,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(218, createGlyph(22, 133, 0,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(219, createGlyph(21, 215, 22,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(220, createGlyph(20, 60, 23,  0, 0, 0, 0, 12, 12, 0, -18));
		data.setGlyph(221, createGlyph(21, 228, 22,  0, 0, 0, 0, 13, 11, -1, -17));
		data.setGlyph(222, createGlyph(16, 199, 119,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(223, createGlyph(18, 209, 44,  0, 0, 0, 0, 12, 12, 0, -19));
		data.setGlyph(224, createGlyph(19, 38, 44,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(225, createGlyph(19, 50, 44,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(226, createGlyph(18, 232, 63,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(227, createGlyph(17, 226, 82,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(228, createGlyph(18, 220, 63,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(229, createGlyph(18, 208, 63,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(230, createGlyph(13, 117, 134,  0, 0, 0, 0, 19, 18, -1, -18));
		data.setGlyph(231, createGlyph(18, 196, 63,  0, 0, 0, 0, 11, 9, -1, -23));
		data.setGlyph(232, createGlyph(19, 0, 46,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(233, createGlyph(19, 13, 46,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(234, createGlyph(18, 222, 44,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(235, createGlyph(18, 235, 44,  0, 0, 0, 0, 12, 11, -1, -18));
		data.setGlyph(236, createGlyph(17, 215, 100,  0, 0, 0, 0, 7, 5, -3, -17));
		data.setGlyph(237, createGlyph(18, 165, 64,  0, 0, 0, 0, 8, 5, -1, -17));
		data.setGlyph(238, createGlyph(17, 238, 82,  0, 0, 0, 0, 11, 5, -4, -17));
		data.setGlyph(239, createGlyph(16, 211, 118,  0, 0, 0, 0, 11, 5, -4, -17));
		data.setGlyph(240, createGlyph(16, 84, 117,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(241, createGlyph(17, 245, 100,  0, 0, 0, 0, 11, 10, -1, -18));
		data.setGlyph(242, createGlyph(19, 23, 25,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(243, createGlyph(19, 9, 26,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(244, createGlyph(18, 168, 45,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(245, createGlyph(17, 87, 82,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(246, createGlyph(18, 182, 45,  0, 0, 0, 0, 13, 12, -1, -18));
		data.setGlyph(247, createGlyph(13, 47, 149,  0, 0, 0, 0, 10, 12, 0, -17));
		data.setGlyph(248, createGlyph(14, 156, 135,  0, 0, 0, 0, 13, 11, -1, -18));
		data.setGlyph(249, createGlyph(19, 62, 44,  0, 0, 0, 0, 11, 10, 0, -18));
		data.setGlyph(250, createGlyph(19, 74, 44,  0, 0, 0, 0, 11, 10, 0, -18));
		data.setGlyph(251, createGlyph(18, 244, 63,  0, 0, 0, 0, 12, 10, -1, -18));
		data.setGlyph(252, createGlyph(18, 184, 64,  0, 0, 0, 0, 11, 10, -1, -18));
		// Code 253 is the only row whose second and third arguments are both 0. Like every other
		// row, it is keyed purely by its code.
		data.setGlyph(253, createGlyph(25, 0, 0,  0, 0, 0, 0, 12, 10, -1, -24));
		data.setGlyph(254, createGlyph(22, 180, 0,  0, 0, 0, 0, 10, 10, 0, -23));
		// Code 255 is the highest code registered, so this method supplies no glyph for any code
		// above it.
		data.setGlyph(255, createGlyph(24, 13, 0,  0, 0, 0, 0, 11, 10, -1, -24));
		// The filled object is returned as is. Nothing in this class keeps a reference to it, so
		// the caller is its only holder.
		return data;
	}
}
