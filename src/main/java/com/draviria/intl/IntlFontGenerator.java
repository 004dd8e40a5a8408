/*
 * Builds libGDX bitmap fonts with FreeType and caches them in a static map keyed by locale code,
 * size and weight key. getIntlFont fills the cache on first use, maps the requested size through
 * IntlUtils, and falls back to bold. cleanIntlFonts frees every cached font and its pixel data.
 * The nested IntlLanguages enum holds each language's locale code and whether it needs generated
 * fonts, and it records the order in which languages are activated.
 */
package com.draviria.intl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;
import java.util.Map;

public class IntlFontGenerator {
	/**
	 * Keys join LOCALE, the size and the weight key; for LOCALE "ja" and size 32 a bold font is
	 * stored under "ja32" followed by the bold key.
	 */
	private static Map<String, BitmapFont> intlFontMap = new HashMap<String, BitmapFont>();
	/**
	 * Generates ttf font for complex languages like Japanese,Korean and Arabic.
	 * It also prepares necessary parameters necessary for rendering complex languages.
	 */
	public static void createIntlBitmapFonts() {
	    IntlUtils.updateParamsForHighRes();
        IntlUtils.getIntlFontFilePath(IntlUtils.LOCALE);
        // Fonts are built only while the map is empty; later calls leave the cache unchanged.
        if(intlFontMap.isEmpty()){
        	// An empty bold path skips building bold fonts.
        	if(!IntlUtils.getIntlBoldFontPath().equalsIgnoreCase("")){
        		FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal(IntlUtils.getIntlBoldFontPath()));
	        	BitmapFont newFont = null;
	        	for (int i = 0; i < IntlUtils.boldFontSize.length; i++) {
                    // In high-res mode each entry is generated at boldFontSize[0] and scaled down;
                    // with sizes {52, 32}, the second font is generated at 52 and scaled by 32/52,
                    // about 0.615.
                    if(IntlUtils.getInstance().isHighResSupported()){
	        			FreeTypeFontGenerator.FreeTypeBitmapFontData createData = generatorBold.generateData(IntlUtils.boldFontSize[0], IntlUtils.getIntlFontCharacters(), false);
	        			newFont = new BitmapFont(createData, createData.getTextureRegion(),true);
	        			// Linear filtering smooths the glyphs when they are drawn scaled.
	        			newFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);                        
	                    newFont.setScale((float)IntlUtils.boldFontSize[i]/IntlUtils.boldFontSize[0]);
	        		}else{
	        			FreeTypeFontGenerator.FreeTypeBitmapFontData createData = generatorBold.generateData(IntlUtils.boldFontSize[i], IntlUtils.getIntlFontCharacters(), false);
	        			newFont = new BitmapFont(createData, createData.getTextureRegion(),true);
	        			newFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);                        
	        		}
	        		intlFontMap.put(IntlUtils.LOCALE+IntlUtils.boldFontSize[i]+IntlUtils.getKeyBold(),newFont);
	            }
	            // The generator is disposed after its fonts are made, and each font keeps its own
	            // glyph data.
	            generatorBold.dispose();
        	}
        	if(IntlUtils.isNormalFontSupported()){
        		if(!IntlUtils.getIntlBoldFontPath().equalsIgnoreCase("")){
		        	FreeTypeFontGenerator generatorNormal = new FreeTypeFontGenerator(Gdx.files.internal(IntlUtils.getIntlNormalFontPath()));
		            BitmapFont newFont = null;
		            for (int i = 0; i < IntlUtils.normalFontSize.length; i++) {
                        if(IntlUtils.getInstance().isHighResSupported()){
		            		// Normal fonts in high-res mode also use boldFontSize[0] as the base
		            		// size, so their scale is normalFontSize[i] divided by that bold size.
		            		FreeTypeFontGenerator.FreeTypeBitmapFontData createData = generatorNormal.generateData(IntlUtils.boldFontSize[0], IntlUtils.getIntlFontCharacters(), false);
		            		newFont = new BitmapFont(createData, createData.getTextureRegion(),true);
		            		newFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);                        
		                    newFont.setScale((float)IntlUtils.normalFontSize[i]/IntlUtils.boldFontSize[0]);
		            	}else{
		            		FreeTypeFontGenerator.FreeTypeBitmapFontData createData = generatorNormal.generateData(IntlUtils.normalFontSize[i], IntlUtils.getIntlFontCharacters(), false);
		            		newFont = new BitmapFont(createData, createData.getTextureRegion(),true);
		            		newFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);                        
		            	}
		                intlFontMap.put(IntlUtils.LOCALE+IntlUtils.normalFontSize[i]+IntlUtils.getKeyNormal(),newFont);
		            }
		            generatorNormal.dispose();
        		}
        	}
        }
	}

	/**
	 * Clean up of all the resources used in generating and rendering Intl fonts.
	 */
	public static void cleanIntlFonts() {
		// Removal rebuilds the creation keys, so LOCALE and the size arrays must be unchanged
		// since the fonts were built.
		if (!intlFontMap.isEmpty()) {
            for (int i = 0; i < IntlUtils.boldFontSize.length; i++) {
				BitmapFont boldFont = intlFontMap.remove(IntlUtils.LOCALE + IntlUtils.boldFontSize[i] + IntlUtils.getKeyBold());
	            // The pixmap is taken and disposed first, then the font, freeing both the pixel
	            // data and the texture.
	            Pixmap pixmap = boldFont.getRegion().getTexture().getTextureData().consumePixmap();
                pixmap.dispose();
                boldFont.dispose();
            }
            
            if(IntlUtils.isNormalFontSupported()) {
            	for (int i = 0; i < IntlUtils.normalFontSize.length; i++) {
					BitmapFont normalFont = intlFontMap.remove(IntlUtils.LOCALE + IntlUtils.normalFontSize[i] + IntlUtils.getKeyNormal());
	                Pixmap pixmap = normalFont.getRegion().getTexture().getTextureData().consumePixmap();
	                pixmap.dispose();
	                normalFont.dispose();
	            }
            }
            // Clearing drops any entries the key loops did not remove.
            intlFontMap.clear();
        }
	}
	
	/**
	 * Returns the ttf font object for the selected locale, font size and weight,
	 * falling back to the bold font when no font of the requested weight exists.
	 */
	public static BitmapFont getIntlFont(int fontSize, KiwiSkin.FontWeight fontWeight) {
	    // Empty-map check makes the first call build the fonts.
	    if(intlFontMap.isEmpty())
		    createIntlBitmapFonts();
		int correctsize = IntlUtils.getCorrectIntlFontSize(fontSize);
		// Every weight except NORMAL uses the bold key.
		String fontKey = IntlUtils.LOCALE+correctsize+(fontWeight == KiwiSkin.FontWeight.NORMAL ? IntlUtils.getKeyNormal() : IntlUtils.getKeyBold());
		BitmapFont font = intlFontMap.get(fontKey);
		// A missing normal font, for example when normal fonts are not supported, falls back to
		// the bold font of the same size; null is returned when that is missing too.
		if (font == null) {
			fontKey = IntlUtils.LOCALE + correctsize + IntlUtils.getKeyBold();
			font = intlFontMap.get(fontKey);
		}
		return font;
	}
	
    /**
     * The languages known to the game; ttfFont marks those that need generated ttf fonts.
     */
    public static enum IntlLanguages 
    {
        ARABIC("ar", false, true),
        ENGLISH("en", false, false),
        FRENCH("fr", false, false),
        GERMAN("de", false, false),
        JAPANESE("ja", false, true),
        KOREAN("ko", false, true),
        PORTUGUESE("pt", false, false),
        RUSSIAN("ru", false, true),
        SPANISH("es", false, false);

        /**
         * Next free slot for activateLanguageForGame; it starts at 0 and keeps growing across
         * calls.
         */
        private static int index = 0;

    	/** The ISO locale code of enum element. */
        private String localeCode;
        
        /** Languages by locale code. */
        private static Map<String, IntlLanguages> intlMap = new HashMap<String, IntlLanguages>();

        /** The map to determine the index of active languages as and when they are activated */
        private static Map<Integer, IntlLanguages> activeIntlMapByIndex = new HashMap<Integer, IntlLanguages>();
        
        /** isTTFFont refers to the need of ttf font for particular language */
        private boolean ttfFont = false;
        
        /** isActive property refers to that particular languages is supported in current version of game */
        private boolean isActive = true;
    	
    	/**
    	 * Every constant passes false for activeStatus, so each language starts inactive until
    	 * activateLanguageForGame marks it.
    	 */
    	IntlLanguages(String languageCode, boolean activeStatus, boolean ttfFlag){
    		this.localeCode = languageCode;
    		this.ttfFont    = ttfFlag;
    		this.isActive 	= activeStatus;
    	}
    	
    	public String getLocaleCode() {
    		return this.localeCode;
    	}
    	
        public boolean getTTFFont() {
            return ttfFont;
        }
        
        public boolean isActive() {
        	return isActive;
        }
        
        public void setActive(boolean isActive) {
        	this.isActive = isActive;
        }
        
    	static {
			// The static block runs after the constants and the map fields are set up, so values()
			// and intlMap are both ready here.
			for (IntlLanguages temp : values()) {
				intlMap.put(temp.getLocaleCode(), temp);
			}
		}
    	
    	public static String getUserLanguage(String key) {
    	    // An unknown code makes get return null, and the call on it throws
    	    // NullPointerException.
    	    return IntlUtils.StringUtility.getCamelName(intlMap.get(key).toString());
    	}
    	
    	/**
    	 * The index follows activation order; activating "en,ja" maps 0 to en and 1 to ja.
    	 */
    	public static String getNewLanguage(int index) {
    		return activeIntlMapByIndex.get(index).getLocaleCode();
    	}
    	
    	public static boolean isTTFFont(String key) {
    		return intlMap.get(key).getTTFFont();
    	}
    	
    	public static String getLanguageText(IntlLanguages lang){
    		String temp = "";
    		// ARABIC and RUSSIAN have no case and fall to the default, "English".
    		switch(lang){
    		case ENGLISH :
    			temp = "English";
    			break;
    			
    		case KOREAN :
    			temp = "한국어";
    			break;
    			
    		case JAPANESE :
    			temp = "日本語";
    			break;
    			
    		case GERMAN :
    			temp = "Deutsch";
    			break;
    			
    		case FRENCH :
    			temp = "Français";
    			break;
    			
    		case SPANISH :
    			temp = "Espanol";
    			break;
    			
    		case PORTUGUESE :
    			temp = "PORTUGUÊS";
    			break;
    			
    		default:
    			temp = "English";
    			break;
    		}
    		return temp;
    	}
    	
    	/**
    	 * Matches English names case-insensitively and returns the native display text; any other
    	 * key is returned unchanged.
    	 */
    	public static String getLanguageText(String key) {
    		if(key.equalsIgnoreCase("English")){
    			key = getLanguageText(ENGLISH);
    		} else if (key.equalsIgnoreCase("German")) {
    			key = getLanguageText(GERMAN);
    		} else if (key.equalsIgnoreCase("French")) {
    			key = getLanguageText(FRENCH);
    		} else if (key.equalsIgnoreCase("Spanish")) {
    			key = getLanguageText(SPANISH);
    		} else if (key.equalsIgnoreCase("PORTUGUESE")) {
    			key = getLanguageText(PORTUGUESE);
    		} else if (key.equalsIgnoreCase("Korean")) {
    			key = getLanguageText(KOREAN);
    		} else if (key.equalsIgnoreCase("JAPANESE")) {
    			key = getLanguageText(JAPANESE);
    		}
    		return key;
    	}
    	
    	public static Map<String, IntlLanguages> getIntlMap() {
    	    return intlMap;
    	}
    	
    	public static void activateLanguageForGame(String localeCodes) {
    		// Codes are split on commas without trimming, so "en, ja" yields " ja", which is not a
    		// key and makes the lookup below throw.
    		String[] localeCode = localeCodes.split(",");
    		for (int i = 0; i < localeCode.length; i++) {
    			intlMap.get(localeCode[i]).isActive = true;
    			// Activating a code again adds it once more under a new index.
    			activeIntlMapByIndex.put(index++, intlMap.get(localeCode[i]));
			}
    	}
    }

}
