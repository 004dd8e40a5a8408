/*
 * Builds one tile per plan found under planName, each showing its first item's quantity and
 * collectable name beside a price button in the given resource. A tap on a tile calls purchase for
 * that tile's plan, which either hands off to the jam popup or spends the cost and adds the slots.
 * Local counts are only changed after the server action is sent. The popup closes either way, and
 * the listener is only called after a completed purchase.
 */
package com.draviria.animaltown.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.VerticalButtonView;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers the plans named planName (invite slots, a collectable) for resource. Buying one spends
 * its cost and adds the slots; short of the resource, the jam popup of source opens instead.
 * After a purchase the listener, if any, gets SOCIAL_ACCEPT_REQUEST_BUTTON, so the request that
 * was waiting for a slot is accepted.
 */
public class SocialInviteSlotBuyPopUp extends PopUp {
	private DbResource.Resource resource;
	private JamPopup.JamPopupSource source;
	private String questId;
	private IClickListener listener;

	public SocialInviteSlotBuyPopUp(DbResource.Resource resource, JamPopup.JamPopupSource source, UiText title, String planName, String questId, IClickListener listener) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SOCIAL_INVITE_SLOT_BUY_POPUP);
		this.resource = resource;
		this.source = source;
		this.questId = questId;
		this.listener = listener;
		// The title sits 63 scaled units below the popup's top edge.
		initTitleAndCloseButton(title.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer plansContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		// Tiles follow the order AssetHelper returns; with no matching plans the brown window
		// stays empty.
		for (Plan plan : AssetHelper.getPlansWithName(planName)) {
			plansContainer.add(new PlanTile(plan)).expandX().padTop(AssetConfig.scale(10));
			plansContainer.row();
		}
		add(plansContainer).expand().padTop(AssetConfig.scale(40));
	}

	/** A plan's slots and its price; the price button buys it. */
	private class PlanTile extends VerticalContainer {
		private Plan plan;

		PlanTile(Plan plan) {
			this.plan = plan;
			// Each plan is expected to hold at least one item; only the first is shown here and
			// bought in purchase.
			PlanItem planItem = plan.getPlanItems().get(0);
			add(new Label(planItem.getQuantity() + " " + planItem.getCollectable().name, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC))).expandX();
			add(new VerticalButtonView(UiAsset.BUTTON_MID, UiAsset.GOLD_SMALL, "" + plan.getResourceCost(resource), this, KiwiGame.getSkin(), WidgetId.GOLD_BUY_BUTTON, 1))
					.padLeft(AssetConfig.scale(20));
		}

		@Override
		public void click(IWidgetId widgetId) {
			// The widget id is ignored, so every click that reaches the tile buys its plan.
			purchase(plan);
		}
	}

	public static void show(DbResource.Resource resource, JamPopup.JamPopupSource source, UiText title, String planName, String questId, IClickListener listener) {
		PopupGroup.getInstance().addPopUp(new SocialInviteSlotBuyPopUp(resource, source, title, planName, questId, listener));
	}

	private void purchase(Plan plan) {
		int cost = plan.getResourceCost(resource);
		// A true result ends the purchase here: this popup closes with nothing spent and no server
		// action sent.
		if (JamPopup.show(null, resource, cost, source, questId, null)) {
			stash(false);
			return;
		}
		PlanItem planItem = plan.getPlanItems().get(0);
		Collectable slot = planItem.getCollectable();
		// The new total is the current count plus the plan's quantity. For example, holding 2
		// slots and buying a plan of 3 gives 5; the server gets quantity 3, count 5 and the
		// resource change of minus the cost.
		int newCount = User.getCollectableCount(slot.id) + planItem.getQuantity();
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(resource, -cost);
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("mode", "purchased");
		extraParams.put("plan", plan.name + "_" + plan.id);
		extraParams.put("collectable_sink_category", source.getName());
		ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, slot.id, planItem.getQuantity(), newCount, resourcesDifference, true, extraParams);
		// The local collectable and resource counts take the same values just sent to the server.
		User.getCollectables().put(slot.id, newCount);
		User.updateResourceCount(resourcesDifference);
		stash(false);
		// Runs after this popup is stashed, so the listener acts with the buy popup already gone.
		if (listener != null) {
			listener.click(WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON);
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
