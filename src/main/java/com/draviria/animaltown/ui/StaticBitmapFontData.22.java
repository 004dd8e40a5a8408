package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Keeps one font's metrics and glyph table as literals in code. Each getter call builds a complete
 * BitmapFontData from those literals.
 */
public class StaticBitmapFontData {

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
