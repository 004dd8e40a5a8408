/*
 * Builds and runs the full-screen crafting window for one building: a scrolling column of tabs,
 * one per craftable item, a panel listing the selected item's required items, and a button row.
 * The constructor builds the tabs and clicks the first one, and that tab calls
 * initCraftItemRequiredItems, which rebuilds the panel and then the buttons. The main button's
 * mode comes from the required-item tiles in the panel: craft when every quantity is met, buy-all
 * for gold when every shortfall has a positive skip cost, disabled otherwise. click reads the main
 * label's text to decide between buying and crafting.
 */
package com.draviria.animaltown.crafting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.UpgradeBuildingPopUp;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.ContainerGroup;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CraftPopup extends PopUp {
    private VerticalContainer craftitemRequiredItemVC;
    private VerticalContainer itemTabs;
    private ScrollPane scrollPane;
    ContainerGroup resourcesGroup;
    
    CraftActor craftActor;
    
    private CompositeButton craftButton;
    private Button upgradeButton;
    private Container buttonContainer;
    private Craftitem currentCraftitem;
    private int totalSkipCost;
    /**
     * Replaced in the constructor by the building's level; tabs whose item needs a higher level
     * are locked in checkAndLockTab.
     */
    int level = 4;
    /**
     * Built on the first initItemTabs call and read afterwards to size and place the scroll pane.
     */
    List<FriendContainer> craftTabFriendContainers = null ;
			

	public CraftPopup(CraftActor craftActor) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.CRAFT_POPUP);
		this.craftActor = craftActor;
		level = craftActor.userAsset.getLevel();
		String assetName = Utility.toUpperCase(craftActor.userAsset.getAsset().name);
		initTitleAndCloseButton(assetName+" "+UiText.CRAFTING.getText()+" ("+UiText.LEVEL.getText().toUpperCase()+" "+this.craftActor.userAsset.getLevel()+")", (int)AssetConfig.scale(415),
				(int)AssetConfig.scale(800), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);
		
		//Tabs for the craftable items
		List<AssetCraftitem> craftItems = craftActor.getAllCraftitems();
        // Must run before the click below, because it creates itemTabs and the required-items
        // panel that the click fills.
        initItemTabs(WidgetId.CRAFT_TAB_ITEM_BUTTON, craftItems);
        
        ((CraftTabFriendContainer)((TransformableContainer)itemTabs.getCells().get(0).getWidget()).getContainer()).click(WidgetId.CRAFT_TAB_ITEM_BUTTON);
        initButtons();
	}

	/**
	 * Called from a tab's click; the panel is cleared first so that tiles from the previously
	 * selected item do not stay and are not counted in skip costs or quantity checks.
	 */
	public void initCraftItemRequiredItems(Craftitem craftitem) {
	    craftitemRequiredItemVC.clear();
	    currentCraftitem = craftitem;
	    VerticalContainer craftitemNameAndDurationContainer = new VerticalContainer();
	    
	    String name;
	    // Items whose id ends in "collectable" are looked up as collectables, any other id as a
	    // resource.
	    if (craftitem.item.endsWith("collectable")) 
	    	name = Collectable.findById(craftitem.item).name;
	    else
	    	name = DbResource.findByResourceId(craftitem.item).getName();
	    
	    // The count is shown only above one, e.g. quantity 3 gives the craft text, "3 " and the
	    // name in capitals; quantity 1 gives no number.
	    Label title = new Label(UiText.CRAFT.getText() + " "
	    					+ (craftitem.quantity > 1 ? Integer.toString(craftitem.quantity) + " " : "")
	                        + Utility.toUpperCase(name), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
	    title.setAlignment(Align.top, Align.center);
	    craftitemNameAndDurationContainer.add(title).expand().center();
	    
	    Label timeLabel = new Label(getTimeText(craftitem.craftDuration), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE, true));
	    timeLabel.setAlignment(Align.right, Align.right);
	    craftitemNameAndDurationContainer.add(timeLabel).expand().center();
	    
	    craftitemRequiredItemVC.add(craftitemNameAndDurationContainer).expand().top().padTop(AssetConfig.scale(10));
	    
	    // Tiles are placed at fixed coordinates with addActor rather than through table cells; in
	    // unscaled units they sit at y 170, 84 and -2.
	    int y = (int)AssetConfig.scale(170);
		int x = (int)AssetConfig.scale(20);
		
	    CraftitemTileUI craftitemTileUIItem1 = new CraftitemTileUI(craftitem, craftitem.reqItem1, this, WidgetId.CRAFTITEM_TILE_UI.getName());
	    craftitemTileUIItem1.setX(x);
	    craftitemTileUIItem1.setY(y);
	    // reqItem1 gets a tile with no null or empty check, unlike the other two.
	    craftitemRequiredItemVC.addActor(craftitemTileUIItem1);
	    y -= AssetConfig.scale(86);

	    if (craftitem.reqItem2 != null && !craftitem.reqItem2.equals("")) {
	    	CraftitemTileUI craftitemTileUIItem2 = new CraftitemTileUI(craftitem, craftitem.reqItem2, this, WidgetId.CRAFTITEM_TILE_UI.getName());
	    	craftitemTileUIItem2.setX(x);
	    	craftitemTileUIItem2.setY(y);
	    	craftitemRequiredItemVC.addActor(craftitemTileUIItem2);
	    }
	    // This step happens whether or not a second tile was added, so the third tile always keeps
	    // the lowest slot.
	    y -= AssetConfig.scale(86);
	    
	    if (craftitem.reqItem3 != null && !craftitem.reqItem3.equals("")) {
	    	CraftitemTileUI craftitemTileUIItem3 = new CraftitemTileUI(craftitem, craftitem.reqItem3, this, WidgetId.CRAFTITEM_TILE_UI.getName());
	    	craftitemTileUIItem3.setX(x);
	    	craftitemTileUIItem3.setY(y);
	    	craftitemRequiredItemVC.addActor(craftitemTileUIItem3);
	    }
	    
	    // The buttons are rebuilt after the tiles exist, because the main button's mode is decided
	    // from them.
	    initButtons();
    }

    private void setTotalSkipCost(int skipCost) {
     totalSkipCost = skipCost;
    }

	/**
	 * The panel, tab list, scroll pane and container group are created only once; later calls
	 * reuse them and only recompute the scroll pane's size and position.
	 */
	private void initItemTabs(WidgetId widgetId, List<AssetCraftitem> assetCraftitems) {
    	if (craftitemRequiredItemVC == null) {
    		craftitemRequiredItemVC = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN);
    		craftitemRequiredItemVC.setX(AssetConfig.scale(200));
    		craftitemRequiredItemVC.setY(AssetConfig.scale(70));
    		addActor(craftitemRequiredItemVC);
    	}
    	if (itemTabs == null) {
    		itemTabs = new VerticalContainer(UiAsset.SHOP_TAB_RESOURES.getWidth(), UiAsset.SHOP_TAB_RESOURES.getHeight() * 4);
        	scrollPane = new ScrollPane(itemTabs);
            scrollPane.setScrollingDisabled(true, false);
	    	FriendContainer.ContainerStyle style = new FriendContainer.ContainerStyle(UiAsset.SHOP_TAB_RESOURES_D, UiAsset.SHOP_TAB_RESOURES);
	    	craftTabFriendContainers = new ArrayList<FriendContainer>();
	    	
	        for (AssetCraftitem assetCraftitem : assetCraftitems) {
	        	if (assetCraftitem.getCraftitem().item.endsWith("collectable")) {
	        		Collectable craftItemObject = Collectable.findById(assetCraftitem.getCraftitem().item); 
	        		CraftTabFriendContainer tabItem = new CraftTabFriendContainer(style, craftItemObject, assetCraftitem.getCraftitem(), WidgetId.CRAFT_TAB_ITEM_BUTTON, this);
	        		// A tab may be locked here before it is added, so a locked tab is still listed
	        		// but cannot be touched.
	        		checkAndLockTab(tabItem, assetCraftitem);
	        		itemTabs.add(new TransformableContainer(tabItem)).align(Align.left);
	        		craftTabFriendContainers.add(tabItem);
	        	} else {
	        		DbResource.Resource craftItemObject = DbResource.findByResourceId(assetCraftitem.getCraftitem().item);
	        		CraftTabFriendContainer tabItem = new CraftTabFriendContainer(style, craftItemObject, assetCraftitem.getCraftitem(), WidgetId.CRAFT_TAB_ITEM_BUTTON, this);
	        		checkAndLockTab(tabItem, assetCraftitem);
	        		itemTabs.add(new TransformableContainer(tabItem)).align(Align.left);
	        		craftTabFriendContainers.add(tabItem);
	        	}
	        }
	        resourcesGroup = new ContainerGroup(this, craftTabFriendContainers);
    	}
    	
        resourcesGroup.initializeAllContainers();
        scrollPane.setWidth(UiAsset.SHOP_TAB_RESOURES.getWidth());
        // The height fits every tab plus a margin of 30 scaled units.
        scrollPane.setHeight(craftTabFriendContainers.size() * UiAsset.SHOP_TAB_RESOURES.getHeight() + AssetConfig.scale(30));
        scrollPane.setX(AssetConfig.scale(30));
        // More tabs push the list lower, e.g. 2 tabs give 400 - 240 = 160 unscaled, while 3 tabs
        // give 40, which the check below raises to 80.
        scrollPane.setY((AssetConfig.scale(400) - craftTabFriendContainers.size() * AssetConfig.scale(120)));
        //keep the tab list above the minimum y position
        if(scrollPane.getY() < AssetConfig.scale(80)){
        	scrollPane.setY(AssetConfig.scale(80));
        }
        addActor(scrollPane);
    }
	
	/**
	 * The container is created once and emptied on later calls, so the craft button is a new
	 * object each time and upgradeButton is replaced only when an upgrade is possible.
	 */
	private void initButtons() {
        if (buttonContainer == null) {
            buttonContainer = new Container();
            buttonContainer.setX(AssetConfig.scale(470));
            buttonContainer.setY(AssetConfig.scale(40));
            addActor(buttonContainer);
        } else {
        	buttonContainer.clear();
        }
        buttonContainer.setListener(this);
        
    	Label.LabelStyle mainButtonStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN);
        TextButton.TextButtonStyle subbuttonTextStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
       
        // The sub-button starts with the current totalSkipCost; checkAndToggleMainButton then sets
        // the final label and state.
        craftButton = new CompositeButton(UiAsset.BUTTON_XLARGE, mainButtonStyle, UiAsset.COST_DISPLAY_GOLD, subbuttonTextStyle,
                WidgetId.CRAFT_BUTTON, WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, "" + totalSkipCost, UiText.POPUP_BUY_ALL.getText(), this);
        
        craftButton.getSubButtonCell().padLeft(AssetConfig.scale(7)).padTop(AssetConfig.scale(2));
        craftButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(6)).padRight(AssetConfig.scale(10));
        craftButton.setListener(this);
        craftButton.addListener(craftButton.getListener());
  
        buttonContainer.add(new TransformableContainer(craftButton)).padRight(AssetConfig.scale(8));
        
        
        TextButton.TextButtonStyle upgradeButtonStyle = skin.getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN);
        // The upgrade button is added only while the building can be upgraded.
        if (craftActor.canUpgrade()) {
        	Cell<TransformableButton> upgradeButtonCell = buttonContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.UPGRADE_BUTTON,
        			UiText.UPGRADE.getText().toUpperCase(), upgradeButtonStyle, true);
        	upgradeButton = (TextButton)upgradeButtonCell.getWidget().getButton();
        	upgradeButton.getCells().get(0).padBottom(AssetConfig.scale(5)).right();
        }
        checkAndToggleMainButton();
    }

    /**
     * Sums getSkipCost over every tile in the panel and writes it to the value label with three
     * leading spaces; the total is also what the buy-all branch of click compares with the user's
     * gold.
     */
    public void updateTotalSkipCostLabel() {
        if (craftButton != null) {
        	totalSkipCost = 0;
        	for (Actor craftitemTileUI : craftitemRequiredItemVC.getChildren()) {
        		if (craftitemTileUI instanceof CraftitemTileUI) {
        			totalSkipCost += ((CraftitemTileUI) craftitemTileUI).getSkipCost();
        		}
        	} 
        	craftButton.updateValueLabel("   " + totalSkipCost);
        }
    }

    /**
     * Splits seconds into days, hours and minutes, dropping leftover seconds. For example 90061
     * gives 1 day (86400), then 3661 gives 1 hour, then 61 gives 1 minute, producing "1" plus the
     * lowercase day text, a space, "1 " plus the hour text, a space, then "1 " plus the minute
     * text. A unit is pluralised with "s" only above one, and a duration under 60 returns an empty
     * string.
     */
    protected String getTimeText(int duration) {

        String currentTime = "";
        boolean showMinutes = true;
        boolean truncateSpace = false;
        boolean isDayAndHourPresent = false;
        if ((duration / (24 * 3600)) >= 1) {
            int tm = duration / (24 * 3600);
            currentTime = currentTime + tm + UiText.DAY.getText().toLowerCase() + ((tm > 1) ? "s" : "") +
                    ((truncateSpace) ? "" : " ");
            duration = duration % (24 * 3600);
            isDayAndHourPresent = true;
        }

        if ((duration / 3600) >= 1) {
            int tm = duration / 3600;
            currentTime = currentTime + tm + " " + UiText.HOUR_TEXT.getText() + ((tm > 1) ? "s" : "") + ((truncateSpace) ? "" : " ");
            duration = duration % 3600;
        } else {
            isDayAndHourPresent = false;
        }

        // showMinutes is true at this point, so this always sets it to true and minutes are shown
        // whenever at least one whole minute remains.
        if ((!showMinutes) && isDayAndHourPresent) {
            showMinutes = false;
        } else {
            showMinutes = true;
        }

        if ((duration / 60) >= 1 && showMinutes) {
            int tm = duration / 60;
            currentTime = currentTime + tm + " " + UiText.MINUTE_TEXT.getText() + ((tm > 1) ? "s" : "");
            duration = duration % 60;
        }

        return currentTime;
    }

    /**
     * The tab is locked when the building's level is below the item's required level: it gets a
     * lock icon and a level label, the disabled background, and stops receiving touches.
     */
    private void checkAndLockTab(Container tab, AssetCraftitem assetCraftitem) {  
        	int requiredLevel = assetCraftitem.getAssetLevel() ;   	
        	if (level < requiredLevel) {
        		TextureAssetImage lockIcon = new TextureAssetImage(UiAsset.CRAFT_TAB_LOCK);
        		Label levelLabel = new Label(UiText.LEVEL.getText().toUpperCase() + " " + requiredLevel, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
    
                tab.add(lockIcon).padLeft(AssetConfig.scale(1)).padTop(AssetConfig.scale(-8));
                tab.add(levelLabel).padLeft(AssetConfig.scale(3)).padTop(AssetConfig.scale(-8));
                tab.setBackground(UiAsset.SHOP_TAB_RESOURES_D);
                tab.setTouchable(Touchable.disabled);
                
                ((FriendContainer)tab).setLock(true);
            }
    }

    @Override
    protected void pushRequiredTextureAssets() {
        setRequiredAsset(UiAsset.BUTTON_XLARGE.getAsset(), UiAsset.COST_DISPLAY_GOLD.getAsset(), UiAsset.BUTTON_MID.getAsset());    	
    }
    
    @Override
    public void click(IWidgetId widgetId){
    	// Every id this popup receives is expected to be a WidgetId; the cast fails otherwise.
    	WidgetId widgetIdEnum = (WidgetId)widgetId;
    	switch (widgetIdEnum) {
		case CLOSE_BUTTON:
			stash();
			break;
		case CRAFT_TAB_ITEM_BUTTON:
			CraftTabFriendContainer tab = (CraftTabFriendContainer)widgetIdEnum.getActor();
			if (tab != null && tab.getCraftitem() != null) {
	            tab.click(widgetId);
			}
	          
			break;
			
		case CRAFT_BUTTON:
		case SUB_BUTTON:
			// The label shows the buy-all text only when checkAndToggleMainButton has not replaced
			// it with the craft text, so the text itself selects buying missing items or crafting.
			if (((Label)craftButton.getCell(WidgetId.LABEL_NAME).getWidget()).getText().toString().equals(UiText.POPUP_BUY_ALL.getText())) {
				// With too little gold the buy popup opens and this window stays open.
				if (User.getResourceCount(DbResource.Resource.GOLD) < totalSkipCost) {
					JamPopup.show(craftActor.userAsset.getAsset(), DbResource.Resource.GOLD, totalSkipCost, JamPopup.JamPopupSource.CRAFT_ASSET, "", "");
					break;
				}
				SnapshotArray<Actor> craftitemTileUIList = craftitemRequiredItemVC.getChildren();
				// begin gives an array that may be longer than the list, with nulls past its size;
				// the instanceof check skips them. Iterating the snapshot lets onBuyGold change
				// the children safely, and end must follow to release it.
				Actor[] craftitemTileUIActors = craftitemTileUIList.begin();
				int n = craftitemTileUIActors.length;
				for (int i = 0; i < n; ++i) {
					if (craftitemTileUIActors[i] instanceof CraftitemTileUI) {
						CraftitemTileUI craftitemTileUI = (CraftitemTileUI) craftitemTileUIActors[i];
						craftitemTileUI.onBuyGold();
					}
				}
				craftitemTileUIList.end();
			} else {
				//Start crafting item
				if (isAllRequiredItemsExist() && craftActor.beginCraftingItem(currentCraftitem)) {
					for (Actor craftitemTileUIActor : craftitemRequiredItemVC.getChildren()) {
						// An exact class match, so subclasses of the tile are not charged.
						if (craftitemTileUIActor.getClass() == CraftitemTileUI.class) {
							CraftitemTileUI craftitemTileUI = (CraftitemTileUI) craftitemTileUIActor;
							Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
							// Each tile's required quantity is deducted into a fresh difference
							// map that is applied to the user's counts at once.
							craftitemTileUI.requiredItem.reduceFromUserGameItem(craftitemTileUI.getRequiredQuantity(), resourcesDifference, false);
							User.updateResourceCount(resourcesDifference);
						}
					}
				}
				stash();
			}
			break;
		case UPGRADE_BUTTON:
			// The crafting window closes before the upgrade popup opens.
			stash();
			PopupGroup.getInstance().addPopUp(new UpgradeBuildingPopUp(craftActor, KiwiGame.getSkin()));
			break;
			
		default:
			break;
		}
    }

    protected void enableMainButton() {
    	craftButton.enable();
    }

    protected void disableMainButton() {
        craftButton.disable();
    }
    
    /**
     * Returns false if any tile is short of its required quantity while having a skip cost of zero
     * or less, since that item cannot be bought; tiles that are not short are ignored.
     */
    private boolean canBuyAllItems() {
        for (Actor craftitemTileUI : craftitemRequiredItemVC.getChildren()) {
            if (craftitemTileUI instanceof CraftitemTileUI) {
                if (((CraftitemTileUI) craftitemTileUI).getRequiredQuantity() > ((CraftitemTileUI) craftitemTileUI).getCurrentQuantity()) {
                    if (((CraftitemTileUI) craftitemTileUI).getSkipCost() <= 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True only when no tile's required quantity exceeds its current quantity; also true for a
     * panel with no tiles.
     */
    private boolean isAllRequiredItemsExist() {
        boolean result = true;
        for (Actor craftitemTileUI : craftitemRequiredItemVC.getChildren()) {
        	if (craftitemTileUI instanceof CraftitemTileUI) {
                if (((CraftitemTileUI) craftitemTileUI).getRequiredQuantity() > ((CraftitemTileUI) craftitemTileUI).getCurrentQuantity()) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void checkAndToggleMainButton() {
        if (isAllRequiredItemsExist()) {
        	craftButton.reset();
            craftButton.setBackground(UiAsset.BUTTON_MID);
            craftButton.addLabel(UiText.CRAFT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN), WidgetId.LABEL_NAME, true).
                        padBottom(AssetConfig.scale(7)).center().expand().padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(20));

            enableMainButton();
        } else if (canBuyAllItems()) {
            updateTotalSkipCostLabel();
        } else {
        	craftButton.clear();
        	craftButton.addLabel(UiText.CRAFT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN), WidgetId.LABEL_NAME, true).
				        padBottom(AssetConfig.scale(7)).center().expand().padRight(AssetConfig.scale(6));
            disableMainButton();
        }
    }

}
