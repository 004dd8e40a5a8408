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
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;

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

/*
 * Creates a libGDX BitmapFontData entirely in code, so no font description file has to be read
 * when the font is needed. getSDFontbold18 first assigns the line metrics that text layout reads,
 * then hands one glyph per character code to the data through the createGlyph helper, and returns
 * the filled object. Nothing is cached or shared, so every call builds a new, independent
 * instance. The only codes that get glyphs are the printable ASCII codes 32 to 126 and the Latin-1
 * codes 160 to 255, except 173; any other character has no glyph in the returned data.
 */
/*
 * Builds the bold 18 point font data by setting the metrics and registering each glyph.
 */

/**
 * Takes no input and has no failure path of its own. The result depends only on the constants
 * below, so two calls give equal but separate objects. Callers that draw a lot of text should keep
 * one result rather than call this again for each use.
 */
public static BitmapFontData getSDFontbold18(){
	// This no-argument constructor does no file parsing, so each metric that layout depends on has
	// to be assigned here. Any field this method leaves out keeps the library default.
	BitmapFontData data=new BitmapFontData();
	// false selects y-up coordinates. That is why down is set to a negative value a few lines
	// below.
	data.flipped=false;
	// All the metrics here use the same units as the glyph values passed to createGlyph. Changing
	// one metric without the matching glyph values can make lines overlap or spread apart.
	data.lineHeight=22f;
	data.capHeight=16f;
	// ascent is positive and descent is negative, so the two are 9 units apart (2 minus -7). Keep
	// that sign convention if you retune them.
	data.ascent=2f;
	data.descent=-7f;
	// down is derived from lineHeight, so it must come after that assignment. Moving it earlier
	// would copy the constructor's default instead. With lineHeight 22, down becomes -22, so each
	// new line starts 22 units lower in y-up space.
	data.down=-data.lineHeight;
	// Scales of 1 leave every metric and glyph value at its stored size.
	data.scaleX=1f;
	data.scaleY=1f;
	// The space width is set directly here and is not taken from the code 32 glyph registered
	// below. If the space glyph changes, this value has to be updated by hand to match.
	data.spaceWidth=8f;		
	// xHeight 14 sits 2 units under capHeight 16. Lowercase letters will then measure slightly
	// shorter than capitals wherever layout uses these two values.
	data.xHeight=14f;
	//Character Data
	data.setGlyph(32, createGlyph(1, 220, 185, 0, 0, 0, 0, 1, 7, -1, -18));//' '
	data.setGlyph(33, createGlyph(17, 118, 122, 0, 0, 0, 0, 9, 8, -1, -19));//'!'
	data.setGlyph(34, createGlyph(9, 63, 190, 0, 0, 0, 0, 11, 14, 1, -12));//'"'
	data.setGlyph(35, createGlyph(16, 156, 140, 0, 0, 0, 0, 15, 15, 0, -18));//'#'
	data.setGlyph(36, createGlyph(20, 33, 47, 0, 0, 0, 0, 14, 15, 0, -21));//'$'
	data.setGlyph(37, createGlyph(17, 234, 103, 0, 0, 0, 0, 22, 21, -1, -19));//'%'
	data.setGlyph(38, createGlyph(18, 122, 66, 0, 0, 0, 0, 18, 17, -1, -20));//'&'
	data.setGlyph(39, createGlyph(10, 42, 189, 0, 0, 0, 0, 6, 8, 1, -12));//'''
	data.setGlyph(40, createGlyph(21, 29, 25, 0, 0, 0, 0, 8, 8, 0, -21));//'('
	data.setGlyph(41, createGlyph(21, 68, 24, 0, 0, 0, 0, 9, 8, -1, -21));//')'
	data.setGlyph(42, createGlyph(10, 15, 176, 0, 0, 0, 0, 11, 10, -1, -12));//'*'
	data.setGlyph(43, createGlyph(13, 182, 171, 0, 0, 0, 0, 13, 14, 0, -18));//'+'
	data.setGlyph(44, createGlyph(9, 117, 187, 0, 0, 0, 0, 8, 7, -1, -22));//','
	// Only the ordinary hyphen, code 45, is registered. The soft hyphen at 173 is skipped further
	// down.
	data.setGlyph(45, createGlyph(6, 179, 186, 0, 0, 0, 0, 9, 9, 0, -15));//'-'
	data.setGlyph(46, createGlyph(7, 148, 186, 0, 0, 0, 0, 8, 7, -1, -19));//'.'
	data.setGlyph(47, createGlyph(20, 5, 26, 0, 0, 0, 0, 16, 13, -2, -21));//'/'
	// The digits 0 to 9 are codes 48 to 57 and appear here in order, so all numeric text can be
	// drawn with this data.
	data.setGlyph(48, createGlyph(18, 105, 66, 0, 0, 0, 0, 16, 15, -1, -20));//'0'
	data.setGlyph(49, createGlyph(15, 108, 157, 0, 0, 0, 0, 11, 11, -1, -18));//'1'
	data.setGlyph(50, createGlyph(16, 109, 140, 0, 0, 0, 0, 14, 15, 0, -19));//'2'
	data.setGlyph(51, createGlyph(16, 65, 142, 0, 0, 0, 0, 13, 13, 0, -19));//'3'
	data.setGlyph(52, createGlyph(16, 94, 141, 0, 0, 0, 0, 14, 15, 0, -19));//'4'
	data.setGlyph(53, createGlyph(16, 51, 142, 0, 0, 0, 0, 13, 13, 0, -19));//'5'
	data.setGlyph(54, createGlyph(18, 88, 66, 0, 0, 0, 0, 16, 14, 0, -20));//'6'
	data.setGlyph(55, createGlyph(17, 76, 105, 0, 0, 0, 0, 16, 14, -1, -20));//'7'
	data.setGlyph(56, createGlyph(16, 240, 139, 0, 0, 0, 0, 16, 14, -1, -19));//'8'
	data.setGlyph(57, createGlyph(18, 71, 67, 0, 0, 0, 0, 16, 15, 0, -20));//'9'
	data.setGlyph(58, createGlyph(12, 41, 176, 0, 0, 0, 0, 8, 7, -1, -19));//':'
	data.setGlyph(59, createGlyph(15, 120, 157, 0, 0, 0, 0, 9, 7, -1, -22));//';'
	data.setGlyph(60, createGlyph(14, 161, 157, 0, 0, 0, 0, 13, 14, 0, -19));//'<'
	data.setGlyph(61, createGlyph(11, 27, 176, 0, 0, 0, 0, 13, 14, 0, -17));//'='
	data.setGlyph(62, createGlyph(14, 146, 157, 0, 0, 0, 0, 14, 14, 0, -19));//'>'
	data.setGlyph(63, createGlyph(17, 43, 106, 0, 0, 0, 0, 15, 14, -1, -19));//'?'
	data.setGlyph(64, createGlyph(16, 148, 123, 0, 0, 0, 0, 18, 16, -1, -19));//'@'
	data.setGlyph(65, createGlyph(16, 223, 139, 0, 0, 0, 0, 16, 15, -1, -19));//'A'
	data.setGlyph(66, createGlyph(17, 27, 106, 0, 0, 0, 0, 15, 14, -1, -19));//'B'
	data.setGlyph(67, createGlyph(16, 79, 141, 0, 0, 0, 0, 14, 12, -1, -19));//'C'
	data.setGlyph(68, createGlyph(16, 140, 140, 0, 0, 0, 0, 15, 14, 0, -19));//'D'
	data.setGlyph(69, createGlyph(16, 10, 142, 0, 0, 0, 0, 12, 12, 0, -19));//'E'
	data.setGlyph(70, createGlyph(16, 0, 159, 0, 0, 0, 0, 12, 11, -1, -19));//'F'
	data.setGlyph(71, createGlyph(17, 129, 105, 0, 0, 0, 0, 17, 15, -1, -19));//'G'
	data.setGlyph(72, createGlyph(17, 11, 106, 0, 0, 0, 0, 15, 14, -1, -19));//'H'
	data.setGlyph(73, createGlyph(14, 175, 157, 0, 0, 0, 0, 7, 7, 0, -18));//'I'
	data.setGlyph(74, createGlyph(16, 13, 159, 0, 0, 0, 0, 12, 11, -2, -19));//'J'
	data.setGlyph(75, createGlyph(17, 16, 124, 0, 0, 0, 0, 14, 14, 0, -20));//'K'
	data.setGlyph(76, createGlyph(16, 37, 142, 0, 0, 0, 0, 13, 11, -1, -19));//'L'
	data.setGlyph(77, createGlyph(16, 167, 123, 0, 0, 0, 0, 18, 17, -1, -19));//'M'
	data.setGlyph(78, createGlyph(16, 206, 140, 0, 0, 0, 0, 16, 15, -1, -19));//'N'
	data.setGlyph(79, createGlyph(17, 111, 104, 0, 0, 0, 0, 17, 15, -1, -19));//'O'
	data.setGlyph(80, createGlyph(17, 31, 124, 0, 0, 0, 0, 14, 13, -1, -19));//'P'
	data.setGlyph(81, createGlyph(17, 147, 105, 0, 0, 0, 0, 19, 16, -1, -19));//'Q'
	data.setGlyph(82, createGlyph(18, 16, 87, 0, 0, 0, 0, 14, 13, 0, -20));//'R'
	data.setGlyph(83, createGlyph(16, 23, 142, 0, 0, 0, 0, 13, 12, -1, -19));//'S'
	data.setGlyph(84, createGlyph(16, 26, 159, 0, 0, 0, 0, 12, 11, -1, -19));//'T'
	data.setGlyph(85, createGlyph(16, 124, 140, 0, 0, 0, 0, 15, 14, -1, -19));//'U'
	data.setGlyph(86, createGlyph(17, 93, 104, 0, 0, 0, 0, 17, 15, -1, -19));//'V'
	data.setGlyph(87, createGlyph(16, 128, 123, 0, 0, 0, 0, 19, 19, 0, -19));//'W'
	data.setGlyph(88, createGlyph(18, 54, 67, 0, 0, 0, 0, 16, 15, -1, -20));//'X'
	data.setGlyph(89, createGlyph(16, 189, 140, 0, 0, 0, 0, 16, 14, -1, -18));//'Y'
	data.setGlyph(90, createGlyph(17, 0, 124, 0, 0, 0, 0, 15, 14, -1, -19));//'Z'
	data.setGlyph(91, createGlyph(21, 58, 24, 0, 0, 0, 0, 9, 8, -1, -22));//'['
	data.setGlyph(92, createGlyph(20, 0, 47, 0, 0, 0, 0, 16, 13, -2, -21));//'\'
	data.setGlyph(93, createGlyph(21, 89, 24, 0, 0, 0, 0, 10, 8, -1, -22));//']'
	data.setGlyph(94, createGlyph(9, 75, 190, 0, 0, 0, 0, 10, 12, 0, -11));//'^'
	data.setGlyph(95, createGlyph(4, 197, 185, 0, 0, 0, 0, 12, 9, -2, -21));//'_'
	data.setGlyph(96, createGlyph(8, 139, 186, 0, 0, 0, 0, 8, 8, -1, -9));//'`'
	// The lowercase letters a to z are codes 97 to 122, again one unbroken run. Several accented
	// lowercase letters further down repeat the trailing arguments used here.
	data.setGlyph(97, createGlyph(13, 168, 172, 0, 0, 0, 0, 13, 11, -1, -19));//'a'
	data.setGlyph(98, createGlyph(17, 46, 124, 0, 0, 0, 0, 14, 13, -1, -19));//'b'
	data.setGlyph(99, createGlyph(13, 73, 176, 0, 0, 0, 0, 11, 10, -1, -19));//'c'
	data.setGlyph(100, createGlyph(18, 31, 87, 0, 0, 0, 0, 14, 13, -1, -20));//'d'
	data.setGlyph(101, createGlyph(13, 154, 172, 0, 0, 0, 0, 13, 11, -1, -19));//'e'
	data.setGlyph(102, createGlyph(18, 160, 86, 0, 0, 0, 0, 11, 9, -1, -19));//'f'
	data.setGlyph(103, createGlyph(18, 46, 87, 0, 0, 0, 0, 14, 13, -1, -24));//'g'
	data.setGlyph(104, createGlyph(17, 76, 123, 0, 0, 0, 0, 13, 12, -1, -19));//'h'
	data.setGlyph(105, createGlyph(18, 196, 85, 0, 0, 0, 0, 8, 6, -1, -19));//'i'
	data.setGlyph(106, createGlyph(24, 30, 0, 0, 0, 0, 0, 13, 7, -6, -25));//'j'
	data.setGlyph(107, createGlyph(19, 170, 46, 0, 0, 0, 0, 14, 12, -1, -20));//'k'
	data.setGlyph(108, createGlyph(18, 205, 85, 0, 0, 0, 0, 8, 6, -1, -19));//'l'
	data.setGlyph(109, createGlyph(13, 183, 157, 0, 0, 0, 0, 19, 18, -1, -19));//'m'
	data.setGlyph(110, createGlyph(13, 140, 172, 0, 0, 0, 0, 13, 13, -1, -19));//'n'
	data.setGlyph(111, createGlyph(13, 241, 170, 0, 0, 0, 0, 15, 12, -1, -19));//'o'
	data.setGlyph(112, createGlyph(20, 48, 46, 0, 0, 0, 0, 14, 13, -1, -24));//'p'
	data.setGlyph(113, createGlyph(19, 86, 46, 0, 0, 0, 0, 17, 13, -1, -24));//'q'
	data.setGlyph(114, createGlyph(13, 126, 173, 0, 0, 0, 0, 13, 11, -1, -19));//'r'
	data.setGlyph(115, createGlyph(13, 61, 176, 0, 0, 0, 0, 11, 10, -1, -19));//'s'
	data.setGlyph(116, createGlyph(16, 64, 159, 0, 0, 0, 0, 10, 9, -1, -18));//'t'
	data.setGlyph(117, createGlyph(13, 112, 173, 0, 0, 0, 0, 13, 12, -1, -19));//'u'
	data.setGlyph(118, createGlyph(13, 226, 170, 0, 0, 0, 0, 14, 12, -1, -19));//'v'
	data.setGlyph(119, createGlyph(13, 203, 157, 0, 0, 0, 0, 19, 18, -1, -19));//'w'
	data.setGlyph(120, createGlyph(14, 130, 157, 0, 0, 0, 0, 15, 13, -1, -20));//'x'
	data.setGlyph(121, createGlyph(19, 185, 45, 0, 0, 0, 0, 14, 13, -1, -25));//'y'
	data.setGlyph(122, createGlyph(13, 85, 175, 0, 0, 0, 0, 12, 11, -1, -19));//'z'
	data.setGlyph(123, createGlyph(21, 100, 24, 0, 0, 0, 0, 11, 10, -1, -22));//'{'
	data.setGlyph(124, createGlyph(21, 22, 25, 0, 0, 0, 0, 6, 13, 3, -23));//'|'
	data.setGlyph(125, createGlyph(21, 78, 24, 0, 0, 0, 0, 10, 10, 0, -22));//'}'
	data.setGlyph(126, createGlyph(8, 126, 187, 0, 0, 0, 0, 12, 14, 0, -16));//'~'
	// The Latin-1 part starts at code 160, the non-breaking space. Its call differs from the code
	// 32 call only in the second argument; every other value is the same.
	data.setGlyph(160, createGlyph(1, 222, 185, 0, 0, 0, 0, 1, 7, -1, -18));//' '
	data.setGlyph(161, createGlyph(16, 75, 159, 0, 0, 0, 0, 9, 8, -1, -22));//'¡'
	data.setGlyph(162, createGlyph(16, 52, 159, 0, 0, 0, 0, 11, 15, 2, -18));//'¢'
	data.setGlyph(163, createGlyph(17, 61, 124, 0, 0, 0, 0, 14, 15, 0, -19));//'£'
	data.setGlyph(164, createGlyph(13, 211, 171, 0, 0, 0, 0, 14, 15, 0, -17));//'¤'
	data.setGlyph(165, createGlyph(16, 172, 140, 0, 0, 0, 0, 16, 15, -1, -18));//'¥'
	// Code 166 uses the same last four arguments as the vertical bar at code 124 except the final
	// one. Compare 6, 13, 3, -20 with 6, 13, 3, -23.
	data.setGlyph(166, createGlyph(16, 85, 158, 0, 0, 0, 0, 6, 13, 3, -20));//'¦'
	data.setGlyph(167, createGlyph(19, 200, 45, 0, 0, 0, 0, 14, 15, 0, -22));//'§'
	data.setGlyph(168, createGlyph(6, 166, 186, 0, 0, 0, 0, 12, 11, -1, -8));//'¨'
	data.setGlyph(169, createGlyph(16, 186, 123, 0, 0, 0, 0, 18, 16, -1, -19));//'©'
	data.setGlyph(170, createGlyph(9, 86, 189, 0, 0, 0, 0, 10, 8, -1, -11));//'ª'
	data.setGlyph(171, createGlyph(10, 3, 176, 0, 0, 0, 0, 11, 10, -1, -18));//'«'
	data.setGlyph(172, createGlyph(9, 49, 190, 0, 0, 0, 0, 13, 14, 0, -16));//'¬'
	// Code 173 is skipped between 172 and 174, so a soft hyphen in displayed text finds no glyph
	// in this data. Supporting it would need one more setGlyph call with its own createGlyph
	// arguments.
	data.setGlyph(174, createGlyph(16, 205, 123, 0, 0, 0, 0, 18, 15, -1, -19));//'®'
	data.setGlyph(175, createGlyph(4, 210, 185, 0, 0, 0, 0, 9, 11, 0, -8));//'¯'
	data.setGlyph(176, createGlyph(10, 12, 187, 0, 0, 0, 0, 10, 10, 0, -12));//'°'
	data.setGlyph(177, createGlyph(13, 98, 174, 0, 0, 0, 0, 13, 14, 0, -18));//'±'
	data.setGlyph(178, createGlyph(10, 23, 188, 0, 0, 0, 0, 10, 9, -1, -13));//'²'
	data.setGlyph(179, createGlyph(12, 50, 176, 0, 0, 0, 0, 10, 9, -1, -14));//'³'
	data.setGlyph(180, createGlyph(9, 97, 188, 0, 0, 0, 0, 9, 8, 0, -9));//'´'
	data.setGlyph(181, createGlyph(17, 90, 123, 0, 0, 0, 0, 13, 13, -1, -23));//'µ'
	data.setGlyph(182, createGlyph(18, 37, 68, 0, 0, 0, 0, 16, 15, -1, -21));//'¶'
	data.setGlyph(183, createGlyph(6, 189, 185, 0, 0, 0, 0, 7, 7, 0, -15));//'·'
	data.setGlyph(184, createGlyph(7, 157, 186, 0, 0, 0, 0, 8, 8, -1, -24));//'¸'
	data.setGlyph(185, createGlyph(10, 34, 188, 0, 0, 0, 0, 7, 9, 0, -13));//'¹'
	data.setGlyph(186, createGlyph(9, 107, 188, 0, 0, 0, 0, 9, 8, -1, -11));//'º'
	data.setGlyph(187, createGlyph(10, 0, 187, 0, 0, 0, 0, 11, 10, -1, -18));//'»'
	// The fraction glyphs at codes 188 to 190 all end with 22 and -19. Only their earlier
	// arguments and their next-to-last value differ.
	data.setGlyph(188, createGlyph(17, 189, 105, 0, 0, 0, 0, 21, 22, 0, -19));//'¼'
	data.setGlyph(189, createGlyph(17, 167, 105, 0, 0, 0, 0, 21, 22, 0, -19));//'½'
	data.setGlyph(190, createGlyph(17, 211, 104, 0, 0, 0, 0, 22, 22, 0, -19));//'¾'
	data.setGlyph(191, createGlyph(18, 61, 86, 0, 0, 0, 0, 14, 14, 0, -23));//'¿'
	// Each accented capital from code 192 onward shares its final four arguments with its base
	// letter; only the earlier arguments change. For example, A at 65 and À at 192 both end with
	// 16, 15, -1, -19. Keep these tails in step if a base letter's values change.
	data.setGlyph(192, createGlyph(23, 80, 0, 0, 0, 0, 0, 16, 15, -1, -19));//'À'
	data.setGlyph(193, createGlyph(23, 97, 0, 0, 0, 0, 0, 16, 15, -1, -19));//'Á'
	data.setGlyph(194, createGlyph(22, 190, 0, 0, 0, 0, 0, 16, 15, -1, -19));//'Â'
	data.setGlyph(195, createGlyph(21, 191, 23, 0, 0, 0, 0, 16, 15, -1, -19));//'Ã'
	data.setGlyph(196, createGlyph(21, 174, 23, 0, 0, 0, 0, 16, 15, -1, -19));//'Ä'
	data.setGlyph(197, createGlyph(21, 157, 24, 0, 0, 0, 0, 16, 15, -1, -19));//'Å'
	data.setGlyph(198, createGlyph(17, 214, 85, 0, 0, 0, 0, 23, 20, -2, -20));//'Æ'
	// Ç is one of the few capitals whose final argument differs from its base letter's. C at 67
	// ends with -19, but this call ends with -24.
	data.setGlyph(199, createGlyph(21, 125, 24, 0, 0, 0, 0, 14, 12, -1, -24));//'Ç'
	data.setGlyph(200, createGlyph(23, 146, 0, 0, 0, 0, 0, 12, 12, 0, -19));//'È'
	data.setGlyph(201, createGlyph(23, 159, 0, 0, 0, 0, 0, 12, 12, 0, -19));//'É'
	data.setGlyph(202, createGlyph(22, 244, 23, 0, 0, 0, 0, 12, 12, 0, -19));//'Ê'
	data.setGlyph(203, createGlyph(21, 112, 24, 0, 0, 0, 0, 12, 12, 0, -19));//'Ë'
	data.setGlyph(204, createGlyph(21, 48, 24, 0, 0, 0, 0, 9, 7, -2, -18));//'Ì'
	data.setGlyph(205, createGlyph(21, 38, 25, 0, 0, 0, 0, 9, 7, 0, -18));//'Í'
	data.setGlyph(206, createGlyph(20, 75, 46, 0, 0, 0, 0, 10, 7, -1, -18));//'Î'
	data.setGlyph(207, createGlyph(20, 63, 46, 0, 0, 0, 0, 11, 7, -2, -18));//'Ï'
	data.setGlyph(208, createGlyph(16, 224, 122, 0, 0, 0, 0, 17, 15, -2, -19));//'Ð'
	data.setGlyph(209, createGlyph(21, 140, 24, 0, 0, 0, 0, 16, 15, -1, -19));//'Ñ'
	// The O family from 210 to 214 repeats the O values 17, 15, -1, -19 used at code 79.
	data.setGlyph(210, createGlyph(23, 44, 0, 0, 0, 0, 0, 17, 15, -1, -19));//'Ò'
	data.setGlyph(211, createGlyph(23, 62, 0, 0, 0, 0, 0, 17, 15, -1, -19));//'Ó'
	data.setGlyph(212, createGlyph(22, 172, 0, 0, 0, 0, 0, 17, 15, -1, -19));//'Ô'
	data.setGlyph(213, createGlyph(21, 226, 23, 0, 0, 0, 0, 17, 15, -1, -19));//'Õ'
	data.setGlyph(214, createGlyph(21, 208, 23, 0, 0, 0, 0, 17, 15, -1, -19));//'Ö'
	data.setGlyph(215, createGlyph(13, 196, 171, 0, 0, 0, 0, 14, 14, 0, -19));//'×'
	data.setGlyph(216, createGlyph(19, 104, 46, 0, 0, 0, 0, 17, 16, -1, -20));//'Ø'
	data.setGlyph(217, createGlyph(23, 114, 0, 0, 0, 0, 0, 15, 14, -1, -19));//'Ù'
	data.setGlyph(218, createGlyph(23, 130, 0, 0, 0, 0, 0, 15, 14, -1, -19));//'Ú'
	data.setGlyph(219, createGlyph(22, 224, 0, 0, 0, 0, 0, 15, 14, -1, -19));//'Û'
	data.setGlyph(220, createGlyph(20, 17, 47, 0, 0, 0, 0, 15, 14, -1, -19));//'Ü'
	data.setGlyph(221, createGlyph(22, 207, 0, 0, 0, 0, 0, 16, 14, -1, -18));//'Ý'
	data.setGlyph(222, createGlyph(17, 104, 122, 0, 0, 0, 0, 13, 13, 0, -19));//'Þ'
	data.setGlyph(223, createGlyph(17, 59, 106, 0, 0, 0, 0, 16, 15, -1, -19));//'ß'
	// The accented lowercase run starts here and follows the same pattern as the capitals. à, á
	// and â at 224 to 226 end with 13, 11, -1, -19, the same tail as a at code 97.
	data.setGlyph(224, createGlyph(19, 215, 45, 0, 0, 0, 0, 13, 11, -1, -19));//'à'
	data.setGlyph(225, createGlyph(19, 229, 45, 0, 0, 0, 0, 13, 11, -1, -19));//'á'
	data.setGlyph(226, createGlyph(19, 243, 46, 0, 0, 0, 0, 13, 11, -1, -19));//'â'
	data.setGlyph(227, createGlyph(18, 76, 86, 0, 0, 0, 0, 13, 11, -1, -19));//'ã'
	data.setGlyph(228, createGlyph(18, 90, 85, 0, 0, 0, 0, 13, 11, -1, -19));//'ä'
	data.setGlyph(229, createGlyph(18, 104, 85, 0, 0, 0, 0, 13, 11, -1, -19));//'å'
	data.setGlyph(230, createGlyph(13, 223, 156, 0, 0, 0, 0, 19, 17, -1, -19));//'æ'
	// ç ends with -24 rather than c's -19, the same kind of change as the capital Ç pair above.
	data.setGlyph(231, createGlyph(18, 172, 86, 0, 0, 0, 0, 11, 9, -1, -24));//'ç'
	data.setGlyph(232, createGlyph(19, 243, 66, 0, 0, 0, 0, 13, 12, -1, -19));//'è'
	data.setGlyph(233, createGlyph(19, 229, 65, 0, 0, 0, 0, 13, 11, -1, -19));//'é'
	data.setGlyph(234, createGlyph(19, 215, 65, 0, 0, 0, 0, 13, 12, -1, -19));//'ê'
	data.setGlyph(235, createGlyph(18, 118, 85, 0, 0, 0, 0, 13, 12, -1, -19));//'ë'
	data.setGlyph(236, createGlyph(19, 141, 66, 0, 0, 0, 0, 9, 7, -2, -19));//'ì'
	data.setGlyph(237, createGlyph(19, 162, 66, 0, 0, 0, 0, 10, 6, -1, -19));//'í'
	data.setGlyph(238, createGlyph(19, 151, 66, 0, 0, 0, 0, 10, 7, -2, -19));//'î'
	data.setGlyph(239, createGlyph(18, 184, 86, 0, 0, 0, 0, 11, 7, -2, -19));//'ï'
	data.setGlyph(240, createGlyph(18, 21, 68, 0, 0, 0, 0, 15, 13, -1, -19));//'ð'
	data.setGlyph(241, createGlyph(18, 132, 86, 0, 0, 0, 0, 13, 13, -1, -19));//'ñ'
	data.setGlyph(242, createGlyph(19, 122, 46, 0, 0, 0, 0, 15, 13, -1, -19));//'ò'
	data.setGlyph(243, createGlyph(19, 138, 46, 0, 0, 0, 0, 15, 13, -1, -19));//'ó'
	data.setGlyph(244, createGlyph(19, 154, 46, 0, 0, 0, 0, 15, 13, -1, -19));//'ô'
	data.setGlyph(245, createGlyph(18, 5, 68, 0, 0, 0, 0, 15, 13, -1, -19));//'õ'
	data.setGlyph(246, createGlyph(18, 0, 87, 0, 0, 0, 0, 15, 13, -1, -19));//'ö'
	// The division sign ÷ sits inside the accented lowercase run because it has code 247, between
	// ö and ø. Like every other entry, it is registered by its code alone.
	data.setGlyph(247, createGlyph(16, 39, 159, 0, 0, 0, 0, 12, 14, 1, -20));//'÷'
	data.setGlyph(248, createGlyph(15, 92, 158, 0, 0, 0, 0, 15, 13, -1, -20));//'ø'
	data.setGlyph(249, createGlyph(19, 201, 65, 0, 0, 0, 0, 13, 13, -1, -19));//'ù'
	data.setGlyph(250, createGlyph(19, 187, 65, 0, 0, 0, 0, 13, 13, -1, -19));//'ú'
	data.setGlyph(251, createGlyph(19, 173, 66, 0, 0, 0, 0, 13, 13, -1, -19));//'û'
	data.setGlyph(252, createGlyph(18, 146, 86, 0, 0, 0, 0, 13, 13, -1, -19));//'ü'
	// ý, þ and ÿ end with -25, -24 and -25. These match y's -25 and differ from the -19 used by
	// most lowercase glyphs.
	data.setGlyph(253, createGlyph(25, 0, 0, 0, 0, 0, 0, 14, 13, -1, -25));//'ý'
	data.setGlyph(254, createGlyph(22, 240, 0, 0, 0, 0, 0, 14, 13, -1, -24));//'þ'
	// Code 255, the last Latin-1 code, ends the list of glyphs. Every code above it, and every
	// code under 32, stays unset in the returned data.
	data.setGlyph(255, createGlyph(24, 15, 0, 0, 0, 0, 0, 14, 13, -1, -25));
	// The caller gets the object just built, with 190 glyphs: 95 ASCII codes plus the 95 Latin-1
	// codes from 160 to 255 other than 173. Every call pays the cost of creating all of them
	// again.
	return data;
}

/*
 * Fills one BitmapFont.BitmapFontData entirely from literal values, with no file read, and returns
 * it to the caller. The single static method creates a fresh data object, sets its line metrics,
 * and then registers one glyph for each supported character code, building each glyph with
 * createGlyph and storing it with setGlyph. Nothing here loads, names or attaches a texture, so
 * the caller must pair the returned data with the matching image before any text can be drawn. No
 * state is shared between calls, and each call builds and returns a new, independent object.
 */
/**
 * Has no fields and only a static method, so it is used without creating an instance and keeps
 * nothing from one call to the next.
 */


    // Builds the bold 24 font data: line metrics first, then one glyph per character code.
    public static BitmapFont.BitmapFontData getSDFontbold24() {
        // A new object on every call, so whoever keeps the result owns it; changing its metrics or
        // glyphs later affects no other caller's copy and no later call's result.
        BitmapFont.BitmapFontData fontData = new BitmapFont.BitmapFontData();
        // Unflipped means y grows upward, which is why down below is negative: each new line moves
        // toward smaller y. These metric assignments are plain field writes, independent of one
        // another and of the glyph calls, so their order does not matter.
        fontData.flipped = false;
        // Distance between the baselines of consecutive lines. down repeats it with the sign for
        // the unflipped axis, so if one is changed the other must be changed to match (25 here and
        // -25 for down).
        fontData.lineHeight = 25f;
        // Stored as a fixed number rather than measured from the glyph table below, so editing
        // glyph entries does not update it; it must be kept in step by hand.
        fontData.capHeight = 21f;
        // ascent and descent are also fixed values that nothing in this method checks against the
        // glyphs. descent is negative, consistent with the y-up layout set by flipped.
        fontData.ascent = 2f;
        fontData.descent = -10f;
        // Added to the pen's y at each line break. With a first baseline at y = 100, the second
        // line sits at 75 and the third at 50.
        fontData.down = -25f;
        // Both scales are 1, so all metrics and glyph values are used as written. Writing these
        // fields directly, unlike a scaling call, does not rescale any other metric, so a
        // different scale set here would leave lineHeight, down and the glyphs unchanged.
        fontData.scaleX = 1f;
        fontData.scaleY = 1f;
        // Set on its own and not taken from the glyph registered for code 32 below, so changing
        // either one leaves the other as it is.
        fontData.spaceWidth = 11f;
        // Three less than capHeight (18 against 21). Like capHeight, it is not derived from the
        // lowercase glyph entries.
        fontData.xHeight = 18f;

        // Every createGlyph call in this table passes 0.0f for its fourth through seventh
        // arguments, so entries differ only in their seven int values. setGlyph stores each glyph
        // under the code given, and a second call with the same code would replace the first, so
        // each code must appear only once. Codes 32 through 126 follow in unbroken ascending
        // order.
        fontData.setGlyph(32, createGlyph(1, 360, 144, 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
        fontData.setGlyph(33, createGlyph(22, 37, 83, 0.0f, 0.0f, 0.0f, 0.0f, 10, 11, 0, -24));
        fontData.setGlyph(34, createGlyph(12, 110, 145, 0.0f, 0.0f, 0.0f, 0.0f, 15, 19, 1, -15));
        fontData.setGlyph(35, createGlyph(20, 455, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 1, -23));
        fontData.setGlyph(36, createGlyph(25, 194, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 20, 1, -26));
        fontData.setGlyph(37, createGlyph(22, 482, 81, 0.0f, 0.0f, 0.0f, 0.0f, 30, 27, -1, -24));
        fontData.setGlyph(38, createGlyph(22, 342, 80, 0.0f, 0.0f, 0.0f, 0.0f, 24, 23, -1, -25));
        fontData.setGlyph(39, createGlyph(12, 180, 144, 0.0f, 0.0f, 0.0f, 0.0f, 8, 11, 2, -15));
        fontData.setGlyph(40, createGlyph(27, 434, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -27));
        fontData.setGlyph(41, createGlyph(27, 422, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -27));
        fontData.setGlyph(42, createGlyph(13, 71, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -15));
        fontData.setGlyph(43, createGlyph(16, 36, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -22));
        fontData.setGlyph(44, createGlyph(12, 169, 144, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, -1, -28));
        fontData.setGlyph(45, createGlyph(7, 320, 143, 0.0f, 0.0f, 0.0f, 0.0f, 11, 12, 0, -19));
        fontData.setGlyph(46, createGlyph(8, 299, 143, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, 0, -24));
        fontData.setGlyph(47, createGlyph(26, 369, 29, 0.0f, 0.0f, 0.0f, 0.0f, 20, 17, -2, -27));
        // Codes 48 to 57 are the digits 0 to 9. Their ninth arguments are not all equal, for
        // example 20 for code 48 and 15 for code 49.
        fontData.setGlyph(48, createGlyph(22, 297, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(49, createGlyph(20, 386, 126, 0.0f, 0.0f, 0.0f, 0.0f, 13, 15, 0, -23));
        fontData.setGlyph(50, createGlyph(21, 207, 104, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(51, createGlyph(22, 113, 82, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -25));
        fontData.setGlyph(52, createGlyph(21, 227, 104, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(53, createGlyph(21, 287, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(54, createGlyph(23, 159, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, 0, -25));
        fontData.setGlyph(55, createGlyph(22, 212, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -25));
        fontData.setGlyph(56, createGlyph(22, 232, 80, 0.0f, 0.0f, 0.0f, 0.0f, 20, 19, -1, -25));
        fontData.setGlyph(57, createGlyph(23, 225, 56, 0.0f, 0.0f, 0.0f, 0.0f, 20, 20, 1, -26));
        fontData.setGlyph(58, createGlyph(15, 29, 145, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, 0, -24));
        fontData.setGlyph(59, createGlyph(19, 373, 126, 0.0f, 0.0f, 0.0f, 0.0f, 12, 10, -1, -28));
        fontData.setGlyph(60, createGlyph(17, 217, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -24));
        fontData.setGlyph(61, createGlyph(14, 40, 145, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -22));
        fontData.setGlyph(62, createGlyph(17, 199, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 19, 1, -24));
        fontData.setGlyph(63, createGlyph(22, 192, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, -1, -24));
        fontData.setGlyph(64, createGlyph(21, 0, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        // Code 65 (A) ends with 21, 20, -1, -25. The entries for codes 192 to 197 repeat these
        // four values and differ only in their first three arguments, so edits to this line do not
        // carry over to those entries.
        fontData.setGlyph(65, createGlyph(22, 275, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(66, createGlyph(21, 306, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(67, createGlyph(21, 325, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -24));
        fontData.setGlyph(68, createGlyph(21, 247, 103, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        // Code 69 (E) ends with 16, 15, 0, -24, the same last four values used by codes 200 to
        // 203.
        fontData.setGlyph(69, createGlyph(21, 417, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(70, createGlyph(21, 485, 104, 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -24));
        fontData.setGlyph(71, createGlyph(21, 96, 105, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -1, -24));
        fontData.setGlyph(72, createGlyph(21, 344, 103, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -24));
        fontData.setGlyph(73, createGlyph(19, 363, 126, 0.0f, 0.0f, 0.0f, 0.0f, 9, 9, 0, -23));
        fontData.setGlyph(74, createGlyph(21, 434, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 14, -2, -24));
        fontData.setGlyph(75, createGlyph(22, 172, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -25));
        fontData.setGlyph(76, createGlyph(21, 497, 126, 0.0f, 0.0f, 0.0f, 0.0f, 15, 15, 0, -24));
        fontData.setGlyph(77, createGlyph(21, 24, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -24));
        fontData.setGlyph(78, createGlyph(21, 186, 104, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -24));
        fontData.setGlyph(79, createGlyph(23, 181, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(80, createGlyph(21, 363, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(81, createGlyph(23, 135, 57, 0.0f, 0.0f, 0.0f, 0.0f, 23, 22, 0, -25));
        fontData.setGlyph(82, createGlyph(22, 152, 81, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -25));
        fontData.setGlyph(83, createGlyph(21, 381, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, -1, -24));
        fontData.setGlyph(84, createGlyph(21, 451, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
        fontData.setGlyph(85, createGlyph(20, 435, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(86, createGlyph(22, 319, 80, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -1, -24));
        fontData.setGlyph(87, createGlyph(21, 11, 84, 0.0f, 0.0f, 0.0f, 0.0f, 25, 26, 0, -24));
        fontData.setGlyph(88, createGlyph(23, 203, 57, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(89, createGlyph(21, 142, 105, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, -1, -23));
        fontData.setGlyph(90, createGlyph(21, 267, 103, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, -1, -24));
        fontData.setGlyph(91, createGlyph(27, 410, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, 0, -28));
        fontData.setGlyph(92, createGlyph(26, 348, 29, 0.0f, 0.0f, 0.0f, 0.0f, 20, 17, -2, -27));
        fontData.setGlyph(93, createGlyph(27, 472, 28, 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -28));
        fontData.setGlyph(94, createGlyph(11, 206, 144, 0.0f, 0.0f, 0.0f, 0.0f, 13, 16, 1, -14));
        fontData.setGlyph(95, createGlyph(5, 332, 144, 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -2, -27));
        fontData.setGlyph(96, createGlyph(10, 249, 144, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -10));
        // Code 97 (a) ends with 17, 15, -1, -24, which codes 224 to 229 repeat. Codes 97 to 122
        // run through the lowercase letters in order.
        fontData.setGlyph(97, createGlyph(16, 53, 128, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(98, createGlyph(22, 94, 82, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, 0, -24));
        fontData.setGlyph(99, createGlyph(16, 0, 145, 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, -1, -24));
        fontData.setGlyph(100, createGlyph(24, 0, 34, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -26));
        fontData.setGlyph(101, createGlyph(17, 181, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(102, createGlyph(23, 486, 56, 0.0f, 0.0f, 0.0f, 0.0f, 14, 11, -1, -24));
        fontData.setGlyph(103, createGlyph(23, 346, 56, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -31));
        fontData.setGlyph(104, createGlyph(22, 77, 83, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(105, createGlyph(24, 123, 57, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -1, -24));
        // Code 106 has the most negative tenth argument in the table (-8) and the lowest eleventh
        // argument (-33). Across all entries the eleventh argument stays between -33 and -9.
        fontData.setGlyph(106, createGlyph(32, 20, 0, 0.0f, 0.0f, 0.0f, 0.0f, 17, 9, -8, -33));
        fontData.setGlyph(107, createGlyph(24, 20, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 16, 0, -25));
        fontData.setGlyph(108, createGlyph(23, 501, 56, 0.0f, 0.0f, 0.0f, 0.0f, 9, 9, 0, -24));
        fontData.setGlyph(109, createGlyph(17, 293, 125, 0.0f, 0.0f, 0.0f, 0.0f, 24, 24, 0, -24));
        fontData.setGlyph(110, createGlyph(17, 163, 126, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(111, createGlyph(17, 273, 125, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(112, createGlyph(25, 212, 30, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, 0, -30));
        fontData.setGlyph(113, createGlyph(24, 20, 33, 0.0f, 0.0f, 0.0f, 0.0f, 23, 17, -1, -31));
        fontData.setGlyph(114, createGlyph(17, 130, 127, 0.0f, 0.0f, 0.0f, 0.0f, 15, 14, 0, -24));
        fontData.setGlyph(115, createGlyph(17, 114, 127, 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, -1, -24));
        fontData.setGlyph(116, createGlyph(21, 483, 126, 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, -1, -23));
        fontData.setGlyph(117, createGlyph(16, 19, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 16, 0, -24));
        fontData.setGlyph(118, createGlyph(17, 254, 125, 0.0f, 0.0f, 0.0f, 0.0f, 18, 16, -1, -24));
        fontData.setGlyph(119, createGlyph(16, 90, 128, 0.0f, 0.0f, 0.0f, 0.0f, 23, 23, 0, -24));
        fontData.setGlyph(120, createGlyph(18, 344, 125, 0.0f, 0.0f, 0.0f, 0.0f, 18, 18, 0, -25));
        // Code 121 (y) ends with 19, 17, -1, -32, which codes 253 and 255 repeat exactly.
        fontData.setGlyph(121, createGlyph(25, 271, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        fontData.setGlyph(122, createGlyph(16, 2, 128, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -24));
        fontData.setGlyph(123, createGlyph(27, 499, 28, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -28));
        fontData.setGlyph(124, createGlyph(27, 390, 29, 0.0f, 0.0f, 0.0f, 0.0f, 7, 17, 5, -29));
        fontData.setGlyph(125, createGlyph(27, 485, 28, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -28));
        // Code 126 ends the first run. Nothing is registered for codes 127 through 159, so those
        // codes have no glyph in the returned data.
        fontData.setGlyph(126, createGlyph(10, 233, 144, 0.0f, 0.0f, 0.0f, 0.0f, 15, 19, 1, -20));
        // Code 160, the no-break space, reuses the last four values of code 32 (1, 10, -1, -23)
        // and differs only in its second and third arguments.
        fontData.setGlyph(160, createGlyph(1, 362, 103, 0.0f, 0.0f, 0.0f, 0.0f, 1, 10, -1, -23));
        fontData.setGlyph(161, createGlyph(22, 48, 83, 0.0f, 0.0f, 0.0f, 0.0f, 11, 11, -1, -29));
        fontData.setGlyph(162, createGlyph(20, 400, 126, 0.0f, 0.0f, 0.0f, 0.0f, 14, 20, 3, -23));
        fontData.setGlyph(163, createGlyph(22, 132, 82, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -24));
        fontData.setGlyph(164, createGlyph(16, 71, 128, 0.0f, 0.0f, 0.0f, 0.0f, 18, 20, 1, -21));
        fontData.setGlyph(165, createGlyph(21, 164, 104, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -23));
        fontData.setGlyph(166, createGlyph(21, 475, 126, 0.0f, 0.0f, 0.0f, 0.0f, 7, 17, 5, -26));
        fontData.setGlyph(167, createGlyph(25, 176, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 20, 1, -28));
        fontData.setGlyph(168, createGlyph(8, 284, 143, 0.0f, 0.0f, 0.0f, 0.0f, 14, 15, 0, -10));
        fontData.setGlyph(169, createGlyph(21, 48, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        fontData.setGlyph(170, createGlyph(12, 156, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -14));
        fontData.setGlyph(171, createGlyph(12, 126, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -22));
        fontData.setGlyph(172, createGlyph(11, 189, 144, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -20));
        // Code 173 is skipped between 172 and 174. It is the only gap in the run from 160 to 255,
        // so the soft hyphen has no glyph here.
        fontData.setGlyph(174, createGlyph(21, 72, 106, 0.0f, 0.0f, 0.0f, 0.0f, 23, 21, -1, -24));
        fontData.setGlyph(175, createGlyph(4, 348, 144, 0.0f, 0.0f, 0.0f, 0.0f, 11, 14, 1, -9));
        fontData.setGlyph(176, createGlyph(13, 86, 145, 0.0f, 0.0f, 0.0f, 0.0f, 13, 13, 0, -15));
        fontData.setGlyph(177, createGlyph(17, 146, 127, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 1, -23));
        fontData.setGlyph(178, createGlyph(14, 58, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -17));
        fontData.setGlyph(179, createGlyph(15, 16, 145, 0.0f, 0.0f, 0.0f, 0.0f, 12, 12, 0, -17));
        fontData.setGlyph(180, createGlyph(10, 261, 143, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, 0, -10));
        fontData.setGlyph(181, createGlyph(22, 60, 83, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -29));
        fontData.setGlyph(182, createGlyph(23, 246, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 20, 0, -27));
        fontData.setGlyph(183, createGlyph(8, 310, 143, 0.0f, 0.0f, 0.0f, 0.0f, 9, 10, 0, -19));
        fontData.setGlyph(184, createGlyph(9, 273, 143, 0.0f, 0.0f, 0.0f, 0.0f, 10, 10, -1, -31));
        fontData.setGlyph(185, createGlyph(13, 100, 145, 0.0f, 0.0f, 0.0f, 0.0f, 9, 12, 0, -16));
        fontData.setGlyph(186, createGlyph(11, 220, 144, 0.0f, 0.0f, 0.0f, 0.0f, 12, 10, -1, -14));
        fontData.setGlyph(187, createGlyph(12, 141, 145, 0.0f, 0.0f, 0.0f, 0.0f, 14, 14, -1, -22));
        fontData.setGlyph(188, createGlyph(22, 395, 81, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -24));
        fontData.setGlyph(189, createGlyph(22, 367, 81, 0.0f, 0.0f, 0.0f, 0.0f, 27, 30, 1, -24));
        fontData.setGlyph(190, createGlyph(22, 423, 81, 0.0f, 0.0f, 0.0f, 0.0f, 28, 30, 1, -24));
        fontData.setGlyph(191, createGlyph(23, 266, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 18, 0, -29));
        // For most entries from 192 to 221, and for 253 to 255, the third argument is 0. The first
        // argument is also larger than for the matching unaccented letters, for example 30 here
        // against 22 for code 65.
        fontData.setGlyph(192, createGlyph(30, 80, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(193, createGlyph(30, 102, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(194, createGlyph(30, 124, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(195, createGlyph(28, 303, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(196, createGlyph(28, 325, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(197, createGlyph(28, 347, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -25));
        fontData.setGlyph(198, createGlyph(22, 452, 81, 0.0f, 0.0f, 0.0f, 0.0f, 29, 27, -2, -25));
        // Code 199 matches code 67 in its last four values except the final one: -31 here against
        // -24 there.
        fontData.setGlyph(199, createGlyph(28, 453, 0, 0.0f, 0.0f, 0.0f, 0.0f, 18, 17, -1, -31));
        // Codes 200 to 203 share the last four values 16, 15, 0, -24 with code 69. Only their
        // first three arguments differ from it and from one another.
        fontData.setGlyph(200, createGlyph(29, 252, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(201, createGlyph(29, 269, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(202, createGlyph(29, 286, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(203, createGlyph(27, 493, 0, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, 0, -24));
        fontData.setGlyph(204, createGlyph(27, 398, 29, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -23));
        fontData.setGlyph(205, createGlyph(27, 459, 29, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, 0, -23));
        fontData.setGlyph(206, createGlyph(27, 446, 29, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, -1, -23));
        fontData.setGlyph(207, createGlyph(26, 313, 29, 0.0f, 0.0f, 0.0f, 0.0f, 14, 9, -2, -23));
        fontData.setGlyph(208, createGlyph(21, 119, 105, 0.0f, 0.0f, 0.0f, 0.0f, 22, 20, -2, -24));
        fontData.setGlyph(209, createGlyph(27, 472, 0, 0.0f, 0.0f, 0.0f, 0.0f, 20, 21, 0, -24));
        fontData.setGlyph(210, createGlyph(30, 146, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(211, createGlyph(31, 38, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(212, createGlyph(30, 168, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(213, createGlyph(28, 369, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(214, createGlyph(28, 391, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, 0, -25));
        fontData.setGlyph(215, createGlyph(17, 235, 126, 0.0f, 0.0f, 0.0f, 0.0f, 18, 19, 0, -24));
        fontData.setGlyph(216, createGlyph(25, 291, 30, 0.0f, 0.0f, 0.0f, 0.0f, 21, 22, 0, -26));
        fontData.setGlyph(217, createGlyph(29, 232, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(218, createGlyph(30, 190, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(219, createGlyph(28, 413, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(220, createGlyph(26, 328, 29, 0.0f, 0.0f, 0.0f, 0.0f, 19, 19, 0, -24));
        fontData.setGlyph(221, createGlyph(29, 210, 0, 0.0f, 0.0f, 0.0f, 0.0f, 21, 19, -1, -23));
        fontData.setGlyph(222, createGlyph(21, 399, 104, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(223, createGlyph(22, 253, 80, 0.0f, 0.0f, 0.0f, 0.0f, 21, 20, -1, -24));
        // Codes 224 to 229 share the last four values 17, 15, -1, -24 with code 97, again
        // differing only in the first three arguments.
        fontData.setGlyph(224, createGlyph(25, 158, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(225, createGlyph(25, 140, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(226, createGlyph(24, 38, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(227, createGlyph(23, 365, 56, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(228, createGlyph(23, 383, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(229, createGlyph(24, 56, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(230, createGlyph(17, 318, 125, 0.0f, 0.0f, 0.0f, 0.0f, 25, 23, -1, -24));
        fontData.setGlyph(231, createGlyph(23, 454, 57, 0.0f, 0.0f, 0.0f, 0.0f, 15, 12, -1, -31));
        fontData.setGlyph(232, createGlyph(25, 122, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(233, createGlyph(25, 104, 31, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(234, createGlyph(24, 74, 58, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        fontData.setGlyph(235, createGlyph(23, 401, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 15, -1, -24));
        // Unlike the other accented groups, codes 236 to 239 do not repeat code 105's last four
        // values (11, 8, -1, -24). Each has a ninth argument of 9 and its own seventh and tenth.
        fontData.setGlyph(236, createGlyph(25, 57, 32, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, -3, -24));
        fontData.setGlyph(237, createGlyph(25, 44, 32, 0.0f, 0.0f, 0.0f, 0.0f, 12, 9, 0, -24));
        fontData.setGlyph(238, createGlyph(24, 109, 57, 0.0f, 0.0f, 0.0f, 0.0f, 13, 9, -2, -24));
        fontData.setGlyph(239, createGlyph(23, 470, 57, 0.0f, 0.0f, 0.0f, 0.0f, 15, 9, -3, -24));
        fontData.setGlyph(240, createGlyph(23, 286, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(241, createGlyph(23, 419, 57, 0.0f, 0.0f, 0.0f, 0.0f, 17, 17, 0, -24));
        fontData.setGlyph(242, createGlyph(25, 251, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(243, createGlyph(25, 231, 30, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(244, createGlyph(24, 0, 59, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(245, createGlyph(23, 306, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(246, createGlyph(23, 326, 56, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -24));
        fontData.setGlyph(247, createGlyph(21, 468, 104, 0.0f, 0.0f, 0.0f, 0.0f, 16, 19, 2, -26));
        fontData.setGlyph(248, createGlyph(20, 415, 126, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -26));
        fontData.setGlyph(249, createGlyph(25, 87, 31, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(250, createGlyph(25, 70, 32, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(251, createGlyph(24, 92, 57, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        fontData.setGlyph(252, createGlyph(23, 437, 57, 0.0f, 0.0f, 0.0f, 0.0f, 16, 17, 0, -24));
        // Codes 253 and 255 reuse the last four values of code 121. Here both the second and third
        // arguments are 0.
        fontData.setGlyph(253, createGlyph(33, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        fontData.setGlyph(254, createGlyph(28, 433, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -30));
        fontData.setGlyph(255, createGlyph(31, 60, 0, 0.0f, 0.0f, 0.0f, 0.0f, 19, 17, -1, -32));
        // The returned data holds glyphs for 190 codes: 95 from 32 to 126 and 95 from 160 to 255
        // without 173. Any other code looked up in it has no stored glyph.
        return fontData;
    }

/*
 * Builds, in code rather than from a font file, a libGDX BitmapFontData named getSDFontbold52. The
 * one static method creates a fresh data object, sets its line, height and scale metrics, and then
 * registers one glyph per character code through setGlyph, each glyph made by createGlyph from
 * eleven integers. Codes 32 through 126 and 160 through 255 are filled, except 173, which gives 95
 * + 95 = 190 glyphs. No state is kept between calls, so each call returns a new object that shares
 * nothing with earlier results.
 */
/**
 * Holds only a static factory and no fields, so nothing is cached. Every call to the method
 * rebuilds all 190 glyphs from the literal values below.
 */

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

/*
 * Builds a libGDX BitmapFont.BitmapFontData from numbers written directly in the code. One static
 * method assigns the line, height and scale metrics, then registers one glyph per character code
 * and returns the result. Control runs straight through with no branches or loops, so the output
 * is the same on every call. Each setGlyph call stores whatever createGlyph builds from that row's
 * eleven arguments, keyed by the row's character code. The class keeps no state, so the method
 * needs no set-up and no particular call order.
 */
/**
 * Only a holder for the static factory below; it declares no fields or constructors of its own, so
 * creating an instance gains nothing.
 */


	// Builds the font metrics and the glyph table of the normal 14 font.
	public static BitmapFont.BitmapFontData getSDFontnormal14() {
		// The no-argument constructor reads no file, so every metric that text layout uses has to
		// be assigned by hand in the lines that follow; a field left out keeps its constructor
		// default.
		BitmapFont.BitmapFontData fontData = new BitmapFont.BitmapFontData();
		// Set to false, matching a y-up coordinate system. The sign of down below depends on it:
		// in libGDX a flipped font uses a positive down, so changing only this flag would make
		// each new line step the wrong way.
		fontData.flipped = false;

		// lineHeight 18 and down -18 below have the same magnitude; keep them in step when
		// resizing the font, since down is the amount a line break adds to the y position.
		fontData.lineHeight = 18;
		// capHeight 13 plus the 5 units of descent below gives 13 + 5 = 18, the lineHeight, so
		// with ascent at 0 these values add up exactly to the line.
		fontData.capHeight = 13;
		// Left at 0 rather than computed; nothing here derives it from capHeight or lineHeight, so
		// it stays 0 if those change.
		fontData.ascent = 0;
		// Negative because it is measured downward from the baseline in this unflipped setup, and
		// like the other metrics it does not follow edits to the glyph rows.
		fontData.descent = -5;
		// Negative so that, with flipped false, each new line moves down by 18 units; for example,
		// a second line starts at the first line's y minus 18.
		fontData.down = -18;
		// The scales are assigned directly rather than through setScale, which in libGDX also
		// multiplies the stored metrics by the change in scale. With 1f that makes no difference,
		// but any other value set this way would leave lineHeight, down and the rest unscaled.
		fontData.scaleX = 1f;
		fontData.scaleY =1f;
		// spaceWidth 7 is a separate field from the glyph registered for code 32 below, so editing
		// that glyph's row does not change this value, and the two have to be updated together.
		fontData.spaceWidth = 7;
		// xHeight 11 sits 2 units below capHeight 13; it is not read from the glyph rows, so it
		// does not follow edits to them.
		fontData.xHeight=11;

		// hardcode font data
		fontData.setGlyph(32, createGlyph(1,61,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,1,6,-1,-13));
		// In (float)0/256 the cast binds before the division, so this is float division: 0 becomes
		// 0.0f, and 0.0f / 256 is 0.0f, so all four float arguments are zero in every row.
		// Dropping the cast would be harmless for 0, but it would turn a nonzero value such as
		// 64/256 into integer 0 instead of 0.25f.
		fontData.setGlyph(33, createGlyph(14,61,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,5,-1,-14));
		fontData.setGlyph(34, createGlyph(7,174,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,7,0,-8));
		fontData.setGlyph(35, createGlyph(13,87,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,11,-1,-13));
		fontData.setGlyph(36, createGlyph(15,11,36,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-15));
		fontData.setGlyph(37, createGlyph(14,121,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,16,14,-1,-14));
		fontData.setGlyph(38, createGlyph(13,45,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,11,-1,-14));
		fontData.setGlyph(39, createGlyph(7,156,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,3,-1,-8));
		// Codes 40 and 41 share every argument except the second, 244 against 250. The same holds
		// for 91/93 (154 against 147), 123/125 (140 against 133) and 47/92 (120 against 107). The
		// rows are independent, so changing one does not change its partner.
		fontData.setGlyph(40, createGlyph(17,244,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		fontData.setGlyph(41, createGlyph(17,250,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		fontData.setGlyph(42, createGlyph(9,202,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-9));
		fontData.setGlyph(43, createGlyph(8,246,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,9,0,-12));
		fontData.setGlyph(44, createGlyph(7,167,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-2,-16));
		fontData.setGlyph(45, createGlyph(4,91,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-10));
		fontData.setGlyph(46, createGlyph(5,105,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,5,0,-14));
		fontData.setGlyph(47, createGlyph(15,120,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,9,-2,-15));
		// Codes 48 to 57 are the digits '0' to '9'. All end in -1, -14 except 53, whose third-last
		// argument is 0, and 57, whose last is -15.
		fontData.setGlyph(48, createGlyph(14,212,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(49, createGlyph(13,66,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,7,-1,-14));
		fontData.setGlyph(50, createGlyph(13,185,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,10,-1,-14));
		fontData.setGlyph(51, createGlyph(13,196,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,10,-1,-14));
		fontData.setGlyph(52, createGlyph(13,207,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(53, createGlyph(13,181,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,10,0,-14));
		fontData.setGlyph(54, createGlyph(14,224,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(55, createGlyph(13,218,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(56, createGlyph(13,113,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(57, createGlyph(14,236,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-15));
		fontData.setGlyph(58, createGlyph(9,230,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,5,-1,-14));
		fontData.setGlyph(59, createGlyph(11,125,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-2,-16));
		fontData.setGlyph(60, createGlyph(9,212,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,10,0,-13));
		fontData.setGlyph(61, createGlyph(7,189,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,10,0,-11));
		fontData.setGlyph(62, createGlyph(8,236,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,10,0,-12));
		fontData.setGlyph(63, createGlyph(14,246,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(64, createGlyph(13,25,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,12,-1,-14));
		// Codes 65 to 90 are 'A' to 'Z'. Most end in -1, -14, while 73, 76 and 89 end in -1, -13,
		// 72 ends in 0, -14 and 74 ends in -2, -14.
		fontData.setGlyph(65, createGlyph(13,125,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(66, createGlyph(13,171,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(67, createGlyph(13,137,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,9,-1,-14));
		fontData.setGlyph(68, createGlyph(13,229,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(69, createGlyph(13,161,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(70, createGlyph(13,92,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-14));
		fontData.setGlyph(71, createGlyph(13,59,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,11,-1,-14));
		fontData.setGlyph(72, createGlyph(13,240,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,10,0,-14));
		fontData.setGlyph(73, createGlyph(12,5,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,3,-1,-13));
		fontData.setGlyph(74, createGlyph(13,151,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-2,-14));
		fontData.setGlyph(75, createGlyph(13,246,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(76, createGlyph(12,10,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-13));
		fontData.setGlyph(77, createGlyph(13,100,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,11,-1,-14));
		fontData.setGlyph(78, createGlyph(13,149,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(79, createGlyph(13,73,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(80, createGlyph(13,141,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(81, createGlyph(13,10,52,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,12,-1,-14));
		fontData.setGlyph(82, createGlyph(13,235,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(83, createGlyph(13,224,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(84, createGlyph(13,131,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(85, createGlyph(13,213,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(86, createGlyph(13,161,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,9,-1,-14));
		fontData.setGlyph(87, createGlyph(13,0,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,12,-1,-14));
		fontData.setGlyph(88, createGlyph(13,202,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(89, createGlyph(12,30,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-13));
		fontData.setGlyph(90, createGlyph(13,121,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(91, createGlyph(16,154,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		fontData.setGlyph(92, createGlyph(15,107,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,9,-2,-15));
		fontData.setGlyph(93, createGlyph(16,147,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		fontData.setGlyph(94, createGlyph(6,136,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,9,0,-7));
		fontData.setGlyph(95, createGlyph(3,71,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,7,-2,-15));
		fontData.setGlyph(96, createGlyph(6,128,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-5));
		// Codes 97 to 122 are 'a' to 'z'. Most end in -1, -14; 105 ends in -1, -13, 106 in -5,
		// -18, 103 and 121 in -1, -18, and 112 and 113 in -1, -17.
		fontData.setGlyph(97, createGlyph(11,77,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(98, createGlyph(14,181,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(99, createGlyph(11,87,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(100, createGlyph(14,171,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(101, createGlyph(10,144,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(102, createGlyph(14,83,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,5,-1,-14));
		fontData.setGlyph(103, createGlyph(15,21,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,9,-1,-18));
		fontData.setGlyph(104, createGlyph(14,161,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(105, createGlyph(13,52,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,4,-1,-13));
		fontData.setGlyph(106, createGlyph(18,87,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,4,-5,-18));
		fontData.setGlyph(107, createGlyph(14,151,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(108, createGlyph(14,56,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,3,-1,-14));
		fontData.setGlyph(109, createGlyph(11,16,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(110, createGlyph(11,97,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(111, createGlyph(11,44,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(112, createGlyph(14,141,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-17));
		fontData.setGlyph(113, createGlyph(14,199,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,8,-1,-17));
		fontData.setGlyph(114, createGlyph(11,107,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-14));
		fontData.setGlyph(115, createGlyph(11,116,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-14));
		fontData.setGlyph(116, createGlyph(13,58,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-14));
		fontData.setGlyph(117, createGlyph(10,155,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(118, createGlyph(10,165,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(119, createGlyph(11,30,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(120, createGlyph(11,55,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(121, createGlyph(15,31,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-18));
		fontData.setGlyph(122, createGlyph(10,175,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(123, createGlyph(16,140,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		// Code 124 has 2 as its third-last argument, one of only four positive values in that
		// position; 162, 166 and 184 are the others.
		fontData.setGlyph(124, createGlyph(18,127,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,9,2,-17));
		fontData.setGlyph(125, createGlyph(16,133,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,6,5,-1,-16));
		fontData.setGlyph(126, createGlyph(5,110,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,10,0,-11));
		// The table jumps from 126 to 160, so codes 127 to 159 get no glyph. Code 160, the
		// no-break space, repeats the row for 32 except for its second argument, 59 instead of 61;
		// the two rows are separate and do not track each other.
		fontData.setGlyph(160, createGlyph(1,59,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,1,6,-1,-13));
		fontData.setGlyph(161, createGlyph(13,46,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,4,-1,-16));
		fontData.setGlyph(162, createGlyph(13,111,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,11,1,-13));
		fontData.setGlyph(163, createGlyph(14,235,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,10,-1,-14));
		fontData.setGlyph(164, createGlyph(10,132,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,12,0,-12));
		fontData.setGlyph(165, createGlyph(12,19,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-13));
		fontData.setGlyph(166, createGlyph(13,41,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,9,2,-15));
		fontData.setGlyph(167, createGlyph(15,71,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,11,0,-16));
		fontData.setGlyph(168, createGlyph(4,82,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-5));
		fontData.setGlyph(169, createGlyph(13,15,66,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,12,-1,-14));
		fontData.setGlyph(170, createGlyph(8,213,103,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-9));
		fontData.setGlyph(171, createGlyph(8,248,102,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,7,-1,-13));
		fontData.setGlyph(172, createGlyph(6,145,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,11,0,-11));
		// Code 173 is skipped, so 172 is followed directly by 174 and the soft hyphen has no
		// glyph; every other code from 160 to 255 has one.
		fontData.setGlyph(174, createGlyph(13,30,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,12,-1,-14));
		fontData.setGlyph(175, createGlyph(3,63,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,8,0,-5));
		fontData.setGlyph(176, createGlyph(7,181,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,8,-1,-7));
		fontData.setGlyph(177, createGlyph(8,239,102,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,9,0,-12));
		fontData.setGlyph(178, createGlyph(8,205,103,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-9));
		fontData.setGlyph(179, createGlyph(9,222,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-10));
		fontData.setGlyph(180, createGlyph(6,120,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,6,-1,-5));
		fontData.setGlyph(181, createGlyph(14,131,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-17));
		fontData.setGlyph(182, createGlyph(15,94,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,12,12,-1,-16));
		fontData.setGlyph(183, createGlyph(5,100,106,(float)0/256, (float)0/256, (float)0/256, (float)0/256,4,5,0,-11));
		fontData.setGlyph(184, createGlyph(7,161,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,6,1,-18));
		fontData.setGlyph(185, createGlyph(8,199,104,(float)0/256, (float)0/256, (float)0/256, (float)0/256,5,5,-1,-9));
		fontData.setGlyph(186, createGlyph(10,194,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,7,0,-10));
		fontData.setGlyph(187, createGlyph(8,230,103,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,8,-1,-13));
		fontData.setGlyph(188, createGlyph(14,155,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,13,-1,-14));
		fontData.setGlyph(189, createGlyph(14,170,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,14,13,-1,-14));
		fontData.setGlyph(190, createGlyph(14,138,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,16,15,-1,-14));
		fontData.setGlyph(191, createGlyph(14,224,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-17));
		// Codes 192 to 197 are accented forms of 'A' and reuse its last four arguments, 11, 10,
		// -1, -14. Likewise 200–203 match 'E', 209 matches 'N', 210–214 and 216 match 'O', 217–220
		// match 'U' and 221 matches 'Y'. These are copied values, so editing a base letter leaves
		// its variants unchanged. 199 ends in -18 where 'C' ends in -14, and 204–207 differ from
		// 'I'.
		fontData.setGlyph(192, createGlyph(17,146,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(193, createGlyph(18,53,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(194, createGlyph(17,158,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(195, createGlyph(16,224,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(196, createGlyph(16,212,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(197, createGlyph(17,170,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(198, createGlyph(13,40,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,15,14,-1,-14));
		fontData.setGlyph(199, createGlyph(17,182,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,9,-1,-18));
		fontData.setGlyph(200, createGlyph(18,97,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(201, createGlyph(18,107,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(202, createGlyph(17,216,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(203, createGlyph(16,179,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-14));
		fontData.setGlyph(204, createGlyph(16,161,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,3,-3,-13));
		fontData.setGlyph(205, createGlyph(17,236,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,3,-1,-13));
		fontData.setGlyph(206, createGlyph(16,169,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,3,-3,-13));
		fontData.setGlyph(207, createGlyph(15,41,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,3,-3,-13));
		fontData.setGlyph(208, createGlyph(13,173,65,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(209, createGlyph(16,200,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-14));
		fontData.setGlyph(210, createGlyph(18,11,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(211, createGlyph(18,25,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(212, createGlyph(18,39,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(213, createGlyph(16,236,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(214, createGlyph(17,132,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(215, createGlyph(8,221,103,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,9,0,-12));
		fontData.setGlyph(216, createGlyph(14,185,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,13,12,-1,-14));
		fontData.setGlyph(217, createGlyph(18,65,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(218, createGlyph(18,76,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(219, createGlyph(17,194,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(220, createGlyph(16,189,18,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(221, createGlyph(17,205,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-13));
		fontData.setGlyph(222, createGlyph(13,101,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(223, createGlyph(15,82,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,11,10,-1,-15));
		// Codes 224 to 229 repeat the last four arguments of 'a', 9, 8, -1, -14. So do 232–235 for
		// 'e', 241 for 'n', 242–246 for 'o', and 249, 251 and 252 for 'u'. 250 differs from 'u' in
		// the first of the four, 10 against 9, and 231 differs from 'c' in two of the four.
		fontData.setGlyph(224, createGlyph(15,51,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(225, createGlyph(15,61,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(226, createGlyph(15,71,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(227, createGlyph(14,121,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(228, createGlyph(14,111,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(229, createGlyph(15,81,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(230, createGlyph(11,0,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,15,14,-1,-14));
		fontData.setGlyph(231, createGlyph(15,91,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,7,-1,-18));
		fontData.setGlyph(232, createGlyph(15,60,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(233, createGlyph(15,49,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(234, createGlyph(15,38,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(235, createGlyph(14,213,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		// Codes 236, 238 and 239 use -3 as their third-last argument and 237 uses -1, the same
		// split as 204, 206 and 207 against 205 among the capitals.
		fontData.setGlyph(236, createGlyph(14,75,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,4,-3,-13));
		fontData.setGlyph(237, createGlyph(14,67,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,7,4,-1,-13));
		fontData.setGlyph(238, createGlyph(13,83,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,4,-3,-13));
		fontData.setGlyph(239, createGlyph(13,74,80,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,4,-3,-13));
		fontData.setGlyph(240, createGlyph(13,191,79,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(241, createGlyph(14,101,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(242, createGlyph(15,27,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(243, createGlyph(15,16,19,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(244, createGlyph(15,5,20,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(245, createGlyph(14,202,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(246, createGlyph(14,191,50,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(247, createGlyph(10,185,93,(float)0/256, (float)0/256, (float)0/256, (float)0/256,8,9,0,-13));
		fontData.setGlyph(248, createGlyph(11,66,94,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,9,-1,-14));
		fontData.setGlyph(249, createGlyph(15,101,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(250, createGlyph(15,0,36,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-14));
		fontData.setGlyph(251, createGlyph(15,111,35,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		fontData.setGlyph(252, createGlyph(14,91,51,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-14));
		// Code 253 has the largest first argument in the table, 19, and is the only row whose
		// second and third arguments are both 0.
		fontData.setGlyph(253, createGlyph(19,0,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,10,8,-1,-18));
		fontData.setGlyph(254, createGlyph(17,226,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-17));
		fontData.setGlyph(255, createGlyph(18,117,0,(float)0/256, (float)0/256, (float)0/256, (float)0/256,9,8,-1,-18));
		// Nothing here sets imagePaths or attaches a texture, so the returned data carries only
		// metrics and glyphs; because the table ends at 255, no character above it has a glyph in
		// this font.
		return fontData;
	}

/*
 * Builds a libGDX BitmapFont.BitmapFontData whose line metrics and glyph table are written out in
 * Java instead of being read from a font file at run time. The single static method creates a
 * fresh data object, assigns its line-level metrics, then registers one glyph per supported
 * character code through setGlyph, each built by createGlyph from a fixed row of eleven integers,
 * and returns the filled object. No state is shared between calls, so every call allocates a new,
 * independent instance that only the caller holds. The metrics and rows are plain constants, so
 * editing one never updates another.
 */
/**
 * Contains only static factory code and no fields, so nothing here is cached, and concurrent
 * callers cannot see each other's data.
 */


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

/*
 * Builds a libGDX BitmapFont.BitmapFontData entirely from constants, with no font file read. One
 * static method creates the data object, sets its line metrics and scale, and then registers one
 * glyph per character code through setGlyph, using values that createGlyph builds from each row.
 * Codes 32 to 126 and 160 to 255 are covered, except 173. Any other code gets no glyph from this
 * method. Several metric values equal numbers in the glyph rows, as noted below, so editing one
 * side usually means checking the other.
 */
/**
 * Builds bitmap font data by setting its metrics and registering glyphs for a range of character codes.
 */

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

/*
 * Builds, from hard-coded values, the libGDX BitmapFontData for one bitmap font, with no font file
 * read at run time. The one static method creates a fresh data object, fills in the line and
 * height metrics, then registers one glyph per character code through createGlyph and setGlyph,
 * and returns the result. Printable ASCII from 32 to 126 and Latin-1 from 160 to 255 are covered,
 * except 173. No state is kept between calls, and the method has no required call order.
 */
/**
 * Has no instance state; its only method is static, so callers never construct it.
 */

    // Builds the font data for the normal 52-size font by setting metrics and registering glyphs.
    public static BitmapFont.BitmapFontData getSDFontnormal52()
    {
        // Each call creates a new data object and fills all of it again, so two callers never
        // share or change each other's glyph table.
        BitmapFont.BitmapFontData f = new BitmapFont.BitmapFontData();
        // With flipped false the font uses libGDX's y-up layout, which is why the line step
        // assigned below is negative; setting this to true without also changing the sign of down
        // would make lines step the wrong way.
        f.flipped = false;
        // Keep lineHeight and down in step: down is the exact negative of lineHeight, 66 and -66,
        // so each new line of text starts 66 units below the previous one at scale 1.
        f.lineHeight = 66.0f;
        // capHeight, ascent and descent are fixed numbers here rather than computed from the
        // glyphs, so editing a glyph's values later does not update them.
        f.capHeight = 44f;
        f.ascent = 5f;
        f.descent = -19f;
        // This is the value layout actually adds per line; changing only lineHeight would leave
        // line spacing unchanged.
        f.down = -66.0f;
        // A scale of 1 means the glyph values below are used exactly as written; libGDX scaling
        // multiplies these two fields, so a later setScale call changes them in place on this
        // object.
        f.scaleX = 1; f.scaleY = 1;
        // Assigned directly instead of being taken from the registered space glyph, so it stays 23
        // even if the code-32 entry below is edited.
        f.spaceWidth = 23;
        // Like the other metrics, xHeight is fixed by hand and is not measured from the lowercase
        // glyphs.
        f.xHeight = 35;

        // Each setGlyph call stores its glyph under the given character code, so the order of
        // these calls has no effect; if a code were registered twice, the later call would replace
        // the earlier glyph. The eleven createGlyph arguments follow a single fixed order on every
        // line, and any new entry has to use that same order.
        f.setGlyph(32, createGlyph(1,333,243,0,0,0,0,1,22,-1,-49));
        f.setGlyph(33, createGlyph(44,643,156,0,0,0,0,14,17,1,-50));
        f.setGlyph(34, createGlyph(20,607,235,0,0,0,0,18,25,3,-27));
        f.setGlyph(35, createGlyph(42,68,160,0,0,0,0,38,41,2,-49));
        f.setGlyph(36, createGlyph(50,505,60,0,0,0,0,27,30,2,-54));
        f.setGlyph(37, createGlyph(47,96,62,0,0,0,0,52,53,1,-52));
        f.setGlyph(38, createGlyph(46,89,112,0,0,0,0,43,41,2,-53));
        f.setGlyph(39, createGlyph(20,579,236,0,0,0,0,9,12,2,-27));
        f.setGlyph(40, createGlyph(57,647,0,0,0,0,0,17,18,2,-59));
        f.setGlyph(41, createGlyph(56,761,0,0,0,0,0,17,18,0,-59));
        f.setGlyph(42, createGlyph(27,901,234,0,0,0,0,27,30,1,-32));
        f.setGlyph(43, createGlyph(27,874,235,0,0,0,0,26,35,4,-45));
        // Code 44 is given a negative value in the same argument slot as 47, 59 and 92, and the
        // last argument is -59, unlike the -50 used by most punctuation. Any change to its values
        // should be checked against those neighbours.
        f.setGlyph(44, createGlyph(20,589,236,0,0,0,0,17,18,-2,-59));
        f.setGlyph(45, createGlyph(8,358,243,0,0,0,0,22,25,2,-36));
        f.setGlyph(46, createGlyph(11,425,239,0,0,0,0,13,18,2,-50));
        f.setGlyph(47, createGlyph(51,848,56,0,0,0,0,37,32,-3,-55));
        f.setGlyph(48, createGlyph(46,133,111,0,0,0,0,37,36,-1,-52));
        f.setGlyph(49, createGlyph(43,170,158,0,0,0,0,18,27,2,-50));
        f.setGlyph(50, createGlyph(42,70,203,0,0,0,0,32,36,1,-50));
        f.setGlyph(51, createGlyph(44,771,155,0,0,0,0,32,36,1,-51));
        f.setGlyph(52, createGlyph(45,658,110,0,0,0,0,30,32,1,-52));
        f.setGlyph(53, createGlyph(42,103,203,0,0,0,0,30,36,3,-51));
        f.setGlyph(54, createGlyph(45,590,109,0,0,0,0,34,36,1,-51));
        f.setGlyph(55, createGlyph(44,838,155,0,0,0,0,33,34,1,-52));
        f.setGlyph(56, createGlyph(44,944,156,0,0,0,0,36,36,1,-52));
        f.setGlyph(57, createGlyph(46,171,111,0,0,0,0,34,36,1,-54));
        f.setGlyph(58, createGlyph(28,929,234,0,0,0,0,14,18,1,-50));
        f.setGlyph(59, createGlyph(37,450,200,0,0,0,0,18,18,-4,-59));
        f.setGlyph(60, createGlyph(29,996,232,0,0,0,0,28,36,4,-47));
        f.setGlyph(61, createGlyph(20,626,236,0,0,0,0,27,36,4,-41));
        f.setGlyph(62, createGlyph(28,944,234,0,0,0,0,29,36,4,-46));
        f.setGlyph(63, createGlyph(46,240,110,0,0,0,0,32,34,0,-51));
        f.setGlyph(64, createGlyph(44,903,111,0,0,0,0,47,45,0,-51));
        f.setGlyph(65, createGlyph(43,411,157,0,0,0,0,38,37,-1,-51));
        f.setGlyph(66, createGlyph(44,712,155,0,0,0,0,28,30,1,-51));
        f.setGlyph(67, createGlyph(43,374,157,0,0,0,0,36,35,0,-50));
        f.setGlyph(68, createGlyph(42,36,208,0,0,0,0,33,34,1,-50));
        f.setGlyph(69, createGlyph(41,323,201,0,0,0,0,25,27,2,-50));
        f.setGlyph(70, createGlyph(43,189,158,0,0,0,0,25,26,1,-51));
        f.setGlyph(71, createGlyph(43,450,156,0,0,0,0,43,42,0,-50));
        f.setGlyph(72, createGlyph(44,804,155,0,0,0,0,33,37,2,-51));
        f.setGlyph(73, createGlyph(39,405,201,0,0,0,0,9,13,2,-48));
        f.setGlyph(74, createGlyph(44,658,156,0,0,0,0,25,26,-2,-52));
        // The accented capitals registered at 192 to 197 repeat this entry's last four arguments,
        // 38, 37, -1 and -51. A change here should be copied to them, or they will stop lining up
        // with the plain letter.
        f.setGlyph(75, createGlyph(43,272,157,0,0,0,0,32,31,1,-52));
        f.setGlyph(76, createGlyph(40,379,201,0,0,0,0,25,26,1,-49));
        f.setGlyph(77, createGlyph(44,907,156,0,0,0,0,36,40,2,-51));
        f.setGlyph(78, createGlyph(44,872,156,0,0,0,0,34,38,2,-51));
        // The accented O forms at 210 to 214, and 216, repeat these last four arguments, 43, 46, 1
        // and -51. They have to be edited together with this entry.
        f.setGlyph(79, createGlyph(44,981,156,0,0,0,0,43,46,1,-51));
        f.setGlyph(80, createGlyph(43,215,157,0,0,0,0,27,28,1,-50));
        f.setGlyph(81, createGlyph(44,951,111,0,0,0,0,46,46,1,-51));
        f.setGlyph(82, createGlyph(46,273,110,0,0,0,0,31,30,1,-53));
        f.setGlyph(83, createGlyph(44,741,155,0,0,0,0,29,30,1,-51));
        f.setGlyph(84, createGlyph(42,134,202,0,0,0,0,28,27,-1,-50));
        f.setGlyph(85, createGlyph(41,259,201,0,0,0,0,32,34,2,-50));
        f.setGlyph(86, createGlyph(42,31,165,0,0,0,0,36,34,-1,-50));
        f.setGlyph(87, createGlyph(42,107,159,0,0,0,0,47,46,0,-51));
        f.setGlyph(88, createGlyph(43,339,157,0,0,0,0,34,31,-1,-51));
        f.setGlyph(89, createGlyph(41,191,202,0,0,0,0,33,31,0,-49));
        f.setGlyph(90, createGlyph(41,292,201,0,0,0,0,30,29,0,-50));
        f.setGlyph(91, createGlyph(56,779,0,0,0,0,0,17,19,1,-59));
        f.setGlyph(92, createGlyph(51,810,57,0,0,0,0,37,32,-3,-55));
        f.setGlyph(93, createGlyph(56,797,0,0,0,0,0,17,19,1,-59));
        f.setGlyph(94, createGlyph(19,552,236,0,0,0,0,26,33,3,-26));
        f.setGlyph(95, createGlyph(8,381,242,0,0,0,0,29,26,-2,-57));
        f.setGlyph(96, createGlyph(16,495,237,0,0,0,0,18,22,1,-19));
        f.setGlyph(97, createGlyph(33,822,200,0,0,0,0,28,30,0,-50));
        f.setGlyph(98, createGlyph(46,335,110,0,0,0,0,28,30,1,-51));
        f.setGlyph(99, createGlyph(33,792,200,0,0,0,0,29,30,0,-50));
        f.setGlyph(100, createGlyph(46,393,110,0,0,0,0,27,29,0,-51));
        f.setGlyph(101, createGlyph(33,760,200,0,0,0,0,31,31,0,-51));
        f.setGlyph(102, createGlyph(47,65,112,0,0,0,0,23,19,-1,-50));
        f.setGlyph(103, createGlyph(48,276,61,0,0,0,0,30,32,0,-65));
        f.setGlyph(104, createGlyph(45,747,109,0,0,0,0,26,30,1,-50));
        f.setGlyph(105, createGlyph(46,421,110,0,0,0,0,12,13,0,-49));
        f.setGlyph(106, createGlyph(63,58,0,0,0,0,0,26,13,-14,-66));
        f.setGlyph(107, createGlyph(48,189,61,0,0,0,0,27,27,1,-52));
        f.setGlyph(108, createGlyph(46,434,110,0,0,0,0,9,12,1,-50));
        f.setGlyph(109, createGlyph(33,718,200,0,0,0,0,41,45,1,-50));
        f.setGlyph(110, createGlyph(33,851,201,0,0,0,0,26,29,1,-50));
        f.setGlyph(111, createGlyph(34,633,201,0,0,0,0,33,33,0,-51));
        f.setGlyph(112, createGlyph(45,689,109,0,0,0,0,28,30,1,-63));
        f.setGlyph(113, createGlyph(47,57,64,0,0,0,0,38,31,0,-64));
        f.setGlyph(114, createGlyph(36,469,200,0,0,0,0,23,24,1,-50));
        f.setGlyph(115, createGlyph(35,526,201,0,0,0,0,25,26,1,-52));
        f.setGlyph(116, createGlyph(41,349,201,0,0,0,0,20,21,0,-50));
        f.setGlyph(117, createGlyph(32,939,201,0,0,0,0,28,29,2,-50));
        f.setGlyph(118, createGlyph(32,909,201,0,0,0,0,29,28,-1,-50));
        f.setGlyph(119, createGlyph(34,552,201,0,0,0,0,42,44,2,-52));
        f.setGlyph(120, createGlyph(35,493,201,0,0,0,0,32,35,0,-52));
        f.setGlyph(121, createGlyph(51,650,58,0,0,0,0,27,30,1,-68));
        f.setGlyph(122, createGlyph(32,878,201,0,0,0,0,30,31,0,-50));
        f.setGlyph(123, createGlyph(55,998,0,0,0,0,0,16,19,1,-59));
        // Codes 124 and 166 share the arguments 8, 34 and 12 in their last slots. They differ only
        // in the leading values and the final one.
        f.setGlyph(124, createGlyph(59,513,0,0,0,0,0,8,34,12,-61));
        f.setGlyph(125, createGlyph(55,1008,56,0,0,0,0,16,19,1,-59));
        // After code 126 the table jumps straight to 160, so codes 127 to 159 never get a glyph. A
        // lookup for any of them finds nothing in this data.
        f.setGlyph(126, createGlyph(12,467,238,0,0,0,0,27,38,3,-39));
        // Code 160 repeats the code-32 entry in every argument except the second, 331 against 333.
        // Both spacing characters therefore get the same remaining values.
        f.setGlyph(160, createGlyph(1,331,243,0,0,0,0,1,22,-1,-49));
        f.setGlyph(161, createGlyph(43,155,158,0,0,0,0,14,15,0,-60));
        f.setGlyph(162, createGlyph(43,243,157,0,0,0,0,28,41,8,-49));
        f.setGlyph(163, createGlyph(45,625,110,0,0,0,0,32,36,2,-50));
        f.setGlyph(164, createGlyph(34,595,200,0,0,0,0,37,43,3,-45));
        f.setGlyph(165, createGlyph(41,225,201,0,0,0,0,33,34,0,-49));
        f.setGlyph(166, createGlyph(41,370,201,0,0,0,0,8,34,12,-54));
        f.setGlyph(167, createGlyph(52,914,56,0,0,0,0,32,40,4,-59));
        f.setGlyph(168, createGlyph(12,439,239,0,0,0,0,27,27,-1,-19));
        f.setGlyph(169, createGlyph(43,542,157,0,0,0,0,47,45,0,-51));
        f.setGlyph(170, createGlyph(27,850,235,0,0,0,0,23,23,0,-34));
        f.setGlyph(171, createGlyph(25,788,234,0,0,0,0,26,27,0,-47));
        // Code 173 is skipped between 172 and 174, so that character has no glyph in this data.
        // Text that contains it gets no glyph for it from this table.
        f.setGlyph(172, createGlyph(20,654,236,0,0,0,0,32,40,3,-42));
        f.setGlyph(174, createGlyph(43,494,157,0,0,0,0,47,44,0,-51));
        f.setGlyph(175, createGlyph(8,335,243,0,0,0,0,22,31,4,-19));
        f.setGlyph(176, createGlyph(21,687,235,0,0,0,0,20,28,2,-26));
        f.setGlyph(177, createGlyph(24,734,234,0,0,0,0,26,35,4,-43));
        f.setGlyph(178, createGlyph(27,829,234,0,0,0,0,20,22,0,-34));
        f.setGlyph(179, createGlyph(29,974,234,0,0,0,0,21,23,1,-36));
        f.setGlyph(180, createGlyph(18,514,237,0,0,0,0,20,22,1,-20));
        f.setGlyph(181, createGlyph(45,801,109,0,0,0,0,25,30,2,-62));
        f.setGlyph(182, createGlyph(49,466,60,0,0,0,0,38,43,1,-57));
        f.setGlyph(183, createGlyph(11,411,241,0,0,0,0,13,18,2,-39));
        f.setGlyph(184, createGlyph(19,535,237,0,0,0,0,16,22,6,-66));
        f.setGlyph(185, createGlyph(27,815,234,0,0,0,0,13,18,1,-34));
        f.setGlyph(186, createGlyph(30,994,201,0,0,0,0,23,27,3,-36));
        f.setGlyph(187, createGlyph(25,761,234,0,0,0,0,26,29,0,-47));
        f.setGlyph(188, createGlyph(45,498,111,0,0,0,0,47,49,0,-51));
        f.setGlyph(189, createGlyph(44,853,109,0,0,0,0,49,49,0,-50));
        f.setGlyph(190, createGlyph(45,444,110,0,0,0,0,53,55,0,-51));
        f.setGlyph(191, createGlyph(47,0,117,0,0,0,0,32,33,1,-62));
        // Entries from here up to 221 use second arguments near the low end of the range, under
        // 100 for codes 192 to 214. Letters such as 65 and 79 use larger values in that slot, so
        // the accented forms differ from their base letters mainly in the first three arguments.
        f.setGlyph(192, createGlyph(59,322,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(193, createGlyph(60,173,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(194, createGlyph(58,522,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(195, createGlyph(55,859,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(196, createGlyph(55,898,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(197, createGlyph(57,588,0,0,0,0,0,38,37,-1,-51));
        f.setGlyph(198, createGlyph(43,590,156,0,0,0,0,52,52,-1,-51));
        f.setGlyph(199, createGlyph(59,361,0,0,0,0,0,36,35,0,-66));
        f.setGlyph(200, createGlyph(59,461,0,0,0,0,0,25,27,2,-50));
        f.setGlyph(201, createGlyph(59,487,0,0,0,0,0,25,27,2,-50));
        f.setGlyph(202, createGlyph(58,561,0,0,0,0,0,26,27,1,-50));
        f.setGlyph(203, createGlyph(54,947,56,0,0,0,0,27,27,1,-50));
        f.setGlyph(204, createGlyph(56,741,0,0,0,0,0,19,13,-6,-48));
        f.setGlyph(205, createGlyph(57,627,0,0,0,0,0,19,13,1,-48));
        f.setGlyph(206, createGlyph(55,972,0,0,0,0,0,25,13,-6,-48));
        f.setGlyph(207, createGlyph(52,886,56,0,0,0,0,27,13,-6,-48));
        f.setGlyph(208, createGlyph(42,0,208,0,0,0,0,35,36,0,-50));
        f.setGlyph(209, createGlyph(55,937,0,0,0,0,0,34,38,2,-51));
        f.setGlyph(210, createGlyph(61,85,0,0,0,0,0,43,46,1,-51));
        f.setGlyph(211, createGlyph(61,129,0,0,0,0,0,43,46,1,-51));
        f.setGlyph(212, createGlyph(59,278,0,0,0,0,0,43,46,1,-51));
        f.setGlyph(213, createGlyph(55,815,0,0,0,0,0,43,46,1,-51));
        f.setGlyph(214, createGlyph(56,665,0,0,0,0,0,43,46,1,-51));
        f.setGlyph(215, createGlyph(24,708,235,0,0,0,0,25,32,3,-43));
        f.setGlyph(216, createGlyph(45,546,110,0,0,0,0,43,46,1,-51));
        f.setGlyph(217, createGlyph(60,212,0,0,0,0,0,32,34,2,-50));
        f.setGlyph(218, createGlyph(60,245,0,0,0,0,0,32,34,2,-50));
        f.setGlyph(219, createGlyph(56,709,0,0,0,0,0,31,34,2,-50));
        f.setGlyph(220, createGlyph(54,975,56,0,0,0,0,32,34,2,-50));
        f.setGlyph(221, createGlyph(59,398,0,0,0,0,0,33,31,0,-49));
        f.setGlyph(222, createGlyph(42,163,202,0,0,0,0,27,28,1,-50));
        f.setGlyph(223, createGlyph(48,307,60,0,0,0,0,33,35,2,-53));
        f.setGlyph(224, createGlyph(50,591,58,0,0,0,0,28,30,0,-50));
        f.setGlyph(225, createGlyph(50,562,59,0,0,0,0,28,30,0,-50));
        f.setGlyph(226, createGlyph(48,217,61,0,0,0,0,28,30,0,-50));
        f.setGlyph(227, createGlyph(45,718,109,0,0,0,0,28,30,0,-50));
        f.setGlyph(228, createGlyph(46,364,110,0,0,0,0,28,30,0,-50));
        f.setGlyph(229, createGlyph(49,341,60,0,0,0,0,28,30,0,-50));
        f.setGlyph(230, createGlyph(33,667,201,0,0,0,0,50,51,0,-50));
        f.setGlyph(231, createGlyph(49,370,60,0,0,0,0,29,27,0,-66));
        f.setGlyph(232, createGlyph(51,710,57,0,0,0,0,31,31,0,-51));
        f.setGlyph(233, createGlyph(51,678,57,0,0,0,0,31,31,0,-51));
        f.setGlyph(234, createGlyph(49,400,60,0,0,0,0,31,31,0,-51));
        f.setGlyph(235, createGlyph(47,33,117,0,0,0,0,31,31,0,-51));
        f.setGlyph(236, createGlyph(48,169,62,0,0,0,0,19,13,-7,-49));
        f.setGlyph(237, createGlyph(48,149,62,0,0,0,0,19,13,0,-49));
        f.setGlyph(238, createGlyph(45,827,109,0,0,0,0,25,13,-7,-49));
        f.setGlyph(239, createGlyph(44,684,156,0,0,0,0,27,13,-8,-49));
        f.setGlyph(240, createGlyph(43,305,157,0,0,0,0,33,33,0,-50));
        f.setGlyph(241, createGlyph(45,774,109,0,0,0,0,26,30,1,-50));
        f.setGlyph(242, createGlyph(51,776,57,0,0,0,0,33,33,0,-51));
        f.setGlyph(243, createGlyph(51,742,57,0,0,0,0,33,33,0,-51));
        f.setGlyph(244, createGlyph(49,432,60,0,0,0,0,33,33,0,-51));
        f.setGlyph(245, createGlyph(46,206,110,0,0,0,0,33,33,0,-51));
        f.setGlyph(246, createGlyph(47,23,69,0,0,0,0,33,33,0,-51));
        f.setGlyph(247, createGlyph(32,968,201,0,0,0,0,25,35,4,-48));
        f.setGlyph(248, createGlyph(37,415,201,0,0,0,0,34,33,-1,-52));
        f.setGlyph(249, createGlyph(50,533,59,0,0,0,0,28,29,2,-50));
        f.setGlyph(250, createGlyph(50,620,58,0,0,0,0,29,29,2,-50));
        f.setGlyph(251, createGlyph(48,246,61,0,0,0,0,29,29,1,-50));
        f.setGlyph(252, createGlyph(46,305,110,0,0,0,0,29,29,0,-50));
        // Codes 253 and 255 carry the most negative final argument in the table, -68, which they
        // share with 121. They stay consistent with that letter rather than with the -50 used by
        // most lowercase entries.
        f.setGlyph(253, createGlyph(68,0,0,0,0,0,0,29,30,1,-68));
        f.setGlyph(254, createGlyph(59,432,0,0,0,0,0,28,30,1,-64));
        f.setGlyph(255, createGlyph(64,30,0,0,0,0,0,27,30,1,-68));

        // Only metrics and glyphs are filled in, and no image paths or texture regions are set.
        // Building a drawable BitmapFont from this data therefore needs the matching page region
        // supplied separately.
        return f;
    }

/*
 * Builds a libGDX BitmapFontData entirely in code, with no font file read: fixed line metrics
 * first, then one glyph for each character code in the printable range 32–126 and the range
 * 160–255. getSDFontshadow14 creates a fresh data object and writes its scalar metrics. It then
 * registers every glyph through setGlyph, building each entry with createGlyph, and returns the
 * filled object. Calls share no state, because each one starts from a new instance and fills it
 * from literals.
 */
/**
 * Holds only a static factory, so no instance of this class is needed. Every font value lives as a
 * literal inside that factory, so changing the font means editing these numbers directly.
 */


    // Builds the font metrics and glyph table for the size-14 shadow font.
    public static BitmapFont.BitmapFontData getSDFontshadow14() {
        // A new BitmapFontData is made on every call, so each caller owns its own copy and
        // changing one, for example by rescaling it, leaves the others untouched. A caller that
        // calls this repeatedly rebuilds the whole glyph table each time.
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();

        // With flipped false the y axis points up, which is why down below is negative. libGDX's
        // own loader sets down to lineHeight when flipped and to -lineHeight otherwise, so
        // switching this flag alone would leave lines stepping the wrong way.
        data.flipped = false;
        // lineHeight and down are paired: down is exactly -lineHeight (15 and -15). Multi-line
        // layout moves by down for each new line, so a new line height needs both values edited
        // together.
        data.lineHeight = 15.0f;
        data.capHeight =  12.0f;
        // ascent and descent are literals, not computed from the glyph entries below, so editing
        // glyph entries never updates them.
        data.ascent = -2.0f;
        data.descent = -4.0f;
        data.down = -15.0f;
        // Scale 1.0 on both axes means every metric in this method is applied exactly as written,
        // with no scaling.
        data.scaleX = 1.0f;
        data.scaleY = 1.0f;
        // spaceWidth is a literal of its own and is not read from the ' ' glyph registered below,
        // so changing the space glyph leaves this value as it is.
        data.spaceWidth = 4.0f;

        // These metric assignments are independent field writes, so their order has no effect on
        // the result.
        data.xHeight = 11.0f;

        // Each setGlyph call stores a glyph under its character code. libGDX keeps glyphs in pages
        // created on first use, so every code here, 32 through 255, lands in the one page this
        // first call creates. A repeated code would overwrite the earlier entry, and no code
        // repeats in this table. The four float arguments are 0.0f in every call.
        data.setGlyph( ' ', createGlyph(1, 139, 94, 0.0f, 0.0f, 0.0f, 0.0f, 1, 3, -1, -10));
        data.setGlyph( '!', createGlyph(13, 203, 46, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -11));
        data.setGlyph( '"', createGlyph(7, 228, 84, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -4));
        data.setGlyph( '#', createGlyph(9, 124, 83, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -9));
        data.setGlyph( '$', createGlyph(13, 231, 46, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -11));
        data.setGlyph( '%', createGlyph(10, 12, 85, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -10));
        data.setGlyph( '&', createGlyph(11, 198, 72, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        // The apostrophe here and the backslash further down must be written as escaped char
        // literals; a bare quote or backslash would not compile.
        data.setGlyph( '\'', createGlyph(7, 244, 92, 0.0f, 0.0f, 0.0f, 0.0f, 5, 3, -1, -4));
        data.setGlyph( '(', createGlyph(14, 18, 32, 0.0f, 0.0f, 0.0f, 0.0f, 7, 5, -1, -12));
        data.setGlyph( ')', createGlyph(14, 4, 17, 0.0f, 0.0f, 0.0f, 0.0f, 8, 5, -2, -12));
        data.setGlyph( '*', createGlyph(9, 135, 84, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -7));
        data.setGlyph( '+', createGlyph(8, 175, 84, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -9));
        data.setGlyph( ',', createGlyph(6, 205, 93, 0.0f, 0.0f, 0.0f, 0.0f, 4, 3, -1, -12));
        data.setGlyph( '-', createGlyph(5, 193, 93, 0.0f, 0.0f, 0.0f, 0.0f, 6, 5, -1, -7));
        data.setGlyph( '.', createGlyph(5, 163, 93, 0.0f, 0.0f, 0.0f, 0.0f, 4, 3, -1, -11));
        data.setGlyph( '/', createGlyph(13, 248, 46, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -11));
        data.setGlyph( '0', createGlyph(12, 81, 45, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( '1', createGlyph(11, 83, 71, 0.0f, 0.0f, 0.0f, 0.0f, 8, 5, -2, -10));
        data.setGlyph( '2', createGlyph(12, 124, 58, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( '3', createGlyph(13, 207, 32, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -11));
        data.setGlyph( '4', createGlyph(12, 44, 60, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -10));
        data.setGlyph( '5', createGlyph(13, 217, 32, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -11));
        data.setGlyph( '6', createGlyph(13, 227, 32, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( '7', createGlyph(12, 133, 58, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( '8', createGlyph(13, 237, 32, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( '9', createGlyph(11, 122, 71, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -10));
        data.setGlyph( ':', createGlyph(10, 94, 83, 0.0f, 0.0f, 0.0f, 0.0f, 5, 3, -1, -11));
        data.setGlyph( ';', createGlyph(11, 0, 85, 0.0f, 0.0f, 0.0f, 0.0f, 5, 3, -1, -12));
        data.setGlyph( '<', createGlyph(10, 68, 83, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -10));
        data.setGlyph( '=', createGlyph(7, 250, 92, 0.0f, 0.0f, 0.0f, 0.0f, 6, 5, -1, -9));
        data.setGlyph( '>', createGlyph(10, 77, 83, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -10));
        data.setGlyph( '?', createGlyph(12, 54, 60, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( '@', createGlyph(10, 24, 85, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        // 'A' and 'a' below differ only in the second argument. Editing the trailing values of one
        // case therefore means checking the other, and many accented entries further down repeat
        // these same trailing four values.
        data.setGlyph( 'A', createGlyph(11, 193, 60, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 'B', createGlyph(12, 70, 45, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 'C', createGlyph(11, 112, 71, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -10));
        data.setGlyph( 'D', createGlyph(11, 187, 72, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -10));
        data.setGlyph( 'E', createGlyph(11, 74, 71, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 'F', createGlyph(11, 65, 71, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 'G', createGlyph(13, 130, 31, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 'H', createGlyph(12, 59, 45, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 'I', createGlyph(11, 4, 73, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -10));
        data.setGlyph( 'J', createGlyph(12, 64, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -2, -11));
        data.setGlyph( 'K', createGlyph(13, 58, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -11));
        data.setGlyph( 'L', createGlyph(11, 56, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -10));
        data.setGlyph( 'M', createGlyph(12, 116, 45, 0.0f, 0.0f, 0.0f, 0.0f, 12, 11, -1, -11));
        data.setGlyph( 'N', createGlyph(11, 205, 60, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -10));
        data.setGlyph( 'O', createGlyph(11, 176, 72, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 'P', createGlyph(13, 141, 31, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 'Q', createGlyph(13, 70, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -12));
        data.setGlyph( 'R', createGlyph(12, 48, 47, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -10));
        data.setGlyph( 'S', createGlyph(13, 247, 32, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -11));
        data.setGlyph( 'T', createGlyph(11, 102, 71, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -10));
        data.setGlyph( 'U', createGlyph(12, 37, 47, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 'V', createGlyph(12, 104, 45, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -11));
        data.setGlyph( 'W', createGlyph(12, 143, 46, 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -11));
        data.setGlyph( 'X', createGlyph(11, 217, 60, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -2, -10));
        data.setGlyph( 'Y', createGlyph(12, 92, 45, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -11));
        data.setGlyph( 'Z', createGlyph(11, 47, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( '[', createGlyph(14, 26, 32, 0.0f, 0.0f, 0.0f, 0.0f, 7, 5, -1, -12));
        data.setGlyph( '\\', createGlyph(13, 239, 46, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -11));
        data.setGlyph( ']', createGlyph(14, 34, 32, 0.0f, 0.0f, 0.0f, 0.0f, 7, 5, -2, -12));
        data.setGlyph( '^', createGlyph(7, 237, 84, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -6));
        data.setGlyph( '_', createGlyph(4, 155, 93, 0.0f, 0.0f, 0.0f, 0.0f, 7, 4, -2, -13));
        data.setGlyph( '`', createGlyph(5, 180, 93, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -1));
        data.setGlyph( 'a', createGlyph(11, 229, 60, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 'b', createGlyph(12, 26, 47, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 'c', createGlyph(12, 74, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -11));
        data.setGlyph( 'd', createGlyph(11, 165, 71, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -10));
        data.setGlyph( 'e', createGlyph(12, 84, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( 'f', createGlyph(11, 38, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 'g', createGlyph(12, 15, 47, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 'h', createGlyph(11, 154, 71, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 'i', createGlyph(11, 6, 85, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -10));
        data.setGlyph( 'j', createGlyph(12, 94, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -2, -11));
        data.setGlyph( 'k', createGlyph(12, 4, 47, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 'l', createGlyph(11, 29, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -10));
        // 'm' and 'w' carry identical trailing values (14, 13, -1, -10), and 'W' differs from them
        // only in the last one (-11).
        data.setGlyph( 'm', createGlyph(11, 148, 59, 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -10));
        data.setGlyph( 'n', createGlyph(11, 143, 72, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 'o', createGlyph(11, 132, 71, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 'p', createGlyph(12, 0, 60, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 'q', createGlyph(13, 82, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -12));
        data.setGlyph( 'r', createGlyph(12, 11, 60, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -10));
        data.setGlyph( 's', createGlyph(12, 104, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -11));
        data.setGlyph( 't', createGlyph(11, 92, 71, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -10));
        data.setGlyph( 'u', createGlyph(12, 22, 60, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 'v', createGlyph(11, 241, 60, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 'w', createGlyph(11, 163, 59, 0.0f, 0.0f, 0.0f, 0.0f, 14, 13, -1, -10));
        data.setGlyph( 'x', createGlyph(11, 245, 72, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -2, -10));
        data.setGlyph( 'y', createGlyph(11, 233, 72, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -2, -10));
        data.setGlyph( 'z', createGlyph(11, 20, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( '{', createGlyph(14, 33, 17, 0.0f, 0.0f, 0.0f, 0.0f, 9, 6, -2, -12));
        data.setGlyph( '|', createGlyph(13, 197, 46, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -11));
        data.setGlyph( '}', createGlyph(14, 0, 32, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -2, -12));
        data.setGlyph( '~', createGlyph(7, 218, 84, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -8));
        // Code 160 has the same arguments as ' ' except the second (137 against 139). From here
        // on, characters are written as int codes. This works because setGlyph takes an int and
        // the earlier char literals widen to int the same way.
        data.setGlyph( 160, createGlyph(1, 137, 94, 0.0f, 0.0f, 0.0f, 0.0f, 1, 3, -1, -10));
        data.setGlyph( 161, createGlyph(12, 142, 59, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -13));
        data.setGlyph( 162, createGlyph(13, 223, 46, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -11));
        data.setGlyph( 163, createGlyph(8, 202, 84, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -9));
        data.setGlyph( 164, createGlyph(7, 246, 84, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -8));
        data.setGlyph( 165, createGlyph(8, 184, 84, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -9));
        data.setGlyph( 166, createGlyph(13, 191, 46, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -11));
        data.setGlyph( 167, createGlyph(14, 23, 17, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -12));
        data.setGlyph( 168, createGlyph(4, 148, 94, 0.0f, 0.0f, 0.0f, 0.0f, 6, 5, -1, -1));
        data.setGlyph( 169, createGlyph(9, 145, 84, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -9));
        data.setGlyph( 170, createGlyph(8, 165, 83, 0.0f, 0.0f, 0.0f, 0.0f, 9, 6, -2, -7));
        data.setGlyph( 171, createGlyph(9, 100, 83, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -9));
        data.setGlyph( 172, createGlyph(6, 235, 92, 0.0f, 0.0f, 0.0f, 0.0f, 8, 8, -1, -8));
        // Code 173 matches '-' in every argument but the second (186 against 193).
        data.setGlyph( 173, createGlyph(5, 186, 93, 0.0f, 0.0f, 0.0f, 0.0f, 6, 5, -1, -7));
        data.setGlyph( 174, createGlyph(9, 155, 83, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -9));
        // Code 175 is the only entry whose last argument is 0; every other entry's last argument
        // is negative.
        data.setGlyph( 175, createGlyph(3, 141, 94, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, 0));
        data.setGlyph( 176, createGlyph(6, 228, 92, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -5));
        data.setGlyph( 177, createGlyph(11, 11, 73, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -12));
        data.setGlyph( 178, createGlyph(6, 222, 92, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -6));
        data.setGlyph( 179, createGlyph(6, 216, 93, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -6));
        data.setGlyph( 180, createGlyph(5, 174, 93, 0.0f, 0.0f, 0.0f, 0.0f, 5, 4, -1, -1));
        data.setGlyph( 181, createGlyph(14, 145, 16, 0.0f, 0.0f, 0.0f, 0.0f, 12, 10, -1, -13));
        data.setGlyph( 182, createGlyph(12, 129, 45, 0.0f, 0.0f, 0.0f, 0.0f, 13, 12, -1, -11));
        data.setGlyph( 183, createGlyph(5, 168, 92, 0.0f, 0.0f, 0.0f, 0.0f, 5, 3, -1, -7));
        data.setGlyph( 184, createGlyph(6, 200, 93, 0.0f, 0.0f, 0.0f, 0.0f, 4, 3, -1, -14));
        data.setGlyph( 185, createGlyph(6, 210, 93, 0.0f, 0.0f, 0.0f, 0.0f, 5, 3, -2, -6));
        data.setGlyph( 186, createGlyph(8, 193, 84, 0.0f, 0.0f, 0.0f, 0.0f, 8, 6, -1, -7));
        data.setGlyph( 187, createGlyph(9, 112, 83, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -9));
        data.setGlyph( 188, createGlyph(10, 35, 85, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -10));
        data.setGlyph( 189, createGlyph(10, 46, 85, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 190, createGlyph(10, 57, 85, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 191, createGlyph(12, 114, 58, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -13));
        // Codes 192–195 share every argument except the second, which steps by 12 (52, 64, 76,
        // 88). Their trailing four values (11, 9, -2, -10) equal those of 'A', as do 196, 197 and
        // 224–229 below.
        data.setGlyph( 192, createGlyph(15, 52, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 193, createGlyph(15, 64, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 194, createGlyph(15, 76, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 195, createGlyph(15, 88, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 196, createGlyph(13, 94, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 197, createGlyph(14, 133, 16, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 198, createGlyph(11, 178, 60, 0.0f, 0.0f, 0.0f, 0.0f, 14, 12, -2, -10));
        // Codes 199 and 231 share the trailing values (9, 7, -1, -14). They differ from 'C' and
        // 'c' in the last one, so a change to 'C' does not carry over to them. Apart from 184,
        // these are the only entries whose last value is -14.
        data.setGlyph( 199, createGlyph(15, 225, 16, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -14));
        data.setGlyph( 200, createGlyph(15, 206, 16, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 201, createGlyph(15, 197, 16, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 202, createGlyph(15, 188, 16, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 203, createGlyph(14, 9, 32, 0.0f, 0.0f, 0.0f, 0.0f, 8, 7, -1, -10));
        data.setGlyph( 204, createGlyph(15, 180, 16, 0.0f, 0.0f, 0.0f, 0.0f, 7, 4, -2, -10));
        data.setGlyph( 205, createGlyph(15, 172, 16, 0.0f, 0.0f, 0.0f, 0.0f, 7, 4, -1, -10));
        data.setGlyph( 206, createGlyph(15, 165, 16, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -10));
        data.setGlyph( 207, createGlyph(13, 216, 46, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -10));
        data.setGlyph( 208, createGlyph(11, 221, 72, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 209, createGlyph(15, 100, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 10, -1, -10));
        data.setGlyph( 210, createGlyph(14, 98, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 211, createGlyph(14, 87, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 212, createGlyph(14, 76, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 213, createGlyph(15, 172, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 214, createGlyph(13, 152, 32, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 215, createGlyph(8, 210, 84, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -9));
        data.setGlyph( 216, createGlyph(12, 33, 60, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        // Codes 217–220 share their trailing four values with 'U' (10, 9, -1, -11) and differ only
        // in the first three arguments; 249–252 below repeat the same trailing values.
        data.setGlyph( 217, createGlyph(15, 183, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 218, createGlyph(15, 194, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 219, createGlyph(16, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 220, createGlyph(14, 65, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 221, createGlyph(15, 112, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -1, -11));
        data.setGlyph( 222, createGlyph(13, 163, 32, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        data.setGlyph( 223, createGlyph(12, 174, 46, 0.0f, 0.0f, 0.0f, 0.0f, 16, 15, -1, -11));
        data.setGlyph( 224, createGlyph(15, 124, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 225, createGlyph(15, 136, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 226, createGlyph(15, 148, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 227, createGlyph(15, 160, 0, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 228, createGlyph(13, 106, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 229, createGlyph(14, 121, 16, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 230, createGlyph(12, 158, 46, 0.0f, 0.0f, 0.0f, 0.0f, 15, 13, -2, -11));
        data.setGlyph( 231, createGlyph(15, 215, 16, 0.0f, 0.0f, 0.0f, 0.0f, 9, 7, -1, -14));
        data.setGlyph( 232, createGlyph(16, 22, 0, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( 233, createGlyph(16, 32, 0, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( 234, createGlyph(16, 42, 0, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        data.setGlyph( 235, createGlyph(14, 13, 17, 0.0f, 0.0f, 0.0f, 0.0f, 9, 8, -1, -11));
        // Code 236 is the only entry whose second-to-last argument is -3; every other entry uses
        // -1 or -2 there.
        data.setGlyph( 236, createGlyph(14, 42, 32, 0.0f, 0.0f, 0.0f, 0.0f, 7, 4, -3, -10));
        data.setGlyph( 237, createGlyph(14, 50, 32, 0.0f, 0.0f, 0.0f, 0.0f, 7, 4, -1, -10));
        data.setGlyph( 238, createGlyph(15, 158, 16, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -10));
        data.setGlyph( 239, createGlyph(13, 209, 46, 0.0f, 0.0f, 0.0f, 0.0f, 6, 4, -1, -10));
        data.setGlyph( 240, createGlyph(11, 209, 72, 0.0f, 0.0f, 0.0f, 0.0f, 11, 9, -2, -10));
        data.setGlyph( 241, createGlyph(15, 205, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 242, createGlyph(14, 54, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 243, createGlyph(15, 216, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 244, createGlyph(15, 227, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 245, createGlyph(15, 238, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 246, createGlyph(13, 174, 32, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -10));
        data.setGlyph( 247, createGlyph(10, 86, 83, 0.0f, 0.0f, 0.0f, 0.0f, 7, 6, -1, -10));
        data.setGlyph( 248, createGlyph(13, 185, 32, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 249, createGlyph(15, 246, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 250, createGlyph(15, 235, 16, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 251, createGlyph(16, 11, 0, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 252, createGlyph(14, 43, 17, 0.0f, 0.0f, 0.0f, 0.0f, 10, 9, -1, -11));
        data.setGlyph( 253, createGlyph(14, 109, 16, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -2, -10));
        data.setGlyph( 254, createGlyph(13, 196, 32, 0.0f, 0.0f, 0.0f, 0.0f, 10, 8, -1, -11));
        // Code 255 ends the table. Nothing from 127 through 159 or above 255 is registered, so
        // getGlyph returns null for those codes and text using them finds no glyph in this data.
        data.setGlyph( 255, createGlyph(13, 118, 31, 0.0f, 0.0f, 0.0f, 0.0f, 11, 8, -2, -10));

        // Returns the filled data. Nothing in this method binds a texture, so these entries only
        // take effect once a caller builds a font from this object.
        return data;
    }

/*
 * Builds an in-memory libGDX BitmapFontData for one fixed font entirely from literals, with no
 * file or asset read. The single static method sets the font-wide metrics first, then registers
 * one glyph per character code through setGlyph, each made by createGlyph from eleven arguments in
 * a fixed positional layout. Codes 32 to 126 and 160 to 255 are covered in ascending order. The
 * finished object is returned to the caller, and nothing is cached or shared between calls.
 */
/**
 * Holds no fields and only a static factory, so calls share no state and may run in any order.
 */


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

/*
 * Builds the complete metric block and per-character glyph table for one bitmap font from
 * hard-coded numbers and returns it as a libGDX BitmapFont.BitmapFontData. The single static
 * factory allocates a fresh data object on every call. It first sets the font-wide line and height
 * metrics, then registers one glyph per supported character code by passing a createGlyph result
 * to setGlyph. Nothing is cached or shared between calls, so a caller that wants one font instance
 * must keep the returned object itself.
 */
/**
 * Has no fields and only a static factory, so there is nothing to construct or reset; every call
 * starts from an empty data object.
 */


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

/*
 * Builds a libGDX BitmapFontData for a bold font directly from constants, without reading any font
 * file. One static method sets the line metrics, then registers a Glyph for each supported
 * character code. Each Glyph comes from createGlyph, called with eleven literal arguments. Nothing
 * is cached or shared: every call builds and returns a new instance. Nothing here loads or names
 * an image, so to draw text a caller must pair the returned data with its texture region(s)
 * separately.
 */
/**
 * Holds only a static factory and keeps no state. Callers use the class name and never need an
 * instance.
 */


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

/*
 * Builds a libGDX BitmapFontData for one bitmap font entirely in code. A single static method sets
 * the font-wide metrics, then registers one glyph record for each supported character code and
 * returns the finished object. Nothing is read from disk and no state is shared between calls.
 * Each call constructs a fresh data object, so changes one caller makes to its result never reach
 * another caller. Codes 32–126 and 160–255 are covered, except 173.
 */
/**
 * Builds the bitmap font data for the bold 48 HD font: it sets the metrics and
 * registers one glyph per character code.
 */

	/**
	 * Rebuilds all metrics and 190 glyph records on every call, with no caching, so a caller that
	 * needs the font repeatedly pays that cost each time unless it keeps the returned object. The
	 * object is complete only after the last setGlyph, and it is not handed out before then.
	 */
	public static BitmapFont.BitmapFontData getHDFontbold48() {
		// Starts from the no-argument constructor, so every metric and glyph slot gets its value
		// from the assignments and setGlyph calls that follow, not from a font file.
		BitmapFont.BitmapFontData font = new BitmapFont.BitmapFontData();
		// With flipped false the data uses libGDX's y-up convention, which is why down and descent
		// below are negative. Turning this on without negating those values would make successive
		// lines and the descent go the wrong way.
		font.flipped = false;
        // The font-wide metrics here are fixed numbers, not values computed from the glyph
        // records, so editing a glyph record further down leaves all of them unchanged.
        font.lineHeight = 73.0f;
        font.capHeight = 40.0f;
        font.ascent = 6.0f;
        // Negative because, with y pointing up, the region below the baseline lies at smaller y.
        // Its sign is the opposite of ascent's.
        font.descent = -19.0f;
        // Kept equal to the negation of lineHeight (73 becomes -73), so each new line of text
        // starts 73 units below the previous one. Changing one of the two without the other makes
        // line spacing disagree with the stated line height.
        font.down = -73.0f;
        // Both scales are 1, so every metric and glyph record applies at its stored size. Because
        // each call returns a new object, rescaling one returned instance leaves the next call's
        // instance at scale 1.
        font.scaleX = 1.0f;
        font.scaleY = 1.0f;
        // Assigned directly as 21 rather than taken from the record registered for code 32, so an
        // edit to either one does not carry over to the other.
        font.spaceWidth = 21.0f;
        // At 35, xHeight stays below capHeight (40), as lowercase height is below capital height.
        font.xHeight = 35.0f;
        // Each setGlyph call files one record under the character code in its first argument.
        // createGlyph takes eleven positional values in a fixed order, and in every call here the
        // fourth through seventh are 0.0f while the rest are integers that vary per character.
        // Every code appears exactly once in this list.
        font.setGlyph(32, createGlyph(1,226,263,0.0f,0.0f,0.0f,0.0f,1,20,-1,-46));
        font.setGlyph(33, createGlyph(42,561,151,0.0f,0.0f,0.0f,0.0f,19,22,1,-48));
        font.setGlyph(34, createGlyph(22,155,239,0.0f,0.0f,0.0f,0.0f,28,38,4,-29));
        font.setGlyph(35, createGlyph(39,521,193,0.0f,0.0f,0.0f,0.0f,36,40,3,-46));
        font.setGlyph(36, createGlyph(49,722,55,0.0f,0.0f,0.0f,0.0f,32,40,3,-52));
        font.setGlyph(37, createGlyph(42,950,150,0.0f,0.0f,0.0f,0.0f,57,55,0,-48));
        font.setGlyph(38, createGlyph(43,720,105,0.0f,0.0f,0.0f,0.0f,45,46,0,-50));
        font.setGlyph(39, createGlyph(22,140,239,0.0f,0.0f,0.0f,0.0f,14,21,5,-29));
        // Codes 40 and 41 have identical arguments except the second (982 and 961), so a change to
        // one's other values would make the pair differ.
        font.setGlyph(40, createGlyph(52,982,53,0.0f,0.0f,0.0f,0.0f,20,22,1,-53));
        font.setGlyph(41, createGlyph(52,961,53,0.0f,0.0f,0.0f,0.0f,20,22,1,-53));
        font.setGlyph(42, createGlyph(24,280,236,0.0f,0.0f,0.0f,0.0f,26,27,0,-30));
        font.setGlyph(43, createGlyph(30,494,234,0.0f,0.0f,0.0f,0.0f,30,38,4,-44));
        font.setGlyph(44, createGlyph(21,97,240,0.0f,0.0f,0.0f,0.0f,19,20,-1,-55));
        font.setGlyph(45, createGlyph(12,155,262,0.0f,0.0f,0.0f,0.0f,21,23,1,-37));
        font.setGlyph(46, createGlyph(14,91,262,0.0f,0.0f,0.0f,0.0f,18,20,1,-47));
        font.setGlyph(47, createGlyph(50,832,54,0.0f,0.0f,0.0f,0.0f,39,35,-3,-53));
        font.setGlyph(48, createGlyph(42,745,150,0.0f,0.0f,0.0f,0.0f,39,40,0,-49));
        font.setGlyph(49, createGlyph(38,830,193,0.0f,0.0f,0.0f,0.0f,25,29,1,-46));
        font.setGlyph(50, createGlyph(40,253,195,0.0f,0.0f,0.0f,0.0f,36,40,2,-48));
        font.setGlyph(51, createGlyph(41,153,156,0.0f,0.0f,0.0f,0.0f,34,36,1,-49));
        font.setGlyph(52, createGlyph(40,327,195,0.0f,0.0f,0.0f,0.0f,35,40,2,-48));
        font.setGlyph(53, createGlyph(39,593,194,0.0f,0.0f,0.0f,0.0f,33,35,1,-47));
        font.setGlyph(54, createGlyph(43,766,106,0.0f,0.0f,0.0f,0.0f,40,39,1,-49));
        font.setGlyph(55, createGlyph(41,260,153,0.0f,0.0f,0.0f,0.0f,37,38,1,-49));
        font.setGlyph(56, createGlyph(42,705,150,0.0f,0.0f,0.0f,0.0f,39,38,-1,-49));
        font.setGlyph(57, createGlyph(44,509,106,0.0f,0.0f,0.0f,0.0f,39,40,3,-51));
        font.setGlyph(58, createGlyph(28,363,235,0.0f,0.0f,0.0f,0.0f,18,20,1,-47));
        font.setGlyph(59, createGlyph(36,892,193,0.0f,0.0f,0.0f,0.0f,22,20,-1,-55));
        font.setGlyph(60, createGlyph(32,803,232,0.0f,0.0f,0.0f,0.0f,32,38,3,-47));
        font.setGlyph(61, createGlyph(27,330,236,0.0f,0.0f,0.0f,0.0f,32,38,3,-44));
        font.setGlyph(62, createGlyph(32,836,232,0.0f,0.0f,0.0f,0.0f,33,38,3,-47));
        font.setGlyph(63, createGlyph(43,848,106,0.0f,0.0f,0.0f,0.0f,36,37,0,-48));
        font.setGlyph(64, createGlyph(40,0,200,0.0f,0.0f,0.0f,0.0f,44,42,0,-48));
        // Capital letters 65–90 follow in order. Several of their last four values reappear
        // unchanged in the accented capitals registered from 192 onward.
        font.setGlyph(65, createGlyph(41,380,152,0.0f,0.0f,0.0f,0.0f,40,39,-1,-49));
        font.setGlyph(66, createGlyph(41,224,153,0.0f,0.0f,0.0f,0.0f,35,36,1,-48));
        font.setGlyph(67, createGlyph(39,558,194,0.0f,0.0f,0.0f,0.0f,34,33,0,-47));
        font.setGlyph(68, createGlyph(40,215,195,0.0f,0.0f,0.0f,0.0f,37,38,1,-48));
        font.setGlyph(69, createGlyph(39,693,193,0.0f,0.0f,0.0f,0.0f,29,31,2,-47));
        font.setGlyph(70, createGlyph(40,492,193,0.0f,0.0f,0.0f,0.0f,28,29,1,-48));
        font.setGlyph(71, createGlyph(41,464,151,0.0f,0.0f,0.0f,0.0f,42,41,0,-48));
        font.setGlyph(72, createGlyph(41,188,153,0.0f,0.0f,0.0f,0.0f,35,36,1,-48));
        font.setGlyph(73, createGlyph(35,950,193,0.0f,0.0f,0.0f,0.0f,16,18,1,-45));
        font.setGlyph(74, createGlyph(40,462,193,0.0f,0.0f,0.0f,0.0f,29,28,-2,-48));
        font.setGlyph(75, createGlyph(43,885,106,0.0f,0.0f,0.0f,0.0f,36,36,1,-50));
        font.setGlyph(76, createGlyph(39,723,193,0.0f,0.0f,0.0f,0.0f,29,30,1,-47));
        font.setGlyph(77, createGlyph(40,32,159,0.0f,0.0f,0.0f,0.0f,45,46,1,-47));
        font.setGlyph(78, createGlyph(40,175,198,0.0f,0.0f,0.0f,0.0f,39,41,1,-47));
        font.setGlyph(79, createGlyph(44,467,106,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(80, createGlyph(40,363,194,0.0f,0.0f,0.0f,0.0f,33,34,1,-47));
        font.setGlyph(81, createGlyph(44,421,106,0.0f,0.0f,0.0f,0.0f,45,43,1,-49));
        font.setGlyph(82, createGlyph(43,922,106,0.0f,0.0f,0.0f,0.0f,36,36,1,-50));
        font.setGlyph(83, createGlyph(39,627,193,0.0f,0.0f,0.0f,0.0f,33,32,-1,-47));
        font.setGlyph(84, createGlyph(39,661,193,0.0f,0.0f,0.0f,0.0f,31,30,-1,-47));
        font.setGlyph(85, createGlyph(38,793,193,0.0f,0.0f,0.0f,0.0f,36,38,1,-47));
        font.setGlyph(86, createGlyph(41,421,151,0.0f,0.0f,0.0f,0.0f,42,40,-1,-47));
        font.setGlyph(87, createGlyph(40,78,158,0.0f,0.0f,0.0f,0.0f,49,51,1,-48));
        font.setGlyph(88, createGlyph(45,116,110,0.0f,0.0f,0.0f,0.0f,39,40,0,-50));
        font.setGlyph(89, createGlyph(41,339,152,0.0f,0.0f,0.0f,0.0f,40,37,-1,-46));
        font.setGlyph(90, createGlyph(40,290,195,0.0f,0.0f,0.0f,0.0f,36,36,-1,-47));
        font.setGlyph(91, createGlyph(52,1003,53,0.0f,0.0f,0.0f,0.0f,21,23,1,-55));
        font.setGlyph(92, createGlyph(50,792,55,0.0f,0.0f,0.0f,0.0f,39,35,-3,-53));
        font.setGlyph(93, createGlyph(52,989,0,0.0f,0.0f,0.0f,0.0f,22,23,0,-55));
        font.setGlyph(94, createGlyph(20,40,241,0.0f,0.0f,0.0f,0.0f,24,31,3,-27));
        font.setGlyph(95, createGlyph(7,177,263,0.0f,0.0f,0.0f,0.0f,27,24,-2,-53));
        font.setGlyph(96, createGlyph(18,22,262,0.0f,0.0f,0.0f,0.0f,20,20,-1,-20));
        // Lowercase letters start here. The last four values for 97 (31,30,0,-48) reappear
        // unchanged for codes 224–229 further down.
        font.setGlyph(97, createGlyph(31,555,234,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(98, createGlyph(42,634,149,0.0f,0.0f,0.0f,0.0f,34,35,1,-47));
        font.setGlyph(99, createGlyph(30,405,235,0.0f,0.0f,0.0f,0.0f,27,26,0,-47));
        font.setGlyph(100, createGlyph(47,286,58,0.0f,0.0f,0.0f,0.0f,35,35,0,-52));
        font.setGlyph(101, createGlyph(31,620,234,0.0f,0.0f,0.0f,0.0f,32,31,0,-47));
        font.setGlyph(102, createGlyph(43,991,106,0.0f,0.0f,0.0f,0.0f,26,23,0,-47));
        font.setGlyph(103, createGlyph(45,266,107,0.0f,0.0f,0.0f,0.0f,33,35,0,-62));
        font.setGlyph(104, createGlyph(43,959,106,0.0f,0.0f,0.0f,0.0f,31,33,1,-48));
        font.setGlyph(105, createGlyph(46,96,110,0.0f,0.0f,0.0f,0.0f,19,17,0,-48));
        font.setGlyph(106, createGlyph(62,36,0,0.0f,0.0f,0.0f,0.0f,32,19,-14,-65));
        font.setGlyph(107, createGlyph(46,32,65,0.0f,0.0f,0.0f,0.0f,32,32,1,-50));
        font.setGlyph(108, createGlyph(43,1008,150,0.0f,0.0f,0.0f,0.0f,16,17,1,-47));
        font.setGlyph(109, createGlyph(32,870,231,0.0f,0.0f,0.0f,0.0f,46,48,1,-47));
        font.setGlyph(110, createGlyph(31,587,234,0.0f,0.0f,0.0f,0.0f,32,33,1,-47));
        font.setGlyph(111, createGlyph(33,967,193,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(112, createGlyph(48,551,56,0.0f,0.0f,0.0f,0.0f,34,34,1,-60));
        font.setGlyph(113, createGlyph(47,364,58,0.0f,0.0f,0.0f,0.0f,43,34,0,-62));
        font.setGlyph(114, createGlyph(31,525,233,0.0f,0.0f,0.0f,0.0f,29,28,1,-47));
        font.setGlyph(115, createGlyph(33,965,229,0.0f,0.0f,0.0f,0.0f,27,26,0,-48));
        font.setGlyph(116, createGlyph(41,128,156,0.0f,0.0f,0.0f,0.0f,24,24,0,-46));
        font.setGlyph(117, createGlyph(30,463,234,0.0f,0.0f,0.0f,0.0f,30,33,1,-47));
        font.setGlyph(118, createGlyph(31,722,233,0.0f,0.0f,0.0f,0.0f,34,31,-1,-47));
        font.setGlyph(119, createGlyph(31,757,233,0.0f,0.0f,0.0f,0.0f,45,47,1,-48));
        font.setGlyph(120, createGlyph(35,915,193,0.0f,0.0f,0.0f,0.0f,34,35,1,-50));
        font.setGlyph(121, createGlyph(48,658,55,0.0f,0.0f,0.0f,0.0f,35,34,0,-64));
        font.setGlyph(122, createGlyph(30,433,234,0.0f,0.0f,0.0f,0.0f,29,29,0,-47));
        font.setGlyph(123, createGlyph(53,900,0,0.0f,0.0f,0.0f,0.0f,24,26,1,-56));
        font.setGlyph(124, createGlyph(51,872,54,0.0f,0.0f,0.0f,0.0f,13,35,11,-57));
        font.setGlyph(125, createGlyph(53,874,0,0.0f,0.0f,0.0f,0.0f,25,26,1,-56));
        font.setGlyph(126, createGlyph(17,43,262,0.0f,0.0f,0.0f,0.0f,28,38,4,-39));
        // Codes 127–159 are skipped, so none of them receives a record from this method. Code 160,
        // the no-break space, repeats the arguments of the space at code 32 except the second
        // value, 228 instead of 226.
        font.setGlyph(160, createGlyph(1,228,263,0.0f,0.0f,0.0f,0.0f,1,20,-1,-46));
        font.setGlyph(161, createGlyph(42,581,151,0.0f,0.0f,0.0f,0.0f,20,22,0,-57));
        font.setGlyph(162, createGlyph(39,753,193,0.0f,0.0f,0.0f,0.0f,25,40,8,-46));
        font.setGlyph(163, createGlyph(42,669,150,0.0f,0.0f,0.0f,0.0f,35,40,2,-48));
        font.setGlyph(164, createGlyph(31,687,233,0.0f,0.0f,0.0f,0.0f,34,40,3,-42));
        font.setGlyph(165, createGlyph(41,298,153,0.0f,0.0f,0.0f,0.0f,40,40,-1,-46));
        font.setGlyph(166, createGlyph(39,779,193,0.0f,0.0f,0.0f,0.0f,13,35,11,-51));
        font.setGlyph(167, createGlyph(48,517,57,0.0f,0.0f,0.0f,0.0f,33,40,3,-56));
        font.setGlyph(168, createGlyph(13,127,262,0.0f,0.0f,0.0f,0.0f,27,30,1,-19));
        font.setGlyph(169, createGlyph(40,45,200,0.0f,0.0f,0.0f,0.0f,43,42,0,-48));
        font.setGlyph(170, createGlyph(21,117,240,0.0f,0.0f,0.0f,0.0f,22,22,0,-27));
        font.setGlyph(171, createGlyph(23,211,239,0.0f,0.0f,0.0f,0.0f,26,27,0,-44));
        font.setGlyph(172, createGlyph(20,65,241,0.0f,0.0f,0.0f,0.0f,31,38,3,-40));
        // Code 173 is skipped between 172 and 174. It is the only gap inside the 160–255 range and
        // gets no record.
        font.setGlyph(174, createGlyph(40,89,199,0.0f,0.0f,0.0f,0.0f,43,41,0,-48));
        font.setGlyph(175, createGlyph(7,205,263,0.0f,0.0f,0.0f,0.0f,20,29,4,-18));
        font.setGlyph(176, createGlyph(24,255,236,0.0f,0.0f,0.0f,0.0f,24,26,2,-29));
        font.setGlyph(177, createGlyph(33,993,227,0.0f,0.0f,0.0f,0.0f,31,38,3,-46));
        font.setGlyph(178, createGlyph(25,307,236,0.0f,0.0f,0.0f,0.0f,22,24,1,-33));
        font.setGlyph(179, createGlyph(28,382,235,0.0f,0.0f,0.0f,0.0f,22,24,1,-34));
        font.setGlyph(180, createGlyph(18,0,262,0.0f,0.0f,0.0f,0.0f,21,20,1,-20));
        font.setGlyph(181, createGlyph(42,602,150,0.0f,0.0f,0.0f,0.0f,31,33,1,-58));
        font.setGlyph(182, createGlyph(45,156,107,0.0f,0.0f,0.0f,0.0f,37,40,1,-54));
        font.setGlyph(183, createGlyph(14,110,262,0.0f,0.0f,0.0f,0.0f,16,20,2,-38));
        font.setGlyph(184, createGlyph(16,72,262,0.0f,0.0f,0.0f,0.0f,18,20,-1,-62));
        font.setGlyph(185, createGlyph(24,238,236,0.0f,0.0f,0.0f,0.0f,16,24,2,-32));
        font.setGlyph(186, createGlyph(20,16,241,0.0f,0.0f,0.0f,0.0f,23,20,-1,-27));
        font.setGlyph(187, createGlyph(23,184,239,0.0f,0.0f,0.0f,0.0f,26,27,0,-44));
        // Codes 188–190 share their ninth and tenth values (60 and 3) but differ in the eighth
        // (52, 53, 54) and the eleventh (-48, -47, -48).
        font.setGlyph(188, createGlyph(42,785,150,0.0f,0.0f,0.0f,0.0f,52,60,3,-48));
        font.setGlyph(189, createGlyph(41,507,151,0.0f,0.0f,0.0f,0.0f,53,60,3,-47));
        font.setGlyph(190, createGlyph(42,838,150,0.0f,0.0f,0.0f,0.0f,54,60,3,-48));
        font.setGlyph(191, createGlyph(44,549,106,0.0f,0.0f,0.0f,0.0f,36,37,1,-58));
        // Codes 192–197 share the same last four values, 40,40,-1,-49, with one another. These
        // differ from code 65's in the ninth value (40 against 39), so the accented capitals are
        // not exact copies of their base letter.
        font.setGlyph(192, createGlyph(58,189,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(193, createGlyph(58,230,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(194, createGlyph(57,313,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(195, createGlyph(54,679,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(196, createGlyph(53,796,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(197, createGlyph(54,720,0,0.0f,0.0f,0.0f,0.0f,40,40,-1,-49));
        font.setGlyph(198, createGlyph(42,893,150,0.0f,0.0f,0.0f,0.0f,56,53,-2,-49));
        font.setGlyph(199, createGlyph(54,761,0,0.0f,0.0f,0.0f,0.0f,34,33,0,-62));
        // Codes 200–203 repeat code 69's last four values, 29,31,2,-47, exactly. The same holds
        // for 209 with 78, 210–214 with 79 and 217–220 with 85, so editing a base letter's last
        // four values alone leaves its accented forms unchanged.
        font.setGlyph(200, createGlyph(56,469,0,0.0f,0.0f,0.0f,0.0f,29,31,2,-47));
        font.setGlyph(201, createGlyph(56,499,0,0.0f,0.0f,0.0f,0.0f,29,31,2,-47));
        font.setGlyph(202, createGlyph(55,565,0,0.0f,0.0f,0.0f,0.0f,29,31,2,-47));
        font.setGlyph(203, createGlyph(51,910,54,0.0f,0.0f,0.0f,0.0f,29,31,2,-47));
        // Codes 204–207 agree with code 73 only in the ninth and eleventh values (18 and -45).
        // Their eighth and tenth values vary from one code to the next.
        font.setGlyph(204, createGlyph(52,940,53,0.0f,0.0f,0.0f,0.0f,20,18,-3,-45));
        font.setGlyph(205, createGlyph(52,965,0,0.0f,0.0f,0.0f,0.0f,23,18,1,-45));
        font.setGlyph(206, createGlyph(51,886,54,0.0f,0.0f,0.0f,0.0f,23,18,-1,-45));
        font.setGlyph(207, createGlyph(49,694,55,0.0f,0.0f,0.0f,0.0f,27,18,-3,-45));
        font.setGlyph(208, createGlyph(40,133,198,0.0f,0.0f,0.0f,0.0f,41,40,-2,-48));
        font.setGlyph(209, createGlyph(52,925,0,0.0f,0.0f,0.0f,0.0f,39,41,1,-47));
        font.setGlyph(210, createGlyph(58,147,0,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(211, createGlyph(59,105,0,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(212, createGlyph(57,271,0,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(213, createGlyph(54,595,0,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(214, createGlyph(54,637,0,0.0f,0.0f,0.0f,0.0f,41,41,1,-49));
        font.setGlyph(215, createGlyph(31,653,233,0.0f,0.0f,0.0f,0.0f,33,38,2,-47));
        font.setGlyph(216, createGlyph(47,322,58,0.0f,0.0f,0.0f,0.0f,41,43,1,-51));
        font.setGlyph(217, createGlyph(56,432,0,0.0f,0.0f,0.0f,0.0f,36,38,1,-47));
        font.setGlyph(218, createGlyph(57,354,0,0.0f,0.0f,0.0f,0.0f,36,38,1,-47));
        font.setGlyph(219, createGlyph(53,837,0,0.0f,0.0f,0.0f,0.0f,36,38,1,-47));
        font.setGlyph(220, createGlyph(49,755,55,0.0f,0.0f,0.0f,0.0f,36,38,1,-47));
        font.setGlyph(221, createGlyph(56,391,0,0.0f,0.0f,0.0f,0.0f,40,37,-1,-46));
        font.setGlyph(222, createGlyph(40,397,194,0.0f,0.0f,0.0f,0.0f,33,34,1,-47));
        font.setGlyph(223, createGlyph(43,807,106,0.0f,0.0f,0.0f,0.0f,40,40,0,-48));
        // Codes 224–229 all reuse code 97's last four values, 31,30,0,-48, and codes 232–235 reuse
        // code 101's, 32,31,0,-47.
        font.setGlyph(224, createGlyph(48,485,57,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(225, createGlyph(48,453,57,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(226, createGlyph(47,152,59,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(227, createGlyph(45,300,106,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(228, createGlyph(45,332,106,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(229, createGlyph(46,33,112,0.0f,0.0f,0.0f,0.0f,31,30,0,-48));
        font.setGlyph(230, createGlyph(32,917,229,0.0f,0.0f,0.0f,0.0f,47,45,0,-48));
        font.setGlyph(231, createGlyph(45,393,106,0.0f,0.0f,0.0f,0.0f,27,25,0,-62));
        font.setGlyph(232, createGlyph(47,217,59,0.0f,0.0f,0.0f,0.0f,32,31,0,-47));
        font.setGlyph(233, createGlyph(47,184,59,0.0f,0.0f,0.0f,0.0f,32,31,0,-47));
        font.setGlyph(234, createGlyph(46,0,65,0.0f,0.0f,0.0f,0.0f,32,31,0,-47));
        font.setGlyph(235, createGlyph(44,623,104,0.0f,0.0f,0.0f,0.0f,32,31,0,-47));
        // Codes 236–239 match code 105 only in the ninth and eleventh values (17 and -48), the
        // same partial sharing seen for 204–207 against 73.
        font.setGlyph(236, createGlyph(48,408,57,0.0f,0.0f,0.0f,0.0f,21,17,-4,-48));
        font.setGlyph(237, createGlyph(48,430,57,0.0f,0.0f,0.0f,0.0f,22,17,1,-48));
        font.setGlyph(238, createGlyph(47,65,63,0.0f,0.0f,0.0f,0.0f,24,17,-2,-48));
        font.setGlyph(239, createGlyph(45,364,106,0.0f,0.0f,0.0f,0.0f,28,17,-4,-48));
        font.setGlyph(240, createGlyph(44,586,105,0.0f,0.0f,0.0f,0.0f,36,34,0,-48));
        // Code 241 reuses code 110's last four values, 32,33,1,-47. Codes 242–246 reuse code
        // 111's, 35,33,0,-48, and 249–252 reuse code 117's, 30,33,1,-47.
        font.setGlyph(241, createGlyph(44,656,104,0.0f,0.0f,0.0f,0.0f,32,33,1,-47));
        font.setGlyph(242, createGlyph(48,622,55,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(243, createGlyph(48,586,56,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(244, createGlyph(47,250,59,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(245, createGlyph(45,194,107,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(246, createGlyph(45,230,107,0.0f,0.0f,0.0f,0.0f,35,33,0,-48));
        font.setGlyph(247, createGlyph(40,431,193,0.0f,0.0f,0.0f,0.0f,30,38,5,-51));
        font.setGlyph(248, createGlyph(37,856,193,0.0f,0.0f,0.0f,0.0f,35,34,0,-51));
        font.setGlyph(249, createGlyph(47,121,60,0.0f,0.0f,0.0f,0.0f,30,33,1,-47));
        font.setGlyph(250, createGlyph(47,90,62,0.0f,0.0f,0.0f,0.0f,30,33,1,-47));
        font.setGlyph(251, createGlyph(46,65,111,0.0f,0.0f,0.0f,0.0f,30,33,1,-47));
        font.setGlyph(252, createGlyph(44,689,105,0.0f,0.0f,0.0f,0.0f,30,33,1,-47));
        // Codes 253 and 255 both reuse code 121's last four values, 35,34,0,-64. Code 254 matches
        // them except for the eleventh value, -60 instead of -64.
        font.setGlyph(253, createGlyph(64,0,0,0.0f,0.0f,0.0f,0.0f,35,34,0,-64));
        font.setGlyph(254, createGlyph(55,529,0,0.0f,0.0f,0.0f,0.0f,35,34,0,-60));
        font.setGlyph(255, createGlyph(61,69,0,0.0f,0.0f,0.0f,0.0f,35,34,0,-64));
        // The returned object was created inside this call, so the caller is its only holder and
        // nothing in this class keeps a reference to it.
        return font;
    }

/*
 * Returns a newly built libGDX BitmapFontData filled entirely from literal values: first the line
 * and character metrics, then one glyph for each supported character code. Each call allocates a
 * fresh data object and builds every glyph again through createGlyph, so no state is shared
 * between calls. The codes covered run from 32 to 126 and from 160 to 255, with 173 left out. The
 * metrics and glyphs are set independently, and editing one never updates the other.
 */
// Builds the bold 104 HD bitmap font data by setting its metrics and assigning
// a glyph for each character code.


    /**
     * The method is static and takes no arguments, and it always runs the same fixed sequence. Two
     * calls therefore give equal but distinct objects. A caller that changes the returned data
     * changes only its own instance.
     */
    public static BitmapFont.BitmapFontData getHDFontbold104() {
        // The data starts from the no-argument constructor. Any field not assigned below keeps
        // whatever default that constructor gives it.
        BitmapFont.BitmapFontData indieFlowerFont104HD = new BitmapFont.BitmapFontData();
        // With flipped false the y axis points up. That is why the line advance set below is
        // negative and the descent is below zero.
        indieFlowerFont104HD.flipped = false;
        // This is the distance between consecutive baselines. The down value a few lines below is
        // derived from this same 157, so the two must be changed together.
        indieFlowerFont104HD.lineHeight = 157f;
        // Cap height, ascent and descent are fixed literals and are not measured from the glyphs
        // that follow. Changing a capital letter's glyph leaves these values as they are.
        indieFlowerFont104HD.capHeight = 85f;
        indieFlowerFont104HD.ascent = 14f;
        indieFlowerFont104HD.descent = -40f;
        // The advance is written as 157 times -1 to mirror lineHeight. Because the data is
        // unflipped, each new line moves the pen downward. A second line's baseline sits 157 units
        // below the first, and a third sits 314 below.
        indieFlowerFont104HD.down = 157f * (-1f);
        // A scale of 1 on both axes leaves every metric and glyph value at its literal size.
        indieFlowerFont104HD.scaleX = 1f;
        indieFlowerFont104HD.scaleY= 1f;
        // This width is set separately from the glyph given to code 32 below. Changing one does
        // not change the other.
        indieFlowerFont104HD.spaceWidth = 44f;
        // Like the other metrics, the x height of 74 is a literal. It sits below the cap height of
        // 85, and it is not read from any lower-case glyph.
        indieFlowerFont104HD.xHeight = 74f;

        // Each call stores one glyph under a character code. createGlyph receives eleven
        // arguments, and the four float arguments are 0 in every call in this method. setGlyph
        // keys the glyph by its code, so setting the same code twice leaves only the later glyph.
        indieFlowerFont104HD.setGlyph(32, createGlyph(1,846,559, 0f,0f,0f,0f, 1, 43, -1, -99));
        // Codes 32 through 126 are set here in ascending order, one per line, with none skipped:
        // 95 entries covering the printable ASCII range.
        indieFlowerFont104HD.setGlyph(33, createGlyph(87,550,321, 0f,0f,0f,0f, 40, 48, 3, -102));
        indieFlowerFont104HD.setGlyph(34, createGlyph(44,85,557, 0f,0f,0f,0f, 58, 82, 11, -61));
        indieFlowerFont104HD.setGlyph(35, createGlyph(82,1701,408, 0f,0f,0f,0f, 75, 87, 8, -98));
        indieFlowerFont104HD.setGlyph(36, createGlyph(105,1413,116, 0f,0f,0f,0f, 69, 87, 7, -112));
        indieFlowerFont104HD.setGlyph(37, createGlyph(90,1688,317, 0f,0f,0f,0f, 121, 119, 1, -103));
        indieFlowerFont104HD.setGlyph(38, createGlyph(91,1709,225, 0f,0f,0f,0f, 94, 100, 3, -107));
        indieFlowerFont104HD.setGlyph(39, createGlyph(46,55,556, 0f,0f,0f,0f, 29, 46, 12, -62));
        indieFlowerFont104HD.setGlyph(40, createGlyph(111,1959,113, 0f,0f,0f,0f, 41, 47, 5, -114));
        // The two parentheses at codes 40 and 41 share their first and third arguments and three
        // of their last four. They differ in the second argument (1959 versus 1917) and in the
        // third from last (5 versus 3).
        indieFlowerFont104HD.setGlyph(41, createGlyph(111,1917,113, 0f,0f,0f,0f, 41, 47, 3, -114));
        indieFlowerFont104HD.setGlyph(42, createGlyph(51,165,506, 0f,0f,0f,0f, 53, 59, 2, -64));
        indieFlowerFont104HD.setGlyph(43, createGlyph(63,543,497, 0f,0f,0f,0f, 63, 83, 10, -95));
        indieFlowerFont104HD.setGlyph(44, createGlyph(43,189,560, 0f,0f,0f,0f, 38, 43, 0, -119));
        indieFlowerFont104HD.setGlyph(45, createGlyph(25,645,562, 0f,0f,0f,0f, 42, 50, 5, -79));
        indieFlowerFont104HD.setGlyph(46, createGlyph(28,607,562, 0f,0f,0f,0f, 37, 43, 4, -101));
        indieFlowerFont104HD.setGlyph(47, createGlyph(107,1565,115, 0f,0f,0f,0f, 81, 76, -4, -114));
        indieFlowerFont104HD.setGlyph(48, createGlyph(90,1606,316, 0f,0f,0f,0f, 81, 87, 3, -106));
        indieFlowerFont104HD.setGlyph(49, createGlyph(80,1995,491, 0f,0f,0f,0f, 53, 64, 4, -99));
        indieFlowerFont104HD.setGlyph(50, createGlyph(84,968,407, 0f,0f,0f,0f, 75, 87, 6, -102));
        indieFlowerFont104HD.setGlyph(51, createGlyph(87,657,320, 0f,0f,0f,0f, 70, 78, 5, -104));
        indieFlowerFont104HD.setGlyph(52, createGlyph(85,622,409, 0f,0f,0f,0f, 73, 87, 7, -103));
        indieFlowerFont104HD.setGlyph(53, createGlyph(83,1432,406, 0f,0f,0f,0f, 69, 77, 5, -101));
        indieFlowerFont104HD.setGlyph(54, createGlyph(91,1892,225, 0f,0f,0f,0f, 83, 84, 5, -105));
        indieFlowerFont104HD.setGlyph(55, createGlyph(86,60,333, 0f,0f,0f,0f, 79, 82, 3, -105));
        indieFlowerFont104HD.setGlyph(56, createGlyph(87,879,319, 0f,0f,0f,0f, 82, 82, 0, -104));
        indieFlowerFont104HD.setGlyph(57, createGlyph(93,1095,224, 0f,0f,0f,0f, 82, 87, 8, -109));
        // Code 58 repeats the last four arguments of code 46 (37, 43, 4, -101) and differs only in
        // the first three.
        indieFlowerFont104HD.setGlyph(58, createGlyph(59,378,498, 0f,0f,0f,0f, 37, 43, 4, -101));
        indieFlowerFont104HD.setGlyph(59, createGlyph(77,1876,491, 0f,0f,0f,0f, 44, 43, 0, -119));
        indieFlowerFont104HD.setGlyph(60, createGlyph(68,1500,491, 0f,0f,0f,0f, 67, 83, 8, -101));
        indieFlowerFont104HD.setGlyph(61, createGlyph(56,266,506, 0f,0f,0f,0f, 66, 83, 9, -94));
        indieFlowerFont104HD.setGlyph(62, createGlyph(68,1568,491, 0f,0f,0f,0f, 69, 83, 8, -101));
        indieFlowerFont104HD.setGlyph(63, createGlyph(92,1536,223, 0f,0f,0f,0f, 74, 80, 3, -103));
        indieFlowerFont104HD.setGlyph(64, createGlyph(85,96,420, 0f,0f,0f,0f, 92, 90, 2, -103));
        // The last four arguments of code 65 (85, 86, 0, -104) reappear unchanged for codes 192 to
        // 197 further down.
        indieFlowerFont104HD.setGlyph(65, createGlyph(85,375,412, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(66, createGlyph(87,728,320, 0f,0f,0f,0f, 74, 78, 4, -103));
        indieFlowerFont104HD.setGlyph(67, createGlyph(84,1116,407, 0f,0f,0f,0f, 70, 72, 2, -101));
        indieFlowerFont104HD.setGlyph(68, createGlyph(84,890,407, 0f,0f,0f,0f, 77, 83, 5, -102));
        indieFlowerFont104HD.setGlyph(69, createGlyph(82,1777,409, 0f,0f,0f,0f, 61, 67, 5, -101));
        indieFlowerFont104HD.setGlyph(70, createGlyph(84,1257,406, 0f,0f,0f,0f, 60, 63, 3, -102));
        indieFlowerFont104HD.setGlyph(71, createGlyph(87,962,319, 0f,0f,0f,0f, 87, 88, 2, -103));
        indieFlowerFont104HD.setGlyph(72, createGlyph(87,803,320, 0f,0f,0f,0f, 75, 78, 3, -103));
        indieFlowerFont104HD.setGlyph(73, createGlyph(74,1770,492, 0f,0f,0f,0f, 32, 39, 4, -97));
        indieFlowerFont104HD.setGlyph(74, createGlyph(84,1318,407, 0f,0f,0f,0f, 60, 61, -3, -103));
        indieFlowerFont104HD.setGlyph(75, createGlyph(91,1973,317, 0f,0f,0f,0f, 75, 79, 5, -108));
        indieFlowerFont104HD.setGlyph(76, createGlyph(81,1915,409, 0f,0f,0f,0f, 61, 65, 3, -100));
        indieFlowerFont104HD.setGlyph(77, createGlyph(85,0,420, 0f,0f,0f,0f, 95, 101, 4, -102));
        indieFlowerFont104HD.setGlyph(78, createGlyph(85,461,411, 0f,0f,0f,0f, 83, 89, 4, -102));
        indieFlowerFont104HD.setGlyph(79, createGlyph(91,1804,225, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(80, createGlyph(84,1044,407, 0f,0f,0f,0f, 71, 74, 3, -100));
        indieFlowerFont104HD.setGlyph(81, createGlyph(91,1611,224, 0f,0f,0f,0f, 97, 94, 3, -104));
        indieFlowerFont104HD.setGlyph(82, createGlyph(92,1460,223, 0f,0f,0f,0f, 75, 78, 5, -108));
        indieFlowerFont104HD.setGlyph(83, createGlyph(83,1502,407, 0f,0f,0f,0f, 69, 69, 0, -101));
        indieFlowerFont104HD.setGlyph(84, createGlyph(83,1572,407, 0f,0f,0f,0f, 64, 65, 0, -101));
        indieFlowerFont104HD.setGlyph(85, createGlyph(81,1839,409, 0f,0f,0f,0f, 75, 81, 4, -101));
        indieFlowerFont104HD.setGlyph(86, createGlyph(86,308,325, 0f,0f,0f,0f, 88, 86, 0, -100));
        indieFlowerFont104HD.setGlyph(87, createGlyph(84,696,408, 0f,0f,0f,0f, 104, 111, 5, -103));
        indieFlowerFont104HD.setGlyph(88, createGlyph(94,879,224, 0f,0f,0f,0f, 83, 86, 1, -107));
        indieFlowerFont104HD.setGlyph(89, createGlyph(86,224,333, 0f,0f,0f,0f, 83, 80, 0, -99));
        indieFlowerFont104HD.setGlyph(90, createGlyph(85,545,411, 0f,0f,0f,0f, 76, 78, 0, -101));
        indieFlowerFont104HD.setGlyph(91, createGlyph(110,1785,114, 0f,0f,0f,0f, 43, 49, 3, -118));
        // Codes 47 and 92 have identical arguments except the second, which is 1565 for one and
        // 1483 for the other.
        indieFlowerFont104HD.setGlyph(92, createGlyph(107,1483,115, 0f,0f,0f,0f, 81, 76, -4, -114));
        indieFlowerFont104HD.setGlyph(93, createGlyph(110,1829,114, 0f,0f,0f,0f, 45, 49, 2, -118));
        indieFlowerFont104HD.setGlyph(94, createGlyph(40,342,564, 0f,0f,0f,0f, 50, 68, 8, -56));
        indieFlowerFont104HD.setGlyph(95, createGlyph(13,789,559, 0f,0f,0f,0f, 56, 52, -2, -114));
        indieFlowerFont104HD.setGlyph(96, createGlyph(37,437,561, 0f,0f,0f,0f, 40, 44, 0, -42));
        // Code 97's last four arguments (64, 66, 2, -103) are repeated for codes 224 to 229. Code
        // 101 two lines below plays the same role for codes 232 to 235.
        indieFlowerFont104HD.setGlyph(97, createGlyph(66,1133,492, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(98, createGlyph(89,1348,317, 0f,0f,0f,0f, 71, 76, 4, -101));
        indieFlowerFont104HD.setGlyph(99, createGlyph(64,607,497, 0f,0f,0f,0f, 55, 56, 2, -101));
        indieFlowerFont104HD.setGlyph(100, createGlyph(100,395,124, 0f,0f,0f,0f, 74, 75, 1, -111));
        indieFlowerFont104HD.setGlyph(101, createGlyph(64,663,495, 0f,0f,0f,0f, 67, 66, 2, -101));
        indieFlowerFont104HD.setGlyph(102, createGlyph(91,1843,317, 0f,0f,0f,0f, 54, 50, 1, -100));
        indieFlowerFont104HD.setGlyph(103, createGlyph(96,411,226, 0f,0f,0f,0f, 71, 75, 1, -133));
        indieFlowerFont104HD.setGlyph(104, createGlyph(90,1540,316, 0f,0f,0f,0f, 65, 72, 4, -102));
        indieFlowerFont104HD.setGlyph(105, createGlyph(96,483,226, 0f,0f,0f,0f, 37, 36, 3, -102));
        indieFlowerFont104HD.setGlyph(106, createGlyph(132,75,0, 0f,0f,0f,0f, 67, 41, -28, -139));
        indieFlowerFont104HD.setGlyph(107, createGlyph(98,88,234, 0f,0f,0f,0f, 69, 69, 3, -108));
        indieFlowerFont104HD.setGlyph(108, createGlyph(91,1810,317, 0f,0f,0f,0f, 32, 37, 4, -101));
        indieFlowerFont104HD.setGlyph(109, createGlyph(67,1337,492, 0f,0f,0f,0f, 97, 103, 4, -101));
        indieFlowerFont104HD.setGlyph(110, createGlyph(66,1198,491, 0f,0f,0f,0f, 66, 72, 4, -101));
        indieFlowerFont104HD.setGlyph(111, createGlyph(69,1696,492, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(112, createGlyph(102,849,121, 0f,0f,0f,0f, 71, 74, 4, -129));
        indieFlowerFont104HD.setGlyph(113, createGlyph(101,645,122, 0f,0f,0f,0f, 91, 74, 1, -134));
        indieFlowerFont104HD.setGlyph(114, createGlyph(65,731,493, 0f,0f,0f,0f, 60, 61, 4, -101));
        indieFlowerFont104HD.setGlyph(115, createGlyph(69,1638,492, 0f,0f,0f,0f, 57, 57, 1, -103));
        indieFlowerFont104HD.setGlyph(116, createGlyph(86,9,332, 0f,0f,0f,0f, 50, 52, 1, -99));
        indieFlowerFont104HD.setGlyph(117, createGlyph(62,416,498, 0f,0f,0f,0f, 63, 71, 4, -101));
        indieFlowerFont104HD.setGlyph(118, createGlyph(65,862,493, 0f,0f,0f,0f, 73, 68, -1, -100));
        indieFlowerFont104HD.setGlyph(119, createGlyph(65,936,492, 0f,0f,0f,0f, 96, 102, 4, -103));
        indieFlowerFont104HD.setGlyph(120, createGlyph(74,1803,492, 0f,0f,0f,0f, 72, 77, 4, -108));
        indieFlowerFont104HD.setGlyph(121, createGlyph(102,995,120, 0f,0f,0f,0f, 74, 74, 1, -138));
        indieFlowerFont104HD.setGlyph(122, createGlyph(63,480,497, 0f,0f,0f,0f, 62, 63, 1, -101));
        indieFlowerFont104HD.setGlyph(123, createGlyph(113,1815,0, 0f,0f,0f,0f, 51, 57, 3, -121));
        // Codes 124 and 166 share 26, 76 and 25 in their last four arguments and differ only in
        // the final one, -123 versus -109.
        indieFlowerFont104HD.setGlyph(124, createGlyph(109,1647,114, 0f,0f,0f,0f, 26, 76, 25, -123));
        indieFlowerFont104HD.setGlyph(125, createGlyph(112,1953,0, 0f,0f,0f,0f, 52, 57, 5, -120));
        indieFlowerFont104HD.setGlyph(126, createGlyph(36,478,561, 0f,0f,0f,0f, 59, 83, 10, -84));
        // From here the codes follow the Latin-1 range 160 to 255. Code 160, the no-break space,
        // copies every argument of code 32 except the second (848 instead of 846).
        indieFlowerFont104HD.setGlyph(160, createGlyph(1,848,559, 0f,0f,0f,0f, 1, 43, -1, -99));
        indieFlowerFont104HD.setGlyph(161, createGlyph(87,509,323, 0f,0f,0f,0f, 40, 48, 2, -121));
        indieFlowerFont104HD.setGlyph(162, createGlyph(84,1379,407, 0f,0f,0f,0f, 52, 87, 19, -99));
        indieFlowerFont104HD.setGlyph(163, createGlyph(88,1274,317, 0f,0f,0f,0f, 73, 87, 6, -102));
        indieFlowerFont104HD.setGlyph(164, createGlyph(67,1265,492, 0f,0f,0f,0f, 71, 87, 8, -91));
        indieFlowerFont104HD.setGlyph(165, createGlyph(86,140,333, 0f,0f,0f,0f, 83, 87, 0, -99));
        indieFlowerFont104HD.setGlyph(166, createGlyph(81,1977,409, 0f,0f,0f,0f, 26, 76, 25, -109));
        indieFlowerFont104HD.setGlyph(167, createGlyph(103,1135,119, 0f,0f,0f,0f, 69, 87, 9, -121));
        indieFlowerFont104HD.setGlyph(168, createGlyph(24,688,560, 0f,0f,0f,0f, 57, 64, 4, -39));
        indieFlowerFont104HD.setGlyph(169, createGlyph(85,189,420, 0f,0f,0f,0f, 92, 90, 1, -103));
        indieFlowerFont104HD.setGlyph(170, createGlyph(43,144,558, 0f,0f,0f,0f, 44, 48, 3, -57));
        indieFlowerFont104HD.setGlyph(171, createGlyph(48,24,506, 0f,0f,0f,0f, 54, 59, 3, -94));
        indieFlowerFont104HD.setGlyph(172, createGlyph(42,228,563, 0f,0f,0f,0f, 66, 83, 8, -86));
        // Code 172 is followed directly by 174, so code 173 is never set. The returned data holds
        // no glyph for that code.
        indieFlowerFont104HD.setGlyph(174, createGlyph(85,282,420, 0f,0f,0f,0f, 92, 89, 1, -103));
        indieFlowerFont104HD.setGlyph(175, createGlyph(14,746,559, 0f,0f,0f,0f, 42, 62, 10, -39));
        indieFlowerFont104HD.setGlyph(176, createGlyph(50,113,506, 0f,0f,0f,0f, 51, 57, 6, -61));
        indieFlowerFont104HD.setGlyph(177, createGlyph(68,1435,490, 0f,0f,0f,0f, 64, 83, 9, -98));
        indieFlowerFont104HD.setGlyph(178, createGlyph(53,219,506, 0f,0f,0f,0f, 46, 52, 4, -70));
        indieFlowerFont104HD.setGlyph(179, createGlyph(57,333,506, 0f,0f,0f,0f, 44, 52, 4, -72));
        indieFlowerFont104HD.setGlyph(180, createGlyph(37,393,561, 0f,0f,0f,0f, 43, 44, 5, -42));
        indieFlowerFont104HD.setGlyph(181, createGlyph(87,591,321, 0f,0f,0f,0f, 65, 72, 4, -124));
        indieFlowerFont104HD.setGlyph(182, createGlyph(95,521,225, 0f,0f,0f,0f, 79, 87, 3, -115));
        indieFlowerFont104HD.setGlyph(183, createGlyph(30,574,561, 0f,0f,0f,0f, 32, 43, 6, -82));
        indieFlowerFont104HD.setGlyph(184, createGlyph(34,538,561, 0f,0f,0f,0f, 35, 44, 0, -134));
        indieFlowerFont104HD.setGlyph(185, createGlyph(49,79,506, 0f,0f,0f,0f, 33, 52, 6, -68));
        indieFlowerFont104HD.setGlyph(186, createGlyph(41,295,564, 0f,0f,0f,0f, 46, 44, 0, -56));
        indieFlowerFont104HD.setGlyph(187, createGlyph(48,0,555, 0f,0f,0f,0f, 54, 59, 2, -94));
        indieFlowerFont104HD.setGlyph(188, createGlyph(87,1050,319, 0f,0f,0f,0f, 109, 130, 9, -102));
        indieFlowerFont104HD.setGlyph(189, createGlyph(86,397,323, 0f,0f,0f,0f, 111, 130, 9, -101));
        indieFlowerFont104HD.setGlyph(190, createGlyph(87,1160,318, 0f,0f,0f,0f, 113, 130, 9, -102));
        indieFlowerFont104HD.setGlyph(191, createGlyph(91,1898,317, 0f,0f,0f,0f, 74, 80, 5, -123));
        // Codes 192 to 197 differ from each other and from code 65 only in their first three
        // arguments. Their last four values are copied literally, so a change to code 65 must be
        // repeated on each of these lines by hand.
        indieFlowerFont104HD.setGlyph(192, createGlyph(122,480,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(193, createGlyph(123,394,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(194, createGlyph(120,730,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(195, createGlyph(115,1395,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(196, createGlyph(112,1867,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(197, createGlyph(114,1481,0, 0f,0f,0f,0f, 85, 86, 0, -104));
        indieFlowerFont104HD.setGlyph(198, createGlyph(89,1420,316, 0f,0f,0f,0f, 119, 115, -2, -106));
        // Code 199 matches code 67 in 70, 72 and 2 but ends in -134 rather than -101. It is the
        // only upper-case entry in this block whose last value departs from its base letter.
        indieFlowerFont104HD.setGlyph(199, createGlyph(117,1174,0, 0f,0f,0f,0f, 70, 72, 2, -134));
        // Codes 200 to 203 reuse code 69's last four arguments (61, 67, 5, -101). Each still has
        // its own first three.
        indieFlowerFont104HD.setGlyph(200, createGlyph(119,976,0, 0f,0f,0f,0f, 61, 67, 5, -101));
        indieFlowerFont104HD.setGlyph(201, createGlyph(119,1038,0, 0f,0f,0f,0f, 61, 67, 5, -101));
        indieFlowerFont104HD.setGlyph(202, createGlyph(117,1245,0, 0f,0f,0f,0f, 61, 67, 5, -101));
        indieFlowerFont104HD.setGlyph(203, createGlyph(109,1723,114, 0f,0f,0f,0f, 61, 67, 5, -101));
        // Codes 204 to 207 share 39 and -97 with code 73 but each has its own width-like pair
        // before them. Unlike the other accented groups, they are not straight copies.
        indieFlowerFont104HD.setGlyph(204, createGlyph(111,1875,113, 0f,0f,0f,0f, 41, 39, -5, -97));
        indieFlowerFont104HD.setGlyph(205, createGlyph(112,2001,113, 0f,0f,0f,0f, 47, 39, 4, -97));
        indieFlowerFont104HD.setGlyph(206, createGlyph(109,1674,114, 0f,0f,0f,0f, 48, 39, -1, -97));
        indieFlowerFont104HD.setGlyph(207, createGlyph(104,1279,118, 0f,0f,0f,0f, 57, 39, -6, -97));
        indieFlowerFont104HD.setGlyph(208, createGlyph(84,801,408, 0f,0f,0f,0f, 88, 86, -3, -103));
        // Code 209 carries the same last four arguments as code 78 (83, 89, 4, -102).
        indieFlowerFont104HD.setGlyph(209, createGlyph(113,1731,0, 0f,0f,0f,0f, 83, 89, 4, -102));
        // Codes 210 to 214 reuse code 79's last four arguments (87, 88, 3, -104). This keeps the
        // group consistent with it only as long as both are edited together.
        indieFlowerFont104HD.setGlyph(210, createGlyph(123,306,0, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(211, createGlyph(124,218,0, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(212, createGlyph(121,566,0, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(213, createGlyph(115,1307,0, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(214, createGlyph(113,1643,0, 0f,0f,0f,0f, 87, 88, 3, -104));
        indieFlowerFont104HD.setGlyph(215, createGlyph(65,792,493, 0f,0f,0f,0f, 69, 83, 7, -100));
        indieFlowerFont104HD.setGlyph(216, createGlyph(98,0,233, 0f,0f,0f,0f, 87, 94, 4, -108));
        // Codes 217 to 220 copy the last four arguments of code 85 (75, 81, 4, -101).
        indieFlowerFont104HD.setGlyph(217, createGlyph(120,816,0, 0f,0f,0f,0f, 75, 81, 4, -101));
        indieFlowerFont104HD.setGlyph(218, createGlyph(121,654,0, 0f,0f,0f,0f, 75, 81, 4, -101));
        indieFlowerFont104HD.setGlyph(219, createGlyph(114,1567,0, 0f,0f,0f,0f, 75, 81, 4, -101));
        indieFlowerFont104HD.setGlyph(220, createGlyph(104,1337,116, 0f,0f,0f,0f, 75, 81, 4, -101));
        // Code 221 repeats code 89's last four arguments (83, 80, 0, -99).
        indieFlowerFont104HD.setGlyph(221, createGlyph(119,892,0, 0f,0f,0f,0f, 83, 80, 0, -99));
        indieFlowerFont104HD.setGlyph(222, createGlyph(84,1187,406, 0f,0f,0f,0f, 69, 74, 5, -100));
        indieFlowerFont104HD.setGlyph(223, createGlyph(92,1377,222, 0f,0f,0f,0f, 82, 86, 3, -104));
        // Codes 224 to 229 repeat code 97's last four arguments. Only the first three differ from
        // line to line.
        indieFlowerFont104HD.setGlyph(224, createGlyph(102,784,121, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(225, createGlyph(103,1070,120, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(226, createGlyph(100,188,131, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(227, createGlyph(95,749,224, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(228, createGlyph(95,814,224, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(229, createGlyph(98,226,232, 0f,0f,0f,0f, 64, 66, 2, -103));
        indieFlowerFont104HD.setGlyph(230, createGlyph(65,1033,492, 0f,0f,0f,0f, 99, 98, 2, -102));
        indieFlowerFont104HD.setGlyph(231, createGlyph(97,355,225, 0f,0f,0f,0f, 55, 53, 2, -134));
        // Codes 232 to 235 copy code 101's last four arguments (67, 66, 2, -101).
        indieFlowerFont104HD.setGlyph(232, createGlyph(100,253,125, 0f,0f,0f,0f, 67, 66, 2, -101));
        indieFlowerFont104HD.setGlyph(233, createGlyph(101,577,122, 0f,0f,0f,0f, 67, 66, 2, -101));
        indieFlowerFont104HD.setGlyph(234, createGlyph(98,158,234, 0f,0f,0f,0f, 67, 66, 2, -101));
        indieFlowerFont104HD.setGlyph(235, createGlyph(93,1178,223, 0f,0f,0f,0f, 67, 66, 2, -101));
        indieFlowerFont104HD.setGlyph(236, createGlyph(101,470,124, 0f,0f,0f,0f, 42, 38, -6, -102));
        indieFlowerFont104HD.setGlyph(237, createGlyph(102,737,121, 0f,0f,0f,0f, 46, 38, 4, -102));
        indieFlowerFont104HD.setGlyph(238, createGlyph(99,75,133, 0f,0f,0f,0f, 48, 38, -2, -102));
        indieFlowerFont104HD.setGlyph(239, createGlyph(94,1037,224, 0f,0f,0f,0f, 57, 38, -7, -102));
        indieFlowerFont104HD.setGlyph(240, createGlyph(94,963,223, 0f,0f,0f,0f, 73, 74, 3, -103));
        // Code 241 matches code 110 in its last four arguments (66, 72, 4, -101).
        indieFlowerFont104HD.setGlyph(241, createGlyph(93,1246,223, 0f,0f,0f,0f, 66, 72, 4, -101));
        // Codes 242 to 246 reuse code 111's last four arguments (73, 72, 3, -103).
        indieFlowerFont104HD.setGlyph(242, createGlyph(102,921,120, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(243, createGlyph(103,1205,118, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(244, createGlyph(100,321,124, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(245, createGlyph(95,601,224, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(246, createGlyph(95,675,224, 0f,0f,0f,0f, 73, 72, 3, -103));
        indieFlowerFont104HD.setGlyph(247, createGlyph(83,1637,408, 0f,0f,0f,0f, 63, 83, 12, -109));
        indieFlowerFont104HD.setGlyph(248, createGlyph(77,1921,491, 0f,0f,0f,0f, 73, 74, 3, -108));
        // Codes 249 to 252 share 63, 4 and -101 with code 117 but use 72 where code 117 has 71.
        // They are close to, but not exact copies of, that entry.
        indieFlowerFont104HD.setGlyph(249, createGlyph(100,124,133, 0f,0f,0f,0f, 63, 72, 4, -101));
        indieFlowerFont104HD.setGlyph(250, createGlyph(101,513,123, 0f,0f,0f,0f, 63, 72, 4, -101));
        indieFlowerFont104HD.setGlyph(251, createGlyph(98,291,226, 0f,0f,0f,0f, 63, 72, 4, -101));
        indieFlowerFont104HD.setGlyph(252, createGlyph(93,1313,223, 0f,0f,0f,0f, 63, 72, 4, -101));
        // Codes 253 and 255 both reuse code 121's last four arguments (74, 74, 1, -138). Code 254
        // between them has its own values.
        indieFlowerFont104HD.setGlyph(253, createGlyph(138,0,0, 0f,0f,0f,0f, 74, 74, 1, -138));
        indieFlowerFont104HD.setGlyph(254, createGlyph(118,1100,0, 0f,0f,0f,0f, 73, 74, 2, -129));
        indieFlowerFont104HD.setGlyph(255, createGlyph(130,143,0, 0f,0f,0f,0f, 74, 74, 1, -138));

        // The local variable is the only reference to the new object, so the caller receives sole
        // ownership of it. Nothing here keeps or caches the result.
        return indieFlowerFont104HD;

    }

/*
 * Builds, on each call, a new libGDX BitmapFontData for a single font by hard-coding its line
 * metrics and then registering one Glyph per supported character code. The metrics are assigned
 * first, then each glyph is made by createGlyph and handed to setGlyph under its Unicode code
 * point. The method takes no input and touches no shared state, so the returned object belongs to
 * the caller alone. The table covers code points 32 through 126 and 160 through 255 except 173,
 * and no kerning pairs are added.
 */
/**
 * Has no fields and no instance members, so it serves only as a holder for the static factory
 * below; nothing needs to be constructed or initialised before calling it.
 */


	// Builds the font metrics and glyph table for the normal 28 size HD font.
	public static BitmapFont.BitmapFontData getHDFontnormal28() {
		// A fresh instance on every call means a caller can rescale the result or replace glyphs
		// in it without affecting any other font built by this method.
		BitmapFont.BitmapFontData b = new BitmapFont.BitmapFontData();

		// Unflipped means y grows upward, as libGDX expects by default; the sign of down below
		// depends on this flag and must change with it.
		b.flipped = false;
		// All metrics here are in the same pixel units as the glyph values passed to createGlyph;
		// a text line advances by 42 units.
		b.lineHeight = 42;
		// With a 42-unit line, capitals take 24 units, a little over half the line, leaving room
		// for the ascent above and the descent below.
		b.capHeight = 24;
		// In libGDX ascent is measured above the cap height, so the tallest glyphs may reach 24 +
		// 3 = 27 units over the baseline.
		b.ascent = 3;
		// Negative because it lies below the baseline; it must stay negative for libGDX's line
		// layout to place descending strokes beneath the text line.
		b.descent = -10;
		// Kept at exactly minus lineHeight (-42 for 42), the relation libGDX uses for unflipped
		// fonts; if lineHeight is edited, down must be edited with it or multi-line text will
		// advance by a different amount than the stated line height.
		b.down = -42;
		// A scale of 1 stores every metric and glyph value at its base size, so any later
		// rescaling starts from the numbers written here.
		b.scaleX = 1;
		b.scaleY = 1;
		// Set alongside the explicit glyph for code point 32, so both must be kept in step when
		// the spacing of this font is changed.
		b.spaceWidth = 13;
		// Lowercase height of 20 against a cap height of 24 gives a 5:6 ratio between small and
		// capital letters.
		b.xHeight = 20;

		// Every call in this table passes 0 in the four positions after the third argument, so
		// only the first three and last four arguments vary; new glyphs should follow the same
		// pattern. The space has the smallest first argument in the table, 1.
		b.setGlyph( 32, createGlyph( 1,
				322,
				161,
				0,
				0,
				0,
				0,
				1,
				12,
				-1,
				-27 )
		);

		// Printable ASCII from 33 to 126 follows in strict code-point order, one setGlyph call
		// each, so a missing or duplicated character here is easy to spot by its code.
		b.setGlyph( 33, createGlyph( 25,
				239,
				90,
				0,
				0,
				0,
				0,
				8,
				9,
				0,
				-28 )
		);

		b.setGlyph( 34, createGlyph( 12,
				128,
				160,
				0,
				0,
				0,
				0,
				10,
				13,
				1,
				-16 )
		);

		b.setGlyph( 35, createGlyph( 24,
				18,
				94,
				0,
				0,
				0,
				0,
				22,
				22,
				0,
				-27 )
		);

		b.setGlyph( 36, createGlyph( 28,
				153,
				34,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-30 )
		);

		b.setGlyph( 37, createGlyph( 26,
				98,
				63,
				0,
				0,
				0,
				0,
				29,
				29,
				0,
				-29 )
		);

		b.setGlyph( 38, createGlyph( 25,
				467,
				63,
				0,
				0,
				0,
				0,
				24,
				22,
				0,
				-29 )
		);

		b.setGlyph( 39, createGlyph( 12,
				149,
				159,
				0,
				0,
				0,
				0,
				6,
				6,
				0,
				-16 )
		);

		// The bracket pairs 40/41, 91/93 and 123/125 use matching or nearly matching trailing
		// values (10, 10, then 0 or -1, then -32 or -33), so a change to one side of a pair
		// usually belongs on the other as well.
		b.setGlyph( 40, createGlyph( 31,
				458,
				0,
				0,
				0,
				0,
				0,
				10,
				10,
				0,
				-32 )
		);

		b.setGlyph( 41, createGlyph( 32,
				384,
				0,
				0,
				0,
				0,
				0,
				10,
				10,
				-1,
				-33 )
		);

		b.setGlyph( 42, createGlyph( 15,
				15,
				144,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-18 )
		);

		b.setGlyph( 43, createGlyph( 15,
				0,
				144,
				0,
				0,
				0,
				0,
				14,
				19,
				2,
				-25 )
		);

		b.setGlyph( 44, createGlyph( 11,
				191,
				160,
				0,
				0,
				0,
				0,
				10,
				10,
				-2,
				-32 )
		);

		b.setGlyph( 45, createGlyph( 5,
				277,
				161,
				0,
				0,
				0,
				0,
				13,
				14,
				0,
				-20 )
		);

		b.setGlyph( 46, createGlyph( 7,
				259,
				161,
				0,
				0,
				0,
				0,
				8,
				10,
				0,
				-28 )
		);

		// Slash (47) and backslash (92) share every argument except the second, 310 against 288.
		b.setGlyph( 47, createGlyph( 28,
				310,
				33,
				0,
				0,
				0,
				0,
				21,
				17,
				-2,
				-30 )
		);

		b.setGlyph( 48, createGlyph( 26,
				176,
				63,
				0,
				0,
				0,
				0,
				20,
				19,
				-1,
				-29 )
		);

		b.setGlyph( 49, createGlyph( 24,
				375,
				117,
				0,
				0,
				0,
				0,
				11,
				14,
				0,
				-28 )
		);

		// Digits 2 and 3 differ only in the second argument (167 against 186); the other digits
		// each have their own trailing values.
		b.setGlyph( 50, createGlyph( 24,
				167,
				115,
				0,
				0,
				0,
				0,
				18,
				19,
				0,
				-28 )
		);

		b.setGlyph( 51, createGlyph( 24,
				186,
				115,
				0,
				0,
				0,
				0,
				18,
				19,
				0,
				-28 )
		);

		b.setGlyph( 52, createGlyph( 25,
				397,
				90,
				0,
				0,
				0,
				0,
				17,
				17,
				0,
				-29 )
		);

		b.setGlyph( 53, createGlyph( 23,
				483,
				115,
				0,
				0,
				0,
				0,
				17,
				19,
				1,
				-28 )
		);

		b.setGlyph( 54, createGlyph( 25,
				493,
				89,
				0,
				0,
				0,
				0,
				19,
				19,
				0,
				-28 )
		);

		b.setGlyph( 55, createGlyph( 25,
				434,
				89,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-29 )
		);

		b.setGlyph( 56, createGlyph( 25,
				492,
				63,
				0,
				0,
				0,
				0,
				20,
				19,
				0,
				-29 )
		);

		b.setGlyph( 57, createGlyph( 26,
				197,
				63,
				0,
				0,
				0,
				0,
				19,
				19,
				0,
				-30 )
		);

		b.setGlyph( 58, createGlyph( 16,
				31,
				144,
				0,
				0,
				0,
				0,
				8,
				10,
				0,
				-28 )
		);

		b.setGlyph( 59, createGlyph( 20,
				333,
				141,
				0,
				0,
				0,
				0,
				11,
				10,
				-3,
				-32 )
		);

		// Less-than (60) and greater-than (62) share their first and last four arguments and
		// differ only in the second and third, keeping the two symbols the same size.
		b.setGlyph( 60, createGlyph( 16,
				70,
				141,
				0,
				0,
				0,
				0,
				16,
				19,
				2,
				-26 )
		);

		b.setGlyph( 61, createGlyph( 12,
				98,
				160,
				0,
				0,
				0,
				0,
				16,
				19,
				1,
				-23 )
		);

		b.setGlyph( 62, createGlyph( 16,
				53,
				142,
				0,
				0,
				0,
				0,
				16,
				19,
				2,
				-26 )
		);

		b.setGlyph( 63, createGlyph( 26,
				217,
				63,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		// The at sign shares every argument except the second with © (169) and ® (174); the three
		// second values are 172, 144 and 116, each 28 apart.
		b.setGlyph( 64, createGlyph( 24,
				172,
				90,
				0,
				0,
				0,
				0,
				27,
				24,
				-1,
				-28 )
		);

		// The capital A variants 192 to 197 repeat this glyph's last four arguments (21, 20, -1,
		// -28) and differ only in their first three, so editing these four values for A means
		// editing them there too.
		b.setGlyph( 65, createGlyph( 24,
				0,
				119,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 66, createGlyph( 24,
				261,
				116,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 67, createGlyph( 24,
				44,
				117,
				0,
				0,
				0,
				0,
				20,
				19,
				0,
				-28 )
		);

		b.setGlyph( 68, createGlyph( 24,
				205,
				115,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 69, createGlyph( 23,
				480,
				139,
				0,
				0,
				0,
				0,
				15,
				14,
				0,
				-28 )
		);

		b.setGlyph( 70, createGlyph( 24,
				360,
				117,
				0,
				0,
				0,
				0,
				14,
				14,
				0,
				-28 )
		);

		b.setGlyph( 71, createGlyph( 24,
				41,
				92,
				0,
				0,
				0,
				0,
				23,
				23,
				0,
				-28 )
		);

		b.setGlyph( 72, createGlyph( 24,
				107,
				116,
				0,
				0,
				0,
				0,
				19,
				20,
				0,
				-28 )
		);

		b.setGlyph( 73, createGlyph( 22,
				439,
				139,
				0,
				0,
				0,
				0,
				6,
				7,
				0,
				-27 )
		);

		b.setGlyph( 74, createGlyph( 25,
				312,
				89,
				0,
				0,
				0,
				0,
				15,
				14,
				-2,
				-29 )
		);

		b.setGlyph( 75, createGlyph( 24,
				224,
				116,
				0,
				0,
				0,
				0,
				18,
				17,
				0,
				-29 )
		);

		b.setGlyph( 76, createGlyph( 22,
				446,
				139,
				0,
				0,
				0,
				0,
				14,
				14,
				0,
				-27 )
		);

		b.setGlyph( 77, createGlyph( 24,
				22,
				119,
				0,
				0,
				0,
				0,
				21,
				22,
				0,
				-28 )
		);

		b.setGlyph( 78, createGlyph( 24,
				127,
				115,
				0,
				0,
				0,
				0,
				19,
				20,
				0,
				-28 )
		);

		b.setGlyph( 79, createGlyph( 24,
				65,
				91,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 80, createGlyph( 24,
				312,
				115,
				0,
				0,
				0,
				0,
				15,
				15,
				0,
				-28 )
		);

		b.setGlyph( 81, createGlyph( 24,
				90,
				91,
				0,
				0,
				0,
				0,
				25,
				25,
				0,
				-28 )
		);

		b.setGlyph( 82, createGlyph( 25,
				379,
				90,
				0,
				0,
				0,
				0,
				17,
				16,
				0,
				-29 )
		);

		b.setGlyph( 83, createGlyph( 24,
				243,
				116,
				0,
				0,
				0,
				0,
				17,
				16,
				0,
				-28 )
		);

		b.setGlyph( 84, createGlyph( 24,
				278,
				116,
				0,
				0,
				0,
				0,
				16,
				15,
				-1,
				-28 )
		);

		b.setGlyph( 85, createGlyph( 23,
				464,
				115,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 86, createGlyph( 24,
				65,
				116,
				0,
				0,
				0,
				0,
				20,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 87, createGlyph( 23,
				397,
				116,
				0,
				0,
				0,
				0,
				26,
				25,
				-1,
				-28 )
		);

		b.setGlyph( 88, createGlyph( 25,
				473,
				89,
				0,
				0,
				0,
				0,
				19,
				17,
				-1,
				-29 )
		);

		b.setGlyph( 89, createGlyph( 23,
				424,
				115,
				0,
				0,
				0,
				0,
				19,
				17,
				-1,
				-27 )
		);

		b.setGlyph( 90, createGlyph( 23,
				496,
				139,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 91, createGlyph( 30,
				359,
				33,
				0,
				0,
				0,
				0,
				10,
				10,
				0,
				-32 )
		);

		b.setGlyph( 92, createGlyph( 28,
				288,
				33,
				0,
				0,
				0,
				0,
				21,
				17,
				-2,
				-30 )
		);

		b.setGlyph( 93, createGlyph( 30,
				348,
				33,
				0,
				0,
				0,
				0,
				10,
				10,
				0,
				-32 )
		);

		b.setGlyph( 94, createGlyph( 11,
				175,
				160,
				0,
				0,
				0,
				0,
				15,
				18,
				1,
				-15 )
		);

		b.setGlyph( 95, createGlyph( 4,
				304,
				161,
				0,
				0,
				0,
				0,
				17,
				14,
				-2,
				-31 )
		);

		b.setGlyph( 96, createGlyph( 10,
				202,
				160,
				0,
				0,
				0,
				0,
				11,
				12,
				0,
				-11 )
		);

		b.setGlyph( 97, createGlyph( 19,
				221,
				141,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 98, createGlyph( 25,
				362,
				91,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 99, createGlyph( 19,
				204,
				140,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 100, createGlyph( 25,
				345,
				91,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 101, createGlyph( 18,
				153,
				140,
				0,
				0,
				0,
				0,
				18,
				17,
				-1,
				-28 )
		);

		b.setGlyph( 102, createGlyph( 26,
				347,
				64,
				0,
				0,
				0,
				0,
				13,
				10,
				-1,
				-28 )
		);

		// g takes -36 as its last argument against -28 for most letters; j, p, q, y and the
		// accented ý and ÿ also fall in the -35 to -37 range.
		b.setGlyph( 103, createGlyph( 27,
				0,
				66,
				0,
				0,
				0,
				0,
				17,
				17,
				-1,
				-36 )
		);

		b.setGlyph( 104, createGlyph( 25,
				296,
				89,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-28 )
		);

		b.setGlyph( 105, createGlyph( 25,
				230,
				90,
				0,
				0,
				0,
				0,
				8,
				7,
				-1,
				-27 )
		);

		// j has the most negative second-to-last argument in the table, -8, and one of the largest
		// first arguments, 34.
		b.setGlyph( 106, createGlyph( 34,
				34,
				0,
				0,
				0,
				0,
				0,
				15,
				7,
				-8,
				-36 )
		);

		b.setGlyph( 107, createGlyph( 27,
				69,
				63,
				0,
				0,
				0,
				0,
				15,
				15,
				0,
				-29 )
		);

		b.setGlyph( 108, createGlyph( 26,
				373,
				64,
				0,
				0,
				0,
				0,
				6,
				7,
				0,
				-28 )
		);

		b.setGlyph( 109, createGlyph( 19,
				280,
				141,
				0,
				0,
				0,
				0,
				23,
				24,
				0,
				-28 )
		);

		b.setGlyph( 110, createGlyph( 19,
				188,
				140,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-28 )
		);

		b.setGlyph( 111, createGlyph( 19,
				238,
				141,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 112, createGlyph( 26,
				313,
				62,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-35 )
		);

		b.setGlyph( 113, createGlyph( 26,
				153,
				63,
				0,
				0,
				0,
				0,
				22,
				16,
				-1,
				-35 )
		);

		b.setGlyph( 114, createGlyph( 20,
				345,
				142,
				0,
				0,
				0,
				0,
				13,
				13,
				0,
				-28 )
		);

		b.setGlyph( 115, createGlyph( 20,
				359,
				142,
				0,
				0,
				0,
				0,
				14,
				14,
				0,
				-29 )
		);

		b.setGlyph( 116, createGlyph( 23,
				467,
				139,
				0,
				0,
				0,
				0,
				12,
				11,
				-1,
				-28 )
		);

		b.setGlyph( 117, createGlyph( 18,
				118,
				141,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 118, createGlyph( 18,
				101,
				141,
				0,
				0,
				0,
				0,
				16,
				15,
				-1,
				-28 )
		);

		b.setGlyph( 119, createGlyph( 20,
				394,
				141,
				0,
				0,
				0,
				0,
				24,
				24,
				0,
				-29 )
		);

		b.setGlyph( 120, createGlyph( 20,
				374,
				142,
				0,
				0,
				0,
				0,
				19,
				19,
				-1,
				-29 )
		);

		b.setGlyph( 121, createGlyph( 28,
				69,
				34,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-37 )
		);

		b.setGlyph( 122, createGlyph( 18,
				135,
				140,
				0,
				0,
				0,
				0,
				17,
				17,
				-1,
				-28 )
		);

		b.setGlyph( 123, createGlyph( 31,
				469,
				0,
				0,
				0,
				0,
				0,
				10,
				10,
				0,
				-33 )
		);

		// The vertical bar (124) and the broken bar (166) share the trailing 5, 18 and 6 but
		// differ in the first three arguments and in the last (-34 against -30).
		b.setGlyph( 124, createGlyph( 33,
				277,
				0,
				0,
				0,
				0,
				0,
				5,
				18,
				6,
				-34 )
		);

		b.setGlyph( 125, createGlyph( 31,
				480,
				0,
				0,
				0,
				0,
				0,
				10,
				10,
				0,
				-33 )
		);

		b.setGlyph( 126, createGlyph( 8,
				226,
				161,
				0,
				0,
				0,
				0,
				16,
				20,
				1,
				-22 )
		);

		// The no-break space copies code point 32's arguments except the second, 324 against 322,
		// so both spaces agree on every shared value; editing the space means editing this entry
		// too.
		b.setGlyph( 160, createGlyph( 1,
				324,
				161,
				0,
				0,
				0,
				0,
				1,
				12,
				-1,
				-27 )
		);

		b.setGlyph( 161, createGlyph( 24,
				387,
				116,
				0,
				0,
				0,
				0,
				9,
				8,
				-1,
				-33 )
		);

		b.setGlyph( 162, createGlyph( 24,
				295,
				115,
				0,
				0,
				0,
				0,
				16,
				22,
				4,
				-27 )
		);

		b.setGlyph( 163, createGlyph( 25,
				415,
				89,
				0,
				0,
				0,
				0,
				18,
				19,
				0,
				-28 )
		);

		b.setGlyph( 164, createGlyph( 19,
				258,
				141,
				0,
				0,
				0,
				0,
				21,
				23,
				1,
				-25 )
		);

		b.setGlyph( 165, createGlyph( 23,
				444,
				115,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-27 )
		);

		b.setGlyph( 166, createGlyph( 23,
				461,
				139,
				0,
				0,
				0,
				0,
				5,
				18,
				6,
				-30 )
		);

		b.setGlyph( 167, createGlyph( 30,
				405,
				32,
				0,
				0,
				0,
				0,
				18,
				21,
				2,
				-33 )
		);

		b.setGlyph( 168, createGlyph( 7,
				243,
				161,
				0,
				0,
				0,
				0,
				15,
				15,
				-1,
				-11 )
		);

		b.setGlyph( 169, createGlyph( 24,
				144,
				90,
				0,
				0,
				0,
				0,
				27,
				24,
				-1,
				-28 )
		);

		b.setGlyph( 170, createGlyph( 15,
				0,
				160,
				0,
				0,
				0,
				0,
				13,
				13,
				-1,
				-19 )
		);

		b.setGlyph( 171, createGlyph( 14,
				36,
				161,
				0,
				0,
				0,
				0,
				15,
				15,
				-1,
				-26 )
		);

		b.setGlyph( 172, createGlyph( 11,
				156,
				160,
				0,
				0,
				0,
				0,
				18,
				22,
				1,
				-23 )
		);

		// Code point 173 is skipped between 172 and 174, so the soft hyphen is the only code point
		// from 160 to 255 with no entry in this table.
		b.setGlyph( 174, createGlyph( 24,
				116,
				90,
				0,
				0,
				0,
				0,
				27,
				24,
				-1,
				-28 )
		);

		b.setGlyph( 175, createGlyph( 5,
				291,
				161,
				0,
				0,
				0,
				0,
				12,
				17,
				2,
				-11 )
		);

		b.setGlyph( 176, createGlyph( 12,
				115,
				160,
				0,
				0,
				0,
				0,
				12,
				15,
				0,
				-15 )
		);

		b.setGlyph( 177, createGlyph( 14,
				68,
				159,
				0,
				0,
				0,
				0,
				14,
				19,
				2,
				-24 )
		);

		b.setGlyph( 178, createGlyph( 15,
				14,
				160,
				0,
				0,
				0,
				0,
				12,
				12,
				-1,
				-19 )
		);

		b.setGlyph( 179, createGlyph( 16,
				40,
				144,
				0,
				0,
				0,
				0,
				12,
				12,
				0,
				-20 )
		);

		b.setGlyph( 180, createGlyph( 10,
				214,
				161,
				0,
				0,
				0,
				0,
				11,
				12,
				0,
				-11 )
		);

		b.setGlyph( 181, createGlyph( 25,
				280,
				90,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-34 )
		);

		b.setGlyph( 182, createGlyph( 28,
				266,
				34,
				0,
				0,
				0,
				0,
				21,
				23,
				0,
				-32 )
		);

		// The middle dot matches the full stop (46) in all arguments except the second (268
		// against 259) and the last (-22 against -28).
		b.setGlyph( 183, createGlyph( 7,
				268,
				161,
				0,
				0,
				0,
				0,
				8,
				10,
				0,
				-22 )
		);

		b.setGlyph( 184, createGlyph( 12,
				139,
				159,
				0,
				0,
				0,
				0,
				9,
				12,
				3,
				-37 )
		);

		b.setGlyph( 185, createGlyph( 15,
				27,
				161,
				0,
				0,
				0,
				0,
				8,
				10,
				0,
				-19 )
		);

		b.setGlyph( 186, createGlyph( 17,
				87,
				141,
				0,
				0,
				0,
				0,
				13,
				15,
				1,
				-20 )
		);

		b.setGlyph( 187, createGlyph( 14,
				52,
				159,
				0,
				0,
				0,
				0,
				15,
				15,
				-1,
				-26 )
		);

		// ¼ and ½ share every argument except the second, 411 against 439; ¾ (190) follows with
		// its own larger trailing values, 30 and 30.
		b.setGlyph( 188, createGlyph( 25,
				411,
				63,
				0,
				0,
				0,
				0,
				27,
				27,
				-1,
				-28 )
		);

		b.setGlyph( 189, createGlyph( 25,
				439,
				63,
				0,
				0,
				0,
				0,
				27,
				27,
				-1,
				-28 )
		);

		b.setGlyph( 190, createGlyph( 25,
				380,
				64,
				0,
				0,
				0,
				0,
				30,
				30,
				-1,
				-28 )
		);

		b.setGlyph( 191, createGlyph( 26,
				257,
				63,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-34 )
		);

		// First of the accented A forms whose last four arguments mirror code point 65; see the
		// note on that entry before changing either.
		b.setGlyph( 192, createGlyph( 33,
				125,
				0,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 193, createGlyph( 33,
				147,
				0,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 194, createGlyph( 32,
				283,
				0,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 195, createGlyph( 30,
				466,
				32,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 196, createGlyph( 30,
				444,
				32,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 197, createGlyph( 31,
				420,
				0,
				0,
				0,
				0,
				0,
				21,
				20,
				-1,
				-28 )
		);

		b.setGlyph( 198, createGlyph( 24,
				200,
				90,
				0,
				0,
				0,
				0,
				29,
				28,
				-1,
				-28 )
		);

		// Ç keeps C's 20, 19 and 0 but ends in -37 instead of -28, and ç (231) ends the same way,
		// unlike the other accented letters, which copy their base letter's last value.
		b.setGlyph( 199, createGlyph( 33,
				169,
				0,
				0,
				0,
				0,
				0,
				20,
				19,
				0,
				-37 )
		);

		b.setGlyph( 200, createGlyph( 33,
				245,
				0,
				0,
				0,
				0,
				0,
				15,
				14,
				0,
				-28 )
		);

		b.setGlyph( 201, createGlyph( 33,
				261,
				0,
				0,
				0,
				0,
				0,
				15,
				14,
				0,
				-28 )
		);

		b.setGlyph( 202, createGlyph( 32,
				344,
				0,
				0,
				0,
				0,
				0,
				15,
				14,
				0,
				-28 )
		);

		b.setGlyph( 203, createGlyph( 30,
				370,
				33,
				0,
				0,
				0,
				0,
				15,
				14,
				0,
				-28 )
		);

		// Accented capitals from 204 to 207 take a first argument of 29 to 32, well above the 22
		// used by the plain I.
		b.setGlyph( 204, createGlyph( 32,
				360,
				0,
				0,
				0,
				0,
				0,
				11,
				7,
				-4,
				-27 )
		);

		b.setGlyph( 205, createGlyph( 32,
				372,
				0,
				0,
				0,
				0,
				0,
				11,
				7,
				0,
				-27 )
		);

		b.setGlyph( 206, createGlyph( 31,
				442,
				0,
				0,
				0,
				0,
				0,
				15,
				7,
				-4,
				-27 )
		);

		b.setGlyph( 207, createGlyph( 29,
				332,
				33,
				0,
				0,
				0,
				0,
				15,
				7,
				-4,
				-27 )
		);

		b.setGlyph( 208, createGlyph( 24,
				86,
				116,
				0,
				0,
				0,
				0,
				20,
				19,
				-1,
				-28 )
		);

		b.setGlyph( 209, createGlyph( 30,
				424,
				32,
				0,
				0,
				0,
				0,
				19,
				20,
				0,
				-28 )
		);

		b.setGlyph( 210, createGlyph( 33,
				50,
				0,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 211, createGlyph( 33,
				75,
				0,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 212, createGlyph( 33,
				100,
				0,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 213, createGlyph( 30,
				488,
				32,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 214, createGlyph( 31,
				395,
				0,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-28 )
		);

		b.setGlyph( 215, createGlyph( 14,
				83,
				159,
				0,
				0,
				0,
				0,
				14,
				17,
				1,
				-24 )
		);

		// Ø uses O's 24, 25 and 0 but ends in -29 rather than the -28 shared by O and its variants
		// 210 to 214.
		b.setGlyph( 216, createGlyph( 26,
				128,
				63,
				0,
				0,
				0,
				0,
				24,
				25,
				0,
				-29 )
		);

		b.setGlyph( 217, createGlyph( 33,
				190,
				0,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 218, createGlyph( 33,
				209,
				0,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 219, createGlyph( 32,
				325,
				0,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 220, createGlyph( 30,
				386,
				33,
				0,
				0,
				0,
				0,
				18,
				18,
				0,
				-28 )
		);

		b.setGlyph( 221, createGlyph( 32,
				305,
				0,
				0,
				0,
				0,
				0,
				19,
				17,
				-1,
				-27 )
		);

		b.setGlyph( 222, createGlyph( 24,
				328,
				116,
				0,
				0,
				0,
				0,
				15,
				15,
				0,
				-28 )
		);

		b.setGlyph( 223, createGlyph( 27,
				49,
				34,
				0,
				0,
				0,
				0,
				19,
				19,
				0,
				-30 )
		);

		// From here the calls are not in ascending order (225 before 224, 227 before 226 and so
		// on). Because setGlyph files each glyph under its own code point and no code point is
		// registered twice, the order of these calls has no effect on the result. Before adding a
		// character, check that it is not already present, since a second setGlyph for the same
		// code point replaces the first.
		b.setGlyph( 225, createGlyph( 28,
				119,
				34,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 224, createGlyph( 28,
				136,
				34,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 227, createGlyph( 25,
				328,
				90,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 226, createGlyph( 27,
				18,
				66,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 229, createGlyph( 27,
				35,
				64,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		b.setGlyph( 228, createGlyph( 26,
				330,
				63,
				0,
				0,
				0,
				0,
				16,
				16,
				-1,
				-28 )
		);

		// æ and Æ (198) are among the widest entries, with 28 and 29 in the third-from-last
		// argument, close behind ¾ at 30.
		b.setGlyph( 230, createGlyph( 19,
				304,
				141,
				0,
				0,
				0,
				0,
				28,
				28,
				-1,
				-28 )
		);

		b.setGlyph( 231, createGlyph( 28,
				102,
				34,
				0,
				0,
				0,
				0,
				16,
				14,
				0,
				-37 )
		);

		b.setGlyph( 234, createGlyph( 27,
				10,
				38,
				0,
				0,
				0,
				0,
				18,
				17,
				-1,
				-28 )
		);

		b.setGlyph( 233, createGlyph( 28,
				188,
				34,
				0,
				0,
				0,
				0,
				18,
				17,
				-1,
				-28 )
		);

		b.setGlyph( 232, createGlyph( 28,
				207,
				34,
				0,
				0,
				0,
				0,
				18,
				17,
				-1,
				-28 )
		);

		b.setGlyph( 235, createGlyph( 26,
				276,
				63,
				0,
				0,
				0,
				0,
				18,
				17,
				-1,
				-28 )
		);

		// î and ï share all their trailing values (15, 7, -5, -27) and differ only in the first
		// three arguments.
		b.setGlyph( 238, createGlyph( 25,
				264,
				90,
				0,
				0,
				0,
				0,
				15,
				7,
				-5,
				-27 )
		);

		b.setGlyph( 239, createGlyph( 24,
				344,
				117,
				0,
				0,
				0,
				0,
				15,
				7,
				-5,
				-27 )
		);

		b.setGlyph( 237, createGlyph( 27,
				85,
				63,
				0,
				0,
				0,
				0,
				12,
				7,
				-1,
				-27 )
		);

		b.setGlyph( 236, createGlyph( 26,
				361,
				64,
				0,
				0,
				0,
				0,
				11,
				7,
				-4,
				-27 )
		);

		b.setGlyph( 240, createGlyph( 24,
				147,
				115,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 241, createGlyph( 25,
				248,
				90,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-28 )
		);

		b.setGlyph( 245, createGlyph( 25,
				453,
				89,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 244, createGlyph( 27,
				29,
				36,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 243, createGlyph( 28,
				226,
				34,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 242, createGlyph( 28,
				246,
				34,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 246, createGlyph( 26,
				237,
				63,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-28 )
		);

		b.setGlyph( 247, createGlyph( 19,
				172,
				140,
				0,
				0,
				0,
				0,
				15,
				19,
				1,
				-27 )
		);

		b.setGlyph( 248, createGlyph( 21,
				419,
				140,
				0,
				0,
				0,
				0,
				19,
				18,
				-1,
				-29 )
		);

		b.setGlyph( 249, createGlyph( 28,
				85,
				34,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		b.setGlyph( 250, createGlyph( 28,
				170,
				34,
				0,
				0,
				0,
				0,
				17,
				16,
				0,
				-28 )
		);

		b.setGlyph( 251, createGlyph( 27,
				52,
				62,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-28 )
		);

		// The u variants do not all copy u's trailing values: ú (250) and ü (252) use 17 where u
		// and ù use 16, and ü alone moves to -1 in the second-to-last position.
		b.setGlyph( 252, createGlyph( 26,
				295,
				62,
				0,
				0,
				0,
				0,
				17,
				16,
				-1,
				-28 )
		);

		// ý, ÿ (255) and þ (254) take first arguments of 33 to 37, the largest in the table, and ý
		// is the only glyph whose second and third arguments are both 0.
		b.setGlyph( 253, createGlyph( 37,
				0,
				0,
				0,
				0,
				0,
				0,
				17,
				16,
				0,
				-37 )
		);

		b.setGlyph( 255, createGlyph( 35,
				18,
				0,
				0,
				0,
				0,
				0,
				15,
				16,
				0,
				-37 )
		);

		b.setGlyph( 254, createGlyph( 33,
				228,
				0,
				0,
				0,
				0,
				0,
				16,
				16,
				0,
				-35 )
		);

		// Nothing is cached, so every call rebuilds all glyphs from scratch; a caller that wants
		// one shared font must keep the returned object itself.
		return b;
	}

/*
 * Builds a libGDX BitmapFont.BitmapFontData entirely from literals, so no font description file is
 * read. One static method creates a fresh data object, sets the line metrics first, then registers
 * one glyph row per supported character code through setGlyph, and returns the object. Calls share
 * nothing. Because every code is registered once, the order of the rows has no effect on the
 * result.
 */
/**
 * Holds no state and has only a static factory, so it is never instantiated to be used.
 */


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

/*
 * Builds one libGDX BitmapFontData entirely from literal values, with no font file read. The
 * font-wide metrics are set first. Then one glyph is registered for each character code from 32 to
 * 126 and from 160 to 255, with 173 left out; each glyph comes from a createGlyph call. The method
 * keeps no fields of its own, and every call returns a new object, so a caller that changes the
 * result changes only its own copy. Changing how the font looks means editing these numbers
 * directly.
 */
/**
 * The class holds no instance state, and its one method is static, so callers use it without
 * making an instance.
 */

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

/*
 * Builds the metrics and glyph table of one large libGDX bitmap font entirely from literal numbers
 * in code. The single static factory creates an empty BitmapFontData, sets the line metrics, then
 * registers one glyph per character code from 32 to 255 and returns the result. Every glyph comes
 * from createGlyph with a fixed set of arguments. Nothing is stored between calls, so each call
 * allocates a new data object and new glyphs. A caller that wants one shared font must keep the
 * returned object itself.
 */
/**
 * Holds no fields and no state; the class only groups the static factory, so it can be called from
 * any thread without setup or ordering.
 */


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

/*
 * Builds libGDX bitmap font data from literals in code. One static method creates a new
 * BitmapFontData and sets its line metrics and scale directly. It then registers a glyph for each
 * supported character code through setGlyph, building each glyph with createGlyph from eleven
 * literal arguments. Nothing is computed from the glyphs, so the metrics and the glyph entries
 * have to be kept consistent by hand. No state is shared between calls, because each call starts
 * from a newly constructed BitmapFontData.
 */
/**
 * Holds only a static builder method and declares no fields, so there is no instance state to set
 * up and no order in which calls must be made.
 */


	// Builds the bitmap font data for the HD shadow 28 font: its metrics and one glyph per character.
	public static BitmapFont.BitmapFontData getHDFontshadow28() {
		// Starts from the no-argument constructor. Every field that matters here is then assigned
		// directly rather than loaded, so the values below are the whole definition of the
		// metrics.
		BitmapFont.BitmapFontData oFont = new BitmapFont.BitmapFontData();
		// Keeps the y-up convention. The negative down value set below depends on this flag
		// staying false.
		oFont.flipped = false;
		// lineHeight and down below are a pair. With flipped false, down is the negated line
		// height (29 gives -29), so each new line moves 29 units downward. Changing one without
		// the other makes the line spacing disagree with the reported line height.
		oFont.lineHeight = 29F;
		// Cap height and x-height are fixed literals here, 22 and 21, which are only one unit
		// apart. They are not measured from the glyph entries, so editing a glyph's values leaves
		// these unchanged.
		oFont.capHeight = 22F;
		// Ascent and descent are constants like the other metrics. They are not recomputed from
		// the glyph entries after setGlyph runs, so resizing glyphs below needs a matching manual
		// edit here.
		oFont.ascent = -2F;
		oFont.descent = -7F;
		// Must stay the negative of lineHeight while flipped is false. For example, a line height
		// of 29 requires a down of -29, not +29.
		oFont.down = -29F;
		// A scale of 1 on both axes means every literal metric above is used as written. These
		// fields are assigned directly instead of through setScale, so no metric is multiplied at
		// this point.
		oFont.scaleX = 1F;
		oFont.scaleY = 1F;
		// The space width is assigned on its own and is not read from the entry registered for
		// code 32 below. If the space glyph's values change, this number needs a separate,
		// matching edit.
		oFont.spaceWidth = 6F;
		oFont.xHeight = 21F;
		// First of the printable ASCII range, codes 32 through 126, each registered once. setGlyph
		// keys each entry by its code, so the order of calls does not affect lookup. If a code
		// were ever repeated, the later call would replace the earlier entry.
		oFont.setGlyph(32, createGlyph(1, 266, 146, 0.0F, 0.0F, 0.0F, 0.0F, 1, 5, -1, -20));
		oFont.setGlyph(33, createGlyph(24, 228, 57, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -22));
		oFont.setGlyph(34, createGlyph(12, 61, 144, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -1, -8));
		oFont.setGlyph(35, createGlyph(17, 180, 127, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -18));
		oFont.setGlyph(36, createGlyph(25, 104, 57, 0.0F, 0.0F, 0.0F, 0.0F, 13, 12, -1, -22));
		oFont.setGlyph(37, createGlyph(18, 321, 126, 0.0F, 0.0F, 0.0F, 0.0F, 21, 20, -1, -19));
		oFont.setGlyph(38, createGlyph(20, 407, 127, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(39, createGlyph(11, 104, 144, 0.0F, 0.0F, 0.0F, 0.0F, 8, 7, -1, -7));
		oFont.setGlyph(40, createGlyph(26, 9, 31, 0.0F, 0.0F, 0.0F, 0.0F, 13, 11, -1, -23));
		oFont.setGlyph(41, createGlyph(26, 0, 58, 0.0F, 0.0F, 0.0F, 0.0F, 13, 11, -2, -23));
		oFont.setGlyph(42, createGlyph(16, 118, 128, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -14));
		// Codes 43 to 47 each have their own literal entry. Nothing here derives one punctuation
		// glyph from another, so editing one leaves its neighbours as they are.
		oFont.setGlyph(43, createGlyph(13, 0, 130, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -17));
		oFont.setGlyph(44, createGlyph(10, 153, 145, 0.0F, 0.0F, 0.0F, 0.0F, 7, 6, -1, -23));
		oFont.setGlyph(45, createGlyph(7, 207, 146, 0.0F, 0.0F, 0.0F, 0.0F, 11, 11, -1, -13));
		oFont.setGlyph(46, createGlyph(8, 199, 146, 0.0F, 0.0F, 0.0F, 0.0F, 7, 6, -1, -21));
		oFont.setGlyph(47, createGlyph(24, 196, 57, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -22));
		// The digits 48 to 57 follow. Their entries differ in every position, so no single value
		// is shared across the run.
		oFont.setGlyph(48, createGlyph(22, 334, 81, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -21));
		oFont.setGlyph(49, createGlyph(21, 469, 127, 0.0F, 0.0F, 0.0F, 0.0F, 13, 11, -2, -20));
		oFont.setGlyph(50, createGlyph(22, 22, 85, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(51, createGlyph(23, 430, 58, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -21));
		oFont.setGlyph(52, createGlyph(22, 106, 83, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -20));
		oFont.setGlyph(53, createGlyph(23, 447, 58, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -21));
		oFont.setGlyph(54, createGlyph(23, 376, 57, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(55, createGlyph(22, 6, 85, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(56, createGlyph(23, 394, 57, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(57, createGlyph(21, 349, 104, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -20));
		oFont.setGlyph(58, createGlyph(17, 153, 127, 0.0F, 0.0F, 0.0F, 0.0F, 8, 7, -1, -21));
		oFont.setGlyph(59, createGlyph(19, 343, 126, 0.0F, 0.0F, 0.0F, 0.0F, 8, 7, -1, -23));
		oFont.setGlyph(60, createGlyph(18, 228, 127, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -19));
		oFont.setGlyph(61, createGlyph(12, 77, 145, 0.0F, 0.0F, 0.0F, 0.0F, 10, 11, 0, -17));
		oFont.setGlyph(62, createGlyph(18, 213, 127, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -19));
		oFont.setGlyph(63, createGlyph(23, 464, 58, 0.0F, 0.0F, 0.0F, 0.0F, 16, 16, -1, -22));
		oFont.setGlyph(64, createGlyph(18, 301, 126, 0.0F, 0.0F, 0.0F, 0.0F, 19, 19, -1, -19));
		// The last four arguments for code 65, namely 20, 18, -2, -20, are repeated exactly in the
		// entries for 192 through 196, 224 through 228 and 97. Changing the capital's entry alone
		// leaves those rows with the old values.
		oFont.setGlyph(65, createGlyph(21, 104, 106, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(66, createGlyph(22, 255, 81, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(67, createGlyph(21, 403, 104, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -1, -20));
		oFont.setGlyph(68, createGlyph(21, 292, 104, 0.0F, 0.0F, 0.0F, 0.0F, 18, 16, -1, -20));
		oFont.setGlyph(69, createGlyph(21, 420, 105, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -1, -20));
		oFont.setGlyph(70, createGlyph(21, 436, 105, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(71, createGlyph(23, 259, 57, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -21));
		oFont.setGlyph(72, createGlyph(22, 236, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 18, -1, -21));
		oFont.setGlyph(73, createGlyph(21, 458, 127, 0.0F, 0.0F, 0.0F, 0.0F, 10, 8, -1, -20));
		oFont.setGlyph(74, createGlyph(22, 89, 83, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -2, -21));
		oFont.setGlyph(75, createGlyph(23, 238, 57, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -1, -21));
		oFont.setGlyph(76, createGlyph(21, 498, 127, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -20));
		oFont.setGlyph(77, createGlyph(22, 375, 81, 0.0F, 0.0F, 0.0F, 0.0F, 23, 22, -1, -21));
		oFont.setGlyph(78, createGlyph(21, 82, 106, 0.0F, 0.0F, 0.0F, 0.0F, 21, 20, -1, -20));
		oFont.setGlyph(79, createGlyph(20, 387, 126, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(80, createGlyph(23, 319, 57, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(81, createGlyph(24, 152, 56, 0.0F, 0.0F, 0.0F, 0.0F, 21, 19, -1, -23));
		oFont.setGlyph(82, createGlyph(22, 217, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -20));
		oFont.setGlyph(83, createGlyph(23, 481, 58, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -21));
		oFont.setGlyph(84, createGlyph(21, 367, 104, 0.0F, 0.0F, 0.0F, 0.0F, 17, 15, -1, -20));
		oFont.setGlyph(85, createGlyph(22, 314, 81, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(86, createGlyph(22, 354, 81, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -21));
		oFont.setGlyph(87, createGlyph(22, 424, 82, 0.0F, 0.0F, 0.0F, 0.0F, 27, 25, -1, -21));
		oFont.setGlyph(88, createGlyph(21, 125, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 16, -2, -20));
		oFont.setGlyph(89, createGlyph(21, 146, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -1, -21));
		oFont.setGlyph(90, createGlyph(21, 452, 105, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(91, createGlyph(26, 14, 58, 0.0F, 0.0F, 0.0F, 0.0F, 12, 10, -1, -23));
		oFont.setGlyph(92, createGlyph(24, 212, 57, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -22));
		oFont.setGlyph(93, createGlyph(26, 27, 57, 0.0F, 0.0F, 0.0F, 0.0F, 12, 10, -2, -23));
		oFont.setGlyph(94, createGlyph(13, 47, 130, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -12));
		oFont.setGlyph(95, createGlyph(6, 231, 146, 0.0F, 0.0F, 0.0F, 0.0F, 11, 8, -2, -26));
		oFont.setGlyph(96, createGlyph(9, 172, 145, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -2));
		// The lowercase run 97 to 122 often repeats the last four arguments of the matching
		// capital. For example, 97 and 65 both end in 20, 18, -2, -20, and 98 and 66 both end in
		// 18, 17, -1, -21. Not every pair matches: 99 and 67 differ in their first and last
		// arguments.
		oFont.setGlyph(97, createGlyph(21, 167, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(98, createGlyph(22, 198, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(99, createGlyph(22, 72, 83, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -1, -21));
		oFont.setGlyph(100, createGlyph(21, 311, 104, 0.0F, 0.0F, 0.0F, 0.0F, 18, 16, -1, -20));
		oFont.setGlyph(101, createGlyph(22, 123, 82, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(102, createGlyph(21, 468, 105, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(103, createGlyph(22, 294, 81, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -21));
		oFont.setGlyph(104, createGlyph(21, 330, 104, 0.0F, 0.0F, 0.0F, 0.0F, 18, 18, -1, -20));
		oFont.setGlyph(105, createGlyph(21, 448, 127, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -20));
		oFont.setGlyph(106, createGlyph(22, 55, 84, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -2, -21));
		oFont.setGlyph(107, createGlyph(22, 274, 81, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(108, createGlyph(21, 483, 127, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -20));
		oFont.setGlyph(109, createGlyph(21, 28, 108, 0.0F, 0.0F, 0.0F, 0.0F, 26, 25, -1, -20));
		oFont.setGlyph(110, createGlyph(21, 272, 104, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(111, createGlyph(20, 367, 126, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(112, createGlyph(22, 179, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(113, createGlyph(24, 174, 57, 0.0F, 0.0F, 0.0F, 0.0F, 21, 19, -1, -23));
		oFont.setGlyph(114, createGlyph(22, 160, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -20));
		oFont.setGlyph(115, createGlyph(22, 38, 84, 0.0F, 0.0F, 0.0F, 0.0F, 16, 15, -1, -21));
		oFont.setGlyph(116, createGlyph(21, 385, 104, 0.0F, 0.0F, 0.0F, 0.0F, 17, 15, -1, -20));
		oFont.setGlyph(117, createGlyph(22, 141, 82, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(118, createGlyph(21, 188, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(119, createGlyph(21, 0, 108, 0.0F, 0.0F, 0.0F, 0.0F, 27, 25, -1, -20));
		oFont.setGlyph(120, createGlyph(21, 209, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(121, createGlyph(20, 427, 127, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(122, createGlyph(21, 484, 105, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -20));
		oFont.setGlyph(123, createGlyph(26, 54, 30, 0.0F, 0.0F, 0.0F, 0.0F, 15, 11, -2, -23));
		oFont.setGlyph(124, createGlyph(25, 132, 56, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -22));
		oFont.setGlyph(125, createGlyph(26, 23, 30, 0.0F, 0.0F, 0.0F, 0.0F, 14, 11, -2, -23));
		// Last ASCII entry. The list then jumps straight to 160, so codes 127 through 159 never
		// get a glyph set. libGDX's getGlyph returns null for those codes.
		oFont.setGlyph(126, createGlyph(12, 43, 144, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -15));
		// Code 160, the no-break space, repeats the arguments used for code 32 except the second,
		// which is 268 here against 266 there.
		oFont.setGlyph(160, createGlyph(1, 268, 146, 0.0F, 0.0F, 0.0F, 0.0F, 1, 5, -1, -20));
		oFont.setGlyph(161, createGlyph(23, 498, 58, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -26));
		oFont.setGlyph(162, createGlyph(25, 118, 56, 0.0F, 0.0F, 0.0F, 0.0F, 13, 12, -1, -22));
		oFont.setGlyph(163, createGlyph(14, 63, 129, 0.0F, 0.0F, 0.0F, 0.0F, 12, 12, -1, -17));
		oFont.setGlyph(164, createGlyph(13, 15, 144, 0.0F, 0.0F, 0.0F, 0.0F, 13, 12, -1, -16));
		oFont.setGlyph(165, createGlyph(13, 31, 130, 0.0F, 0.0F, 0.0F, 0.0F, 15, 14, -1, -17));
		oFont.setGlyph(166, createGlyph(25, 142, 56, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -22));
		oFont.setGlyph(167, createGlyph(26, 70, 30, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -23));
		oFont.setGlyph(168, createGlyph(6, 243, 146, 0.0F, 0.0F, 0.0F, 0.0F, 11, 10, -1, -1));
		oFont.setGlyph(169, createGlyph(16, 135, 127, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -18));
		oFont.setGlyph(170, createGlyph(13, 15, 130, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -2, -13));
		oFont.setGlyph(171, createGlyph(15, 97, 128, 0.0F, 0.0F, 0.0F, 0.0F, 20, 19, -1, -17));
		oFont.setGlyph(172, createGlyph(11, 88, 145, 0.0F, 0.0F, 0.0F, 0.0F, 15, 15, -1, -16));
		// The soft hyphen at 173 has the same first, third and last four arguments as the hyphen
		// at 45. Only the second argument differs, 219 against 207.
		oFont.setGlyph(173, createGlyph(7, 219, 146, 0.0F, 0.0F, 0.0F, 0.0F, 11, 11, -1, -13));
		oFont.setGlyph(174, createGlyph(17, 162, 127, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -18));
		oFont.setGlyph(175, createGlyph(5, 255, 146, 0.0F, 0.0F, 0.0F, 0.0F, 10, 9, -1, 0));
		oFont.setGlyph(176, createGlyph(10, 113, 145, 0.0F, 0.0F, 0.0F, 0.0F, 10, 9, -1, -9));
		oFont.setGlyph(177, createGlyph(19, 352, 126, 0.0F, 0.0F, 0.0F, 0.0F, 14, 13, -1, -23));
		oFont.setGlyph(178, createGlyph(10, 124, 145, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -12));
		oFont.setGlyph(179, createGlyph(10, 134, 144, 0.0F, 0.0F, 0.0F, 0.0F, 9, 8, -1, -12));
		oFont.setGlyph(180, createGlyph(9, 161, 145, 0.0F, 0.0F, 0.0F, 0.0F, 10, 8, -1, -2));
		oFont.setGlyph(181, createGlyph(26, 171, 29, 0.0F, 0.0F, 0.0F, 0.0F, 22, 21, -1, -25));
		oFont.setGlyph(182, createGlyph(22, 399, 81, 0.0F, 0.0F, 0.0F, 0.0F, 24, 23, -1, -21));
		oFont.setGlyph(183, createGlyph(8, 190, 145, 0.0F, 0.0F, 0.0F, 0.0F, 8, 6, -1, -14));
		oFont.setGlyph(184, createGlyph(9, 182, 145, 0.0F, 0.0F, 0.0F, 0.0F, 7, 6, -1, -27));
		oFont.setGlyph(185, createGlyph(10, 144, 144, 0.0F, 0.0F, 0.0F, 0.0F, 8, 6, -2, -12));
		oFont.setGlyph(186, createGlyph(13, 0, 144, 0.0F, 0.0F, 0.0F, 0.0F, 14, 12, -1, -13));
		oFont.setGlyph(187, createGlyph(15, 76, 129, 0.0F, 0.0F, 0.0F, 0.0F, 20, 19, -1, -17));
		oFont.setGlyph(188, createGlyph(18, 262, 127, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -19));
		oFont.setGlyph(189, createGlyph(18, 243, 127, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -19));
		oFont.setGlyph(190, createGlyph(18, 281, 126, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(191, createGlyph(23, 412, 57, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -26));
		// Codes 192 to 197 give the first group of Latin-1 letters. Their last four arguments
		// match code 65's, except that 197 ends in 17 rather than 18. They differ from each other
		// mainly in the second and third arguments.
		oFont.setGlyph(192, createGlyph(28, 130, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(193, createGlyph(28, 151, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(194, createGlyph(28, 172, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(195, createGlyph(28, 193, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(196, createGlyph(26, 150, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(197, createGlyph(27, 413, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(198, createGlyph(21, 55, 107, 0.0F, 0.0F, 0.0F, 0.0F, 26, 24, -2, -20));
		oFont.setGlyph(199, createGlyph(28, 438, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -1, -27));
		oFont.setGlyph(200, createGlyph(29, 92, 0, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -1, -20));
		oFont.setGlyph(201, createGlyph(28, 455, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16, 13, -1, -20));
		oFont.setGlyph(202, createGlyph(28, 489, 0, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -1, -20));
		oFont.setGlyph(203, createGlyph(26, 38, 30, 0.0F, 0.0F, 0.0F, 0.0F, 15, 13, -1, -20));
		// The four entries from 204 to 207 share the value 8 as their ninth argument. Their other
		// arguments, including the tenth, which is -3 for 204 and -1 for the rest, vary, so each
		// row needs its own check when edited.
		oFont.setGlyph(204, createGlyph(28, 471, 29, 0.0F, 0.0F, 0.0F, 0.0F, 12, 8, -3, -20));
		oFont.setGlyph(205, createGlyph(28, 498, 29, 0.0F, 0.0F, 0.0F, 0.0F, 14, 8, -1, -20));
		oFont.setGlyph(206, createGlyph(28, 446, 29, 0.0F, 0.0F, 0.0F, 0.0F, 11, 8, -1, -20));
		oFont.setGlyph(207, createGlyph(26, 40, 57, 0.0F, 0.0F, 0.0F, 0.0F, 11, 8, -1, -20));
		oFont.setGlyph(208, createGlyph(21, 230, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(209, createGlyph(28, 108, 0, 0.0F, 0.0F, 0.0F, 0.0F, 21, 20, -1, -20));
		oFont.setGlyph(210, createGlyph(28, 319, 0, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(211, createGlyph(27, 351, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(212, createGlyph(27, 331, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(213, createGlyph(27, 311, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(214, createGlyph(25, 64, 57, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(215, createGlyph(13, 29, 144, 0.0F, 0.0F, 0.0F, 0.0F, 13, 12, -1, -17));
		oFont.setGlyph(216, createGlyph(23, 279, 57, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -22));
		oFont.setGlyph(217, createGlyph(28, 339, 0, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(218, createGlyph(28, 359, 0, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(219, createGlyph(28, 379, 0, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(220, createGlyph(26, 88, 30, 0.0F, 0.0F, 0.0F, 0.0F, 19, 17, -1, -21));
		oFont.setGlyph(221, createGlyph(28, 214, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -1, -21));
		oFont.setGlyph(222, createGlyph(23, 338, 57, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(223, createGlyph(22, 481, 82, 0.0F, 0.0F, 0.0F, 0.0F, 31, 29, -1, -21));
		// Codes 224 to 229 repeat the last four arguments of 192 to 197 one for one. For example,
		// 224 and 192 both end in 20, 18, -2, -20 and differ only in the second argument, 235
		// against 130.
		oFont.setGlyph(224, createGlyph(28, 235, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(225, createGlyph(28, 256, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(226, createGlyph(28, 277, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(227, createGlyph(28, 298, 0, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(228, createGlyph(26, 129, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 18, -2, -20));
		oFont.setGlyph(229, createGlyph(27, 392, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(230, createGlyph(22, 452, 82, 0.0F, 0.0F, 0.0F, 0.0F, 28, 26, -2, -21));
		oFont.setGlyph(231, createGlyph(28, 472, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16, 14, -1, -27));
		oFont.setGlyph(232, createGlyph(29, 56, 0, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		// The only entry whose first argument is 30 and whose second and third arguments are both
		// 0. No other row in the table shares that combination.
		oFont.setGlyph(233, createGlyph(30, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(234, createGlyph(29, 74, 0, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(235, createGlyph(27, 194, 29, 0.0F, 0.0F, 0.0F, 0.0F, 17, 16, -1, -21));
		oFont.setGlyph(236, createGlyph(28, 458, 29, 0.0F, 0.0F, 0.0F, 0.0F, 12, 8, -4, -20));
		oFont.setGlyph(237, createGlyph(28, 484, 29, 0.0F, 0.0F, 0.0F, 0.0F, 13, 8, -1, -20));
		oFont.setGlyph(238, createGlyph(28, 434, 29, 0.0F, 0.0F, 0.0F, 0.0F, 11, 8, -2, -20));
		oFont.setGlyph(239, createGlyph(26, 52, 57, 0.0F, 0.0F, 0.0F, 0.0F, 11, 8, -2, -20));
		oFont.setGlyph(240, createGlyph(21, 251, 105, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(241, createGlyph(28, 399, 0, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -20));
		oFont.setGlyph(242, createGlyph(27, 291, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(243, createGlyph(27, 271, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(244, createGlyph(27, 251, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(245, createGlyph(27, 231, 29, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		oFont.setGlyph(246, createGlyph(25, 84, 57, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -19));
		// Code 247 stands apart among its neighbours. Its eighth and ninth arguments are equal,
		// both 13, where the letters around it differ by one or two.
		oFont.setGlyph(247, createGlyph(18, 199, 127, 0.0F, 0.0F, 0.0F, 0.0F, 13, 13, -1, -20));
		oFont.setGlyph(248, createGlyph(23, 299, 57, 0.0F, 0.0F, 0.0F, 0.0F, 19, 18, -1, -21));
		oFont.setGlyph(249, createGlyph(28, 419, 0, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(250, createGlyph(29, 18, 0, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(251, createGlyph(29, 37, 0, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(252, createGlyph(27, 212, 29, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		oFont.setGlyph(253, createGlyph(27, 371, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		oFont.setGlyph(254, createGlyph(23, 357, 57, 0.0F, 0.0F, 0.0F, 0.0F, 18, 17, -1, -21));
		// Last entry in the table, which ends at 255. Every code registered here lies between 32
		// and 255, and 127 through 159 are never set.
		oFont.setGlyph(255, createGlyph(26, 108, 29, 0.0F, 0.0F, 0.0F, 0.0F, 20, 17, -2, -20));
		// Hands back the populated data with the metrics and glyphs fixed above. Any later change
		// a caller makes to the returned object affects only that caller's copy, because each call
		// builds a new one.
		return oFont;
	}

/*
 * Assembles one fixed libGDX BitmapFontData entirely in code, without reading a font file. The
 * static method first sets the font-wide metrics. It then repeats a two-step pattern for each
 * character code: build a Glyph from pixel-rectangle and spacing numbers through createGlyph, then
 * store it under that code with setGlyph. Codes 32 through 126 and 160 through 255 are covered,
 * and nothing else is registered. Each call allocates a new data object, so callers do not share
 * one instance.
 */
/**
 * Builds bitmap font metrics and glyph tables in code. The glyph helper it calls is:
 *
 *   public static BitmapFont.Glyph createGlyph(int height, int srcX, int srcY, float u, float u2, float v, float v2, int width, int xadvance, int xoffset, int yoffset)
 */


    /**
     * Returns a newly allocated BitmapFontData whose metric fields and glyph table are filled
     * before it is returned. It takes no argument and touches nothing outside the object it
     * creates. The same sequence of assignments and setGlyph calls runs on every call.
     */
    public static BitmapFont.BitmapFontData getHDFontshadow36() {
        // The no-argument constructor starts with an empty glyph table, so every code that should
        // render needs an explicit setGlyph call below.
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        // A single reused variable: each createGlyph result lands here and is handed to setGlyph
        // on the very next line, so it only ever holds the glyph for the code being added.
        // Splitting or reordering a pair would file a glyph under the wrong code.
        BitmapFont.Glyph glyph;
        // An unflipped font has y growing upward, which is why down below is negative; a flipped
        // font would expect a positive down.
        data.flipped = false;
        // Distance between baselines of consecutive lines, in pixels. The tallest rectangles in
        // the table, for codes 232 and 233, are 38 pixels high, one more than this value.
        data.lineHeight = 37f;
        data.capHeight = 28f;
        data.ascent = -2f;
        data.descent = -9f;
        // This is the negative of lineHeight (-37 against 37), so with an unflipped font each new
        // line moves the pen 37 pixels toward negative y. Keep the two in step if the line spacing
        // changes.
        data.down = -37f;
        // A scale of 1 on both axes means every width, height, offset and advance in the glyph
        // calls is used as pixels unchanged. Other scale values multiply those numbers when text
        // is drawn or measured.
        data.scaleX = 1f;
        data.scaleY = 1f;
        // The width used for a space equals the space glyph's xadvance of 7 plus its 1-pixel width
        // from the first glyph call below (7 + 1 = 8). Editing that glyph may call for editing
        // this value as well.
        data.spaceWidth = 8f;
        // xHeight 26 is only two pixels below capHeight 28. Lowercase entries use heights and
        // yoffsets matching the capitals: code 97 and code 65 both have height 27 and yoffset -26.
        data.xHeight = 26f;

        // Arguments run height, srcX, srcY, u, u2, v, v2, width, xadvance, xoffset, yoffset, so
        // height comes first and width eighth; new entries must keep that order. The trailing
        // comment repeats the code passed to setGlyph. For the space, a 1 by 1 rectangle at (102,
        // 234) advances the pen 7 pixels.
        glyph = createGlyph(1,102,234,0f,0f,0f,0f,1,7,-1,-26); // 32
        // setGlyph files the glyph under its integer code, and a later call with the same code
        // would replace it. For that reason each code appears exactly once in this method.
        data.setGlyph(32,glyph);

        // Worked example for code 33: the rectangle starts at pixel (411, 106) and is 11 wide by
        // 30 high. It is drawn starting 1 pixel left of the pen (xoffset -1), so its right edge
        // lands exactly on the next pen position (-1 + 11 = 10, the xadvance). Most entries follow
        // this pattern of width one more than xadvance with xoffset -1.
        glyph = createGlyph(30,411,106,0f,0f,0f,0f,11,10,-1,-28); // 33
        data.setGlyph(33,glyph);

        glyph = createGlyph(14,123,220,0f,0f,0f,0f,19,17,-1,-10); // 34
        data.setGlyph(34,glyph);

        glyph = createGlyph(22,472,217,0f,0f,0f,0f,22,22,-1,-24); // 35
        data.setGlyph(35,glyph);

        glyph = createGlyph(32,374,73,0f,0f,0f,0f,15,16,0,-29); // 36
        data.setGlyph(36,glyph);

        glyph = createGlyph(23,364,193,0f,0f,0f,0f,27,26,-1,-25); // 37
        data.setGlyph(37,glyph);

        glyph = createGlyph(26,55,194,0f,0f,0f,0f,25,23,-1,-26); // 38
        data.setGlyph(38,glyph);

        glyph = createGlyph(13,67,221,0f,0f,0f,0f,10,8,-1,-9); // 39
        data.setGlyph(39,glyph);

        glyph = createGlyph(32,340,73,0f,0f,0f,0f,16,14,-1,-29); // 40
        data.setGlyph(40,glyph);

        // The same edge rule holds with a larger shift: xoffset -3 plus width 17 gives 14, which
        // equals the xadvance.
        glyph = createGlyph(32,322,73,0f,0f,0f,0f,17,14,-3,-29); // 41
        data.setGlyph(41,glyph);

        glyph = createGlyph(19,328,219,0f,0f,0f,0f,20,20,-1,-18); // 42
        data.setGlyph(42,glyph);

        glyph = createGlyph(17,290,220,0f,0f,0f,0f,17,16,-1,-23); // 43
        data.setGlyph(43,glyph);

        glyph = createGlyph(13,57,221,0f,0f,0f,0f,9,8,-1,-30); // 44
        data.setGlyph(44,glyph);

        // The hyphen breaks the common pattern: xoffset 0 with width 13 against xadvance 14 leaves
        // a one-pixel gap before the next glyph. Code 173 further down repeats these numbers from
        // a different rectangle, so the two render alike.
        glyph = createGlyph(8,60,235,0f,0f,0f,0f,13,14,0,-17); // 45
        data.setGlyph(45,glyph);

        glyph = createGlyph(10,10,234,0f,0f,0f,0f,9,8,-1,-27); // 46
        data.setGlyph(46,glyph);

        glyph = createGlyph(30,443,105,0f,0f,0f,0f,19,18,-1,-28); // 47
        data.setGlyph(47,glyph);

        glyph = createGlyph(28,47,108,0f,0f,0f,0f,24,23,-1,-27); // 48
        data.setGlyph(48,glyph);

        glyph = createGlyph(27,38,194,0f,0f,0f,0f,16,14,-2,-26); // 49
        data.setGlyph(49,glyph);

        glyph = createGlyph(28,342,136,0f,0f,0f,0f,19,18,-1,-26); // 50
        data.setGlyph(50,glyph);

        glyph = createGlyph(29,294,106,0f,0f,0f,0f,20,19,-1,-27); // 51
        data.setGlyph(51,glyph);

        glyph = createGlyph(28,237,137,0f,0f,0f,0f,20,19,-1,-26); // 52
        data.setGlyph(52,glyph);

        glyph = createGlyph(28,258,137,0f,0f,0f,0f,20,19,-1,-27); // 53
        data.setGlyph(53,glyph);

        glyph = createGlyph(29,337,106,0f,0f,0f,0f,22,21,-1,-27); // 54
        data.setGlyph(54,glyph);

        glyph = createGlyph(27,52,166,0f,0f,0f,0f,19,18,-1,-26); // 55
        data.setGlyph(55,glyph);

        glyph = createGlyph(28,145,136,0f,0f,0f,0f,22,21,-1,-27); // 56
        data.setGlyph(56,glyph);

        glyph = createGlyph(27,136,165,0f,0f,0f,0f,21,20,-1,-26); // 57
        data.setGlyph(57,glyph);

        glyph = createGlyph(21,401,217,0f,0f,0f,0f,10,9,-1,-27); // 58
        data.setGlyph(58,glyph);

        glyph = createGlyph(24,353,193,0f,0f,0f,0f,10,9,-1,-30); // 59
        data.setGlyph(59,glyph);

        glyph = createGlyph(23,489,193,0f,0f,0f,0f,17,16,-1,-25); // 60
        data.setGlyph(60,glyph);

        glyph = createGlyph(15,166,220,0f,0f,0f,0f,13,14,0,-22); // 61
        data.setGlyph(61,glyph);

        glyph = createGlyph(23,495,217,0f,0f,0f,0f,17,16,-1,-25); // 62
        data.setGlyph(62,glyph);

        glyph = createGlyph(29,315,106,0f,0f,0f,0f,21,20,-1,-28); // 63
        data.setGlyph(63,glyph);

        glyph = createGlyph(23,392,193,0f,0f,0f,0f,24,24,0,-25); // 64
        data.setGlyph(64,glyph);

        glyph = createGlyph(27,486,165,0f,0f,0f,0f,26,23,-2,-26); // 65
        data.setGlyph(65,glyph);

        glyph = createGlyph(28,25,137,0f,0f,0f,0f,23,21,-1,-27); // 66
        data.setGlyph(66,glyph);

        glyph = createGlyph(27,93,165,0f,0f,0f,0f,20,19,-1,-26); // 67
        data.setGlyph(67,glyph);

        glyph = createGlyph(27,158,165,0f,0f,0f,0f,22,21,-1,-26); // 68
        data.setGlyph(68,glyph);

        glyph = createGlyph(27,32,166,0f,0f,0f,0f,19,17,-1,-26); // 69
        data.setGlyph(69,glyph);

        glyph = createGlyph(27,12,166,0f,0f,0f,0f,19,18,-1,-26); // 70
        data.setGlyph(70,glyph);

        glyph = createGlyph(29,360,106,0f,0f,0f,0f,24,23,-1,-27); // 71
        data.setGlyph(71,glyph);

        glyph = createGlyph(28,49,137,0f,0f,0f,0f,23,23,-1,-27); // 72
        data.setGlyph(72,glyph);

        glyph = createGlyph(26,274,194,0f,0f,0f,0f,11,11,0,-26); // 73
        data.setGlyph(73,glyph);

        glyph = createGlyph(28,279,136,0f,0f,0f,0f,20,18,-2,-27); // 74
        data.setGlyph(74,glyph);

        glyph = createGlyph(29,385,106,0f,0f,0f,0f,25,22,-1,-28); // 75
        data.setGlyph(75,glyph);

        glyph = createGlyph(26,242,194,0f,0f,0f,0f,18,16,-1,-25); // 76
        data.setGlyph(76,glyph);

        // Code 77 is 30 wide with xadvance 28 and xoffset -1. Its right edge therefore sits at 29,
        // one pixel beyond the advance, so it overlaps the following glyph by a pixel.
        glyph = createGlyph(28,98,107,0f,0f,0f,0f,30,28,-1,-27); // 77
        data.setGlyph(77,glyph);

        glyph = createGlyph(27,459,165,0f,0f,0f,0f,26,25,-1,-26); // 78
        data.setGlyph(78,glyph);

        glyph = createGlyph(25,286,194,0f,0f,0f,0f,24,23,-1,-26); // 79
        data.setGlyph(79,glyph);

        glyph = createGlyph(28,73,136,0f,0f,0f,0f,23,21,-1,-27); // 80
        data.setGlyph(80,glyph);

        glyph = createGlyph(31,443,73,0f,0f,0f,0f,26,25,-1,-30); // 81
        data.setGlyph(81,glyph);

        glyph = createGlyph(27,253,166,0f,0f,0f,0f,23,22,-1,-26); // 82
        data.setGlyph(82,glyph);

        glyph = createGlyph(29,273,106,0f,0f,0f,0f,20,19,-1,-27); // 83
        data.setGlyph(83,glyph);

        glyph = createGlyph(27,114,165,0f,0f,0f,0f,21,20,-1,-26); // 84
        data.setGlyph(84,glyph);

        glyph = createGlyph(27,229,166,0f,0f,0f,0f,23,22,-1,-27); // 85
        data.setGlyph(85,glyph);

        glyph = createGlyph(28,72,107,0f,0f,0f,0f,25,22,-2,-27); // 86
        data.setGlyph(86,glyph);

        glyph = createGlyph(28,129,107,0f,0f,0f,0f,34,33,-1,-27); // 87
        data.setGlyph(87,glyph);

        glyph = createGlyph(27,406,165,0f,0f,0f,0f,25,21,-2,-26); // 88
        data.setGlyph(88,glyph);

        glyph = createGlyph(27,380,165,0f,0f,0f,0f,25,22,-1,-27); // 89
        data.setGlyph(89,glyph);

        glyph = createGlyph(27,0,194,0f,0f,0f,0f,18,18,-1,-26); // 90
        data.setGlyph(90,glyph);

        glyph = createGlyph(32,406,73,0f,0f,0f,0f,14,13,0,-29); // 91
        data.setGlyph(91,glyph);

        glyph = createGlyph(30,423,106,0f,0f,0f,0f,19,18,-1,-28); // 92
        data.setGlyph(92,glyph);

        glyph = createGlyph(32,390,73,0f,0f,0f,0f,15,13,-2,-29); // 93
        data.setGlyph(93,glyph);

        glyph = createGlyph(16,253,221,0f,0f,0f,0f,19,17,-1,-15); // 94
        data.setGlyph(94,glyph);

        // Code 95 has yoffset -34, the most negative in the 32 to 126 range, and a rectangle only
        // 8 high. This places it far from the -26 or -27 used by most letters along the vertical
        // axis.
        glyph = createGlyph(8,30,235,0f,0f,0f,0f,14,11,-2,-34); // 95
        data.setGlyph(95,glyph);

        glyph = createGlyph(11,21,222,0f,0f,0f,0f,12,10,-1,-2); // 96
        data.setGlyph(96,glyph);

        glyph = createGlyph(27,432,165,0f,0f,0f,0f,26,23,-2,-26); // 97
        data.setGlyph(97,glyph);

        glyph = createGlyph(28,97,136,0f,0f,0f,0f,23,21,-1,-27); // 98
        data.setGlyph(98,glyph);

        glyph = createGlyph(27,72,165,0f,0f,0f,0f,20,18,-1,-27); // 99
        data.setGlyph(99,glyph);

        glyph = createGlyph(26,157,193,0f,0f,0f,0f,22,21,-1,-26); // 100
        data.setGlyph(100,glyph);

        glyph = createGlyph(28,168,136,0f,0f,0f,0f,22,21,-1,-27); // 101
        data.setGlyph(101,glyph);

        glyph = createGlyph(26,202,193,0f,0f,0f,0f,19,18,-1,-26); // 102
        data.setGlyph(102,glyph);

        glyph = createGlyph(28,22,108,0f,0f,0f,0f,24,23,-1,-27); // 103
        data.setGlyph(103,glyph);

        glyph = createGlyph(26,133,193,0f,0f,0f,0f,23,23,-1,-26); // 104
        data.setGlyph(104,glyph);

        glyph = createGlyph(26,261,194,0f,0f,0f,0f,12,11,-1,-26); // 105
        data.setGlyph(105,glyph);

        glyph = createGlyph(28,300,136,0f,0f,0f,0f,20,18,-2,-27); // 106
        data.setGlyph(106,glyph);

        glyph = createGlyph(28,0,137,0f,0f,0f,0f,24,22,-1,-27); // 107
        data.setGlyph(107,glyph);

        glyph = createGlyph(27,19,194,0f,0f,0f,0f,18,16,-1,-26); // 108
        data.setGlyph(108,glyph);

        glyph = createGlyph(27,397,137,0f,0f,0f,0f,33,32,-1,-26); // 109
        data.setGlyph(109,glyph);

        glyph = createGlyph(27,277,166,0f,0f,0f,0f,24,23,-1,-26); // 110
        data.setGlyph(110,glyph);

        glyph = createGlyph(25,311,193,0f,0f,0f,0f,24,23,-1,-25); // 111
        data.setGlyph(111,glyph);

        glyph = createGlyph(28,121,136,0f,0f,0f,0f,23,21,-1,-27); // 112
        data.setGlyph(112,glyph);

        glyph = createGlyph(31,470,74,0f,0f,0f,0f,26,25,-1,-30); // 113
        data.setGlyph(113,glyph);

        glyph = createGlyph(27,205,165,0f,0f,0f,0f,23,22,-1,-26); // 114
        data.setGlyph(114,glyph);

        glyph = createGlyph(28,321,136,0f,0f,0f,0f,20,19,-1,-27); // 115
        data.setGlyph(115,glyph);

        glyph = createGlyph(26,180,193,0f,0f,0f,0f,21,20,-1,-26); // 116
        data.setGlyph(116,glyph);

        glyph = createGlyph(27,181,165,0f,0f,0f,0f,23,22,-1,-27); // 117
        data.setGlyph(117,glyph);

        glyph = createGlyph(27,354,165,0f,0f,0f,0f,25,22,-2,-26); // 118
        data.setGlyph(118,glyph);

        glyph = createGlyph(27,362,136,0f,0f,0f,0f,34,33,-1,-26); // 119
        data.setGlyph(119,glyph);

        glyph = createGlyph(26,81,193,0f,0f,0f,0f,25,21,-2,-26); // 120
        data.setGlyph(120,glyph);

        glyph = createGlyph(26,107,193,0f,0f,0f,0f,25,22,-2,-26); // 121
        data.setGlyph(121,glyph);

        glyph = createGlyph(26,222,194,0f,0f,0f,0f,19,18,-1,-26); // 122
        data.setGlyph(122,glyph);

        glyph = createGlyph(33,204,73,0f,0f,0f,0f,18,15,-2,-30); // 123
        data.setGlyph(123,glyph);

        glyph = createGlyph(32,421,73,0f,0f,0f,0f,10,10,0,-29); // 124
        data.setGlyph(124,glyph);

        glyph = createGlyph(33,223,72,0f,0f,0f,0f,18,14,-3,-30); // 125
        data.setGlyph(125,glyph);

        glyph = createGlyph(14,143,220,0f,0f,0f,0f,22,21,-1,-19); // 126
        data.setGlyph(126,glyph);

        // Code 160 copies the space glyph's height, width, advance and offsets exactly but points
        // at (104, 235) instead of (102, 234), so it spaces text the same as code 32. No setGlyph
        // call covers codes 127 through 159, so lookups there find no glyph.
        glyph = createGlyph(1,104,235,0f,0f,0f,0f,1,7,-1,-26); // 160
        data.setGlyph(160,glyph);

        glyph = createGlyph(29,240,107,0f,0f,0f,0f,11,10,-1,-34); // 161
        data.setGlyph(161,glyph);

        glyph = createGlyph(32,357,73,0f,0f,0f,0f,16,15,-1,-29); // 162
        data.setGlyph(162,glyph);

        glyph = createGlyph(17,273,221,0f,0f,0f,0f,16,15,-1,-22); // 163
        data.setGlyph(163,glyph);

        glyph = createGlyph(16,180,220,0f,0f,0f,0f,16,15,-1,-21); // 164
        data.setGlyph(164,glyph);

        glyph = createGlyph(17,308,220,0f,0f,0f,0f,19,18,-1,-22); // 165
        data.setGlyph(165,glyph);

        glyph = createGlyph(32,432,73,0f,0f,0f,0f,10,10,0,-29); // 166
        data.setGlyph(166,glyph);

        glyph = createGlyph(33,183,73,0f,0f,0f,0f,20,21,0,-30); // 167
        data.setGlyph(167,glyph);

        glyph = createGlyph(8,45,235,0f,0f,0f,0f,14,12,-1,-2); // 168
        data.setGlyph(168,glyph);

        glyph = createGlyph(21,433,217,0f,0f,0f,0f,20,21,0,-24); // 169
        data.setGlyph(169,glyph);

        glyph = createGlyph(16,233,221,0f,0f,0f,0f,19,16,-2,-17); // 170
        data.setGlyph(170,glyph);

        glyph = createGlyph(19,375,217,0f,0f,0f,0f,25,24,-1,-22); // 171
        data.setGlyph(171,glyph);

        glyph = createGlyph(14,104,220,0f,0f,0f,0f,18,19,0,-21); // 172
        data.setGlyph(172,glyph);

        glyph = createGlyph(8,74,235,0f,0f,0f,0f,13,14,0,-17); // 173
        data.setGlyph(173,glyph);

        glyph = createGlyph(21,412,217,0f,0f,0f,0f,20,21,0,-23); // 174
        data.setGlyph(174,glyph);

        // Code 175 has yoffset 0, the largest in the table, with a 6-pixel-high rectangle. Codes
        // 96, 168 and 180 sit near it at -2, at the opposite extreme from 95 (-34) and 184 (-35).
        glyph = createGlyph(6,88,235,0f,0f,0f,0f,13,12,-1,0); // 175
        data.setGlyph(175,glyph);

        glyph = createGlyph(13,91,220,0f,0f,0f,0f,12,11,-1,-12); // 176
        data.setGlyph(176,glyph);

        glyph = createGlyph(24,336,193,0f,0f,0f,0f,16,17,0,-30); // 177
        data.setGlyph(177,glyph);

        glyph = createGlyph(12,45,222,0f,0f,0f,0f,11,10,-1,-15); // 178
        data.setGlyph(178,glyph);

        glyph = createGlyph(13,78,221,0f,0f,0f,0f,12,11,-1,-16); // 179
        data.setGlyph(179,glyph);

        glyph = createGlyph(11,8,222,0f,0f,0f,0f,12,10,-1,-2); // 180
        data.setGlyph(180,glyph);

        glyph = createGlyph(33,0,74,0f,0f,0f,0f,28,27,-1,-33); // 181
        data.setGlyph(181,glyph);

        glyph = createGlyph(27,465,137,0f,0f,0f,0f,30,30,-1,-27); // 182
        data.setGlyph(182,glyph);

        glyph = createGlyph(9,20,234,0f,0f,0f,0f,9,8,-1,-18); // 183
        data.setGlyph(183,glyph);

        // Code 184 has yoffset -35, the most negative value in the whole table, together with an
        // 11-pixel-high rectangle.
        glyph = createGlyph(11,0,234,0f,0f,0f,0f,9,7,-1,-35); // 184
        data.setGlyph(184,glyph);

        glyph = createGlyph(12,34,222,0f,0f,0f,0f,10,8,-2,-16); // 185
        data.setGlyph(185,glyph);

        glyph = createGlyph(16,215,221,0f,0f,0f,0f,17,16,-1,-17); // 186
        data.setGlyph(186,glyph);

        glyph = createGlyph(19,349,218,0f,0f,0f,0f,25,24,-1,-22); // 187
        data.setGlyph(187,glyph);

        glyph = createGlyph(23,466,193,0f,0f,0f,0f,22,22,-1,-25); // 188
        data.setGlyph(188,glyph);

        glyph = createGlyph(23,442,193,0f,0f,0f,0f,23,22,-1,-25); // 189
        data.setGlyph(189,glyph);

        glyph = createGlyph(23,417,193,0f,0f,0f,0f,24,23,-1,-25); // 190
        data.setGlyph(190,glyph);

        glyph = createGlyph(29,252,107,0f,0f,0f,0f,20,20,0,-34); // 191
        data.setGlyph(191,glyph);

        // From code 192 on, most rectangles grow to 33 to 38 pixels high while yoffset stays at
        // -26 or -27, matching the base letters. Compare code 65, with height 27 and yoffset -26.
        // Most of these glyphs sit in the atlas rows starting at srcY 0 and around srcY 37.
        glyph = createGlyph(36,206,0,0f,0f,0f,0f,26,23,-2,-26); // 192
        data.setGlyph(192,glyph);

        glyph = createGlyph(37,46,0,0f,0f,0f,0f,26,23,-2,-26); // 193
        data.setGlyph(193,glyph);

        glyph = createGlyph(34,216,37,0f,0f,0f,0f,26,23,-2,-26); // 194
        data.setGlyph(194,glyph);

        glyph = createGlyph(36,233,0,0f,0f,0f,0f,26,23,-2,-26); // 195
        data.setGlyph(195,glyph);

        glyph = createGlyph(33,29,74,0f,0f,0f,0f,26,23,-2,-26); // 196
        data.setGlyph(196,glyph);

        glyph = createGlyph(35,454,37,0f,0f,0f,0f,25,22,-2,-26); // 197
        data.setGlyph(197,glyph);

        // Code 198 has xoffset -2 with width 33 and xadvance 30, which puts its right edge at 31,
        // one pixel past the advance.
        glyph = createGlyph(27,431,137,0f,0f,0f,0f,33,30,-2,-26); // 198
        data.setGlyph(198,glyph);

        glyph = createGlyph(35,284,37,0f,0f,0f,0f,20,19,-1,-34); // 199
        data.setGlyph(199,glyph);

        glyph = createGlyph(37,169,0,0f,0f,0f,0f,19,17,-1,-26); // 200
        data.setGlyph(200,glyph);

        glyph = createGlyph(37,148,0,0f,0f,0f,0f,20,17,-1,-26); // 201
        data.setGlyph(201,glyph);

        glyph = createGlyph(35,243,37,0f,0f,0f,0f,19,17,-1,-26); // 202
        data.setGlyph(202,glyph);

        glyph = createGlyph(34,46,38,0f,0f,0f,0f,19,17,-1,-26); // 203
        data.setGlyph(203,glyph);

        // Code 204 uses xoffset -4 with width 15 against xadvance 11, ending exactly on the
        // advance. Code 236 further down uses -5 with width 16 and also ends at 11. Changing one
        // of these offsets without adjusting the width moves that edge.
        glyph = createGlyph(36,480,37,0f,0f,0f,0f,15,11,-4,-26); // 204
        data.setGlyph(204,glyph);

        // Code 205 is the exception among its neighbours: xoffset 0 with width 16 extends 5 pixels
        // beyond its xadvance of 11.
        glyph = createGlyph(37,189,0,0f,0f,0f,0f,16,11,0,-26); // 205
        data.setGlyph(205,glyph);

        glyph = createGlyph(34,31,39,0f,0f,0f,0f,14,11,-1,-26); // 206
        data.setGlyph(206,glyph);

        glyph = createGlyph(33,242,73,0f,0f,0f,0f,14,11,-1,-26); // 207
        data.setGlyph(207,glyph);

        glyph = createGlyph(27,328,165,0f,0f,0f,0f,25,22,-2,-26); // 208
        data.setGlyph(208,glyph);

        glyph = createGlyph(36,260,0,0f,0f,0f,0f,26,25,-1,-26); // 209
        data.setGlyph(209,glyph);

        glyph = createGlyph(36,367,0,0f,0f,0f,0f,24,23,-1,-26); // 210
        data.setGlyph(210,glyph);

        glyph = createGlyph(35,403,37,0f,0f,0f,0f,24,23,-1,-26); // 211
        data.setGlyph(211,glyph);

        glyph = createGlyph(33,109,73,0f,0f,0f,0f,24,23,-1,-26); // 212
        data.setGlyph(212,glyph);

        glyph = createGlyph(34,138,38,0f,0f,0f,0f,24,23,-1,-26); // 213
        data.setGlyph(213,glyph);

        glyph = createGlyph(32,272,73,0f,0f,0f,0f,24,23,-1,-26); // 214
        data.setGlyph(214,glyph);

        glyph = createGlyph(16,197,220,0f,0f,0f,0f,17,16,-1,-22); // 215
        data.setGlyph(215,glyph);

        glyph = createGlyph(30,488,106,0f,0f,0f,0f,24,23,-1,-29); // 216
        data.setGlyph(216,glyph);

        glyph = createGlyph(37,100,0,0f,0f,0f,0f,23,22,-1,-27); // 217
        data.setGlyph(217,glyph);

        glyph = createGlyph(36,417,0,0f,0f,0f,0f,23,22,-1,-27); // 218
        data.setGlyph(218,glyph);

        glyph = createGlyph(35,329,37,0f,0f,0f,0f,23,22,-1,-27); // 219
        data.setGlyph(219,glyph);

        glyph = createGlyph(33,159,73,0f,0f,0f,0f,23,22,-1,-27); // 220
        data.setGlyph(220,glyph);

        glyph = createGlyph(36,341,0,0f,0f,0f,0f,25,22,-1,-27); // 221
        data.setGlyph(221,glyph);

        glyph = createGlyph(28,191,136,0f,0f,0f,0f,22,22,0,-27); // 222
        data.setGlyph(222,glyph);

        // Code 223 is the widest glyph in the table at 39 pixels, with xadvance 38. Its rectangle
        // covers x 200 to 238 in the row at srcY 107, leaving one free column before code 161's
        // rectangle at x 240.
        glyph = createGlyph(28,200,107,0f,0f,0f,0f,39,38,-1,-27); // 223
        data.setGlyph(223,glyph);

        glyph = createGlyph(36,287,0,0f,0f,0f,0f,26,23,-2,-26); // 224
        data.setGlyph(224,glyph);

        glyph = createGlyph(37,73,0,0f,0f,0f,0f,26,23,-2,-26); // 225
        data.setGlyph(225,glyph);

        glyph = createGlyph(34,189,38,0f,0f,0f,0f,26,23,-2,-26); // 226
        data.setGlyph(226,glyph);

        glyph = createGlyph(36,314,0,0f,0f,0f,0f,26,23,-2,-26); // 227
        data.setGlyph(227,glyph);

        glyph = createGlyph(33,56,73,0f,0f,0f,0f,26,23,-2,-26); // 228
        data.setGlyph(228,glyph);

        glyph = createGlyph(34,163,38,0f,0f,0f,0f,25,22,-2,-26); // 229
        data.setGlyph(229,glyph);

        glyph = createGlyph(28,164,107,0f,0f,0f,0f,35,33,-2,-27); // 230
        data.setGlyph(230,glyph);

        glyph = createGlyph(35,263,37,0f,0f,0f,0f,20,18,-1,-35); // 231
        data.setGlyph(231,glyph);

        // Codes 232 and 233 share the row at srcY 0: the first covers x 0 to 21 and the second
        // starts at 23, leaving a single free pixel column between them. Any resize here must keep
        // neighbouring rectangles from overlapping in the atlas.
        glyph = createGlyph(38,0,0,0f,0f,0f,0f,22,21,-1,-27); // 232
        data.setGlyph(232,glyph);

        glyph = createGlyph(38,23,0,0f,0f,0f,0f,22,21,-1,-27); // 233
        data.setGlyph(233,glyph);

        glyph = createGlyph(36,465,0,0f,0f,0f,0f,22,21,-1,-27); // 234
        data.setGlyph(234,glyph);

        glyph = createGlyph(34,66,38,0f,0f,0f,0f,22,21,-1,-27); // 235
        data.setGlyph(235,glyph);

        glyph = createGlyph(36,488,0,0f,0f,0f,0f,16,11,-5,-26); // 236
        data.setGlyph(236,glyph);

        glyph = createGlyph(36,496,37,0f,0f,0f,0f,16,11,-1,-26); // 237
        data.setGlyph(237,glyph);

        glyph = createGlyph(34,16,39,0f,0f,0f,0f,14,11,-2,-26); // 238
        data.setGlyph(238,glyph);

        glyph = createGlyph(33,257,73,0f,0f,0f,0f,14,11,-2,-26); // 239
        data.setGlyph(239,glyph);

        glyph = createGlyph(27,302,165,0f,0f,0f,0f,25,22,-2,-26); // 240
        data.setGlyph(240,glyph);

        glyph = createGlyph(36,392,0,0f,0f,0f,0f,24,23,-1,-26); // 241
        data.setGlyph(241,glyph);

        glyph = createGlyph(35,378,37,0f,0f,0f,0f,24,23,-1,-25); // 242
        data.setGlyph(242,glyph);

        glyph = createGlyph(35,353,37,0f,0f,0f,0f,24,23,-1,-25); // 243
        data.setGlyph(243,glyph);

        glyph = createGlyph(33,134,73,0f,0f,0f,0f,24,23,-1,-25); // 244
        data.setGlyph(244,glyph);

        glyph = createGlyph(34,113,38,0f,0f,0f,0f,24,23,-1,-25); // 245
        data.setGlyph(245,glyph);

        glyph = createGlyph(32,297,73,0f,0f,0f,0f,24,23,-1,-25); // 246
        data.setGlyph(246,glyph);

        glyph = createGlyph(22,454,217,0f,0f,0f,0f,17,16,-1,-25); // 247
        data.setGlyph(247,glyph);

        glyph = createGlyph(30,463,106,0f,0f,0f,0f,24,23,-1,-28); // 248
        data.setGlyph(248,glyph);

        glyph = createGlyph(36,441,0,0f,0f,0f,0f,23,22,-1,-27); // 249
        data.setGlyph(249,glyph);

        glyph = createGlyph(37,124,0,0f,0f,0f,0f,23,22,-1,-27); // 250
        data.setGlyph(250,glyph);

        glyph = createGlyph(35,305,37,0f,0f,0f,0f,23,22,-1,-27); // 251
        data.setGlyph(251,glyph);

        glyph = createGlyph(34,89,38,0f,0f,0f,0f,23,22,-1,-27); // 252
        data.setGlyph(252,glyph);

        glyph = createGlyph(35,428,37,0f,0f,0f,0f,25,22,-2,-26); // 253
        data.setGlyph(253,glyph);

        glyph = createGlyph(28,214,136,0f,0f,0f,0f,22,22,0,-27); // 254
        data.setGlyph(254,glyph);

        // Code 255 is the last entry. No code above 255 is registered, so characters outside 32 to
        // 126 and 160 to 255 have no glyph in this data.
        glyph = createGlyph(33,83,73,0f,0f,0f,0f,25,22,-2,-26); // 255
        data.setGlyph(255,glyph);
        // The object is returned with only metrics and glyphs set; page image paths are not
        // assigned in this method. Every u, u2, v and v2 argument above is 0, so only the pixel
        // rectangles carry position data.
        return data;
    }

/*
 * Holds the line metrics and glyph table of one bitmap font as literal values in code. The single
 * static factory fills a libGDX BitmapFontData field by field, then registers one glyph per
 * printable ASCII code, each built by createGlyph from literal numbers. The class keeps no state
 * of its own, so the only ordering that matters is inside the factory: metrics are set first, then
 * glyphs are added in ascending code order before the object is returned.
 */

    // Builds the metrics of the extra-bold 18 font and registers a glyph for each character from 32 to 126.
    public static BitmapFont.BitmapFontData getSDFontextrabold18 () {
        // A new BitmapFontData is made on every call and nothing is cached, so each caller gets
        // its own instance. Changing its scale or glyphs later cannot affect another caller's
        // copy.
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        // With flipped false the y axis points up, which is why down below is negative rather than
        // positive.
        data.flipped = false;
        // The line height and down are kept as exact opposites, 29 and -29. Moving to the next
        // line of text shifts the pen 29 units downward, so a change to one of these values needs
        // the matching change to the other.
        data.lineHeight = 29;
        // The cap height of 20 sits just above the x height of 18 set below. Lowercase letters
        // therefore reach almost as high as capitals in this font.
        data.capHeight = 20;
        // Both ascent and descent are stored as negative numbers here. Any code that adds them to
        // a baseline gets a position below it rather than above it.
        data.ascent = -2;
        data.descent = -15;
        data.down = -29;
        // A scale of 1.0 on both axes means every metric and glyph value is used exactly as
        // written. Rescaling the font later would start from these numbers.
        data.scaleX = 1.0f;
        data.scaleY = 1.0f;
        // The space width of 7 equals the 7 passed in the space glyph call for code 32 just below.
        // The two values agree only because both are written by hand, so changing one leaves them
        // out of step.
        data.spaceWidth = 7;
        data.xHeight = 18;

        // Codes run from 32, the ASCII space, up to 126, the tilde, giving 95 entries with one
        // setGlyph call per code. No code is registered twice, and any character outside this
        // range has no glyph in the returned data.
        data.setGlyph(32,createGlyph(0,79,164,0f,0.0f,0f,0.0f,0,7,0,-26));
        data.setGlyph(33,createGlyph(20,171,102,0f,0.0f,0f,0.0f,13,8,0,-27));
        data.setGlyph(34,createGlyph(13,213,145,0f,0.0f,0f,0.0f,15,14,2,-19));
        data.setGlyph(35,createGlyph(19,186,102,0f,0.0f,0f,0.0f,18,15,2,-26));
        data.setGlyph(36,createGlyph(23,208,2,0f,0.0f,0f,0.0f,17,15,2,-28));
        data.setGlyph(37,createGlyph(22,2,33,0f,0.0f,0f,0.0f,27,21,0,-27));
        data.setGlyph(38,createGlyph(21,198,33,0f,0.0f,0f,0.0f,22,17,1,-27));
        data.setGlyph(39,createGlyph(13,244,145,0f,0.0f,0f,0.0f,10,8,2,-20));
        data.setGlyph(40,createGlyph(24,95,2,0f,0.0f,0f,0.0f,13,8,0,-29));
        data.setGlyph(41,createGlyph(24,110,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(42,createGlyph(14,197,145,0f,0.0f,0f,0.0f,14,10,1,-20));
        data.setGlyph(43,createGlyph(16,75,145,0f,0.0f,0f,0.0f,16,14,2,-25));
        data.setGlyph(44,createGlyph(13,230,145,0f,0.0f,0f,0.0f,12,7,0,-29));
        data.setGlyph(45,createGlyph(9,47,164,0f,0.0f,0f,0.0f,13,9,1,-23));
        data.setGlyph(46,createGlyph(11,32,164,0f,0.0f,0f,0.0f,13,7,0,-26));
        data.setGlyph(47,createGlyph(24,53,2,0f,0.0f,0f,0.0f,19,13,0,-29));
        data.setGlyph(48,createGlyph(22,80,33,0f,0.0f,0f,0.0f,21,15,0,-27));
        data.setGlyph(49,createGlyph(19,38,124,0f,0.0f,0f,0.0f,14,11,1,-26));
        data.setGlyph(50,createGlyph(20,2,102,0f,0.0f,0f,0.0f,18,15,1,-26));
        data.setGlyph(51,createGlyph(21,168,57,0f,0.0f,0f,0.0f,17,14,1,-27));
        data.setGlyph(52,createGlyph(20,22,102,0f,0.0f,0f,0.0f,18,15,1,-27));
        data.setGlyph(53,createGlyph(20,62,102,0f,0.0f,0f,0.0f,17,13,1,-27));
        data.setGlyph(54,createGlyph(21,24,57,0f,0.0f,0f,0.0f,20,14,0,-27));
        data.setGlyph(55,createGlyph(20,181,80,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(56,createGlyph(20,139,80,0f,0.0f,0f,0.0f,19,14,0,-27));
        data.setGlyph(57,createGlyph(21,2,57,0f,0.0f,0f,0.0f,20,15,0,-28));
        data.setGlyph(58,createGlyph(16,146,145,0f,0.0f,0f,0.0f,13,7,0,-26));
        data.setGlyph(59,createGlyph(19,54,124,0f,0.0f,0f,0.0f,13,7,0,-29));
        data.setGlyph(60,createGlyph(17,211,124,0f,0.0f,0f,0.0f,17,14,2,-26));
        data.setGlyph(61,createGlyph(15,161,145,0f,0.0f,0f,0.0f,17,14,2,-25));
        data.setGlyph(62,createGlyph(17,192,124,0f,0.0f,0f,0.0f,17,14,2,-26));
        data.setGlyph(63,createGlyph(23,167,2,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(64,createGlyph(21,222,33,0f,0.0f,0f,0.0f,21,16,0,-27));
        data.setGlyph(65,createGlyph(20,95,80,0f,0.0f,0f,0.0f,20,15,0,-27));
        data.setGlyph(66,createGlyph(21,148,57,0f,0.0f,0f,0.0f,18,14,1,-27));
        data.setGlyph(67,createGlyph(20,81,102,0f,0.0f,0f,0.0f,17,12,1,-26));
        data.setGlyph(68,createGlyph(21,67,57,0f,0.0f,0f,0.0f,19,14,1,-27));
        data.setGlyph(69,createGlyph(19,2,124,0f,0.0f,0f,0.0f,16,12,1,-26));
        data.setGlyph(70,createGlyph(20,119,102,0f,0.0f,0f,0.0f,16,11,1,-27));
        data.setGlyph(71,createGlyph(20,73,80,0f,0.0f,0f,0.0f,20,15,0,-27));
        data.setGlyph(72,createGlyph(20,222,80,0f,0.0f,0f,0.0f,18,14,1,-27));
        data.setGlyph(73,createGlyph(18,109,124,0f,0.0f,0f,0.0f,11,7,1,-26));
        data.setGlyph(74,createGlyph(20,137,102,0f,0.0f,0f,0.0f,16,11,0,-27));
        data.setGlyph(75,createGlyph(21,108,57,0f,0.0f,0f,0.0f,18,14,1,-28));
        data.setGlyph(76,createGlyph(19,20,124,0f,0.0f,0f,0.0f,16,11,1,-26));
        data.setGlyph(77,createGlyph(20,27,80,0f,0.0f,0f,0.0f,22,17,1,-26));
        data.setGlyph(78,createGlyph(20,117,80,0f,0.0f,0f,0.0f,20,15,1,-26));
        data.setGlyph(79,createGlyph(22,56,33,0f,0.0f,0f,0.0f,22,15,0,-27));
        data.setGlyph(80,createGlyph(20,42,102,0f,0.0f,0f,0.0f,18,13,1,-26));
        data.setGlyph(81,createGlyph(22,31,33,0f,0.0f,0f,0.0f,23,16,0,-27));
        data.setGlyph(82,createGlyph(21,88,57,0f,0.0f,0f,0.0f,18,13,1,-28));
        data.setGlyph(83,createGlyph(20,100,102,0f,0.0f,0f,0.0f,17,12,0,-26));
        data.setGlyph(84,createGlyph(19,226,102,0f,0.0f,0f,0.0f,16,11,0,-26));
        data.setGlyph(85,createGlyph(19,206,102,0f,0.0f,0f,0.0f,18,14,1,-26));
        data.setGlyph(86,createGlyph(20,51,80,0f,0.0f,0f,0.0f,20,15,0,-26));
        data.setGlyph(87,createGlyph(20,2,80,0f,0.0f,0f,0.0f,23,19,1,-27));
        data.setGlyph(88,createGlyph(21,46,57,0f,0.0f,0f,0.0f,19,15,0,-27));
        data.setGlyph(89,createGlyph(20,160,80,0f,0.0f,0f,0.0f,19,14,0,-26));
        data.setGlyph(90,createGlyph(20,202,80,0f,0.0f,0f,0.0f,18,14,0,-26));
        data.setGlyph(91,createGlyph(24,140,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(92,createGlyph(24,74,2,0f,0.0f,0f,0.0f,19,13,0,-29));
        data.setGlyph(93,createGlyph(24,125,2,0f,0.0f,0f,0.0f,13,8,1,-29));
        data.setGlyph(94,createGlyph(12,2,164,0f,0.0f,0f,0.0f,14,12,2,-19));
        data.setGlyph(95,createGlyph(7,62,164,0f,0.0f,0f,0.0f,15,9,0,-28));
        data.setGlyph(96,createGlyph(12,18,164,0f,0.0f,0f,0.0f,12,8,0,-16));
        data.setGlyph(97,createGlyph(17,2,145,0f,0.0f,0f,0.0f,16,11,0,-27));
        data.setGlyph(98,createGlyph(21,128,57,0f,0.0f,0f,0.0f,18,13,1,-27));
        data.setGlyph(99,createGlyph(16,129,145,0f,0.0f,0f,0.0f,15,10,0,-26));
        data.setGlyph(100,createGlyph(22,126,33,0f,0.0f,0f,0.0f,18,13,0,-27));
        data.setGlyph(101,createGlyph(17,230,124,0f,0.0f,0f,0.0f,17,12,0,-26));
        data.setGlyph(102,createGlyph(21,206,57,0f,0.0f,0f,0.0f,14,9,0,-26));
        data.setGlyph(103,createGlyph(23,227,2,0f,0.0f,0f,0.0f,17,13,0,-32));
        data.setGlyph(104,createGlyph(21,187,57,0f,0.0f,0f,0.0f,17,12,1,-26));
        data.setGlyph(105,createGlyph(22,184,33,0f,0.0f,0f,0.0f,12,6,0,-26));
        // Code 106, the letter j, is the only call with a negative value in the second-to-last
        // argument, here -5. Its first argument of 29 is also the largest in the table and equals
        // lineHeight.
        data.setGlyph(106,createGlyph(29,2,2,0f,0.0f,0f,0.0f,17,7,-5,-33));
        data.setGlyph(107,createGlyph(22,165,33,0f,0.0f,0f,0.0f,17,12,1,-27));
        data.setGlyph(108,createGlyph(21,222,57,0f,0.0f,0f,0.0f,11,6,1,-26));
        data.setGlyph(109,createGlyph(17,148,124,0f,0.0f,0f,0.0f,23,18,1,-26));
        data.setGlyph(110,createGlyph(17,173,124,0f,0.0f,0f,0.0f,17,13,1,-26));
        data.setGlyph(111,createGlyph(18,89,124,0f,0.0f,0f,0.0f,18,12,0,-27));
        data.setGlyph(112,createGlyph(22,146,33,0f,0.0f,0f,0.0f,17,13,1,-31));
        data.setGlyph(113,createGlyph(22,103,33,0f,0.0f,0f,0.0f,21,13,0,-32));
        data.setGlyph(114,createGlyph(17,20,145,0f,0.0f,0f,0.0f,16,10,1,-26));
        data.setGlyph(115,createGlyph(17,38,145,0f,0.0f,0f,0.0f,15,10,0,-27));
        data.setGlyph(116,createGlyph(20,155,102,0f,0.0f,0f,0.0f,14,9,1,-26));
        data.setGlyph(117,createGlyph(16,111,145,0f,0.0f,0f,0.0f,16,12,1,-26));
        data.setGlyph(118,createGlyph(16,55,145,0f,0.0f,0f,0.0f,18,12,0,-26));
        data.setGlyph(119,createGlyph(17,122,124,0f,0.0f,0f,0.0f,24,18,0,-27));
        data.setGlyph(120,createGlyph(18,69,124,0f,0.0f,0f,0.0f,18,13,1,-27));
        data.setGlyph(121,createGlyph(23,188,2,0f,0.0f,0f,0.0f,18,13,0,-33));
        data.setGlyph(122,createGlyph(16,93,145,0f,0.0f,0f,0.0f,16,11,1,-26));
        data.setGlyph(123,createGlyph(25,37,2,0f,0.0f,0f,0.0f,14,10,1,-30));
        // Code 124, the vertical bar, is the only glyph whose second-to-last argument reaches 5.
        // Its ninth argument of 10 is smaller than its tenth argument of 13, the reverse of most
        // other calls.
        data.setGlyph(124,createGlyph(24,155,2,0f,0.0f,0f,0.0f,10,13,5,-30));
        data.setGlyph(125,createGlyph(25,21,2,0f,0.0f,0f,0.0f,14,10,1,-30));
        // Code 126, the tilde, is the last glyph registered. No entry above it is added before the
        // data is returned.
        data.setGlyph(126,createGlyph(15,180,145,0f,0.0f,0f,0.0f,15,14,2,-26));

        // The data is returned fully populated and is not wrapped in a BitmapFont. The caller
        // still has to pair it with the matching texture region to draw text.
        return data;
    }


/**
 * Keeps one font's metrics and glyph table as literals in code. Each getter call builds a complete
 * BitmapFontData from those literals.
 */


	// Builds the BitmapFontData for the extra-bold 36 HD font by setting its metrics
	// and registering each character glyph.
	static public BitmapFont.BitmapFontData getHDFontextrabold36() {
		// A new object is made on every call, so each caller owns its own mutable copy. Scaling or
		// editing it does not affect anyone else's instance.
		BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
		// An unflipped font uses libGDX's y-up convention. That is why the vertical metrics below
		// are negative where they step downward.
		data.flipped = false;
		// lineHeight and down belong together: down is exactly -lineHeight (56 becomes -56). If
		// you change one, change the other, or the spacing between lines will no longer match the
		// stated line height.
		data.lineHeight = 56f ;
		data.capHeight = 38f;
		// ascent and descent are set straight from literals here. They are not measured from the
		// glyphs, so changing glyph entries later will not update them.
		data.ascent = -1f;
		data.descent = -27f;
		data.down = -56f;
		// With scale factors of 1, every metric in this method is the unscaled size. A later
		// setScale on this data rescales from these exact values.
		data.scaleX = 1f;
		data.scaleY = 1f;
		// spaceWidth is kept as a separate metric from the space glyph entry below. Both carry the
		// same 15, so keep them equal if either is edited.
		data.spaceWidth = 15f;
		// xHeight 34 sits just under capHeight 38.
		data.xHeight = 34f;

		// setGlyph files each glyph under its char code in BitmapFontData's paged lookup table.
		// Registering the same char twice would silently replace the earlier entry. The calls run
		// from ' ' through '~', which is 95 entries covering printable ASCII in code order. The
		// order of calls does not matter, because each one writes only its own slot.
		data.setGlyph(' ', createGlyph(0 , 276, 263, 0f, 0f, 0f, 0f, 0  , 15, 0 ,-50));
		data.setGlyph('!', createGlyph(39, 141, 148, 0f, 0f, 0f, 0f, 25 , 17, -1,-51));
		// A double quote needs no escape inside a char literal, so the backslash here is optional.
		// The single quote and backslash entries further down do need their escapes.
		data.setGlyph('\"', createGlyph(24, 86 , 263, 0f, 0f, 0f, 0f, 29 , 28, 4 ,-37));
		data.setGlyph('#', createGlyph(37, 136, 189, 0f, 0f, 0f, 0f, 35 , 30, 3 ,-49));
		data.setGlyph('$', createGlyph(45, 334, 2  , 0f, 0f, 0f, 0f, 33 , 30, 3 ,-54));
		data.setGlyph('%', createGlyph(42, 138, 60 , 0f, 0f, 0f, 0f, 52 , 41, -1,-52));
		data.setGlyph('&', createGlyph(40, 66 , 105, 0f, 0f, 0f, 0f, 42 , 35, 1 ,-53));
		// Escaping is required here; without it the char literal would end early and fail to
		// compile.
		data.setGlyph('\'', createGlyph(25, 65 , 263, 0f, 0f, 0f, 0f, 19 , 16, 5 ,-37));
		data.setGlyph('(', createGlyph(47, 94 , 2  , 0f, 0f, 0f, 0f, 24 , 16, 0 ,-55));
		data.setGlyph(')', createGlyph(47, 120, 2  , 0f, 0f, 0f, 0f, 24 , 16, 2 ,-55));
		data.setGlyph('*', createGlyph(26, 36 , 263, 0f, 0f, 0f, 0f, 27 , 21, 1 ,-38));
		data.setGlyph('+', createGlyph(31, 317, 229, 0f, 0f, 0f, 0f, 31 , 29, 4 ,-48));
		data.setGlyph(',', createGlyph(24, 117, 263, 0f, 0f, 0f, 0f, 22 , 15, 1 ,-57));
		data.setGlyph('-', createGlyph(17, 220, 263, 0f, 0f, 0f, 0f, 24 , 17, 2 ,-43));
		data.setGlyph('.', createGlyph(20, 194, 263, 0f, 0f, 0f, 0f, 24 , 15, 0 ,-51));
		data.setGlyph('/', createGlyph(46, 198, 2  , 0f, 0f, 0f, 0f, 37 , 26, -1,-55));
		data.setGlyph('0', createGlyph(43, 2  , 60 , 0f, 0f, 0f, 0f, 40 , 30, 0 ,-53));
		data.setGlyph('1', createGlyph(37, 307, 189, 0f, 0f, 0f, 0f, 27 , 22, 2 ,-50));
		data.setGlyph('2', createGlyph(38, 376, 148, 0f, 0f, 0f, 0f, 35 , 30, 3 ,-51));
		data.setGlyph('3', createGlyph(41, 2  , 105, 0f, 0f, 0f, 0f, 33 , 27, 2 ,-53));
		data.setGlyph('4', createGlyph(38, 413, 148, 0f, 0f, 0f, 0f, 34 , 30, 3 ,-51));
		data.setGlyph('5', createGlyph(38, 449, 148, 0f, 0f, 0f, 0f, 33 , 26, 2 ,-51));
		data.setGlyph('6', createGlyph(41, 359, 60 , 0f, 0f, 0f, 0f, 38 , 29, 1 ,-52));
		data.setGlyph('7', createGlyph(39, 2  , 148, 0f, 0f, 0f, 0f, 36 , 29, 2 ,-52));
		data.setGlyph('8', createGlyph(39, 443, 105, 0f, 0f, 0f, 0f, 37 , 28, 0 ,-52));
		data.setGlyph('9', createGlyph(41, 318, 60 , 0f, 0f, 0f, 0f, 39 , 30, 1 ,-53));
		data.setGlyph(':', createGlyph(30, 445, 229, 0f, 0f, 0f, 0f, 24 , 15, 0 ,-51));
		data.setGlyph(';', createGlyph(36, 336, 189, 0f, 0f, 0f, 0f, 24 , 15, 1 ,-57));
		data.setGlyph('<', createGlyph(32, 118, 229, 0f, 0f, 0f, 0f, 32 , 29, 3 ,-50));
		data.setGlyph('=', createGlyph(28, 2  , 263, 0f, 0f, 0f, 0f, 32 , 29, 4 ,-48));
		data.setGlyph('>', createGlyph(32, 83 , 229, 0f, 0f, 0f, 0f, 33 , 29, 3 ,-50));
		data.setGlyph('?', createGlyph(45, 296, 2  , 0f, 0f, 0f, 0f, 36 , 28, 1 ,-52));
		data.setGlyph('@', createGlyph(40, 110, 105, 0f, 0f, 0f, 0f, 41 , 31, -1,-51));
		data.setGlyph('A', createGlyph(38, 259, 148, 0f, 0f, 0f, 0f, 38 , 30, 1 ,-52));
		data.setGlyph('B', createGlyph(40, 228, 105, 0f, 0f, 0f, 0f, 35 , 27, 2 ,-52));
		data.setGlyph('C', createGlyph(38, 2  , 189, 0f, 0f, 0f, 0f, 33 , 25, 1 ,-51));
		data.setGlyph('D', createGlyph(40, 153, 105, 0f, 0f, 0f, 0f, 36 , 29, 2 ,-52));
		data.setGlyph('E', createGlyph(37, 243, 189, 0f, 0f, 0f, 0f, 30 , 23, 2 ,-51));
		data.setGlyph('F', createGlyph(38, 104, 189, 0f, 0f, 0f, 0f, 30 , 22, 2 ,-51));
		data.setGlyph('G', createGlyph(39, 322, 105, 0f, 0f, 0f, 0f, 39 , 30, 1 ,-51));
		data.setGlyph('H', createGlyph(39, 40 , 148, 0f, 0f, 0f, 0f, 35 , 27, 2 ,-51));
		data.setGlyph('I', createGlyph(34, 435, 189, 0f, 0f, 0f, 0f, 20 , 14, 2 ,-49));
		data.setGlyph('J', createGlyph(38, 72 , 189, 0f, 0f, 0f, 0f, 30 , 21, -1,-51));
		data.setGlyph('K', createGlyph(40, 191, 105, 0f, 0f, 0f, 0f, 35 , 27, 2 ,-53));
		data.setGlyph('L', createGlyph(37, 275, 189, 0f, 0f, 0f, 0f, 30 , 23, 2 ,-50));
		data.setGlyph('M', createGlyph(38, 215, 148, 0f, 0f, 0f, 0f, 42 , 35, 2 ,-51));
		data.setGlyph('N', createGlyph(38, 299, 148, 0f, 0f, 0f, 0f, 38 , 31, 2 ,-51));
		data.setGlyph('O', createGlyph(42, 238, 60 , 0f, 0f, 0f, 0f, 42 , 31, 0 ,-52));
		data.setGlyph('P', createGlyph(39, 77 , 148, 0f, 0f, 0f, 0f, 34 , 26, 2 ,-50));
		data.setGlyph('Q', createGlyph(42, 192, 60 , 0f, 0f, 0f, 0f, 44 , 33, 0 ,-52));
		data.setGlyph('R', createGlyph(41, 438, 60 , 0f, 0f, 0f, 0f, 35 , 27, 2 ,-53));
		data.setGlyph('S', createGlyph(38, 37 , 189, 0f, 0f, 0f, 0f, 33 , 24, 1 ,-51));
		data.setGlyph('T', createGlyph(37, 210, 189, 0f, 0f, 0f, 0f, 31 , 23, 0 ,-51));
		data.setGlyph('U', createGlyph(37, 173, 189, 0f, 0f, 0f, 0f, 35 , 28, 2 ,-51));
		data.setGlyph('V', createGlyph(39, 363, 105, 0f, 0f, 0f, 0f, 39 , 30, 0 ,-50));
		data.setGlyph('W', createGlyph(38, 168, 148, 0f, 0f, 0f, 0f, 45 , 38, 2 ,-51));
		data.setGlyph('X', createGlyph(41, 399, 60 , 0f, 0f, 0f, 0f, 37 , 30, 1 ,-53));
		data.setGlyph('Y', createGlyph(39, 404, 105, 0f, 0f, 0f, 0f, 37 , 28, 1 ,-50));
		data.setGlyph('Z', createGlyph(38, 339, 148, 0f, 0f, 0f, 0f, 35 , 27, 0 ,-51));
		data.setGlyph('[', createGlyph(47, 172, 2  , 0f, 0f, 0f, 0f, 24 , 17, 2 ,-56));
		// A backslash char literal must be written doubled.
		data.setGlyph('\\', createGlyph(46, 237, 2  , 0f, 0f, 0f, 0f, 37 , 26, -1,-55));
		data.setGlyph(']', createGlyph(47, 146, 2  , 0f, 0f, 0f, 0f, 24 , 17, 1 ,-56));
		data.setGlyph('^', createGlyph(23, 141, 263, 0f, 0f, 0f, 0f, 26 , 24, 3 ,-35));
		data.setGlyph('_', createGlyph(13, 246, 263, 0f, 0f, 0f, 0f, 28 , 18, 0 ,-55));
		data.setGlyph('`', createGlyph(22, 169, 263, 0f, 0f, 0f, 0f, 23 , 15, 0 ,-30));
		data.setGlyph('a', createGlyph(32, 186, 229, 0f, 0f, 0f, 0f, 31 , 23, 0 ,-51));
		data.setGlyph('b', createGlyph(41, 475, 60 , 0f, 0f, 0f, 0f, 34 , 26, 2 ,-52));
		data.setGlyph('c', createGlyph(31, 415, 229, 0f, 0f, 0f, 0f, 28 , 19, 1 ,-51));
		data.setGlyph('d', createGlyph(42, 282, 60 , 0f, 0f, 0f, 0f, 34 , 26, 1 ,-52));
		data.setGlyph('e', createGlyph(32, 152, 229, 0f, 0f, 0f, 0f, 32 , 23, 1 ,-51));
		data.setGlyph('f', createGlyph(41, 37 , 105, 0f, 0f, 0f, 0f, 27 , 17, 1 ,-50));
		// Letters that descend below the baseline (g, j, p, q, y) carry the most negative final
		// argument in the table, from -60 for 'p' to -64 for 'j' and 'y'. Most other entries sit
		// near -51.
		data.setGlyph('g', createGlyph(44, 406, 2  , 0f, 0f, 0f, 0f, 33 , 26, 1 ,-63));
		data.setGlyph('h', createGlyph(40, 265, 105, 0f, 0f, 0f, 0f, 33 , 25, 2 ,-51));
		data.setGlyph('i', createGlyph(43, 114, 60 , 0f, 0f, 0f, 0f, 22 , 12, 0 ,-51));
		// 'j' is the only entry with -9 in the second-to-last argument and has the largest first
		// argument, 56. Its last argument, -64, ties with 'y' for the lowest.
		data.setGlyph('j', createGlyph(56, 2  , 2  , 0f, 0f, 0f, 0f, 32 , 14, -9,-64));
		data.setGlyph('k', createGlyph(43, 79 , 60 , 0f, 0f, 0f, 0f, 33 , 24, 2 ,-53));
		data.setGlyph('l', createGlyph(40, 300, 105, 0f, 0f, 0f, 0f, 20 , 13, 2 ,-51));
		data.setGlyph('m', createGlyph(32, 2  , 229, 0f, 0f, 0f, 0f, 44 , 36, 2 ,-51));
		data.setGlyph('n', createGlyph(32, 48 , 229, 0f, 0f, 0f, 0f, 33 , 25, 2 ,-51));
		data.setGlyph('o', createGlyph(34, 362, 189, 0f, 0f, 0f, 0f, 35 , 25, 0 ,-52));
		data.setGlyph('p', createGlyph(43, 44 , 60 , 0f, 0f, 0f, 0f, 33 , 26, 2 ,-60));
		data.setGlyph('q', createGlyph(43, 441, 2  , 0f, 0f, 0f, 0f, 41 , 26, 0 ,-62));
		data.setGlyph('r', createGlyph(32, 219, 229, 0f, 0f, 0f, 0f, 30 , 21, 2 ,-51));
		data.setGlyph('s', createGlyph(32, 251, 229, 0f, 0f, 0f, 0f, 28 , 20, 1 ,-51));
		data.setGlyph('t', createGlyph(39, 113, 148, 0f, 0f, 0f, 0f, 26 , 18, 1 ,-50));
		data.setGlyph('u', createGlyph(31, 350, 229, 0f, 0f, 0f, 0f, 31 , 25, 2 ,-51));
		data.setGlyph('v', createGlyph(31, 281, 229, 0f, 0f, 0f, 0f, 34 , 24, 0 ,-50));
		data.setGlyph('w', createGlyph(32, 457, 189, 0f, 0f, 0f, 0f, 46 , 35, 0 ,-52));
		data.setGlyph('x', createGlyph(34, 399, 189, 0f, 0f, 0f, 0f, 34 , 27, 2 ,-53));
		data.setGlyph('y', createGlyph(44, 369, 2  , 0f, 0f, 0f, 0f, 35 , 26, 0 ,-64));
		data.setGlyph('z', createGlyph(31, 383, 229, 0f, 0f, 0f, 0f, 30 , 22, 1 ,-51));
		data.setGlyph('{', createGlyph(48, 65 , 2  , 0f, 0f, 0f, 0f, 27 , 20, 2 ,-57));
		// Like the bracket and brace pairs around it, '|' has a first argument in the mid-40s.
		// That is well above the roughly 31 to 43 used by most letters.
		data.setGlyph('|', createGlyph(46, 276, 2  , 0f, 0f, 0f, 0f, 18 , 26, 9 ,-58));
		data.setGlyph('}', createGlyph(48, 36 , 2  , 0f, 0f, 0f, 0f, 27 , 20, 2 ,-57));
		// '~' is the last entry. Characters beyond it, and control characters below space, get no
		// glyph from this method.
		data.setGlyph('~', createGlyph(29, 471, 229, 0f, 0f, 0f, 0f, 29 , 29, 4 ,-49));

		// The returned data has metrics and glyphs filled in, but no image path or texture region
		// is set here. Each call repeats all 95 glyph constructions, so callers that need the font
		// often can keep and reuse the result.
		return data;
	}
}
