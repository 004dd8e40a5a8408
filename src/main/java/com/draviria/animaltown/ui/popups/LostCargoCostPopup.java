/*
 * Shows what a lost cargo state transition costs and, once confirmed, pays it and starts the
 * transition. The constructor stores the cost map and the actor, then calls initializeContent,
 * which turns that map into one wrapped label. On YES_BUTTON, click checks the resource costs
 * AssetHelper gives for the asset's current state and level, then checks each collectable in the
 * map against the user's count. Only if both checks pass does it reduce the collectables one by
 * one, apply the resource costs in a single updateResourceCount call and start the transition on
 * the actor.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Confirmation popup that lists the items a lost cargo state transition costs; on OKAY it checks
 * the user's stock and either pays and starts the transition or, short of a resource, opens a
 * JamPopup.
 */
public class LostCargoCostPopup extends GenericSmallPopUp {
    /**
     * Cost keyed by item, with the required count as the value; the same map drives the label
     * text, the collectable check and the deduction.
     */
    Map<IGameItem, Integer> assetStateCost;
    PlaceableActor actor;

    /**
     * Both fields must be set before initializeContent runs, since it reads assetStateCost; the
     * popup registers itself as its own click listener.
     */
    public LostCargoCostPopup(PlaceableActor actor, Map<IGameItem, Integer> stateCost) {
        super(WidgetId.SUFFICIENT_RESOURCE_POPUP, UiText.STATE_TRANSISITION_COST.getText(), UiAsset.RATE_APP_ANNOUNCER, UiText.OKAY.getText());
        assetStateCost = stateCost;
        this.actor = actor;
        setListener(this);
        initializeContent();
    }

    @Override
    public void initializeContent() {
        // The title text starts the prompt and each cost is appended as count then name, e.g. a
        // collectable costing 2 appends " 2" and then " <name> ".
        String toShow = UiText.STATE_TRANSISITION_COST.getText();
        Set<IGameItem> itemsRequired = assetStateCost.keySet();

        for (IGameItem item : itemsRequired) {
            int itemRequiredCount = assetStateCost.get(item);
            if(item.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
                Collectable collectable = (Collectable) item;
                toShow = toShow + " " + itemRequiredCount;
                String typeName = collectable.name;
                toShow= toShow + " " + typeName + " ";
            }
            if(item.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)) {
                DbResource resource = (DbResource) item;
                // Resource entries with a zero or negative count are left out of the text;
                // collectables are listed whatever their count.
                if(itemRequiredCount > 0) {
                    toShow = toShow + " " + itemRequiredCount;
                    String typeName = resource.id;
                    toShow = toShow + " " + typeName + " ";
                }
            }
        }
        // Placed with fixed, unscaled coordinates inside the announcement group instead of through
        // table layout.
        final Label promptLabel = new Label(toShow, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWidth(250);
        promptLabel.setWrap(true);
        promptLabel.setX(36);
        promptLabel.setY(55);
        announcement.addActor(promptLabel);
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                stash(true);
            break;
            case YES_BUTTON:
                // Stashed before the checks, so the popup closes whichever branch runs.
                stash(true);
                // Set to 1 by any shortfall; 0 means every resource and collectable cost can be
                // paid.
                int indicator_flag = 0;
                DbResource resource_type = null;
                int quantity_required = 0;
                // First check: the resource costs of the asset's current state. It stops at the
                // first shortfall, so resource_type and quantity_required describe that shortfall
                // for the JamPopup below; with no resource cost, resource_type stays null.
                List<AssetStateCost> assetStatCost = AssetHelper.getAssetStateCostFC(actor.userAsset.getState(), actor.getLevel());
                for(AssetStateCost asc : assetStatCost){
                    quantity_required =  asc.quantity;
                    resource_type = asc.getDbResourceType();
                    int quantity_available = User.getResourceCount(resource_type.getResource());
                    if(quantity_available < quantity_required){
                        indicator_flag = 1;
                        break;
                    }
                }
                // Second check: each collectable in the cost map against the user's stock. It does
                // not break and does not change resource_type, so a collectable shortfall alone
                // leaves the values from the first loop in place.
                Set<IGameItem> itemsCheck = assetStateCost.keySet();
                for (IGameItem items : itemsCheck) {
                    int itemCheckCount = assetStateCost.get(items);
                    if (items.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
                        Collectable collectable = (Collectable) items;
                        int collectableNewCount = User.getCollectableCount(collectable.id);
                        if (collectableNewCount < itemCheckCount) {
                            indicator_flag = 1;
                        }
                    }
                }

                if(indicator_flag==0){
                    Set<IGameItem> itemsRequired = assetStateCost.keySet();
                    Map<Collectable, Integer> collectableCostMap = new HashMap<Collectable, Integer>();
                    // Each resource cost goes into the user's difference map as a negative amount,
                    // so one updateResourceCount call applies all of them; e.g. a cost of 50 is
                    // stored as -50.
                    Map<DbResource.Resource, Integer> StateTransitionCost = User.getNewResourceDifferenceMap();
                    for (IGameItem item : itemsRequired) {
                        int itemRequiredCount = assetStateCost.get(item);
                        if (item.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
                            Collectable collectable = (Collectable) item;
                            User.getCollectableCount(collectable.id);
                            collectableCostMap.put(collectable, itemRequiredCount);
                            try {
                                    // Collectables are reduced one at a time as the loop reaches
                                    // them; a NegativeCountException is only printed.
                                    User.reduceCollectableCount(collectable, itemRequiredCount, false);
                            } catch (User.NegativeCountException e) {
                                e.printStackTrace();
                            }
                        }
                        if (item.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)) {

                            StateTransitionCost.put(((DbResource) item).getResource(), -itemRequiredCount);
                        }
                    }
                    User.updateResourceCount(StateTransitionCost);
                    // Starts only after both the collectables and the resources have been taken.
                    actor.checkPreConditionsAndStartStateTransition(false);
                }else if (resource_type != null) {
                  JamPopup.show(actor.userAsset.getAsset(), resource_type.getResource(), quantity_required, JamPopup.JamPopupSource.LOST_CARGO, "", "");

                }
                break;
            default:
                break;
        }
    }
}
