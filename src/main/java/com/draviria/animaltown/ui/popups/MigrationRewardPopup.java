/*
 * Builds a fixed welcome: a title, a centred description in a small brown window beside the
 * announcer image, and an okay button. showRewardPopup queues a new instance on the popup group,
 * and the okay and close buttons both only stash it; the popup holds no state and gives no rewards
 * itself.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * Welcomes a player who moved over from the parent game once the migration rewards have been
 * added to the game.
 */
public class MigrationRewardPopup extends PopUp {

	public MigrationRewardPopup() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MIGRATION_REWARD_POPUP);
		initTitleAndCloseButton(UiText.MIGRATIO_REWARD_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		// The description text is centred on both axes and expands to fill the window.
		Label description = new Label(UiText.MIGRATIO_REWARD_DESCRIPTION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		description.setAlignment(Align.center, Align.center);
		announcement.add(description).expand();

		// The announcer is placed slightly left of and below the popup's origin, overlapping its
		// corner.
		TextureAssetImage announcer = new TextureAssetImage(UiAsset.RATE_APP_ANNOUNCER);
		announcer.setX(AssetConfig.scale(-2));
		announcer.setY(AssetConfig.scale(-20));
		addActor(announcer);

		addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.OKAY.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.HAPPYOKAYBUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
	}

	/**
	 * Shows the welcome; called on the render thread once the rewards are given.
	 */
	public static void showRewardPopup() {
		// Each call makes a new instance, so calling it twice queues two welcomes.
		PopupGroup.getInstance().addPopUp(new MigrationRewardPopup());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			// Okay and close share this case, so either one dismisses the welcome.
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
