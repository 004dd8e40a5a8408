/*
 * Maps a row of the intl_translations table, which stores one UI string in several locale columns,
 * and looks translations up for the current locale. getTranslation(String) uses the trimmed
 * English text as the key, querying rows by their first 20 characters and picking the row whose
 * English text matches ignoring case. getTranslationID looks rows up by identifier instead. Both
 * lookups share one LRU cache of translated strings, which onLanguageSwitch empties and preProcess
 * evicts by English text. When the target column is empty, both fall back to the English text.
 */
package com.draviria.animaltown.db.intl;

import com.j256.ormlite.dao.LruObjectCache;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

import java.util.List;

@DatabaseTable(tableName = "intl_translations")
public class IntlTranslation extends BaseDaoEnabled<IntlTranslation, String> {

    public static final String COLUMN_IDENTIFIER = "identifier";

    @DatabaseField(columnName = "intl_translation_id", id = true)
    private int id;

    @DatabaseField(index = true)
    private String identifier;

    @DatabaseField(columnName = "locale_en", dataType = DataType.LONG_STRING)
    private String localeEn;

	@DatabaseField(columnName = "locale_ko", dataType = DataType.LONG_STRING)
    private String localeKo;

	@DatabaseField(columnName = "locale_fr", dataType = DataType.LONG_STRING)
	private String localeFr;

	@DatabaseField(columnName = "locale_ja", dataType = DataType.LONG_STRING)
	private String localeJa;

	@DatabaseField(columnName = "locale_pt", dataType = DataType.LONG_STRING)
	private String localePt;

	@DatabaseField(columnName = "locale_es", dataType = DataType.LONG_STRING)
	private String localeEs;

	@DatabaseField(columnName = "locale_de", dataType = DataType.LONG_STRING)
	private String localeDe;

    /**
     * Holds the first PREFIX_LENGTH characters of the trimmed English text, as set by preProcess.
     * It is indexed so a prefix query narrows the candidates before the full comparison.
     */
    @DatabaseField(columnName = "en_prefix", index = true)
    private String enPrefix;

    public static final String COLUMN_ENGLISH_PREFIX = "en_prefix";
    public static final String COLUMN_LOCALE_ENGLISH = "locale_en";

    private static final int PREFIX_LENGTH = 20;

    /**
     * Holds only EN; getLocaleCode lowercases the constant name, so EN gives "en".
     */
    public static enum SupportedLanguages{
        EN;

        public String getLocaleCode(){
            return StringUtils.toLowerCase(name());
        }
    }

    /**
     * One cache serves both lookup paths, keyed by English text or by identifier, and its values
     * are in the current language. That is why a language switch must clear it.
     */
    private static LruObjectCache cache;

    static {
        // Holds 1000 entries; String has to be registered as a class before get and put can use
        // String keys.
        cache = new LruObjectCache(1000);
        cache.registerClass(String.class);
    }

    public static String getTranslation(String enString){
        IntlFontGenerator.IntlLanguages targetLanguage = IntlFontGenerator.IntlLanguages.getIntlMap().get(IntlUtils.LOCALE);
        return getTranslation(enString, targetLanguage);
    }

    public static String getTranslationID(String identifier){
        IntlFontGenerator.IntlLanguages targetLanguage = IntlFontGenerator.IntlLanguages.getIntlMap().get(IntlUtils.LOCALE);
        return getTranslationID(identifier, targetLanguage);
    }

    /**
     * Checks the cache first, then queries by identifier. If no row matches, it returns null
     * without caching. If both the target and English columns are blank, it also returns null
     * uncached, so such ids are queried again on every call.
     */
    private static String getTranslationID(String identifier, IntlFontGenerator.IntlLanguages targetLanguage){
        String translatedValue = cache.get(String.class, identifier);
        if(translatedValue != null){
            if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache Hit for : ", identifier);
        }else{
            if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache not found for : ", identifier);
            // The column name is "locale_" followed by the language's locale code, matching the
            // locale_xx columns declared above.
            IntlTranslation targetTranslation = AssetHelper.getTranslationID(identifier, "locale_" + targetLanguage.getLocaleCode());
            if(targetTranslation != null){
                translatedValue = targetTranslation.getTranslation(targetLanguage);
                if(translatedValue == null || translatedValue.trim().equals("")){
                    translatedValue = targetTranslation.getTranslation(IntlFontGenerator.IntlLanguages.ENGLISH);
                    if(translatedValue == null || translatedValue.trim().equals("")){
						return null;
                    }
                }
                cache.put(String.class, identifier, translatedValue);
                if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache size : ", cache.sizeAll());
            }
        }
        return translatedValue;
    }

    private static String getTranslation(String enString, IntlFontGenerator.IntlLanguages targetLanguage){
        // English targets and null or blank input are returned unchanged, without touching the
        // cache.
        if(targetLanguage != IntlFontGenerator.IntlLanguages.ENGLISH && enString != null && !enString.trim().equals("")){
            // Trimmed so the cache key and the comparison line up with localeEn, which preProcess
            // stores trimmed.
            enString = enString.trim();
            String translatedValue = cache.get(String.class, enString);
            if(translatedValue != null){
                if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache Hit for : ", enString);
            }else{
                if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache not found for : ", enString);
                String enPrefix = getEnPrefix(enString);

                // Defaults to the English text, so a miss caches the English itself and later
                // calls skip the query.
                translatedValue = enString;
                List<IntlTranslation> matchingTranslations = AssetHelper.getTranslations(enPrefix, "locale_" + targetLanguage.getLocaleCode());
                if(matchingTranslations != null && !matchingTranslations.isEmpty()){
                    for(int i = 0;i < matchingTranslations.size(); i++){
                        // Several rows can share a 20-character prefix, so the first whose full
                        // English text equals the input (ignoring case) wins.
                        if(enString.equalsIgnoreCase(matchingTranslations.get(i).localeEn) ){
                            translatedValue = matchingTranslations.get(i).getTranslation(targetLanguage);
                            break;
                        }
                    }

                    if(translatedValue == null || translatedValue.trim().equals("")){
                        translatedValue = enString;
                    }
                }
                // Cached even when it is only the English fallback, so missing translations are
                // not queried again until the cache is cleared.
                cache.put(String.class, enString, translatedValue);
                if(Config.DEBUG) EventLogger.GENERAL.debug("Translation Cache size : ", cache.sizeAll());
            }
            enString = translatedValue;
        }
        return enString;
    }

    /**
     * Evicts only the entry keyed by English text; entries cached under an identifier stay.
     */
    private void removeFromCache(){
        cache.remove(String.class, localeEn);
    }

    /**
     * Does not trim; callers trim first. For example, "Hello" (5 chars) returns "Hello", a
     * 25-character string returns its first 20 characters, and null returns null.
     */
    public static String getEnPrefix(String enString){
        int prefixLength = PREFIX_LENGTH;
		if (enString == null) {
			return null;
		} else if (enString.length() < prefixLength) {
			prefixLength = enString.length();
		}
		return enString.substring(0, prefixLength);
	}




    /**
     * Trims before deriving the prefix, so the stored en_prefix matches the trimmed keys that
     * lookups build. It then drops any cached translation for this text so a stale value is not
     * served.
     */
    public void preProcess(){
        if(localeEn != null)localeEn = localeEn.trim();
        this.enPrefix = getEnPrefix(this.localeEn);
        removeFromCache();
    }

    /**
     * Any language without its own column falls through the default case to the English text.
     */
    public String getTranslation(IntlFontGenerator.IntlLanguages targetLanguage){
        switch(targetLanguage){
            case ENGLISH:
                return localeEn;

            case SPANISH:
				return localeEs;

			case PORTUGUESE:
				return localePt;

			case FRENCH:
				return localeFr;

			case KOREAN:
				return localeKo;

			case JAPANESE:
				return localeJa;
			case GERMAN:
				return localeDe;

			default:
				break;

        }
        return localeEn;
    }

    public static void onLanguageSwitch(){
        cache.clearAll();
    }

    /**
     * Joins every code with trailing commas and drops the last character. With only EN this builds
     * "en," and then "en".
     */
    public static void activateLanguages(){
        String en = "";
       for(SupportedLanguages language : SupportedLanguages.values()){
            en += language.getLocaleCode() + ",";
        }

        IntlFontGenerator.IntlLanguages.activateLanguageForGame(StringUtils.removeLastChar(en));
    }
}
