/*
 * Builds the resource-sale popup, which shows the plan item with the best discount as a small
 * bundle, an arrow, a larger bundle and a percent badge. The static entry point first fills the
 * popup definition's placeholders from that same item. The popup is then scheduled only when both
 * the definition and a discounted item exist.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.popup.PopupGroup;

public class ResourceSalePopUp extends BaseResourceSalePopUp
{
	public static String RESOURCE_SALE_POPUP_ID = "resource_sale";
	public static String SALE_ASSETS_PATH = "ui/sale/";
	
	public ResourceSalePopUp(PopupDefinition definition) 
	{
		super(WidgetId.RESOURCE_SALE_POPUP, definition);
		initializeContent();
	}

	@Override
	protected void initializeContent() 
	{
		// The item is looked up again here rather than passed in. The static path only builds this
		// popup after getPopupDefinition has found an item.
		PlanItem item = PlanItem.getBestDiscountedItem();
		backedRes = item.getDBResource().getResource();
		
		TextureAssetImage original;
		TextureAssetImage more;
		String resourceName = item.getDBResource().getResource().getAbsoluteName();
		// The bundle art is chosen by substring of the resource's absolute name, checked in the
		// order axe, gold, silver. Any other name falls back to the spirit images.
		if(resourceName.contains("axe"))
		{
			original = new TextureAssetImage(UiAsset.AXE_2_ITEMS);
			more = new TextureAssetImage(UiAsset.AXE_5_ITEMS);
		}
		else if(resourceName.contains("gold"))
		{
			original = new TextureAssetImage(UiAsset.GOLD_2_ITEMS);
			more = new TextureAssetImage(UiAsset.GOLD_5_ITEMS);
		}
		else if(resourceName.contains("silver"))
		{
			original = new TextureAssetImage(UiAsset.SILVER_2_ITEMS);
			more = new TextureAssetImage(UiAsset.SILVER_5_ITEMS);
		}
		else
		{
			original = new TextureAssetImage(UiAsset.SPIRIT_2_ITEMS);
			more = new TextureAssetImage(UiAsset.SPIRIT_5_ITEMS);
		}
		setRequiredImage(original);
		setRequiredImage(more);
		original.setX(AssetConfig.scale(30.0f));
		original.setY(AssetConfig.scale(50.0f));
		more.setX(AssetConfig.scale(275.0f));
		// The larger bundle sits scale(20) below the small one, so at scale(50) and scale(30)
		// after scaling.
		more.setY(original.getY() - AssetConfig.scale(20.0f));
		TextureAssetImage arrow = new TextureAssetImage(UiAsset.RED_ARROW);
		arrow.setX(AssetConfig.scale(163.0f));
		arrow.setY(AssetConfig.scale(115.0f));
		// The badge reads the sale percentage with "% MORE" beneath it and is anchored near the
		// top of the larger bundle.
		Group saleIconGroup = IconSaleGroup.getIconSaleGroup(item.getSalePercentage(), "%\nMORE", LabelStyleName.BOLD_14_THICK_BROWN, 15);
		saleIconGroup.setX(more.getX() + UiAsset.SALE_ICON.getWidth()/2 - AssetConfig.scale(30.0f));
		saleIconGroup.setY(more.getY() + more.getHeight() - UiAsset.SALE_ICON.getHeight()/2 - AssetConfig.scale(15.0f));
		// Actors are added in this order so the badge draws above the larger bundle.
		infoTile.addActor(original);
		infoTile.addActor(arrow);
		infoTile.addActor(more);
		infoTile.addActor(saleIconGroup);
	}
	
	/**
	 * Scheduling rather than adding lets the popup group decide when the popup appears.
	 */
	public static void addResourceSalePopUp()
	{
		PopupDefinition definition = getPopupDefinition();
		if(definition != null)
			PopupGroup.getInstance().schedulePopup(new ResourceSalePopUp(definition));
	}
	
	private static PopupDefinition getPopupDefinition()
	{
		// The placeholders are rewritten in place on the object AssetHelper returns. A title "YY
		// sale" for a resource named axe becomes "AXE sale", and XX in the description becomes the
		// percentage, for example 25.
		PopupDefinition definition = AssetHelper.getInstance(PopupDefinition.class, RESOURCE_SALE_POPUP_ID);
		PlanItem item = PlanItem.getBestDiscountedItem();
		if(item != null && definition != null)
		{
			String resourceName = Utility.toUpperCase(item.getDBResource().getResource().getName());
			definition.title = definition.title.replaceAll("YY", resourceName);
			definition.description = definition.description.replaceAll("YY", "" + resourceName);
			definition.description = definition.description.replaceAll("XX", "" + item.getSalePercentage());
		}
		// With no discounted item the result is null even when a definition exists, so no popup is
		// scheduled.
		return item != null ? definition : null;
	}
}
