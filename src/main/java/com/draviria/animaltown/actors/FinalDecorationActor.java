/*
 * An animation actor whose tap is overridden with an empty body, so tapping it does nothing; the
 * constructor passes every argument straight to AnimationActor.
 */
package com.draviria.animaltown.actors;

import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

public class FinalDecorationActor extends AnimationActor {

    public FinalDecorationActor(String name, TiledAsset asset, TiledAsset previewAsset, UserAsset userAsset, TileActor basePrimaryTile, boolean isStateTransitioning) {
        super(name, asset, previewAsset, userAsset, basePrimaryTile, isStateTransitioning);
    }

    @Override
    public void tap(float screenX, float screenY, int count) {
    }
}
