package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the game's popups: a BasePopUp with the game's title bar, close button and close-event
 * payload. Clicking the close button stashes the popup.
 */
public abstract class PopUp extends BasePopUp {

	/**
	 * Name of the title label inside the stack that initTitle returns.
	 */
	public static final String POPUP_TITLE = "popup_title";

	/** The game's skin; popups built with a skin of their own set it. */
	protected CustomSkin skin = KiwiGame.getSkin();
	private boolean removeOnDeactivate = true;
	private boolean isHudClicked = false;
	private String eventPayloadOnClose = "close";

	public PopUp(UiAsset background, IWidgetId widgetId) {
		super(background, widgetId);
	}

	public PopUp(IWidgetId widgetId) {
		super(widgetId);
	}

	public PopUp(int width, int height, IWidgetId widgetId) {
		super(widgetId, width, height);
	}

	@Override
	public boolean activate() {
		boolean activated = super.activate();
		if (activated) {
			SoundList.EventSoundList.play(this);
		}
		return activated;
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			stash(true);
		}
	}

	/**
	 * Closes the popup; one whose title bar was set up with removeOnDeactivate is also dropped
	 * from PopupGroup, so the next request builds it anew.
	 */
	@Override
	public void stash(boolean byCloseButton) {
		super.stash(byCloseButton);
		if (removeOnDeactivate) {
			remove();
		}
	}

	/**
	 * Rechecks the popup's main button after one of its RequiredItemTiles was bought; popups that
	 * hold such tiles override it.
	 */
	public void checkAndToggleMainButton() {
	}

	public void setEventPayloadOnClose(String payload) {
		eventPayloadOnClose = payload;
	}

	public String getEventPayloadOnClose() {
		return eventPayloadOnClose;
	}

	/**
	 * Payload of this popup's shown event; popups that log one of their own override it.
	 */
	public String getEventPayloadOnShow() {
		return "shown";
	}

	/**
	 * Whether the popup covers the whole screen; smaller popups override it.
	 */
	public boolean isFullScreen() {
		return true;
	}

	public void setIsHudClicked(boolean isHudClicked) {
		this.isHudClicked = isHudClicked;
	}

	public boolean getIsHudClicked() {
		return isHudClicked;
	}

	protected void setTitle(String title) {
		Label label = (Label) findActor(POPUP_TITLE);
		if (label != null) {
			label.setText(title);
		}
	}

	/**
	 * Title label named POPUP_TITLE, centred in a stack of the given width whose middle is at y.
	 */
	public GameStack initTitle(String title, int y, int width, LabelStyleName style, boolean wrap) {
		IntlLabel label = new IntlLabel(title, KiwiGame.getSkin().getStyle(style));
		label.setName(POPUP_TITLE);
		label.setAlignment(Align.center, Align.center);
		label.setWrap(wrap);
		GameStack titleStack = new GameStack();
		titleStack.add(label);
		titleStack.setWidth(width);
		titleStack.setHeight(label.getPrefHeight());
		titleStack.setX((getWidth() - width) / 2);
		titleStack.setY(y - titleStack.getHeight() / 2);
		titleStack.setTouchable(Touchable.disabled);
		addActor(titleStack);
		return titleStack;
	}

	/**
	 * Title as initTitle places it, and the close button in the top right cell of the popup's
	 * table (reachable through getCell(WidgetId.CLOSE_BUTTON)). hideCloseButton[0] keeps the cell
	 * but hides the button.
	 */
	public GameStack initTitleAndCloseButton(String title, int y, int width, UiAsset closeButton, boolean removeOnDeactivate, LabelStyleName style, boolean wrap, boolean... hideCloseButton) {
		this.removeOnDeactivate = removeOnDeactivate;
		GameStack titleStack = initTitle(title, y, width, style, wrap);
		Cell closeCell = addButton(closeButton, closeButton, WidgetId.CLOSE_BUTTON).expand().top().right();
		row();
		if (hideCloseButton.length > 0 && hideCloseButton[0]) {
			((Actor) closeCell.getWidget()).setVisible(false);
			((Actor) closeCell.getWidget()).setTouchable(Touchable.disabled);
		}
		return titleStack;
	}

	public GameStack initTitleAndCloseButton(String title, int y, int width, UiAsset closeButton, LabelStyleName style, boolean wrap, boolean... hideCloseButton) {
		return initTitleAndCloseButton(title, y, width, closeButton, removeOnDeactivate, style, wrap, hideCloseButton);
	}

	/**
	 * A top row holding the title and the close button. Returns the cell of that row.
	 */
	public Cell initTitleAndCloseButton(String title, Label.LabelStyle style, UiAsset closeButton, boolean removeOnDeactivate) {
		this.removeOnDeactivate = removeOnDeactivate;
		Container titleContainer = new Container(this);
		IntlLabel label = new IntlLabel(title, style);
		label.setName(POPUP_TITLE);
		label.setAlignment(Align.center, Align.center);
		titleContainer.add(label).expandX().center().padLeft(closeButton.getWidth());
		titleContainer.addButton(closeButton, closeButton, WidgetId.CLOSE_BUTTON).right();
		Cell cell = add(titleContainer).expandX().fillX().top();
		row();
		return cell;
	}

	public Cell initTitleAndCloseButton(String title, UiAsset closeButton, boolean removeOnDeactivate) {
		return initTitleAndCloseButton(title, KiwiGame.getSkin().get(Config.SKIN_POPUP_TITLE, Label.LabelStyle.class), closeButton, removeOnDeactivate);
	}

	/**
	 * Title at y, a second line descOffsetY below (negative) or above it, and the close button.
	 */
	public GameStack initTitleDescAndCloseButton(String title, String desc, LabelStyleName titleStyle, LabelStyleName descStyle, int y, int descOffsetY, int width, UiAsset closeButton, boolean removeOnDeactivate, boolean wrap) {
		GameStack titleStack = initTitleAndCloseButton(title, y, width, closeButton, removeOnDeactivate, titleStyle, wrap);
		IntlLabel descLabel = new IntlLabel(desc, KiwiGame.getSkin().getStyle(descStyle));
		descLabel.setAlignment(Align.center, Align.center);
		descLabel.setWrap(wrap);
		descLabel.setWidth(width);
		descLabel.setX(titleStack.getX());
		descLabel.setY(titleStack.getY() + descOffsetY);
		addActor(descLabel);
		return titleStack;
	}

	public GameStack initTitleDescAndCloseButton(String title, String desc, LabelStyleName titleStyle, LabelStyleName descStyle, int y, int descOffsetY, int width, UiAsset closeButton, boolean removeOnDeactivate) {
		return initTitleDescAndCloseButton(title, desc, titleStyle, descStyle, y, descOffsetY, width, closeButton, removeOnDeactivate, false);
	}

	/**
	 * Dims every child whose name is not in the comma separated list to the given brightness;
	 * 1 restores them.
	 */
	public void darkenPopup(String exceptNames, float brightness) {
		List<String> names = Arrays.asList(exceptNames.split(","));
		for (Actor child : getChildren()) {
			if (child.getName() == null || !names.contains(child.getName())) {
				child.setColor(brightness, brightness, brightness, child.getColor().a);
			}
		}
	}

	/**
	 * A flare turning for as long as the container lives, centred at (x, y).
	 */
	public static Group addRotatingImage(Container container, float scale, float x, float y) {
		Group flareGroup = new Group();
		Image flare = new TextureAssetImage(UiAsset.FLARE);
		flare.setX(-UiAsset.FLARE.getWidth() / 2);
		flare.setY(-UiAsset.FLARE.getHeight() / 2);
		flareGroup.addActor(flare);
		container.setRequiredAsset(UiAsset.FLARE.getAsset());
		flareGroup.setX(x);
		flareGroup.setY(y);
		flareGroup.setScale(scale);
		flareGroup.setTouchable(Touchable.disabled);
		container.addActor(flareGroup);
		flareGroup.addAction(Actions.forever(Actions.rotateBy(-75, 1)));
		return flareGroup;
	}

	/**
	 * Popup around a container made with the ui tool; it takes the container's size and id.
	 */
	public static class ToolGeneratedPopup extends PopUp {
		private UICreatorContainer uiContainer;

		public ToolGeneratedPopup(UICreatorContainer uiContainer) {
			super((int) uiContainer.getWidth(), (int) uiContainer.getHeight(), uiContainer.getWidgetId());
			this.uiContainer = uiContainer;
			uiContainer.setX(0);
			uiContainer.setY(0);
			addActor(uiContainer);
		}

		public UICreatorContainer getUiContainer() {
			return uiContainer;
		}

		@Override
		protected void pushRequiredTextureAssets() {
		}
	}
}
