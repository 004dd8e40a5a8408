/*
 * Builds and removes untouchable 2x2 water fog blocks along the map's outer edge. create places a
 * block on its base tile or returns the fog already there, and the column methods add or remove
 * blocks every two isoY steps below a block, down to -5. Expansion work runs in order:
 * prepareForSea clears old fog from the border row, the renderer adds sea base tiles, then
 * createSeaFog lays fog on row -7 and down the side columns. The fog tile is cached statically
 * until disposeOnFinish empties it.
 */
package com.draviria.animaltown.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TiledAsset;

public class FinalBorderActor extends PlaceableActor {
    // Fog water
    private static TiledAsset fogWaterTile;

    public FinalBorderActor(String name,
            TiledAsset asset,
            TiledAsset fallbackAsset,
            TileActor baseTile,
            boolean isFlipped) {
        super(name, asset, fallbackAsset, baseTile, isFlipped, true);
        setTouchable(Touchable.disabled);
    }

    @Override
    protected void setUserAsset(UserAsset userAsset) {
    }

    @Override
    public TileActor.TileType getTileType() {
        return TileActor.TileType.WATER;
    }

    // Creates (or finds the existing) 2x2 fog block at the given base tile
    public static FinalBorderActor create(int baseIsoX, int baseIsoY) {
        FinalBorderActor child = null;
        // When this returns null, the existing base tile is looked up instead, and its actor is
        // reused only if its name contains the fog name; otherwise create returns null.
        TileActor tActor = TileActor.createTileActors(baseIsoX, baseIsoY, 2, 2, true);
        if (tActor == null) {
            tActor = TileActor.getTileActorAt(baseIsoX, baseIsoY, false);
            if (tActor != null && tActor.placedActor != null && tActor.placedActor.getName().contains(Config.FINAL_BORDER_FOG_NAME)) {
                child = (FinalBorderActor) tActor.placedActor;
            }
        } else {
            // Create tile assets as required
            String name = Config.FINAL_BORDER_FOG_NAME;
            TiledAsset tAsset = null;
            // Loaded on first use from a path built with the current location's prefix, so the
            // cached tile stays the one first loaded until disposeOnFinish clears it.
            if (fogWaterTile == null) {
                String filePath = Config.BGS_FOLDER + Config.CURRENT_LOCATION.getPrefix() + Config.BORDER_SPRITE_ASSET_NAME;
                fogWaterTile = PackedAsset.getTiledAsset(filePath, (Config.FINAL_WATER_TILE_NAME + "-fog"), 2, 2);
            }
            tAsset = fogWaterTile;

            name = Config.FINAL_BORDER_FOG_NAME;
            if (tActor.placedActor == null) {
                child = FinalBorderActor.get(name, tActor, tAsset);
                KiwiGame.gameStage.addPlaceableActor(child);
            } else if (!(tActor.placedActor instanceof FinalBorderActor)) {
                // Any other actor on the tile is treated as an inconsistent layout: if the game
                // parameter allows, the expansion is reset on the server and the game exits before
                // the exception is thrown.
                if (GameParameter.resetFinalBorderActorIssue) {
                    ServerApi.takeResetExpansionAction(ServerAction.RESET_USER_EXPANSION, true, null);
                    KiwiGame.startExitThread();
                }
                throw new IllegalStateException("FinalBorderActor needs to be present at location : " + baseIsoX + "-" + baseIsoY);
            } else {
                child = (FinalBorderActor) tActor.placedActor;
            }
        }
        return child;
    }

    // Creates the fog blocks below this one in the same isoX column
    public void createChildrenAlongX() {
        // Blocks go every two isoY steps below this one, down to -5; e.g. a block at isoY 3 fills
        // 1, -1, -3 and -5, and one at isoY 4 fills 2, 0, -2 and -4.
        int count = (getBasePrimaryTile().isoY - 2);
        while (count >= -5) {
            FinalBorderActor.create(getBasePrimaryTile().isoX, count);
            count -= 2;
        }
    }

    // Removes the actors placed below this one in the same isoX column
    public void clearChildrenAlongX() {
        int count = (getBasePrimaryTile().isoY - 2);
        while (count >= -5) {
            // Uses the same positions as createChildrenAlongX; whatever actor sits there is
            // removed from the stage and unlinked from its tile, fog or not.
            TileActor tActor = TileActor.getTileActorAt(getBasePrimaryTile().isoX, count);
            if (tActor != null && tActor.placedActor != null) {
                KiwiGame.gameStage.removeActor(tActor.placedActor);
                tActor.placedActor = null;
            }
            count -= 2;
        }
    }

    public static void disposeOnFinish() {
        fogWaterTile = null;

    }

    private static FinalBorderActor get(String name,
            TileActor baseTile,
            TiledAsset asset) {
        return new FinalBorderActor(name,asset,asset,baseTile,false);
    }

    //----------------------------------------- Expansion Logic ---------------------------------------------

    public static void createSeaInExpansion(BorderActor.TileGroup tileGroup, int lastExpansion) {
        // The default range runs from the right corner to one left of the left corner; e.g. right
        // 10 and left 4 give 10 to 3, lastExpansion 1 gives 10 to 5, and 3 gives 4 to 3.
        int xStart = tileGroup.rightCornerIsoX;
        int xEnd = tileGroup.leftCornerIsoX - 1;

        if(lastExpansion == 1) {
            xEnd =  tileGroup.leftCornerIsoX + 1;
        } else if(lastExpansion == 3) {
            xStart = tileGroup.leftCornerIsoX;
            xEnd =  tileGroup.leftCornerIsoX - 1;
        }

        prepareForSea(xStart,xEnd);
        UserAssetStaticRenderer.addSeaBaseTiles(xStart, xEnd);
        createSeaFog(lastExpansion, xStart,xEnd);
    }

    public static void prepareForSea(final int xStart, final int xEnd){
        // Only the row just below the border start and only even isoX are checked, so with range
        // 10 to 3 the columns 10, 8, 6 and 4 are visited.
        int checkixY = Config.FINAL_BORDER_START_ISOY - 1;
        int checkixX = xStart;
        while(checkixX >= xEnd) {
            if(checkixX% 2 != 0) {
                checkixX--;
                continue;
            }
            TileActor tileActor = TileActor.createTileActors(checkixX, checkixY, 2, 2, false);
            // An exact name match is used here, unlike the contains check elsewhere; a matching
            // block has its column cleared before the block itself goes.
            if(tileActor.placedActor != null && tileActor.placedActor.getName().equals(Config.FINAL_BORDER_FOG_NAME)) {
                FinalBorderActor fba = (FinalBorderActor) tileActor.placedActor;
                fba.clearChildrenAlongX();
                KiwiGame.gameStage.removeActor(tileActor.placedActor);
                tileActor.placedActor = null;
            }
            checkixX--;
        }
    }

    public static void createSeaFog(final int lastExpansion,final int xStart, final int xEnd){
        // Starts one past xStart and runs to two past xEnd on row -7; e.g. range 10 to 3 places
        // blocks at isoX 11, 9, 7, 5, 3 and 1.
        int ixX = xStart + 1;
        // Fog along the outer sea row
        while(ixX >= xEnd - 2) {
            create(ixX, -7);
            ixX -= 2;
        }

        // Case 1 adds a right-end column, case 3 a left-end column, and case 8 both; any other
        // value adds none.
        switch(lastExpansion) {
            case 1: {
                FinalBorderActor.addFogBlock(xStart + 1, Config.FINAL_BORDER_START_ISOY);
                break;
            }
            case 3: {
                FinalBorderActor.addFogBlock(xEnd - 2, Config.FINAL_BORDER_START_ISOY);
                break;
            }
            case 8: {
                FinalBorderActor.addFogBlock(xStart + 1, Config.FINAL_BORDER_START_ISOY);
                FinalBorderActor.addFogBlock(xEnd - 2, Config.FINAL_BORDER_START_ISOY);
                break;
            }
        }
    }

    public static void addFogBlock(int isoX, int isoY) {
        // isoY only gates the call: the block always goes on the row below the border start, and
        // its column is filled unless create returned null.
        if(isoY <= Config.FINAL_BORDER_START_ISOY) {
            FinalBorderActor fba = FinalBorderActor.create(isoX, (Config.FINAL_BORDER_START_ISOY - 1));
            if (fba != null)
                fba.createChildrenAlongX();
        }
    }

    public static void clearFogBlock(TileActor tileActor){
        if(tileActor.isoY % 2 == 0 && tileActor.placedActor != null && tileActor.placedActor.getName().contains(Config.FINAL_BORDER_FOG_NAME)) {
            FinalBorderActor fba = (FinalBorderActor) tileActor.placedActor;
            fba.clearChildrenAlongX();
            KiwiGame.gameStage.removeActor(tileActor.placedActor);
            tileActor.placedActor = null;
        }
    }
}
