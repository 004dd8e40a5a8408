/*
 * Builds one tile of the sale list: the asset's market image, a buy button priced after discount,
 * a percent-off badge, and a locked overlay with the required level. The tile handles its own
 * clicks only when the player's XP level is high enough. A click runs a purchase after the
 * happiness and jam checks let it through. It then closes the sale popup and refreshes the asset's
 * shop category.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

public class SaleItem extends Container implements IClickListener
{
	Label levelLabel;
	String TAG = "SALE-ITEM";
	private Asset backedAsset;
	private VerticalContainer itemContainer;
	
	public SaleItem(Asset asset) 
	{
		// The suffix makes the tile's widget id unique per asset id.
		super(UiAsset.SALE_ITEM_TILE, WidgetId.SALE_ITEM.setSuffix(asset.id));
		this.backedAsset = asset;
		itemContainer = new VerticalContainer();
		add(itemContainer).expand().fill().center();
		initContents();
	}

	@Override
	public boolean isLocked()
	{
		int userLevel = User.getLevel(DbResource.Resource.XP);
		// Locked when the asset's minimum level is above the player's XP level. With minLevel 10,
		// levels 9 and below are locked and 10 and above are open.
		return backedAsset.minLevel > userLevel;
	}
	
	private void initContents()
	{
		//Adding item image
		TextureAssetImage marketImage = new MarketTextureAssetImage(backedAsset.getMarketTextureAsset());
		marketImage.setScaleX(0.6f);
		marketImage.setScaleY(0.6f);
		marketImage.setX(AssetConfig.scale(9.0f));
		marketImage.setY(AssetConfig.scale(25.0f));
		itemContainer.addActor(marketImage);
		// Unsetting the required asset lets the tile show even if the market texture is not yet
		// loaded.
		unsetRequiredAsset(marketImage.getAsset());

		//Adding buy button
		AssetCost cost = ShopItem.getAssetCostWithoutDiscount(backedAsset);
		UiAsset costButtonIcon;
		// Without a cost the coin button is used. Gold costs get the gold button and every other
		// resource the coin button.
		if (cost == null)  
		{
			costButtonIcon = UiAsset.SALE_COIN_BUY_BUTTON;
		}
		else 
		{
			int quantity = cost.quantity;
			if (cost.getResource().equals(DbResource.Resource.GOLD))
				costButtonIcon = UiAsset.SALE_GOLD_BUY_BUTTON;
			else
				costButtonIcon = UiAsset.SALE_COIN_BUY_BUTTON;
		}
		
		try 
		{
			TextButton.TextButtonStyle tStyle = UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class));
			// When cost is null this line throws NullPointerException, which the catch below
			// handles.
			itemContainer.addTextButton(costButtonIcon, WidgetId.SALE_BUY_BUTTON, "" + cost.getCostAfterAnyDiscount(), tStyle, false).bottom().padBottom(AssetConfig.scale(8.0f)).padRight(AssetConfig.scale(5.0f)).expandY();

		} 
		catch (NullPointerException e) 
		{
			// The sale is disabled before rethrowing, and the log records the market version,
			// asset id and whatever part of the cost is known. The exception then still reaches
			// the caller.
			SaleSystem.disableSale();
			String crashInfo = "Current Market Version is " + AssetHelper.getMarketVersion().version + "\n";
			crashInfo += "Asset : " + backedAsset.id + "\n";
			if(cost != null)
			{
				if(cost.getResource() != null)
					crashInfo += "Cost is " + cost.getResource().getAbsoluteName() + ":" + cost.quantity;
				else
					crashInfo += "Cost is undefined as resource is null";
			}
			else
				crashInfo += "Cost is null";
			crashInfo += "\n";
			Log.e(TAG, crashInfo);
			throw e;
		}


		// Locked tiles get a dimmed background and a "LEVEL n" label laid over the content.
		if(isLocked()) 
		{
			TextureAssetImage bg = new TextureAssetImage(UiAsset.SHOP_ITEM_TILE_LOCKED);
			bg.setScaleX(0.65f);
			bg.setScaleY(0.48f);
			
			Label.LabelStyle levelLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.MARKET_LEVEL_TITLE);
			levelLabel = new Label(UiText.LEVEL.getText() + " " + backedAsset.minLevel, levelLabelStyle);
			levelLabel.setX(AssetConfig.scale(35.0f));
			levelLabel.setY(AssetConfig.scale(60.0f));
			addActor(bg);
			addActor(levelLabel);
		}
		
		Group saleIconGroup = IconSaleGroup.getIconSaleGroup(backedAsset.saleDiscount, "%\nOFF!", LabelStyleName.BOLD_16_THICK_BROWN, 30);
		saleIconGroup.setX(AssetConfig.scale(13.0f));
		// The badge hangs off the top edge, lifted by scale(7) and lowered by three eighths of its
		// own height.
		saleIconGroup.setY((getHeight()) - UiAsset.SALE_ICON.getHeight() * 3/8  + AssetConfig.scale(7.0f));
		addActor(saleIconGroup);
		
		// Locked tiles register no listener, so tapping them does nothing.
		if(!isLocked())
		{
			itemContainer.setListener(this);
			setListener(this);
			addListener(getListener());
			// A tap on the buy button is the button's click alone, not the tile's too.
			getListener().setReceiveParentEvents(false);
		}
		
	}

	@Override
	public void unfocus() {

	}

	@Override
	public void click(IWidgetId widgetId) 
	{		
		// The purchase starts only when neither the happiness check nor JamPopup.show returns
		// true. Each may show its own popup instead.
		if(!ShopItem.checkAndShowEnoughHappiness(backedAsset)) {
			if(!JamPopup.show(backedAsset, null, 0, JamPopup.JamPopupSource.MARKET, "", "")){
				backedAsset.startPurchase();
				// After buying, the sale popup closes and the asset's shop category is refreshed
				// so the market reflects the purchase.
				BaseSalePopUp.removeSalePopUp();
				backedAsset.getAssetCategory().checkAndRepopulateShopCategory();
			}			
		}
	}

	@Override
	public void focus() {

	}
}
