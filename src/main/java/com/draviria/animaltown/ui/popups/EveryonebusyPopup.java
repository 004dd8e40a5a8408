/*
 * Shows a popup saying every helper is busy, or that none is bound when Helper.getAllHelpers() is
 * null or empty, with a button that opens the market on the bound-helpers category. The
 * constructor builds the whole layout at once: the title and close button, a brown panel, a
 * wrapped description, an announcer image and the market button. The constructor and the close
 * handler both find the bound-helpers category through AssetHelper by the lowercased enum name and
 * read the user's assets in it. When that list is non-empty, the constructor disables the market
 * button and closing pans the game stage to the first helper's actor.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

import java.util.List;

public class EveryonebusyPopup extends PopUp implements IClickListener {

	public EveryonebusyPopup() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.EVERYONE_BUSY_POPUP);
		String titleText = UiText.EVERYONE_BUSY_TITLE.getText();		
		// A null helper list and an empty one count the same; the body text below uses the same
		// check, so the title and body always switch together.
		if (Helper.getAllHelpers() == null || Helper.getAllHelpers().size() == 0) {
			titleText = UiText.UNBOUND_HELPER_TITLE.getText();
		}
		// The title sits scaled 62 below the top edge and spans the full popup width; the English
		// locale gets a dedicated title style and every other locale gets bold 28 brown.
		initTitleAndCloseButton(titleText, (int) (getHeight() - AssetConfig.scale(62)), (int)getWidth(), UiAsset.CLOSE_BUTTON_SMALL, IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode())?LabelStyleName.EVERYONE_BUSY_POPUP_TITLE:LabelStyleName.BOLD_28_CUSTOM_BROWN, false);
		TextureAssetImage announcement = new TextureAssetImage(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		announcement.setX(AssetConfig.scale(50));
		announcement.setY(AssetConfig.scale(81));
		addActor(announcement);
		String text = UiText.EVERYONE_BUSY_TEXT.getText();
		if (Helper.getAllHelpers() == null || Helper.getAllHelpers().size() == 0) {
			text = UiText.UNBOUND_HELPER.getText();
		}
		Label promptLabel = new IntlLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.EVERYONE_BUSY_POPUP_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		// The label width is two thirds of the panel asset's width, so a 600-wide panel gives 400;
		// with wrap on, the text breaks inside that width and is centred.
		promptLabel.setWidth(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getWidth() * 2 / 3);
		promptLabel.setWrap(true);
		promptLabel.setX(AssetConfig.scale(200));
		promptLabel.setY(AssetConfig.scale(120));
		addActor(promptLabel);
		// The announcer is added after the panel and label, so scene2d draws it over them wherever
		// they overlap.
		Image placeHolder = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
		placeHolder.setX(AssetConfig.scale(17));
		placeHolder.setY(AssetConfig.scale(82));
		addActor(placeHolder);
		// The cell is kept so that its button can be disabled below; expand().bottom() pins it to
		// the bottom edge with scaled 22 padding.
		Cell<TransformableButton> button = addTextButton(UiAsset.BUTTON_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.EVERYONE_BUSY_GO_TO_MARKET.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).expand().bottom().padBottom(AssetConfig.scale(22));
		// If the category lookup returns null, the list stays null and the market button stays
		// enabled.
		AssetCategory category = AssetHelper.getAssetCategory(Config.AssetCategoryName.BOUNDHELPERS.name().toLowerCase());
		List<UserAsset> boundedHelpers = null;
		if (category != null) {
			boundedHelpers = UserAsset.getUserAssetForCategory(category);
		}
		// The button is disabled only when at least one bound-helper asset exists, so a player
		// with none can still reach the market.
		if (boundedHelpers != null && boundedHelpers.size() > 0) {
			button.getWidget().getButton().setDisabled(true);
		}
	}
	@Override
	public void click(final IWidgetId widgetId) {
		WidgetId wId = (WidgetId) widgetId;
		switch (wId) {
		case CLOSE_BUTTON:
			// The pan runs only when the first bound helper has an associated actor; otherwise the
			// popup just closes.
			stash(true);
			AssetCategory category = AssetHelper.getAssetCategory(Config.AssetCategoryName.BOUNDHELPERS.name().toLowerCase());
			List<UserAsset> boundedHelpers = null;
			if (category != null) {
				boundedHelpers = UserAsset.getUserAssetForCategory(category);
			}
			if (boundedHelpers != null && boundedHelpers.size() > 0 && boundedHelpers.get(0).associatedActor != null) {
				KiwiGame.gameStage.panToActor(boundedHelpers.get(0).associatedActor, 1.5f);
			}
			break;
		case GO_TO_SHOP_BUTTON:
			// The market popup is added to PopupGroup before it is told which view to open.
			Shop popUp = KiwiGame.uiStage.market;
			PopupGroup.getInstance().addPopUp(popUp);
			WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
			// The suffix is set on a shared enum constant, so it stays on MARKET_CATEGORY_BUTTON
			// for every later user of that id.
			categoryWidgetId.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.BOUNDHELPERS.name()));
			popUp.openShopView(categoryWidgetId);
			stash(false);
			break;
		default:
			break;
		}
	}
	@Override
	public boolean canDisplay() {
		// The popup cannot be displayed while the guided task group holds a forced task.
		return !KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask();
	}
	/**
	 * No extra texture assets are registered for this popup.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
}
