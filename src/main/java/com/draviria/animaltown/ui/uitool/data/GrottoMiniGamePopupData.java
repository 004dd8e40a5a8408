/*
 * Builds a fixed tree of container data, keyed by name, that has no widget logic of its own. The
 * tree holds a title container and a content container. The content container holds a level-detail
 * panel, a grid panel and a power-up panel. The first two panels each wrap one inner container
 * under "container". The power-up panel instead has a title node that groups five plain containers
 * and a label reading "Boosts". The constructor runs init once, so the whole tree exists as soon
 * as the object is built.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoMiniGamePopupData extends UICreatorDataProvider.UICreatorContainerData { 
 
	/**
	 * The listener is handed this object, so clicks from child widgets would come back to this
	 * data object. It is created in the field initializer, so it already exists before the
	 * constructor calls init.
	 */
	private UICreatorContainerListener listener = new UICreatorContainerListener(this);
	
	public GrottoMiniGamePopupData() {
		init();
	}
	
	protected void init() {

		UICreatorDataProvider.UICreatorContainerData  dataTitleContainer00 = new UICreatorDataProvider.UICreatorContainerData();
		put("TitleContainer", dataTitleContainer00);
	
		// Each panel is filled with its inner containers before it is put into its parent, and the
		// parent goes into the root last, so every entry is complete by the time init returns.
		UICreatorDataProvider.UICreatorContainerData  dataContentContainer01 = new UICreatorDataProvider.UICreatorContainerData();
	
			UICreatorDataProvider.UICreatorContainerData  dataLevelDetailContainer010 = new UICreatorDataProvider.UICreatorContainerData();
	
				UICreatorDataProvider.UICreatorContainerData  dataContainer0100 = new UICreatorDataProvider.UICreatorContainerData();
				dataLevelDetailContainer010.put("container", dataContainer0100);
			dataContentContainer01.put("LevelDetailContainer", dataLevelDetailContainer010);
	
			UICreatorDataProvider.UICreatorContainerData  dataGridContainer011 = new UICreatorDataProvider.UICreatorContainerData();
	
				UICreatorDataProvider.UICreatorContainerData  dataContainer0110 = new UICreatorDataProvider.UICreatorContainerData();
				dataGridContainer011.put("container", dataContainer0110);
			dataContentContainer01.put("GridContainer", dataGridContainer011);
	
			UICreatorDataProvider.UICreatorContainerData  dataPowerUpContainer012 = new UICreatorDataProvider.UICreatorContainerData();
	
				// The key "PanelTitle" is used twice, once for this group inside PowerUpContainer
				// and once for the label inside the group. They are stored in different maps, so
				// they do not collide.
				UICreatorDataProvider.UICreatorContainerData  dataPanelTitle0120 = new UICreatorDataProvider.UICreatorContainerData();
	
					UICreatorDataProvider.UICreatorContainerData  dataContainer101200 = new UICreatorDataProvider.UICreatorContainerData();
					dataPanelTitle0120.put("container1", dataContainer101200);
	
					UICreatorDataProvider.UICreatorContainerData  dataContainer201201 = new UICreatorDataProvider.UICreatorContainerData();
					dataPanelTitle0120.put("container2", dataContainer201201);
	
					UICreatorDataProvider.UICreatorContainerData  dataContainer301202 = new UICreatorDataProvider.UICreatorContainerData();
					dataPanelTitle0120.put("container3", dataContainer301202);
	
					UICreatorDataProvider.UICreatorContainerData  dataContainer401203 = new UICreatorDataProvider.UICreatorContainerData();
					dataPanelTitle0120.put("container4", dataContainer401203);
	
					UICreatorDataProvider.UICreatorContainerData  dataContainer501204 = new UICreatorDataProvider.UICreatorContainerData();
					dataPanelTitle0120.put("container5", dataContainer501204);
	
					UICreatorDataProvider.UICreatorLabelData  dataPanelTitle01205 = new UICreatorDataProvider.UICreatorLabelData();
					dataPanelTitle01205.text = "Boosts";
					dataPanelTitle0120.put("PanelTitle", dataPanelTitle01205);
			dataPowerUpContainer012.put("PanelTitle", dataPanelTitle0120);
		dataContentContainer01.put("PowerUpContainer", dataPowerUpContainer012);
	put("ContentContainer", dataContentContainer01);

	
	}
	
	/**
	 * Left empty because this tree declares no scroll pane.
	 */
	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
		
	}

}
