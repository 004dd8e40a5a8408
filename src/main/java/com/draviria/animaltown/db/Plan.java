/*
 * Describes a purchasable plan: its prices, sale window and bundled plan items, and how a purchase
 * is applied to the user. Items are loaded lazily, with items from a linked "backed" plan
 * appended. The cost of a linked plan is added into the actual price. Sale timing is derived
 * either from a fixed expiry column or from a duration counted from when the bundle popup was
 * first seen. The two onPlanPurchaseSuccess entry points total the bought resources, decide
 * whether the plan is rewarded now or left for verification, and report to the server. Both then
 * call assetPlansPurchase, whose boundHelperBuyFlag decides which market or popup UI follows.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxController;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonBIEventManager;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonController;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.tapjoy.TapjoyEventManager;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.SaleAssetBuyPopup;
import com.draviria.animaltown.ui.sale.BundleSaleHUDIcon;
import com.draviria.animaltown.ui.sale.BundleSalePopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.playersegmentation.GoogleFOPSegment;
import com.draviria.util.Utilities;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@DatabaseTable(tableName = "plans")
public class Plan extends VerifiableDaoEnabled<Plan,Integer> {

	/**
	 * One day in seconds, matching the epoch-second times compared in getSalePlans.
	 */
	public static final long ONE_DAY = 24 * 60 * 60; 
	/**
	 * Name prefix for the per-resource plans that getNearestFloorPlan looks up, for example
	 * "exclusive_gold"; getType also uses it to decide which underscore segment is the type.
	 */
	public static String EXCLUSIVE_PREFIX = "exclusive";
	@DatabaseField(id = true, columnName = "plan_id")
	public int id;
	
	@DatabaseField
	public String name;

	@DatabaseField
	public String description;
	
	@DatabaseField
	private double cost; //$
	
	@DatabaseField(columnName = "cost_gold")
	private int costGold;
	
	@DatabaseField(columnName = "cost_silver")
	private int costSilver;
	
	@DatabaseField(columnName = "cost_cheer")
	private int costCheer;
	
	@DatabaseField(columnName = "cost_axe")
	private int costAxe;
	
	@DatabaseField(columnName = "cost_energy")
	private int costEnergy;
	
	@DatabaseField(columnName = "product_identification_number")
	public String productIdentificationNumber;

	@DatabaseField
	public int version;

	/**
	 * Cache filled on first getPlanItems call; transient so it is never persisted. Once filled, it
	 * is never rebuilt for this instance.
	 */
	private transient List<PlanItem> planItems;
	
	@DatabaseField(columnName = "min_level")
	public int minLevel;

	@DatabaseField(columnName = "expiry_sale_time")
	private long expirySaleTime;

	@DatabaseField(columnName = "expiry_sale_duration")
	public long expirySaleDuration;
	
	@DatabaseField(columnName = "discount_cost")
	private double discountCost;
	
	@DatabaseField(columnName = "is_for_payer")
	public boolean isForPayer;

	@DatabaseField(columnName = "start_sale_time")
	public long startSaleTime;
	
	@DatabaseField
	public float probability;
	
	@DatabaseField(columnName = "display_order")
	public int displayOrder;
	
	@DatabaseField(columnName = "is_disabled_via_ab_testing")
	public boolean isDisabledViaAbTesting;
	
	/**
	 * Id of another plan whose items are appended in getPlanItems and whose actual cost is added
	 * in getActualCost; looked up through AssetHelper.getPlan.
	 */
	@DatabaseField(columnName = "backed_plan")
	private int backedPlan;
	
	/**
	 * Runtime-only sale state, not stored in the table; each new instance starts INACTIVE until a
	 * caller or a purchase handler changes it.
	 */
	private transient SaleStatus saleStatus  = SaleStatus.INACTIVE;
	
	//Flag for checking if any bound helper Asset is present in the bound helper plan.
	//If present, Assets are not added directly to User, its purchased via BH Tab in market.
	private transient boolean boundHelperBuyFlag  = false;
	
	public void setSaleStatus(SaleStatus saleStatus) {
		this.saleStatus = saleStatus;
	}
	
	public SaleStatus getSaleStatus() {
		return saleStatus;
	}
	
	/**
	 * No-argument constructor so ORMLite can build rows it reads from the plans table.
	 */
	public Plan() {}
	
	public enum SaleStatus {
		INACTIVE, ACTIVE, PURCHASED, EXPIRED
	}
	
	/**
	 * Looks up the price in one in-game resource; a resource not handled by the switch falls
	 * through with cost 0.
	 */
	public int getResourceCost(Resource res) 
	{
		int cost = 0;
		switch (res) 
		{
			case GOLD:
				cost = getCostGold();
				break;
				
			case SILVER:
				cost = getCostSilver();
				break;
			
			case CHEER:
				cost = getCostCheer();
				break;
			
			case AXE:
				cost = getCostAxe();
				break;
				
			case ENERGY:
				cost = getCostEnergy();
				break;
		}
		
		return cost;
	}
	
	/**
	 * Checks gold, silver, cheer, axe, then energy, and returns the first resource with a positive
	 * price, or null when no resource price is set.
	 */
	public Resource getCostResource()
	{
		return getCostGold() > 0 ? Resource.GOLD : getCostSilver() > 0 ? Resource.SILVER : getCostCheer() > 0 ? Resource.CHEER : getCostAxe() > 0 ? Resource.AXE : getCostEnergy() > 0 ? Resource.ENERGY : null;	
	}
	
	/**
	 * Not synchronized; concurrent first calls may each build the list.
	 */
	public List<PlanItem> getPlanItems() {
		
		if(planItems == null){
			// Items from the backed plan are added to the list returned here, so that list then
			// holds both plans' items. Because the backed plan's getPlanItems runs recursively, a
			// chain of backed plans is flattened in order.
			planItems = AssetHelper.getPlanItemFC(this);
			Plan backedOriginalPlan = getBackedPlan();
			if(backedOriginalPlan != null){
				planItems.addAll(backedOriginalPlan.getPlanItems());
			}
		}

		return planItems;
	}
	
	/**
	 * Returns the quantity of the first item whose resource id equals the resource's absolute
	 * name, ignoring case; 0 when no item matches.
	 */
	public int getResourceQuantity(Resource resource){
		for(PlanItem item : getPlanItems()) {
			if(item.getDBResource().id.equalsIgnoreCase(resource.getAbsoluteName())) {
				return item.getQuantity();
			}
		}
		return 0;
	}

	/**
	 * Same as the Resource overload but matches on the DbResource id; only the first match counts,
	 * and 0 is returned if none matches.
	 */
	public int getResourceQuantity(DbResource resource){
		for(PlanItem item : getPlanItems()) {
			if(item.getDBResource().id == resource.id) {
				return item.getQuantity();
			}
		}
		return 0;
	}

	
	/**
	 * Sets only the given fields; every other column keeps its default of zero, false or null.
	 */
	Plan(int id, String name, String description, double cost, int costGold, String productIdentificationNumber){
		this.id = id;
		this.name = name;
		this.description = description;
		this.cost = cost;
		this.costGold = costGold;
		this.productIdentificationNumber = productIdentificationNumber;
	}

	@Override
	public String toString(){
		return "[Plan: name: " + name + ", desc: " + description + ", cost: " + cost + "productIdentificationNumber =" + productIdentificationNumber + " ]";
	}
	
	/**
	 * Keeps plans that have started and either end more than a day after now or use a per-user
	 * duration. Example: expirySaleTime 100000 and now 150000 gives 100000 + 86400 = 186400 >
	 * 150000, so the plan is kept.
	 */
	public static List<Plan> getSalePlans( long currentTime )	{
		List<Plan> plans= AssetHelper.getPlans();
		List<Plan> salePlans = new ArrayList<Plan>();
		for ( Plan plan : plans ) {
			if ( plan.startSaleTime <= currentTime && ( plan.getExpirySaleTimeADayAfter() > currentTime || plan.expirySaleDuration > 0 ) )	{
				salePlans.add(plan);
			}
		}
		return salePlans;
	}
	
	/**
	 * When a duration is set, it counts in minutes from the time stored under the bundle popup's
	 * preference key. Example: seen at 1000 with duration 30 gives 1000 + 60 * 30 = 2800.
	 */
	public long getExpirySaleTime() {

		if (expirySaleDuration > 0) {

			// The stored value is read as a string and parsed; "0" means the popup has not yet
			// been seen.
			long bundleSaleSeenTime = Long.parseLong(User.getUserPreferences().getString(BundleSalePopup.getPreferenceString(this), "0"));

			if(bundleSaleSeenTime == 0) {
				// Unseen bundles are treated as first seen now, so the expiry keeps moving forward
				// until a seen time is stored.
				bundleSaleSeenTime = Utility.getCurrentEpochTimeOnServer();
			}

			return bundleSaleSeenTime + 60l * expirySaleDuration;
		} else {
			return expirySaleTime;
		}
	}
	
	/**
	 * Used only by getSalePlans; it reads the raw column, so plans that use a duration rely on the
	 * duration test instead.
	 */
	private long getExpirySaleTimeADayAfter(){
		return expirySaleTime + ONE_DAY;
	}

	/**
	 * Finds the "exclusive_<resource>" plan whose item quantity is the largest not above the
	 * requested quantity. Example: item quantities 100, 500 and 1000 with quantity 700 pick 500.
	 * On a tie, the first item found is kept.
	 */
	public static Plan getNearestFloorPlan(DbResource resource, int quantity	) {
		String planName = Plan.EXCLUSIVE_PREFIX +"_"+ Utility.toLowerCase(resource.id);
		
		//call the Asset DB and pick up the plans with this name
		List<Plan> plans = new ArrayList<Plan>();
		try {
			QueryBuilder<Plan, Integer> queryBuilder = AssetHelper.getPlanDao().queryBuilder();
			queryBuilder.where().eq("name", planName);
			plans = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		PlanItem nearestFloorPlanItem=null;
		for (Plan plan : plans) {
			List<PlanItem> planItems = plan.getPlanItems();
			for ( PlanItem planItem : planItems) {
				if (planItem.getOriginalQuantity() <= quantity) {
					if(nearestFloorPlanItem==null){
							nearestFloorPlanItem = planItem;
							continue;
					}
					if(nearestFloorPlanItem.getOriginalQuantity() < planItem.getOriginalQuantity()){
							nearestFloorPlanItem = planItem;
					}
						
				}
			}
		}
		if(nearestFloorPlanItem==null){
			// When every item is larger than the requested quantity, falls back to the first item
			// of the first plan found.
			nearestFloorPlanItem = plans.get(0).getPlanItems().get(0);
		}
		// Returns the plan that owns the chosen item, not necessarily the plan being iterated when
		// it was found.
		Plan nearestFloorPlan = nearestFloorPlanItem.getPlan();
		return nearestFloorPlan;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) 	return true;
		if (obj == null) 	return false;
		if (getClass() != obj.getClass()) 	return false;
		Plan other = (Plan) obj;
		if (id != other.id)	return false;
		return true;
	}
	
	/**
	 * Null map or plan is a no-op. If several items are collectables, each overwrites the same two
	 * keys, so the last one wins.
	 */
	public static void populateExtraParamsForCollectables(HashMap<String, String> extraParams, Plan plan) {
		
		if(extraParams == null || plan == null) {
			return;
		}
		
		List<PlanItem> planitems = plan.getPlanItems();
		for(PlanItem planitem  : planitems) {
			Object item = planitem.getItem();
			if(item instanceof Collectable) {
				extraParams.put("collectable_name", ((Collectable)item).id);
				extraParams.put("collectable_quantity", "" + planitem.getQuantity());
			}
		}
	}

	/**
	 * For each collectable item, adds the bought quantity to the user's count, sends the new total
	 * to the server, then stores it locally. Example: 3 owned plus 2 bought sends quantity 2 and
	 * count 5.
	 */
	public void purchaseCollectablePlan() {
		for(PlanItem planItem : getPlanItems()) {
			if(planItem.getCollectable() != null) {
				int boughtQuantity = planItem.getQuantity();
				int oldCount = User.getCollectableCount(planItem.getCollectable().id);
				int newCount = oldCount + boughtQuantity;
				Map<String, String> extraParams = new HashMap<String, String>();
				extraParams.put("session_id", "" + Utility.getCurrentEpochTime());
				extraParams.put("mode", "purchased");
				ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, planItem.getCollectable().id, boughtQuantity, newCount, null, true, extraParams);
				User.getCollectables().put(planItem.getCollectable().id, newCount);
			}
		}
	}

	/**
	 * Does nothing unless the plan has non-resource items. Bound helper assets are started through
	 * their own purchase flow and set boundHelperBuyFlag. Other assets are added to inventory once
	 * per unit of quantity, each reported to the server.
	 */
	public void assetPlansPurchase(boolean nonresourceItems, boolean userDataUpdate, boolean async) {
		if ( nonresourceItems )
		{
			List<PlanItem> planitems = this.getPlanItems();
			int addInventoryCount = 0;
			for(PlanItem planitem  : planitems) {
				Object item = planitem.getItem();
				if(item instanceof Asset){
					Asset temp = (Asset)item;
					if (temp.isBoundHelper()) {
						temp.startPurchase();
						boundHelperBuyFlag = true;
					} else {
						// An extra inventory slot is counted when no slot is free and the user
						// holds no inventory copy of this asset. The count rises once per plan
						// item, whatever its quantity.
						if( ((User.getCollectableCount("inventorycollectable")- InventoryCombinedPopup.occupiedSlotCount > 0) || UserAsset.getInventoryUserAssetList(temp) != null )) {
							//Don't do anything
						} else {
							addInventoryCount++;
						}
						for(int i = 0; i < planitem.getQuantity(); i++) {
							UserAsset newUserAsset = new UserAsset(temp.getLastState(), 0, 0);
							newUserAsset.setInventoryItem(true);
							newUserAsset.addUserAssetToInventory();
							ServerApi.takeAction(ServerAction.ADD_SALE_ASSET, newUserAsset, null, async);
						}
					}
				}
			}
			// Grants the counted slots only if the user already has the inventory collectable. The
			// server is told in every such case, but the local map changes only when
			// userDataUpdate is true.
			if(addInventoryCount > 0 && User.getCollectables().containsKey("inventorycollectable")) {
				int oldCount = User.getCollectableCount("inventorycollectable");
				int newCount = oldCount + addInventoryCount;
				if (userDataUpdate) {
					User.getCollectables().put("inventorycollectable", newCount);
				}
				Map<String,String> extraParams = new HashMap<String,String>();
				extraParams.put("collectable_sink_category",JamPopup.JamPopupSource.INVENTORY_COLLECTABLE.getName());
				ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, "inventorycollectable", addInventoryCount, newCount, null, async, extraParams);
			}
		}
	}
	
	/**
	 * Handles a completed purchase for this plan in-game, as opposed to the static overload that
	 * the billing flow calls with a product id. The caller supplies nonresourceItems. When it is
	 * false, every item is treated as a resource item.
	 */
	public void onPlanPurchaseSuccess(boolean nonresourceItems, Resource resource, String source, String assetName, String questId, String activityId)
	{
		Utilities.setIsPayer(User.getUserPreferences());
		User.setInAppPayerFlagAfterInAppTransaction();
		boolean collectablePlan = false;
		// Bundle handling runs only when the HUD bundle icon shows this plan, matched either by id
		// or by product identification number.
		if (KiwiGame.uiStage!= null && KiwiGame.uiStage.getHUDIcon(WidgetId.BUNDLE_SALE_HUD_ICON) != null) {
			Plan planBundle = ((BundleSaleHUDIcon)KiwiGame.uiStage.getHUDIcon(WidgetId.BUNDLE_SALE_HUD_ICON)).getPlan();
			int saleFlag = 0;
			if( planBundle != null && (planBundle.equals(this) || Objects.equals(planBundle.productIdentificationNumber, this.productIdentificationNumber) )) 
			{
				boolean boundHelperPlan = false;
				List<PlanItem> planitems = planBundle.getPlanItems();
				for(PlanItem planitem  : planitems) {
					Object item1 = planitem.getItem();
					if( item1 instanceof DbResource && SaleSystem.isProgressiveSaleOn() && planitem.getSalePercentage() > 0)
					{
						saleFlag=2;
					}
					if( item1 instanceof Asset && ((Asset)item1).isBoundHelper())
						boundHelperPlan = true;
				}
				HashMap<String, String> extraParams = new HashMap<String, String>();
				extraParams.put("sale_flag", String.valueOf(saleFlag));
				extraParams.put("group_id", GoogleFOPSegment.getUserCategory());
				// A non-payer bundle is closed out: icon removed, popup stashed, its seen time
				// reset to "0", status set to PURCHASED, and the next bundle checked for
				// activation.
				if(this.isNonPayerBundle()){
					KiwiGame.uiStage.removeFromHudIcons(WidgetId.BUNDLE_SALE_HUD_ICON);
					PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.BUNDLE_SALE_POPUP);
					if(popup != null) popup.stash();
					User.getUserPreferences().put(BundleSalePopup.getPreferenceString(this), "0");
					setSaleStatus(SaleStatus.PURCHASED);
					BundleSalePopup.checkandActivate();
				}
				if(boundHelperPlan)
					setSaleStatus(SaleStatus.PURCHASED);
			}
		}

		for(PlanItem planItem : this.getPlanItems()) {
			if(planItem.getItem() instanceof Collectable) {
				collectablePlan = true;
			}
		}

		// Bought quantities are summed per resource into this map, which is both sent to the
		// server and, when rewarded, applied to the user.
		Map<Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		int saleFlag = 0;
		String sale_name = null;
		if( !nonresourceItems )
		{
			for( PlanItem planItem : this.getPlanItems() ) {
				Resource boughtResource = planItem.getDBResource().getResource();
				int boughtQuantity = planItem.getQuantity();
				// Sale flag 2 marks a purchase made while a sale balloon discount targets this
				// plan's type, or while a progressive sale discount applies to the item.
				if (SaleBalloonController.getIsDiscountActive() && 
						SaleBalloonController.getActiveDiscountResource() != null && SaleBalloonController.getActiveDiscountPercentage() != 0 && 
						SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(this.getType()) && planItem.getItem() != null) {
					saleFlag=2;
					sale_name = SaleBalloonBIEventManager.saleName;
				}
				else if( SaleSystem.isProgressiveSaleOn() && planItem.getSalePercentage() > 0)
				{
					saleFlag=2;
				}

				if (SaleBalloonController.getIsDiscountActive() && SaleBalloonController.getActiveBundlePlan() != null && 
						SaleBalloonController.getActiveBundlePlan().equals(this)) {
					sale_name = SaleBalloonBIEventManager.saleName;
				}
				
				if ( resourcesDifference.containsKey(boughtResource) ) {
					resourcesDifference.put(boughtResource, resourcesDifference.get(boughtResource) + boughtQuantity );
				} else {
					resourcesDifference.put(boughtResource, boughtQuantity);
				}
			}
		}
		HashMap<String, String> extraParams = new HashMap<String, String>();
		if(sale_name != null) {
			extraParams.put("sale_name", sale_name);
		}
		
		extraParams.put("sale_flag", String.valueOf(saleFlag));
		extraParams.put("group_id", GoogleFOPSegment.getUserCategory());
		
		populateExtraParamsForCollectables(extraParams, this);
		
		User.setInAppPayerFlagAfterInAppTransaction();

		// Must run before the UI step below, because it sets boundHelperBuyFlag, which decides
		// between repopulating the market and showing the asset popup.
		assetPlansPurchase(nonresourceItems, true, false);        
		boolean isPlanRewarded = false;
		// The plan is rewarded immediately when the user's hacker flag is below the threshold or
		// verification is switched off. Otherwise the purchase is still reported, but resources
		// are not applied here.
		if (User.hackerFlag < GameParameter.minHackerFlagValue || !GameParameter.verifyAndProcessInappTransactionEnabled) {
			isPlanRewarded = true;
		}
		extraParams.put("is_plan_rewarded", ""+isPlanRewarded);
		extraParams.put("verification_enabled", ""+GameParameter.verifyAndProcessInappTransactionEnabled);
		ServerApi.takeAction(ServerAction.PURCHASE_PLAN,this,"", source, assetName, questId, activityId, resourcesDifference, true, extraParams);

		if (isPlanRewarded) {
			// Collectables are granted only for plans flagged as having non-resource items.
			if(collectablePlan && nonresourceItems) {
				purchaseCollectablePlan();
			}

			User.updateResourceCount(resourcesDifference);
			MysteryBoxController.checkOnPlanPurchaseSuccess(this);
			User.blockUserAndMakeVerificationCall(false,false,false);

		} else {
			User.blockUserAndMakeVerificationCall(true,false,false);
		}

		// Plans that are both collectable and non-resource skip the market refresh, the asset
		// popup and the Tapjoy validation.
		if( !collectablePlan || !nonresourceItems) {
			if(boundHelperBuyFlag)
				KiwiGame.uiStage.market.rePopulateCategory(Utility.toLowerCase(Config.AssetCategoryName.BOUNDHELPERS.name()));			
			//Asset not associated with any bounded helpers i.e. normal Asset is getting displayed in popup.
			if(nonresourceItems && KiwiGame.uiStage != null && !boundHelperBuyFlag )
				PopupGroup.getInstance().addPopUp( new SaleAssetBuyPopup(this));

			TapjoyEventManager.getInstance().validateUser();
		}

	}
	/**
	 * Billing entry point: resolves the plan by product id and derives nonresourceItems itself,
	 * true as soon as any item is not a DbResource. Null ids and payloads are replaced by "-1" or
	 * "" so the logging and splitting below can run.
	 */
	public static void onPlanPurchaseSuccess(String orderId, String productId, String developerPayload, String packageName, String purchaseToken, String notificationId, long purchaseTime, long nonce)
	{
		if (productId == null) {
			productId="-1";
		}

		if (developerPayload == null) {
			developerPayload = "";
		}

		if (packageName == null) {
			packageName="";
		}

		boolean nonresourceItems = false;

		Plan plan = AssetHelper.getPlansWithProductId( productId );
		// An unknown product is logged and reported as a PlanException, and nothing is granted.
		if(plan == null){
			EventLogger.IN_APP_BILLING.info("Plan purchase successful with NO PLAN_ID. Tx details: productId=" + productId + ", orderId=" + orderId + ", developerPayload=" + developerPayload);
			AndroidCustomLogger.getInstance().log("Plan purchase productId=" + productId + ", orderId=" + orderId + ", developerPayload=" + developerPayload);
			AndroidCustomLogger.getInstance().handleException(new PlanException(LogEventType.PLAN_PURCHASE_ERROR.toString()), LogEventType.PLAN_PURCHASE_ERROR);
			return ;
		} else{
		int size = plan.getPlanItems().size();
		PlanItem[] planItems = plan.getPlanItems().toArray(new PlanItem[size]);

		if(KiwiGame.analyticsTracker != null){
			KiwiGame.analyticsTracker.trackInappPurchase(orderId, plan.name, plan.name + "_"+ plan.id, plan.getActualCost());
		}

		Map<Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		int saleFlag = 0;
		String sale_name = null;
		
		for (int i = 0; i < size; i++) {

			Object item = planItems[i].getItem();

			if (item instanceof DbResource) {

				Resource boughtResource = planItems[i].getDBResource().getResource();

				int boughtQuantity = planItems[i].getQuantity();
				
				if (SaleBalloonController.getIsDiscountActive() && 
						SaleBalloonController.getActiveDiscountResource() != null && SaleBalloonController.getActiveDiscountPercentage() != 0 && 
						SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(plan.getType()) && item != null) {
					saleFlag=2;
					sale_name = SaleBalloonBIEventManager.saleName;
				}

				else if( SaleSystem.isProgressiveSaleOn() && planItems[i].getSalePercentage() > 0)
				{
					saleFlag=2;
				}

				if ( resourcesDifference.containsKey(boughtResource) ){
					resourcesDifference.put(boughtResource, resourcesDifference.get(boughtResource)+boughtQuantity );
				}
				else{
					resourcesDifference.put(boughtResource, boughtQuantity);
				}
			} 
			else {
				nonresourceItems = true;
			}
		}
		if (SaleBalloonController.getIsDiscountActive() && SaleBalloonController.getActiveBundlePlan() != null && 
				SaleBalloonController.getActiveBundlePlan().equals(plan)) {
			sale_name = SaleBalloonBIEventManager.saleName;
		}
		HashMap<String, String> extraParams = new HashMap<String, String>();
		if(sale_name != null) {
			extraParams.put("sale_name", sale_name);
		}
		extraParams.put("sale_flag", String.valueOf(saleFlag));
		extraParams.put("group_id", GoogleFOPSegment.getUserCategory());
		
		populateExtraParamsForCollectables(extraParams, plan);
		
		// Read before the payer flag is set below, so the analytics payer event is tracked only
		// for a first purchase.
		String originalPayerFlag = User.getPreference("kiwi_payer_flag_007", "0");

		if( originalPayerFlag.equals("0") && KiwiGame.analyticsTracker != null){
			KiwiGame.analyticsTracker.trackPayerFlag();
		}

		User.setInAppPayerFlagAfterInAppTransaction();

		// The limit -1 keeps trailing empty fields. Example: "a,b,," splits into four fields, "a",
		// "b", "" and "". Any count other than four is replaced by four empty strings.
		String[] devPayload = developerPayload.split(",", -1);
		if(devPayload.length != 4){
			devPayload =  new String[4];
			devPayload[0] = "";
			devPayload[1] = "";
			devPayload[2] = "";
			devPayload[3] = "";
		}

		Utilities.setIsPayer(User.getUserPreferences());
		boolean collectablePlan = false;
		// Unlike the instance overload, bundle and bound helper handling here does not require the
		// plan to match the HUD bundle icon.
		if (KiwiGame.uiStage!= null && plan != null) {
			boolean boundHelperPlan = false;
			List<PlanItem> planitems = plan.getPlanItems();
			for(PlanItem planitem  : planitems) {
				Object item1 = planitem.getItem();
				if( item1 instanceof Asset && ((Asset)item1).isBoundHelper())
					boundHelperPlan = true;
				if(item1 instanceof Collectable) {
					collectablePlan = true;
				}
			}
			if(plan.isNonPayerBundle()){
				KiwiGame.uiStage.removeFromHudIcons(WidgetId.BUNDLE_SALE_HUD_ICON);
				PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.BUNDLE_SALE_POPUP);
				if(popup != null) popup.stash();
				User.getUserPreferences().put(BundleSalePopup.getPreferenceString(plan), "0");
				plan.setSaleStatus(SaleStatus.PURCHASED);
				BundleSalePopup.checkandActivate();
			}
			if(boundHelperPlan)
				plan.setSaleStatus(SaleStatus.PURCHASED);
		}
		// Runs before the reward and UI steps for the same reason as in the instance overload: it
		// sets plan.boundHelperBuyFlag.
		plan.assetPlansPurchase(nonresourceItems, true, false);        
		boolean isPlanRewarded = false;
		if (User.hackerFlag < GameParameter.minHackerFlagValue || !GameParameter.verifyAndProcessInappTransactionEnabled) {
			isPlanRewarded = true;
		}
		extraParams.put("is_plan_rewarded", ""+isPlanRewarded);
		extraParams.put("verification_enabled", ""+GameParameter.verifyAndProcessInappTransactionEnabled);
		// The four payload fields fill the same positions that source, asset name, quest id and
		// activity id fill in the instance overload's call.
		ServerApi.takeAction(ServerAction.PURCHASE_PLAN,plan,orderId,devPayload[0],devPayload[1],devPayload[2],devPayload[3],resourcesDifference, packageName, purchaseToken, notificationId, developerPayload, purchaseTime, nonce, KiwiGame.appBillingManager.getBillingApiVersionTag(), true, extraParams);

		if (isPlanRewarded) {
			if(collectablePlan && nonresourceItems) {
				plan.purchaseCollectablePlan();
			}
			User.updateResourceCount(resourcesDifference);
			MysteryBoxController.checkOnPlanPurchaseSuccess(plan);
			User.blockUserAndMakeVerificationCall(false,false,false);

		} else {
			User.blockUserAndMakeVerificationCall(true,false,false);
			
		}

		if( !collectablePlan || !nonresourceItems) 
		{
			if(plan.boundHelperBuyFlag)
				KiwiGame.uiStage.market.rePopulateCategory(Utility.toLowerCase(Config.AssetCategoryName.BOUNDHELPERS.name()));			

			//Asset not associated with any bounded helpers i.e. normal Asset is getting displayed in popup.
			if(nonresourceItems && KiwiGame.uiStage != null && !plan.boundHelperBuyFlag)
				PopupGroup.getInstance().addPopUp( new SaleAssetBuyPopup(plan));


			TapjoyEventManager.getInstance().validateUser();
		}
	}
	}
	
	/**
	 * A positive discount cost is returned as is and replaces the whole price, including any
	 * backed plan. Otherwise the backed plan's actual cost is added recursively. Example: 4.99
	 * plus a backed 1.99 gives 6.98.
	 */
	public double getActualCost()	{

		if(this.discountCost > 0){
			return this.discountCost;
		}
		Plan backedOriginalPlan = getBackedPlan();
		if(backedOriginalPlan != null)
			return this.cost + backedOriginalPlan.getActualCost();
		return this.cost;
	}

	public double getDiscountCost(){
		return this.discountCost;
	}
	public double getOriginalCost()
	{
		return cost;
	}

	public int getCostGold() {
		return costGold;
	}

	public int getCostAxe() {
		return costAxe;
	}

	public int getCostEnergy() {
		return costEnergy;
	}

	public int getCostSilver() {
		return costSilver;
	}

	public int getCostCheer() {
		return costCheer;
	}
	
	/**
	 * Checks axe, cheer, gold, then silver for a non-zero value. This order differs from
	 * getCostResource, and the energy price is not considered.
	 */
	public int getCost() {
		return costAxe != 0 ? costAxe : costCheer != 0 ? costCheer : costGold != 0 ? costGold : costSilver != 0 ? costSilver : 0;
	}

	/**
	 * Returns the concatenated input string for verification. A whole-number cost is written as an
	 * int, so 5.0 contributes "5". Example: id 3, name "x", cost 5.0, silver 0, gold 10, cheer 0,
	 * axe 0, product "p" gives "3x501000p".
	 */
	@Override
	public String getMD5HashString() {
		String md5Input = "";
		if(cost % 1 != 0){
			md5Input = this.id + this.name + this.cost + this.costSilver + this.costGold + this.costCheer + this.costAxe + this.productIdentificationNumber;
		}else {
			int costinInt = (int) cost;
			md5Input = this.id + this.name + costinInt + this.costSilver + this.costGold + this.costCheer + this.costAxe + this.productIdentificationNumber;
		}
		return md5Input;
	}
	
	public Plan getBackedPlan(){
		return AssetHelper.getPlan(this.backedPlan);
	}

	/**
	 * Takes the second underscore segment for exclusive plans and the first otherwise. Example:
	 * "exclusive_gold" gives "gold", and "gems_pack" gives "gems". A name with no underscore that
	 * contains the prefix would have no second segment.
	 */
	public String getType() {
		return name.contains(EXCLUSIVE_PREFIX) ?  name.split("_")[1] :  name.split("_")[0] ;
	}
	/**
	 * True only for plans not marked for payers whose name starts with "bundle_sale"; these are
	 * removed from the HUD after purchase.
	 */
	public boolean isNonPayerBundle() {
		return !isForPayer && name != null && name.startsWith("bundle_sale");
	}

	/**
	 * Thrown only as a crash-report payload when a purchased product id matches no plan.
	 */
	public static class PlanException extends Exception
	{
		public PlanException(String message)
		{
			super(message);
		}
	}
}
