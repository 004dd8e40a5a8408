/*
 * A fish sprite that swims sideways at a scaled speed, starting in a random direction, while
 * bobbing up and down forever. A tap on the side opposite its heading turns it round and costs one
 * energy point. When energy runs out, the fish is marked caught: it stops, turns 90 degrees toward
 * its heading, fades, and removes itself. The owning popup supplies the model that gives the
 * fish's display name.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.progressbar.ProgressBar;

import java.util.Random;

public class RaidFishActor extends Container {
	/**
	 * Unscaled units per second; getVelocity scales it, and onCaught sets it to zero, which stops
	 * the movement in act.
	 */
	private float velocity = 250;
    enum Direction {
        LEFT,
        RIGHT
   }
    
     enum  FishState
   	{ 
     	FREE,
   		CAUGHT   	
   	}
    
    
    private final int totalEnergy = 4;
    private final int maxTimeInThisDirection = 10;
    /**
     * Starts at totalEnergy, so each turn counts it down until it reaches zero and catches the fish.
     */
    private int currentEnergy = totalEnergy;
    private final float lifeTime = 5;
    
    public String fishName;
    public String fishId;
    
    private float pWidth;
    private RaidFishingPopup parentPopup;
    private float timeInThisDirection = 0;
    private Direction currentDirection;
    private ProgressBar fishEnergyProgressBar;
    TextureAssetImage fishImage;
	private FishState fishState;

    public RaidFishActor(RaidFishingPopup popup ,String _fishid) {
    	super(WidgetId.RAID_FISH_CONTAINER);
        pWidth = popup.getWidth();
        // The display name is the model's metadata value for the fish id used as the key.
        fishName = popup.raidModel.getMetadata(_fishid);
        fishId = _fishid;
        parentPopup = popup;
        addFish(fishId);
        currentDirection = getRandomDirection();
        if (currentDirection == Direction.LEFT) {
        	// Fish that start left are flipped once here; each side tap that turns the fish flips
        	// it again, so the image and the heading stay paired.
        	fishImage.flip();
        }
        // Transform is on so that the rotation in animateFishOnCaught applies to the whole group,
        // as scene2d needs for rotated groups.
        setTransform(true);
      
    }
    
    public Direction getDirection(){
    	return currentDirection;
    }
    
    public static PackedAsset getFishImagePath(String fishId)
    {
    	// Uses the theme folder plus the fish id as the folder, and the fish id again as the asset
    	// name.
    	return PackedAsset.getAbsolute(RaidConfig.raidBasePath + fishId, fishId);
    }

    private void addFish(String fishId) {
        fishImage = new TextureAssetImage(SpriteAsset.get(RaidConfig.raidBasePath+ fishId + "/pack.txt", null, 0,0,8, false ,true));
        fishImage.setX(AssetConfig.scale(0));
        fishImage.setY(AssetConfig.scale(0));
        // Sizes the group to the image; this can be zero before the art is ready.
        setSize(fishImage.getWidth(), fishImage.getHeight());
        addActor(fishImage);
        addFishMotionAnimation();
        fishState = FishState.FREE;
    }
    
    // endless up-and-down bobbing while swimming
    public void addFishMotionAnimation(){
    	// Moves up by half the image height, then back down, 1.2 seconds each way; a 40-unit-tall
    	// fish rises 20 units and returns every 2.4 seconds.
    	addAction(Actions.forever(Actions.sequence(Actions.moveBy(0f, fishImage.getHeight() / 2f, 1.2f), Actions.moveBy(0f, -fishImage.getHeight() / 2f, 1.2f))));
    }
    
    public void setState(FishState state){
    	fishState = state;
    }

    private void addFishEnergyProgressBar() {
    	fishEnergyProgressBar = new ProgressBar(UiAsset.PIE_BAKER_ENERGY_BAR_BG, UiAsset.PIE_BAKER_ENERGY_BAR_VALUE, UiAsset.PIE_BAKER_ENERGY_BAR_LEFT_CURVE, UiAsset.PIE_BAKER_ENERGY_BAR_RIGHT_CURVE, (long) 0, (long) totalEnergy, (long) totalEnergy);
	    	
	    fishEnergyProgressBar.setY(AssetConfig.scale(fishImage.getHeight()));
	    fishEnergyProgressBar.setX(AssetConfig.scale(fishImage.getHeight()));
	    addActor(fishEnergyProgressBar);
    }

    private float getVelocity() {
        return AssetConfig.scale(velocity);
    }

    private Direction getRandomDirection() {
        // nextInt(2) + 1 is 1 or 2, so each direction has an even chance.
        return  ((new Random().nextInt(2)) + 1 == 1) ? Direction.LEFT : Direction.RIGHT;
    }

	@Override
	public void act(float delta) {
		super.act(delta);
		// A fish whose art came after it was made takes the image's size then, so the hook can catch it.
		if (getWidth() == 0) {
			setSize(fishImage.getWidth(), fishImage.getHeight());
		}
        if (currentDirection == Direction.LEFT) {
            // At scale 1, a speed of 250 and a 0.02-second frame, the fish moves 5 units per
            // frame.
            setX(getX() - (getVelocity() * delta));
        }else
        {
        	setX(getX() + (getVelocity() * delta));
        }
		
		
	}
	
	private void changeDirectionIfRequired(float delta){
		 timeInThisDirection += delta;
	     if (timeInThisDirection > maxTimeInThisDirection){
	    	 timeInThisDirection = 0 ;
	    	 toggleDirection();
	     }
	}

	private void toggleDirection(){
		currentDirection = getRandomDirection();
	}


	public void onLeftSideClicked() {
		 // A left tap only turns a fish swimming right; tapping the side it already heads toward
		 // costs no energy.
		 if (currentDirection == Direction.RIGHT) {
	        	currentDirection = Direction.LEFT;
	        	fishImage.flip();
	        	decreaseEnergy();
	     }
	}


	private void decreaseEnergy() {
		currentEnergy--;
		// Starting from 4, the fourth turn brings energy to 0 and triggers the catch.
		if (currentEnergy <= 0){
			onCaught();
		}
      	
		
	}


	public void onRightSideClicked() {
		if (currentDirection == Direction.LEFT) {
        	currentDirection = Direction.RIGHT;
        	fishImage.flip();
        	decreaseEnergy();
        }
		
	}
	
	public FishState getFishState(){
		return fishState;
	}

	public void onCaught() {
		velocity = 0;
		setState(FishState.CAUGHT);
		animateFishOnCaught();

	}
	
	private void animateFishOnCaught() {
		// Clearing actions stops the endless bobbing before the catch sequence starts.
		clearActions();
		int rotationAngle ;
		
		if (currentDirection == Direction.LEFT)
			rotationAngle = -90;
		else 
			rotationAngle = 90;
			
		// Rotates around the center so the fish turns in place.
		setOrigin(getWidth() / 2f,getHeight() / 2f);
		// The turn takes 40% of fishGoingToHudTime, which is 0.1 seconds; the fish then fades over
		// fadeOutAnimationTime and is removed from its parent.
		addAction(Actions.sequence(Actions.rotateBy(rotationAngle,RaidConfig.fishGoingToHudTime * 0.4f),Actions.fadeOut(RaidConfig.fadeOutAnimationTime), Actions.removeActor()));
	}
	
	public int getCurrentEnergy(){
		return currentEnergy;
	}
	
	
	
	

}
