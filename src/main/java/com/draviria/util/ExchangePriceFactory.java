/*
 * Turns store price points into local-currency amounts and formats them with a symbol. The first
 * getInstance call stores the country, gets the ISO currency code through java.util.Currency,
 * chooses a symbol from CurrencySymbol and fills a static map from cents to local price. All later
 * lookups read that map, so before getInstance they find it null and report no price.
 * disposeOnFinish clears it so the next getInstance rebuilds everything.
 */
package com.draviria.util;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class helps to get Currency code and Currency Symbol to display
 * Item price into player's country currency.
 *
 */
public class ExchangePriceFactory {

	/**
	 * volatile plus double-checked locking publishes the instance, which is assigned last, after
	 * the static fields are set.
	 */
	private static volatile ExchangePriceFactory exchangePriceFactory = null;
	private static final String COUNTRY_CODE_US = "US";
	private static String countryCode;
	private static String currencyCode;
	private static String currencySymbol;
	private static Map<Integer, Float> dollarCurrecyPriceMap;

	private ExchangePriceFactory() { }

	/**
	 * Only the first call uses its arguments; later calls ignore them until disposeOnFinish resets
	 * the instance.
	 */
	public static ExchangePriceFactory getInstance(Map<Integer, String> priceMap, String _countryCode) {
		if (exchangePriceFactory == null) {
			synchronized (ExchangePriceFactory.class) {
				if (exchangePriceFactory == null) {
					countryCode = _countryCode;

					// The order matters: the currency code needs countryCode, the symbol needs
					// currencyCode, and the map fill needs both.
					currencyCode = getCurrencyCode();
					currencySymbol = getCurrencySymbol();
					initializeVariables(priceMap);
					exchangePriceFactory = new ExchangePriceFactory();
				}
			}
		}
		return exchangePriceFactory;
	}

	/**
	 * Keys are cents, so key 199 means 1.99 dollars. For "US" the dollar value is stored;
	 * otherwise the parsed local price is stored, which can be null.
	 */
	private static void initializeVariables(Map<Integer, String> priceMap) {
		if (dollarCurrecyPriceMap == null)
			dollarCurrecyPriceMap = new HashMap<Integer, Float>();

		if (priceMap != null && countryCode != null) {
			for (Map.Entry<Integer, String> pricePoint : priceMap.entrySet()) {
				Integer key = pricePoint.getKey();
				String currencyPriceInfo = pricePoint.getValue();
				Float priceInDollar = (pricePoint.getKey() / 100f);
				Float f = (countryCode.equals(COUNTRY_CODE_US) ? priceInDollar : getPriceInLocalCurrency(currencyPriceInfo));
				dollarCurrecyPriceMap.put(key, f);
			}
		}
	}

	/**
	 * With currencyCode "EUR", the text "GBP:1.5,EUR:1.79" gives 1.79 (the code is matched
	 * ignoring case). A price that is not a number throws NumberFormatException.
	 */
	private static Float getPriceInLocalCurrency(String currencyPriceInfo) {

		if (currencyPriceInfo != null && currencyPriceInfo != "") {
			String[] priceMetaInfo = currencyPriceInfo.split(",");
			for (String string : priceMetaInfo) {
				String[] info = string.split(":");
				if (info[0].equalsIgnoreCase(currencyCode) && info.length == 2) {
					float price = Float.parseFloat(info[1]);
					return price;
				}
			}
		}
		return null;
	}

	public static boolean isPriceAvailableForCountry(float priceInDollar) {
		int basePrice = round(priceInDollar * 100);
		if (dollarCurrecyPriceMap != null && dollarCurrecyPriceMap.containsKey(basePrice))
			return dollarCurrecyPriceMap.containsKey(basePrice);
		return false;
	}

	/**
	 * Returns null for an unknown key, and the dollar amount itself when the key maps to null.
	 */
	public Float getPriceInLocalCurrency(Float priceInDollar) {

		int basePrice = round(priceInDollar * 100);
		if (isPriceAvailableForCountry(priceInDollar)) {
			if (dollarCurrecyPriceMap.get(basePrice) != null)
				return dollarCurrecyPriceMap.get(basePrice);
		} else {
			return null;
		}
		return priceInDollar;
	}

	/**
	 * The locale "GB" gives "GBP". An unsupported country makes Currency.getInstance throw
	 * IllegalArgumentException.
	 */
	public static String getCurrencyCode() {
		if (countryCode != null && !countryCode.isEmpty()) {
			Locale locale = new Locale("", countryCode);
			if (locale != null) {
				Currency currency = Currency.getInstance(locale);
				return currency.getCurrencyCode();
			}
		}
		return null;
	}

	/**
	 * A code that is missing or outside the enum gets "$".
	 */
	public static String getCurrencySymbol() {
		return isCurrencySymbolAvailable() ? CurrencySymbol.valueOf(currencyCode).getCurrencySymbol() : CurrencySymbol.USD.getCurrencySymbol();
	}

	/**
	 * Gives null when the price is unavailable; otherwise "€" and 1.79 give "€1.79".
	 */
	@SuppressLint("NewApi")
	public String getFormattedCostInLocalCurrency(float cost) {
		String localCurrencyCost = null;
		if (isPriceAvailableForCountry(cost)) {
			Float costInLocalCurrency = getPriceInLocalCurrency(cost);
			localCurrencyCost = String.format(currencySymbol + "%.2f", costInLocalCurrency);
		}
		return localCurrencyCost;
	}

	public static boolean isCurrencySymbolAvailable() {
		for (CurrencySymbol currencySymbol : CurrencySymbol.values()) {
			if (currencySymbol.name().equals(currencyCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rounds to two decimals, then intValue drops the fraction: 198.99998 becomes 199, but 198.7
	 * becomes 198.
	 */
	public static int round(float d) {
		BigDecimal bd = new BigDecimal(Float.toString(d));
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.intValue();
	}

	/**
	 * Disposes all the resources/fields of this class
	 */
	public static void disposeOnFinish() {
		// CommonDisposeHandler calls this no-argument method by reflection.
		if (dollarCurrecyPriceMap != null) {
			dollarCurrecyPriceMap.clear();
			dollarCurrecyPriceMap = null;
		}
		if (exchangePriceFactory != null) {
			exchangePriceFactory = null;
		}
		countryCode = null;
		currencyCode = null;
	}

	/**
	 * Each constant's name must be an ISO code, because valueOf(currencyCode) looks it up.
	 */
	public enum CurrencySymbol {

		EUR("€"),
		GBP("£"),
		CAD("C$"),
		AUD("A$"),
		USD("$");

		private String currencySymbol;

		CurrencySymbol(String currencySymbol) {
			this.currencySymbol = currencySymbol;
		}

		public String getCurrencySymbol() {
			return currencySymbol;
		}
	}

}
