package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.tapjoy.TapjoyConfig;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.ui.sale.LastChanceSalePopUp;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SaleButtonsTest {

	private StubSurface surface;

	@Before
	public void forgetSales() {
		SaleSystem.disposeOnFinish();
		PopupGroup.disposeOnFinish(false);
	}

	// The stored assets outlive a game in the test sandbox: bought items fill inventory slots.
	@After
	public void forgetProgress() {
		UserAsset.disposeOnFinish();
		InventoryCombinedPopup.updateOccupiedSlotCount();
		forgetSales();
	}

	private void start(String server) {
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.render(surface, 1);
	}

	/** A tap on the HUD icon; the popup it opens. */
	private BasePopUp openFromHud(WidgetId hudIcon) throws InterruptedException {
		tap(KiwiGame.uiStage.getHUDIcon(hudIcon));
		return PopupGroup.getInstance().getCurrentPopUp();
	}

	private void tap(Actor actor) throws InterruptedException {
		StartTest.tap(surface, actor);
	}

	/** The actor of the widget id in the group, once the group shows it. */
	private Actor shown(Group group, WidgetId widgetId) throws Exception {
		StartTest.waitFor(surface, 400, 50, widgetId + " in " + group, () -> group.findActor(widgetId.getName()) != null);
		return group.findActor(widgetId.getName());
	}

	private static Actor find(Group group, Class<?> type) {
		for (Actor child : group.getChildren()) {
			Actor found = type.isInstance(child) ? child : child instanceof Group ? find((Group) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private int gold() {
		return User.getResourceCount(DbResource.Resource.GOLD);
	}

	/**
	 * The general sale's buy takes the golden seed's sale price in gold and places it, sent to the
	 * server, as a second start shows. A progressive sale's plan, shown with its percentage more,
	 * goes to the billing stand-in, which answers unavailable: nothing is bought.
	 */
	@Test
	public void saleBuyTakesThePriceAndAPlanIsAnsweredUnavailable() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		start(server);
		int gold = gold();
		Group saleItem = (Group) openFromHud(WidgetId.BASE_SALE_HUD_ICON).findActor(WidgetId.SALE_ITEM.setSuffix("sw_golden_seed_orange").getName());
		tap(saleItem.findActor(WidgetId.SALE_BUY_BUTTON.getName()));
		assertTrue(KiwiGame.gameStage.purchaseMode);
		tap(KiwiGame.uiStage.getRoot().findActor(WidgetId.EDIT_COMPLETE_BUTTON.getName()));
		assertFalse(KiwiGame.gameStage.purchaseMode);
		assertEquals(gold - 4, gold());

		BasePopUp progressive = openFromHud(WidgetId.PROGRESSIVE_SALE_HUD_ICON);
		assertTrue(texts(progressive), texts(progressive).contains("[25%][MORE!][STACK OF GOLD][$0.99][ 20][25 GOLD!]"));
		tap(progressive.findActor(WidgetId.RESOURCE_BUY_BUTTON.getName()));
		BasePopUp upsell = PopupGroup.getInstance().findPopUp(WidgetId.RESOURCE_UPSELL_POPUP);
		if (upsell != null) {
			// Now and then a bigger deal is offered first; closed, the plan itself is bought.
			tap(upsell.findActor(WidgetId.CLOSE_BUTTON.getName()));
		}
		assertEquals(gold - 4, gold());
		assertEquals(1, ShadowLog.getLogsForTag("BaseAppBillingManager").size());
		assertTrue(ShadowLog.getLogsForTag("BaseAppBillingManager").get(0).msg.endsWith("failed: result_billing_unavailable"));

		StartTest.waitForSync(null);
		forgetSales();
		start(server);
		assertEquals(gold - 4, gold());
	}

	/**
	 * In the sale's last day its icon opens the last chance; once the starter pack's bundle sale
	 * is over its last chance shows, and its buy is answered unavailable by the billing stand-in.
	 */
	@Test
	public void lastChancesShowAsTheSalesEnd() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		long end = SaleSystem.FeatureClass.premium_asset_helper_sale.getEndTime();
		Gdx.app.postRunnable(() -> Utility.setServerEpochTime(end - 3600));
		StartTest.render(surface, 1);
		assertTrue(openFromHud(WidgetId.BASE_SALE_HUD_ICON) instanceof LastChanceSalePopUp);

		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			Utility.setServerEpochTime(end + 1);
		});
		StartTest.render(surface, 3);
		BasePopUp lastChance = PopupGroup.getInstance().getCurrentPopUp();
		assertEquals(WidgetId.LAST_CHANCE_BUNDLE_SALE_POPUP, lastChance.getWidgetId());
		tap(lastChance.findActor(WidgetId.BUY_NOW.getName()));
		assertTrue(ShadowLog.getLogsForTag("BaseAppBillingManager").get(0).msg.endsWith("failed: result_billing_unavailable"));
	}

	/**
	 * The limited-edition helper sale's price, tapped with too little gold, opens the not-enough
	 * popup; with the gold, it starts the helper's purchase, which Done pays.
	 */
	@Test
	public void helperSalePriceBuysTheHelper() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		// The sale's image, which shares its icon's listener, takes the tap.
		tap(KiwiGame.uiStage.getHUDIcon(WidgetId.HELPER_SALE_HUD_ICON).getChildren().first());
		BasePopUp sale = PopupGroup.getInstance().getCurrentPopUp();
		tap(sale.findActor(WidgetId.SUB_BUTTON.getName()));
		tap(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP).findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertEquals(10, gold());
		Gdx.app.postRunnable(() -> User.updateResourceCount(DbResource.Resource.GOLD, 100));
		tap(sale.findActor(WidgetId.SUB_BUTTON.getName()));
		assertTrue(KiwiGame.gameStage.purchaseMode);
		tap(sale.findActor(WidgetId.CLOSE_BUTTON.getName()));
		tap(KiwiGame.uiStage.getRoot().findActor(WidgetId.EDIT_COMPLETE_BUTTON.getName()));
		assertEquals(110 - 20, gold());
	}

	/**
	 * A tap on the bogo sale's icon opens its popup; two items picked, the purchase with too little
	 * gold opens the not-enough popup and the purchase popup closes, its picks undone; picked again
	 * with the gold, the purchase takes the dearer one's gold price and half the other's. The
	 * themed content's icon opens the bundle's popup, whose button opens the shop. After a new
	 * start the inventory has both items, under ids no later purchase gets.
	 */
	@Test
	public void bogoTakesItsGoldAndThemedContentOpensTheShop() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		start(server);
		int gold = gold();
		BasePopUp bogo = openFromHud(WidgetId.BOGO_HUD_ICON);
		Gdx.app.postRunnable(() -> User.updateResourceCount(DbResource.Resource.GOLD, -gold));
		for (int round = 0; round < 2; round++) {
			BasePopUp purchase = pickAllAndPurchase(bogo);
			if (round == 0) {
				tap(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP).findActor(WidgetId.CLOSE_BUTTON.getName()));
				tap(purchase.findActor(WidgetId.CLOSE_BUTTON.getName()));
				assertSame(bogo, PopupGroup.getInstance().getCurrentPopUp());
				Gdx.app.postRunnable(() -> User.updateResourceCount(DbResource.Resource.GOLD, gold));
			}
		}
		assertEquals(gold - 5 - 2, gold());

		tap(openFromHud(WidgetId.THEMED_CONTENT_HUD_ICON).findActor(WidgetId.GO_TO_SHOP_BUTTON.getName()));
		assertEquals(WidgetId.MARKET_POPUP, PopupGroup.getInstance().getCurrentPopUp().getWidgetId());

		StartTest.waitForSync(null);
		forgetSales();
		start(server);
		tap(KiwiGame.uiStage.activeModeHud.getButton(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON));
		tap(KiwiGame.uiStage.activeModeHud.extraMenuHUD.findActor(WidgetId.HUD_EDIT_BUTTON.getName()));
		tap(KiwiGame.uiStage.editModeHud.getButton(WidgetId.GO_TO_INVENTORY_BUTTON));
		BasePopUp inventory = PopupGroup.getInstance().findPopUp(WidgetId.INVENTORY_COMBINED_POPUP);
		for (String seed : new String[] {"sw_golden_seed_orange", "sw_golden_seed_purple"}) {
			assertNotNull(seed, inventory.findActor(WidgetId.INVENTORY_ASSET_ITEM.setSuffix(seed).getName()));
		}
		for (UserAsset item : UserAsset.getAllUserAssetInInventory()) {
			assertTrue(item.id <= User.userDataWrapper.maxUserAssetIdOnServer);
		}
	}

	/**
	 * With the inventory full, a bogo of one new item and one the inventory holds already adds one
	 * slot, for the new item.
	 */
	@Test
	public void bogoAddsASlotOnlyForTheItemThatNeedsOne() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		BasePopUp bogo = openFromHud(WidgetId.BOGO_HUD_ICON);
		// The second item picked, the last one open at the player's level, is in the inventory.
		Asset held = null;
		for (Actor item : ((Group) ((ScrollPane) find(bogo, ScrollPane.class)).getWidget()).getChildren().toArray()) {
			if (!"golden_tree".equals(((ShopItem.ShopItemWrapper) item).getAsset().id)) {
				held = ((ShopItem.ShopItemWrapper) item).getAsset();
			}
		}
		final Asset owned = held;
		final int[] slots = new int[1];
		Gdx.app.postRunnable(() -> {
			UserAsset copy = new UserAsset(owned.getLastState(), 0, 0);
			copy.setInventoryItem(true);
			copy.addUserAssetToInventory();
			slots[0] = InventoryCombinedPopup.occupiedSlotCount;
			User.updateCollectableCount("inventorycollectable", slots[0]);
			User.updateResourceCount(DbResource.Resource.GOLD, 20);
		});
		StartTest.render(surface, 1);
		pickAllAndPurchase(bogo);
		assertEquals(slots[0] + 1, User.getCollectableCount("inventorycollectable"));
	}

	/** Picks each bogo item open at the player's level and taps the purchase popup's buy; returns that popup. */
	private BasePopUp pickAllAndPurchase(BasePopUp bogo) throws Exception {
		for (Actor item : ((Group) ((ScrollPane) find(bogo, ScrollPane.class)).getWidget()).getChildren().toArray()) {
			// The golden tree is locked below its level.
			if (!"golden_tree".equals(((ShopItem.ShopItemWrapper) item).getAsset().id)) {
				tap(shown((Group) item, WidgetId.SHOP_BUY_BUTTON));
			}
		}
		BasePopUp purchase = PopupGroup.getInstance().getCurrentPopUp();
		tap(purchase.findActor(WidgetId.SHOP_BUY_BUTTON.getName()));
		return purchase;
	}

	/** A bogo sale of helpers puts both on the map; after a new start they stand there under their ids. */
	@Test
	public void bogoHelpersStandWhereTheyWereAfterANewStart() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		start(server);
		Gdx.app.postRunnable(() -> {
			GameParameter.bogocategory = "boundhelpers";
			User.updateResourceCount(DbResource.Resource.GOLD, 20);
		});
		pickAllAndPurchase(openFromHud(WidgetId.BOGO_HUD_ICON));
		String helpers = helpers();
		assertEquals(2, Helper.allHelpers.size());
		StartTest.waitForSync(null);
		forgetSales();
		start(server);
		assertEquals(helpers, helpers());
	}

	/** Each helper on the map: its helper, id and tile. */
	private static String helpers() {
		StringBuilder helpers = new StringBuilder();
		for (HelperActor helper : Helper.allHelpers) {
			TileActor tile = helper.getBasePrimaryTile();
			helpers.append(helper.getHelperId()).append(':').append(helper.getUserAnimalHelper().id)
					.append('@').append(tile.isoX).append(',').append(tile.isoY).append(' ');
		}
		return helpers.toString();
	}

	/** The texts of the group's labels, in their order. */
	private static String texts(Group group) {
		StringBuilder texts = new StringBuilder();
		for (Actor child : group.getChildren()) {
			texts.append(child instanceof Label ? "[" + ((Label) child).getText() + "]" : child instanceof Group ? texts((Group) child) : "");
		}
		return texts.toString();
	}

	/**
	 * The bundle sale's icon opens it with its price, the resource sale's with the percentage more
	 * of its best plan; the silver seed sale's Plant opens the shop, whose bar shows the player's
	 * counts.
	 */
	@Test
	public void bundleShowsItsPriceAndPlantOpensTheShopWithTheCounts() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		assertTrue(texts(openFromHud(WidgetId.BUNDLE_SALE_HUD_ICON)).contains("[$1.99][on sale for][$0.99!]"));
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		assertTrue(texts(openFromHud(WidgetId.BASE_RESOURCE_SALE_HUD_ICON)).contains("[50%\nMORE]"));
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		tap(openFromHud(WidgetId.SILVER_SEED_SALE_HUD_ICON).findActor(WidgetId.PLANT_BUTTON.getName()));
		assertTrue(texts(PopupGroup.getInstance().findPopUp(WidgetId.MARKET_POPUP)).endsWith("[GOLD 10][SILVER 500][ENERGY 10]"));
	}

	/**
	 * With no video ad to show, the video ads' HUD icon offers the offer wall, which its button opens
	 * through Tapjoy's stand-in in the currency set up with Tapjoy.
	 */
	@Test
	public void offerWallOpensInTheCurrencySetUpWithTapjoy() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		tap(openFromHud(WidgetId.VIDEO_ADS_HUD_ICON).findActor(WidgetId.VIDEO_ADS_OFFERWALL_LINK.getName()));
		assertEquals("No offers for " + TapjoyConfig.APP_ID + " in currency local-gold", ShadowLog.getLogsForTag("TapjoyConnect").get(0).msg);
	}
}
