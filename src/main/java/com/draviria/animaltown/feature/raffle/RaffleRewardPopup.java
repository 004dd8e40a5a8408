/*
 * Shows the outcome of a raffle, either as one tile per won asset under a congratulation title or
 * as a character picture with a "raffle over" message. A null list and an empty list are handled
 * the same way. The constructor uses that emptiness test to pick the title, and addMainContainer
 * uses it again to choose the content, the main button's label and its widget id. click then acts
 * on that id: okay closes this popup, while view inventory opens the combined inventory and closes
 * both this popup and the main raffle popup.
 */
package com.draviria.animaltown.feature.raffle;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.FixedStage;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

public class RaffleRewardPopup extends PopUp {

	List<String> assetIdList;
	String title;

	public RaffleRewardPopup(List<String> assetIdList) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MG_RAFFLE_REWARD_POPUP);
		this.assetIdList = assetIdList;
		setListener(this);
		addListener(this.getListener());
		title = UiText.RAFFLE_REWARD_POPUP_TITLE.getText();
		// The default title is replaced only when at least one asset was won.
		if (assetIdList != null && assetIdList.size() > 0) {
			title = UiText.RAFFLE_CONGRATULATION.getText();
		}
		initializeLayout();
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	private void initializeLayout() {
		// The title sits 63 scaled units below the popup's top, and the close button sits 10
		// scaled units in from its right edge.
		initTitleAndCloseButton(title, (int) (getHeight() - AssetConfig.scale(63)), (int) (getWidth() - AssetConfig.scale(10)), UiAsset.CLOSE_BUTTON_SMALL, true, LabelStyleName.RATE_APP_POPUP_TITLE, false);
		addMainContainer();
	}

	private void addMainContainer() {
		Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		announcement.setX(AssetConfig.scale(50));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		String mainButtonText;
		IWidgetId widgetId;
		// This branch covers both a null list and an empty list, so a null list never reaches the
		// loop below.
		if (assetIdList == null || assetIdList.size() == 0) {
			TextureAsset textureAsset = TextureAsset.get("ui/quest/quest_tasks/lily.png", 0, 0, 177, 260, false);
			TextureAssetImage announcer = new TextureAssetImage(textureAsset);
			announcer.setScale(0.88f);
			announcement.addImage(announcer).padTop(AssetConfig.scale(-30)).padLeft(AssetConfig.scale(25)).left();
			Label overText = new Label(UiText.RAFFLE_OVER_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
			overText.setWrap(true);
			overText.setAlignment(Align.center);
			announcement.add(overText).width(AssetConfig.scale(200));
			announcement.align(Align.left);
			mainButtonText = UiText.OKAY.getText() + "!";
			widgetId = WidgetId.OKAY;
		} else {
			int cellWidth = (int) AssetConfig.scale(120);
			int cellHeight = (int) AssetConfig.scale(120);
			Label.LabelStyle labelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE);
			// Each id becomes its own tile, so a duplicate id is shown twice; the tile label is
			// the asset's name from AssetHelper.getAsset.
			for (String s : assetIdList) {
				Asset asset = AssetHelper.getAsset(s);
				VerticalContainer con = new VerticalContainer(cellWidth, cellHeight);
				con.addImage(UiAsset.RAFFLE_CHICKLET_ASSET_BG).size(cellWidth, cellHeight);
				// A negative top pad equal to the cell height pulls the market image up onto the
				// chicklet background above it, so the two images overlap in a single 120-by-120
				// scaled cell.
				con.addImage(new TextureAssetImage(asset.getMarketTextureAsset(), Asset.getDefaultMarketAsset(), true)).size(cellWidth, cellHeight).padTop(-cellHeight);
				con.addLabel(asset.name, labelStyle);
				announcement.add(con).space(10);
			}
			mainButtonText = UiText.RAFFLE_VIEW_INVENTORY_TEXT.getText();
			widgetId = WidgetId.VIEW_INVENTORY;
		}

		// The same button is built in both branches; only its text and widget id differ.
		Cell<TransformableButton> cell = addTextButton(UiAsset.BUTTON_LARGE, widgetId, mainButtonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN)).padBottom(AssetConfig.scale(20));
		// The inventory button stays enabled only in the default location when not visiting a neighbor
		if (widgetId == WidgetId.VIEW_INVENTORY && (Config.CURRENT_LOCATION != GameLocation.DEFAULT || FixedStage.isNeighborLocation())) {
			cell.getWidget().disable();
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The base popup's handling runs first, then the ids this popup owns; ids not listed here
		// are left to the base class.
		super.click(widgetId);

		switch ((WidgetId) widgetId) {

			case OKAY:
				stash(true);
				break;

			case VIEW_INVENTORY:
				// The inventory is opened before the popups are stashed.
				KiwiGame.uiStage.initializeInventoryCombined(false);
				stash(true);
				// The main raffle popup may not be open, so a missing lookup result is tolerated
				// and only a found popup is stashed.
				RafflePopup rafflePopup = (RafflePopup) PopupGroup.getInstance().findPopUp(WidgetId.MG_RAFFLE_MAIN_POPUP);
				if (rafflePopup != null) {
					rafflePopup.stash(true);
				}
		}
	}
}
