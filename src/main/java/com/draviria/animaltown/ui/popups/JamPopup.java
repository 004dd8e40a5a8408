/*
 * Tells the player they lack a resource and offers the market. The static show methods use
 * findShortResource to pick the short resource and the amount required, then may queue a JamPopup
 * for it; the popup works out the missing amount from the player's current count when it lays
 * itself out. The shop button stashes the popup, records the source name on Shop and opens the
 * market on the short resource. getExtraParams reports the resource, the required amount, the
 * source and any non-empty quest and activity ids.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * "Not enough" popup for a resource the player lacks. Its shop button opens the market on that
 * resource, with the source of the jam recorded for the purchase.
 */
public class JamPopup extends PopUp {

	/**
	 * Names where a shortage arose; getName gives the string handed to Shop and to the extra
	 * params.
	 */
	public static enum JamPopupSource {
		MARKET, OTHERS, BOGO_BUY, BUNDLESALE, CRAFT_ASSET, CRYSTAL_BALL, FEATURE_TS, HELPERSALE,
		INVENTORY_COLLECTABLE, JACKPOT, LOST_CARGO, MG_DICE_GAME, MG_FLICK_N_WIN, MG_RAFFLE,
		MINIGAME_SLOTS, PEARL_DIVING, PUNCH_TICKETS, QUEST_EXPIRED, QUEST_TASK_SKIP, RAID_FEATURE,
		SOCIAL_BUY_SLOT, UPGRADE_ASSET;

		/** Held on the shared constant, as WidgetId's suffix is. */
		private String suffix = "";

		/**
		 * A null suffix is stored as empty, which getName treats as no suffix; returns the
		 * constant so calls can be chained.
		 */
		public JamPopupSource setSuffix(String suffix) {
			this.suffix = suffix == null ? "" : suffix;
			return this;
		}

		/**
		 * The lower-cased name, followed by "_" and the suffix when one is set.
		 */
		public String getName() {
			String name = Utility.toLowerCase(name());
			// For example, QUEST_TASK_SKIP with suffix "q1" gives "quest_task_skip_q1", and with
			// no suffix "quest_task_skip".
			return suffix.length() == 0 ? name : name + "_" + suffix;
		}
	}

	private DbResource.Resource resource;
	private int required;
	private JamPopupSource source;
	private String questId;
	private String activityId;

	public JamPopup(DbResource.Resource resource, int required, JamPopupSource source, String questId, String activityId) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.JAM_POPUP);
		this.resource = resource;
		this.required = required;
		this.source = source;
		this.questId = questId;
		this.activityId = activityId;
		// Runs after the fields are set, because the layout reads resource and required.
		initializeLayout();
	}

	private void initializeLayout() {
		// "#" in the title text is replaced by the upper-cased resource name.
		String title = UiText.JAM_POPUP_TITLE.getText().replace("#", Utility.toUpperCase(resource.getAbsoluteName()));
		initTitleAndCloseButton(title, (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);

		// Measured against the count at layout time: 50 required with 30 held shows 20.
		int missing = required - User.getResourceCount(resource);
		Label needLabel = new Label(UiText.NOT_ENOUGH.getText() + Utility.toUpperCase(resource.getAbsoluteName()) + ": " + missing,
				KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		needLabel.setAlignment(Align.center, Align.center);
		announcement.add(needLabel).expand().padTop(AssetConfig.scale(10));
		Label questionLabel = new Label(UiText.JAM_POPUP_QUESTION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		questionLabel.setAlignment(Align.center, Align.center);
		questionLabel.setWrap(true);
		// The question wraps within the announcement's width less 20 scaled pixels.
		announcement.add(questionLabel).expand().width(announcement.getWidth() - AssetConfig.scale(20));

		TextureAssetImage announcer = new TextureAssetImage(UiAsset.RATE_APP_ANNOUNCER);
		announcer.setX(AssetConfig.scale(-2));
		announcer.setY(AssetConfig.scale(-20));
		addActor(announcer);

		addTextButton(UiAsset.BUTTON_MID, WidgetId.GO_TO_SHOP_BUTTON, UiText.SHOP.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true)
				.expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case GO_TO_SHOP_BUTTON:
				// The source name is stored on Shop before the market is added to the popup group
				// and set up on this resource.
				setEventPayloadOnClose("market");
				stash(true);
				Shop.jamPopupSource = source.getName();
				Shop shop = KiwiGame.uiStage.market;
				PopupGroup.getInstance().addPopUp(shop);
				shop.initResourceShop(resource, source.getName());
				break;
			// Ids other than these two are ignored.
			case CLOSE_BUTTON:
				stash(true);
				break;
		}
	}

	@Override
	public Map<String, String> getExtraParams(boolean closePopup) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("resource", resource.getAbsoluteName());
		extraParams.put("required", "" + required);
		extraParams.put("source", source.getName());
		// Null or empty quest and activity ids are left out of the params.
		if (questId != null && !questId.equals("")) {
			extraParams.put("quest_id", questId);
		}
		if (activityId != null && !activityId.equals("")) {
			extraParams.put("activity_id", activityId);
		}
		return extraParams;
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * The first resource that asset (at its cost) or value of resource is short of, or null.
	 */
	private static DbResource.Resource findShortResource(Asset asset, DbResource.Resource resource, int value, int[] required) {
		// A given resource takes precedence over the asset; required is set to value here even
		// when the player has enough.
		if (resource != null) {
			required[0] = value;
			return User.getResourceCount(resource) < value ? resource : null;
		}
		if (asset != null) {
			// Resources are checked in enum order and the first whose cost exceeds the player's
			// count wins; required is written only for that one.
			for (DbResource.Resource res : DbResource.Resource.values()) {
				AssetCost cost = asset.getCost(res);
				if (cost != null && User.getResourceCount(res) < cost.quantity) {
					required[0] = cost.quantity;
					return res;
				}
			}
		}
		return null;
	}

	/**
	 * Shows the popup when the player has less than value of resource (or, with no resource, less
	 * than one of asset's costs). Returns true if the player is short, false if nothing is missing.
	 */
	public static boolean show(Asset asset, DbResource.Resource resource, int value, JamPopupSource source, String questId, String activityId) {
		return show(asset, resource, value, source, questId, activityId, true);
	}

	/**
	 * As above; with showPopup false the shortage is only reported.
	 */
	public static boolean show(Asset asset, DbResource.Resource resource, int value, JamPopupSource source, String questId, String activityId, boolean showPopup) {
		// A one-element array lets findShortResource return the required amount alongside the
		// resource.
		int[] required = new int[1];
		DbResource.Resource shortResource = findShortResource(asset, resource, value, required);
		if (shortResource == null) {
			return false;
		}
		if (showPopup) {
			PopupGroup.getInstance().addPopUp(new JamPopup(shortResource, required[0], source, questId, activityId));
		}
		return true;
	}

	/**
	 * The helper and axe sales are paid in the sale's alternate resource; the jam is for that.
	 */
	public static boolean showHelperAxeSale(Asset asset, DbResource.Resource resource, int value, JamPopupSource source, String questId, String activityId) {
		// Passes its arguments straight to show with the popup turned on.
		return show(asset, resource, value, source, questId, activityId, true);
	}
}
