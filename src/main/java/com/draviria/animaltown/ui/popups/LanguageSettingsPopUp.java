/*
 * Builds a settings popup that lists each active supported language as a tappable row in a
 * vertically scrolling list drawn over a background image. The constructor adds the background
 * first, then the title and close button, then the list, because the list's preferred size is read
 * from the background. While each row is built, it records its locale code. A row that matches the
 * app locale also gets a check image and stores its code in a shared static field. Tapping a row
 * for a different locale opens a confirmation popup, while the popup's own click handler reacts
 * only to the close button.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

public class LanguageSettingsPopUp extends PopUp implements IClickListener{
    /**
     * Counts rows as they are built; fillInItemMenuTable resets it to 0 after its loop, so it
     * reads zero between builds.
     */
    private static int languageCount = 0;
    /**
     * Locale code of the row that matched IntlUtils.LOCALE during the last build; it is static so
     * every row's click can tell whether its own language is already selected.
     */
    private static String currentLocaleCode;
    protected Image windowBg;
	/**
	 * A single list row showing either a language image or a wrapped bold label, plus a check
	 * image when it is the current locale.
	 */
	private class LanguageContainer extends Container implements IClickListener
	{	
		private String localeCode;
		LanguageContainer(UiAsset uiAsset, WidgetId widgetId, IntlFontGenerator.IntlLanguages language) {
			super(uiAsset, widgetId);
			
			addListener(getListener());
			setTouchable(Touchable.enabled);
			
			KiwiGame.getSkin().useOrigFont = true;
			// Korean, Japanese, French and Portuguese rows use a prebuilt image; any other
			// language is drawn as text from getLanguageText.
			if(isImageNeeded(language))
			{
			    TextureAssetImage langImage = new TextureAssetImage(getUIAsset(language));
			    langImage.setX(AssetConfig.scale(10));
                langImage.setY(AssetConfig.scale(0));
                this.addActor(langImage);
			}
			else
			{
			    Label languageName = new Label(IntlFontGenerator.IntlLanguages.getLanguageText(language), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_40_CUSTOM_BROWN));
			    languageName.setWrap(true);
			    this.add(languageName).expandX().left().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(-6));
			    
			}
			languageCount++;
			// Case is ignored when comparing the app locale with this language's code, and only a
			// matching row gets the check mark and updates currentLocaleCode.
			if(IntlUtils.LOCALE.equalsIgnoreCase(language.getLocaleCode()))
			{
			    addCheckMark(this);
			    currentLocaleCode = language.getLocaleCode();
			}
			localeCode = language.getLocaleCode();
		}

		/**
		 * Maps the four image languages to their row images; the constructor calls it only after
		 * isImageNeeded returned true.
		 */
		private UiAsset getUIAsset(IntlFontGenerator.IntlLanguages language) {
		    UiAsset asset;
		    switch (language) {
            case KOREAN:
                asset = UiAsset.LANGUAGE_KOREAN;
                break;
            case JAPANESE:
                asset = UiAsset.LANGUAGE_JAPANESE;
                break;
            case FRENCH:
                asset = UiAsset.LANGUAGE_FRENCH;
                break;
            case PORTUGUESE:
                asset = UiAsset.LANGUAGE_PORTUGUESE;
                break;

            default:
                asset = UiAsset.LANGUAGE_FRENCH;
                break;
            }
		    
		    return asset;
        }
		
		private boolean isImageNeeded(IntlFontGenerator.IntlLanguages language) {
		    boolean imageNeeded = false;
		    switch (language) {
            case KOREAN:
                imageNeeded = true;
                break;
            case JAPANESE:
                imageNeeded = true;
                break;
            case FRENCH:
                imageNeeded = true;
                break;
            case PORTUGUESE:
                imageNeeded = true;
                break;
            default:
                break;
            }
            
            return imageNeeded;
        }
		
	    private void addCheckMark(LanguageContainer languageRowContainer) {
		    // Points the shared row-check asset at the complete stamp before each use, so the mark
		    // is always that stamp whatever the static held before.
		    UiAsset.LANGUAGE_ROW_CHECK_IMAGE = UiAsset.COMPLETE_STAMP;// tick mark shown on the selected language row
		    TextureAssetImage checkImage = new TextureAssetImage(UiAsset.LANGUAGE_ROW_CHECK_IMAGE);
            // An x of 410 - 80 = 330 scaled units places the mark toward the row's right side, 10
            // units up from its bottom.
            checkImage.setX(AssetConfig.scale(410 - 80));
            checkImage.setY(AssetConfig.scale(10));
            languageRowContainer.addActor(checkImage);
        }
			 
        @Override
		public void click(IWidgetId widgetId) {
			WidgetId action = (WidgetId) widgetId;
			switch (action)
			{
				case LANGUAGE_SETTINGS_ROW:
				    // Tapping the already-selected language does nothing; a different locale opens
				    // the confirmation popup, which gets the code read back through the intl map.
				    if(!localeCode.equals(currentLocaleCode))
				    {
				        LanguageConfirmationPopUp langConfirmPopup = new LanguageConfirmationPopUp(UiAsset.BACKGROUND_MEDIUM, WidgetId.LANGUAGE_CONFIRMATION_POPUP);				        
				        langConfirmPopup.setLocaleCode(IntlFontGenerator.IntlLanguages.getIntlMap().get(localeCode).getLocaleCode());
				        PopupGroup.getInstance().addPopUp(langConfirmPopup);
				    }
				    break;
			}
		}

		@Override
		public void unfocus()
		{	}

		@Override
		public void focus()
		{	}
		
	}
	
	public LanguageSettingsPopUp(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_MEDIUM, widgetId);	
		// Must run before initializeContent, which sizes the scroll pane from windowBg's width and
		// height.
		addWindowBackGround();
		// The title sits 63 scaled units below the popup's top edge and spans the popup's full
		// width.
		initTitleAndCloseButton(UiText.LANGUAGE_POPUP_TITLE.getText(), (int) (this.getHeight() - AssetConfig.scale(63)), (int) this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.SPEEDUP_POPUP_TITLE, false);
		initializeContent();
	}

    private void addWindowBackGround() {
        windowBg = new TextureAssetImage(UiAsset.NEW_CITIZEN_ANNOUNCEMENT_BG);
        windowBg.setX((getWidth() - windowBg.getWidth()) / 2 + AssetConfig.scale(2));
        windowBg.setY(Config.SETTINGS_WINDOW_BG_Y);
        addActor(windowBg);
    }

	
	protected void pushRequiredTextureAssets()
	{}
	
	@SuppressWarnings("unchecked")
	private void initializeContent()
	{			
		// Set before any row is built, because fillInItemMenuTable passes this static as every
		// row's background asset.
		UiAsset.LANGUAGE_ROW_IMAGE = UiAsset.BACKGROUND_TILE_ITEM_SMALL;
		
		VerticalContainer itemsTable = new VerticalContainer();
		ScrollPane itemsMenuScrollPane = new ScrollPane(itemsTable);
		fillInItemMenuTable(itemsMenuScrollPane);
		// Horizontal scrolling is disabled and vertical scrolling stays on.
		itemsMenuScrollPane.setScrollingDisabled(true, false);		
		Cell<ScrollPane> cell = add(itemsMenuScrollPane);
		cell.prefHeight((int)windowBg.getHeight());
		cell.prefWidth((int)windowBg.getWidth());
		cell.padBottom(Config.SETTINGS_SCROLL_PANE_BOTTOM_PADDING).padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(33));

		itemsTable.setListener(this);
	}
	
	private void fillInItemMenuTable(ScrollPane itemsMenuScrollPane) 
	{
		VerticalContainer itemsTable = (VerticalContainer)itemsMenuScrollPane.getWidget();
        IntlFontGenerator.IntlLanguages language;
        for(IntlTranslation.SupportedLanguages supportedLanguage : IntlTranslation.SupportedLanguages.values())
        {
            // Finds each supported language's intl entry by its locale code; entries that are not
            // active get no row.
            language = IntlFontGenerator.IntlLanguages.getIntlMap().get(supportedLanguage.getLocaleCode());
            if(language.isActive())
            {
    		    LanguageContainer lang = new LanguageContainer(UiAsset.LANGUAGE_ROW_IMAGE, WidgetId.LANGUAGE_SETTINGS_ROW, language);
    		    itemsTable.add(lang.padBottom(Config.SETTINGS_ITEM_BOTTOM_PADDING));
            }
        }
        languageCount = 0;
	}	


	@Override
	public void click(IWidgetId widgetId) {
		WidgetId action = (WidgetId) widgetId;
		// Only the close button is handled here; row taps are handled by each row's own click
		// method.
		switch(action){
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}



}
