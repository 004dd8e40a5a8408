package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Map;

/**
 * One item an upgrade needs: its icon and name, what the player holds against what is required
 * and, while short, a gold button that buys the shortfall for skipCost. A held item shows the
 * complete stamp. Tapping the tile turns its name to the longer back description and back.
 * Subclasses fill the quantities, icon and descriptions, then call initializeViews.
 */
public abstract class RequiredItemTile extends Container implements IClickListener {

	protected int requiredQuantity;
	protected int currentQuantity;
	/** Gold price of the shortfall; 0 when nothing is missing or it can't be bought. */
	protected int skipCost = 0;
	protected TextureAsset textureAsset;
	protected String frontDescription;
	protected String backDescription;
	protected TextureAssetImage iconImage;

	protected PopUp parentPopUp;
	protected PlaceableActor placeableActor;
	protected JamPopup.JamPopupSource source;

	private Label nameLabel;
	private Label countLabel;
	private Container statusContainer;
	private boolean showingBack = false;

	public RequiredItemTile(PopUp parentPopUp, PlaceableActor placeableActor, JamPopup.JamPopupSource source) {
		super(WidgetId.COMPLETEASSET_TILE);
		this.parentPopUp = parentPopUp;
		this.placeableActor = placeableActor;
		this.source = source;
	}

	protected void initializeViews() {
		iconImage = new TextureAssetImage(textureAsset);
		addActor(iconImage);

		nameLabel = new IntlLabel(frontDescription, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN), true);
		add(nameLabel).expandX().left().padLeft(AssetConfig.scale(90));
		countLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN));
		add(countLabel).padRight(AssetConfig.scale(10));
		statusContainer = new Container();
		add(statusContainer).right();
		refreshStatus();

		setTouchable(Touchable.enabled);
		setListener(this);
		addListener(getListener());
		getListener().setReceiveParentEvents(false);
	}

	private void refreshStatus() {
		countLabel.setText(currentQuantity + "/" + requiredQuantity);
		statusContainer.clear();
		if (currentQuantity >= requiredQuantity) {
			statusContainer.add(new TextureAssetImage(UiAsset.COMPLETE_STAMP));
		} else if (skipCost > 0) {
			VerticalButtonView buyButton = new VerticalButtonView(UiAsset.QUEST_TASKS_SKIP_BG, UiAsset.GOLD_SMALL, "" + skipCost, this, KiwiGame.getSkin(), WidgetId.GOLD_BUY_BUTTON);
			statusContainer.add(new TransformableContainer(buyButton));
		}
	}

	public int getRequiredQuantity() {
		return requiredQuantity;
	}

	public int getCurrentQuantity() {
		return currentQuantity;
	}

	public int getSkipCost() {
		return skipCost;
	}

	/**
	 * Buys the shortfall with gold: updateResourcesOnPurchase charges and credits, then the tile
	 * shows the stamp and the popup rechecks its main button. Does nothing when nothing is
	 * missing or it can't be bought.
	 */
	public void onPurchase() {
		if (skipCost <= 0 || currentQuantity >= requiredQuantity) {
			return;
		}
		updateResourcesOnPurchase();
		currentQuantity = requiredQuantity;
		skipCost = 0;
		refreshStatus();
		parentPopUp.checkAndToggleMainButton();
	}

	/**
	 * Charges skipCost gold and gives the missing quantity, locally and on the server.
	 */
	public abstract void updateResourcesOnPurchase();

	/**
	 * Adds what the item costs in resources, as negative amounts, to the map. Collectables cost
	 * no resource, so the base adds nothing.
	 */
	public void addResourceCost(Map<DbResource.Resource, Integer> resourceCostMap) {
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.GOLD_BUY_BUTTON) {
			if (User.getResourceCount(DbResource.Resource.GOLD) < skipCost) {
				JamPopup.show(null, DbResource.Resource.GOLD, skipCost, source, "", "");
			} else {
				onPurchase();
			}
		} else if (backDescription != null) {
			showingBack = !showingBack;
			nameLabel.setText(showingBack ? backDescription : frontDescription);
		}
	}

	@Override
	public void focus() {
	}

	@Override
	public void unfocus() {
	}
}
