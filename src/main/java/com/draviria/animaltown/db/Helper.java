/*
 * Maps a row of the helpers table and, through static state, tracks every helper actor on the
 * stage and the target each one works on. initialize builds a HelperActor from the helper's idle
 * animation and records it in allHelpers, while assignedHelpers maps each busy helper to its
 * target PlaceableActor. actWithNearestFreeHelper picks the closest unassigned helper, records the
 * assignment and starts the action. helperReached passes the arrival to the target, and freeHelper
 * or freeAssignedHelper put the helper back to idle. Both collections are shared by all instances,
 * and each dispose method empties them.
 */
package com.draviria.animaltown.db;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAnimalHelper;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
@DatabaseTable(tableName = "helpers")
public class Helper extends BaseDaoEnabled<Helper, String> {
    /**
     * Name of the primary key column, the same one given on the id field.
     */
    public static String HELPER_ID = "helper_id";

    /**
     * Busy helpers mapped to their target; a helper absent from the keys counts as free. A lookup
     * by target has to scan the whole map.
     */
    public static HashMap<HelperActor, PlaceableActor> assignedHelpers = new HashMap<HelperActor, PlaceableActor>();
    /**
     * Every helper actor added through either initialize, in the order added. The free and nearest
     * searches walk it in this order.
     */
    public static List<HelperActor> allHelpers = new ArrayList<HelperActor>();

    @DatabaseField(id = true, columnName = "helper_id")
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField(columnName = "min_level")
    public int minLevel;

    @DatabaseField(columnName = "num_tiles_x")
    public int numTilesX = 1;

    @DatabaseField(columnName = "num_tiles_y")
    public int numTilesY = 1;

    /**
     * Cached on this Helper object after the first successful lookup in initialize.
     */
    private SpriteAsset idleAnimationAsset;

    private TextureAsset marketTextureAsset;

    @DatabaseField
    public String imageZipMd5;

    public Helper() {
    }

    /**
     * Builds a helper in memory with its fields set directly, bypassing the database.
     */
    Helper(String id, String name, int minLevel, int tilesX, int tilesY) {
        this.id = id;
        this.name = name;
        this.minLevel = minLevel;
        this.numTilesX = tilesX;
        this.numTilesY = tilesY;
    }

    public static int count() {
        return allHelpers.size();
    }

    /**
     * Returns a copy, so changes to the returned list leave the assignments untouched.
     */
    public static List<PlaceableActor> getAssignedHelperList() {
        return new ArrayList<PlaceableActor>(assignedHelpers.values());
    }

    public HelperActor initialize(TileActor targetBaseTile, boolean atGameStart) {
        HelperActor helperActor = null;
        // The idle animation lookup runs only until it yields an asset. After that the cached
        // asset is reused for every actor this row creates.
        if (idleAnimationAsset == null) {
            SpriteAnimation idleAnimation = SpriteAnimation.getAnimation(this, ActionActorComponent.ActionType.valueOf(ActionActorComponent.ActionActorState.IDLE));
            if (idleAnimation != null) {
                idleAnimationAsset = idleAnimation.getAsset(false);
            }
        }
        // When no idle animation exists, null is returned and nothing is added to the stage or to
        // allHelpers.
        if (idleAnimationAsset != null) {
            helperActor = new HelperActor(this, idleAnimationAsset, LoaderSpriteAsset.getLoadingAsset(), targetBaseTile, false);
            helperActor.setTilesX(numTilesX);
            helperActor.setTilesY(numTilesY);
            KiwiGame.gameStage.addPlaceableActor(helperActor);
            allHelpers.add(helperActor);

            // Helpers created during play get a fresh id from User; with atGameStart true, this
            // method sets no UserAnimalHelper.
            if (atGameStart == false) {
                // Create ID for newly created Helpers
                UserAnimalHelper userAnimalHelper = new UserAnimalHelper(User.getNextUserAssetOrHelperId());
                helperActor.setUserAnimalHelper(userAnimalHelper);
            }
        }
        return helperActor;
    }

    // Adds an existing helper actor back onto the game stage
    public static HelperActor initialize(HelperActor helperActor) {
        KiwiGame.gameStage.addPlaceableActor(helperActor);
        // Passes the actor's own base tile back to its setter, repeating that setter's work now
        // that the actor is on the stage.
        helperActor.setBasePrimaryTile(helperActor.getBasePrimaryTile());
        allHelpers.add(helperActor);
        return helperActor;
    }

    /**
     * Returns the free helper closest to targetTile, or null when every helper is busy. For
     * example, free helpers at distances 5, 2 and 2 give the first helper at distance 2.
     */
    public static HelperActor getNearestFreeHelper(TileActor targetTile) {
        HelperActor nearestFreeHelper = null;
        // The value -1 means no distance has been seen yet. Because the comparison is a strict
        // less-than, ties keep the earlier helper.
        float minDistance = -1;
        for (HelperActor helper : allHelpers) {
            if (assignedHelpers.containsKey(helper)) {
                continue;
            } else if (helper.getBasePrimaryTile() == null || targetTile == null) {
                // without a tile to measure from, take the first free helper
                nearestFreeHelper = helper;
                break;
            }
            float curDistance = targetTile.distanceFrom(helper.getBasePrimaryTile());
            if (minDistance < 0 || curDistance < minDistance) {
                nearestFreeHelper = helper;
                minDistance = curDistance;
            }
        }
        return nearestFreeHelper;
    }

    public static HelperActor getFreeHelper() {
        // Returns the first unassigned helper in allHelpers order, or null when all are busy,
        // without regard to distance.
        HelperActor actor = null;
        for (HelperActor helper : allHelpers) {
            if (assignedHelpers.containsKey(helper)) {
                continue;
            }
            actor = helper;
            break;
        }
        return actor;
    }

    public static void actWithNearestFreeHelper(TileActor tileActor) {
        // Unlike the PlaceableActor overload, this does not add the helper to assignedHelpers, so
        // the helper still counts as free afterwards.
        HelperActor nearestFreeHelper = getNearestFreeHelper(tileActor);
        if (nearestFreeHelper != null) {
            tileActor.doHelperAction(nearestFreeHelper);
        }
    }

    public static void assignHelper(HelperActor helperActor, PlaceableActor placeableActor) {
        // Overwrites any earlier target of this helper, and does not check whether the target
        // already has another helper.
        assignedHelpers.put(helperActor, placeableActor);
        helperActor.lastTargetActor = placeableActor;
    }

    public static void actWithNearestFreeHelper(PlaceableActor actor) throws HelperUnavailableException {
        actWithNearestFreeHelper(actor, false);
    }

    public static void actWithNearestFreeHelper(PlaceableActor actor, boolean teleport) throws HelperUnavailableException {
        // An actor without a base tile, a user asset or an asset state is skipped silently,
        // without an exception.
        if (actor.getBasePrimaryTile() == null || (actor.userAsset == null || actor.userAsset.getState() == null)) {
            return;
        }

        HelperActor assignedHelper = getAssignedHelper(actor);

        // A target that already has a helper is left alone, so repeated calls do not stack helpers
        // on one actor.
        if (assignedHelper == null) {

            HelperActor nearestFreeHelper = getNearestFreeHelper(actor.getBasePrimaryTile());

            if (nearestFreeHelper == null) {
                // This exception is thrown only when no free helper exists; callers must handle
                // it.
                throw new HelperUnavailableException();
            }

            // The assignment is recorded before the action starts, so the helper counts as busy
            // from that point.
            assignHelper(nearestFreeHelper, actor);
            actor.doHelperAction(nearestFreeHelper, teleport);
        }

    }

    public static void helperReached(HelperActor helper) {

        // An assigned helper passes its arrival to its target. An unassigned one simply goes idle.
        if (assignedHelpers.containsKey(helper)) {
            PlaceableActor targetActor = assignedHelpers.get(helper);
            targetActor.helperReached(helper, null);
        } else {
            helper.setState(ActionActorComponent.ActionActorState.IDLE);
        }
    }

    public static void freeHelper(HelperActor helperActor) {
        // Removes the helper's assignment and clears its last target, then puts it back to idle.
        assignedHelpers.remove(helperActor);
        helperActor.lastTargetActor = null;

        helperActor.setState(ActionActorComponent.ActionActorState.IDLE);

        // The user-side record is freed too, so getUserAnimalHelper must not return null here.
        helperActor.getUserAnimalHelper().free();

    }

    public static HelperActor getAssignedHelper(PlaceableActor actor) {
        HelperActor key = null;
        // Reverse lookup from target to helper, comparing targets by identity. If several helpers
        // share one target, the one found first in HashMap order wins.
        for (Map.Entry<HelperActor, PlaceableActor> entry : assignedHelpers.entrySet()) {
            HelperActor hactor = entry.getKey();
            PlaceableActor pActor = entry.getValue();
            if (pActor == actor) {
                key = hactor;
                break;
            }
        }
        return key;
    }

    public static void freeAssignedHelper(PlaceableActor actor) {
        HelperActor assignedHelper = getAssignedHelper(actor);
        if (assignedHelper != null) {
            freeHelper(assignedHelper);
        }
    }

    public static class HelperUnavailableException extends Exception {

        @Override
        public String getMessage() {
            // The message includes the current assignment map as printed by its toString.
            return "No Helpers are free, Current Assignment" + assignedHelpers;
        }

    }

    public String getImageMd5() {
        // A null checksum is reported as an empty string.
        return imageZipMd5 == null ? "" : imageZipMd5;
    }

    public TextureAsset getMarketTextureAsset() {
        if (marketTextureAsset == null) {
            // The market image path is built from the id once and then cached together with its
            // asset.
            String imagePath = "boundhelpers/" + id + "_market.png";
            marketTextureAsset = TextureAsset.get(imagePath, 0, 0, Config.MARKET_ITEM_IMAGE_WIDTH, Config.MARKET_ITEM_IMAGE_HEIGHT, false);
        }
        return marketTextureAsset;
    }

    public static String normalizeHelperId(String helperId) {

        // Strips a trailing "_<number>" suffix from the helper id
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(".*_[0-9]+");
        java.util.regex.Matcher matcher = p.matcher(helperId);
        if (matcher.matches()) {
            int indx = helperId.lastIndexOf("_");
            helperId = helperId.substring(0, indx);
        }
        return helperId;
    }

    public static String getOutfitIdFromHelperId(String helperId) {

        // Takes the part after the first underscore when the id ends in "_<number>", otherwise "1"
        String outfitId;
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(".*_[0-9]+");
        java.util.regex.Matcher matcher = p.matcher(helperId);
        if (matcher.matches()) {
            // For example, "cow_2" gives "2" and "cow_brown_2" gives "brown_2", since the split
            // happens at the first underscore; "cow" gives "1".
            int index = helperId.indexOf("_");
            outfitId = helperId.substring(index + 1);
        } else {
            outfitId = "1";
        }
        return outfitId;
    }

    public static void disposeOnFinish() {
        // Drops every helper and every assignment. The actors themselves are not removed from the
        // stage here.
        assignedHelpers.clear();
        allHelpers.clear();
    }

    public static List<HelperActor> getAllHelpers() {
        // Returns the live list, not a copy, so changes made through it alter the shared registry.
        return allHelpers;
    }

    public int countHelperActors() {
        // Counts the actors on the stage that were created from this helper's id.
        int count = 0;
        for (HelperActor helperActor : allHelpers) {
            if (helperActor.getHelperId().equals(id)) {
                count++;
            }
        }
        return count;
    }

    public static void disposeOnSocialVisiting() {
        // Clears the same state as disposeOnFinish.
        disposeOnFinish();
    }

    public static void disposeOnVisitingLocation() {
        disposeOnFinish();
    }

    public static int countWalkingActors() {
        // Counts the helpers whose isWalking() returns true at the moment of the call.
        int count = 0;
        for (HelperActor helperActor : allHelpers) {
            if (helperActor.isWalking())
                count++;
        }
        return count;
    }

    public static String getAllHelperDebugString() {
        StringBuilder debugString = new StringBuilder();
        // Builds a text report with one block per helper about its backed and fallback assets.
        debugString.append("Is High Resolution: " + AssetConfig.isHighResolution + "\n\n\n");
        try {
            for (HelperActor helper : allHelpers) {
                debugString.append("Helper Name:              " + helper.getName());
                if (helper.getBackedAsset() != null) {
                    debugString.append("\nBacked Asset:             " + helper.getBackedAsset().getFileName());
                    debugString.append("\nBacked Asset State:       " + helper.getBackedAsset().getState());
                    debugString.append("\nIs Backed Asset Loaded:   " + TextureAsset.getAssetManager().isLoaded(helper.getBackedAsset().getFileName(), TextureAtlas.class));
                } else {
                    debugString.append("\nBacked Asset:             null");
                }
                debugString.append("\nIs Fallback Asset active: " + helper.isFallBackAssetActive());
                if (helper.isFallBackAssetActive()) {
                    debugString.append("\nFallback Asset:           " + helper.getFallbackAsset().getFileName());
                    debugString.append("\nFallback Asset State:     " + helper.getFallbackAsset().getState());
                }
                if (helper.getBackedAsset() != null) {
                    debugString.append("\nIs Asset Drawn:           " + helper.getBackedAsset().isLoaded());
                }
                debugString.append("\n**************************\n");
            }
        } catch (Exception e) {
            // An exception ends the listing but keeps what was already written, and then adds the
            // exception's message.
            debugString.append("\n\n\n" + e.getMessage());
        }
        return debugString.toString();
    }


    public static List<TileActor> getAllHelperBaseTiles(){
        // Collects the base tile of every helper that has one, in allHelpers order.
        List<TileActor> tilesList = new ArrayList<TileActor>();
        for(HelperActor helper : allHelpers){
            if(helper.getBasePrimaryTile() != null){
                tilesList.add(helper.getBasePrimaryTile());
            }
        }
        return tilesList;
    }
}
