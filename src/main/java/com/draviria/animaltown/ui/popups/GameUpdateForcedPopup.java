/*
 * Builds a popup telling the player that an update is required, with a title, a description panel,
 * an announcer image and a single update button. The popup listens to its own clicks. The button
 * shares the popup's widget id, which is how click recognises it, and pressing it hands the app
 * package name to the intent sender. No close button is added, and the click handler never stashes
 * the popup, so it stays up after the button is pressed.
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

public class GameUpdateForcedPopup extends PopUp implements IClickListener{
Label promptLabel;
	
	public GameUpdateForcedPopup() {
	    super(UiAsset.BACKGROUND_MEDIUM, WidgetId.GAME_UPDATE_POPUP_FORCED);
	    
	    initTitleContainer(UiText.GAME_UPDATE_FORCED_TITLE.getText(), LabelStyleName.GAME_UPDATE_POPUP_FORCED_TITLE);
		
	    Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		// Positions are design values passed through AssetConfig.scale, so they follow the current
		// asset scale.
		announcement.setX(AssetConfig.scale(194));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		
		promptLabel = new Label(UiText.GAME_UPDATE_FORCED_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.GAME_UPDATE_POPUP_FORCED_DESC));
		promptLabel.setAlignment(Align.center, Align.center);
		// The bottom padding lifts the centred text within the brown panel.
		announcement.add(promptLabel).center().expand().padBottom(AssetConfig.scale(15));
		
		Image placeHolder = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER.getAsset());
		// The announcer image is drawn at 80 percent of its texture size.
		placeHolder.setScaleX(0.8f);
		placeHolder.setScaleY(0.8f);
		placeHolder.setX(AssetConfig.scale(12));
		placeHolder.setY(AssetConfig.scale(63));
		addActor(placeHolder);
		
		Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_MID, WidgetId.GAME_UPDATE_POPUP_FORCED,
				UiText.UPDATE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.GAME_UPDATE_FORCED_POPUP_BUTTON), true).expand().bottom().right().padRight(AssetConfig.scale(110)).padBottom(AssetConfig.scale(22));
		((TextButton)nextButtonCell.getWidget().getButton()).getCells().get(0);
		// Without this, button clicks would not reach click below.
		this.setListener(this);
	}
	
	private void initTitleContainer(String labelText, LabelStyleName labelStyleName) {
		Container titleAndCloseTable = new Container();
		titleAndCloseTable.addLabel(labelText, KiwiGame.getSkin().getStyle(labelStyleName), true).expand().center();
		this.add(titleAndCloseTable).expand().fillX().top().padTop(AssetConfig.scale(10));
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	}
	
	@Override
	public void click(IWidgetId widget) {
		// Any id other than the update button's falls through and is ignored.
		switch ((WidgetId) widget) {
			case GAME_UPDATE_POPUP_FORCED : {
				KiwiGame.intentSender.goToGame(Config.APP_PACKAGE_NAME);
				break;
			}
		}
	}

}
