/*
 * Groups FriendContainer instances so that a click on any of them re-activates every container in
 * the group and then forwards the click to an optional outer listener. Each container added
 * through a constructor or add() gets this group set as its listener, which is how clicks reach
 * click() here.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.utils.Array;

import java.util.List;

/**
 * Class to group all containers similar to ButtonGroup
 */
public class ContainerGroup implements IClickListener {

  /**
   * Public and also returned by getContainerList, so callers share this same mutable array.
   */
  public final Array<FriendContainer> containerList = new Array<FriendContainer>();

  private IClickListener listener;

  public ContainerGroup(IClickListener listener, List<FriendContainer> containerList) {
    this.listener = listener;
    for (FriendContainer friendContainer : containerList) {
      friendContainer.setListener(this);
      this.containerList.add(friendContainer);
    }
  }

  public ContainerGroup(IClickListener listener, FriendContainer... containers) {
    this.listener = listener;
    add(containers);
  }

  /**
   * No outer listener is set here, so clicks only re-activate the containers.
   */
  public ContainerGroup(List<FriendContainer> containerList) {
    for (FriendContainer friendContainer : containerList) {
      friendContainer.setListener(this);
      this.containerList.add(friendContainer);
    }
  }

  public void add(FriendContainer... containers) {
    if (containers == null) {
      throw new IllegalArgumentException("buttons cannot be null.");
    }
    for (int i = 0, n = containers.length; i < n; i++) {
      add(containers[i]);
    }
  }

  public void add(FriendContainer container) {
    if (container == null) {
      throw new IllegalArgumentException("button cannot be null.");
    }
    container.setListener(this);
    containerList.add(container);
  }

  @Override
  public void unfocus() {

  }

  @Override
  public void focus() {

  }

  @Override
  public void click(IWidgetId widgetId) {
    // Re-activation runs before forwarding; activateContainer leaves locked containers untouched.
    initializeAllContainers();
    if (listener != null) {
      listener.click(widgetId);
    }
  }

  @Override
  public void doubleClick(IWidgetId widgetId) {}

  public void initializeAllContainers() {
    for (FriendContainer container : containerList) {
      container.activateContainer();
    }
  }

  public Array<FriendContainer> getContainerList() {
    return containerList;
  }
}
