/*
 * Shows either the player's stored assets or their collectables in one sideways-scrolling row,
 * above a bar that counts used against total slots. refreshInventoryView rebuilds the row and the
 * slot label from User and UserAsset data; it runs at the end of the constructor, on each tab
 * switch and after slots are bought. The static occupiedSlotCount is shared with moveToInventory
 * and the item tiles, and each recomputes it through updateOccupiedSlotCount before use. The slot
 * total is the count of the collectable with id INVENTORY_COLLECTABLE_ID, and buySlots raises it
 * by the quantity of the first slot plan while charging that plan's cost.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The inventory: one tab lists the stored assets, one per slot whatever their count, the other the
 * collectables the player holds. Slots are the count of the inventory collectable; more are
 * bought through the plans of that name.
 */
public class InventoryCombinedPopup extends PopUp {

	/**
	 * Serves both as the collectable whose count is the slot total and as the plan name under
	 * which more slots are sold; the collectables tab hides it.
	 */
	public static final String INVENTORY_COLLECTABLE_ID = "inventorycollectable";

	/** Slots the stored assets take: one per distinct asset, as of the last refresh. */
	public static int occupiedSlotCount = 0;

	/**
	 * True shows the collectables tab, false the stored assets; the tab buttons change it.
	 */
	private boolean specialItems;
	private Container itemContainer;
	private Label slotLabel;

	public InventoryCombinedPopup(CustomSkin skin, boolean specialItems) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.INVENTORY_COMBINED_POPUP);
		this.skin = skin;
		this.specialItems = specialItems;
		initTitleAndCloseButton(UiText.INVENTORY.getText(), (int) (getHeight() - AssetConfig.scale(45)), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);

		// The tabs container is given this popup so its buttons' ids reach click below.
		Container tabs = new Container(this);
		tabs.addTextButton(UiAsset.SHOP_TAB_RESOURES, WidgetId.INVENTORY_STORAGE_BUTTON, UiText.INVENTORY.getText(), skin.getStyle(TextButtonStyleName.INVENTORYSTORAGEBUTTON), true);
		tabs.addTextButton(UiAsset.SHOP_TAB_RESOURES, WidgetId.INVENTORY_SPECIAL_ITEMS_BUTTON, UiText.SPECIAL_ITEMS_BUT.getText(), skin.getStyle(TextButtonStyleName.INVENTORYSTORAGEBUTTON), true);
		add(tabs).expandX().top();
		row();

		itemContainer = new Container();
		itemContainer.top().left();
		ScrollPane pane = new ScrollPane(itemContainer);
		// Horizontal scrolling stays on and vertical scrolling is turned off, so tiles run in one
		// row.
		pane.setScrollingDisabled(false, true);
		add(pane).expand().fill().padLeft(AssetConfig.scale(30)).padRight(AssetConfig.scale(30));
		row();

		Container slotBar = new Container(this);
		// Starts empty; refreshInventoryView at the end of the constructor writes the count.
		slotLabel = new Label("", skin.getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
		slotBar.add(slotLabel).padRight(AssetConfig.scale(20));
		// The buy button exists only when a slot plan does, because buySlots reads the first plan
		// without checking.
		if (!getSlotPlans().isEmpty()) {
			slotBar.addTextButton(UiAsset.BUTTON_MID, WidgetId.INVENTORY_BUY_SLOT_BUTTON, UiText.BUY_ANOTHER_SLOT.getText(), skin.getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
		}
		add(slotBar).bottom().padBottom(AssetConfig.scale(15));
		// Must come after itemContainer and slotLabel are created, since it writes to both.
		refreshInventoryView();
	}

	/**
	 * Rebuilds the shown tab and the slot count from the player's inventory.
	 */
	public void refreshInventoryView() {
		updateOccupiedSlotCount();
		// For example, three distinct stored assets and a slot collectable count of 5 give "3 / 5"
		// followed by the slots text.
		slotLabel.setText(occupiedSlotCount + " / " + getTotalSlotCount() + UiText.INVENTORY_SLOTS.getText());
		// Cleared before refilling so a tab switch or refresh replaces the tiles instead of adding
		// to them.
		itemContainer.clear();
		if (specialItems) {
			for (Map.Entry<String, Integer> entry : User.getCollectables().entrySet()) {
				Collectable collectable = Collectable.findById(entry.getKey());
				// Skips zero or negative counts, ids with no Collectable, and the slot collectable
				// itself.
				if (entry.getValue() > 0 && collectable != null && !INVENTORY_COLLECTABLE_ID.equals(collectable.id)) {
					itemContainer.add(getCollectableTile(collectable, entry.getValue())).padRight(AssetConfig.scale(10));
				}
			}
		} else {
			for (Asset asset : UserAsset.getAllAssetInInventory()) {
				// One tile per distinct asset; the list of that asset's stored copies gives the
				// tile its count.
				itemContainer.add(new TransformableContainer(new InventoryAssetItem(this, asset, UserAsset.getInventoryUserAssetList(asset))))
						.padRight(AssetConfig.scale(10));
			}
		}
	}

	public static void updateOccupiedSlotCount() {
		// Counts distinct assets, not copies: two stored copies of one asset take a single slot.
		occupiedSlotCount = UserAsset.getAllAssetInInventory().size();
	}

	/**
	 * Takes the player's placed asset off the map into the inventory. It needs a free slot unless
	 * its asset is stored already; without one the inventory opens, where more are bought. False
	 * when it stays on the map.
	 */
	public static boolean moveToInventory(PlaceableActor actor) {
		UserAsset userAsset = actor.userAsset;
		updateOccupiedSlotCount();
		// Refused only when no slot is free and no copy of this asset is stored yet. With 5 of 5
		// slots used, a second copy of a stored asset still goes in, because it joins that asset's
		// slot.
		if (getTotalSlotCount() - occupiedSlotCount <= 0 && UserAsset.getInventoryUserAssetList(userAsset.getAsset()) == null) {
			KiwiGame.uiStage.initializeInventoryCombined(false);
			return false;
		}
		// The actor leaves the map first, then its user asset joins the inventory and the server
		// is told.
		actor.delete();
		userAsset.addUserAssetToInventory();
		ServerApi.takeAction(ServerAction.INVENTORY, userAsset, null, true);
		return true;
	}

	public static int getTotalSlotCount() {
		return User.getCollectableCount(INVENTORY_COLLECTABLE_ID);
	}

	private Container getCollectableTile(Collectable collectable, int count) {
		VerticalContainer tile = new VerticalContainer(UiAsset.SHOP_ITEM_TILE);
		tile.addLabel(collectable.name, skin.getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN)).padTop(AssetConfig.scale(8));
		tile.add(new TextureAssetImage(collectable.getDooberTextureAsset(), collectable.getDefaultDooberTextureAsset(), true)).expand();
		tile.addLabel("x" + count, skin.getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN)).padBottom(AssetConfig.scale(10));
		return tile;
	}

	private static List<Plan> getSlotPlans() {
		List<Plan> plans = AssetHelper.getPlansWithName(INVENTORY_COLLECTABLE_ID);
		// A null from the lookup becomes an empty list, so callers can test isEmpty and read the
		// first plan.
		return plans == null ? new ArrayList<Plan>() : plans;
	}

	/**
	 * Buys the slots of the first slot plan with its cost resource, or shows the jam popup.
	 */
	private void buySlots() {
		// Only reachable through the buy button, which exists only when this list is non-empty.
		Plan plan = getSlotPlans().get(0);
		DbResource.Resource resource = plan.getCostResource();
		// show returns true when the player is short of the cost resource and has been shown the
		// jam popup; nothing is charged then.
		if (JamPopup.show(null, resource, plan.getCost(), JamPopup.JamPopupSource.INVENTORY_COLLECTABLE, "", "")) {
			return;
		}
		// The cost goes in as a negative difference. With a cost of 20, a plan quantity of 1 and 5
		// current slots, the server gets bought 1, new count 6 and -20 of the resource.
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(resource, -plan.getCost());
		int bought = plan.getPlanItems().get(0).getQuantity();
		int newCount = getTotalSlotCount() + bought;
		ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, INVENTORY_COLLECTABLE_ID, bought, newCount, resourcesDifference, true, null);
		// The local count and resources are updated to match what was sent, so the refresh below
		// shows the new total.
		User.getCollectables().put(INVENTORY_COLLECTABLE_ID, newCount);
		User.updateResourceCount(resourcesDifference);
		refreshInventoryView();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case INVENTORY_STORAGE_BUTTON:
			case INVENTORY_SPECIAL_ITEMS_BUTTON:
				// Both tab ids share this case; the flag is set from which one was pressed.
				specialItems = widgetId == WidgetId.INVENTORY_SPECIAL_ITEMS_BUTTON;
				refreshInventoryView();
				break;
			case INVENTORY_BUY_SLOT_BUTTON:
				buySlots();
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.SHOP_ITEM_TILE.getAsset());
	}
}
