/*
 * Builds a fullscreen sale popup from the PopupDefinition stored under "progressive_sale": its
 * upper-cased title, a wrapped description, a countdown to the sale's end time and a row of shop
 * tiles for the sale's plans. checkandActivate puts up the sale's HUD icon and schedules the popup
 * only if that definition exists. getSalePlans turns the sale's comma separated product id list
 * into plans sorted by displayOrder. The popup is its own timer listener, so it stashes itself
 * when the countdown ends; the close button also stashes it.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.ShopPlanItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.ProgressiveSaleHUDIcon;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.events.EventManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The progressive sale: the plans whose product ids the sale's extra info lists, in display
 * order, with the sale's countdown. The popup closes when the sale ends.
 */
public class ProgressiveSalePopUp extends PopUp implements TimerListener {

	/**
	 * Key of the PopupDefinition read by both the constructor and checkandActivate. The null check
	 * in checkandActivate only protects the constructor while both read the same key.
	 */
	public static String PROGRESSIVE_SALE_POPUP_ID = "progressive_sale";

	public ProgressiveSalePopUp() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.PROGRESSIVE_SALE_POPUP);
		PopupDefinition definition = AssetHelper.getInstance(PopupDefinition.class, PROGRESSIVE_SALE_POPUP_ID);
		// definition is used without a null check, so this popup should only be built once the
		// definition is known to exist, as checkandActivate does.
		initTitleAndCloseButton(definition.title.toUpperCase(), (int) AssetConfig.scale(410), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);

		Label description = new IntlLabel(definition.description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE), true);
		description.setWrap(true);
		description.setAlignment(Align.center, Align.center);
		add(description).expandX().fillX().padLeft(AssetConfig.scale(40)).padRight(AssetConfig.scale(40));
		row();
		// Passing this as the listener is what makes endTimer stash the popup when the sale's end
		// time passes.
		add(new TimerLabel(SaleSystem.FeatureClass.progressive_sale.getEndTime(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this));
		row();

		Container items = new Container();
		int order = 0;
		for (Plan plan : getSalePlans(SaleSystem.FeatureClass.progressive_sale.getExtraInfo())) {
			// The pre-increment numbers the tiles from 1 in sorted order: the first plan gets 1
			// and the second gets 2.
			ShopPlanItem item = new ShopPlanItem(UiAsset.SHOP_ITEM_TILE, plan, ++order, false);
			item.setParentPopup(this);
			items.add(new TransformableContainer(item)).padLeft(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));
		}
		add(items).expand().padBottom(AssetConfig.scale(30));
	}

	/**
	 * The running sale shows its HUD icon, and its popup when the popup's definition is there.
	 */
	public static void checkandActivate() {
		KiwiGame.uiStage.initializeHudInUIThread(ProgressiveSaleHUDIcon.class);
		if (AssetHelper.getInstance(PopupDefinition.class, PROGRESSIVE_SALE_POPUP_ID) != null) {
			PopupGroup.getInstance().schedulePopup(new ProgressiveSalePopUp());
		}
	}

	/**
	 * The plans whose product ids are in the comma separated list, by display order.
	 */
	public static List<Plan> getSalePlans(String productIds) {
		List<Plan> plans = new ArrayList<Plan>();
		// A null list means the sale has no plans, so an empty list is returned before any
		// database query.
		if (productIds == null) {
			return plans;
		}
		List<String> ids = new ArrayList<String>();
		// Trimming lets " a, b" match the product ids "a" and "b".
		for (String id : productIds.split(",")) {
			ids.add(id.trim());
		}
		try {
			for (Plan plan : AssetHelper.getPlanDao().queryForAll()) {
				// Plans with a null product id are skipped. A plan is added at most once, however
				// often its id is listed, because each plan is visited once.
				if (plan.productIdentificationNumber != null && ids.contains(plan.productIdentificationNumber)) {
					plans.add(plan);
				}
			}
		} catch (SQLException e) {
			// If the query throws, nothing has been added, so the sorted result is empty.
			e.printStackTrace();
		}
		Collections.sort(plans, new Comparator<Plan>() {
			@Override
			public int compare(Plan p1, Plan p2) {
				// Sorts ascending by displayOrder: plans with orders 3 and 1 come out as 1 then 3.
				return p1.displayOrder - p2.displayOrder;
			}
		});
		return plans;
	}

	/**
	 * Logs a purchase started from this popup.
	 */
	public void logBuyEvent() {
		// The buy is logged under the generic popup close event, with the player's XP level, this
		// popup's widget name, the action "buy" and the extra parameters for a non-closing call.
		EventManager.logGenericPopupEvent(Config.GENERIC_POPUP_CLOSE_EVENT, User.getLevel(DbResource.Resource.XP), popupWidgetName(), "buy",
				getExtraParams(false));
	}

	@Override
	public void click(IWidgetId widgetId) {
		// Only the close button is handled here; any other id is ignored.
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			stash(true);
		}
	}

	@Override
	public void notifyTimerUpdate() {
	}

	@Override
	public void endTimer() {
		stash(false);
	}

	@Override
	protected void pushRequiredTextureAssets() {
		// The shop tile texture is required because every plan tile is drawn on it.
		setRequiredAsset(UiAsset.SHOP_ITEM_TILE.getAsset());
	}
}
