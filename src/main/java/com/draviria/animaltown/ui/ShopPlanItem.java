/*
 * Builds one shop tile for either a paid resource plan or a free offer-wall resource, and turns a
 * tap on it into a logged transaction. The plan constructor picks an image and a heading from the
 * plan id. It then lays out either the shop-tab view (initialize) or the sale pop-up view
 * (initializeForPopUp). The resource constructor always uses initialize, with a free price text.
 * Taps reach click, which goes to earnFree when a resource was given and to purchaseResource
 * otherwise; purchaseResource logs a begin-transaction event and hands the plan to
 * ResourceUpsellPopUp.check. The static origin is shared by every tile: purchaseResource may
 * overwrite it from Shop.jamPopupSource, earnFree puts it into its payload, and each purchase
 * resets it to the market source.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonController;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.ProgressiveSalePopUp;
import com.draviria.animaltown.ui.popups.ResourceUpsellPopUp;
import com.draviria.animaltown.ui.sale.IconSaleGroup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.events.EventManager;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPlanItem extends VerticalContainer implements IClickListener{

	/**
	 * Serves as the widget-id suffix of the free-offer tile and as the transaction type that
	 * earnFree logs.
	 */
	private static final String	TAPJOY_SUFFIX = "tapjoy";
	/**
	 * Static, so a value set by one tile's purchase is seen by all tiles until purchaseResource
	 * resets it.
	 */
	private static String origin = JamPopup.JamPopupSource.MARKET.getName();
	TextureAsset asset;
	String labelName;
	String planCost;
	/**
	 * Set only by the free-offer constructor; click uses non-null to choose earnFree over a
	 * purchase.
	 */
	private DbResource.Resource activeResource = null;
	public Label heading;
	Plan plan;
	/**
	 * When set, a buy is also logged through the pop-up, and the default event source becomes
	 * "sale".
	 */
	private ProgressiveSalePopUp parentPopup = null;
	
	/**
	 * Indexed by (planId-1)%6 in createLabelName, so plans cycle through six size words. For
	 * non-English locales each entry is replaced per instance by setIntlArrayOfResouces.
	 */
	private final String[] labelPrefix = {"STACK OF" , "PILE OF" , "POT OF" , "BOX OF" , "CRATE OF" , "CHEST OF"};
	
	PlanItem item;
	private static String SHOP_RESOURCE_BUY_BUTTON = "shopresourcebuybutton";
	
	public ShopPlanItem(UiAsset backgroundAsset, Plan plan, int order, boolean isResourceTab) {
		super(backgroundAsset, WidgetId.RESOURCE_PLAN_ITEM_PANEL.setSuffix(""+plan.id));
		setTouchable(Touchable.enabled);
		this.addListener(getListener());
		getListener().setReceiveParentEvents(false);
		this.plan = plan;
		// Must run before createLabelName, which reads labelPrefix.
		if(!IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode())) setIntlArrayOfResouces();
		// The first plan item drives the quantities, resource names and sale percentages shown.
		// The plan must hold at least one item, or indexing the empty array throws.
		item = (PlanItem) plan.getPlanItems().toArray()[0];
		String defaultAsset = "plan-"+(plan.id-1);
		// Ids 150 to 245 wrap into a 24-slot image cycle with a fallback one slot behind. For
		// example, id 151 asks for "plan-2" with fallback "plan-1", and id 173 asks for "plan-0"
		// with fallback "plan-23". Other ids, such as 5, ask for "plan-5" with fallback "plan-4".
		if(plan.id > 149 && plan.id < 246)
		{
			defaultAsset = "plan-"+((plan.id-150)%24);
			asset = PackedAsset.get("resources_shop2", "plan-"+((plan.id-149)%24), defaultAsset, Config.SHOP_PLAN_ITEM_WIDTH, Config.SHOP_PLAN_ITEM_HEIGHT);
		}
		else
			asset = PackedAsset.get("resources_shop2", "plan-"+plan.id, defaultAsset, Config.SHOP_PLAN_ITEM_WIDTH, Config.SHOP_PLAN_ITEM_HEIGHT);
				
		createLabelName();
		// Formats the pre-sale cost with two decimals, e.g. 4.99 gives "$4.99"; String.format uses
		// the default locale here.
		planCost = String.format("$%.2f", plan.getOriginalCost());
		// Reached from here, initializeForPopUp always gets false, so the pop-up layout always
		// gets its buy button.
		if(isResourceTab)
			initialize();
		else
			initializeForPopUp(order, isResourceTab);
	}
	
	/**
	 * Free offer-wall tile: plan and item stay null, and the price text is the free label.
	 */
	public ShopPlanItem(UiAsset backgroundAsset, DbResource.Resource resource)
	{
		super(backgroundAsset, WidgetId.RESOURCE_PLAN_ITEM_PANEL.setSuffix(TAPJOY_SUFFIX));
		this.addListener(getListener());
		getListener().setReceiveParentEvents(false);
		if(!IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode())) setIntlArrayOfResouces();
		activeResource = resource;
		// The cheapest exclusive bundle for this resource supplies only the tile image.
		Plan minPlan = AssetHelper.getMinimumBundle("exclusive_"+Utility.toLowerCase(resource.name()));
		String defaultAsset = "plan-"+(minPlan.id-1);
		asset = PackedAsset.get("resources_shop2", "plan-"+minPlan.id, defaultAsset, Config.SHOP_PLAN_ITEM_WIDTH, Config.SHOP_PLAN_ITEM_HEIGHT);
		if(resource == DbResource.Resource.ENERGY)
		{
			this.labelName = StringUtils.toCamelCase(UiText.EARN.getText() + " " + DbResource.Resource.ENERGY.getCamelName())+"\n    "+UiText.ENERGY_REFILLS.getText(); 
		} else {
			this.labelName = UiText.EARN.getText() + " " + Utility.toUpperCase(resource.getName());
		}
		// Japanese puts the resource name before the earn text and replaces the label built above.
		if(IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode()))
			labelName = Utility.toUpperCase(resource.getName()) + UiText.EARN.getText();
		// initialize matches this exact string instance to pick the heading-only layout.
		this.planCost = UiText.FREE.getText();
		initialize();
	}
	
	// Layout used when the item is shown inside a sale pop-up
	private void initializeForPopUp(int order, boolean isResourceTab) {
		
		// The image is added as a free-positioned actor at scaled (100, 180), outside the vertical
		// table flow.
		Container assetContainer = new Container();
		TextureAssetImage itemBg = new TextureAssetImage(asset);
 		
		assetContainer.setX(AssetConfig.scale(100));
 		assetContainer.setY(AssetConfig.scale(180));
		
 		assetContainer.add(itemBg).expand().center();
        addActor(assetContainer);
        unsetRequiredAsset(itemBg.getAsset());
 		
        Group saleIconGroup;
        // Order 1, order 2 and any other value pick successively larger fonts and different bubble
        // art for the sale badge.
        if(order == 1)
        	 saleIconGroup = IconSaleGroup.getIconSaleGroup(item.getSalePercentage(),
       			UiText.MORE.getText(), LabelStyleName.BOLD_20_WHITE, LabelStyleName.BOLD_10_WHITE, 0f, UiAsset.SALE_BUBBLE1);
        else if(order == 2)
        	 saleIconGroup = IconSaleGroup.getIconSaleGroup(item.getSalePercentage(),
        			 UiText.MORE.getText(), LabelStyleName.BOLD_22_WHITE, LabelStyleName.BOLD_12_WHITE, 0f, UiAsset.SALE_BUBBLE2);
        else
        	 saleIconGroup = IconSaleGroup.getIconSaleGroup(item.getSalePercentage(),
        			 UiText.MORE.getText(), LabelStyleName.BOLD_24_WHITE, LabelStyleName.BOLD_12_WHITE, 0f, UiAsset.SALE_BUBBLE3);           		 
        saleIconGroup.setX(AssetConfig.scale(170));
        saleIconGroup.setY(AssetConfig.scale(150));
        addActor(saleIconGroup);
				
		heading = new Label(labelName, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
		
		add(heading).padTop(AssetConfig.scale(3));
		Group resourceCount = new Group();
		Container priceContainer= new Container();
		priceContainer.setBackground(UiAsset.PRICE_BUTTON);
		
		Label price = new Label(planCost, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE,true));
		price.setWrap(true);
		// Centers the price using the container width as it stands at this point, before layout
		// runs.
		price.setX((priceContainer.getWidth() - price.getWidth())/2);
		
		priceContainer.addActor(price);
		add(priceContainer).padTop(AssetConfig.scale(4)).align(Align.center);
		// The cross mark is stretched to the original-quantity label's width and halved in height,
		// so it strikes through the pre-sale amount.
		TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK);
		crossMark.setScaleY(0.5f);
		Label resourceCount1 = new Label(" "+item.getOriginalQuantity(), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE,true));
		resourceCount.setWidth(resourceCount1.getWidth());
		crossMark.setScaleX(resourceCount1.getWidth()/crossMark.getWidth());
		resourceCount.setHeight(UiAsset.SALE_CROSS_MARK.getHeight()*0.6f);
		resourceCount.addActor(resourceCount1);
		resourceCount.addActor(crossMark);
		
		// The negative bottom pad pulls the sale quantity row up under the struck-out amount.
		add(resourceCount).center().padTop(AssetConfig.scale(125)).padRight(AssetConfig.scale(150)).padBottom(-10);
		Label resourceCount2;
		// Energy items read as refills; other items show the uppercase resource name followed by
		// "!".
		if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
			resourceCount2 = new Label(item.getQuantity() + " " + UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_CUSTOM_BROWN));
		} else {
			resourceCount2 = new Label(item.getQuantity()+" "+Utility.toUpperCase(item.getDBResource().getResource().getName())+"!", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_CUSTOM_BROWN));
		}
		
		add(resourceCount2).padBottom(AssetConfig.scale(4));
				
		if(!isResourceTab)
		addTextButton(UiAsset.BUTTON_SMALL, WidgetId.RESOURCE_BUY_BUTTON, UiText.BUY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.FUE_OKAY_BUTTON), true).center().expand().padBottom(AssetConfig.scale(22));
		
	}

	@Override
	public void unfocus() {
	}

	@Override
	public void focus() {
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every widget id passed here is a WidgetId.
		WidgetId widgetId2 = (WidgetId) widgetId;
		if(activeResource != null){
			earnFree();
		}
		else{
			purchaseResource(widgetId2);
			if(parentPopup != null)
				parentPopup.logBuyEvent();
		}
	}
	
	/**
	 * Lays out the shop-tab tile. The caption rows follow the first matching case: a free tile, a
	 * sale-balloon discount, a progressive or resource sale, or plain quantity. After that it adds
	 * the price button, an optional sale badge and an optional great-value icon.
	 */
	public void initialize(){
		Container assetContainer = new Container();
		TextureAssetImage itemBg = new TextureAssetImage(asset);
 		
		assetContainer.setX(AssetConfig.scale(100));
 		assetContainer.setY(AssetConfig.scale(150));
		
 		assetContainer.add(itemBg).expand().center();
        addActor(assetContainer);
        unsetRequiredAsset(itemBg.getAsset());
 		
		heading = new Label(labelName, KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
		boolean checkPlanValidity = false;
		// True only when the progressive-sale extra info contains this plan's product id.
		if(plan != null && plan.productIdentificationNumber != null && SaleSystem.FeatureClass.progressive_sale.getExtraInfo() != null
				&& SaleSystem.FeatureClass.progressive_sale.getExtraInfo().contains(plan.productIdentificationNumber)){
			checkPlanValidity = true;
		}
		// This is a reference comparison, so it matches only when getText returns the same
		// instance the free-offer constructor stored.
		if(planCost == UiText.FREE.getText()){
			add(heading).expand().top().padTop(AssetConfig.scale(3));
		} else if(item != null && SaleBalloonController.getIsDiscountActive() && SaleBalloonController.getActiveDiscountPercentage()!=0
				&& SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(plan.getType()) //checking if the discount resource is same as the plan resource type
				&& plan.name.contains(Plan.EXCLUSIVE_PREFIX)){
			add(heading).padTop(AssetConfig.scale(3));
			Group resourceCount = new Group();
			TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK);
			crossMark.setScaleX(0.6f);
			crossMark.setScaleY(0.6f);
			Label resourceCount1;
			if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
				resourceCount1 = new Label(item.getOriginalQuantity()+" "+ UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			} else {
				resourceCount1 = new Label(item.getOriginalQuantity() + " " + Utility.toUpperCase(item.getDBResource().getResource().getName()), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			}
			
			resourceCount.setWidth(resourceCount1.getWidth());
			resourceCount.setHeight(UiAsset.SALE_CROSS_MARK.getHeight()*0.6f);
			resourceCount.addActor(resourceCount1);
			resourceCount.addActor(crossMark);
			add(resourceCount).center().padTop(AssetConfig.scale(-2));
			Label resourceCount2;
			if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
				resourceCount2 = new Label(item.getQuantity() + " " + UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED));	
			} else {
				resourceCount2 = new Label(item.getQuantity()+" "+Utility.toUpperCase(item.getDBResource().getResource().getName()), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED));
			}
			add(resourceCount2).expand().top().padTop(AssetConfig.scale(-3));
		} else if(item != null && (SaleSystem.isProgressiveSaleOn() || SaleSystem.isResourceSaleOn()) && checkPlanValidity && item.getSalePercentage() > 0){
			add(heading).padTop(AssetConfig.scale(3));
			Group resourceCount = new Group();
			TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK);
			crossMark.setScaleX(0.6f);
			crossMark.setScaleY(0.6f);
			Label resourceCount1;
			if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
				resourceCount1 = new Label(item.getOriginalQuantity()+" "+ UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			} else {
				resourceCount1 = new Label(item.getOriginalQuantity() + " " + Utility.toUpperCase(item.getDBResource().getResource().getName()), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			}
			
			resourceCount.setWidth(resourceCount1.getWidth());
			resourceCount.setHeight(UiAsset.SALE_CROSS_MARK.getHeight()*0.6f);
			resourceCount.addActor(resourceCount1);
			resourceCount.addActor(crossMark);
			add(resourceCount).center().padTop(AssetConfig.scale(-2));
			Label resourceCount2;
			if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
				resourceCount2 = new Label(item.getQuantity() + " " + UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED));	
			} else {
				resourceCount2 = new Label(item.getQuantity()+" "+Utility.toUpperCase(item.getDBResource().getResource().getName()), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED));
			}
			add(resourceCount2).expand().top().padTop(AssetConfig.scale(-3));
		}
		else{
			add(heading).padTop(AssetConfig.scale(3));
			Label resourceCount1;
			if(item.itemId.equals(DbResource.Resource.ENERGY.getName())){
				resourceCount1 = new Label(item.getQuantity()+" "+ UiText.ENERGY_REFILLS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			} else {
				resourceCount1 = new Label(item.getQuantity() + " " + Utility.toUpperCase(item.getDBResource().getResource().getName()), KiwiGame.getSkin().getStyle(LabelStyleName.PLAN_ITEM_TITLE));
			}
			add(resourceCount1).expand().top();
		}
		
		// The button's text is planCost, so it shows either the price or the free label.
		Cell<TransformableButton> buyButton = addTextButton(UiAsset.RESOURCE_BUY_BUTTON, WidgetId.RESOURCE_BUY_BUTTON, planCost, KiwiGame.getSkin().getStyle(SHOP_RESOURCE_BUY_BUTTON, TextButton.TextButtonStyle.class),false ).bottom().padBottom(AssetConfig.scale(40)).padRight(AssetConfig.scale(17));
		// Pads the button's first inner cell, lifting its text inside the button art.
		buyButton.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5));
		// The balloon badge wins over the item sale badge because of the else-if. Its text is the
		// percentage followed by "%" and the "more" word on a new line.
		if(item != null && SaleBalloonController.getIsDiscountActive() && SaleBalloonController.getActiveDiscountPercentage()!=0
				&& SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(plan.getType()) //checking if the discount resource is same as the plan resource type
				&& plan.name.contains(Plan.EXCLUSIVE_PREFIX)){
			Group saleIconGroup = IconSaleGroup.getIconSaleGroup(SaleBalloonController.getActiveDiscountPercentage(),
					"%\n"+UiText.MORE.getText(), LabelStyleName.BOLD_14_THICK_BROWN, 15);
			saleIconGroup.setX(AssetConfig.scale(165));
			saleIconGroup.setY(UiAsset.SALE_ICON.getHeight()+AssetConfig.scale(40));
			addActor(saleIconGroup);

		} else if(checkPlanValidity && (SaleSystem.isProgressiveSaleOn() || SaleSystem.isResourceSaleOn()) && item != null && item.getSalePercentage() > 0){
			Group saleIconGroup = IconSaleGroup.getIconSaleGroup(item.getSalePercentage(),
					"%\n"+UiText.MORE.getText(), LabelStyleName.BOLD_14_WHITE, 15);

			saleIconGroup.setX(AssetConfig.scale(28));
			saleIconGroup.setY(UiAsset.SALE_ICON.getHeight()+AssetConfig.scale(20));
			addActor(saleIconGroup);
		}
		
		//show great value on plan item with 19.99 price point under non-sale conditions
		if(plan != null && plan.getOriginalCost() == 19.99 && !SaleSystem.isProgressiveSaleOn() && !SaleSystem.isResourceSaleOn()
				&& (!SaleBalloonController.getIsDiscountActive() || SaleBalloonController.getActiveDiscountPercentage()==0
				|| !SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(plan.getType()))
				){
			TextureAssetImage greatValue = new TextureAssetImage(UiAsset.SHOP_GREAT_VALUE_ICON.getAsset());
			greatValue.setX(AssetConfig.scale(10));
			greatValue.setY(AssetConfig.scale(55));
			addActor(greatValue);
		}
		
		// Registers this tile as the receiver of its button clicks.
		setListener(this);
	}
	
	/**
	 * Logs a begin-transaction event of the tapjoy type for the lower-cased resource with source
	 * "market", attaching the current energy count. It then opens the offer wall with the current
	 * origin followed by "|||" as payload.
	 */
	private void earnFree(){
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put(DbResource.Resource.ENERGY.getName(), User.getResourceCount(DbResource.Resource.ENERGY) + "");
		
		EventManager.logBeginTransactionEvent(
				User.getLevel(DbResource.Resource.XP), 
				User.getResourceCount(DbResource.Resource.GOLD), 
				User.getResourceCount(DbResource.Resource.SILVER),
				User.getResourceCount(DbResource.Resource.AXE), 
				User.getResourceCount(DbResource.Resource.CHEER), 
				User.getResourceCount(DbResource.Resource.XP), 
				User.getResourceCount(DbResource.Resource.HAPPINESS),
				"", 
				TAPJOY_SUFFIX, 
				activeResource.name().toLowerCase(), 
				null, 
				"market",
				extraParams);
			
		String devPayLoad = origin+"|||";
		KiwiGame.tapjoyInstance.displayTapjoyOfferWall(activeResource, devPayLoad);
	}

	public void purchaseResource(WidgetId widgetId) {
		// An empty source means "infer it" in the two-argument overload.
		purchaseResource(widgetId,"");
	}
	
	public void purchaseResource(WidgetId widgetId, String source) {
		// A pending source from the jam pop-up overrides origin for this one purchase.
		if(Shop.jamPopupSource != null)
			origin = Shop.jamPopupSource;
		// The resource and quantity come from the first plan item, like the tile's captions.
		DbResource.Resource resource = ((PlanItem) plan.getPlanItems().toArray()[0] ).getDBResource().getResource();
		int quantity = ((PlanItem) plan.getPlanItems().toArray()[0] ).getQuantity();

		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
	    resourcesDifference.put(resource, quantity);
	
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put(DbResource.Resource.ENERGY.getName(), User.getResourceCount(DbResource.Resource.ENERGY) + "");
				
		// An explicit source wins. Otherwise it is Shop.parentSource, then "sale" inside a pop-up,
		// and finally "market".
		if (source.equals("")) {
			if (Shop.parentSource != null) {
				source = Shop.parentSource;
			} else if (parentPopup != null) {
				source = "sale";
			} else {
				source = "market";
			}
		}
		
		EventManager.logBeginTransactionEvent(
				User.getLevel(DbResource.Resource.XP), 
				User.getResourceCount(DbResource.Resource.GOLD), 
				User.getResourceCount(DbResource.Resource.SILVER),
				User.getResourceCount(DbResource.Resource.AXE), 
				User.getResourceCount(DbResource.Resource.CHEER), 
				User.getResourceCount(DbResource.Resource.XP), 
				User.getResourceCount(DbResource.Resource.HAPPINESS),
				"", 
				"inapp", 
				resource.name().toLowerCase(), 
				plan.name+"_"+plan.id, 
				source, 
				extraParams);

		ResourceUpsellPopUp.check(plan,resource, origin, null, null, null);		
		// Resetting here makes the next purchase default to the market source unless overridden
		// again.
		origin = JamPopup.JamPopupSource.MARKET.getName();
	}
	
	/**
	 * Each prefix's first word, e.g. "STACK" from "STACK OF", is used as a UiText key. Entries are
	 * replaced in place, so a second call would look up the translated words as keys.
	 */
	public void setIntlArrayOfResouces(){
		for(int i=0; i < labelPrefix.length; i++){
			String key = labelPrefix[i].split(" ")[0];
			labelPrefix[i] = UiText.getUiText(key).getText();
		}
	}
	
	/**
	 * Reads the item field, so it must run after the first plan item is assigned.
	 */
	public void createLabelName(){
		int planId = plan.id;
		// Ids from 150 map back into 1 to 24. For example, 151 gives 2, which picks index (2-1)%6
		// = 1, the second prefix; id 3 stays 3 and picks index 2.
		if(planId > 149) planId = (planId - 150)%24 + 1;

		List<PlanItem> planItems = plan.getPlanItems();
	     // A single-item energy plan uses the energy tab title instead of a size prefix.
	     if(planItems.size() == 1 && planItems.get(0).itemId.equals(DbResource.Resource.ENERGY.getName())){
	    	 labelName = UiText.ENERGY_SHOP_TAB_TITLE.getText();
	    	 return;
	     }
		// Japanese puts the resource name first, followed by the prefix and a trailing space.
		if(IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode())){
			labelName = Utility.toUpperCase(item.getDBResource().getResource().getName()) + labelPrefix[(planId-1)%6] + " ";
		}else
			labelName = labelPrefix[(planId-1)%6] + " " + Utility.toUpperCase(item.getDBResource().getResource().getName());
	}

	/**
	 * Links this tile to its sale pop-up, which changes the default event source and adds the
	 * pop-up's own buy log.
	 */
	public void setParentPopup(ProgressiveSalePopUp progressiveSalePopUp) {
		parentPopup = progressiveSalePopUp;
	}

}
