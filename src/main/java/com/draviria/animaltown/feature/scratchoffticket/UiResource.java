/*
 * Resolves scratch-off ticket UI resources from ScratchFeatureConfig identifiers. Each getter
 * switches on the identifier and returns the matching resource: a texture asset, a skin label
 * style, a raw style name or a UiAsset. Values usually come from the identifier's configured
 * value, cast to the type that getter expects. Identifiers a getter does not handle give null. The
 * four FBO background textures also depend on ticketImages being filled first, because their
 * folder paths are built from its slots.
 */
package com.draviria.animaltown.feature.scratchoffticket;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.ScratchFeatureConfig;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;

public class UiResource implements IUiResource<ScratchFeatureConfig>{

	

	 HashMap<String , TextureAsset> textureAssetMap = new HashMap<String , TextureAsset>();
	 HashMap<String , Label.LabelStyle> labelStyleMap = new HashMap<String , Label.LabelStyle>();
	 HashMap<String , TextButton.TextButtonStyle> textButtonMap = new HashMap<String , TextButton.TextButtonStyle>();
	 HashMap<String , LabelStyleName> labelStyleNameMap = new HashMap<String , LabelStyleName>();
	 HashMap<String , TextButtonStyleName> textButtonStyleNameMap = new HashMap<String , TextButtonStyleName>();
	 HashMap<String , UiAsset> uiAssetMap = new HashMap<String , UiAsset>();

	 
	 /**
	  * Folder suffixes joined to Config.ASSET_FOLDER_FEATURES for the FBO backgrounds: slot 0
	  * feeds FBO_TEXTURE_BG, 1 feeds BG1, 2 feeds BG2 and 3 feeds BG3; an unset slot joins as the
	  * text "null".
	  */
	 public String[] ticketImages = new String[4];
	 

	 
	/**
	 * Each handled case casts the config value to String and loads it through TextureAsset.get
	 * with false as the last argument. A null identifier throws NullPointerException at the
	 * switch, and an identifier from another group, such as a label style, returns null.
	 */
	@Override
	public TextureAsset getTextureAsset(ScratchFeatureConfig identifier) {
		TextureAsset textureAsset = null;
		switch (identifier) {
		case TICKET_ICON:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.TICKET_ICON.getValue(), false);
			break;
		case BUY_BUTTON_TEXTURE_ASSET:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.BUY_BUTTON_TEXTURE_ASSET.getValue(), false);
			break;
		case BUY_BUTTON_TEXTURE_ASSET_H:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.BUY_BUTTON_TEXTURE_ASSET_H.getValue(), false);
			break;
		case BUY_BUTTON_TEXTURE_ASSET_D:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.BUY_BUTTON_TEXTURE_ASSET_D.getValue(), false);
			break;
		case TICKET_COUNT_BACKGROUND:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.TICKET_COUNT_BACKGROUND.getValue(), false);
			break;
		case FBO_TEXTURE_BG:
			// The FBO backgrounds use the folder-plus-name overload, so the same configured file
			// name resolves under whichever ticket folder the matching ticketImages slot holds.
			textureAsset = TextureAsset.get(Config.ASSET_FOLDER_FEATURES + ticketImages[0], (String) ScratchFeatureConfig.FBO_TEXTURE_BG.getValue(), false);
			break;
		case FBO_TEXTURE_BG1:
			textureAsset = TextureAsset.get(Config.ASSET_FOLDER_FEATURES + ticketImages[1], (String) ScratchFeatureConfig.FBO_TEXTURE_BG1.getValue(), false);
			break;
		case FBO_TEXTURE_BG2:
			textureAsset = TextureAsset.get(Config.ASSET_FOLDER_FEATURES + ticketImages[2], (String) ScratchFeatureConfig.FBO_TEXTURE_BG2.getValue(), false);
			break;
		case FBO_TEXTURE_BG3:
			textureAsset = TextureAsset.get(Config.ASSET_FOLDER_FEATURES + ticketImages[3], (String) ScratchFeatureConfig.FBO_TEXTURE_BG3.getValue(), false);
			break;
		case FBO_PATTERN:
			textureAsset =  TextureAsset.get((String) ScratchFeatureConfig.FBO_PATTERN.getValue(), false);
			break;	
		default:
			break;
		}
		return textureAsset;
	}
	
	/**
	 * Always returns null, ignoring both the identifier and the substitute string.
	 */
	@Override
	public TextureAsset getTextureAsset(ScratchFeatureConfig identifier , String substituteStr) {
		return null;
	}
	/**
	 * Resolves the configured LabelStyleName against the shared skin. TITLE_LABEL_STYLE is not
	 * handled here and gives null; it can only be read as a name through getLabelStyleName.
	 */
	@Override
	public Label.LabelStyle getLabelStyle(ScratchFeatureConfig identifier) {
		Label.LabelStyle labelStyle = null;
		switch (identifier) {
		case BUY_BUTTON_LABEL_STYLE:
			// The LabelStyleName held in config is looked up in the shared skin.
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.BUY_BUTTON_LABEL_STYLE.getValue());
			break;
		case INFO_LABEL:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.INFO_LABEL.getValue());
			break;
		case TICKET_REMAINING_LABEL_STYLE:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.TICKET_REMAINING_LABEL_STYLE.getValue());
			break;
		case TICKET_COUNT_LABEL_STYLE:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.TICKET_COUNT_LABEL_STYLE.getValue());
			break;
		case TICKET_DESC:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.TICKET_DESC.getValue());
			break;
		case EXPIRE_LSN:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.EXPIRE_LSN.getValue());
			break;
		case REWARD_LABEL:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.REWARD_LABEL.getValue());
			break;
		case REWARD_DESC:
			labelStyle =  KiwiGame.getSkin().getStyle((LabelStyleName) ScratchFeatureConfig.REWARD_DESC.getValue());
			break;
		default:
			break;
		}
		return labelStyle;
	}
	/**
	 * Returns null for every identifier; button styling is reached only through
	 * getTextButtonStyleName.
	 */
	@Override
	public com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle getTextButtonStyle(ScratchFeatureConfig identifier) {
		TextButton.TextButtonStyle textStyle = null;
		return textStyle;
	}

	/**
	 * Returns the raw name without a skin lookup, for callers that resolve the style themselves;
	 * only two identifiers are handled.
	 */
	@Override
	public LabelStyleName getLabelStyleName(ScratchFeatureConfig identifier) {
		LabelStyleName labelStyleName = null;
		switch (identifier) {
		case BUY_BUTTON_LABEL_STYLE:
			labelStyleName =  (LabelStyleName) ScratchFeatureConfig.BUY_BUTTON_LABEL_STYLE.getValue();
			break;
		case TITLE_LABEL_STYLE:
			labelStyleName =  (LabelStyleName) ScratchFeatureConfig.TITLE_LABEL_STYLE.getValue();
			break;
		default:
			break;
		}		
		return labelStyleName;
	}

	@Override
	public TextButtonStyleName getTextButtonStyleName(ScratchFeatureConfig identifier) {
		TextButtonStyleName textButtonStyleName = null;
		switch (identifier) {
		// The config value must hold a TextButtonStyleName, or the cast throws ClassCastException.
		case BUY_BUTTON_INNER_LABEL_STYLE:
			textButtonStyleName =  (TextButtonStyleName) ScratchFeatureConfig.BUY_BUTTON_INNER_LABEL_STYLE.getValue();
			break;
		default:
			break;
		}	
		return textButtonStyleName;
	}
	
	/**
	 * Only CLOSE_BUTTON and BACKGROUND_FULL_SCREEN read their configured value. The other four
	 * cases return the UiAsset constant of the same name regardless of configuration.
	 */
	@Override
	public UiAsset getUiAsset(ScratchFeatureConfig identifier) {
		UiAsset uiAsset = null;
		switch (identifier) {
		case CLOSE_BUTTON:
			uiAsset =  (UiAsset) ScratchFeatureConfig.CLOSE_BUTTON.getValue();
			break;
		case BACKGROUND_FULL_SCREEN:
			uiAsset =  (UiAsset)ScratchFeatureConfig.BACKGROUND_FULL_SCREEN.getValue();
			break;
		case TICKETS_BG:
			uiAsset = UiAsset.TICKETS_BG;
			break;
		case TICKET_BACKGROUND:
			uiAsset = UiAsset.TICKET_BACKGROUND;
			break;
		case FBO_BLACK_TEXTURE:
			uiAsset = UiAsset.FBO_BLACK_TEXTURE;
			break;
		case TICKET_COVER:
			uiAsset = UiAsset.TICKET_COVER;
			break;
		default:
			break;
		}
		return uiAsset;
	}

	
	
	

}
