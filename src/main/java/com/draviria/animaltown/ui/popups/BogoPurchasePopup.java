/*
 * Shows two assets side by side as a buy-one-get-one deal, prices them as one gold total and, on
 * purchase, applies the result to the user and the server. The constructor builds the background
 * containers first and then fills the item row, and the purchase button is built only once both
 * assets are present. The total is computed while that button is built and kept in a field, so the
 * buy click shows and charges the same number. Closing or buying always casts the parent container
 * to BogoPopup and refreshes or closes it.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BogoPurchasePopup extends PopUp implements IClickListener {

	private Container itemContainer;
	private Container purchaseContainer;
	/**
	 * Set only in initPurchaseButton, so it stays 0 unless both assets are non-null; the buy click
	 * passes it to both JamPopup.show and purchase.
	 */
	private int totalCost;
	private Asset assetfirst;
	private Asset assetsecond;
	/**
	 * Must be a BogoPopup, because both the close and the buy branches cast it; any other
	 * container fails with a ClassCastException.
	 */
	private Container parentPopup;

	public BogoPurchasePopup(Asset assetfirst, Asset assetsecond, Container parentPopup) {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.BOGO_FINAL_POPUP);
		this.assetfirst = assetfirst;
		this.assetsecond = assetsecond;
		this.parentPopup = parentPopup;
		// Order matters: initializeBackground creates itemContainer and purchaseContainer, which
		// initItemContainer clears and fills next, so swapping these calls would dereference null.
		initializeBackground();
		initItemContainer();
		
	}

	
	private void initializeBackground() {

		initTitleAndCloseButton("Ready to Purchase", 390, (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL,
				LabelStyleName.BOLD_32_CUSTOM_BROWN, true);

		itemContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_3);
		// Centres the item panel horizontally inside the popup background.
		itemContainer.setX((getWidth() - itemContainer.getWidth())/2);
		itemContainer.setY(100);
		addActor(itemContainer);

		// The SHOP_BUY_BUTTON id is what routes taps on this button to the purchase branch of
		// click.
		purchaseContainer = new Container(UiAsset.BUTTON_XLARGE, WidgetId.SHOP_BUY_BUTTON);
		purchaseContainer.setVisible(true);
		purchaseContainer.setX((getWidth()- purchaseContainer.getWidth())/2);
		purchaseContainer.setY(30);
		addActor(purchaseContainer);

	}
	private void initPurchaseButton() {
		
		// Cleared first so that a rebuild from refresh replaces the gold image, price and label
		// instead of appending a second set.
		purchaseContainer.clear();
		Container resourceContainer  = new Container();
		Image resourceImage = new TextureAssetImage(UiAsset.GOLD_BUTTON.getAsset());
		// The label below shows this value, and click charges the same stored value, so the
		// displayed and charged prices match.
		totalCost = getTotalCost();
		Label resourceLabel = new Label(""+totalCost, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
		
		Group imageGroup = new Group();
		imageGroup.setWidth(resourceImage.getWidth());
		imageGroup.setHeight(resourceImage.getHeight());
		// Places the price text to the right of the middle of the gold image, which is itself
		// shifted 10 to the right.
		resourceLabel.setX(imageGroup.getWidth()/2+10);
		resourceLabel.setY(5);
		
		resourceImage.setX(10);
		imageGroup.addActor(resourceImage);
		imageGroup.addActor(resourceLabel);
		
		resourceContainer.add(imageGroup).left().padLeft(AssetConfig.scale(3)).padBottom(AssetConfig.scale(-4));
		purchaseContainer.add(resourceContainer);	
		//buy label
		Label purchaseLabel = new Label("Purchase", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
		purchaseContainer.add(purchaseLabel).padLeft(30);
		
		purchaseContainer.setListener(this);
		purchaseContainer.addListener(purchaseContainer.getListener());
		
	}
	private void initItemContainer() {
		itemContainer.clear();
		// With either asset null the row stays empty and initPurchaseButton is never called, so
		// the button has no contents and totalCost is not computed.
		if (assetfirst != null && assetsecond!=null) {
			// icon
			
			float scale = 1.2f;
			
		// Each column gets half the panel's width and height, so the two columns fill the row side
		// by side.
		VerticalContainer firstItemContainer = new VerticalContainer((int) (itemContainer.getWidth()/2),
				(int) (itemContainer.getHeight()/2));
		firstItemContainer.align(Align.center);
		final TextureAssetImage asset1Img = new TextureAssetImage(assetfirst.getMarketTextureAsset(),
				Asset.getDefaultMarketAsset(), true, Scaling.stretch, 1, assetfirst.name.toUpperCase());
			asset1Img.setScaleX(scale);
			asset1Img.setScaleY(scale);
			
			Label itemName1 = new IntlLabel(assetfirst.name.toUpperCase(), KiwiGame.getSkin().get(
					LabelStyleName.BOLD_14_WHITE.getName(), Label.LabelStyle.class));
			firstItemContainer.add(itemName1).top().expand().padTop(2);
			
			firstItemContainer.add(asset1Img).padTop(30);

			
VerticalContainer secondItemContainer = new VerticalContainer((int) (itemContainer.getWidth()/2),
                    (int) (itemContainer.getHeight()/2));
            secondItemContainer.align(Align.center);
            final TextureAssetImage asset2Img = new TextureAssetImage(assetsecond.getMarketTextureAsset(),
                    Asset.getDefaultMarketAsset(), true, Scaling.stretch, 1, assetsecond.name.toUpperCase());
            
            Label itemName2 = new IntlLabel(assetsecond.name.toUpperCase(), KiwiGame.getSkin().get(
                    LabelStyleName.BOLD_14_WHITE.getName(), Label.LabelStyle.class));
           
            asset2Img.setScaleX(scale);
            asset2Img.setScaleY(scale);
            secondItemContainer.add(itemName2).top().expand().padTop(2);
			secondItemContainer.add(asset2Img).padTop(30);

			itemContainer.add(firstItemContainer).padTop(10).padLeft(20);
			itemContainer.add(secondItemContainer).padTop(10).padLeft(40);
            initPurchaseButton();
          
		}

	}
	public void refresh() {
				
			itemContainer.clear();
			initItemContainer();
			// Rebuilds the contents and then queues this popup with the PopupGroup again so it is
			// shown.
			PopupGroup.getInstance().addPopUp(this);
		
	}
	@Override
	protected void pushRequiredTextureAssets() {
		
	}
	@Override
	public void click(IWidgetId widgetId) {
		
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			// Hides this popup and refreshes the parent deal popup so the user returns to it.
			stash(false);
			BogoPopup bogoPopup = (BogoPopup)parentPopup;
			bogoPopup.refreshWidget();
			break;
		case SHOP_BUY_BUTTON:
			if (Config.DEBUG) {
				Gdx.app.debug(getClass().getName(), "Purchasing asset : " + assetfirst);
				Gdx.app.debug(getClass().getName(), "Purchasing asset : " + assetsecond);
			}
			// Purchase goes ahead only when JamPopup.show returns false for the first asset and
			// the combined gold price.
			boolean jamPopup = JamPopup.show(assetfirst, DbResource.Resource.GOLD, totalCost,
					JamPopup.JamPopupSource.BOGO_BUY, "","");
			if (!jamPopup) {
				List<Asset> assets = new ArrayList<Asset>();
				assets.add(assetfirst);
				assets.add(assetsecond);
				purchase(assets,true,totalCost);
				stash(false);
				BogoPopup bogoPopup1 = (BogoPopup)parentPopup;
				bogoPopup1.setEventPayloadOnClose("Bogo Purchase made");
				// Sets the close payload first, then closes the parent by sending it a close
				// click, so both popups go away after a purchase.
				bogoPopup1.click(WidgetId.CLOSE_BUTTON);
				//show success popup
				if(!GameParameter.bogocategory.equals(Utility.toLowerCase(Config.AssetCategoryName.BOUNDHELPERS.getName())))
				PopupGroup.getInstance().addPopUp(new SaleAssetBuyPopup(UiText.BOGO_ASSET_PURCHASE_TITLE.getText(),UiText.BOGO_ASSET_PURCHASE_DESC.getText()));
			}
		
			break;
		default:
			break;

		}
	}
	// full price of the dearer item plus bogoratio percent of the cheaper one
	public int getTotalCost(){
		
		// Both prices are undiscounted, so any running shop discount does not change the deal
		// price.
		AssetCost cost = ShopItem.getAssetCostWithoutDiscount(assetfirst);
		
		int assetCost1 = cost.quantity;
		int assetCost2 = ShopItem.getAssetCostWithoutDiscount(assetsecond).quantity;
		// Integer arithmetic, with the multiplication done before the division: costs 100 and 60
		// at bogoratio 50 give 100 + 3000/100 = 130; costs 45 and 30 at ratio 33 give 45 + 990/100
		// = 54, dropping the fraction.
		return Math.max(assetCost1, assetCost2)+ Math.min(assetCost1, assetCost2)*GameParameter.bogoratio/100;
	}
	
	
	  public  void purchase(List<Asset> assets, boolean userDataUpdate, float cost) { 
		  
		
		  // Starts from a new difference map; when the list is not empty, the first asset fills it
		  // with its own cost differences.
		  Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap(); 
		  if(assets.size() > 0) { 
			  resourcesDifference = assets.get(0).getResourcesDifferenceForCost(resourcesDifference); 
		 } 
		  // Replaces any gold entry from the first asset with the combined price, so gold is
		  // charged once for both items; the float cost is truncated to int.
		  resourcesDifference.put(DbResource.Resource.GOLD, -(int)cost);
		  // notHelper becomes true once any asset in the list is not a bound helper, and that
		  // decides which server call is made after the loop.
		  int addInventoryCount = 0; boolean notHelper = false; List<HelperActor> helpers = new ArrayList<HelperActor>(); List<UserAsset> userAssets = new
				  ArrayList<UserAsset>(); for (Asset asset : assets) { if(asset.isBoundHelper()){
					  // Each bound helper is placed on the closest free tile to the screen centre
					  // that fits its tile size and tile type.
					  TileActor targetBaseTile = TileActor.findClosestFreeTileOnScreenCenter(asset.numTilesX, asset.numTilesY, asset.getTileType()); 
					  Helper helper = AssetHelper.getHelper(asset.id); 
					  HelperActor helperActor = helper.initialize(targetBaseTile, false); 
					  helpers.add(helperActor); 
					  // Looks up the asset again by the created actor's helper id; that asset
					  // drives the quest notification and the shop category refill.
					  Asset boundHelper =AssetHelper.getAsset(helperActor.getHelperId()); 
					  Activity lastStateActivity = boundHelper.getLastState().getActivity();
					  QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, boundHelper, lastStateActivity); 
					  boundHelper.assetCategory.checkAndRepopulateShopCategory();
				  }else{
					  // A slot is added only when the inventory is full and the user holds no copy
					  // of this asset. addInventoryCount is reset for each non-helper asset, so
					  // the slot decision is made per asset.
					  addInventoryCount = 0;
					  // Example: 20 inventory slots with 20 occupied gives 0, so a slot is added
					  // if the user holds no copy of this asset.
					  if(User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID)-InventoryCombinedPopup.occupiedSlotCount <= 0 &&
							  UserAsset.getInventoryUserAssetList(asset) == null){ addInventoryCount = 1; } notHelper = true;
							  // The new user asset takes the asset's last state at position 0,0
							  // and goes straight into the inventory.
							  UserAsset newUserAsset = new UserAsset(asset.getLastState(), 0, 0); 
							  newUserAsset.setInventoryItem(true);
							  newUserAsset.addUserAssetToInventory(); 
							  userAssets.add(newUserAsset);
							  if(addInventoryCount >0 ){
								  // The count grows by one, is stored in the local collectables
								  // map, and the same change is reported to the server with the
								  // inventory sink category.
								  int newCount = User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID)+addInventoryCount;
								  User.getCollectables().put(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, newCount); Map<String , String> extraParams = new HashMap<String, String>(); 
								  extraParams.put("collectable_sink_category", JamPopup.JamPopupSource.INVENTORY_COLLECTABLE.getName());
										  ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, 
												  							addInventoryCount, newCount, null, true, extraParams); } 
							  					// Quest progress is notified with the activity of
							  					// the asset's last state, as in the helper branch.
							  					Activity lastStateActivity = asset.getLastState().getActivity();
							  					QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, asset, lastStateActivity); 
		  						
		  					} 
				  }
	// Local resources are updated once, after the loop, with the combined difference.
	User.updateResourceCount(resourcesDifference); 
	// When any non-helper was bought, only the user-asset list is sent; the helper list is sent
	// only when every asset was a bound helper.
	if(notHelper){ ServerApi.takeAction(ServerAction.BOGO_PURCHASE, userAssets, resourcesDifference, GameParameter.bogoratio, true);
	}else{
		ServerApi.takeAction(ServerAction.BOGO_PURCHASE, helpers,(PlaceableActor) null, resourcesDifference,GameParameter.bogoratio, true); }
	  }
}
