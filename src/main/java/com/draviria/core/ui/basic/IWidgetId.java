package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Id of a widget. Its name is the name of the actor that shows the widget, which is how a click on
 * an actor is traced back to its id.
 */
public interface IWidgetId {

  public String getName();

  /**
   * The part of the name that tells apart widgets of one kind, e.g. the item a button is for.
   */
  public String getSuffix();

  /**
   * Binds the id to the actor that shows the widget, by naming the actor after it.
   */
  default void setActor(Actor actor) {
    actor.setName(getName());
  }
}
