/*
 * A select button for social lists. Its checks decide whether invite, request or gift actions may
 * run for a requested selection state.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.ui.view.button.ContainerSelectButton;

public class SocialContainerSelectButton extends ContainerSelectButton {

	public SocialContainerSelectButton(UiAsset upAsset,
			UiAsset selectAsset, WidgetId widgetId) {
		super(upAsset, selectAsset, widgetId);
	}
	
	public SocialContainerSelectButton(UiAsset bgAsset, WidgetId widgetId) {
		this(bgAsset, bgAsset, widgetId);
	}
	
	public boolean canTakeInviteAction(boolean selected) {
		// Invite is allowed only when the requested state differs from the current one. The
		// request and gift checks always pass.
		return !(this.selected == selected);
	}

	public boolean canTakeRequestAction(boolean selected) {
		return true;
	}

	public boolean canTakeGiftsAction(boolean selected) {
		return true;
	}
}
