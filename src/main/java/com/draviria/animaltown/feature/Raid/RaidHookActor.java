/*
 * A fishing hook hanging from a rope that moves sideways on left/right input and up or down as the
 * rope is let out or reeled in. Each move clamps the actor to fixed scaled bounds: x runs from 30
 * to pWidth minus width minus 30, and y runs from 40 to 360. After every move, the fish registered
 * as caught are moved back onto the hook. When reeling in reaches the top bound, the parent
 * popup's ropeCompletelyRetracted is called.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.FloatingText;
import com.draviria.core.utility.Size;

import java.util.ArrayList;
import java.util.List;

public class RaidHookActor extends Container {

	private TextureAssetImage boatImage;
	private Container hookImage;
	private Container ropeImage;
	/**
	 * Fish actors hung on the hook; updateCaughtFishesPosition moves them with each step.
	 */
	private List<RaidFishActor> caughtFishes = new ArrayList<RaidFishActor>();
	private float pWidth;
	private RaidFishingPopup parentPopup;
	enum Direction {
		LEFT,
		RIGHT,
	}
	
	/**
	 * Rope texture, used by addWire, which runs from the constructor.
	 */
	UiAsset ropeUiAsset;
	
	public RaidHookActor(RaidFishingPopup popup, float parentWidth) {
		super(WidgetId.RAID_HOOK_CONTAINER, 
				AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH), 
				AssetConfig.scale(RaidConfig.RAID_HOOK_HEIGHT));
		pWidth = parentWidth;
		parentPopup = popup;
		ropeUiAsset = new UiAsset(TextureAsset.get(
				(RaidConfig.raidBasePath+"fishingrope.png"),
				0, 0, 
				RaidConfig.RAID_ROPE_WIDTH, RaidConfig.RAID_ROPE_HEIGHT, false));
		addWire();
	}
	
	public void registerCaughtFishes(RaidFishActor caughtFish) {
		caughtFishes.add(caughtFish);
	}
	
	private void addWire() {
		// The rope sits directly above the hook, starting at the hook's height. Its first height
		// is 150 minus the hook height, in scaled units.
		ropeImage = new Container(new Size(ropeUiAsset.getWidth(), (int)AssetConfig.scale(150- RaidConfig.RAID_HOOK_HEIGHT)), ropeUiAsset);
		ropeImage.setX(getWidth()/2 - AssetConfig.scale(RaidConfig.RAID_ROPE_WIDTH / 2));
		ropeImage.setY(AssetConfig.scale(RaidConfig.RAID_HOOK_HEIGHT));
		addActor(ropeImage);

		hookImage = new Container(WidgetId.RAID_HOOK,
				AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH), 
				AssetConfig.scale(RaidConfig.RAID_HOOK_HEIGHT));
		hookImage.setX(getWidth()/2 - AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH)/2);
		hookImage.setY(AssetConfig.scale(0));
		hookImage.addActor(new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath+"hook.png", false)));
		addActor(hookImage);
	}
	
	/**
	 * Adding the text as a child makes it move with the hook.
	 */
	public void addToHook(FloatingText ft) {
		addActor(ft);
	}
	
	
	public void onLeftButtonPressed(float delta) {
		if(getX() - (AssetConfig.scale(RaidConfig.boatXSpeed) * delta) <=
				AssetConfig.scale(30)) {
			// Snaps the left edge to the 30-unit margin instead of passing it.
			setX(AssetConfig.scale(30));
		}
		else {
			setX( 
					getX() - (AssetConfig.scale(RaidConfig.boatXSpeed) * delta)
				);	
		}	
		updateCaughtFishesPosition();
	}
	
	/**
	 * Raising the hook moves it up and shortens the rope by the same amount. This returns true
	 * only for an in-bounds step. For example, from y 350 with a step of 20 the target 370 is over
	 * 360, so the hook snaps to 360, the rope takes its minimum length, and the popup is notified.
	 */
	public boolean decreaseRopeLength(float delta) {
		boolean moved = false;
		float decrement = AssetConfig.scale(RaidConfig.ropeLengthIncreaseSpeed) * delta;
		if(this.getY() + (decrement) < 
				AssetConfig.scale(360)) {
			ropeImage.setHeight(ropeImage.getHeight() - decrement);
			setY(getY() + decrement);
			updateCaughtFishesPosition();
			moved = true;
		}		
		else if(this.getY() == 
				AssetConfig.scale(360)){
			//Hook is in its minimum position
		}
		else {
			ropeImage.setHeight(AssetConfig.scale(RaidConfig.minRopeLength));
			setY(AssetConfig.scale(360));	
			updateCaughtFishesPosition();
			parentPopup.ropeCompletelyRetracted();
		}
		return moved;
	}
	
	public boolean increaseRopeLength(float delta) {
		boolean moved = false;
		float increment = AssetConfig.scale(RaidConfig.ropeLengthIncreaseSpeed) * delta;
		// At the bottom bound the hook snaps to 40 and returns false, even if it moved part of the
		// way. The rope gets its full length of 410 minus the hook height.
		if(this.getY() - increment < 
				AssetConfig.scale(40)) {
			ropeImage.setHeight(AssetConfig.scale(
					410 - RaidConfig.RAID_HOOK_HEIGHT));
			setY(AssetConfig.scale(40));
			updateCaughtFishesPosition();
		}
		else {
			ropeImage.setHeight(ropeImage.getHeight() + increment);
			setY(getY() - increment);	
			updateCaughtFishesPosition();
			moved = true;
		}
		return moved;
	}
	
	private void updateCaughtFishesPosition() {
		for(RaidFishActor rfa : caughtFishes) {
				// Centres each fish under the hook's midpoint and lowers it by half its own width.
				rfa.setX(getX() + (AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH) / 2) - rfa.getWidth()/2);
				rfa.setY(getY() - rfa.getWidth()/2);
			}
	}

	public void onRightButtonPressed(float delta) {
		// With pWidth 800, a width of 60 and a scale of 1, x stops at 800 - 60 - 30 = 710.
		if(getX() + 
				(AssetConfig.scale(RaidConfig.boatXSpeed) * delta) + getWidth() 
				>= pWidth - AssetConfig.scale(30)) {
			setX(pWidth - getWidth() - AssetConfig.scale(30));
		}
		else {
			setX( 
					getX() + 
						(AssetConfig.scale(RaidConfig.boatXSpeed) * delta)
				);
		}
		updateCaughtFishesPosition();
	}
}
