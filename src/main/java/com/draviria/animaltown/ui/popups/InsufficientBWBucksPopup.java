/*
 * Shows a medium popup telling the player they lack enough dollars, with a title, an announcer
 * image, a prompt and an OK button. The OK and close buttons both hide it with stash(true), and
 * every other widget id is ignored.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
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

public class InsufficientBWBucksPopup extends PopUp implements IClickListener {
	public InsufficientBWBucksPopup() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.INSUFFICIENT_ISLAND_DOLLAR_POPUP);
		// The title sits 62 unscaled pixels below the top, unlike the later offsets that go
		// through AssetConfig.scale.
		initTitleAndCloseButton(UiText.NEED_DOLLARS.getText(), (int)getHeight()-62, (int)getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, true);
		
		Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		// The container is placed at fixed, unscaled coordinates relative to the popup.
		announcement.setX(50);
		announcement.setY(81);
		addActor(announcement);
		
		Label promptLabel = new Label (UiText.NOT_ENOUGH_ISLAND_DOLLARS.getText(),  KiwiGame.getSkin().getStyle(LabelStyleName.EVERYONE_BUSY_POPUP_DESC));
		promptLabel.setAlignment(Align.center,Align.top);
		// The negative top padding lifts the prompt 35 units upward within the brown window.
		announcement.add(promptLabel).expand().right().padTop(-35).padRight(15);
		
		Image placeHolder = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
		placeHolder.setX(13);
		placeHolder.setY(88);
		addActor(placeHolder);
		
		Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_SMALL, WidgetId.INSUFFICIENT_ISLAND_DOLLAR_OK_BUTTON, UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).expand().bottom().padBottom(AssetConfig.scale(22));
		
		// addTextButton wraps a TextButton in the TransformableButton, and that inner button is
		// needed to reach its label cell. The padding raises the OK text 10 scaled units from the
		// button's bottom edge.
		TextButton ts = (TextButton)nextButtonCell.getWidget().getButton();
		ts.getLabelCell().padBottom(AssetConfig.scale(10));
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
		
	}

	@Override
	public void click (IWidgetId widgetId) {
		
		// Both buttons hide the popup.
		switch ((WidgetId)widgetId) {
			case INSUFFICIENT_ISLAND_DOLLAR_OK_BUTTON:
			case CLOSE_BUTTON:
				stash(true);
			break;
			default:
			break;
		}
	}
	
}
