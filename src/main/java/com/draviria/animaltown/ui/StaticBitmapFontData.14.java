/*
 * Returns a newly built libGDX BitmapFontData filled entirely from literal values: first the line
 * and character metrics, then one glyph for each supported character code. Each call allocates a
 * fresh data object and builds every glyph again through createGlyph, so no state is shared
 * between calls. The codes covered run from 32 to 126 and from 160 to 255, with 173 left out. The
 * metrics and glyphs are set independently, and editing one never updates the other.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

// Builds the bold 104 HD bitmap font data by setting its metrics and assigning
// a glyph for each character code.
public class StaticBitmapFontData {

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



}
