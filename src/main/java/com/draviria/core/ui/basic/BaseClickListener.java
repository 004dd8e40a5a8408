package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draviria.core.ui.listeners.ITouchListener;
import com.draviria.core.utility.Utility;

/**
 * Actor listener that turns a click into a call of {@link IClickListener#click(IWidgetId)} with
 * the widget id named by the clicked actor's name (or {@link IClickListener#doubleClick} on a
 * second tap), and passes raw touches on to an optional {@link ITouchListener}.
 */
public class BaseClickListener extends ClickListener {

  private IClickListener clickListener;

  private ITouchListener touchListener;

  /**
   * When false, clicks that a clickable child already reported are not reported again here.
   */
  private boolean receiveParentEvents = true;

  public BaseClickListener(IClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setClickListener(IClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public IClickListener getClickListener() {
    return clickListener;
  }

  public void setTouchListener(ITouchListener touchListener) {
    this.touchListener = touchListener;
  }

  public void setReceiveParentEvents(boolean receiveParentEvents) {
    this.receiveParentEvents = receiveParentEvents;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    boolean handled = super.touchDown(event, x, y, pointer, button);
    if (touchListener != null) {
      handled = touchListener.onTouchDown(event, x, y, pointer, button) || handled;
    }
    return handled;
  }

  @Override
  public void touchDragged(InputEvent event, float x, float y, int pointer) {
    super.touchDragged(event, x, y, pointer);
    if (touchListener != null) {
      touchListener.onTouchDragged(event, x, y, pointer);
    }
  }

  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    super.touchUp(event, x, y, pointer, button);
    if (touchListener != null) {
      touchListener.onTouchUp(event, x, y, pointer, button);
    }
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    Actor listenerActor = event.getListenerActor();
    if (!receiveParentEvents && isReportedByChild(event.getTarget(), listenerActor)) {
      return;
    }
    if (touchListener != null) {
      touchListener.onTap(event, x, y, getTapCount());
    }
    IWidgetId widgetId = Utility.getMainGame().getWidgetId(listenerActor.getName());
    // An unnamed image given its parent's listener (a sale's HUD icon image) reports the parent's click.
    for (Actor actor = listenerActor.getParent(); widgetId == null && actor != null && actor.getListeners().contains(this, true); actor = actor.getParent()) {
      widgetId = Utility.getMainGame().getWidgetId(actor.getName());
    }
    // An unnamed actor (a container around named buttons) has no click of its own to report.
    if (widgetId == null) {
      return;
    }
    if (getTapCount() == 2) {
      if (clickListener != null) {
        clickListener.doubleClick(widgetId);
      }
    } else {
      clicked(widgetId);
    }
  }

  /**
   * Reports a click on the widget: the game is told of it, then the listener.
   */
  public void clicked(IWidgetId widgetId) {
    if (widgetId != null) {
      Utility.getMainGame().notifyWidgetClickAction(widgetId);
    }
    if (clickListener != null) {
      clickListener.click(widgetId);
    }
  }

  /**
   * True when an actor between the target and the listener's actor has a click listener of its
   * own and a widget id, so the click was already reported there.
   */
  private static boolean isReportedByChild(Actor target, Actor listenerActor) {
    for (Actor actor = target; actor != null && actor != listenerActor; actor = actor.getParent()) {
      for (EventListener listener : actor.getListeners()) {
        if (listener instanceof BaseClickListener && Utility.getMainGame().getWidgetId(actor.getName()) != null) {
          return true;
        }
      }
    }
    return false;
  }
}
