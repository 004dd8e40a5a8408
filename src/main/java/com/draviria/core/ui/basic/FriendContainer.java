/*
 * Container that switches between the style's up and deactive backgrounds and turns touch input on
 * or off to match. A click deactivates it, and activateContainer, called by ContainerGroup,
 * restores it unless it is locked.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.core.assets.BaseUiAsset;

/**
 * Container which handles the click event and changes its appearance
 */
public class FriendContainer extends Container {

  public ContainerGroup containerGroup;

  public static class ContainerStyle {

    public BaseUiAsset up;
    public BaseUiAsset deactive;

    public ContainerStyle() {

    }

    public ContainerStyle(BaseUiAsset up, BaseUiAsset deactive) {
      super();
      this.up = up;
      this.deactive = deactive;
    }
  }

  private ContainerStyle style;

  public FriendContainer(ContainerStyle style, IWidgetId widgetId) {
    // style must be non-null, because style.up is read before the field is assigned.
    super(style.up, widgetId);
    this.style = style;
    super.register(widgetId, this);
    super.addListener(super.getListener());
  }

  public ContainerStyle getStyle() {
    return style;
  }

  public void setLock(boolean lock) {
    this.isLocked = lock;
  }

  public void activateContainer() {
    // A locked container keeps its current background and touch state.
    if (!isLocked) {
      setBackground(style.up);
      setTouchable(Touchable.enabled);
    }
  }

  public void deactivateContainer() {
    setBackground(style.deactive);
    setTouchable(Touchable.disabled);
  }

  @Override
  public void click(IWidgetId widgetId) {
    super.click(widgetId);
    deactivateContainer();
    // Invalidated so the layout is recomputed after the background change.
    invalidate();
  }

  private boolean isLocked;

}
