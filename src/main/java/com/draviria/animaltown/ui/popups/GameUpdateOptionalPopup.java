/*
 * Builds a popup offering an optional update: a title with a small close button, a description
 * panel, an announcer image and an update button. Both buttons end by setting the game state to
 * STAGES_INIT and sliding up the active-mode HUD, so either choice leaves the game in the same
 * state. The update button also sends the app package name to the intent sender. The two paths
 * pass opposite flags to stash: true on close, false on update.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

public class GameUpdateOptionalPopup extends PopUp implements IClickListener {

	Label promptLabel;
	
	public GameUpdateOptionalPopup() {
	    super(UiAsset.BACKGROUND_MEDIUM, WidgetId.GAME_UPDATE_POPUP_OPTIONAL);
	    
	    // The title is laid out 62 scaled units below the top. Its width is the full popup width
	    // for the English locale and 40 less for any other locale.
	    initTitleAndCloseButton(UiText.GAME_UPDATE_OPTONAL_TITLE.getText(), 
				(int)(getHeight() - AssetConfig.scale(62)), (int)getWidth() - (IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode()) ? 0 : 40),
				UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.GAME_UPDATE_POPUP_OPTIONAL_TITLE, false);
	    	    
	    Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(194));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		
		promptLabel = new Label(UiText.GAME_UPDATE_OPTIONAL_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.GAME_UPDATE_POPUP_OPTIONAL_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		announcement.add(promptLabel).center().expand().padBottom(AssetConfig.scale(15));
		
		Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER);
		placeHolder.setScaleX(0.8f);
		placeHolder.setScaleY(0.8f);
		// This image sits 9 scaled units from the left, where the forced popup uses 12.
		placeHolder.setX(AssetConfig.scale(9));
		placeHolder.setY(AssetConfig.scale(63));
		addActor(placeHolder);
		
		Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_MID, WidgetId.GAME_UPDATE_POPUP_OPTIONAL,
				UiText.UPDATE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.GAME_UPDATE_OPTIONAL_POPUP_BUTTON), true).expand().bottom().right().padRight(AssetConfig.scale(110)).padBottom(AssetConfig.scale(22));
		((TextButton)nextButtonCell.getWidget().getButton()).getCells().get(0);
		
		// Routes clicks from the close and update buttons to click.
		this.setListener(this);
	}
	
	@Override
	public void click(IWidgetId widget) {
		switch ((WidgetId) widget) {
			
			case CLOSE_BUTTON	:
				stash(true);
				KiwiGame.uiStage.activeModeHud.slideUp();
				KiwiGame.gState = KiwiGame.GState.STAGES_INIT;
				break;
			// Here the state is set before stashing, while on close it is set after. Either way
			// the state is STAGES_INIT before the intent is sent.
			case GAME_UPDATE_POPUP_OPTIONAL : 
				KiwiGame.gState = KiwiGame.GState.STAGES_INIT;
				stash(false);
				KiwiGame.uiStage.activeModeHud.slideUp();
				KiwiGame.intentSender.goToGame(Config.APP_PACKAGE_NAME);
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
