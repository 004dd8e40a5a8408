/*
 * Guides the player through the trail sweeper mini game by cycling a pointer through three
 * widgets: the cart actor on the game stage, and the map display button and a trail sweeper node
 * on the UI stage. getNextWidgetId sets the order cart, map button, node, then back to cart. When
 * the chosen widget is missing or hidden, nextWidgetNotVisible picks a fallback from what is on
 * screen. The cart pointer goes in GuidedTaskGroup.mainGroup and the others in popupGroup, and
 * because activate always returns true, GuidedTaskGroup never drops this task for a failed
 * activation.
 */
package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.popup.PopupGroup;

public class GuidedTrailSweeperActivityTask extends WidgetSequenceTask {
	
	public GuidedTrailSweeperActivityTask(GuidedTask guidedTask, int targetQuantity) {
		super(guidedTask, targetQuantity);
	}
	
	@Override
	protected WidgetId getNextWidgetId() {
		WidgetId next = null;
		// Before any widget is current the parent chooses the first id; afterwards the three ids
		// cycle, and any other id defers to the parent.
		if(currentWidget == null){
			next = super.getNextWidgetId();
		}else{
			switch(currentWidgetId){
			case TRAIL_SWEEPER_CART:
				next = WidgetId.MAP_DISPLAY_BUTTON;
				break;
			
			case MAP_DISPLAY_BUTTON:
				// The node target is the node id with a fixed suffix.
				next = WidgetId.TRAIL_SWEEPER_NODE.setSuffix("pm_cay_n_1");
				break;
				
			case TRAIL_SWEEPER_NODE:
				next = WidgetId.TRAIL_SWEEPER_CART;
				break;
			
			default:
				next = super.getNextWidgetId();
				break;
			}
		}
		return next;
	}
	
	@Override
	protected void activateNextWidget() {
		WidgetId next = getNextWidgetId();
		Actor nextWidget = getWidget(next);
		// A widget that is absent or not visible gets no pointer; nextWidgetNotVisible chooses
		// instead.
		if (nextWidget != null && Utility.ActorUtils.isVisible(nextWidget)) {
			setCurrentWidget(nextWidget, next);
		} else {
			nextWidgetNotVisible();
		}
	}
	
	@Override 
	protected Actor getWidget(WidgetId widgetId) {
		Actor widget = null;
		switch(widgetId){
		case TRAIL_SWEEPER_CART:
			// The cart is looked up only when no popup is visible, so it reads as absent while one
			// is open, which steers the fallbacks toward the map button.
			if(PopupGroup.getInstance().getVisiblePopupCount() <= 0){
				widget = KiwiGame.gameStage.getRoot().findActor(widgetId.getName());
			}
			break;
			
		case MAP_DISPLAY_BUTTON:
			widget = KiwiGame.uiStage.getWidget(widgetId);
			break;
						
		case TRAIL_SWEEPER_NODE:
			widget = KiwiGame.uiStage.getWidget(widgetId);
			break;
			
		}
		
		return widget;
	}
	
	@Override 
	protected void nextWidgetNotVisible() {
		// Fallbacks keyed on the widget still current: from the cart, jump straight to the node;
		// from the map button, stay on it while it exists, else return to the cart; from the node,
		// stay while it exists, else go to the cart if found or to the map button.
		switch(currentWidgetId){
		case TRAIL_SWEEPER_CART:
			setCurrentWidget(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("pm_cay_n_1"));
			break;
			
		case MAP_DISPLAY_BUTTON:
			Actor widget = getWidget(currentWidgetId);
			if(widget == null){
				setCurrentWidget(WidgetId.TRAIL_SWEEPER_CART);
			}else{
				setCurrentWidget(widget, currentWidgetId);
			}
		break;
		
		case TRAIL_SWEEPER_NODE:
			widget = getWidget(currentWidgetId);
			if(widget == null){
				if(getWidget(WidgetId.TRAIL_SWEEPER_CART) == null){
					setCurrentWidget(WidgetId.MAP_DISPLAY_BUTTON);
				}else{
					setCurrentWidget(WidgetId.TRAIL_SWEEPER_CART);
				}
			}else{
				setCurrentWidget(widget, currentWidgetId);
			}
			break;
		}
	}
	
	@Override
	protected WidgetId getFirstWidgetId() {
		return WidgetId.TRAIL_SWEEPER_CART;
	}
	
	@Override
	protected RelativePosition getPointerDirection() {
		RelativePosition direction = null;
		switch(currentWidgetId){
		case TRAIL_SWEEPER_CART:
			direction = RelativePosition.RIGHTCENTER;
			break;
		case MAP_DISPLAY_BUTTON:
		case TRAIL_SWEEPER_NODE:
			direction = RelativePosition.TOPCENTER;
			break;
		default:
			direction = super.getPointerDirection();
			break;
		}
		return direction;
	}
	
	@Override
	protected Group getPointerGroup() {
		Group group = null;
		switch(currentWidgetId){
			case TRAIL_SWEEPER_CART:
				group = GuidedTaskGroup.mainGroup;
				break;
				
			case TRAIL_SWEEPER_NODE:
			case MAP_DISPLAY_BUTTON:
				group = GuidedTaskGroup.popupGroup;
				break;
				
			default:
				group = super.getPointerGroup();
				break;
			}
			
		return group;
	}
	
	@Override
	protected void reset() {
		// Restarts the sequence at the cart.
		setCurrentWidget(getFirstWidgetId());
	}
	
	@Override
	public boolean activate() {
		// The parent's activation result is ignored; this method returns true regardless.
		super.activate();
		Actor miniGameActor = KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
		if(miniGameActor != null){
			// Points at the cart at once if it is on the game stage.
			addPointer(miniGameActor);
		}
		if(KiwiGame.uiStage.getGuidedTaskGroup().narrationContainer != null){
			KiwiGame.uiStage.getGuidedTaskGroup().narrationContainer.deactivate();
		}
		// Pans to the cart with zero duration, then re-attaches all pointers for the new camera
		// position.
		KiwiGame.gameStage.panToActor(miniGameActor, 0f);
		KiwiGame.uiStage.getGuidedTaskGroup();
		GuidedTaskGroup.refreshUi();
		return true;
	}

}
