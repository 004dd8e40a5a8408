/*
 * Shows a chooser with two text buttons, captioned with the HELP_DESCRIPTION and PACK_DB widget id
 * names. A click reports the matching QAConsole command to a TestListener, then stashes the popup.
 * Only the three-argument constructor builds the layout; the listener-taking constructor delegates
 * to it and assigns the listener afterwards. The static get helper returns the popup registered
 * under a widget id, or creates one through its public no-argument constructor and registers it.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.lang.reflect.Constructor;

public class SelectTestPopUp extends PopUp implements IClickListener {

	TestListener listener;

	public SelectTestPopUp(TestListener listener, WidgetId widgetId, String title) {
		// The layout is built first and the listener is set afterwards; click dereferences
		// listener, so a listener must be in place before either button is pressed.
		this(widgetId, title, true);
		this.listener = listener;
	}

	protected VerticalContainer announcement;

	public SelectTestPopUp(WidgetId widgetId, String title, boolean addCloseButton) {
		super(UiAsset.BACKGROUND_MEDIUM, widgetId);
		initTitleAndCloseButton("SELECT TEST", (int) AssetConfig.scale(300), (int) this.getWidth(), UiAsset.CLOSE_BUTTON,
				LabelStyleName.BOLD_52_CUSTOM_BROWN, false);

		announcement = new VerticalContainer(InsetSize.BACKGROUND_WINDOW_BROWN_MEDIUM_3,
				UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE);
		// This container only draws the inset background; the buttons live in the separate content
		// container added to the popup's table below.
		announcement.setListener(this);
		announcement.setX(AssetConfig.scale(30));
		announcement.setY(AssetConfig.scale(38));
		addActor(announcement);

		VerticalContainer content = new VerticalContainer();
		content.setListener(this);
		content.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.HELP_DESCRIPTION,
				WidgetId.HELP_DESCRIPTION.name(), KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON))
				.center().pad(AssetConfig.scale(5));

		content.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PACK_DB, WidgetId.PACK_DB.name(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON)).pad(AssetConfig.scale(5));

		this.add(content).padBottom(AssetConfig.scale(80));
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every clicked id is a WidgetId; any other IWidgetId implementation
		// would throw ClassCastException here.
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		case HELP_DESCRIPTION:
			listener.setTest(QAConsole.COMMAND.HELP);
			break;
		case PACK_DB:
			listener.setTest(QAConsole.COMMAND.PACK_DB);
			break;
		default:
			break;
		}
		// Every click, including ids that match no case, stashes the popup.
		stash(true);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Class<T> clazz, WidgetId widgetId) {
		// An existing popup for the id is reused; otherwise one is built by reflection. Any
		// failure, such as a missing public no-argument constructor, a constructor that throws, or
		// a result that is not a PopUp, prints the trace and returns null.
		PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(widgetId);
		if (popUp == null) {
			try {
				Constructor<T> ct = clazz.getConstructor();
				T obj = ct.newInstance();
				popUp = (PopUp) obj;
				PopupGroup.getInstance().addPopUp(popUp);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		PopupGroup.getInstance().addPopUp(popUp);
		// The cast is unchecked because of erasure, so if the found popup is not a T, the error
		// only surfaces where the caller assigns the result.
		return (T) popUp;
	}

	/**
	 * Receives the command chosen in this popup.
	 */
	public static interface TestListener {
		public void setTest(QAConsole.COMMAND testType);
	}
}
