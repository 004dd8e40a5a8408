/*
 * A scene2d Action that plays a named animation on another actor found by name near its own actor,
 * and finishes when that animation reports back. On the first act, findClosestActor resolves the
 * target. A pooled ExternalActionCallback pointing back to this action is then passed to
 * UICreatorMetaAction.playAnimation, and running the callback sets isExternalActionFinished. reset
 * clears all of this state so the action can be pooled and reused.
 */
package com.draviria.core.uitool;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.draviria.core.uitool.ui.UICreatorMetaAction;

public class WidgetAction extends Action {

    public String widgetName;
    public String actionName;
    private Actor widget;
    private boolean isExternalActionFinished = false;
    private Action externalAction;

    @Override
    public void reset() {
        super.reset();
        widgetName = null;
        actionName = null;
        externalAction = null;
        widget = null;
        isExternalActionFinished = false;
    }

    /**
     * Search order: each sibling's name, then inside each sibling group, then the parent's own
     * name, then the same search one level up. It returns null at the root. The labeled block lets
     * a match skip the parent step.
     */
    private static Actor findInSibblings(Actor widget, String widgetName) {
        Actor result = null;
        Group parent = widget.getParent();
        if (parent != null) {
            Array<Actor> children = parent.getChildren();
            int length = children.size;
            search:
            {
                for (int i = 0; i < length; i++) {
                    Actor child = children.get(i);
                    if (child == widget) {
                        // The actor the search starts from is skipped, since the caller has
                        // already searched it and its descendants.
                        continue;
                    }
                    if (widgetName.equals(child.getName())) {
                        result = child;
                        break search;
                    }
                    if (child instanceof Group) {
                        result = ((Group) child).findActor(widgetName);
                        if (result != null) {
                            break search;
                        }
                    }
                }
                if (widgetName.equals(parent.getName())) {
                    result = parent;
                } else {
                    result = findInSibblings(parent, widgetName);
                }
            }
        }
        return result;
    }

    /**
     * Looks at the actor itself, then its descendants, then outward through siblings and
     * ancestors, so the nearest match by tree position wins.
     */
    private static Actor findClosestActor(Actor currentActor, String widgetName) {
        Actor closestActor = currentActor;

        if (widgetName.equals(closestActor.getName())) {
            return closestActor;
        }

        if (closestActor instanceof Group) {
            Actor foundActor = ((Group) closestActor).findActor(widgetName);
            if (foundActor != null) {
                return foundActor;
            }
        }

        closestActor = findInSibblings(closestActor, widgetName);

        return closestActor;
    }

    private static class ExternalActionCallback extends Action {
        private WidgetAction widgetAction;

        @Override
        public void reset() {
            super.reset();
            widgetAction = null;
        }

        @Override
        public boolean act(float delta) {
            if (widgetAction != null) {
                widgetAction.isExternalActionFinished = true;
            }
            return true;
        }
    }

    @Override
    public boolean act(float delta) {
        if (externalAction == null) {
            Actor thisActor = getActor();
            widget = findClosestActor(thisActor, widgetName);
            if (widget != null) {
                // Taken from the Actions pool; reset clears its back reference when it is
                // returned.
                ExternalActionCallback callback = Actions.action(ExternalActionCallback.class);
                callback.widgetAction = this;
                externalAction = UICreatorMetaAction.playAnimation(widget, actionName, callback);
            }
        }
        // Finishes once the callback has run, when no target was found, when playAnimation
        // returned null, or when the external action's actor is no longer the target widget. The
        // lookup is tried only while externalAction is null, so a missing target ends the action
        // at once.
        return isExternalActionFinished || widget == null || externalAction == null || externalAction.getActor() != widget;
    }
}
