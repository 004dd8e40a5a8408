/*
 * Builds a full-screen sale popup that lists the assets whose alternate cost is a positive "axe"
 * cost within a level range, in one sideways-scrolling row. It also decides whether the sale
 * should appear at all. The static checkandActivate gate and the item table both go through
 * fetchAvailableAssets, which filters asset properties and fills the shared static costMap that
 * every AssetAxeSaleItem receives. The constructor builds the title, backdrop and resource bar,
 * then the item row sorted by each asset's alternate display order, then a countdown to the sale's
 * end that closes the popup, and finally records when it was shown.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetProperty;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetAxeSalePopup extends PopUp implements IClickListener, TimerListener {

	public static final String ALTERNATE_DISPLAY_ORDER 	= "alternate_display_order";
	/**
	 * Assets whose category id equals one of these are skipped by fetchAvailableAssets, whatever
	 * their cost or level.
	 */
	private static String[] EXCLUDED_ASSETS_CATEGORIES = {"boundhelpers", "resources", "featureds"};
	
	/**
	 * Maps asset id to alternate cost and is filled as a side effect of fetchAvailableAssets, so
	 * it is shared by every popup instance; a later qualifying property for the same id overwrites
	 * the earlier value, and nothing in this class removes entries.
	 */
	static Map<String, Integer> costMap = new HashMap<String, Integer>();
	public static String ASSET_AXE_SALE_POPUP_ID = "asset_axe_sale";
	public Container resourceBar = null;

	List<Asset> assets = new ArrayList<Asset>();
	private GameScrollPane assetsScrollPane;
	List<Asset> tempAssets = new ArrayList<Asset>();

	PopupDefinition popupDef;
	
	public AssetAxeSalePopup(PopupDefinition myDef) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.ASSET_AXE_SALE_POPUP);
		this.popupDef = myDef;
		initializePopup();
		// Stamps the current epoch time into user prefs whenever a popup is constructed, including
		// one that is only scheduled and not yet on screen.
		IUserPrefs.ASSET_AXE_SALE_POPUP_SHOWN_TIME.setPrefsValue("", ""+Utility.getCurrentEpochTime());
	}

	private void initializePopup() {
		intializeBackground();
		initializeContents();

	}

	protected void intializeBackground() {
		String popupTitle = SaleSystem.FeatureClass.asset_axe_sale.getExtraInfo2();
		initTitleAndCloseButton(popupTitle, (int)(getHeight() - AssetConfig.scale(90f)), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false, new boolean[]{false});
		TextureAssetImage paneBg = new TextureAssetImage(UiAsset.SHOP_SCROLL_WINDOW);
		paneBg.setX((getWidth() - paneBg.getWidth())/2f);
		paneBg.setY(AssetConfig.scale(15f));
		addActor(paneBg);
		createOrUpdateResourceBar();
	}

	private void initializeContents() {
        Table items = new Table();
        assetsScrollPane = new GameScrollPane(items, UiAsset.SHOP_ITEM_TILE.getWidth());
        initializeItemsTable(items);
        // Visible width is three and a half tiles less a scaled 35; e.g. a 200-wide tile at scale
        // 1 gives 600 + 100 - 35 = 665.
        assetsScrollPane.setWidth(UiAsset.SHOP_ITEM_TILE.getWidth() * 3 + UiAsset.SHOP_ITEM_TILE.getWidth()/2 - AssetConfig.scale(35f));
		Cell<GameScrollPane> paneCell = add(assetsScrollPane).bottom().padBottom(AssetConfig.scale(10f));
		// Only vertical scrolling is disabled, so the single row scrolls sideways.
		assetsScrollPane.setScrollingDisabled(false, true);
		paneCell.prefHeight(UiAsset.SHOP_SCROLL_WINDOW.getHeight());
		paneCell.prefWidth((int)assetsScrollPane.getWidth()).padLeft(AssetConfig.scale(20f)).padRight(AssetConfig.scale(22f));
		// A short row starts at the left edge.
		items.align(Align.left);
		initializeTimerContent();
	}
	
	private void initializeTimerContent() {
		TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.SPEEDUP_POPUP_TIMER_ICON);
		timerIcon.setX(AssetConfig.scale(24f));
		timerIcon.setY(AssetConfig.scale(430f));
		addActor(timerIcon);
		long saleEndTime = SaleSystem.FeatureClass.asset_axe_sale.getEndTime();
		// The label counts down to the sale's end time and reports back to this popup, whose
		// endTimer closes it.
		TimerLabel counter = new TimerLabel(saleEndTime, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN), this);
		counter.setX(AssetConfig.scale(45f));
		counter.setY(AssetConfig.scale(442f));
		addActor(counter);
		// Registers the popup itself as its click listener, so its clicks are routed to click().
		this.setListener(this);
		this.addListener(getListener());
	}

	private void initializeItemsTable(Table items) {
		int startLevel = 0;
		// Items are visible from level 0 up to the player's XP level plus the market visibility
		// margin, with both ends inclusive.
		int endLevel = User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL;
		List<Asset> list = fetchAvailableAssets(startLevel, endLevel);
		// Need to Sort List based on Alternate Display Order Property of Asset.
		assets = sortAvailableAssetsBasedOnAlternateDisplayOrder(list);
		for (Asset asset : assets) {
			// Each item gets the shared costMap so it can look up its price by asset id.
			AssetAxeSaleItem assetItem = new AssetAxeSaleItem(this, asset, true, costMap);
			// Table.add without row() keeps every tile in one row; the small negative right pad
			// makes neighbours touch or overlap slightly.
			items.add(new TransformableContainer(assetItem)).padRight(AssetConfig.scale(-2));
		}
	}

	/**
	 * Walks every property returned for the alternate-cost name and resolves its asset. A property
	 * is kept when its asset is not in an excluded category, its level lies in [startLevel,
	 * endLevel] and isCostNonZero passes. A kept property always writes costMap, but its asset
	 * joins the result only if it resolved to non-null, so a missing asset still leaves a cost
	 * entry. One asset appears once per qualifying property.
	 */
	public static List<Asset> fetchAvailableAssets(int startLevel, int endLevel){
		List<Asset> availableAssets = new ArrayList<Asset>();
		boolean breakOuterLoop = false;
		List<AssetProperty> assetProperties = AssetProperty.getValuesForPropertyName(Config.ALTERNATE_COST_PREFIX);
		for (AssetProperty property : assetProperties) {
			Asset asset = AssetHelper.getAsset(property.getAsset().id);
			for (String excludedCategory : EXCLUDED_ASSETS_CATEGORIES) {
				if(asset != null && asset.getAssetCategory().id.equals(excludedCategory)){
					breakOuterLoop = true;
					break;
				}
			}
			// The flag carries the inner loop's category match out to here, where the property is
			// skipped and the flag is cleared for the next one.
			if(!breakOuterLoop){
				if(property.level >= startLevel && property.level <= endLevel && isCostNonZero(property)){
					addInCostMap(property);
					if(asset != null)
						availableAssets.add(asset);
				}
			}else{
				breakOuterLoop = false;
			}
		}
		return availableAssets;
	}

	private class AssetOrderProperty {
		Asset asset;
		String altDisplayOrder;
		public AssetOrderProperty(Asset _asset, String _altDisplayOrder) {
			asset = _asset;
			altDisplayOrder = _altDisplayOrder;
		}
	}
	/**
	 * Keeps only assets whose first alternate_display_order value is not -1 and returns them in
	 * ascending order of that value; e.g. orders 3, -1, 1 yield the asset with 1, then the asset
	 * with 3. Each asset needs at least one such value that parses as an integer, or get(0) or
	 * parseInt throws. Arrays.sort on objects is stable, so equal orders keep their input order.
	 */
	public List<Asset> sortAvailableAssetsBasedOnAlternateDisplayOrder(
			List<Asset> assetList) {
		List<AssetOrderProperty> validProperties = new ArrayList<AssetAxeSalePopup.AssetOrderProperty>();
		int i = 0;
		int j = 0;
		int len = 0;
		for(Asset asset : assetList) {
			String altDisplayOrder = AssetProperty.getValues(asset.id, ALTERNATE_DISPLAY_ORDER).get(0).value;
			if(Integer.parseInt(altDisplayOrder) != -1) {
				AssetOrderProperty newProperty = new AssetOrderProperty(asset, altDisplayOrder);
				validProperties.add(newProperty);
				len++;
			}
		}

		// The array is sized by the count of kept entries, not by the input list.
		AssetOrderProperty[] orderedProperties = new AssetOrderProperty[len];
		for(AssetOrderProperty property : validProperties) {
			orderedProperties[i] = property;
			i++;
		}
		Arrays.sort(orderedProperties, new Comparator<AssetOrderProperty>() {
			@Override
			public int compare(AssetOrderProperty p1,
					AssetOrderProperty p2) {
				// Compares as integers, so "10" sorts after "9", unlike a string comparison.
				return Integer.valueOf(p1.altDisplayOrder).compareTo(Integer.valueOf(p2.altDisplayOrder));
			}
		});
		List<Asset> orderedAssetList = new ArrayList<Asset>();
		for(j = 0; j < len; j++) {
			orderedAssetList.add(orderedProperties[j].asset);
		}
		return orderedAssetList;
	}

	/**
	 * The first call builds the bar and places it at the bottom through Shop; later calls only
	 * refresh its values, so each popup has one bar.
	 */
	public void createOrUpdateResourceBar() {
		if(resourceBar ==  null) {
			resourceBar = new Container();
			Cell<Container> resBarCell = Shop.initResourceBar(this, resourceBar);
			resBarCell.bottom().padBottom(AssetConfig.scale(8f));
		}else {
			Shop.updateResources(resourceBar);
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	/**
	 * True only when the second underscore-separated segment of the property name ends in "axe"
	 * and the value parses to a positive integer; e.g. a value of "0" or "-5" gives false. The
	 * name must contain an underscore because that segment is read directly, and values of non-axe
	 * names are never parsed.
	 */
	private static boolean isCostNonZero(AssetProperty property) {
		boolean nonZero = false;
		String[] propVal = property.getName().split("_");
		if(propVal[1].endsWith("axe")){
			if (Integer.parseInt(property.value) > 0)
				nonZero = true;
		}
		return nonZero;
	}

	private static void addInCostMap(AssetProperty property) {
		costMap.put(property.getAsset().id, Integer.parseInt(property.value));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		}

	}

	/**
	 * Shows the sale only when its feature flag is on and at least one asset qualifies for the
	 * current level range; then it adds the HUD icon and, if the popup definition exists, queues a
	 * new popup. The check itself also refills costMap.
	 */
	public static void checkandActivate() {
		int startLevel = 0;
		int endLevel = User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL;
		if(SaleSystem.FeatureClass.asset_axe_sale.isFeatureOn() && fetchAvailableAssets(startLevel, endLevel).size() > 0){
			KiwiGame.uiStage.initializeHudInUIThread(AssetAxeSaleHUDIcon.class);
			PopupDefinition def =  AssetHelper.getInstance(PopupDefinition.class, ASSET_AXE_SALE_POPUP_ID);
			if(def != null)
				PopupGroup.getInstance().schedulePopup(new AssetAxeSalePopup(def));
		}
	}

	@Override
	public void endTimer() {
		// When the sale countdown reaches zero the popup closes itself.
		stash(false);
	}

	@Override
	public void notifyTimerUpdate() {}

}
