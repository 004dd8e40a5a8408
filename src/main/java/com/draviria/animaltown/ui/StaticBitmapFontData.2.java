/*
 * Creates a libGDX BitmapFontData entirely in code, so no font description file has to be read
 * when the font is needed. getSDFontbold18 first assigns the line metrics that text layout reads,
 * then hands one glyph per character code to the data through the createGlyph helper, and returns
 * the filled object. Nothing is cached or shared, so every call builds a new, independent
 * instance. The only codes that get glyphs are the printable ASCII codes 32 to 126 and the Latin-1
 * codes 160 to 255, except 173; any other character has no glyph in the returned data.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;

/*
 * Builds the bold 18 point font data by setting the metrics and registering each glyph.
 */
public class StaticBitmapFontData{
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

}
