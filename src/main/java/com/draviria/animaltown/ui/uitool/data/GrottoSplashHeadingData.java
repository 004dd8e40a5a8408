/*
 * Builds the heading strip: a return button whose clicks go to the listener passed to the
 * constructor, and a grotto heading node that shows the streak timer. Once apply has built the
 * widgets, the button is named after its widget id and the timer is refreshed. updateStreakTimer
 * can be called again later to refresh the heading.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoSplashHeadingData extends UICreatorDataProvider.UICreatorContainerData {

	private UICreatorContainerListener listener;
	GrottoHeadingData dataContainer101;

	public GrottoSplashHeadingData(IClickListener listener) {
		this.listener = new UICreatorContainerListener(listener);
		init();
	}

	protected void init() {
		UICreatorDataProvider.UICreatorButtonData dataContainer00 = new UICreatorDataProvider.UICreatorButtonData();
		dataContainer00.buttonText = "";
		// The wrapping listener forwards to the given click listener, and the widget id lets the
		// receiver recognise a return click.
		dataContainer00.clickListener = listener;
		dataContainer00.setWidgetId(WidgetId.RETURN_BUTTON);
		put("container", dataContainer00);

		dataContainer101 = new GrottoHeadingData(listener.getClickListener());
		put("container1", dataContainer101);
	}

	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {

	}

	public void updateStreakTimer() {
		// The heading's background is checked and set again every time, before the timer is added.
		dataContainer101.checkAndSetImageToBg();
		dataContainer101.addStreakTimer();
	}

	@Override
	public void apply(Container widget) {
		super.apply(widget);
		((TransformableButton) ((Container) getWidget()).getChildren().get(0)).setName(WidgetId.RETURN_BUTTON.getName());
		updateStreakTimer();
	}
}
