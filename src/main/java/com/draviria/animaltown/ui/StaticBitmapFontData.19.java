/*
 * Builds libGDX bitmap font data from literals in code. One static method creates a new
 * BitmapFontData and sets its line metrics and scale directly. It then registers a glyph for each
 * supported character code through setGlyph, building each glyph with createGlyph from eleven
 * literal arguments. Nothing is computed from the glyphs, so the metrics and the glyph entries
 * have to be kept consistent by hand. No state is shared between calls, because each call starts
 * from a newly constructed BitmapFontData.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds only a static builder method and declares no fields, so there is no instance state to set
 * up and no order in which calls must be made.
 */
public class StaticBitmapFontData {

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

}
