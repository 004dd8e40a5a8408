package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.utility.Size;

/**
 * Class which makes Table or any of its extension to respond to animations. Any Class which wants
 * to listen to the top component click or respond to {@link #startDownAction()} and
 * {@link #startUpAction()}.
 * 
 * @param <T>
 */
public abstract class TransformableTable<T extends Table> extends Table {

  /**
   * click effect used for all the transformable table instances which have no param instance passed
   * explicitly.
   * 
   * @note: this should be set at startup of the application,
   *        {@link TransformableTable#setGlobalTransformProvider(IClickEffect)}
   */
  private static IClickEffect globalClickEffect;

  /**
   * Listener which calls the animations which are available and only show effect if {@link #isLocked()} is false
   */
  private ClickListener clickListener = new ClickListener() {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Returning true keeps this listener receiving touchUp and touchDragged for the pointer.
      super.touchDown(event, x, y, pointer, button);
      startDownAction();
      return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // This listener runs before the table's own ones, so the button still reports pressed here;
      // the up effect plays only for a press that is still active.
      if (isPressed()) {
        startUpAction();
      }
      super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
      super.touchDragged(event, x, y, pointer);
      if (!isPressed()) {
        startUpAction();
      }
    }

    @Override
    public void clicked(InputEvent event, float x2, float y2) {
      // A completed click clears every effect, unless the table is locked.
      resetActions();
    }
  };


  /**
   * size holding the item size, this is for use of client and no other purpose
   */
  private Size tmp = new Size(0, 0);

  /**
   * {@link Table} to receive all the animations and hold it
   */
  protected T innerTable;

  /**
   * Transformprovider for this button.
   */
  private IClickEffect clickEffect;

  /**
   * Constructor
   */
  public TransformableTable(T table, Size size, IClickEffect transformProvider) {
    this.innerTable = table;
    // A null provider falls back to the global effect as set at this moment.
    this.clickEffect = transformProvider == null ? globalClickEffect : transformProvider;
    if (size != null) {
      super.add(innerTable).width(size.getWidth()).height(size.getHeight());
    } else {
      super.add(innerTable);
    }

    // hack : first remove all existing listeners, then add the clickListener and add back all
    // existing listeners
    Array<EventListener> eventListeners = table.getListeners();
    // Copied to a plain array first because the listener array changes while listeners are removed
    // and re-added.
    Object[] eventListenersArray = eventListeners.toArray();
    for (Object listener : eventListenersArray) {
      table.removeListener((EventListener) listener);
    }

    // Listeners are notified in order, so this one now runs before any listener the table already
    // had.
    table.addListener(this.clickListener);

    for (Object listener : eventListenersArray) {
      table.addListener((EventListener) listener);
    }
  }

  public TransformableTable(T table) {
    this(table, (Size) null);
  }

  public TransformableTable(T table, IClickEffect transformProvider) {
    this(table, null, transformProvider);
  }

  /**
   * @param size
   */
  public TransformableTable(T table, Size size) {
    this(table, size, globalClickEffect);
  }

  /**
   * @param newSize
   */
  public void resize(Size newSize) {
    // A null size leaves the cell unchanged.
    if (innerTable != null) {
      if (newSize != null) {
        Cell innerTableCell = super.getCell(innerTable);
        innerTableCell.width(newSize.getWidth()).height(newSize.getHeight());
      }
    }
  }

  /**
   * Gets the size of the component
   * 
   * @return Size object, this is used the temp object and cannot be used to hold the data, any
   *         changes to this object will be used to tweak the size and no other impact to any apis
   *         or components are associated with this.
   */
  public Size getSize() {
    Cell innerTableCell = super.getCell(innerTable);
    // Returns the shared tmp object with sizes cut to int, e.g. a preferred width of 120.7 gives
    // 120; later calls overwrite it.
    tmp.setWidth((int) innerTableCell.getPrefWidth());
    tmp.setHeight((int) innerTableCell.getPrefHeight());
    return tmp;
  }

  /**
   * Empty method to whom the locking details can be provided
   * 
   * @returns true when the down and reset effects must not be shown on the button.
   */
  protected abstract boolean isLocked();

  /**
   * provides whether the button is pressed.
   * 
   * @return
   */
  protected abstract boolean isPressed();

  /**
   * Starts the action related to stateDown. The implementation can be moved out to outer interface if
   * any other implementations of effect needed to be implemented.
   */
  protected void startDownAction() {
    if (!isLocked() && clickEffect != null) {
      clickEffect.startDownAction(this);
    }
  }

  /**
   * starts the action related to stateUp.
   */
  protected void startUpAction() {
    // Not gated by isLocked, so a down effect is still undone if the table became locked while
    // pressed.
    if (clickEffect != null) {
      clickEffect.startUpAction(this);
    }
  }

  /**
   * Adds the {@link Action} to the current actor, followed by a completion notification to the
   * listener if one is given.
   * 
   * @param action
   */
  public void addAction(Action action, ActionCompleteListener listener) {
    if (listener == null) {
      super.addAction(action);
    } else {
      // The listener is notified only after the given action finishes, as the next step of the
      // sequence.
      Action sequenceAction = Actions.sequence(action, Actions.action(ActionWithCompleteListener.class)
          .initialize(listener));
      super.addAction(sequenceAction);
    }
  }


  /**
   * reset the effect applied on the button for all states. this wont reset any changes done after
   * clicks.
   */
  public void resetActions() {
    if (!isLocked() && clickEffect != null) {
      clickEffect.resetActions(this);
    }
  }

  /**
   * Initializes the global transform table to be used as default if any not explicity provided to
   * the individual components while creating
   * 
   * @param globalTransformProvider
   */
  public static void setGlobalTransformProvider(IClickEffect globalTransformProvider) {
    globalClickEffect = globalTransformProvider;
  }

  @Override
  public void setColor(Color color) {
    // Colour goes to the inner table only; the wrapper's own colour is left unchanged.
    innerTable.setColor(color);
  }

  @Override
  public void setColor(float r, float g, float b, float a) {
    innerTable.setColor(r, g, b, a);
  }

  public IClickEffect getClickEffect() {
    return clickEffect;
  }

  public void setClickEffect(IClickEffect clickEffect) {
    this.clickEffect = clickEffect;
  }

}
