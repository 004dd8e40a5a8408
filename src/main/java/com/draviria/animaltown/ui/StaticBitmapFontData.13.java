/*
 * Builds a libGDX BitmapFontData for one bitmap font entirely in code. A single static method sets
 * the font-wide metrics, then registers one glyph record for each supported character code and
 * returns the finished object. Nothing is read from disk and no state is shared between calls.
 * Each call constructs a fresh data object, so changes one caller makes to its result never reach
 * another caller. Codes 32–126 and 160–255 are covered, except 173.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Builds the bitmap font data for the bold 48 HD font: it sets the metrics and
 * registers one glyph per character code.
 */
public class StaticBitmapFontData {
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
}
