/*
 * Shows the help text for the player rating system inside a brown panel. It reads every popup
 * definition with the given title and turns each description into wrapped left-aligned labels,
 * styled by markers in the text, in a pane that scrolls only vertically. A back button in the
 * corner calls parentPopup.initTab with the stored widget id.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class PrsInfoBody extends Container {
	/**
	 * The tab that the back button reopens.
	 */
	WidgetId parent;
	private LeaderboardPopup parentPopup;
	
	public PrsInfoBody(WidgetId parent, LeaderboardPopup parentPopup){
		this.parent = parent;
		this.parentPopup = parentPopup;
		initContents();
	}
	
	private void initContents(){
		Container mainContainer = new Container( UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		Cell<?> cell;
		Container innerContainer = new VerticalContainer();
		ScrollPane nScrollPane = new ScrollPane (innerContainer);
		Label label;
		innerContainer.top();
		nScrollPane.setScrollingDisabled(true, false);
		// The pane is 700 by 320 inside a panel whose cell is 650 by 330.
		mainContainer.add(nScrollPane).width(AssetConfig.scale(700)).height(AssetConfig.scale(320));
		
		List<PopupDefinition> defs = AssetHelper.getPopupDefinitionByTitle("Team Challenge Player Rating System");
		// A null or empty list leaves the panel blank, and the back button is still added.
		if(defs != null && defs.size()>0) {
			for(PopupDefinition def: defs) {
				// This marker is checked first, so a question containing ":\n" stays a single
				// heading with "::Question" removed.
				if(def.description.contains("::Question")){
					String text = def.description.replace("::Question", "");
					label = new IntlLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_YELLOW), true);
					label.setAlignment(Align.left, Align.left);
					label.setWrap(true);
					cell = innerContainer.add(label);
					cell.width(AssetConfig.scale(600)).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(30));
					
				} else if(def.description.contains(":\n")){
					String text[] = def.description.split(":\n");
					label = new IntlLabel(text[0], KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_YELLOW), true);
					label.setAlignment(Align.left, Align.left);
					label.setWrap(true);
					cell = innerContainer.add(label);
					cell.width(AssetConfig.scale(600)).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(30));
					
					label = new IntlLabel(text[1], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_20_WHITE), true);
					label.setAlignment(Align.left, Align.left);
					label.setWrap(true);
					cell = innerContainer.add(label);
					// The body has no top pad, so it sits directly under its heading.
					cell.width(AssetConfig.scale(600)).padLeft(AssetConfig.scale(30));
					
				} else {
					// Descriptions without a marker become plain white paragraphs.
					label = new IntlLabel(def.description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_20_WHITE), true);
					label.setAlignment(Align.left, Align.left);
					label.setWrap(true);
					cell = innerContainer.add(label);
					cell.width(AssetConfig.scale(600)).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(30));
				}
			}
		}
		add(mainContainer).width(AssetConfig.scale(650)).height(AssetConfig.scale(330));
		
		// The back button is added after the panel, so it draws on top of it.
		addBackButton();
	}
	
	private void addBackButton(){
		Container backButton = new Container(WidgetId.RETURN_BUTTON);
		TextureAssetImage image = new TextureAssetImage(UiAsset.SHOP_RETURN_BUTTON);
		image.setScale(0.8f);
		// A table lays an image out at its least size, none, unless its cell takes the size of the art.
		backButton.addImage(image).size(image.getWidth(), image.getHeight());
		// The wrapper lets the button sit at a fixed offset above the top left of the panel.
		TransformableContainer tContainer = new TransformableContainer(backButton);
		tContainer.setX(AssetConfig.scale(-340));
		tContainer.setY(AssetConfig.scale(217));
		// The body is the button's listener, so its RETURN_BUTTON id reaches click below.
		backButton.setListener(this);
		backButton.addListener(backButton.getListener());
		addActor(tContainer);
	}
	
	@Override
	public void click(IWidgetId widgetId){
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		
		switch (widgetIdEnum) {
		case RETURN_BUTTON:
			// false is passed through to initTab unchanged; this class does not show what it
			// means.
			parentPopup.initTab(parent, false);
			break;
		default:
			// Clicks on any other widget are ignored.
			break;
		}
	}
}
