/*
 * A libGDX Skin that builds label, text-button and text-field styles on demand when the skin file
 * lacks them. getStyle first asks the parent Skin; on a miss it derives a style from the size,
 * weight and colour in the matching style-name enum and registers it with add, so later lookups
 * hit the parent. Fonts come from the locale's TTF generator, or from bitmap font data fetched by
 * reflection and scaled from the nearest parent size. These fonts are cached in static maps shared
 * by every instance until disposeOnFinish clears them. The public useOrigFont flag, set by the
 * useEnglishFont overloads, forces the bitmap font for the next label or button lookup and is then
 * reset.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.ISkin;
import com.draviria.core.utility.Utility;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;
import com.draviria.intl.KiwiSkin;
import com.draviria.intl.KiwiSkin.FontColor;
import com.draviria.intl.KiwiSkin.FontWeight;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CustomSkin extends Skin implements ISkin{

	/**
	 * Parsed font data keyed by getMyFontName (weight plus display size, doubled on high-res
	 * screens); each entry is filled once through the reflective getter in getScaledFont.
	 */
	protected static Map<String, BitmapFont.BitmapFontData> bitmapFontData = new HashMap<String, BitmapFont.BitmapFontData>();
	/**
	 * Parent font name to font file path, written by addParentFont.
	 */
	protected static Map<String, String> fontFileMap = new HashMap<String, String>();
	/**
	 * Finished fonts under the same key as bitmapFontData, so repeated requests for one weight and
	 * size share a single BitmapFont.
	 */
	protected static Map<String, BitmapFont> bitmapFontHash = new HashMap<String, BitmapFont>();
	/**
	 * Pixels added to a skin font's cap height before choosing a TTF size; createTTFFonts doubles
	 * it on high-res screens.
	 */
	protected int padding = 4;
	
	/**
	 * Object whose getHDFont/getSDFont methods getScaledFont looks up by name and invokes.
	 */
	private static StaticBitmapFontData bitmapFontGenerator = new StaticBitmapFontData();

	/**
	 * When true under a TTF locale, the next label or button style keeps the bitmap skin font
	 * instead of a generated one.
	 */
	public boolean useOrigFont = false;
	
	public FileHandle skinFile;

	/**
	 * Order matters: the parent constructor loads the skin, createTTFFonts sets padding and the
	 * TTF fonts, and only then can createAllGameFonts derive styles from them.
	 */
	public CustomSkin(FileHandle skinFile, FileHandle textureFile) {
		super(skinFile);
		this.skinFile = skinFile;
		createTTFFonts();
		createAllGameFonts();
	}

	/**
	 * Warms the style cache; each getStyle call derives and adds a missing style, and the returned
	 * values are not needed.
	 */
	public void createAllGameFonts(){
		for (LabelStyleName labelStyle : LabelStyleName.values()) {
			Label.LabelStyle style = getStyle(labelStyle.getName(), Label.LabelStyle.class);
		}

		for (TextButtonStyleName textButtonStyle : TextButtonStyleName.values()) {
			TextButton.TextButtonStyle style = getStyle(textButtonStyle.getName(), TextButton.TextButtonStyle.class);
		}
	}


	private void createTTFFonts() {
		if (IntlUtils.getInstance().isHighResSupported()) {
			padding *= 2;
		}
		if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE)){
			IntlFontGenerator.createIntlBitmapFonts();
		}
	}

	/**
	 * The style name is upper-cased and mapped to a TextFieldStyleName constant, so an unknown
	 * name makes valueOf throw IllegalArgumentException.
	 */
	public TextField.TextFieldStyle getTextFieldStyle(String textFieldStylename){

		int fntSize;
		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		
		TextFieldStyleName textFieldStyleName= TextFieldStyleName.valueOf(IntlUtils.StringUtility.toUpperCase(textFieldStylename));
		KiwiSkin.FontColor fontColor = KiwiSkin.FontColor.valueOf(IntlUtils.StringUtility.toUpperCase(textFieldStyleName.fontColor));
		KiwiSkin.FontWeight fontWeight = KiwiSkin.FontWeight.valueOf(IntlUtils.StringUtility.toUpperCase(textFieldStyleName.fontWeight));			
		if(AssetConfig.isHighResolution){
			fntSize = textFieldStyleName.hd_fontsize;
		}else{
			fntSize = textFieldStyleName.sd_fontsize;
		}
		
		KiwiSkin.FontColor msgColor = null;
		KiwiSkin.FontWeight msgWeight = null;
		boolean setMsgfontData = false;
		
		setMsgfontData =  (textFieldStyleName.msgFontWeight == "") ? false : true;
		// Message (placeholder) font and colour are filled only when the enum supplies a message
		// weight; otherwise they stay null.
		if(setMsgfontData){
			msgColor = KiwiSkin.FontColor.valueOf(IntlUtils.StringUtility.toUpperCase(textFieldStyleName.msgFontColor));
			msgWeight = KiwiSkin.FontWeight.valueOf(IntlUtils.StringUtility.toUpperCase(textFieldStyleName.msgFontWeight));
		}	

		if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE) && ! useOrigFont){
			BitmapFont font = IntlFontGenerator.getIntlFont(fntSize, fontWeight);
			textFieldStyle.font =  font;
			textFieldStyle.fontColor =  getColor(fontColor);
			if(setMsgfontData){
				BitmapFont msgFont = IntlFontGenerator.getIntlFont(fntSize, msgWeight);
				textFieldStyle.messageFont = msgFont;
				textFieldStyle.messageFontColor = getColor(msgColor);
			}
		}else{
			BitmapFont font =  getScaledFont(fntSize, fontWeight);
			textFieldStyle.font =  font;
			textFieldStyle.fontColor =  getColor(fontColor);
			if(setMsgfontData){
				BitmapFont msgFont =  getScaledFont(fntSize, msgWeight);
				textFieldStyle.messageFont = msgFont;
				textFieldStyle.messageFontColor = getColor(msgColor);
			}
		}
		return  textFieldStyle;
	}
	
	/**
	 * Clears useOrigFont after choosing the font, so an English-font request affects just this one
	 * style.
	 */
	public LabelStyle getLabelStyle(int requiredSize,FontWeight weight,FontColor color){
		BitmapFont font;
		if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE) && ! useOrigFont){
			font = IntlFontGenerator.getIntlFont(requiredSize,weight);
		}else{
			font = getScaledFont(requiredSize,weight);
		}
	
		useOrigFont = false;
		return new LabelStyle(font,getColor(color));
	}

	/**
	 * Unlike getLabelStyle this leaves useOrigFont set; getStyle resets it afterwards on the
	 * bitmap-font path.
	 */
	public TextButtonStyle getTextButtonStyle(int requiredSize,FontWeight weight,FontColor color){
		TextButtonStyle style = new TextButtonStyle();
		if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE) && ! useOrigFont){
			style.font = IntlFontGenerator.getIntlFont(requiredSize,weight);
		}else{
			style.font = getScaledFont(requiredSize,weight);
		}
		style.fontColor = getColor(color);
		return style;
	}

	/**
	 * Skin colours are named by the lower-cased enum constant, so a constant RED reads the colour
	 * "red".
	 */
	protected Color getColor(FontColor color){
		return super.getColor(IntlUtils.StringUtility.toLowerCase(color.name()));
	}

	/**
	 * Combines weight and parent size, e.g. NORMAL at 20 with a parent size of 24 gives
	 * "normal-24".
	 */
	protected static String getParentFontName(FontWeight weight, int requiredSize) {
		return IntlUtils.StringUtility.toLowerCase(weight.name()) + "-" + getParentFontSize(weight, requiredSize);
	}

	/**
	 * Cache key from the displayed size: NORMAL at 20 on a high-res screen gives "normal-40",
	 * otherwise "normal-20".
	 */
	private String getMyFontName(FontWeight weight, int requiredSize) {
		int i = requiredSize;
		if (IntlUtils.getInstance().isHighResSupported()) {
			i = requiredSize * 2;
		}
		return IntlUtils.StringUtility.toLowerCase(weight.name()) + "-" + i;
	}

	/**
	 * Walks the parent sizes in array order and returns the first that equals or exceeds the
	 * request; with {16, 24, 32}, 20 gives 24, 24 gives 24, and 40 falls back to the first entry,
	 * 16.
	 */
	protected static int getParentFontSize(FontWeight weight, int requiredSize) {
		if (! IntlUtils.StringUtility.toLowerCase(weight.name()).contains("extrabold")) {
			int array[] = IntlUtils.getInstance().getParentFontSizes();
			for (int i = 0; i < array.length; i++) {
				if (array[i] == requiredSize)
					return requiredSize;
				else if (array[i] > requiredSize)
					return array[i];
			}
			return array[0];
		} else {
			// Any weight whose name contains "extrabold" skips the table and always uses one
			// parent size, 18 run through AssetConfig.scale.
			return (int)AssetConfig.scale(18);
		}
	}

	/**
	 * Only records the path (base path, "_" plus the HD extension on high-res screens, then the
	 * name and font extension); nothing is loaded here.
	 */
	public void addParentFont(String parentFontName) {
		String resolution = "";
		if (IntlUtils.getInstance().isHighResSupported()) {
			resolution = "_" + IntlUtils.SKIN_HD_EXT;
		}
		String fontFilePath = IntlUtils.SKIN_BASE_PATH + resolution + "/" + parentFontName + IntlUtils.SKIN_FONT_EXT;
		fontFileMap.put(parentFontName, fontFilePath);

	}

	/**
	 * Returns a cached font when present; otherwise ensures the parent's path and data are
	 * recorded, builds a font from the data and the parent's atlas region, scales it to the
	 * requested size and caches it.
	 */
	protected BitmapFont getScaledFont(int requiredSize, FontWeight weight) {
		String parentFontName = getParentFontName(weight, requiredSize);
		String key = getMyFontName(weight, requiredSize);
		BitmapFont newFont;
		if (bitmapFontHash.containsKey(key)) {
			newFont = bitmapFontHash.get(key);
		} else {
			if (! fontFileMap.containsKey(parentFontName)) {
				addParentFont(parentFontName);
			}
			if (! bitmapFontData.containsKey(key)) {
				Gdx.app.debug(getClass().getName(), "Creating data for font : " + parentFontName + " Size : " + requiredSize);
				String parentFontInfo[] = parentFontName.split("-");
				// font data comes from a generated getter named after the resolution and parent font
				String methodName;
				// For "normal-24" the getter is getHDFontnormal24 or getSDFontnormal24, chosen by
				// the resolution flag.
				if (AssetConfig.isHighResolution) {
					methodName = "getHDFont" + parentFontName.replace("-", "");					
				}else {
					methodName = "getSDFont" + parentFontName.replace("-", "");
				}				
				try {
					Method method = bitmapFontGenerator.getClass().getMethod(methodName);
					BitmapFontData data = (BitmapFont.BitmapFontData)method.invoke(bitmapFontGenerator);
					bitmapFontData.put(key, data);
				} catch (Exception e) {
					// Any lookup or invocation failure, including a missing getter, surfaces as a
					// GdxRuntimeException that names the method.
					throw new GdxRuntimeException("Unable to create font data for " + parentFontName + " using " + methodName, e);
				}


			}
			// Scaling is needed only when the request was not itself a parent size.
			boolean scaleFont = (requiredSize == getParentFontSize(weight, requiredSize)) ? false : true;
			TextureRegion fontRegion = getRegion(parentFontName.replace("_", "-"));
			// Linear filtering keeps glyphs smooth when the font is scaled away from its native
			// size.
			fontRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			newFont = new BitmapFont(bitmapFontData.get(key), fontRegion, false);
			if (scaleFont) {
				// For example 20 drawn from a 24 parent gets scale 20/24, about 0.833.
				newFont.setScale((float)requiredSize / getParentFontSize(weight, requiredSize));
			}
			bitmapFontHash.put(key, newFont);
		}

		return newFont;
	}

	/**
	 * Clears the shared caches so a later skin rebuilds every font; generated TTF fonts are
	 * cleaned only for TTF locales.
	 */
	public static void disposeOnFinish() {
		if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE)){
			IntlFontGenerator.cleanIntlFonts();
		}
		fontFileMap.clear();
		bitmapFontData.clear();
		bitmapFontHash.clear();
		IntlUtils.disposeOnFinish();
	}

	public Label.LabelStyle getStyle(LabelStyleName labelStyleName) {
		return this.getStyle(labelStyleName.getName(), Label.LabelStyle.class);
	}

	public TextButton.TextButtonStyle getStyle(TextButtonStyleName textButtonStyleName) {
		return this.getStyle(textButtonStyleName.getName(), TextButton.TextButtonStyle.class);
	}

	/**
	 * The flag is consumed and reset by the getStyle call that follows.
	 */
	public Label.LabelStyle getStyle(LabelStyleName labelStyleName,boolean useEnglishFont) {
		useOrigFont = useEnglishFont;
		return this.getStyle(labelStyleName.getName(), Label.LabelStyle.class);
	}

	public TextButton.TextButtonStyle getStyle(TextButtonStyleName textButtonStyleName,boolean useEnglishFont) {
		useOrigFont = useEnglishFont;
		return this.getStyle(textButtonStyleName.getName(), TextButton.TextButtonStyle.class);
	}

	@Override
	public <T> T get(String name, Class<T> type) {
		return getStyle(name, type);
	}
	/**
	 * Resolves any skin resource; label and button styles end on one of two paths, the bitmap font
	 * or a generated TTF font.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getStyle(String name, Class<T> type) {

		// In debug builds, only thread names containing GLThread or LWJGL may build styles, since
		// fonts and textures are created here.
		if (AssetConfig.DEBUG) {
			Thread currentThread = Thread.currentThread();
			if (!currentThread.getName().contains("GLThread") && !currentThread.getName().contains("LWJGL")){
				throw new RuntimeException("GetStyle must not be called from other thread.Getting called from:" + currentThread.getName());
			}
		}
		
		Object result = null;

		// A region missing from the skin is loaded from its own PNG by optional.
		if (type == TextureRegion.class && !has(name, type)) {
			result = optional(name, type);
		} else if (type == BitmapFont.class) {
			// Font names have the form weight_size, e.g. "normal_20" gives size 20 and weight
			// NORMAL; any other form throws while parsing.
			String fontData[] = name.split("_");
			Integer requiredSize = Integer.parseInt(fontData[1]);
			FontWeight weight = FontWeight.valueOf(IntlUtils.StringUtility.toUpperCase(fontData[0]));
			result = getScaledFont(requiredSize, weight);
		} else {

			// The parent throws when the name is absent; that is treated as a miss and falls
			// through to derivation.
			try{
				result = super.get(name, type);
			}
			catch(Exception e){
				result = null;
			}

			// The derived style is added under its name so the next lookup comes straight from the
			// parent. Label weight and colour are passed to valueOf without upper-casing, so those
			// enum fields must already match constant names.
			if(result == null) {
				if (type == LabelStyle.class) {
					LabelStyleName labelStyle = LabelStyleName.valueOf(IntlUtils.StringUtility.toUpperCase(name));
					int fntsize;
					if(AssetConfig.isHighResolution){
						fntsize = labelStyle.hd_fontsize;
					}else{
						fntsize = labelStyle.sd_fontsize;
					}
					result = getLabelStyle(fntsize,FontWeight.valueOf(labelStyle.fontweight),FontColor.valueOf(labelStyle.fontcolor));
				}else if(type == TextButtonStyle.class){
					TextButtonStyleName textStyle = TextButtonStyleName.valueOf(IntlUtils.StringUtility.toUpperCase(name));
					int fntsize = AssetConfig.isHighResolution ? textStyle.hd_fontsize : textStyle.sd_fontsize;
					result = getTextButtonStyle(fntsize, FontWeight.valueOf(textStyle.fontweight), FontColor.valueOf(IntlUtils.StringUtility.toUpperCase(textStyle.fontcolor)));
				}else if(type == TextField.TextFieldStyle.class){
					result = getTextFieldStyle(name);
				}
				add(name, result, type);
			}

			// Under a non-TTF locale, or when the original font is forced, the bitmap font is
			// returned with linear filtering and the flag reset.
			if(!IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE) || (IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE) && useOrigFont == true)){
				if (type == Label.LabelStyle.class) {
					((Label.LabelStyle) result).font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				}else if(type == TextButton.TextButtonStyle.class){
					((TextButton.TextButtonStyle) result).font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				}
				useOrigFont = false;
				return (T) result;
			}

			// TTF locale: replace the skin font with a generated intl font of matching size
			if (type == TextButton.TextButtonStyle.class) {
				// A copy is made so the cached skin style keeps its bitmap font; generated styles
				// are not cached.
				TextButtonStyle textButtonStyle = new TextButtonStyle((TextButtonStyle) result);
				// For example a cap height of 14 with padding 8 asks getCorrectIntlFontSize for
				// 22; sizes at or above the small threshold use EXTRABOLD.
				int currentFontsize = (int) textButtonStyle.font.getCapHeight() + padding;
				int fontSize = IntlUtils.getCorrectIntlFontSize(currentFontsize);
				textButtonStyle.font = IntlFontGenerator.getIntlFont(fontSize, (fontSize >=IntlUtils.getIntlSmallFontSize()? FontWeight.EXTRABOLD : FontWeight.NORMAL));
									
				result = textButtonStyle;
			}
			else if (type == Label.LabelStyle.class) {
				Label.LabelStyle labelStyle =new Label.LabelStyle((LabelStyle) result);

				int currentFontsize = (int) labelStyle.font.getCapHeight();
								
				currentFontsize = (int) labelStyle.font.getCapHeight() + padding;
				
				int fontSize = IntlUtils.getCorrectIntlFontSize(currentFontsize);
				BitmapFont font;
				// Labels switch to EXTRABOLD only at or above the large threshold, or for the
				// TIMER_ORANGE style at any size.
				font = IntlFontGenerator.getIntlFont(fontSize, (fontSize < IntlUtils.getIntlLargeFontSize() && !name.equalsIgnoreCase(LabelStyleName.TIMER_ORANGE.name())) ? FontWeight.NORMAL :FontWeight.EXTRABOLD);

				labelStyle.font = font;
				result = labelStyle;
			}
		}
		return (T) result;
	}		
		
	/**
	 * Uses the game's i18n switch as the translate flag.
	 */
	public static IntlLabel getOptimizedLabel(IntlLabel optimizedLabel, String labelText, int requiredSize,
			FontWeight weight, FontColor color, int thresholdHeight, int thresholdWidth) {
		return getOptimizedLabel(optimizedLabel,labelText,
				requiredSize,weight,color,
				thresholdHeight,thresholdWidth,Utility.getMainGame().isI18On());
	}

	/**
	 * Creates the label or restyles the given one, then retries recursively with requiredSize
	 * reduced by AssetConfig.scale(2) while it is too wide, or fits in width but is too tall. A
	 * threshold of 0 turns that check off, and shrinking stops once requiredSize is 2 or less.
	 */
	public static IntlLabel getOptimizedLabel(IntlLabel optimizedLabel, String labelText, int requiredSize,
			FontWeight weight, FontColor color, int thresholdHeight, int thresholdWidth, boolean translate) {
		
		if(optimizedLabel == null){
			optimizedLabel = new IntlLabel(labelText, KiwiGame.getSkin().getLabelStyle(requiredSize,weight,color),translate);
		} else {
			optimizedLabel.setStyle(KiwiGame.getSkin().getLabelStyle(requiredSize,weight,color));
			optimizedLabel.setText(labelText);
		}
		if((thresholdWidth != 0) && optimizedLabel.getPrefWidth() > thresholdWidth && requiredSize > 2){
			optimizedLabel = getOptimizedLabel(optimizedLabel,labelText, requiredSize - (int)AssetConfig.scale(2), weight, color,
					thresholdHeight,thresholdWidth,translate);
		}
		else if((thresholdHeight != 0) && optimizedLabel.getPrefHeight() > thresholdHeight && requiredSize > 2){
			optimizedLabel = getOptimizedLabel(optimizedLabel,labelText, requiredSize - (int)AssetConfig.scale(2), weight, color,
					thresholdHeight,thresholdWidth,translate);
		}

		return optimizedLabel;
	}

	/**
	 * Loads "skin/<name>.png", through the high-res path when needed, registers both the Texture
	 * and a full-size TextureRegion under the name, and lets the parent return the region.
	 */
	@Override
	public <T> T optional(String name, Class<T> type) {
		if (type == TextureRegion.class && !has(name, type)) {
			String texturePath = "skin/" + name + ".png";
			Files files = Gdx.files;
			FileHandle internal;
			if (AssetConfig.isHighResolution) {
				internal = files.internal(AssetConfig.getHighResFilePath(texturePath));
			}else {
				internal = files.internal(texturePath);
			}
			Texture texture = new Texture(internal, Config.DEFAULT_TEXTURE_FORMAT, false);
			add(name, texture, Texture.class);
			TextureRegion result = new TextureRegion(texture);
			add(name, result, TextureRegion.class);
		}
		return super.optional(name, type);
	}

	/**
	 * fontName must exactly match a FontWeight constant, since valueOf is case-sensitive.
	 */
	@Override
	public BitmapFont getFont(String fontName,
			int fontSize) {
		return getScaledFont(fontSize, FontWeight.valueOf(fontName));
	}	

}
