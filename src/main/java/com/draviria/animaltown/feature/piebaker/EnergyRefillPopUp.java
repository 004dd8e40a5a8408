/*
 * The popup is built once in the constructor and shows the energy and refill counts as they were
 * when it opened. Its close button stashes it; its refill button runs useRefill, which either
 * opens the jam popup for buying refills or sends a resource exchange to the server, applies the
 * same change locally, credits the missing energy, restarts the energy timer and closes. The four
 * constructor values are stored only to be sent as extra parameters or passed on to the jam popup
 * and the listener.
 */
package com.draviria.animaltown.feature.piebaker;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.EnergySystem;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers to spend one energy refill (the ENERGY resource bought in the shop) to fill the energy
 * collectable up to its maximum. Without a refill the jam popup for ENERGY is shown. After a
 * refill the listener, if any, gets a PIE_BAKER_USE_REFILL click.
 */
public class EnergyRefillPopUp extends PopUp {

	public enum EnergyRefillShopSource {
		ENERGY_PROGRESS_BAR, ENERGY_ITEM
	}

	/**
	 * The same collectable supplies both the maximum and the user's current count.
	 */
	private static final String ENERGY_COLLECTABLE_ID = "energy_collectable";

	private String featureId;
	private String shopSource;
	private IClickListener listener;
	private String extraInfo;

	/**
	 * Feature id and extra info are empty and there is no listener, so nobody is told when a
	 * refill is used.
	 */
	public EnergyRefillPopUp(String shopSource) {
		this("", shopSource, null, "");
	}

	public EnergyRefillPopUp(String featureId, String shopSource, IClickListener listener, String extraInfo) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.ENERGY_REFILL_POPUP);
		this.featureId = featureId;
		this.shopSource = shopSource;
		this.listener = listener;
		this.extraInfo = extraInfo;
		initializeLayout();
	}

	private void initializeLayout() {
		// The title sits 62 scaled units below the popup's top edge.
		initTitleAndCloseButton(UiText.ENERGY_REFILL_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(62)), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_34_CUSTOM_BROWN, false);

		// Read once at build time; the labels don't change while the popup stays open, e.g. they
		// keep showing "3/10".
		Collectable energy = AssetHelper.getCollectableById(ENERGY_COLLECTABLE_ID);
		int energyCount = User.getCollectableCount(ENERGY_COLLECTABLE_ID);
		Container content = new Container();
		content.addActor(new TextureAssetImage(UiAsset.PIE_BAKER_ENERGY_ICON));
		Label energyLabel = new Label(UiText.ENERGY.getText() + " " + energyCount + "/" + energy.maxCount, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		content.add(energyLabel).padLeft(AssetConfig.scale(80));
		content.row();
		// Refills are counted by the ENERGY resource, not by the energy collectable.
		Label refillLabel = new Label(UiText.ENERGY_REFILLS.getText() + ": " + User.getResourceCount(DbResource.Resource.ENERGY), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		content.add(refillLabel).padLeft(AssetConfig.scale(80)).padTop(AssetConfig.scale(10));
		add(content).expand().center();
		row();

		Container buttonContainer = new Container();
		// The button container routes its button's press to this popup's click.
		buttonContainer.setListener(this);
		buttonContainer.addListener(buttonContainer.getListener());
		buttonContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.PIE_BAKER_USE_REFILL, UiText.USE_REFILL_TEXT.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
		add(buttonContainer).expand().bottom().padBottom(AssetConfig.scale(22));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		case PIE_BAKER_USE_REFILL:
			useRefill();
			break;
		default:
			break;
		}
	}

	/**
	 * Spends one refill and credits the energy missing to the maximum, e.g. 3 of 10 credits 7.
	 */
	private void useRefill() {
		// With no refill left, the jam popup asks for one ENERGY and this popup stays open.
		if (User.getResourceCount(DbResource.Resource.ENERGY) < 1) {
			JamPopup.show(null, DbResource.Resource.ENERGY, 1, JamPopup.JamPopupSource.OTHERS, featureId, extraInfo);
			return;
		}
		Collectable energy = AssetHelper.getCollectableById(ENERGY_COLLECTABLE_ID);
		// When energy is already at its maximum, missing is zero or less: no refill is spent, yet
		// the popup still closes and the listener is still notified.
		int missing = energy.maxCount - User.getCollectableCount(ENERGY_COLLECTABLE_ID);
		if (missing > 0) {
			Map<String, String> extraParams = new HashMap<String, String>();
			extraParams.put("minigame_id", featureId);
			extraParams.put("minigame_source", shopSource);
			extraParams.put("field_3", extraInfo);
			// The same difference map, ENERGY minus one, is sent to the server and then applied
			// locally, so both change by the same amount.
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(DbResource.Resource.ENERGY, -1);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "spend", extraParams, true);
			User.updateResourceCount(resourcesDifference);
			// The extra parameters also go with the collectable credit.
			User.addCollectableCountFromMinigame(energy, missing, null, extraParams);
			// Restarted after the energy count has changed.
			EnergySystem.getInstance().restartEnergyTimer();
		}
		stash(false);
		// The listener hears of the refill only after the popup has been stashed.
		if (listener != null) {
			listener.click(WidgetId.PIE_BAKER_USE_REFILL);
		}
	}

	/**
	 * Nothing is preloaded for this popup.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
}
