/*
 * Guides the player through moving a placed asset: pointers lead from the HUD toggle or edit
 * button into edit mode, onto an actor of the target asset, then to the edit-complete button. Each
 * step is chosen from state read at call time: edit mode, whether the extra menu is hidden, and
 * whether the context-selected actor holds the target asset.
 */
package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GuidedTaskNarrationContainer;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.RelativePosition;

import java.util.List;
import java.util.Set;

class GuidedAssetMoveTask extends WidgetSequenceTask {
	private Asset asset;
	/**
	 * First placed actor found for the asset; stays null when none exists, leaving the actor steps
	 * without a widget.
	 */
	private PlaceableActor targetActor;
	public GuidedAssetMoveTask(GuidedTask guidedTask, int quantities) {
		super(guidedTask, quantities);
		asset = (Asset) guidedTask.getTarget();
	}

	/**
	 * Takes only the first actor returned; an empty list leaves targetActor unchanged.
	 */
	private void checkForExistingActor(){
		List<PlaceableActor> actors = UserAsset.getActors(asset,false);
		for(PlaceableActor placeableActor:actors){
			targetActor = placeableActor;
			break;
		}
	}
	
	@Override
	public boolean activate() {
		// Looked up before the base activation so getWidget can already return the actor for the
		// actor steps.
		checkForExistingActor();
		boolean activationStatus = super.activate();	

		return activationStatus;
	}
	
	
	/**
	 * Each call spends one unit of quantity per actor. With quantity 1 and one actor, the first
	 * call drops it to 0, switches to the edit-complete button and returns false; the next drops
	 * it to -1, removes that actor, and completes once no directed pointers remain.
	 */
	@Override
	public boolean update(int assetCount) {
		boolean isComplete = false;
		Set<Actor> actors = getAllActors();
		for (Actor actor : actors)
		{
			quantity--;
			switch(quantity) {
			case -1:
				remove(actor); break;
			case 0: this.setCurrentWidget(WidgetId.EDIT_COMPLETE_BUTTON); return false;
			default:
				break;
			}
		}
		
		isComplete = directedPointerMap.isEmpty();
		
		return isComplete;
	}

	/**
	 * Only the edit button points left; the toggle and edit-complete buttons keep TOPCENTER, and
	 * other widgets use the base direction.
	 */
	@Override
	protected RelativePosition getPointerDirection() {

		RelativePosition direction = RelativePosition.TOPCENTER;

		switch (currentWidgetId) {
		case HUD_EDIT_BUTTON:					direction = RelativePosition.LEFT; 
		case HUD_VERTICAL_TOGGLE_BUTTON:
		case EDIT_COMPLETE_BUTTON:				break;
		default: 								direction = super.getPointerDirection(); break;
		}

		return direction;
	}

	/**
	 * Both HUD buttons and the edit-complete button place their pointer in the HUD group; other
	 * widgets use the base group.
	 */
	@Override
	protected Group getPointerGroup() {
		Group pointerPosition = GuidedTaskGroup.hudGroup;

		switch (currentWidgetId) {
		case HUD_VERTICAL_TOGGLE_BUTTON:
		case EDIT_COMPLETE_BUTTON:				break;
		case HUD_EDIT_BUTTON: 					break;
		default: 								pointerPosition = super.getPointerGroup(); break;
		}
		return pointerPosition;
	}

	/**
	 * Outside edit mode the edit-complete button and both actor steps yield null, so nothing is
	 * targeted for them.
	 */
	@Override
	protected Actor getWidget(WidgetId widgetId) {
		Actor actor = null;

		switch (widgetId) {
		case EDIT_COMPLETE_BUTTON: 					if (KiwiGame.gameStage.editMode) actor = super.getWidget(widgetId); 	break;
		case GUIDED_ASSET_MOVE_TASK_GAME_ACTOR: 	
		case GUIDED_ASSET_MOVE_ACTOR_SELECTED:		if (KiwiGame.gameStage.editMode) actor = targetActor; 		break; 
														
		default: 									actor = super.getWidget(widgetId);	break;
		}
		return actor;
	}

	/**
	 * The edit-complete step repeats itself, and the actor steps switch between selected and
	 * unselected variants by the current selection; anything else, including no current widget,
	 * falls back to the base choice.
	 */
	@Override
	protected WidgetId getNextWidgetId() {
		WidgetId nextWidgetId = null;

		if(currentWidgetId != null) {
			switch (currentWidgetId) {
			case EDIT_COMPLETE_BUTTON: 					nextWidgetId = WidgetId.EDIT_COMPLETE_BUTTON; break;
			case GUIDED_ASSET_MOVE_TASK_GAME_ACTOR: 	
			case GUIDED_ASSET_MOVE_ACTOR_SELECTED:		if (targetAssetSelected()) {
															nextWidgetId = WidgetId.GUIDED_ASSET_MOVE_ACTOR_SELECTED;
														}
														else {
															nextWidgetId = WidgetId.GUIDED_ASSET_MOVE_TASK_GAME_ACTOR;
														}
														 
																break;
			default: 										break;
			}
		}

		if(nextWidgetId == null) nextWidgetId = super.getNextWidgetId();
		return nextWidgetId; 
	}

	/**
	 * Outside edit mode, a hidden edit-complete button means editing has ended, so the task is
	 * recorded as completed and the narration closed; otherwise the player is sent back to the
	 * toggle or edit button.
	 */
	@Override
	protected void nextWidgetNotVisible() {
		if (!KiwiGame.gameStage.editMode) {
			switch (currentWidgetId) {
			case EDIT_COMPLETE_BUTTON:						GuidedTaskGroup.completedTaskList.add(this);
															KiwiGame.uiStage.getGuidedTaskGroup().narrationContainer.deactivate();
															break;
			default:										if (KiwiGame.uiStage.activeModeHud.extraMenuHUD.isHidden()) {
																setCurrentWidget(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON); 
															} else {
																setCurrentWidget(WidgetId.HUD_EDIT_BUTTON); 
															} 
															break;
			}
		} else if(targetAssetSelected()) {
			setCurrentWidget(WidgetId.GUIDED_ASSET_MOVE_ACTOR_SELECTED);
		}else {
			setCurrentWidget(WidgetId.GUIDED_ASSET_MOVE_TASK_GAME_ACTOR);
		}
	}


	/**
	 * Starts at the toggle button when the extra menu is hidden, else at the edit button; already
	 * in edit mode it starts on the actor step.
	 */
	@Override
	protected WidgetId getFirstWidgetId() {
		WidgetId entryPoint = null;
		if (!KiwiGame.gameStage.editMode) {
			entryPoint =  KiwiGame.uiStage.activeModeHud.extraMenuHUD.isHidden() ? WidgetId.HUD_VERTICAL_TOGGLE_BUTTON :  WidgetId.HUD_EDIT_BUTTON;
		} else  {
			entryPoint = WidgetId.GUIDED_ASSET_MOVE_TASK_GAME_ACTOR;
		} 
		return entryPoint;
	}
	
	/**
	 * Arrows for the edit-mode steps are activated right away, but only while edit mode is on.
	 */
	@Override
	public GuidedTaskDirectedPointer attachPointer(Actor targetWidget) {

		GuidedTaskDirectedPointer arrow = super.attachPointer(targetWidget);
		if (arrow != null && KiwiGame.gameStage.editMode) {

			switch (currentWidgetId) {
			case EDIT_COMPLETE_BUTTON:					
			case GUIDED_ASSET_MOVE_TASK_GAME_ACTOR :
			case GUIDED_ASSET_MOVE_ACTOR_SELECTED :		arrow.activate(); break;
			default: 									break;
			}
		}

		return arrow;
	}
	
	/**
	 * True when the context-selected actor's asset equals the task asset; a match also calls
	 * getContextMenu on the game stage.
	 */
	private boolean targetAssetSelected(){
		boolean result = false;
			if(KiwiGame.gameStage.contextSelectedActor != null){
				Asset purchaseAsset = KiwiGame.gameStage.contextSelectedActor.userAsset.getAsset();
				result = asset.equals(purchaseAsset);
				if(result){
					KiwiGame.gameStage.getContextMenu();
				}
			}
		return result;
	}
	
	@Override
	protected void updateNarrationContainer() {
		GuidedTaskNarrationContainer narrationContainer = KiwiGame.uiStage.getGuidedTaskGroup().narrationContainer;
		// Home position hugs the right edge: with a viewport width of 1280 and a container width
		// of 400, x is 880 and y is kept.
		Vector2 initialPosition = new Vector2((Config.UI_VIEWPORT_WIDTH - narrationContainer.getWidth()),narrationContainer.getY());
			
		// Slides back only when more than one unit away, so no move action is queued for a
		// container already in place.
		if (Math.abs(initialPosition.x -narrationContainer.getX())>1f){
			narrationContainer.addAction(Actions.moveTo(initialPosition.x,initialPosition.y, Config.HUD_HIDE_DURATION), null);
		}
		switch(currentWidgetId) {
		// Description indices: 0 toggle button, 1 edit button, 2 actor to pick, 3 actor picked, 4
		// edit complete.
		case HUD_VERTICAL_TOGGLE_BUTTON:			currentDescriptionIndex = 0; break;
		case EDIT_COMPLETE_BUTTON:					currentDescriptionIndex = 4; break;
		case HUD_EDIT_BUTTON:						currentDescriptionIndex = 1; 
													Vector2 pos = Utility.ActorUtils.toStageCoordinates(currentWidget, 0f, 0f);
													float buffer = AssetConfig.scale(510);
													// If the container's bottom lies below the edit
													// button's top plus a scaled 510 buffer, it slides a
													// further scaled 200 left, to 680 in the example
													// above when scaling leaves values unchanged.
													if(narrationContainer.getY()< currentWidget.getHeight()+pos.y+buffer){
														Vector2 editPosition = new Vector2((Config.UI_VIEWPORT_WIDTH-narrationContainer.getWidth()-AssetConfig.scale(200)),narrationContainer.getY());
														narrationContainer.addAction(Actions.moveTo(editPosition.x,editPosition.y, Config.HUD_HIDE_DURATION), null);
													}
													
													break;
		case GUIDED_ASSET_MOVE_TASK_GAME_ACTOR:
																	 currentDescriptionIndex = 2; break;
		case GUIDED_ASSET_MOVE_ACTOR_SELECTED:						 currentDescriptionIndex = 3; break;
		default:									currentDescriptionIndex = 0; break;
		}
		super.updateNarrationContainer();
	}
}
