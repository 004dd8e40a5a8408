/*
 * Builds a libGDX BitmapFont.BitmapFontData from numbers written directly in the code. One static
 * method assigns the line, height and scale metrics, then registers one glyph per character code
 * and returns the result. Control runs straight through with no branches or loops, so the output
 * is the same on every call. Each setGlyph call stores whatever createGlyph builds from that row's
 * eleven arguments, keyed by the row's character code. The class keeps no state, so the method
 * needs no set-up and no particular call order.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Only a holder for the static factory below; it declares no fields or constructors of its own, so
 * creating an instance gains nothing.
 */
public class StaticBitmapFontData {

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

}
