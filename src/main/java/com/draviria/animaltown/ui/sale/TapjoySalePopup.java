/*
 * Builds the Tapjoy sale popup, which shows the configured resource as a small and a larger bundle
 * with a percent badge. Its main button opens the Tapjoy offer wall for that resource and then
 * stashes the popup. The static check method schedules the popup when SaleSystem reports the sale
 * on. Game parameters supply the resource and the percentage, and scheduling requires both the
 * popup definition and the resource.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;

public class TapjoySalePopup extends BaseResourceSalePopUp
{
	public static String TAPJOY_SALE_POPUP_ID = "tapjoy_sale";
	public static String SALE_ASSETS_PATH = "ui/sale/";
	/**
	 * Sent in the offer-wall payload to name where the offer came from.
	 */
	private static final String origin = TAPJOY_SALE_POPUP_ID;
	private int salePercentage = 30;
	
	public TapjoySalePopup(PopupDefinition def) 
	{
		super(WidgetId.TAPJOY_SALE_POPUP, def, false);
		initializeContent();
	}
	
	@Override
	protected void initializeContent()
	{
		backedRes = getTapjoySaleResource();
		// Image paths come from the resource's absolute name; a name gold gives
		// ui/sale/sale_gold_original.png and ui/sale/sale_gold_more.png.
		String originalPath = SALE_ASSETS_PATH + "sale_" + backedRes.getAbsoluteName() + "_original.png";
		String morePath = SALE_ASSETS_PATH + "sale_" + backedRes.getAbsoluteName() + "_more.png";
		TextureAssetImage original = new TextureAssetImage(TextureAsset.get(originalPath, 0, 0, 128, 128, false));
		// Unlike the resource-sale popup, these positions are raw pixels and are not passed
		// through AssetConfig.scale.
		original.setX(33);
		original.setY(-9);
		TextureAssetImage more = new TextureAssetImage(TextureAsset.get(morePath,0, 0, 256, 128, false));
		more.setX(235);
		more.setY(original.getY() + 29);
		TextureAssetImage arrow = new TextureAssetImage(UiAsset.RED_ARROW);
		arrow.setX(143);
		arrow.setY(115);
		// The badge shows the configured percentage, the same value written into the title.
		Group saleIconGroup = IconSaleGroup.getIconSaleGroup(getTapjoySalePercentage(), "%\nMORE", LabelStyleName.BOLD_14_THICK_BROWN, 15);
		saleIconGroup.setX(more.getX() + UiAsset.SALE_ICON.getWidth()/2 - 3);
		saleIconGroup.setY(more.getY() + more.getHeight() - UiAsset.SALE_ICON.getHeight()/2 + 10);
		infoTile.addActor(original);
		infoTile.addActor(arrow);
		infoTile.addActor(more);
		infoTile.addActor(saleIconGroup);
	}
	
	@Override
	protected void addMainTextButton()
	{
		// Replaces the base popup's main button with a "VISIT TAPJOY" button.
		Cell<TransformableButton> button = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.VISIT_TAPJOY,
				"VISIT TAPJOY", KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true)
				.bottom().expandY().padBottom(AssetConfig.scale(17.0f));
		// Padding the first cell of the inner button raises its label by scale(5).
		button.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5.0f));
	}
	
	@Override
	public void click(IWidgetId widgetId) 
	{
		// The base class handles its shared widgets first; only VISIT_TAPJOY is handled here.
		super.click(widgetId);
		switch((WidgetId) widgetId)
		{
			case VISIT_TAPJOY:
			{
				// The payload is the origin followed by three pipe separators, for example
				// tapjoy_sale|||.
				String devPayLoad = origin + "|||";
				KiwiGame.tapjoyInstance.displayTapjoyOfferWall(backedRes,devPayLoad);
				stash(false);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Left empty so the end of the timer does not change this popup.
	 */
	@Override
	public void endTimer()
	{}
	
	public static void addTapoySalePopUp()
	{
		PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, TAPJOY_SALE_POPUP_ID);
		// Without a definition or a resolvable resource, nothing is scheduled.
		if(def != null && getTapjoySaleResource() != null)
		{
			// XX in the title becomes the percentage; with no percentage parameter it becomes 40.
			def.title = def.title.replaceAll("XX", ""+ getTapjoySalePercentage());
			PopupGroup.getInstance().schedulePopup(new TapjoySalePopup(def));
		}
	}
	
	/**
	 * Checks if the Tapjoy sale is on or not using SaleSystem. If the sale is on, then displays the corresponding popup
	 */
	public static void check()
	{
		if(SaleSystem.isTapjoySaleOn())
			addTapoySalePopUp();
	}
	
	private static DbResource.Resource getTapjoySaleResource()
	{
		GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.TAPJOY_SALE_RESOURCE.getKey());
		// Returns null when the parameter is missing; otherwise the parameter's value is looked up
		// as a resource id.
		return (param != null ? DbResource.findByResourceId(param.value) : null);
	}

	private static int getTapjoySalePercentage()
	{
		GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.TAPJOY_SALE_PERCENTAGE.getKey());
		// A missing parameter gives 40. A value that is not an integer makes Integer.parseInt
		// throw NumberFormatException.
		return (param != null ? Integer.parseInt(param.value) : 40);
	}
}
