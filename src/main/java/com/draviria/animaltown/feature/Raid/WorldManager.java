/*
 * Runs the raid fishing minigame each frame while the popup is in the FISHING state. It first
 * tests the hook against the tracked fish, then spawns a new fish when the spawn timer is at zero.
 * A catch notifies the fish, the hook and the popup, removes every other fish from the stage, and
 * empties the tracking list. The chance of an evil fish comes from GameParameter.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.db.GameParameter;
import com.draviria.core.assets.AssetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorldManager{

    private RaidFishingPopup raidPopup;
    private List<RaidFishActor> fishActors = new ArrayList<RaidFishActor>();
    /**
     * Seconds since the last spawn. A value of exactly 0 means a fish is spawned on the next
     * generateFishes call.
     */
    private float fishGenerationTime = 0f;
    private RaidHookActor hookActor;

    public WorldManager(RaidFishingPopup _raidPopup){
        raidPopup = _raidPopup;
    }

    public void registerFishActor(RaidFishActor rfa){
        fishActors.add(rfa);
    }

    public void registerHook(RaidHookActor _hookActor){
        hookActor = _hookActor;
    }

    public void act(float delta){

        // Collision is checked before spawning, so a fish added this frame is first tested on the
        // next frame.
        if (raidPopup.getRaidState() == RaidState.FISHING) {
            detectCollision();
            generateFishes(delta);
        }

    }

    public void reset(){
        fishGenerationTime = 0f;
        fishActors.clear();
    }

    public boolean generateEvilFish(){
        Random random = new Random();
        // nextInt(100) gives 0..99 and the test uses <, so a parameter of 10 matches 10 of the
        // 100 values.
        int rand_int = random.nextInt(100);
        return  (rand_int < GameParameter.raidFailureProbability);
    }

    public String getRandomFishId(){
        // Helper ids run from "fish1" to "fishN", where N is helperFishTypes. For example, N = 3
        // gives nextInt values 0..2, which become fish1..fish3.
        return generateEvilFish() ? "evilfish1" : "fish" + (new Random().nextInt(RaidConfig.helperFishTypes) + 1);
    }

    public void generateFishes(float delta){

        // With a wait of 2 s and a delta of 0.5 s, the timer goes 0 (spawn), 0.5, 1.0, 1.5, then
        // reaches 2.0 and resets to 0, so a fish spawns every 4 frames.
        if(fishGenerationTime == 0f){
            RaidFishActor rfa = new RaidFishActor(raidPopup, getRandomFishId());

            Random random = new Random();
            // Before scaling the Y value ranges from 26 to 205.
            float yPos = RaidConfig.fishGenerationYOffset + random.nextInt(RaidConfig.fishGenerationYDeviation) +1 ;
            // A fish swimming left starts past the right edge of the popup, and any other fish
            // starts the same scaled offset left of x = 0.
            if(rfa.getDirection() == RaidFishActor.Direction.LEFT) {
                rfa.setX(raidPopup.getWidth() + AssetConfig.scale(RaidConfig.fishGenerationXOffset));
                rfa.setY(AssetConfig.scale(yPos));
                raidPopup.addActor(rfa);
            }else{
                rfa.setX(-AssetConfig.scale(RaidConfig.fishGenerationXOffset));
                rfa.setY(AssetConfig.scale(yPos));
                raidPopup.addActor(rfa);
            }
            registerFishActor(rfa);
        }

        fishGenerationTime += delta;
        if(fishGenerationTime >= RaidConfig.fishGenerationWait)  fishGenerationTime = 0f;
    }

    public RaidFishActor detectCollision(){
        if(fishActors.size() >= 0){
            // Only the first free fish that touches the hook is taken. The method returns at once
            // because removeOtherFishes has just cleared the list, and going on with the for-each
            // loop would throw ConcurrentModificationException.
            for(RaidFishActor rfa : fishActors) {
                if (rfa.getFishState() == RaidFishActor.FishState.FREE && collided(rfa, hookActor)) {
                    rfa.onCaught();
                    hookActor.registerCaughtFishes(rfa);
                    raidPopup.onFishCaught(rfa);
                    removeOtherFishes(rfa);
                    return rfa;
                }
            }
        }
        return null;
    }

    private void removeOtherFishes(RaidFishActor caughtFish){
        for(RaidFishActor rfa : fishActors){
            // The caught fish stays on the stage for the hook to handle, but clearing the list
            // below stops it from being tracked.
            if(caughtFish != rfa){
                raidPopup.removeActor(rfa);
            }
        }
        fishActors.clear();
    }

    /**
     * Tests whether the hook's centre point lies inside a box that spans the fish's full height
     * but only its first width/fishCatchWidthRatio pixels. With a ratio of 2, for example, only
     * the left half of the fish counts.
     */
    private boolean collided(RaidFishActor rfa , RaidHookActor hookActor){
        return hookActor.getX() + AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH) / 2 >= rfa.getX()
                && hookActor.getX() + AssetConfig.scale(RaidConfig.RAID_HOOK_WIDTH) / 2 <= rfa.getX() + rfa.getWidth() / RaidConfig.fishCatchWidthRatio
                && hookActor.getY() + AssetConfig.scale(RaidConfig.RAID_HOOK_HEIGHT) / 2 >= rfa.getY()
                && hookActor.getY() + AssetConfig.scale(RaidConfig.RAID_HOOK_HEIGHT) / 2 <= rfa.getY() + rfa.getHeight() ;
    }
}
