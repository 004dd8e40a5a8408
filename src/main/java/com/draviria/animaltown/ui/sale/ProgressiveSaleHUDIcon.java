/*
 * Shows the progressive-sale HUD icon, built from a treasure-chest texture and the progressive
 * sale's end time. Tapping it opens the progressive sale popup only when that popup's definition
 * can be loaded.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.ProgressiveSalePopUp;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class ProgressiveSaleHUDIcon extends SaleHUDIcon 
{
	public ProgressiveSaleHUDIcon() 
	{
		super(WidgetId.PROGRESSIVE_SALE_HUD_ICON, WidgetId.PROGRESSIVE_SALE_POPUP, 
				UiAsset.SALE_TREASURE_CHEST, SaleSystem.FeatureClass.progressive_sale.getEndTime());
	}
	
	@Override
	public void click(IWidgetId widgetId)
	{
		switch((WidgetId) widgetId)
		{
			case PROGRESSIVE_SALE_HUD_ICON:
				// Looking up the definition first keeps a tap from building a popup when its data
				// is absent; in that case the tap does nothing.
				PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, ProgressiveSalePopUp.PROGRESSIVE_SALE_POPUP_ID);
				if(def != null)
				{
					ProgressiveSalePopUp popup = new ProgressiveSalePopUp();
					// Marks the popup as opened from the icon rather than scheduled automatically.
					popup.setIsHudClicked(true);
					PopupGroup.getInstance().addPopUp(popup);
				}
				break;
				
			default:
				break;				
		}
	}
}
