/*
 * Builds a small price button: a container holding a button labelled "2", followed by a label
 * reading "Go!". The button's clicks come back to this object through its self-backed listener.
 * init runs once from the constructor, and no scroll pane is declared.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class PriceButtonData extends UICreatorDataProvider.UICreatorContainerData { 
 
	/**
	 * Created in the field initializer, so it already exists when init hands it to the button.
	 */
	private UICreatorContainerListener listener = new UICreatorContainerListener(this);
	
	public PriceButtonData() {
		init();
	}

	protected void init() {

		UICreatorDataProvider.UICreatorContainerData  dataContainer00 = new UICreatorDataProvider.UICreatorContainerData();
	
			UICreatorDataProvider.UICreatorButtonData  dataButton000 = new UICreatorDataProvider.UICreatorButtonData();
			dataButton000.buttonText = "2";
			dataButton000.clickListener = listener;
			dataContainer00.put("Button", dataButton000);
	put("container", dataContainer00);

		UICreatorDataProvider.UICreatorLabelData  dataLabel01 = new UICreatorDataProvider.UICreatorLabelData();
		dataLabel01.text = "Go!";
		put("Label", dataLabel01);

	
	}
	
	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
		
	}

}
