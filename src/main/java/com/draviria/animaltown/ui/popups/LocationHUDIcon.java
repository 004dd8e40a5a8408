/*
 * Shows a HUD icon for one game location that opens the location intro popup when tapped. It can
 * also remove itself once the player owns that location's portal asset. The icon path is built
 * from the location prefix, with the Atlantis icon path given as the default.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

public class LocationHUDIcon extends SaleHUDIcon implements IClickListener {
	GameLocation location;
	String HUD = "hud.png";
	public LocationHUDIcon(GameLocation location) {
		super(UiAsset.QUEST_ICON_BG, WidgetId.LOCATION_HUD_ICON);
		this.location = location;
		String iconFullPath = Config.HUD_ICON_PATH + location.getPrefix() + HUD;
		String defaultPath =  Config.HUD_ICON_PATH + "loc_atlantis_" + HUD;
		// Requests the location's icon, passing the Atlantis icon path as default, with an 85 by
		// 71 region at origin.
		UiAsset iconBackground = UiAsset.getUiAsset(iconFullPath, defaultPath, 0, 0, 85, 71, false);
		TextureAssetImage assetImage=new TextureAssetImage(iconBackground);
		assetImage.setName(widgetId.getName());
		add(assetImage);
		setListener(this);
		// The same listener goes on both this icon and its image so a tap on either reaches click.
		addListener(getListener());
		assetImage.addListener(getListener());
	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId action = (WidgetId)widgetId;
		switch(action){
		case LOCATION_HUD_ICON:
			PopupGroup.getInstance().addPopUp(new LocationIntroPopup(WidgetId.LOCATION_INTRO_POPUP));
			break;
		default:
			break;
		}
	}

    @Override
    public void unfocus() {
    }

    @Override
    public void focus() {
    }

    //check user asset and based on that remove the location notification icon and popup
    public void checkAndRemoveHudIcon() {
        // Owning any copy of the portal asset counts; an empty list leaves the icon and popup
        // untouched.
        List<UserAsset> asset = UserAsset.getUserAssetsbyAssetId(location.getPortalAsset().id);
        if(!asset.isEmpty())
        {
            // Removes the icon from the HUD and stashes the intro popup if one is currently found
            // in the popup group.
            KiwiGame.uiStage.removeFromHudIcons(WidgetId.LOCATION_HUD_ICON);
            PopUp locationPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.LOCATION_INTRO_POPUP);
            if(locationPopup != null)
                locationPopup.stash(false);
        }
    }
}
