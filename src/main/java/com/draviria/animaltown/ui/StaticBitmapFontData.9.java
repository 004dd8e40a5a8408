/*
 * Builds a libGDX BitmapFontData entirely in code, with no font file read: fixed line metrics
 * first, then one glyph for each character code in the printable range 32–126 and the range
 * 160–255. getSDFontshadow14 creates a fresh data object and writes its scalar metrics. It then
 * registers every glyph through setGlyph, building each entry with createGlyph, and returns the
 * filled object. Calls share no state, because each one starts from a new instance and fills it
 * from literals.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds only a static factory, so no instance of this class is needed. Every font value lives as a
 * literal inside that factory, so changing the font means editing these numbers directly.
 */
public class StaticBitmapFontData {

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
}
