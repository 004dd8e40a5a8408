/*
 * Coordinates guided tutorial tasks. addTask wraps each GuidedTask in a Task subclass chosen by
 * activity type, and either activates it at once or parks it in the shared static taskList. act
 * later activates parked tasks once popups close and their quest has been seen. draw advances each
 * activated task's widget, drains completedTaskList into quest notifications and re-attaches
 * pointers, while onFinish applies progress and removes tasks that report completion. onTouchDown
 * filters touches while a forced task or forced next quest is pending, and neighbor visits move
 * the narration panel and switch which tasks run; the task lists and sub-groups are static, so all
 * instances and the task classes share them.
 */
package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.CustomGroup;
import com.draviria.animaltown.FixedStage;
import com.draviria.animaltown.FluidStage;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GuidedTaskNarrationContainer;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.stages.PanListener;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class GuidedTaskGroup extends Group implements PanListener{

	//stage grouping
	public static Group mainGroup = new CustomGroup("MAIN_GROUP");
	public static Group hudGroup = new CustomGroup("HUD_GROUP");
	public static Group popupGroup = new CustomGroup("POPUP_GROUP");

	/**
	 * Shared by every instance and by the task classes in this package; a task stays here until
	 * onFinish reports it complete, act drops it after a failed activation, or disposeOnFinish
	 * clears the list.
	 */
	static List<Task> taskList = new ArrayList<Task>();
	/**
	 * FIFO that draw empties each frame, turning each entry into a QuestTask notification and an
	 * onFinish(1) call on its guided task.
	 */
	static Queue<Task> completedTaskList = new LinkedList<Task>();
	
	private static boolean isGameActive = true;
	private static boolean isHudActive = true;
	
	public GuidedTaskNarrationContainer narrationContainer = null;
	/**
	 * Set by onQuestComplete and cleared by onQuestActivation; while true and no forced task
	 * remains, onTouchDown claims every touch until the next quest starts.
	 */
	private boolean isNextQuestForced = false;
	
	public GuidedTaskGroup(String guidedTaskGroup, CustomSkin skin) {
		this.setName(guidedTaskGroup);
		this.addActor(mainGroup);
		narrationContainer = new GuidedTaskNarrationContainer(skin);
		narrationContainer.setX(Config.UI_VIEWPORT_WIDTH - narrationContainer.getWidth());
		// Right-aligns the panel and drops it below the top by the larger of its own height and
		// the scaled narrator art height, plus a scaled gap of 10; e.g. height 80 and scaled art
		// 100 give y = UI_VIEWPORT_HEIGHT - 100 - scale(10).
		narrationContainer.setY(Config.UI_VIEWPORT_HEIGHT - (narrationContainer.getHeight() > AssetConfig.scale(Config.GUIDED_TASK_NARRATOR_ASSET_HEIGHT) ? narrationContainer.getHeight(): AssetConfig.scale(Config.GUIDED_TASK_NARRATOR_ASSET_HEIGHT)) - AssetConfig.scale( 10));
		this.addActor(narrationContainer);
		// Starts deactivated; onFinish deactivates it again once the last task is removed.
		narrationContainer.deactivate();
	}
	
	/**
	 * Re-attaches the pointer of every activated task to each of its actors; inactive tasks are
	 * skipped, and pan, focus, draw and initialize all call this so pointers follow moved actors.
	 */
	static void refreshUi() {
		for (int i = 0; i < taskList.size(); i++) {
			if (taskList.get(i).isActivated()) {
				Set<Actor> set = taskList.get(i).getAllActors();
				for (Actor actor : set) {
					taskList.get(i).attachPointer(actor);
				}
			}
		}
	}
	
	/**
	 * Returns true when a guided task consumed the touch. With a forced task pending, activated
	 * tasks are asked in list order, and the first whose onTouchDown returns true ends the
	 * questioning, so later tasks are not called.
	 */
	public boolean onTouchDown (Stage stage, int screenX, int screenY) {
		boolean isFueAcive = false;
		if (hasForcedTask()) {
			for (int i = 0; i < taskList.size(); i++) {
				if (taskList.get(i).isActivated()) {
					if (isFueAcive) {
						isFueAcive = true;
					} else {
						if (taskList.get(i).onTouchDown(stage, screenX, screenY) == false) {
							isFueAcive = false;
						} else {
							isFueAcive = true;
						}
					}
				}
			}
		} else if (isNextQuestForced) {
			// Between a forced quest and the next one every touch is claimed; touch focus is
			// cancelled on any stage when no popup exists, but with a popup only on a FluidStage.
			isFueAcive = true;
			if (!PopupGroup.getInstance().hasPopup()) {
				stage.cancelTouchFocus();
			} else {
				if (stage instanceof FluidStage) {
					stage.cancelTouchFocus();
				}
			}
		}
		return isFueAcive;
	}
	
	public void onQuestActivation(Quest quest) {
		isNextQuestForced = false;
	}
	
	public void onQuestComplete(Quest quest) {
		// Only while KiwiGame.isFueActive() and for quests with forced guided tasks does
		// completion decide whether the next quest is forced; a false result also switches that
		// mode off.
		if (KiwiGame.isFueActive() && quest.hasForcedGuidedTasks()) {
			isNextQuestForced = quest.isNextQuestForced();
			KiwiGame.setFueActive(isNextQuestForced);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// While no tasks remain nothing is drawn, children such as the narration panel included.
		if (!taskList.isEmpty()){
			int i;
			for (i = 0; i < taskList.size(); i++) {
				//Task is activated means first widget of task should be activated.
				if(taskList.get(i).isActivated()){
					//Activate next widget
					taskList.get(i).activateNextWidget();
				}
			}
			// all the tasks that are completed.
			for(i = completedTaskList.size(); i > 0; i--){
				// The loop bound is the size read before polling, so each queued task is taken
				// once per frame; it notifies QuestTask of its type, target and action, then
				// reports one unit of progress through onFinish(1).
				Task task = completedTaskList.poll(); // remove the completed task
				QuestTask.notifyAction(task.guidedTask.getActivityTaskType(), task.guidedTask.getTarget(), task.guidedTask.getAction());
				task.guidedTask.onFinish(1);
			}
			// Runs after widgets advance so pointers land on the widgets chosen this frame.
			refreshUi();		
			super.draw(batch, parentAlpha);
		}		
	}
	
	@Override
	public void act(float delta) {
		// Parked tasks stay unactivated while any popup is visible.
		if (!taskList.isEmpty() && !PopupGroup.getInstance().hasVisiblePopup()) {
			Quest guidedQuest = null;
			for (Iterator<Task> iterator = taskList.iterator(); iterator.hasNext();) {
				Task task = iterator.next();
				if (!task.isActivated()) {
					guidedQuest = getQuestForTask(task);
					// A task activates only when its quest is found among the active quests and is
					// either not shown or already seen; a task with no matching quest stays
					// parked.
					if (guidedQuest != null && (!guidedQuest.isVisible() || guidedQuest.isSeen()))
					if (task.activate() == false) {
						// A task whose activation fails is dropped for good.
						iterator.remove();
					}	
				}
			}
		}
		super.act(delta);
	}
	
	public void initialize() {
		refreshUi();
	}
	
	
	public void addTask(GuidedTask guidedTask, int milestoneTaskTargetQty) {
		Quest guidedQuest = null;
		Task kiwiTask = null;
		switch (guidedTask.getActivityTaskType()) {
		case ASSET_STATE:
			Asset asset = (Asset) guidedTask.getTarget();
			// A non-stampable asset with a quantity above one is split into single-quantity tasks;
			// e.g. quantity 3 recurses three times with 1, each call taking this branch and
			// creating its own GuidedAssetStateTask.
			if(asset.isStampable() || milestoneTaskTargetQty == 1){
				kiwiTask = new GuidedAssetStateTask(guidedTask, milestoneTaskTargetQty);
			}else{
				for(int i = 0; i < milestoneTaskTargetQty; i++){
					addTask(guidedTask, 1);
				}
				return;
			}	
			break;
			
		case SPEED_UP:
			kiwiTask = new GuidedSpeedUpTask(guidedTask, milestoneTaskTargetQty);
			break;
			
		case SOCIAL_ACTIVITY:
			kiwiTask = new GuidedSocialActivityTask(guidedTask, milestoneTaskTargetQty);
			break;
			
		case WIDGET_ACTIVITY:
			kiwiTask = new GuidedSingleWidgetTask(guidedTask, milestoneTaskTargetQty);
			break;
		case ASSET_MOVE:
			kiwiTask = new GuidedAssetMoveTask(guidedTask, milestoneTaskTargetQty);
		    break;
		case MINI_GAME_ACTIVITY:
			// Only this quest, with the trail sweeper enabled, gets the trail sweeper task; any
			// other mini game falls through to a plain Task.
			if(guidedTask.getQuestTask().getQuestId().equals("trail_sweeper_gue_q1") && GameParameter.trailSweeperEnabled){
					kiwiTask = new GuidedTrailSweeperActivityTask(guidedTask, milestoneTaskTargetQty);
					break;
			}
			// otherwise handled as a plain task
		default:
			kiwiTask = new Task(guidedTask, milestoneTaskTargetQty);
			break;
		}
		guidedQuest = getQuestForTask(kiwiTask);
		// Parks the task unactivated when a popup is visible (social tasks excepted) or its quest
		// is shown but unseen, leaving act to activate it later; otherwise it is activated now and
		// kept only if activation succeeds.
		if ((PopupGroup.getInstance().hasVisiblePopup() && !ActivityTaskType.SOCIAL_ACTIVITY.equals(guidedTask.getActivityTaskType())) || (guidedQuest != null && guidedQuest.isVisible() && !guidedQuest.isSeen())) {
			taskList.add(kiwiTask);
		} else  if (kiwiTask.activate()) {
			taskList.add(kiwiTask);
		}
	 }

    public boolean hasFocusedTask() {
    	for (int i = 0; i < taskList.size(); i++) {
    		if (taskList.get(i).guidedTask.isFocused) {
    			return true;
    		}
    	}
    	return false;
    }
    
    public boolean hasForcedTask() {
    	// Neighbor-location tasks count as forced only while at a neighbor location; other forced
    	// tasks count anywhere.
    	boolean isNeighborLocation = FixedStage.isNeighborLocation();
    	for (int i = 0; i < taskList.size(); i++) {
    		GuidedTask gTask = taskList.get(i).guidedTask;
    		if ((!gTask.isNeighborLocationTask() || isNeighborLocation) && gTask.isForced()) {
    			return true;
    		}
    	}
    	return false;
    }
    
    
	/**
	 * Applies progress to every pending task wrapping this guided task, since addTask may have
	 * split it into several; completed ones are collected and removed after the loop so taskList
	 * is not changed mid-iteration.
	 */
	public void onFinish(GuidedTask guidedTask, int deltaMilestoneTaskTargetQty) {
		List<Task> completedTasks = new ArrayList<Task>();
		if(!taskList.isEmpty()){
			for (Task task : taskList) {
				if (task.guidedTask.equals(guidedTask)) {
					boolean completed = task.update(deltaMilestoneTaskTargetQty);
					 // mark the task completed
					if(completed){
						completedTasks.add(task);
					}	
				}
			}
			if(!completedTasks.isEmpty()){
				taskList.removeAll(completedTasks); //remove all the completed tasks.
				// The narration panel is deactivated once no task is left.
				if(taskList.isEmpty()){
					this.narrationContainer.deactivate();
				}
			}
		}
	}
	
	public static boolean hasPendingTasks() {
		return !taskList.isEmpty();
	}
	
	/**
	 * Only PlaceableActor targets cause a pan; other actors are ignored.
	 */
	static void focus (Actor actor) {
		if(actor instanceof PlaceableActor) {
			// Offsets are relative to the camera position, shifted by 20% of the default viewport
			// and, horizontally, half the actor width, then truncated to int for panCamera.
			float relativeX = ((PlaceableActor)actor).getX() - KiwiGame.gameStage.getCamera().position.x + Config.VIEWPORT_DEFAULT_WIDTH * (0.20f) + ((PlaceableActor)actor).getWidth() / 2;
			float relativeY = ((PlaceableActor)actor).getY() - KiwiGame.gameStage.getCamera().position.y + Config.VIEWPORT_DEFAULT_HEIGHT * (0.20f);
			KiwiGame.gameStage.panHandler.resetPanPending();
			KiwiGame.gameStage.panCamera((int)relativeX, (int)relativeY, Config.FUE_PAN_TIME);
			refreshUi();
		}
	}
	
	public static void togglePurchaseContextMenuButtons(WidgetId widgetId, boolean enabled) {
		Container menu = KiwiGame.uiStage.purchaseModeContextMenu;
		menu.configureButton(widgetId, enabled);
	}

	/* dispose the Main stages at the end of the game */
	public static void disposeOnFinish() {
		//clear and remove all the children
		mainGroup.clear();
		popupGroup.clear();
		hudGroup.clear();
		
		//fue clear
		taskList.clear();
		completedTaskList.clear(); 
	}
	
	public static boolean isHudActive () {
		return isHudActive;
	}
	
	public static void setHudActive(boolean status) {
		isHudActive = status;
	}
	
	/**
	 * Returns the first active quest whose quest tasks hold this task's guided task, compared by
	 * reference, or null when none does.
	 */
	private Quest getQuestForTask(Task task) {
		for (Quest quest : Quest.activeQuests) {
			for(QuestTask questTask : quest.getQuestTasks()){
				if(questTask.activityTask == task.guidedTask){
					return quest;
				}
			}
		}
		return null;
	}
	
	@Override
	public void pan(float x, float y) {
		// Each camera pan re-attaches pointers so they stay on their moved actors.
		refreshUi();
	}
	
	/**
	 * Activates neighbor-location tasks and removes trail sweeper tasks' pointer from their
	 * current widget, then moves the narration panel to the bottom, centred and shifted right by
	 * scale(70).
	 */
	public void onVisitingNeighbor() {
		if (taskList != null && taskList.size() > 0) {
			for (Task task : taskList) {
				if (task.guidedTask != null && task.guidedTask.isNeighborLocationTask()) {
					task.activate();
				} else if (task.guidedTask != null && task instanceof GuidedTrailSweeperActivityTask) {
					task.remove(((GuidedTrailSweeperActivityTask) task).currentWidget);
				}
			}
		}
		narrationContainer.setX((Config.UI_VIEWPORT_WIDTH/2 - narrationContainer.getWidth()/2) + AssetConfig.scale(70));
		narrationContainer.setY(0 + AssetConfig.scale(40));
	}
	
	/**
	 * Restores the constructor's top-right narration placement, then resets and reactivates home
	 * trail sweeper tasks so their sequence restarts from the cart.
	 */
	public void onReturningHome() {
		narrationContainer.setX(Config.UI_VIEWPORT_WIDTH - narrationContainer.getWidth());
		narrationContainer.setY(Config.UI_VIEWPORT_HEIGHT - (narrationContainer.getHeight() > AssetConfig.scale(Config.GUIDED_TASK_NARRATOR_ASSET_HEIGHT) ? narrationContainer.getHeight(): AssetConfig.scale(Config.GUIDED_TASK_NARRATOR_ASSET_HEIGHT)) - AssetConfig.scale( 10));
		if (taskList != null && taskList.size() > 0) {
			for (Task task : taskList) {
				if (task.guidedTask != null && !task.guidedTask.isNeighborLocationTask() && task instanceof GuidedTrailSweeperActivityTask) {
					((GuidedTrailSweeperActivityTask) task).reset();
					((GuidedTrailSweeperActivityTask) task).activate();
				} 
			}
		}
	}
	
	/**
	 * Captured by hide and restored by show, so show relies on an earlier hide.
	 */
	public Touchable narrationContainerPrevTouchable;
	public boolean narrationContainerPrevVisiblity = false;
	/**
	 * Hides and disables all three shared groups and the narration panel, remembering the panel's
	 * prior state so a later show restores it rather than forcing it visible.
	 */
	public void hide() {
		mainGroup.setVisible(false);
		mainGroup.setTouchable(Touchable.disabled);
		hudGroup.setVisible(false);
		hudGroup.setTouchable(Touchable.disabled);
		popupGroup.setVisible(false);
		popupGroup.setTouchable(Touchable.disabled);
		narrationContainerPrevVisiblity = narrationContainer.isVisible();
		narrationContainerPrevTouchable = narrationContainer.getTouchable();
		narrationContainer.setVisible(false);
		narrationContainer.setTouchable(Touchable.disabled);
	}
	
	public void show() {
		mainGroup.setVisible(true);
		mainGroup.setTouchable(Touchable.enabled);
		hudGroup.setVisible(true);
		hudGroup.setTouchable(Touchable.enabled);
		popupGroup.setVisible(true);
		popupGroup.setTouchable(Touchable.enabled);
		narrationContainer.setVisible(narrationContainerPrevVisiblity);
		narrationContainer.setTouchable(narrationContainerPrevTouchable);
	}
}
