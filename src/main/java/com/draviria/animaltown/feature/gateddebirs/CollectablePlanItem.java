/*
 * Lays out one sale tile for a plan that sells a collectable. The tile shows an icon, a "quantity
 * name" label and a buy button priced from the plan. It takes the plan's first item as the
 * collectable and the quantity for both display and purchase, so the plan needs at least one item.
 * Clicking buy logs a begin-transaction event with the user's resource counts, starts the
 * purchase, then stashes the parent pop-up.
 */
package com.draviria.animaltown.feature.gateddebirs;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.Size;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

public class CollectablePlanItem extends VerticalContainer implements IClickListener {
    /**
     * Plan this tile sells; the tile reads its first item, cost, name, id and product identifier.
     */
    public Plan plan;
    public String planCost;
    public PlanItem planItem;
    /**
     * Pop-up hosting the tile; it is stashed after a buy click, and it may be null.
     */
    public PopUp parent;

    public CollectablePlanItem(UiAsset backgroundAsset, Plan plan, PopUp parent) {
        // The panel id gets the plan id as its suffix, so each tile carries its own id.
        super(backgroundAsset, WidgetId.COLLECTABLE_PLAN_ITEM_PANEL.setSuffix(plan.id + ""));
        this.setTouchable(Touchable.enabled);
        this.addListener(getListener());
        this.plan = plan;
        this.parent = parent;
        // An empty item collection makes toArray()[0] throw ArrayIndexOutOfBoundsException here.
        this.planItem = (PlanItem) plan.getPlanItems().toArray()[0];
        // Two-decimal price with a dollar sign: 4.5 becomes "$4.50". String.format uses the
        // default locale, so its decimal separator applies.
        this.planCost = String.format("$%.2f", plan.getOriginalCost());
        initContents();
    }

    private void initContents() {
        Collectable collectable = plan.getPlanItems().get(0).getCollectable();
		Image icon = new TextureAssetImage(collectable.getInventoryTextureAsset(), collectable.getDefaultInventoryTextureAsset(), true);
		icon.setScale(0.7f);
        // The negative padding pulls neighbouring cells into overlap with the icon, which is
        // shrunk to 70 percent.
        this.add(icon).padRight(AssetConfig.scale(-120)).padTop(AssetConfig.scale(-60));
        // Shows the item's original quantity, a space, then the collectable's name.
        Label label = new IntlLabel(planItem.getOriginalQuantity()+" "+collectable.name, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), true);
        this.add(label).padTop(AssetConfig.scale(-110));
        Size size = new Size((int) AssetConfig.scale(130), (int) AssetConfig.scale(34));
		Cell<TransformableButton> buyButtonCell = this.addTextButton(size, UiAsset.BUTTON_MID,
                UiAsset.BUTTON_MID, WidgetId.BUY_COLLECTABLE_BUTTON, planCost,
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padTop(AssetConfig.scale(-45));
		// This assumes the button's first child is a CustomDisablingTextButton, and the cast
		// throws otherwise. Its first cell is raised 5 scaled units to shift the price text.
		CustomDisablingTextButton buyTextButton = ((CustomDisablingTextButton)buyButtonCell.getWidget().getChildren().get(0));
		buyTextButton.getCells().get(0).padTop(AssetConfig.scale(-5));
    }

    private void earnFree() {
    }

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		// The purchase starts before the parent is stashed; with a null parent only the purchase
		// runs.
		case BUY_COLLECTABLE_BUTTON:
			purchaseCollectable();
			if (parent != null) {
				parent.stash(true);
			}
			break;

		default:
			break;
		}	
	}
	
	public void purchaseCollectable() {
        JamPopup.JamPopupSource jampopuSource = JamPopup.JamPopupSource.MARKET;
        String source = jampopuSource.getName();
        // The source defaults to the MARKET source's name, and a non-null Shop.jamPopupSource
        // replaces it.
        if (Shop.jamPopupSource != null) {
            source = Shop.jamPopupSource;
        }
        Collectable collectable = ((PlanItem) plan.getPlanItems().toArray()[0]).getCollectable();
        ((PlanItem) plan.getPlanItems().toArray()[0]).getQuantity();
        Map<String, String> extraParams = new HashMap<String, String>();
        // Energy travels in the extra parameters, keyed by its resource name; the other resource
        // counts are positional arguments.
        extraParams.put(DbResource.Resource.ENERGY.getName(), "" + User.getResourceCount(DbResource.Resource.ENERGY));
        // The event is logged before purchasePlan runs. It uses "inapp" as the type, the
        // collectable id as the item and "planName_planId" as the name.
        EventManager.logBeginTransactionEvent(User.getLevel(DbResource.Resource.XP), User.getResourceCount(DbResource.Resource.GOLD), User.getResourceCount(DbResource.Resource.SILVER),
                User.getResourceCount(DbResource.Resource.AXE), User.getResourceCount(DbResource.Resource.CHEER), User.getResourceCount(DbResource.Resource.XP), User.getResourceCount(DbResource.Resource.HAPPINESS), "", "inapp", collectable.id, plan.name
                + "_" + plan.id, "sale", extraParams);
        // No asset, quest or activity ids are passed from this tile.
        purchasePlan(plan, collectable, source, null, null, null);
		if (jampopuSource != null) {
			source = jampopuSource.getName();
		}
	}
	
	private static void purchasePlan(Plan plan, Collectable collectable, String source, String assetName, String questId, String activityId) {
		// The payload is the four values joined by commas; null values concatenate as the text
		// "null", giving "source,null,null,null" here.
		if (KiwiGame.appBillingManager != null && Config.MARKET_PURCHASE_ENABLED) {
			KiwiGame.appBillingManager.requestPurchase(plan.productIdentificationNumber, "" + source + "," + assetName + "," + questId + "," + activityId);
		}
        // With market purchases turned off, the plan is granted at once as a success. With them on
        // but no billing manager, neither branch runs.
        if (!Config.MARKET_PURCHASE_ENABLED) {
            plan.onPlanPurchaseSuccess(true, null, null, null, null, null);
        }
	}	
}
