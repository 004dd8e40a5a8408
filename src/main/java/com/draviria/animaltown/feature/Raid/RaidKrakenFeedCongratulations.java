/*
 * Shows a clam labelled "+N" that the player feeds to the kraken. Feeding starts either when the
 * clam is tapped or when a 5-second timer runs out. Both paths replace the frozen clam image with
 * an animated sprite. act then polls until the animation ends, passes numClams to the parent
 * popup's updateKrakenFeed, and empties the clam container. refresh rebuilds the clam, chooses the
 * "many" or "some" animation pack, and restarts the timer.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

public class RaidKrakenFeedCongratulations extends VerticalContainer {

	SpriteAsset bubbleSprite;
	TextureAssetImage bubbleSpriteTAI;
	Container clamContainer;
	Label quantityLabel;
	int numClams = 0;
	private Timer.Task autoCollectTask = null;
	/**
	 * Read by the timer task when it runs, so a reused task uses the latest refresh's choice.
	 */
	private boolean autoCollectMany = false;
	private boolean isAnimating =  false;
	private RaidKrakenPopup parentPopup;
	RaidKrakenFeedCongratulations me;
	private Vector2 terminationPoint;
	
	public RaidKrakenFeedCongratulations(boolean many, int _numClams, RaidKrakenPopup _parentPopup) {
		super(WidgetId.RAID_KRAKEN_FEED_CONGRATULATIONS,
				_parentPopup.getWidth(), _parentPopup.getHeight());
		parentPopup = _parentPopup;
		me = this;
		numClams = _numClams;
		// Clicks routed through the widget listener reach the empty click below. Taps are handled
		// by the clam's own ClickListener.
		getListener().setClickListener(this);
		addListener(getListener());		
		refresh(many, numClams);
		// Kraken mouth position minus this panel's position, which gives the mouth's offset from
		// this panel's origin.
		terminationPoint = new Vector2((parentPopup.getKrakenMouthCoordinatesX() - getX()), (parentPopup.getKrakenMouthCoordinatesY() - getY()));
	}
	
	@Override
	public void click(IWidgetId widgetId) {
	}
	
	public void refresh(final boolean many, int numClams) {
		clear();
		this.numClams = numClams;

		clamContainer = new Container( 
				AssetConfig.scale(RaidConfig.RAID_CLAM_WIDTH),
				AssetConfig.scale(RaidConfig.RAID_CLAM_HEIGHT));
		if(many) {
			bubbleSprite = SpriteAsset.get(
					RaidConfig.raidBasePath + "clam_animation_many/pack.txt", null, 0, 0, 8, false, false);
		}
		else {
			bubbleSprite = SpriteAsset.get(
					RaidConfig.raidBasePath + "clam_animation_some/pack.txt", null, 0, 0, 8, false, false);
		}
		// Holding frame 0 shows a still clam until it is tapped or auto-collected.
		bubbleSprite.freezeFrame(0);
		bubbleSpriteTAI = new TextureAssetImage(bubbleSprite);
		clamContainer.addActor(bubbleSpriteTAI);
		clamContainer.setTransform(true);
		
		clamContainer.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onClamTapped(many);
			}
		});
		
		quantityLabel = new Label("+"+numClams, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_CUSTOM_BROWN));
		
		// The label is centred on the clam, 50 scaled units up.
		quantityLabel.setX(clamContainer.getWidth()/2 - quantityLabel.getWidth()/2);
		quantityLabel.setY( AssetConfig.scale(50) );		
		clamContainer.addActor(quantityLabel);	
		
		clamContainer.setX(getWidth()/2 - clamContainer.getWidth()/2);
		clamContainer.setY(getHeight()/2 - clamContainer.getHeight()/2);
		
		startClamAutoCollect(many);

		addActor(clamContainer);
	}
	
	/**
	 * The timer is cancelled first so it cannot start a second feed after a tap. A tap during the
	 * animation clears the container and starts the animation again.
	 */
	private void onClamTapped(boolean many) {
		cancelTask();	
		if (bubbleSpriteTAI != null) {
			clamContainer.clear();
			SpriteAsset sa;
			if(many) {
				sa = SpriteAsset.get(	RaidConfig.raidBasePath + "clam_animation_many/pack.txt", 
						null, 0, 0, 8, false, false);
			}
			else {
				sa = SpriteAsset.get(	RaidConfig.raidBasePath + "clam_animation_some/pack.txt", 
						null, 0, 0, 8, false, false);
			}
			// The new sprite gets a sprite-asset drawable type, which plays the animation; the
			// idle sprite from refresh showed only its frozen first frame.
			sa.setDrawableType(TextureAsset.BaseAssetDrawableType.SPRITE_ASSET_DRAWABLE);
			bubbleSpriteTAI = new TextureAssetImage(sa);					
			clamContainer.addActor(bubbleSpriteTAI);
			isAnimating = true;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isAnimating) {
			// Checked every frame, but only after a tap or an auto-collect has started the
			// animation.
			if (bubbleSpriteTAI.isAnimationOver()) {
				animationCompleted();
			}
		}
	}
	
	public void animationCompleted() {
		// The flag is cleared before reporting, so updateKrakenFeed runs once per finished
		// animation.
		isAnimating = false;
		parentPopup.updateKrakenFeed(numClams);
		if (clamContainer != null) {
			clamContainer.clear();
		}		
	}
	
	/**
	 * The task object is kept after cancelling so startClamAutoCollect can schedule it again.
	 */
	public void cancelTask() {
		if(autoCollectTask != null)	{
			if (autoCollectTask.isScheduled())
			{
				autoCollectTask.cancel();
			}	
		}
	}
	
	/**
	 * Reports the clams straight away without playing the animation, then stops any pending timer.
	 */
	public void autoCollect() {
		parentPopup.updateKrakenFeed(numClams);
		cancelTask();
	}
	
	private void startClamAutoCollect(final boolean many) {
		cancelTask();
		autoCollectMany = many;
		// A single task instance is reused across refreshes instead of being created each time.
		if (autoCollectTask == null) {
			autoCollectTask = new Timer.Task() {
				@Override
				public void run() {
					onClamTapped(autoCollectMany);
				}
			};
		}
		// libGDX Timer runs the task once, 5 seconds from now.
		Timer.schedule(autoCollectTask, 5);
	}
}
