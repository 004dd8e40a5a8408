package com.draviria.core.uitool.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.uitool.IUICreatorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Root of a layout made with the ui tool. A subclass builds the layout in initializeLayout, which
 * runs while this class is constructed; the data given is then applied to it and hears its clicks.
 * Assets, fonts and styles come from the game's {@link IUICreatorHelper}, which the game hands in
 * with {@link #setUiCreatorHelper(IUICreatorHelper)} at its start.
 */
public abstract class UICreatorContainer extends Container {

	private static IUICreatorHelper uiCreatorHelper;

	protected float scale;

	/**
	 * Set on a layout built inside another one, whose data fills it.
	 */
	public boolean useAsTemplate;

	private UICreatorDataProvider.UICreatorContainerData dataProvider;

	private BasePopUp popup;

	private Map<String, UICreatorScrollPane> scrollPanes = new HashMap<String, UICreatorScrollPane>();

	public UICreatorContainer(Drawable background, IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData dataProvider) {
		super(background, widgetId);
		this.scale = scale;
		this.dataProvider = dataProvider;
		setListener(this);
		initializeLayout();
		if (dataProvider != null) {
			dataProvider.apply(this);
		}
	}

	/**
	 * A view takes in another one's cell at least the size it set itself (a grotto's island, its
	 * parts placed freely on it), so the views in a row stand side by side.
	 */
	@Override
	public float getPrefWidth() {
		return Math.max(super.getPrefWidth(), getWidth());
	}

	@Override
	public float getPrefHeight() {
		return Math.max(super.getPrefHeight(), getHeight());
	}

	public static IUICreatorHelper getUiCreatorHelper() {
		return uiCreatorHelper;
	}

	public static void setUiCreatorHelper(IUICreatorHelper helper) {
		uiCreatorHelper = helper;
	}

	public IUICreatorHelper getAssetHelper() {
		return uiCreatorHelper;
	}

	public static CoreDrawable getBg(String path) {
		return uiCreatorHelper.getUiAsset(path, false).getDrawable();
	}

	/**
	 * The part of the image at the given place and size.
	 */
	public static CoreDrawable getBg(String path, int x, int y, int width, int height) {
		return uiCreatorHelper.getUiAsset(path, false).getUnboundDrawable(x, y, width, height);
	}

	public static CoreDrawable get9PatchBg(String path, int left, int right, int top, int bottom) {
		return uiCreatorHelper.getUiAsset(path, false).getNinePatch(left, right, top, bottom);
	}

	public static TextureAsset getTextureAsset(String path, boolean recent) {
		return uiCreatorHelper.getTextureAsset(path, recent);
	}

	public static TextButton.TextButtonStyle getTextButtonStyleByName(String styleName) {
		return uiCreatorHelper.getTextButtonStyleByName(styleName);
	}

	/**
	 * A text button style in the given font, white.
	 */
	public TextButton.TextButtonStyle getTextButtonStyle(String fontName) {
		return uiCreatorHelper.getTextButtonStyle(fontName, Color.WHITE);
	}

	protected abstract void initializeLayout();

	/**
	 * The content of the scroll pane of this name, made when the pane's cell is added.
	 */
	protected abstract Actor getScrollPaneWidget(String scrollPaneName);

	protected abstract void setScrollPaneCellProperties(Cell cell, String scrollPaneName);

	/**
	 * Adds the scroll pane to the parent under the given name.
	 */
	public Cell<UICreatorScrollPane> add(UICreatorScrollPane scrollPane, String scrollPaneName, Container parent) {
		scrollPanes.put(scrollPaneName, scrollPane);
		return parent == this ? super.add(scrollPane) : parent.add(scrollPane);
	}

	/**
	 * Puts the content made by getScrollPaneWidget into the named scroll pane's widget.
	 */
	public void addScrollPaneCell(String scrollPaneName) {
		UICreatorScrollPane scrollPane = scrollPanes.get(scrollPaneName);
		Actor content = getScrollPaneWidget(scrollPaneName);
		if (scrollPane != null && content != null && scrollPane.getWidget() instanceof Table) {
			Cell cell = ((Table) scrollPane.getWidget()).add(content);
			setScrollPaneCellProperties(cell, scrollPaneName);
		}
	}

	/**
	 * The popup showing this layout, made by the ui creator helper on first use.
	 */
	public BasePopUp getPopup() {
		if (popup == null) {
			popup = uiCreatorHelper.getPopup(this);
		}
		return popup;
	}

	public void setPopup(BasePopUp popup) {
		this.popup = popup;
	}

	/**
	 * Clicks in the layout go to its data.
	 */
	@Override
	public void click(IWidgetId widgetId) {
		if (dataProvider != null) {
			dataProvider.click(widgetId);
		}
	}
}
