/*
 * Small popup that wraps a TicketPurchaseContainer under a blank title with a small close button.
 * It passes itself to the container as the purchase callback, but its onPurchase does nothing, so
 * purchase results show only through the crystal-ball popup that the container calls. The close
 * button stashes the popup.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.List;

public class TicketPurchasePopup extends PopUp implements IOnPurchase {
	
	List<Plan> plans;
	TicketPurchaseContainer mainContainer;
	CrystalBallPopup parentPopup;

	public TicketPurchasePopup(CrystalBallPopup _parentPopup, CrystalBallModel _model) {
		super(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL, WidgetId.CRYSTAL_BALL_TICKET_PURCHASE_POPUP);
		// The container is built from the constructor argument before the parentPopup field is
		// set, so it never reads this popup's own field.
		mainContainer = new TicketPurchaseContainer(_parentPopup, _model, this);
		parentPopup = _parentPopup;
		initializelayout();
	}
	
	private void initializelayout() {
		// The title text is empty, with a scaled width of 390 and the popup's current width passed
		// in.
		initTitleAndCloseButton("", (int)AssetConfig.scale(390f), (int)getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_52_CUSTOM_BROWN, false);
		add(mainContainer);
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId)widgetId) {
		// Other widget ids are ignored here; ticket clicks are handled by the container's own
		// click.
		case CLOSE_BUTTON:
			stash(true);
			break;
		}
	}
	
	/**
	 * Left empty, so purchase notifications from the container cause no change in this popup.
	 */
	@Override
	public void onPurchase() {
	}
	
}
