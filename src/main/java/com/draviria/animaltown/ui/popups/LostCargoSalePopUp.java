/*
 * Introduces the lost cargo sale with a full-screen popup that is scheduled at most once per timer
 * window. checkandActivate acts only when the lost_cargo feature is on and the default lost cargo
 * asset exists: it initialises the HUD icon, then schedules the popup if
 * GameParameter.saleProgressiveTimer has passed since the time stored under the preference key,
 * and records the current server time. The constructor builds the shared layout, then one of two
 * content variants chosen by GameParameter.useChristmasUI; both fill the content container that
 * initializeLayout creates. The Search button stashes the popup and pans to the first listed lost
 * cargo.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.LostCargoSaleHudIcon;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.ShadowLabel;

public class LostCargoSalePopUp extends PopUp {
	public static String GOLDEN_SEED_POPUP_PREFERENCE_KEY = "goldenSeedPopupSeen";
	/**
	 * Holds the server epoch time of the last scheduling as a decimal string; "0" is read when the
	 * key has not been set.
	 */
	public static String LOST_CARGO_POPUP_PREFERENCE_KEY = "lostCargoPopupSeen";
	/**
	 * Asset whose market texture the standard content shows; checkandActivate requires it to exist
	 * before doing anything.
	 */
	private static String DEFAULT_LOST_CARGO_ASSET_ID = "sw_lost_cargo";
	protected Container content;
	protected VerticalContainer itemContainer;

	public LostCargoSalePopUp() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.LOST_CARGO_INTRO_POPUP);
		// Layout must run first, because it creates content, which both content variants add to.
		initializeLayout();
		if(GameParameter.useChristmasUI) {
			initializeContentChristmas();
		} else {
			initializeContent();
		}
	}

	protected void initializeLayout() {

		initTitleAndCloseButton(UiText.LOST_CARGO_INTRO_POPUP_TITLE.getText(), (int)AssetConfig.scale(410), (int)getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
		String path = "ui/announcers/cub.png";
		Image announcer = new TextureAssetImage(TextureAsset.get(path, false));
		announcer.setX(AssetConfig.scale(-18));
		announcer.setY(-AssetConfig.scale(80));
		addActor(announcer);
		if(GameParameter.useChristmasUI) {
			// The Christmas and standard variants use different content backgrounds; the same flag
			// selects the content builder in the constructor.
			content = new Container(UiAsset.LOST_CARGO_BG);
		}
		else {
			content = new Container(UiAsset.BACKGROUND_WINDOW_BROWN);
		}
		add(content).top().padTop(AssetConfig.scale(-5)).right().padRight(AssetConfig.scale(36));

		// The Search button reports PLANT_BUTTON, which click handles.
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.SEARCH.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).right().padRight(AssetConfig.scale(155)).bottom().padBottom(AssetConfig.scale(13));
	}

	protected void initializeContent() {
		Label announcement = new Label(UiText.LOST_CARGO_INTRO_TEXT.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
		announcement.setAlignment(Align.left, Align.left);
		content.add(announcement).padLeft(AssetConfig.scale(24)).padTop(AssetConfig.scale(6)).padBottom(AssetConfig.scale(-20));

		Asset defaultLostCargoAsset = AssetHelper.getAsset(DEFAULT_LOST_CARGO_ASSET_ID);
		Container payoutContainer = new Container();
		// Needs the default lost cargo asset to exist; checkandActivate checks for it before it
		// creates this popup.
		Image lostCargoImage = new TextureAssetImage(defaultLostCargoAsset.getMarketTextureAsset());
		// Scale by 1.3 on both axes applies at draw time, so the table still lays the image out at
		// its unscaled size.
		lostCargoImage.setScaleX(1.3f);
		lostCargoImage.setScaleY(1.3f);
		payoutContainer.add(lostCargoImage).bottom().padBottom(AssetConfig.scale(-20)).padRight(AssetConfig.scale(16));
		payoutContainer.addImage(UiAsset.ARROW_ICON).center();
		payoutContainer.addImage(UiAsset.GOLDEN_SEED_ITEMS).padLeft(AssetConfig.scale(20)).center();
		content.row();
		content.add(payoutContainer).padTop(AssetConfig.scale(13)).center();

		content.row();
		// padLeft is called twice on the same cell, and the second value, 45 scaled, replaces the
		// first.
		content.addLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), true).padLeft(AssetConfig.scale(7)).center().padLeft(AssetConfig.scale(45));
	}

	protected void initializeContentChristmas() {

		ShadowLabel announcement = new ShadowLabel(UiText.LOST_CARGO_INTRO_TEXT1.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_YELLOW2));
		announcement.setAlignment(Align.center, Align.center);
		announcement.setShadowColor(Color.valueOf("a52a2a"));
		announcement.getStyle().fontColor = Color.valueOf("FFFF50");
		content.add(announcement).padLeft(-AssetConfig.scale(10)).padBottom(-AssetConfig.scale(6));

		Container payoutContainer = new Container();
		payoutContainer.addImage(UiAsset.LOST_CARGO_OUTLINE).bottom().padBottom(AssetConfig.scale(-9)).padLeft(AssetConfig.scale(6));
		payoutContainer.addImage(UiAsset.YELLOW_RED_ARROW_ICON).center().padLeft(AssetConfig.scale(30));
		payoutContainer.addImage(UiAsset.GOLDEN_SEED_ITEMS_CHRISTMAS).padLeft(AssetConfig.scale(20)).center();
		content.row();
		content.add(payoutContainer).padTop(AssetConfig.scale(13)).center();

		content.row();
		ShadowLabel slabel = new ShadowLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.GOLDEN_SEED_AVAILABILITY));
		slabel.getStyle().fontColor  = Color.valueOf("34282C");
		slabel.setShadowColor(Color.valueOf("FFE87C"));
		// As in the standard variant, the later padLeft of -15 scaled replaces the earlier 7.
		content.add(slabel).padLeft(AssetConfig.scale(7)).center().padLeft(-AssetConfig.scale(15));
	}

	@Override
	public void click(IWidgetId widgetId) {

		switch ((WidgetId) widgetId) {
			case PLANT_BUTTON:
			{
				// Set before stash, so the payload is in place when the popup closes.
				setEventPayloadOnClose("search");
				stash(true);

					TileActor tileactor;
					if (UserAssetStaticRenderer.lostCargoAssetList.size() > 0) {

						// Pans to the first entry in the list, not the nearest, since this popup
						// stores no position to measure from.
						UserAsset firstCargoAsset = UserAssetStaticRenderer.lostCargoAssetList.get(0);

						  if (firstCargoAsset != null) {
							 tileactor = TileActor.getTileActorAt(firstCargoAsset.x, firstCargoAsset.y);
							 KiwiGame.gameStage.panToTileActor(tileactor, 0f, RelativePosition.CENTER);
					      }
					}

			}
			break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	public static void checkandActivate() {
		// Server time is used so the stored preference and the comparison below share the same
		// clock.
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		if(SaleSystem.FeatureClass.lost_cargo.isFeatureOn() && AssetHelper.getAsset(DEFAULT_LOST_CARGO_ASSET_ID) != null) {
			long lostCargoPopupSeen = Long.parseLong(User.getPreference(LOST_CARGO_POPUP_PREFERENCE_KEY, "0"));
			// The HUD icon is initialised on every qualifying call, whether or not the popup is
			// scheduled.
			KiwiGame.uiStage.initializeHudInUIThread(LostCargoSaleHudIcon.class);
			// E.g. with a timer of 86400 and a stored time of 1000, the popup is scheduled again
			// only at 87400 or later.
			if (currentTime >= (GameParameter.saleProgressiveTimer + lostCargoPopupSeen)) {
					PopupGroup.getInstance().schedulePopup(new LostCargoSalePopUp());
					// Stored right after scheduling, so the next popup waits a full timer period
					// from now.
					User.setPreference(LOST_CARGO_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
			}
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
