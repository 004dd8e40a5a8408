package com.draviria.intl;

import com.draviria.core.assets.AssetConfig;
import com.draviria.util.Constants;

import java.util.Locale;

/**
 * The player's language (LOCALE, an IntlLanguages locale code) and what text in it needs: the
 * ttf fonts of languages that bitmap fonts do not cover, the sizes generated from them, and the
 * skin's bitmap font files.
 */
public class IntlUtils {
	public static String LOCALE = "en";

	public static final String SKIN_BASE_PATH = "skin/fonts";
	public static final String SKIN_FONT_EXT = ".fnt";
	public static final String SKIN_HD_EXT = "hd";
	public static final String INTL_FONT_PATH = "fonts/intl/";

	private static final int[] BOLD_FONT_SIZES = { 44, 32, 26, 22, 18, 14 };
	private static final int[] NORMAL_FONT_SIZES = { 26, 22, 18, 14 };
	private static final int[] PARENT_FONT_SIZES = { 14, 18, 24, 52 };
	private static final int SMALL_FONT_SIZE = 18;
	private static final int LARGE_FONT_SIZE = 26;

	/** The sizes, largest first, at which the bold (and normal) ttf fonts are generated. */
	public static int[] boldFontSize = BOLD_FONT_SIZES.clone();
	public static int[] normalFontSize = NORMAL_FONT_SIZES.clone();

	private static IntlUtils instance = null;
	private static String intlBoldFontPath = "";
	private static String intlNormalFontPath = "";

	public static synchronized IntlUtils getInstance() {
		if (instance == null) {
			instance = new IntlUtils();
		}
		return instance;
	}

	public boolean isHighResSupported() {
		return AssetConfig.isHighResolution;
	}

	/**
	 * The sizes of the skin's bitmap fonts, smallest first, at the current resolution.
	 */
	public int[] getParentFontSizes() {
		int[] sizes = new int[PARENT_FONT_SIZES.length];
		for (int i = 0; i < sizes.length; i++) {
			sizes[i] = scale(PARENT_FONT_SIZES[i]);
		}
		return sizes;
	}

	public static int scale(double size) {
		return (int) AssetConfig.scale((float) size);
	}

	/**
	 * Scales the generated font sizes to the current resolution.
	 */
	public static void updateParamsForHighRes() {
		for (int i = 0; i < BOLD_FONT_SIZES.length; i++) {
			boldFontSize[i] = scale(BOLD_FONT_SIZES[i]);
		}
		for (int i = 0; i < NORMAL_FONT_SIZES.length; i++) {
			normalFontSize[i] = scale(NORMAL_FONT_SIZES[i]);
		}
	}

	/**
	 * Sets the ttf font files of locale: fonts/intl/<locale>_bold.ttf and <locale>_normal.ttf, none
	 * for a language drawn with the skin's bitmap fonts.
	 */
	public static void getIntlFontFilePath(String locale) {
		boolean ttf = IntlFontGenerator.IntlLanguages.isTTFFont(locale);
		intlBoldFontPath = ttf ? INTL_FONT_PATH + locale + "_bold.ttf" : "";
		intlNormalFontPath = ttf ? INTL_FONT_PATH + locale + "_normal.ttf" : "";
	}

	public static String getIntlBoldFontPath() {
		return intlBoldFontPath;
	}

	public static String getIntlNormalFontPath() {
		return intlNormalFontPath;
	}

	public static boolean isNormalFontSupported() {
		return intlNormalFontPath.length() > 0;
	}

	/**
	 * The characters generated into the ttf fonts: printable ASCII and, for the language, its
	 * script's block.
	 */
	public static String getIntlFontCharacters() {
		StringBuilder characters = new StringBuilder();
		for (char c = 32; c < 127; c++) {
			characters.append(c);
		}
		char[] block = "ar".equals(LOCALE) ? new char[] { 0x0600, 0x06FF } : "ja".equals(LOCALE) ? new char[] { 0x3000, 0x30FF }
				: "ko".equals(LOCALE) ? new char[] { 0x3130, 0x318F } : "ru".equals(LOCALE) ? new char[] { 0x0400, 0x04FF } : null;
		if (block != null) {
			for (char c = block[0]; c <= block[1]; c++) {
				characters.append(c);
			}
		}
		return characters.toString();
	}

	/**
	 * The smallest generated size not below size; the largest when size is above them all.
	 */
	public static int getCorrectIntlFontSize(int size) {
		int best = boldFontSize[0];
		for (int generated : boldFontSize) {
			if (generated >= size && generated < best) {
				best = generated;
			}
		}
		return best;
	}

	public static int getIntlSmallFontSize() {
		return scale(SMALL_FONT_SIZE);
	}

	public static int getIntlLargeFontSize() {
		return scale(LARGE_FONT_SIZE);
	}

	public static String getKeyBold() {
		return "_bold";
	}

	public static String getKeyNormal() {
		return "_normal";
	}

	public static String getLocaleExt() {
		return Constants.LOCALE_CODE + "=" + LOCALE + "&";
	}

	public static void disposeOnFinish() {
		IntlFontGenerator.cleanIntlFonts();
		instance = null;
	}

	public static class StringUtility {
		public static String toUpperCase(String text) {
			return text.toUpperCase(Locale.ENGLISH);
		}

		public static String toLowerCase(String text) {
			return text.toLowerCase(Locale.ENGLISH);
		}

		/**
		 * "ENGLISH" or "english" gives "English".
		 */
		public static String getCamelName(String name) {
			return name.length() == 0 ? name : toUpperCase(name.substring(0, 1)) + toLowerCase(name.substring(1));
		}
	}
}
