/*
 * Builds a full-screen popup announcing helper outfits, with its title, two description texts and
 * decorative images taken from a PopupDefinition looked up by the popup's lowercased name. The
 * constructor builds the background first, which loads the definition and creates the item
 * container, and then fills that container, so the two must run in that order. Each time the popup
 * is built it stores the current epoch time and increments a shown counter in the user
 * preferences. The shop button opens the market on the specials category, stashes this popup and
 * pushes the market popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class HelperOutfitIntroPopup extends PopUp {
	private VerticalContainer itemContainer;
	private PopupDefinition myDef;

	public HelperOutfitIntroPopup(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		// Must come before initItemContainer, which reads myDef and adds to itemContainer, both
		// set here.
		initializeBackground();
		initItemContainer();
		IUserPrefs.HELPER_OUTFIT_INTRO_POPUP_SHOWN_TIME.setPrefsValue("", "" + Utility.getCurrentEpochTime());
		// A missing preference parses as "0", so the first build stores a count of 1.
		int popupShownCount = Integer.parseInt(IUserPrefs.HELPER_OUTFIT_INTRO_POPUP_SHOWN_COUNT.getPrefsValue("", "0"));
		IUserPrefs.HELPER_OUTFIT_INTRO_POPUP_SHOWN_COUNT.setPrefsValue("", "" + (popupShownCount + 1));
	}

	private void initializeBackground() {
		myDef = getPopupDefinition();
		initTitleAndCloseButton(myDef.title, (int) AssetConfig.scale(410), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_36_CUSTOM_BROWN,
				false);

		itemContainer = new VerticalContainer(UiAsset.SHOP_SCROLL_WINDOW);
		itemContainer.setX((getWidth() - itemContainer.getWidth()) / 2f);
		itemContainer.setY((getHeight() - itemContainer.getHeight()) / 2f + AssetConfig.scale(10));
		addActor(itemContainer);

		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.GO_TO_MARKET.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true).bottom().expandY().padBottom(AssetConfig.scale(23));
	}

	private void initItemContainer() {

		// The description holds two texts separated by Config.C_SEPERATOR: one above and one below the images
		String translatedText = IntlTranslation.getTranslation(myDef.description);
		// The text must contain the separator, since descs[1] is read further down.
		String[] descs = translatedText.split(Config.C_SEPERATOR);

		Label announcement = new IntlLabel(descs[0], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		announcement.setAlignment(Align.bottom, Align.center);
		announcement.setWrap(true);
		// The upper text is pinned to the top left of the container with a wide preferred width so
		// it wraps across the panel.
		itemContainer.add(announcement).top().padTop(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(14)).prefWidth(AssetConfig.scale(750)).padRight(
				AssetConfig.scale(-10));

		String[] images = myDef.announcerImage.split(Config.C_SEPERATOR);
		String generatorPath = "generators/" + images[0];
		TextureAssetImage banner = new TextureAssetImage(UiAsset.LIMITED_EDITION);
		banner.setX(AssetConfig.scale(2));
		banner.setY(AssetConfig.scale(-20));
		itemContainer.addActor(banner);

		TextureAssetImage islandDollar = new TextureAssetImage(UiAsset.VOUCHER_STACK);
		islandDollar.setScaleX(0.85f);
		islandDollar.setScaleY(0.85f);
		islandDollar.setX(AssetConfig.scale(320));
		islandDollar.setY(AssetConfig.scale(100));
		itemContainer.addActor(islandDollar);

		TextureAssetImage sampleHelpers = new TextureAssetImage(UiAsset.HELPERS_SAMP_OUTFITS);
		// Aligns the sample helpers image with the container's right edge, inset 6 scaled units.
		sampleHelpers.setX(itemContainer.getWidth() - sampleHelpers.getWidth() - AssetConfig.scale(6));
		sampleHelpers.setY(AssetConfig.scale(30));
		itemContainer.addActor(sampleHelpers);

		TextureAssetImage arrowIcon = new TextureAssetImage(UiAsset.ARROW_ICON);
		arrowIcon.setScaleX(0.85f);
		arrowIcon.setScaleY(0.85f);
		// Places the first arrow so its right edge meets the voucher stack's left edge, 20 scaled
		// units higher.
		arrowIcon.setX(islandDollar.getX() - arrowIcon.getWidth() + AssetConfig.scale(0));
		arrowIcon.setY(islandDollar.getY() + AssetConfig.scale(20));
		itemContainer.addActor(arrowIcon);

		TextureAssetImage arrowIcon2 = new TextureAssetImage(UiAsset.ARROW_ICON);
		arrowIcon2.setScaleX(0.85f);
		arrowIcon2.setScaleY(0.85f);
		
		// The second arrow shares the first one's height and reaches 40 scaled units into the
		// sample helpers image.
		arrowIcon2.setX(sampleHelpers.getX() - arrowIcon2.getWidth() + AssetConfig.scale(40));
		arrowIcon2.setY(arrowIcon.getY());
		itemContainer.addActor(arrowIcon2);

		Label announcement2 = new IntlLabel(descs[1], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		announcement2.setAlignment(Align.bottom, Align.center);
		announcement2.setWrap(true);
		// The lower text is pushed to the bottom of the container by bottom() and expand().
		itemContainer.add(announcement2).bottom().prefWidth(AssetConfig.scale(600)).padBottom(AssetConfig.scale(10)).expand().padLeft(AssetConfig.scale(20));
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	private PopupDefinition getPopupDefinition() {
		// The definition is keyed by the popup's name in lower case, so a name with no matching
		// row leaves myDef null for initializeBackground.
		return GenericDbHelper.getInstance(PopupDefinition.class, getName().toLowerCase());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		case GO_TO_SHOP_BUTTON:
			// Opens the market on the specials category, then closes this popup before the market
			// is shown as a popup.
			KiwiGame.uiStage.market.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.SPECIALS.name())));
			stash(false);
			PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
		default:
			break;
		}
	}

	public static void checkAndShowHelperOutfitIntro() {
		if (Config.CURRENT_LOCATION == GameLocation.DEFAULT && AssetHelper.getAsset(Config.HELPER_WARDROBE_ASSETID) != null ) {
			List<UserAsset> helperAsset = UserAsset.getUserAssetsbyAssetId(Config.HELPER_WARDROBE_ASSETID);
			if (helperAsset.isEmpty()) {
			}
		}
	}
}
