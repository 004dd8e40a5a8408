/*
 * Builds, in code, the full metrics table for one bitmap font as a libGDX BitmapFontData, so the
 * font needs no separate description file. getSDFontbold14 creates a fresh data object and sets
 * the line-level metrics. It then registers one glyph per character code through setGlyph, each
 * built by createGlyph from eleven positional numbers. Nothing is cached or shared between calls:
 * every call returns a new object holding new Glyph instances. The data carries no texture of its
 * own; srcX and srcY are pixel positions that only mean something against the atlas image it is
 * drawn with.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds no state: both members are static, so the class only groups the glyph helper with the one
 * font table that uses it.
 */
public class StaticBitmapFontData {

	// Builds one glyph from its atlas position and metrics.
	public static BitmapFont.Glyph createGlyph(int height, int srcX,
			int srcY, float u, float u2, float v, float v2, int width,
			int xadvance, int xoffset, int yoffset) {
		// Arguments come in the order height, srcX, srcY, u, u2, v, v2, width, xadvance, xoffset,
		// yoffset, which is the column order of every table row below. Height is first and width
		// is eighth, so swapping columns while editing a row gives a squashed or stretched glyph,
		// not an error.
		BitmapFont.Glyph g = new BitmapFont.Glyph();
	    // Each argument is copied straight into its field with no checks, so zero, negative or
	    // out-of-atlas values are stored exactly as passed.
	    g.height = height;
	    g.srcX = srcX;
	    g.srcY = srcY;
	    g.u = u;
	    g.u2 = u2;
	    g.v = v;
	    g.v2 = v2;
	    g.width = width;
	    g.xadvance = xadvance;
	    g.xoffset = xoffset;
	    g.yoffset = yoffset;
	    
	    // A new Glyph is returned on every call, so no two character codes share one Glyph object,
	    // even where their numbers match except for position.
	    return g;
	}

	/**
	 * Sets the header metrics first and then one setGlyph call per code, all on the same local
	 * object. A caller that wants a single shared instance has to keep the result itself, because
	 * each call rebuilds everything.
	 */
	public static BitmapFont.BitmapFontData getSDFontbold14() {
		BitmapFont.BitmapFontData b = new BitmapFont.BitmapFontData();

		// The unflipped (y-up) setting goes together with the negative down value set below.
		b.flipped = false;
		// lineHeight and down are paired: down is -18, exactly the negative of lineHeight 18, so a
		// second line of text starts 18 units below the first. Change the two together.
		b.lineHeight		= 18;
		b.capHeight			= 13;
		// ascent, descent, capHeight and xHeight are stored as literal numbers; nothing here
		// derives one from another, so editing one leaves the others unchanged.
		b.ascent			= 1;
		b.descent			= -6;
		b.down				= -18;
		// Both scales are 1, so every metric and glyph number in this method is read at face
		// value.
		b.scaleX			= 1f;
		b.scaleY			= 1f;
		// spaceWidth is a separate field from the xadvance of the glyph registered for code 32
		// below, so editing one does not change the other.
		b.spaceWidth		= 7;
		b.xHeight			= 12;

		// The first argument is the character code. Rows from here through code 126 cover
		// printable ASCII in order. Code 32 is the space, given a 1 by 1 source cell, so in
		// practice it only moves the pen forward by its xadvance of 6.
		b.setGlyph(32,createGlyph( 1  ,  226,  122,  0,  0,  0,  0,  1  ,  6  ,  -1 ,  -14));
		// Most rows follow this pattern: xoffset -1 with width one more than xadvance. Here width
		// is 7 and xadvance 6, so the image spans -1 to 6 from the pen and meets the next pen
		// position exactly.
		b.setGlyph(33,createGlyph( 14  ,  208,  68,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -15));
		b.setGlyph(34,createGlyph( 7  ,  102,  123,  0,  0,  0,  0,  10  ,  11  ,  0 ,  -9));
		b.setGlyph(35,createGlyph( 12  ,  197,  97,  0,  0,  0,  0,  12  ,  12  ,  0 ,  -14));
		b.setGlyph(36,createGlyph( 16  ,  28,  20,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -16));
		// One of the widest glyphs. It starts 1 left of the pen (xoffset -1) and its right edge
		// lands at -1 + 18 = 17, one unit past the next pen position at 16.
		b.setGlyph(37,createGlyph( 14  ,  166,  53,  0,  0,  0,  0,  18  ,  16  ,  -1 ,  -15));
		b.setGlyph(38,createGlyph( 13  ,  224,  82,  0,  0,  0,  0,  15  ,  13  ,  -1 ,  -15));
		b.setGlyph(39,createGlyph( 7  ,  147,  123,  0,  0,  0,  0,  6  ,  6  ,  0 ,  -9));
		b.setGlyph(40,createGlyph( 16  ,  54,  36,  0,  0,  0,  0,  8  ,  6  ,  -1 ,  -16));
		b.setGlyph(41,createGlyph( 16  ,  81,  36,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -16));
		b.setGlyph(42,createGlyph( 9  ,  17,  125,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -10));
		b.setGlyph(43,createGlyph( 10  ,  18,  114,  0,  0,  0,  0,  10  ,  11  ,  0 ,  -14));
		b.setGlyph(44,createGlyph( 7  ,  131,  123,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -17));
		b.setGlyph(45,createGlyph( 5  ,  198,  123,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -12));
		b.setGlyph(46,createGlyph( 6  ,  165,  123,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -15));
		// Shares its numbers with code 92 except srcX. With xoffset -2, width 13 and xadvance 10,
		// the image reaches 2 units left of the pen and 1 unit past the next one.
		b.setGlyph(47,createGlyph( 16  ,  106,  19,  0,  0,  0,  0,  13  ,  10  ,  -2 ,  -16));
		b.setGlyph(48,createGlyph( 14  ,  83,  53,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(49,createGlyph( 12  ,  236,  96,  0,  0,  0,  0,  9  ,  9  ,  -1 ,  -14));
		b.setGlyph(50,createGlyph( 13  ,  13,  100,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -15));
		b.setGlyph(51,createGlyph( 13  ,  65,  83,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(52,createGlyph( 13  ,  25,  99,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -15));
		b.setGlyph(53,createGlyph( 13  ,  37,  99,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(54,createGlyph( 14  ,  69,  53,  0,  0,  0,  0,  13  ,  11  ,  -1 ,  -15));
		b.setGlyph(55,createGlyph( 13  ,  52,  84,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(56,createGlyph( 13  ,  39,  84,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(57,createGlyph( 14  ,  55,  53,  0,  0,  0,  0,  13  ,  12  ,  0 ,  -16));
		// srcY 125 plus height 10 gives 135. That is the lowest bottom edge of any cell in the
		// table, shared with code 179.
		b.setGlyph(58,createGlyph( 10  ,  9,  125,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -15));
		b.setGlyph(59,createGlyph( 12  ,  246,  96,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -17));
		b.setGlyph(60,createGlyph( 11  ,  177,  111,  0,  0,  0,  0,  11  ,  11  ,  0 ,  -15));
		b.setGlyph(61,createGlyph( 10  ,  41,  113,  0,  0,  0,  0,  11  ,  11  ,  0 ,  -14));
		b.setGlyph(62,createGlyph( 11  ,  165,  111,  0,  0,  0,  0,  11  ,  11  ,  0 ,  -15));
		b.setGlyph(63,createGlyph( 14  ,  14,  71,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(64,createGlyph( 13  ,  193,  83,  0,  0,  0,  0,  14  ,  12  ,  -1 ,  -15));
		// The width 13 and xadvance 12 here match the accented forms at codes 192 to 197, so
		// adding an accent does not change how far the pen moves.
		b.setGlyph(65,createGlyph( 13  ,  134,  83,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(66,createGlyph( 13  ,  26,  85,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(67,createGlyph( 13  ,  49,  98,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(68,createGlyph( 13  ,  13,  86,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(69,createGlyph( 13  ,  109,  97,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(70,createGlyph( 13  ,  120,  97,  0,  0,  0,  0,  10  ,  8  ,  -1 ,  -15));
		b.setGlyph(71,createGlyph( 13  ,  120,  83,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(72,createGlyph( 13  ,  0,  71,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(73,createGlyph( 12  ,  250,  109,  0,  0,  0,  0,  6  ,  5  ,  -1 ,  -14));
		b.setGlyph(74,createGlyph( 13  ,  131,  97,  0,  0,  0,  0,  10  ,  8  ,  -2 ,  -15));
		b.setGlyph(75,createGlyph( 14  ,  27,  70,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -16));
		b.setGlyph(76,createGlyph( 13  ,  142,  97,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(77,createGlyph( 13  ,  208,  83,  0,  0,  0,  0,  15  ,  14  ,  -1 ,  -15));
		b.setGlyph(78,createGlyph( 13  ,  106,  83,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(79,createGlyph( 14  ,  41,  54,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(80,createGlyph( 13  ,  61,  98,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(81,createGlyph( 14  ,  97,  52,  0,  0,  0,  0,  15  ,  13  ,  -1 ,  -15));
		b.setGlyph(82,createGlyph( 14  ,  40,  69,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -16));
		b.setGlyph(83,createGlyph( 13  ,  73,  97,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(84,createGlyph( 13  ,  153,  97,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(85,createGlyph( 13  ,  0,  85,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(86,createGlyph( 14  ,  27,  55,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		// srcX 240 plus width 16 ends at column 256. That is the largest right edge in the table,
		// also reached by codes 73, 214 and 226; no row extends past it.
		b.setGlyph(87,createGlyph( 13  ,  240,  82,  0,  0,  0,  0,  16  ,  15  ,  -1 ,  -15));
		b.setGlyph(88,createGlyph( 14  ,  13,  56,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(89,createGlyph( 13  ,  92,  83,  0,  0,  0,  0,  13  ,  11  ,  -1 ,  -14));
		b.setGlyph(90,createGlyph( 14  ,  53,  69,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		// The bracket rows (91, 93, 123, 125) are among the tallest glyphs at height 17, with
		// yoffset -17 rather than the common -15.
		b.setGlyph(91,createGlyph( 17  ,  152,  19,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -17));
		b.setGlyph(92,createGlyph( 16  ,  92,  19,  0,  0,  0,  0,  13  ,  10  ,  -2 ,  -16));
		b.setGlyph(93,createGlyph( 17  ,  143,  19,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -17));
		b.setGlyph(94,createGlyph( 7  ,  113,  123,  0,  0,  0,  0,  8  ,  9  ,  0 ,  -9));
		b.setGlyph(95,createGlyph( 3  ,  207,  122,  0,  0,  0,  0,  10  ,  7  ,  -2 ,  -16));
		b.setGlyph(96,createGlyph( 7  ,  139,  123,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -7));
		b.setGlyph(97,createGlyph( 11  ,  106,  111,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(98,createGlyph( 14  ,  66,  68,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(99,createGlyph( 11  ,  63,  112,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -15));
		b.setGlyph(100,createGlyph( 15  ,  180,  36,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -16));
		b.setGlyph(101,createGlyph( 11  ,  153,  111,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(102,createGlyph( 14  ,  188,  68,  0,  0,  0,  0,  9  ,  7  ,  -1 ,  -15));
		// The descending letters use larger negative yoffsets than the usual -15: 112 has -18, 103
		// and 113 have -19, and 121 has -20. This shifts each one relative to the others by that
		// difference.
		b.setGlyph(103,createGlyph( 15  ,  192,  36,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -19));
		b.setGlyph(104,createGlyph( 14  ,  118,  68,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(105,createGlyph( 15  ,  185,  52,  0,  0,  0,  0,  7  ,  5  ,  -1 ,  -15));
		// The most extreme overhang in the table. The image begins 5 units left of the pen
		// (xoffset -5) and ends at -5 + 11 = 6, one unit past the next pen position at 5, so it
		// overlaps the character before it.
		b.setGlyph(106,createGlyph( 20  ,  13,  0,  0,  0,  0,  0,  11  ,  5  ,  -5 ,  -20));
		b.setGlyph(107,createGlyph( 15  ,  204,  36,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -16));
		b.setGlyph(108,createGlyph( 14  ,  216,  68,  0,  0,  0,  0,  6  ,  5  ,  -1 ,  -15));
		b.setGlyph(109,createGlyph( 11  ,  234,  109,  0,  0,  0,  0,  15  ,  14  ,  -1 ,  -15));
		b.setGlyph(110,createGlyph( 11  ,  141,  111,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(111,createGlyph( 11  ,  189,  111,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(112,createGlyph( 15  ,  141,  37,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -18));
		b.setGlyph(113,createGlyph( 15  ,  97,  36,  0,  0,  0,  0,  14  ,  10  ,  -1 ,  -19));
		b.setGlyph(114,createGlyph( 11  ,  95,  111,  0,  0,  0,  0,  10  ,  8  ,  -1 ,  -15));
		b.setGlyph(115,createGlyph( 11  ,  53,  112,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -15));
		b.setGlyph(116,createGlyph( 13  ,  174,  97,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -14));
		b.setGlyph(117,createGlyph( 10  ,  7,  114,  0,  0,  0,  0,  10  ,  10  ,  -1 ,  -15));
		b.setGlyph(118,createGlyph( 11  ,  129,  111,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(119,createGlyph( 11  ,  218,  110,  0,  0,  0,  0,  15  ,  14  ,  -1 ,  -15));
		b.setGlyph(120,createGlyph( 12  ,  210,  97,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -16));
		b.setGlyph(121,createGlyph( 16  ,  79,  19,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -20));
		b.setGlyph(122,createGlyph( 11  ,  84,  111,  0,  0,  0,  0,  10  ,  8  ,  -1 ,  -15));
		b.setGlyph(123,createGlyph( 17  ,  171,  19,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -17));
		// One of only two rows with a positive xoffset (code 166 repeats these numbers). The
		// 5-unit image is drawn from 2 to 7 inside a 10-unit advance, leaving space on both sides.
		b.setGlyph(124,createGlyph( 17  ,  120,  19,  0,  0,  0,  0,  5  ,  10  ,  2 ,  -18));
		b.setGlyph(125,createGlyph( 17  ,  161,  19,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -17));
		b.setGlyph(126,createGlyph( 6  ,  154,  123,  0,  0,  0,  0,  10  ,  11  ,  0 ,  -12));
		// These numbers match code 32 except srcX (228 against 226), so code 160 lays out exactly
		// like a space. Rows from here cover codes 160 to 255; code 173 is the only one in that
		// range with no row, so this method sets nothing for it.
		b.setGlyph(160,createGlyph( 1  ,  228,  122,  0,  0,  0,  0,  1  ,  6  ,  -1 ,  -14));
		b.setGlyph(161,createGlyph( 13  ,  183,  97,  0,  0,  0,  0,  7  ,  6  ,  -1 ,  -17));
		b.setGlyph(162,createGlyph( 13  ,  164,  97,  0,  0,  0,  0,  9  ,  12  ,  1 ,  -14));
		b.setGlyph(163,createGlyph( 14  ,  130,  68,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -15));
		b.setGlyph(164,createGlyph( 10  ,  29,  113,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -13));
		b.setGlyph(165,createGlyph( 13  ,  78,  83,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -14));
		b.setGlyph(166,createGlyph( 13  ,  191,  97,  0,  0,  0,  0,  5  ,  10  ,  2 ,  -16));
		b.setGlyph(167,createGlyph( 15  ,  216,  36,  0,  0,  0,  0,  11  ,  12  ,  0 ,  -17));
		// yoffset -6 is one of the smallest offsets in the table, alongside codes 96, 175 and 180
		// at -6 or -7, compared with -15 for a full letter.
		b.setGlyph(168,createGlyph( 5  ,  187,  123,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -6));
		b.setGlyph(169,createGlyph( 13  ,  178,  83,  0,  0,  0,  0,  14  ,  12  ,  -1 ,  -15));
		b.setGlyph(170,createGlyph( 8  ,  58,  124,  0,  0,  0,  0,  8  ,  6  ,  -1 ,  -9));
		b.setGlyph(171,createGlyph( 8  ,  38,  124,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -14));
		b.setGlyph(172,createGlyph( 8  ,  27,  125,  0,  0,  0,  0,  10  ,  11  ,  0 ,  -13));
		b.setGlyph(174,createGlyph( 13  ,  163,  83,  0,  0,  0,  0,  14  ,  12  ,  -1 ,  -15));
		b.setGlyph(175,createGlyph( 3  ,  218,  122,  0,  0,  0,  0,  7  ,  8  ,  0 ,  -6));
		b.setGlyph(176,createGlyph( 8  ,  67,  124,  0,  0,  0,  0,  8  ,  8  ,  0 ,  -9));
		b.setGlyph(177,createGlyph( 11  ,  73,  111,  0,  0,  0,  0,  10  ,  11  ,  0 ,  -14));
		b.setGlyph(178,createGlyph( 8  ,  76,  123,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -10));
		// Shares the table's lowest bottom edge with code 58: srcY 125 plus height 10 reaches 135.
		b.setGlyph(179,createGlyph( 10  ,  0,  125,  0,  0,  0,  0,  8  ,  7  ,  -1 ,  -11));
		b.setGlyph(180,createGlyph( 7  ,  122,  123,  0,  0,  0,  0,  8  ,  6  ,  -1 ,  -7));
		b.setGlyph(181,createGlyph( 14  ,  142,  68,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -18));
		b.setGlyph(182,createGlyph( 15  ,  127,  37,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -17));
		b.setGlyph(183,createGlyph( 6  ,  173,  123,  0,  0,  0,  0,  6  ,  6  ,  0 ,  -12));
		b.setGlyph(184,createGlyph( 6  ,  180,  123,  0,  0,  0,  0,  6  ,  6  ,  -1 ,  -19));
		b.setGlyph(185,createGlyph( 8  ,  94,  123,  0,  0,  0,  0,  7  ,  7  ,  -1 ,  -10));
		b.setGlyph(186,createGlyph( 8  ,  85,  123,  0,  0,  0,  0,  8  ,  6  ,  -1 ,  -9));
		b.setGlyph(187,createGlyph( 8  ,  48,  124,  0,  0,  0,  0,  9  ,  8  ,  -1 ,  -14));
		// Codes 188 to 190 use xoffset 0 with xadvance 17 and width 16 or 17, so they stay
		// entirely within their own advance, unlike the -1 pattern most rows follow.
		b.setGlyph(188,createGlyph( 14  ,  113,  53,  0,  0,  0,  0,  16  ,  17  ,  0 ,  -15));
		b.setGlyph(189,createGlyph( 14  ,  148,  53,  0,  0,  0,  0,  17  ,  17  ,  0 ,  -15));
		b.setGlyph(190,createGlyph( 14  ,  130,  53,  0,  0,  0,  0,  17  ,  17  ,  0 ,  -15));
		b.setGlyph(191,createGlyph( 14  ,  79,  68,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -18));
		// Codes 192 to 197 and 210 to 212 take heights 17 or 18 from cells starting at srcY 0.
		// Their width and advance equal the unaccented capitals' 13 and 12.
		b.setGlyph(192,createGlyph( 18  ,  38,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(193,createGlyph( 18  ,  52,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(194,createGlyph( 18  ,  66,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(195,createGlyph( 17  ,  181,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(196,createGlyph( 17  ,  195,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(197,createGlyph( 17  ,  209,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		// Code 198 is wide at width 18 and xadvance 15. With xoffset -2, it spans -2 to 16 from
		// the pen, one unit past the next position.
		b.setGlyph(198,createGlyph( 13  ,  223,  68,  0,  0,  0,  0,  18  ,  15  ,  -2 ,  -15));
		b.setGlyph(199,createGlyph( 17  ,  204,  18,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -19));
		b.setGlyph(200,createGlyph( 18  ,  148,  0,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(201,createGlyph( 18  ,  159,  0,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(202,createGlyph( 18  ,  170,  0,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(203,createGlyph( 17  ,  181,  18,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(204,createGlyph( 17  ,  126,  19,  0,  0,  0,  0,  7  ,  5  ,  -2 ,  -14));
		b.setGlyph(205,createGlyph( 17  ,  134,  19,  0,  0,  0,  0,  8  ,  5  ,  -1 ,  -14));
		b.setGlyph(206,createGlyph( 16  ,  63,  36,  0,  0,  0,  0,  8  ,  5  ,  -1 ,  -14));
		b.setGlyph(207,createGlyph( 16  ,  44,  36,  0,  0,  0,  0,  9  ,  5  ,  -2 ,  -14));
		b.setGlyph(208,createGlyph( 13  ,  148,  83,  0,  0,  0,  0,  14  ,  12  ,  -2 ,  -15));
		b.setGlyph(209,createGlyph( 17  ,  223,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(210,createGlyph( 18  ,  80,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(211,createGlyph( 18  ,  94,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(212,createGlyph( 18  ,  108,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(213,createGlyph( 17  ,  237,  0,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(214,createGlyph( 17  ,  243,  18,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(215,createGlyph( 11  ,  117,  111,  0,  0,  0,  0,  11  ,  11  ,  0 ,  -15));
		b.setGlyph(216,createGlyph( 15  ,  112,  37,  0,  0,  0,  0,  14  ,  13  ,  -1 ,  -16));
		b.setGlyph(217,createGlyph( 18  ,  122,  0,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(218,createGlyph( 18  ,  135,  0,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(219,createGlyph( 17  ,  216,  18,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(220,createGlyph( 16  ,  66,  19,  0,  0,  0,  0,  12  ,  11  ,  -1 ,  -15));
		b.setGlyph(221,createGlyph( 17  ,  229,  18,  0,  0,  0,  0,  13  ,  11  ,  -1 ,  -14));
		b.setGlyph(222,createGlyph( 13  ,  85,  97,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		// The source cells are packed tightly: code 223 starts at srcX 0 on row 56, next to code
		// 88 at srcX 13, whose width of 13 ends exactly at 26, where code 96's row begins.
		b.setGlyph(223,createGlyph( 14  ,  0,  56,  0,  0,  0,  0,  13  ,  12  ,  -1 ,  -15));
		b.setGlyph(224,createGlyph( 16  ,  0,  39,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(225,createGlyph( 16  ,  11,  39,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(226,createGlyph( 15  ,  246,  52,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(227,createGlyph( 15  ,  235,  52,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(228,createGlyph( 14  ,  166,  68,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(229,createGlyph( 15  ,  224,  52,  0,  0,  0,  0,  10  ,  9  ,  -1 ,  -15));
		b.setGlyph(230,createGlyph( 11  ,  202,  110,  0,  0,  0,  0,  15  ,  13  ,  -1 ,  -15));
		b.setGlyph(231,createGlyph( 15  ,  203,  52,  0,  0,  0,  0,  9  ,  7  ,  -1 ,  -19));
		b.setGlyph(232,createGlyph( 16  ,  16,  21,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(233,createGlyph( 16  ,  4,  22,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(234,createGlyph( 15  ,  228,  36,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		b.setGlyph(235,createGlyph( 14  ,  154,  68,  0,  0,  0,  0,  11  ,  9  ,  -1 ,  -15));
		// The four i variants (236 to 239) all advance 5 like code 105 but take widths 7 to 9.
		// With xoffset -1 or -2, their accents spill over the neighbours on both sides.
		b.setGlyph(236,createGlyph( 16  ,  89,  36,  0,  0,  0,  0,  7  ,  5  ,  -2 ,  -15));
		b.setGlyph(237,createGlyph( 16  ,  72,  36,  0,  0,  0,  0,  8  ,  5  ,  -1 ,  -15));
		b.setGlyph(238,createGlyph( 15  ,  193,  52,  0,  0,  0,  0,  9  ,  5  ,  -2 ,  -15));
		b.setGlyph(239,createGlyph( 14  ,  198,  68,  0,  0,  0,  0,  9  ,  5  ,  -2 ,  -15));
		b.setGlyph(240,createGlyph( 14  ,  92,  68,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(241,createGlyph( 15  ,  240,  36,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -15));
		b.setGlyph(242,createGlyph( 16  ,  53,  19,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(243,createGlyph( 16  ,  40,  19,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(244,createGlyph( 15  ,  154,  37,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(245,createGlyph( 15  ,  167,  37,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(246,createGlyph( 14  ,  105,  68,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -15));
		b.setGlyph(247,createGlyph( 13  ,  97,  97,  0,  0,  0,  0,  11  ,  11  ,  0 ,  -16));
		b.setGlyph(248,createGlyph( 12  ,  223,  96,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -16));
		b.setGlyph(249,createGlyph( 16  ,  22,  38,  0,  0,  0,  0,  10  ,  10  ,  -1 ,  -15));
		b.setGlyph(250,createGlyph( 16  ,  33,  37,  0,  0,  0,  0,  10  ,  10  ,  -1 ,  -15));
		b.setGlyph(251,createGlyph( 15  ,  213,  52,  0,  0,  0,  0,  10  ,  10  ,  -1 ,  -15));
		b.setGlyph(252,createGlyph( 14  ,  177,  68,  0,  0,  0,  0,  10  ,  10  ,  -1 ,  -15));
		// Code 253 has the tallest cell, height 21 at atlas origin 0,0. Together with code 255
		// (height 19, yoffset -20) it sits lowest of the table's glyphs.
		b.setGlyph(253,createGlyph( 21  ,  0,  0,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -20));
		b.setGlyph(254,createGlyph( 17  ,  192,  18,  0,  0,  0,  0,  11  ,  10  ,  -1 ,  -18));
		// Last row. Code 255 occupies the cell from srcX 25, right after code 106's cell (13 + 11
		// = 24), and its metrics equal code 121 except for height.
		b.setGlyph(255,createGlyph( 19  ,  25,  0,  0,  0,  0,  0,  12  ,  10  ,  -1 ,  -20));

		// The object leaves here with header and glyph rows filled. This method keeps no reference
		// to it, so the caller owns it.
		return b;
	}
}
