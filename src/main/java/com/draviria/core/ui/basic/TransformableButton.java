/*
 * Wraps a Button in TransformableTable so that the click effect reads the button's disabled and
 * pressed state. disable and enable change the button, and every other child of this wrapper,
 * between the disable color and white, and switch touch input off or on.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.draviria.core.ui.view.button.ButtonDisablingComponent;
import com.draviria.core.ui.view.button.CustomDisablingImageButton;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.utility.Size;

/**
 * Wrapper around a {@link Button} to enable click animations on it.
 */
public class TransformableButton extends TransformableTable<Button> {

  public TransformableButton(Button button) {
    super(button);
  }

  public TransformableButton(Button button, IClickEffect provider) {
    super(button, provider);
  }

  public TransformableButton(Button button, Size size) {
    super(button, size);
  }

  public TransformableButton(Button button, Size size, IClickEffect clickEffect) {
    super(button, size, clickEffect);
  }

  @Override
  protected boolean isLocked() {
    // A disabled button counts as locked, so the down and reset effects are skipped for it.
    return super.innerTable.isDisabled();
  }

  @Override
  protected boolean isPressed() {
    return super.innerTable.isPressed();
  }

  /**
   * Returns the Button
   * 
   * @return
   */
  public Button getButton() {
    return super.innerTable;
  }

  /**
   * @Note: be it any button image or text we want disabling component to be triggered on them so logic goes
   */
  public void disable() {
    // The custom disabling buttons handle their own look through setDisabled, while a plain Button
    // is disabled and tinted here directly.
    if (getButton() instanceof CustomDisablingTextButton) {
      ((CustomDisablingTextButton) getButton()).setDisabled(true);
    } else if (getButton() instanceof CustomDisablingImageButton) {
      ((CustomDisablingImageButton) getButton()).setDisabled(true);
    } else {
      getButton().setDisabled(true);
      getButton().setColor(ButtonDisablingComponent.DEFAULT_DISABLE_COLOR);
    }

    // The children array is iterated between begin() and end() so that the snapshot stays stable
    // while colors change.
    Actor[] actors = getChildren().begin();
    for (int i = 0, n = getChildren().size; i < n; i++) {
      // The wrapped button is skipped because it was already handled above.
      if (actors[i] != super.innerTable)
        actors[i].setColor(ButtonDisablingComponent.DEFAULT_DISABLE_COLOR);
    }
    getChildren().end();
    // Turning off touch on the wrapper also stops input from reaching the inner button.
    this.setTouchable(Touchable.disabled);
  }

  /**
   * Enables the button and restores its visuals
   */
  public void enable() {
    if (getButton() instanceof CustomDisablingTextButton) {
      ((CustomDisablingTextButton) getButton()).setDisabled(false);
    } else if (getButton() instanceof CustomDisablingImageButton) {
      ((CustomDisablingImageButton) getButton()).setDisabled(false);
    } else {
      getButton().setDisabled(false);
      // Restoring white overwrites any color that was set on a plain button before it was
      // disabled.
      getButton().setColor(Color.WHITE);
    }

    Actor[] actors = getChildren().begin();
    for (int i = 0, n = getChildren().size; i < n; i++) {
      if (actors[i] != super.innerTable)
        actors[i].setColor(Color.WHITE);
    }
    getChildren().end();
    // Touch input is restored so the click listener on the inner button can fire again.
    this.setTouchable(Touchable.enabled);
  }

}
