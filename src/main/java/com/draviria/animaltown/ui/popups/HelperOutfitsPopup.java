/*
 * Builds a fullscreen popup with two views: a scrolling list of helpers and a scrolling list of
 * one helper's outfits. The constructor builds the helper view. It shows a title and close button,
 * an info bar, a centred pane background and a pane of HelperItem tiles.
 * initHelperOutfits(HelperItem) adds a header with a return button, an info bar and the outfit
 * pane for that helper. The return button clears the popup and rebuilds the helper view. The
 * outfit count and the ordered asset list are static, so they are shared across instances.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.WardrobeActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.HelperItem;
import com.draviria.animaltown.ui.OutfitItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelperOutfitsPopup extends PopUp{
	private Container headerTable;
	private Label titleLabel;
	/**
	 * Null while the helper list is shown and set while one helper's outfits are shown;
	 * createInfoBar picks which counts to show from this.
	 */
	public HelperItem selectedHelper;
	GameStack titleStack;
	public Container infoBar = null;
	private PopupDefinition myDef;
	/**
	 * -1 means the helpers have not been counted yet; the first popup to initialise fills this,
	 * and later instances reuse it.
	 */
	public static int totalOutfits = -1;
	public static final int defaultOutfitId = 1;
	/**
	 * Filled by getTotalOutfitsCount and reused by orderHelpersOnDisplayOrder, which saves
	 * fetching the asset list a second time.
	 */
	private static List<Asset> boundHelpersList;
	HashMap<DbResource.Resource, Integer> levelUpRewards;
	VerticalContainer rewardsDisplayTile;
	/**
	 * Holds the outfit pane most recently built by initHelperOutfits(int).
	 */
	public GameScrollPane currentActivePane;
	private WardrobeActor wardrobeActor;
	
	public HelperOutfitsPopup(WardrobeActor wardrobeActor) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.HELPER_OUTFIT_POPUP);
		this.wardrobeActor = wardrobeActor;
		initializeHelpersPopup();
	}
	
	private void initializeHelpersPopup() {
		// a) background
		initializeHelpersPopupBackground();
		// b) content
		initializeHelpersPopupContent();
	}
	
	public void initializeHelpersPopupBackground() {
		myDef = AssetHelper.getInstance(PopupDefinition.class, getName().toLowerCase());
		String title = "";
		if (myDef != null) {
			title = myDef.title;
		}
		// The title is the translated name of the wardrobe's asset, placed 80 scaled units below
		// the popup's top edge.
		initTitleAndCloseButton(IntlTranslation.getTranslation(wardrobeActor.userAsset.getAsset().name), (int) (this.getHeight() - AssetConfig.scale(80)), (int) this.getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_52_CUSTOM_BROWN, true);
		// totalOutfits must be set before createInfoBar, because with no selected helper the bar
		// shows this value as its total.
		if (totalOutfits == -1)
			totalOutfits = getTotalOutfitsCount();
		createInfoBar();
		// The pane background is added as a free actor outside the table layout: centred
		// horizontally and 15 scaled units above the bottom.
		TextureAssetImage paneBg = new TextureAssetImage(UiAsset.SHOP_SCROLL_WINDOW);
		paneBg.setX((this.getWidth() - paneBg.getWidth()) / 2);
		paneBg.setY(AssetConfig.scale(15));
		addActor(paneBg);
	}
	
	/**
	 * Returns the helpers in the order of the "boundhelpers" assets, using a nested scan. A helper
	 * whose id matches no asset is left out. For example, assets [b, a] and helpers [a, b, c] give
	 * [b, a].
	 */
	public List<HelperActor> orderHelpersOnDisplayOrder(List<HelperActor> allHelpers) {
		List<HelperActor> orderedHelpers = new ArrayList<HelperActor>();
		List<Asset> assetList;
		if (boundHelpersList != null)
			assetList = boundHelpersList;
		else
			assetList = AssetHelper.getAllAssetsOrderedForCategoryWithException("boundhelpers");
		for(Asset tempAsset : assetList) {
			for(HelperActor ha : allHelpers) {
				if(tempAsset.id.equals(ha.getHelperId())) {
					orderedHelpers.add(ha);
				}
			}
		}
		return orderedHelpers;
	}
	
	public void initializeHelpersPopupContent() {
		Table table = new Container();
		// The helper tiles go into one Container, which scrolls inside this pane.
		GameScrollPane helperPane = new GameScrollPane(table, UiAsset.SHOP_ITEM_TILE.getWidth());
		List<HelperActor> helperActorOrderedList = orderHelpersOnDisplayOrder(Helper.getAllHelpers());
		for(HelperActor ha : helperActorOrderedList) {
			HelperItem hItem = new HelperItem(this, ha);
			table.add(new TransformableContainer(hItem));
		}
		// Anchors the pane to the bottom-right of the popup with fixed scaled padding.
		Cell<ScrollPane> paneCell = add(helperPane).bottom().expand().padBottom(AssetConfig.scale(8)).right().padRight(AssetConfig.scale(33));
		paneCell.prefHeight(UiAsset.SHOP_SCROLL_WINDOW.getHeight());
		// The visible width is three and a half tiles minus 3 scaled units. For example, a
		// 200-wide tile gives 600 + 100 - 3 = 697.
		paneCell.prefWidth(UiAsset.SHOP_ITEM_TILE.getWidth() * 3 +  UiAsset.SHOP_ITEM_TILE.getWidth() / 2 - AssetConfig.scale(3));
		helperPane.setWidth (UiAsset.SHOP_ITEM_TILE.getWidth() * 3 +  UiAsset.SHOP_ITEM_TILE.getWidth() / 2 - AssetConfig.scale(3));
		// Starts the scroll one tile width to the left of zero.
		helperPane.setScrollX(UiAsset.SHOP_ITEM_TILE.getWidth() * -1);
	}
	
	/**
	 * As a side effect, this caches the ordered asset list in the static boundHelpersList.
	 */
	public int getTotalOutfitsCount() {
		boundHelpersList = AssetHelper.getAllAssetsOrderedForCategoryWithException("boundhelpers");
		return boundHelpersList.size();
	}
	
	/**
	 * Entry point for the outfit view of a helper. It always starts at position 0.
	 */
	public void initHelperOutfits(HelperItem helper) {
		selectedHelper = helper;
		displayHelperOutfits(0);
	}
	
	private void displayHelperOutfits(int firstPos) {
		// The header and info bar are added as rows before the pane cell, so the pane sits below
		// them.
		initHelperOutfitsPopupBackground();
		initHelperOutfits(firstPos);
	}
	
	private void initHelperOutfitsPopupBackground() {
		// Keeps the text before the first ':' and then its first word. For example, "Kiwi Bird: x"
		// gives "KIWI" as the header.
		String helperName =  selectedHelper.backedHelperActor.getName().split(":")[0].split(" ")[0];
		initHeader(helperName.toUpperCase());
		// selectedHelper is set by now, so the info bar shows this helper's own purchased and
		// total counts.
		createInfoBar();
		TextureAssetImage paneBg = new TextureAssetImage(UiAsset.SHOP_SCROLL_WINDOW);
		paneBg.setX((this.getWidth() - paneBg.getWidth()) / 2);
		paneBg.setY(AssetConfig.scale(15));
		addActor(paneBg);
	}
	
	private void initHelperOutfits(int firstPos) {
		
		Table table = new Container();
		currentActivePane = new GameScrollPane(table, UiAsset.SHOP_ITEM_TILE.getWidth());
		// Every outfit asset of this helper starts with this base id.
		String helperBaseName = Helper.normalizeHelperId(selectedHelper.backedHelperActor.getHelperId());
		List<Integer> purchasedOutfitsId = selectedHelper.backedHelperActor.purchasedOutfits;
		List<Integer> allOutfits = getAllHelperOutfits();
		if(allOutfits != null && allOutfits.size() > 0) {
			for (Integer allOutfit : allOutfits) {
				boolean isPurchased = false;
				// A null or empty purchased list leaves every outfit unpurchased, except the
				// default one below.
				if(purchasedOutfitsId != null && purchasedOutfitsId.size() > 0) {
					for (Integer purchasedOutfitId : purchasedOutfitsId) {
						if(allOutfit.equals(purchasedOutfitId)) {
							isPurchased = true;
							break;
						}
					}
				}
				Asset outfitAsset;
				// The default outfit always counts as purchased, and its asset is the bare base
				// id. Other outfits use base id, then "_", then the outfit id, such as "base_3".
				if(allOutfit == Config.DEFAULT_OUTFIT_ID) {
					isPurchased = true;
					outfitAsset = AssetHelper.getAsset(helperBaseName);
				} else {
					outfitAsset = AssetHelper.getAsset(helperBaseName+"_"+allOutfit);
				}
				OutfitItem outfitItem;
				// Only the last argument differs: it tells the OutfitItem whether it is purchased.
				if(isPurchased) {
					outfitItem = new OutfitItem(this, outfitAsset, selectedHelper, true, true);
				} else {
					outfitItem = new OutfitItem(this, outfitAsset, selectedHelper, true, false);
				}
				table.add(new TransformableContainer(outfitItem));
			}
			
		}
		Cell<ScrollPane> paneCell = add(currentActivePane).bottom().expand().padBottom(AssetConfig.scale(7)).right().padRight(AssetConfig.scale(33));
		paneCell.prefHeight(UiAsset.SHOP_SCROLL_WINDOW.getHeight());
		paneCell.prefWidth(UiAsset.SHOP_ITEM_TILE.getWidth() * 3 + UiAsset.SHOP_ITEM_TILE.getWidth() / 2 - AssetConfig.scale(3));
		currentActivePane.setWidth (UiAsset.SHOP_ITEM_TILE.getWidth() * 3 + UiAsset.SHOP_ITEM_TILE.getWidth() / 2 - AssetConfig.scale(3));
		// Scrolls to (firstPos - 1) tile widths. From initHelperOutfits(HelperItem) this is one
		// tile to the left, the same as the helper pane.
		currentActivePane.setScrollX(UiAsset.SHOP_ITEM_TILE.getWidth() * (firstPos-1));
		// Runs after setScrollX, so the items refreshed are the ones at the new scroll position.
		currentActivePane.refreshActiveAssets(currentActivePane.getScrollX());
	}
	
	/**
	 * Scans every "boundhelpers" asset and keeps those with the same normalised id as the selected
	 * helper. It parses each one's outfit suffix as an integer; Integer.parseInt throws
	 * NumberFormatException if the suffix is not numeric.
	 */
	private List<Integer> getAllHelperOutfits() {
		List<Asset> helperList = AssetHelper.getAllAssetsForCategory("boundhelpers");
		List<Integer> allOutfits = new ArrayList<Integer>();
		for (Asset helper : helperList) {
			if(Helper.normalizeHelperId(selectedHelper.backedHelperActor.getHelperId()).equals(Helper.normalizeHelperId(helper.id))) {
				allOutfits.add(Integer.parseInt(Helper.getOutfitIdFromHelperId(helper.id)));
			}
		}
		return allOutfits;
	}

	/**
	 * Adds a row with the island dollar name and the user's count, then the purchased-outfits
	 * label and a "purchased/total" figure. The figures are global when no helper is selected and
	 * that helper's own otherwise.
	 */
	private void createInfoBar() {
		int puchasedOutfitsCount; 
		int totalOutfitsCount;
		Collectable collectable = AssetHelper.getCollectableById(Config.ISLAND_DOLLAR_ID);
		if (selectedHelper == null) {
			puchasedOutfitsCount = User.getCollectedOutfitsCount();
			totalOutfitsCount = totalOutfits;
		} else {
			puchasedOutfitsCount = User.getCollectedHelperOutfitsCount(selectedHelper.backedHelperActor.getHelperId());
			totalOutfitsCount = selectedHelper.totalHelperOutfitCount;
		}
		infoBar = new Container();
		Label.LabelStyle style =  KiwiGame.getSkin().get(LabelStyleName.RESOURCE_BAR.getName(),Label.LabelStyle.class);
		Label collectableNameText = new Label(IntlTranslation.getTranslation(collectable.name), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
		infoBar.add(collectableNameText).padLeft(AssetConfig.scale(12)).padTop(0);
		UiAsset islandDollarIcon = UiAsset.ISLAND_DOLLAR_COST_DISPLAY;
		int userIslandDollarCount = User.getCollectableCount(collectable.id);
		infoBar.addTextImage(islandDollarIcon, ""+userIslandDollarCount, style).padLeft(AssetConfig.scale(5));
		
		Label purchasedOutfitsText = new Label(UiText.PURCHASED_OUTFITS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
		infoBar.add(purchasedOutfitsText).padLeft(AssetConfig.scale(20)).padTop(0);
		
		UiAsset outfitIcon = UiAsset.OUTFIT_BUTTON;
		// The text reads two spaces then purchased/total, for example "  2/5".
		Cell<Table> collectedOutfitCell = infoBar.addTextImage(outfitIcon, "  "+puchasedOutfitsCount+"/"+totalOutfitsCount, style).padRight(Config.RESOURCE_BAR_ITEM_RIGHT_PADDING);
		collectedOutfitCell.padLeft(AssetConfig.scale(10)).padTop(0);
		
		// The negative top padding pulls the bar up toward the row above; row() makes the next
		// added cell start below it.
		add(infoBar).padLeft(0).padTop(AssetConfig.scale(-10));
		row();
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * Builds the return button, title stack and close button once and then reuses them. Later
	 * calls only update the label text and add the header again as a new top row.
	 */
	protected void initHeader(String labelText)
	{
		if(headerTable == null)
		{
			headerTable = new Container();
			headerTable.setListener(this);
			Cell<TransformableButton> backButtonCell = headerTable.addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
			backButtonCell.left().padLeft(AssetConfig.scale(12)).padBottom(AssetConfig.scale(-2));
			titleStack = new GameStack(WidgetId.SHOP_CATEGORY_TITLE, (int) this.getWidth(), 0);
			titleLabel = new Label(labelText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_52_CUSTOM_BROWN));
			titleLabel.setAlignment(Align.bottom, Align.center);
			titleStack.addActor(titleLabel);
			Cell<TransformableButton> closeButtonCell = headerTable.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
			closeButtonCell.right().padRight(AssetConfig.scale(10)).expand();
		}
		// The title stack is a free actor at a fixed scaled height of 398, so it is re-added on
		// every call rather than laid out by the table.
		titleStack.setY(AssetConfig.scale(398));
		addActor(titleStack);
		titleLabel.setText(labelText);
		add(headerTable).expand().fillX().top().padTop(AssetConfig.scale(10));
		row();
	}
	
	@Override
	public void click(IWidgetId widgetId)
	{
		// Return goes back to the helper list; close stashes the popup.
		switch ((WidgetId) widgetId)
		{
		case RETURN_BUTTON:
			initializeMainWindow();
			break;
		case CLOSE_BUTTON:
			this.stash(true);
			break;
		}
	}

	/**
	 * selectedHelper is nulled before the rebuild so the info bar goes back to the overall counts;
	 * clear() drops the outfit view's contents first.
	 */
	public void initializeMainWindow() {
		selectedHelper = null;
		clear();
		initializeHelpersPopup();
	}
}
