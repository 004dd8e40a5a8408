package com.draviria.core.ui.popup;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * A popup: a container that {@link PopupGroup} shows centred on the UI viewport, one at a time.
 * Opening goes through {@link PopupGroup#addPopUp(BasePopUp)}, closing through {@link #stash()}.
 * The game hears of each step through its IMainGame callbacks.
 */
public abstract class BasePopUp extends Container implements ScheduledPopup {

	private boolean active = false;

	private boolean requiredAssetsPushed = false;

	/**
	 * Set on the first frame the popup is drawn with all its assets loaded.
	 */
	private boolean drawn = false;

	/**
	 * The spinner a popup shows while its content is not ready; the popup makes and places it.
	 */
	protected TextureAssetImage loaderImage;

	public BasePopUp(BaseUiAsset background, IWidgetId widgetId) {
		super(background, widgetId);
		initialize();
	}

	public BasePopUp(IWidgetId widgetId) {
		super(widgetId);
		initialize();
	}

	public BasePopUp(IWidgetId widgetId, int width, int height) {
		super(widgetId, width, height);
		initialize();
	}

	/**
	 * A popup hears its own clicks and those of its buttons.
	 */
	private void initialize() {
		setListener(this);
		setVisible(false);
	}

	/**
	 * Names the texture assets the popup needs, with setRequiredAsset; called once, before the
	 * popup is first shown.
	 */
	protected abstract void pushRequiredTextureAssets();

	/**
	 * Whether the popup may be shown now; one that may not is dropped by PopupGroup.
	 */
	public boolean canDisplay() {
		return true;
	}

	/**
	 * Whether this popup may be put aside for the popup of the given id. By default the game's
	 * popup rules decide, by this popup's id.
	 */
	public boolean canBeOverridden(IWidgetId overRidingWidgetId) {
		IPopupMetaData metaData = Utility.getMainGame().getDefaultPopupMetadata();
		return metaData == null || metaData.canBeOverridden(widgetId);
	}

	/**
	 * Shows the popup centred on the UI viewport; false when it may not be displayed.
	 */
	@Override
	public boolean activate() {
		if (!canDisplay()) {
			return false;
		}
		if (!requiredAssetsPushed) {
			requiredAssetsPushed = true;
			pushRequiredTextureAssets();
		}
		setX((Utility.getMainGame().getUIViewPortWidth() - getWidth()) / 2);
		setY((Utility.getMainGame().getUIViewPortHeight() - getHeight()) / 2);
		super.activate();
		// Laid out now, not at its first draw (which waits for its assets), so a touch finds each
		// button where it is drawn.
		validate();
		active = true;
		Utility.getMainGame().onPopupActivated(this);
		return true;
	}

	/**
	 * Hides the popup while it stays open behind another one.
	 */
	@Override
	public void deactivate() {
		boolean wasActive = active;
		active = false;
		super.deactivate();
		if (wasActive) {
			Utility.getMainGame().onPopupDeactivated(this);
		}
	}

	/**
	 * Hides the popup; with close, it also leaves PopupGroup and the next popup is shown.
	 */
	public void deactivate(boolean close) {
		if (close) {
			PopupGroup.getInstance().stashPopUp(this);
		} else {
			deactivate();
		}
	}

	/**
	 * A popup with no image of its own gets the game's faded background, stretched over the given
	 * size.
	 */
	public void setBackground(int width, int height) {
		setBackground(Utility.getMainGame().getFadedBackgroundUiAsset());
		setSize(width, height);
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Closes the popup; the popup below it, or else the next scheduled one, is shown.
	 */
	public void stash() {
		PopupGroup.getInstance().stashPopUp(this);
	}

	/**
	 * Closes the popup as {@link #stash()} does.
	 */
	public void stash(boolean closePopup) {
		stash();
	}

	/**
	 * A scheduled popup opens itself through PopupGroup.
	 */
	@Override
	public void showPopup() {
		PopupGroup.getInstance().addPopUp(this);
	}

	/**
	 * The back key closes the popup.
	 */
	public void onBackPressed() {
		stash(true);
	}

	public void onBackSpacePressed() {
		onBackPressed();
	}

	public String popupWidgetName() {
		return widgetId == null ? getClass().getSimpleName() : widgetId.getName();
	}

	/**
	 * Parameters the game logs with this popup's shown and close events.
	 */
	public Map<String, String> getExtraParams(boolean closePopup) {
		return new HashMap<String, String>();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (!drawn && isDrawable() && active) {
			drawn = true;
			Utility.getMainGame().onPopupDrawn(this);
		}
	}

	/**
	 * A popup taken off its parent by other means than stash leaves PopupGroup too.
	 */
	@Override
	public boolean remove() {
		boolean removed = super.remove();
		if (removed) {
			PopupGroup.forgetPopUp(this);
		}
		return removed;
	}
}
