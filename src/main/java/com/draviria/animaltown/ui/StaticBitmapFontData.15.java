/*
 * Builds, on each call, a new libGDX BitmapFontData for a single font by hard-coding its line
 * metrics and then registering one Glyph per supported character code. The metrics are assigned
 * first, then each glyph is made by createGlyph and handed to setGlyph under its Unicode code
 * point. The method takes no input and touches no shared state, so the returned object belongs to
 * the caller alone. The table covers code points 32 through 126 and 160 through 255 except 173,
 * and no kerning pairs are added.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Has no fields and no instance members, so it serves only as a holder for the static factory
 * below; nothing needs to be constructed or initialised before calling it.
 */
public class StaticBitmapFontData {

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
}
