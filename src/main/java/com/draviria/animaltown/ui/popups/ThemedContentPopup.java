/*
 * Builds a fullscreen popup for one content bundle: art looked up by the bundle id, with a generic
 * image as fallback, a close button, the bundle's countdown and a check-out button. Check-out
 * stashes this popup, adds the market and opens the market's featured category. The popup also
 * stashes itself when the countdown ends.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ContentBundle;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

/**
 * The live content bundle's art with its countdown and a button to the market's featured items.
 * The popup closes when the bundle expires.
 */
public class ThemedContentPopup extends PopUp implements TimerListener {

	private static final String THEMED_CONTENT_PATH = "ui/themed_content/";

	public ThemedContentPopup(ContentBundle bundle) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.THEMED_CONTENT_POPUP);
		// For a bundle with id "x" the art path is "ui/themed_content/x_popup.png". The generic
		// popup image is passed as the second texture.
		TextureAssetImage art = new TextureAssetImage(TextureAsset.get(THEMED_CONTENT_PATH + bundle.id + "_popup.png", false),
				TextureAsset.get(THEMED_CONTENT_PATH + "bc_generic_popup.png", false), true);
		// Centres the art both ways on the popup, independent of the table cells added below.
		art.setX((getWidth() - art.getWidth()) / 2);
		art.setY((getHeight() - art.getHeight()) / 2);
		addActor(art);
		// expand().top().right() pushes the close button into the top right corner.
		addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON).expand().top().right();
		row();
		add(new TimerLabel(bundle.expiryTime, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this));
		row();
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.CHECK_OUT.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.CHECKOUT_BUTTON), true).bottom().padBottom(AssetConfig.scale(20));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case GO_TO_SHOP_BUTTON:
				stash(false);
				Shop shop = KiwiGame.uiStage.market;
				PopupGroup.getInstance().addPopUp(shop);
				// The market is added first and then opened on the category whose widget id suffix
				// is the lower-cased name of the featured category.
				shop.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name())));
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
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
	}
}
