/*
 * Shows the spin-the-wheel HUD icon for the wheel feature's end time and opens the wheel minigame
 * popup when tapped. Timer ticks are ignored. At the end the icon leaves the HUD, the wheel actor
 * is placed in the world, and any open wheel popup is stashed.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.SpinTheWheelActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.minigame.SpinTheWheelPopup;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class SpinTheWheelHudIcon extends SaleHUDIcon {

	public SpinTheWheelHudIcon() {
		super(WidgetId.SPIN_THE_WHEEL_HUD_ICON,WidgetId.MG_SPIN_THE_WHEEL_POPUP,UiAsset.SPIN_WHEEL_HUD_ICON,SaleSystem.FeatureClass.spin_wheel.getEndTime());

		// The icon registers itself as its own click listener so that taps reach click below.
		setListener(this);

	}


	@Override
	public void click(IWidgetId widgetId) {

		
		switch((WidgetId) widgetId)
		{
			case SPIN_THE_WHEEL_HUD_ICON:
				// The two strings are passed unchanged to the minigame popup.
				PopupGroup.getInstance().addPopUp(new SpinTheWheelPopup("spinthewheel_minigame","spinthewheel"));
				break;

			default:
				break;		
		}



	}


	@Override
	public void unfocus() {

	}


	@Override
	public void focus() {

	}


	/**
	 * Left empty so the icon shows no per-tick update.
	 */
	@Override
	public void notifyTimerUpdate() {
	}


	/**
	 * This override does not call super.endTimer, so removal from the HUD happens here.
	 */
	@Override
	public void endTimer() {
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.SPIN_THE_WHEEL_HUD_ICON);
		SpinTheWheelActor.place();
		// The popup is stashed only when it is currently open.
		if (PopupGroup.getInstance().findPopUp(WidgetId.MG_SPIN_THE_WHEEL_POPUP) != null)
			PopupGroup.getInstance().findPopUp(WidgetId.MG_SPIN_THE_WHEEL_POPUP).stash(true);
	}
	
	
	
	@Override
	public void act(float delta) {

		super.act(delta);
	}

}
