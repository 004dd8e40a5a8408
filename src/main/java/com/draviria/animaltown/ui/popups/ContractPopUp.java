package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.ContractActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * The contracts a building offers, as tiles in a row that scrolls sideways under the building's
 * name. Subclasses fill the row.
 */
public abstract class ContractPopUp extends PopUp {

	protected ContractActor actor;

	public ContractPopUp(ContractActor actor) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.CONTRACT_POPUP);
		this.actor = actor;
		initTitleAndCloseButton(Utility.toUpperCase(actor.userAsset.getAsset().name), (int) (getHeight() - AssetConfig.scale(45)), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
		Container itemsTable = new Container();
		itemsTable.left();
		ScrollPane itemsMenuScrollPane = new ScrollPane(itemsTable);
		itemsMenuScrollPane.setScrollingDisabled(false, true);
		fillInItemMenuTable(itemsMenuScrollPane, actor);
		add(itemsMenuScrollPane).expand().fill().padLeft(AssetConfig.scale(30)).padRight(AssetConfig.scale(30)).padBottom(AssetConfig.scale(30));
	}

	/**
	 * Adds one tile a contract of the actor to the scroll pane's table.
	 */
	public abstract void fillInItemMenuTable(ScrollPane itemsMenuScrollPane, ContractActor actor);

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			stash(true);
		}
	}
}
