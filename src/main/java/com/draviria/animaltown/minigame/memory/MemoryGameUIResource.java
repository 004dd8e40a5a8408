/*
 * Maps MemoryGameConfig identifiers to the label and text-button style names used by the memory
 * minigame screens, taking each name from the value its own config constant carries. Callers ask
 * through the IUiResource methods with a config constant. The two style-name lookups switch on
 * that constant and return its value cast to the requested type. Identifiers outside each switch
 * come back as null.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;

public class MemoryGameUIResource implements IUiResource<MemoryGameConfig> {
	
	HashMap<String, TextureAsset> textureAssetMap = new HashMap<String, TextureAsset>();
	HashMap<String, Label.LabelStyle> labelStyleMap = new HashMap<String, Label.LabelStyle>();
	HashMap<String, TextButton.TextButtonStyle> textButtonMap = new HashMap<String, TextButton.TextButtonStyle>();
	HashMap<String, LabelStyleName> labelStyleNameMap = new HashMap<String, LabelStyleName>();
	HashMap<String, TextButtonStyleName> textButtonStyleNameMap = new HashMap<String, TextButtonStyleName>();
	HashMap<String, UiAsset> uiAssetMap = new HashMap<String, UiAsset>();
	
	
	@Override
	public TextureAsset getTextureAsset(MemoryGameConfig identifier, String substituteStr) {
		return null;
	}

	@Override
	public TextureAsset getTextureAsset(MemoryGameConfig identifier) {
		return null;
	}

	@Override
	public Label.LabelStyle getLabelStyle(MemoryGameConfig identifier) {
		return null;
	}

	@Override
	public TextButton.TextButtonStyle getTextButtonStyle(MemoryGameConfig identifier) {
		return null;
	}

	/**
	 * Each listed case reads getValue() from the same constant it matched, so the result is
	 * whatever that constant was configured with. For example, MEMORY_GAME_ROUND_LABEL_STYLE
	 * yields MEMORY_GAME_ROUND_LABEL_STYLE.getValue(). Identifiers that are not listed, such as
	 * the button-style constants, fall to default and return null, so callers must handle a null
	 * style name.
	 */
	@Override
	public LabelStyleName getLabelStyleName(MemoryGameConfig identifier) {
		// The value is held as Object so it can be cast once at the end; if a matched constant's
		// value is not a LabelStyleName, the cast throws ClassCastException.
		Object styleName = null;
		
		// Switching on a null identifier throws NullPointerException before any case is tried.
		switch (identifier) {
			case MEMORY_INTRO_TITLE_LABEL_STYLE :
				styleName = MemoryGameConfig.MEMORY_INTRO_TITLE_LABEL_STYLE.getValue();
				break;
				
			case MEMORY_INTRO_START_BUTTON_LABEL_STYLE :
				styleName = MemoryGameConfig.MEMORY_INTRO_START_BUTTON_LABEL_STYLE.getValue();
				break;
				
			case MEMORY_INTRO_DESC_LABEL_STYLE:
				styleName = MemoryGameConfig.MEMORY_INTRO_DESC_LABEL_STYLE.getValue();
				break;
			case MEMORY_INTRO_DESC_LABEL_STYLE_NEW:
				styleName = MemoryGameConfig.MEMORY_INTRO_DESC_LABEL_STYLE_NEW.getValue();
				break;
			case MEMORY_INTRO_DESC_SUB_LABEL_NAME:
				styleName = MemoryGameConfig.MEMORY_INTRO_DESC_SUB_LABEL_NAME.getValue();
				break;
			case MEMORY_REWARD_DESC_LABEL_STYLE:
				styleName = MemoryGameConfig.MEMORY_REWARD_DESC_LABEL_STYLE.getValue();
				break;
				
			case MEMORY_REWARD_RESOURCE_LABEL_STYLE:
				styleName = MemoryGameConfig.MEMORY_REWARD_RESOURCE_LABEL_STYLE.getValue();
				break;
				
			case NEXT_GAME_TILE_TEXT_LABEL_NAME:
				styleName = MemoryGameConfig.NEXT_GAME_TILE_TEXT_LABEL_NAME.getValue();
				break;
				
			case MEMORY_GAME_CANCEL_TITLE_LABLE_STYLE:
				styleName = MemoryGameConfig.MEMORY_GAME_CANCEL_TITLE_LABLE_STYLE.getValue();
				break;
				
			case MEMORY_PIVOT_DESC_LABEL_NAME:
				styleName = MemoryGameConfig.MEMORY_PIVOT_DESC_LABEL_NAME.getValue();
				break;
			case MEMORY_PIVOT_DESC_1_LABEL_NAME:
				styleName = MemoryGameConfig.MEMORY_PIVOT_DESC_1_LABEL_NAME.getValue();
				break;
			case MEMORY_GAME_ROUND_LABEL_STYLE:
				styleName = MemoryGameConfig.MEMORY_GAME_ROUND_LABEL_STYLE.getValue();
				break;
			default : break;
		}

		return (LabelStyleName) styleName;
	}

	/**
	 * Works like getLabelStyleName but recognises only the three button constants, and every other
	 * identifier, including all label constants, returns null. A matched value that is not a
	 * TextButtonStyleName makes the final cast throw ClassCastException.
	 */
	@Override
	public TextButtonStyleName getTextButtonStyleName(MemoryGameConfig identifier) {
		Object styleName = null;
		
		switch (identifier) {
			case MEMORY_INTRO_START_BUTTON_STYLE:
				styleName = MemoryGameConfig.MEMORY_INTRO_START_BUTTON_STYLE.getValue();
				break;
			case MEMORY_GAME_CANCEL_BUTTON_LABLE_STYLE:
				styleName = MemoryGameConfig.MEMORY_GAME_CANCEL_BUTTON_LABLE_STYLE.getValue();
				break;
			case MEMORY_CLAIM_BUTTON_STYLE:
				styleName = MemoryGameConfig.MEMORY_CLAIM_BUTTON_STYLE.getValue();
				break;
			default : break;
		}

		return (TextButtonStyleName) styleName;
	}

	@Override
	public UiAsset getUiAsset(MemoryGameConfig identifier) {
		UiAsset uiAsset = null;
		switch(identifier) {
			default:
				break;
		}
		return uiAsset;
	}
}
