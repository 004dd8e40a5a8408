package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.popups.GuidedTaskNarrationContainer;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.utils.RelativePosition;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A guided task as the player sees it: the narration of its guided task and an arrow on each
 * actor it points at. It needs quantity completions of its guided task; a forced task lets only
 * touches on its actors through. This plain task only narrates; its subclasses point.
 */
public class Task {

	GuidedTask guidedTask;
	protected int quantity;
	protected int currentDescriptionIndex = 0;
	protected Map<Actor, GuidedTaskDirectedPointer> directedPointerMap = new LinkedHashMap<Actor, GuidedTaskDirectedPointer>();
	private boolean activated = false;

	public Task(GuidedTask guidedTask, int quantity) {
		this.guidedTask = guidedTask;
		this.quantity = quantity;
	}

	public boolean isActivated() {
		return activated;
	}

	public boolean activate() {
		activated = true;
		updateNarrationContainer();
		return true;
	}

	/**
	 * Counts completions off the quantity; at zero the task is done and its arrows go, e.g. a
	 * quantity of 3 and a delta of 2 leaves 1 to do.
	 */
	public boolean update(int deltaQuantity) {
		quantity -= deltaQuantity;
		boolean completed = quantity <= 0;
		if (completed) {
			for (Actor actor : getAllActors()) {
				remove(actor);
			}
		}
		return completed;
	}

	public Set<Actor> getAllActors() {
		return new HashSet<Actor>(directedPointerMap.keySet());
	}

	/**
	 * Puts an arrow on the actor; attachPointer places it.
	 */
	public void addPointer(Actor actor) {
		if (actor != null && !directedPointerMap.containsKey(actor)) {
			directedPointerMap.put(actor, new GuidedTaskDirectedPointer());
			attachPointer(actor);
		}
	}

	public void remove(Actor actor) {
		GuidedTaskDirectedPointer pointer = directedPointerMap.remove(actor);
		if (pointer != null) {
			pointer.deactivate();
			pointer.remove();
		}
	}

	/**
	 * Moves the actor's arrow beside it, shown while the actor is; null for an actor without one.
	 */
	public GuidedTaskDirectedPointer attachPointer(Actor targetWidget) {
		GuidedTaskDirectedPointer pointer = directedPointerMap.get(targetWidget);
		if (pointer == null) {
			return null;
		}
		pointer.attach(targetWidget, getPointerDirection(), getPointerGroup());
		if (Utility.ActorUtils.isVisible(targetWidget)) {
			pointer.activate();
		} else {
			pointer.deactivate();
		}
		return pointer;
	}

	/**
	 * True when the touch is swallowed (its touch focus cancelled): a forced task lets only
	 * touches on its actors through.
	 */
	public boolean onTouchDown(Stage stage, int screenX, int screenY) {
		if (!guidedTask.isForced()) {
			return false;
		}
		for (Actor actor : directedPointerMap.keySet()) {
			if (actor.getStage() == stage) {
				Vector2 point = actor.stageToLocalCoordinates(stage.screenToStageCoordinates(new Vector2(screenX, screenY)));
				if (actor.hit(point.x, point.y, false) != null) {
					return false;
				}
			}
		}
		stage.cancelTouchFocus();
		return true;
	}

	/**
	 * A plain task has no widgets to move through.
	 */
	protected void activateNextWidget() {
	}

	protected RelativePosition getPointerDirection() {
		return RelativePosition.TOPCENTER;
	}

	protected Group getPointerGroup() {
		return GuidedTaskGroup.hudGroup;
	}

	/**
	 * Shows the guided task's narrator and its narration for the current step.
	 */
	protected void updateNarrationContainer() {
		GuidedTaskNarrationContainer narrationContainer = KiwiGame.uiStage.getGuidedTaskGroup().narrationContainer;
		narrationContainer.setNarrator(guidedTask.getNarrator());
		narrationContainer.setNarrationText(guidedTask.getNarrationText(currentDescriptionIndex));
	}
}
