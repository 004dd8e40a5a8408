/*
 * A vertical column with an up button, a fixed-size step scroll pane and a down button. This box
 * handles clicks on either button and passes them to the pane as step scrolls. Callers add rows to
 * the pane's inner container from getScrollBox, and revertToTop resets the scroll position.
 */
package com.draviria.animaltown.ui.common;

import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.scrollpane.StepScrollListener;
import com.draviria.core.ui.view.scrollpane.StepScrollPane;

public class StepScrollBox extends VerticalContainer{

	private StepScrollPane scrollPane;
	private StepScrollListener listener;
	public Cell<TransformableButton> upButtonCell;
	public Cell<TransformableButton> downButtonCell;

	public StepScrollBox(WidgetId widgetId, WidgetId paneId, int _width, int _height) {
		super(widgetId);
		// This box is its own click listener, set before the buttons are added.
		this.setListener(this);
		
		upButtonCell = addButton(UiAsset.QUEST_SCROLL_UP_BUTTON, WidgetId.QUEST_SCROLL_UP_BUTTON);
		upButtonCell.padBottom(Config.QUEST_SCROLL_UP_BUTTON_PADDING).left().padLeft(Config.QUEST_SCROLL_BUTTON_LEFT_PADDING);

		VerticalContainer questBox = new VerticalContainer();
		scrollPane = new StepScrollPane(questBox, paneId.getName());
		// The preferred size drives the cell layout, and the explicit width sizes the pane itself.
		this.add(scrollPane).prefWidth(_width).prefHeight(_height);
		scrollPane.setWidth(_width);

		downButtonCell = addButton(UiAsset.QUEST_SCROLL_DOWN_BUTTON, WidgetId.QUEST_SCROLL_DOWN_BUTTON);
		downButtonCell.padTop(Config.QUEST_SCROLL_UP_BUTTON_PADDING).left().padLeft(Config.QUEST_SCROLL_BUTTON_LEFT_PADDING);
		// Kept as the StepScrollListener interface so click needs only the step methods.
		listener = scrollPane;
	}
	
	public void revertToTop() {
		// A scrollY of zero is the top of a scene2d scroll pane.
		scrollPane.setScrollY(0);
	}
	
	public VerticalContainer getScrollBox() {
		return scrollPane.getWidget();
	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		// The mapping is crossed: the down button calls stepScrollUp and the up button calls
		// stepScrollDown. Other ids fall through with no action.
		switch (widgetIdEnum) {		
		case QUEST_SCROLL_DOWN_BUTTON:
			listener.stepScrollUp();
			break;
		case QUEST_SCROLL_UP_BUTTON:
			listener.stepScrollDown();
			break;			
		}
	}

	@Override
	public void unfocus() {
	}

	@Override
	public void focus() {
	}
}
