/*
 * Shows the lost-cargo sale icon on the HUD, passing its widget ids, icon texture and the sale end
 * time to the shared base class. Building the icon also places the lost-cargo actor when that
 * asset category is loaded. Tapping the icon queues the sale popup.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.actors.LostCargoActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.LostCargoSalePopUp;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class LostCargoSaleHudIcon extends SaleHUDIcon 
{
	public LostCargoSaleHudIcon()
	{
		super(WidgetId.LOST_CARGO_HUD_ICON, WidgetId.LOST_CARGO_INTRO_POPUP, UiAsset.LOST_CARGO_HUD_ICON, SaleSystem.FeatureClass.lost_cargo.getEndTime());
		initializeLostCargoActor();
	}

	/**
	 * The actor is generated only when the LOSTCARGOS asset category is present, so an icon can
	 * exist without any cargo in the world.
	 */
	private void initializeLostCargoActor() 
	{
		if(AssetHelper.getAssetCategory(Config.AssetCategoryName.LOSTCARGOS.getName()) != null)
		{
			LostCargoActor.generate();	
		}
	}

	@Override
	public void click(IWidgetId widgetId)
	{
		// Only a tap on the HUD icon itself opens the popup; any other widget id is ignored.
		switch((WidgetId) widgetId)
		{
			case LOST_CARGO_HUD_ICON:
				PopupGroup.getInstance().addPopUp(new LostCargoSalePopUp());
				break;

			default:
				break;		
		}
	}
}
