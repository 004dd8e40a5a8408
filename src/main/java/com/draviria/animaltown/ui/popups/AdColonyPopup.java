/*
 * Introduces golden seeds and sends the player to the market's featured category. The constructor
 * first builds the frame: the title, close button, announcer, brown content panel and plant
 * button. It then fills that panel, so initializeLayout must run before initializeContent, which
 * writes into the content field the layout creates. Pressing plant stashes this popup, adds the
 * market to the popup group and opens its featured view. Close only stashes this popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class AdColonyPopup extends PopUp {

	/**
	 * The brown panel, created in initializeLayout; it stays null until that method runs.
	 */
	private Container content;

	public AdColonyPopup(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		initializeLayout();
		initializeContent();
	}

	private void initializeLayout() {
		// The title sits 70 scaled units below the top and is 20 scaled units wider than the
		// popup.
		initTitleAndCloseButton(UiText.GOLDEN_SEED_INTRO_POPUP_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(70)), (int) (getWidth() + AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON,
				LabelStyleName.BOLD_36_CUSTOM_BROWN, false);

		String path = "ui/announcers/cub.png";
		// The announcer texture is loaded from a fixed path rather than through a UiAsset
		// constant.
		Image announcer = new TextureAssetImage(TextureAsset.get(path, false));
		announcer.setX(AssetConfig.scale(-18));
		// The negative y value places the image 80 scaled units below the popup's origin.
		announcer.setY(-AssetConfig.scale(80));
		addActor(announcer);

		content = new Container(UiAsset.BACKGROUND_WINDOW_BROWN);
		// The panel is anchored top-right, pulled 5 scaled units up and set 36 in from the right.
		add(content).top().padTop(AssetConfig.scale(-5)).right().padRight(AssetConfig.scale(36));

		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.PLANT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).right()
				.padRight(AssetConfig.scale(155)).bottom().padBottom(AssetConfig.scale(13));
	}

	private void initializeContent() {
		Label announcement = new Label(UiText.GOLDEN_SEED_INTRO_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		announcement.setAlignment(Align.left, Align.left);

		content.add(announcement).padLeft(AssetConfig.scale(24)).padTop(AssetConfig.scale(6));

		// A row with the arrow icon, followed by the seed items image 20 scaled units to its
		// right.
		Container payoutContainer = new Container();
		payoutContainer.addImage(UiAsset.ARROW_ICON).center();
		payoutContainer.addImage(UiAsset.GOLDEN_SEED_ITEMS).padLeft(AssetConfig.scale(20)).center();
		content.row();
		content.add(payoutContainer).padTop(AssetConfig.scale(13)).center();

		content.row();
		// padLeft is set twice on the same cell, and the later call wins, so the left padding ends
		// up at 45 scaled units.
		content.addLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), true).padLeft(AssetConfig.scale(7)).center()
				.padLeft(AssetConfig.scale(45));

	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		case PLANT_BUTTON:
			WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
			// WidgetId is an enum, so this suffix is stored on the shared constant and stays set
			// for every later use of MARKET_CATEGORY_BUTTON.
			categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
			Shop popUp = KiwiGame.uiStage.market;
			// Stashes this popup first, then adds the market to the popup group before asking it
			// to open the featured view.
			stash(false);
			PopupGroup.getInstance().addPopUp(popUp);
			popUp.openShopView(categoryWidgetId);

			break;
		case CLOSE_BUTTON:
			stash(false);
			break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}
}
