/*
 * Renders one profile picture as a shop-style tile. The tile shows the picture's background, its
 * market image (or the default market image when AssetHelper has no asset for the id) and its name
 * underneath. Tapping the tile moves the single selection marker: the previous selection loses its
 * marker, the static selection in ProfilePicList is updated, which enables the confirm button, and
 * this tile adds its own marker.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.ProfilePic;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class ProfilePicWidget extends SocialWidget.SocialContentWidget<ProfilePic> {
	TextureAssetImage select_button;

	
	public Container container = null;
	public Container con = null;
	Asset asset = null;
	TextureAssetImage image = null;

	public ProfilePicWidget(ProfilePic target) {
		
		super(UiAsset.SHOP_ITEM_TILE, target, WidgetId.PROFILE_PIC);
	}
	
	@Override
	protected void initializeLayout() {
		// A new container is created only when none exists yet, but the background is set again on
		// every layout pass.
		if (container == null) {
			container = new Container();
		}	
		container.setBackground(target.getBackgroundAsset());

		asset = AssetHelper.getAsset(target.getId());
		if (asset != null) {
			image = new MarketTextureAssetImage(asset.getMarketTextureAsset());
		}
		else {
			// A picture id with no matching asset still gets an image, taken from the default
			// market asset.
			image = new MarketTextureAssetImage(Asset.getDefaultMarketAsset());
		}
		// The image is a square 144 scaled units on each side, inset 9 units from the container's
		// lower-left corner.
		image.setSize(AssetConfig.scale(144), AssetConfig.scale(144));
		image.setX(AssetConfig.scale(9));
		image.setY(AssetConfig.scale(9));
		container.addActor(image);
		
		// The marker is created here but added only on click, and it is pinned to the top-left
		// corner by setting y to the tile height minus the marker height.
		select_button = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
		select_button.setX(0);
		select_button.setY(getHeight()-select_button.getHeight());
		
		add(container).expand().padRight(AssetConfig.scale(10));

		IntlLabel title = new IntlLabel(target.name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN), true);
		// A bottom padding of 60 scaled units lifts the name label above the bottom edge.
		add(title).expandX().padBottom(AssetConfig.scale(60));
	}

	@Override
	public void click(IWidgetId widget) {
		switch ((WidgetId) widget) {
			case PROFILE_PIC:
				// move the selection marker from the previously selected picture to this one
				ProfilePicWidget oldSelected = ProfilePicList.getSelectedPicWidget();
				if(oldSelected != null) {
					// Tapping the tile that is already selected removes its marker here and adds
					// it back a few lines below.
					oldSelected.select_button.remove();
				}
				// The shared selection is updated, and the confirm button enabled, before this
				// tile shows its marker.
				ProfilePicList.setSelectedPicWidget(this);
				addActor(select_button);
			
				break;
		}
	}

}
