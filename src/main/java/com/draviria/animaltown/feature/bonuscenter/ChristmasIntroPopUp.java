/*
 * Shows a full-screen popup under the LIMITED_TIME_QUEST_POPUP id with an empty layout and no
 * pushed textures.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

public class ChristmasIntroPopUp extends PopUp {

	VerticalContainer itemContainer;
	Quest quest;
	public ChristmasIntroPopUp() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.LIMITED_TIME_QUEST_POPUP);
		initLayout();
	}

	@Override
	protected void pushRequiredTextureAssets() {}

	public void initLayout(){
	}
	@Override
	public void click(IWidgetId widgetId) {
		// Both the close button and the quest start button just stash the popup; other ids are
		// ignored.
		switch((WidgetId)widgetId){
		case CLOSE_BUTTON:
			this.stash(true);
			break;
		case QUEST_START_BUTTON:
			this.stash(true);
			break;
		}
	}

}
