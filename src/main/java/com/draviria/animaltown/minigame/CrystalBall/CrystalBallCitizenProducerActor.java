/*
 * Places one crystal ball citizen on the map. produceCitizen checks that the asset exists and that
 * the player is at the default location, then picks a free land tile that no helper stands on and
 * asks the asset to place a CrystalBallCitizenActor there. The placed actor is kept in
 * producedCitizenActor and its continuous animations are started, and the failure paths return
 * false.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import java.util.List;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;

public class CrystalBallCitizenProducerActor {
    
    private Asset asset;
    protected CrystalBallCitizenActor producedCitizenActor;
    
    /**
     * Looks the asset up lazily and caches it; a null result is not cached, so the lookup repeats
     * on later calls.
     */
    public Asset getAsset() {
        if(asset == null)
            asset = AssetHelper.getAsset("sw_crystal_ball");
        return asset;
    }
    
    public boolean produceCitizen() {
        if(getAsset() == null)
            return false;
        
        if(!Config.CURRENT_LOCATION.equals(GameLocation.DEFAULT)) {
            return false;
        }
        
        int tileX = GameParameter.crystalBallXPos; 
        int tileY = GameParameter.crystalBallYPos;
        List<TileActor> tileActorList = TileActor.getFreeTileList(TileActor.TileType.LAND);

        // Placement is only attempted when more than one free land tile exists; with one or none
        // the method returns false.
        if(tileActorList.size()>1) {
            //probe from the configured position, shifting right
            TileActor tileActor = TileActor.getTileActorAt(tileX, tileY);
            int MAX_TRIES = 10;
            for (int i = 0; i < MAX_TRIES; i++) {
            	boolean isAvailable = tileActor.isAvailable(getAsset().numTilesX,
            			getAsset().numTilesY, TileActor.TileType.LAND) && !tileActor.occupiedByHelper();
            	if(isAvailable) {
            		break;
            	}
            	
            	if (!isAvailable){
            		tileX++;
                    tileActor = TileActor.getTileActorAt(tileX, tileY);
            	} 
            }
            
            //search randomly for available tile
            tileActor = null;
            // Picks a random free land tile up to three times and discards any tile a helper
            // stands on; after three rejections tileActor stays null and production is cancelled.
            int MAX_TRIES2 = 3;
            int tries = 0;
            while (tileActor == null && tries < MAX_TRIES2) {
            	tileActor = TileActor.getRandomFreeTile(TileActor.TileType.LAND);
            	tries++;
            	if(tileActor.occupiedByHelper())
            		tileActor = null;
            }
            
            //if place to host the citizen has not been found cancel orphan production
            if(getAsset() == null || tileActor == null) 
                return false;
            
            producedCitizenActor = getAsset().place(tileActor, CrystalBallCitizenActor.class);
            // place may return null, in which case no animations start and false is returned.
            if(producedCitizenActor != null){
            	producedCitizenActor.initializeContinuousAnimations();
                return true;                
            }
        }
        
        return false;        
    }
}
