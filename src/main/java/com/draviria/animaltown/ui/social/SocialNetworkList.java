package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;

/**
 * Row of social network tiles (Facebook while it is enabled, and the game's own network). A
 * click on a tile makes it the last selected one and is passed on to the list's listener.
 */
public class SocialNetworkList extends SocialWidget.SocialContent<SocialNetworkWidget> {

	public SocialNetworkWidget lastSelectedTarget = null;
	private boolean showAuthWidget;
	private SocialWidget socialWidget;

	/**
	 * With showAuthWidget each tile shows its login or register button, or the signed in name.
	 */
	public SocialNetworkList(boolean showAuthWidget) {
		this(showAuthWidget, null);
	}

	public SocialNetworkList(boolean showAuthWidget, SocialWidget socialWidget) {
		this.showAuthWidget = showAuthWidget;
		this.socialWidget = socialWidget;
		initializeLayout();
	}

	@Override
	protected void initializeLayout() {
		Table itemsContainer = new Container();
		for (SocialNetworkName network : SocialNetworkName.values()) {
			if (network == SocialNetworkName.FACEBOOK && !Config.FACEBOOK_ENABLED) {
				continue;
			}
			addToContainer(new SocialNetworkWidget(network, showAuthWidget, socialWidget), itemsContainer);
			// The tiles stand in a column, one tile wide (the list's minimum width).
			itemsContainer.row();
		}
		add(itemsContainer).expand().padTop(AssetConfig.scale(20)).minWidth(UiAsset.SHOP_ITEM_TILE.getWidth());
	}

	@Override
	protected void click(WidgetId widgetId, SocialNetworkWidget childWidget) {
		lastSelectedTarget = childWidget;
		super.click(widgetId);
	}
}
