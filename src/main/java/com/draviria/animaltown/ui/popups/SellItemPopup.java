/*
 * Confirms and performs the sale of a user's asset. The asset is either placed on the game stage
 * as a DraggableActor or held in inventory as a UserAsset with its InventoryAssetItem row. Both
 * constructors build the same layout: a question with the asset name, its market image, and a
 * composite sell button showing the resale amount with a gold or silver icon. Clicking sell builds
 * a resource-difference map, sends a SELL action to the server, applies the map locally, notifies
 * quests, cancels the asset's notification, removes the asset and rechecks its shop category.
 * Whether sellActor is null decides between the stage path and the inventory path.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.DraggableActor;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.notifications.NotificationTask;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Map;

public class SellItemPopup extends PopUp implements IClickListener {
	/**
	 * Non-null only for an asset placed on the stage; null means the sale comes from inventory.
	 */
	DraggableActor sellActor = null;
    UserAsset userAsset = null;
    /**
     * Set only in inventory mode; its parentPopup is refreshed after the asset leaves the
     * inventory.
     */
    InventoryAssetItem inventoryAssetItem = null;
    CustomSkin skin; 
	
    IntlLabel descLabel;
    IntlLabel nameLabel;
    IntlLabel titleLabel;
    Label silverValueLabel;
    Button closeButton;
    Button sellButton;
	
	UiAsset sellAsset;
	
	public SellItemPopup(DraggableActor actor, CustomSkin skin) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SELL_ITEM_POPUP);
        sellActor = actor;
        this.skin = skin; 
		// The asset is taken from the actor, so the price shown and the resources credited come
		// from the same asset the actor displays.
		userAsset = actor.userAsset;
		initializePopup();
		setListener(this);
	}
	
	public SellItemPopup(UserAsset userAsset, CustomSkin skin, InventoryAssetItem inventoryAssetItem) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SELL_ITEM_POPUP);
		this.userAsset = userAsset;
		this.skin = skin;
		this.inventoryAssetItem = inventoryAssetItem;
		// The explicit null selects the inventory branch in syncSellActor and removeActorFromGame.
		this.sellActor = null;
		initializePopup();
		setListener(this);
	}

	protected void initializePopup() {
		initTitleAndCloseButton(UiText.SELL_ITEM.getText(), (int)AssetConfig.scale(318), (int)this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.SELL_ITEM_TITLE, false);

        VerticalContainer verticalContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        verticalContainer.setX((this.getWidth()-verticalContainer.getWidth())/2);
        verticalContainer.setY(AssetConfig.scale(82));
        this.addActor(verticalContainer);

        Table nameTable = new Container();
        
        // If building the name labels throws, the catch block falls back to a literal placeholder
        // name label with the question mark inside it and no separate question-mark label.
        try {
            descLabel = new IntlLabel(UiText.DO_YOU_WANT_TO_SELL.getText(), skin.getStyle(LabelStyleName.SELL_ITEM_DESC.getName(), Label.LabelStyle.class));
            nameLabel = new IntlLabel(this.userAsset.getAsset().name, skin.getStyle(LabelStyleName.SELL_ITEM_NAME.getName(), Label.LabelStyle.class),true);
            nameLabel.setText(this.userAsset.getAsset().name,true,false);
            Label questionMarkLabel = new IntlLabel("?",skin.getStyle(LabelStyleName.SELL_ITEM_DESC.getName(), Label.LabelStyle.class));
            nameTable.add(nameLabel);
            nameTable.add(questionMarkLabel).padLeft(AssetConfig.scale(5)).padTop(AssetConfig.scale(4));
        } catch (Exception e) {
            descLabel = new IntlLabel(UiText.DO_YOU_WANT_TO_SELL.getText(), skin.getStyle(LabelStyleName.SELL_ITEM_DESC.getName(), Label.LabelStyle.class),true);
            nameLabel = new IntlLabel("{Name}?" ,skin.getStyle(LabelStyleName.SELL_ITEM_NAME.getName(), Label.LabelStyle.class));
            nameTable.add(nameLabel);
        }

        verticalContainer.add(descLabel).top().center().expandX();
        verticalContainer.add(nameTable).padTop(AssetConfig.scale(-8)).center().expandX();
        Container imageContainer = new Container(UiAsset.MOVE_ITEM_ITEMBG);
        Image itemImage = new MarketTextureAssetImage(userAsset.getAsset().getMarketTextureAsset());
        itemImage.setScaleX(0.8f);
        itemImage.setScaleY(0.8f);
        itemImage.setX(AssetConfig.scale(12));
        itemImage.setY(AssetConfig.scale(10));
        imageContainer.addActor(itemImage);
        verticalContainer.add(imageContainer).bottom().padBottom(7).center().expandX();
        
        //add here the silvervalue and the sell button
        Label.LabelStyle labelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.SELL_ITEM_BUTTON_LABEL);
        TextButton.TextButtonStyle innerTextButtonStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.SELL_ITEM_POPUP_CONFIRM_BUTTON);
        CompositeButton mainButton;
        int silvervalue ;
        
        int costInAxe = this.userAsset.getAsset().getAlternateCost(DbResource.Resource.AXE);
        
        // Assets with displayOrder -1 and a positive axe alternate cost show their alternate
        // resale value; all others show the regular resale value. For example, an asset with
        // displayOrder -1 and an axe cost of 3 uses getAlternateResaleValue. click applies the
        // same rule, so the amount shown matches the amount credited.
        if(this.userAsset.getAsset().displayOrder == -1 && costInAxe > 0){
        	silvervalue = this.userAsset.getAsset().getAlternateResaleValue();
        }
        else
        	silvervalue = this.userAsset.getAsset().getResaleVaule();
        
        DbResource.Resource res = this.userAsset.getAsset().getResaleResourceType();
        // The gold icon appears only when the resale type is GOLD; a null type or any other type
        // shows the silver icon.
        if(res != null && res.equals(DbResource.Resource.GOLD))
        {
           mainButton = new CompositeButton(UiAsset.BUTTON_XLARGE, labelStyle, UiAsset.COST_DISPLAY_GOLD,
               innerTextButtonStyle, WidgetId.SELL_MAIN_BUTTON, WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, "+" +silvervalue , UiText.SELL_ITEM_BUT.getText(), this);
        }else{
           mainButton = new CompositeButton(UiAsset.BUTTON_XLARGE, labelStyle, UiAsset.COST_DISPLAY_SILVER,
                   innerTextButtonStyle, WidgetId.SELL_MAIN_BUTTON, WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, "+" +silvervalue , UiText.SELL_ITEM_BUT.getText(), this);
        }
        
        // The sell button is wrapped in a TransformableContainer and pinned to the bottom of the
        // popup table.
        add(new TransformableContainer(mainButton)).expand().bottom().padBottom(AssetConfig.scale(24));
        
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {
            case SELL_MAIN_BUTTON:
            case SUB_BUTTON:
                // The popup is stashed before the checks below, so it closes even when a failed
                // check stops the sale.
                stash(false);
                try {
                    // For a placed actor, a missing base primary tile or a missing user asset
                    // jumps to the catch block, which logs the problem and breaks out before any
                    // resources change; inventory sales skip both checks.
                    if(sellActor != null && sellActor.getBasePrimaryTile() ==null)
                    	throw new Exception();
                    if(sellActor != null && sellActor.userAsset == null)
                    	throw new Exception();
                }catch(Exception e ){
                	e.printStackTrace();
                	Gdx.app.debug(this.getClass().getName(), " sell item base primary tile or user asset null" +  sellActor);
                	break;
                }
                
                Map<DbResource.Resource, Integer> resourcesDiffernce = User.getNewResourceDifferenceMap();
                
                // A null resale type is credited as SILVER, matching the silver icon shown for it.
                DbResource.Resource res  = this.userAsset.getAsset().getResaleResourceType() == null ? DbResource.Resource.SILVER : this.userAsset.getAsset().getResaleResourceType();
                
                //Add the  sellvalue
                if(this.userAsset.getAsset().displayOrder ==  -1 && this.userAsset.getAsset().getAlternateCost(DbResource.Resource.AXE) > 0) 
                	resourcesDiffernce.put(res,this.userAsset.getAsset().getAlternateResaleValue());
                else
                	resourcesDiffernce.put(res,this.userAsset.getAsset().getResaleVaule());
                
              //Take out the happiness value from the store building.
                if(sellActor!=null)
                {
                    //get the happiness that this asset produces, then take it out from the Happiness count.
                    if(this.userAsset.getHappinessCount() != 0){
                    	// Stored as a negative value so the happiness is taken away; a happiness
                    	// count of 5 puts -5 into the map. This only happens for placed actors.
                    	resourcesDiffernce.put(DbResource.Resource.HAPPINESS, -this.userAsset.getHappinessCount());
                    }
                    
                    // Check if the sellActor is a house or not.. if it is then decrement it. 
                    if(this.userAsset.getAsset().isCountableHouse()){
                        // The local house count drops only when a placed countable house is sold.
                        User.houseCount--;
                    }
                }
                
                // The same map is sent to the server first and then applied locally, so both sides
                // see identical amounts.
                syncSellActor(resourcesDiffernce, userAsset, sellActor);
                User.updateResourceCount(resourcesDiffernce);  
                QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, this.userAsset.getAsset(), Activity.findActivity(Config.ActivityName.SELL));
    			QuestTask.notifyAction(ActivityTaskType.CATEGORY_ACTIVITY, this.userAsset.getAsset().getAssetCategory(), Activity.findActivity(Config.ActivityName.SELL));
    	        			
    			// Cancels the gameplay notification keyed by this asset's id.
    			NotificationTask.cancel(User.getGamePlayNotificationId(this.userAsset.id));
                // Removal happens after the server sync and the local update have both used the
                // asset.
                removeActorFromGame(sellActor, userAsset);
                this.userAsset.getAsset().getAssetCategory().checkAndRepopulateShopCategory();
                break;

            case CLOSE_BUTTON:
                stash(true);
                break;
            default:
                break;
        }
    }
    
    /**
     * A placed actor is removed from the game stage. Otherwise the asset is taken out of the
     * inventory and the owning inventory popup is refreshed, which requires inventoryAssetItem to
     * be set.
     */
    private void removeActorFromGame(DraggableActor sellActor, UserAsset inventoryAsset){
        if(sellActor != null){
            KiwiGame.gameStage.removeActor(this.sellActor);    
        }else if(inventoryAsset != null){
            userAsset.removeAssetFromInventory();
            inventoryAssetItem.parentPopup.refreshInventoryView();
        }
    }

    private void syncSellActor(Map<DbResource.Resource, Integer> resourcesDifference, UserAsset userAsset, DraggableActor sellActor){
        if(this.sellActor != null){
        	// The stage cache for the actor is cleared before the SELL action is sent.
        	KiwiGame.gameStage.clearCacheBeforeRemove(this.sellActor);
            ServerApi.takeAction(ServerAction.SELL, this.sellActor, resourcesDifference, true); 
        }else if(userAsset != null){
            ServerApi.takeAction(ServerAction.SELL, this.userAsset, resourcesDifference, true);
        }
    }
    
	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void unfocus() {
	}

	@Override
	public void focus() {
	}
}
