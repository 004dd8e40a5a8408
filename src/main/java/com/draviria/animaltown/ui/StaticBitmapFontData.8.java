/*
 * Builds, from hard-coded values, the libGDX BitmapFontData for one bitmap font, with no font file
 * read at run time. The one static method creates a fresh data object, fills in the line and
 * height metrics, then registers one glyph per character code through createGlyph and setGlyph,
 * and returns the result. Printable ASCII from 32 to 126 and Latin-1 from 160 to 255 are covered,
 * except 173. No state is kept between calls, and the method has no required call order.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Has no instance state; its only method is static, so callers never construct it.
 */
public class StaticBitmapFontData
{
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
}
