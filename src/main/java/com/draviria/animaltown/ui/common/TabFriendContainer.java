/*
 * A tab showing an icon, plus an optional upper-case label, for a collectable, a resource or a
 * social network. It swaps the icon, its offset and the label style as the tab is activated or
 * deactivated. The first three constructors fill icon and icon_d, build activeIcon and end by
 * calling activateContainer, which shows icon_d; deactivateContainer shows icon instead. The last
 * constructor takes prebuilt parts and skips that first activation.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;

public class TabFriendContainer extends FriendContainer{

	Cell<TextureAssetImage> iconCell;
	Cell<Label> text = null;
	WidgetId widgetId;
	/**
	 * defaultIcon is the fallback passed to setAsset. It stays null outside the collectable
	 * constructor.
	 */
	TextureAsset icon, icon_d, defaultIcon;
	TextureAssetImage activeIcon;

	public TabFriendContainer(ContainerStyle style, Collectable collectable,
			WidgetId widgetId, boolean addLabel) {
		super(style, widgetId);
		this.widgetId = widgetId;

		// A collectable has one doober texture, so both states use the same image.
		icon_d = icon = collectable.getDooberTextureAsset();
		defaultIcon = collectable.getDefaultDooberTextureAsset();
		activeIcon = new TextureAssetImage(icon, defaultIcon, true);
		activeIcon.setScale(0.8f, 0.8f);
		// Collectable and resource icons are added as free actors and placed by activateContainer,
		// not laid out in a cell.
		this.addActor(activeIcon);
		if(addLabel) {
			text = this.add(new Label(Utility.toUpperCase(collectable.name), KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB_D)))
					.padBottom(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(65)).expand();
		}
		activateContainer();
	}

	public TabFriendContainer(ContainerStyle style, DbResource.Resource resource,
			WidgetId widgetId, boolean addLabel) {
		super(style, widgetId);
		this.widgetId = widgetId;

		// The resource is replaced by its location resource before the tab assets and label text
		// are taken from it.
		resource = resource.getLocationResource();
		icon = resource.getMarketTabAsset(UiAsset.UiAssetType.ACTIVATED);
		icon_d = resource.getMarketTabAsset(UiAsset.UiAssetType.DEACTIVATED);
		activeIcon = new TextureAssetImage(icon_d);
		activeIcon.setScale(0.8f, 0.8f);
		this.addActor(activeIcon);
		if(addLabel) {
			text = this.add(new Label(Utility.toUpperCase(resource.getCamelName()), KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB_D)))
					.padBottom(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(40)).expand();
		}
		activateContainer();
	}

	public TabFriendContainer(ContainerStyle style, SocialNetworkName name,
			WidgetId widgetId, boolean addLabel) {
		super(style, widgetId);
		this.widgetId = widgetId;

		icon = name.getIconAsset().getAsset();
		icon_d = name.getIconAsset().getAsset();
		activeIcon = new TextureAssetImage(icon_d , null, false, Scaling.stretch, 1, null);
		activeIcon.setScale(0.8f, 0.8f);
		// Network icons go into a table cell, centred and pulled up by a negative top pad, unlike
		// the other two kinds.
		this.add(activeIcon).expand().center().padTop(-AssetConfig.scale(20));
		if(addLabel) {
			text = this.add(new Label(Utility.toUpperCase(name.getName()), KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB_D)))
					.padBottom(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(65)).expand();
		}
		activateContainer();
	}

	/**
	 * Leaves this class's widgetId field null, does not add activeIcon as a child and does not
	 * activate the tab.
	 */
	public TabFriendContainer(ContainerStyle style, WidgetId widgetId, TextureAsset icon, TextureAsset icon_d, TextureAssetImage activeIcon) {
		super(style, widgetId);
		this.icon = icon;
		this.icon_d = icon_d;
		this.activeIcon = activeIcon;
	}

	public void setIconImage(TextureAsset tempIcon) {
		// defaultIcon is passed along as the fallback, which is null for resource and network
		// tabs.
		activeIcon.setAsset(tempIcon, defaultIcon);
	}	
	
	@Override
	public void activateContainer() {
		super.activateContainer();
		setIconImage(icon_d);
		activeIcon.setX(AssetConfig.scale(5));
		// Centres a 64-unit box vertically and shifts it up 12 scaled units. A height of 100 at
		// scale 1 gives (100-64)/2+12 = 30.
		activeIcon.setY((this.getHeight() - AssetConfig.scale(64))/2 + AssetConfig.scale(12));
		if(text != null) {
			// This replaces the 40 pad set by the resource constructor. The active label gets pad
			// 65 and the _D style.
			text.padLeft(AssetConfig.scale(65));
			text.getWidget().setStyle(KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB_D));
		} else {
			activeIcon.setX((this.getWidth() - AssetConfig.scale(64))/2);//if no label requires centre aligning
		}
	}

	@Override
	public void deactivateContainer() {
		super.deactivateContainer();
		setIconImage(icon);
		// The deactivated icon sits at x 12, against 5 when active.
		activeIcon.setX(AssetConfig.scale(12));
		activeIcon.setY((this.getHeight() - AssetConfig.scale(64))/2 + AssetConfig.scale(12));
		if(text != null) {
			// The deactivated label gets pad 64 and the plain tab style.
			text.padLeft(AssetConfig.scale(64));
			text.getWidget().setStyle(KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB));
		} else {
			activeIcon.setX((this.getWidth() - AssetConfig.scale(64))/2);//if no label requires centre aligning
		}
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		super.click(widgetId);
	}
}
