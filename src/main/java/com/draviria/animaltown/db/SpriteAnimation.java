/*
 * Holds one row of the sprite_animations table and turns it into a loadable sprite. The static
 * factory methods look rows up through AssetHelper by animation type and owner id. They then fill
 * the non-persisted spritePath from the owner's folder, id and activity. getAsset passes that
 * path, the name and fps to SpriteAsset.get, so it expects a factory to have set the path first.
 * Equality and hashing use only the database id.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.assets.SpriteAsset;

import java.util.List;

@DatabaseTable(tableName = "sprite_animations")
public class SpriteAnimation extends BaseDaoEnabled<SpriteAnimation, Integer> implements Cloneable {
    public enum SpriteAnimationType {
        CITIZEN, HELPER, ASSET, CRITTER
    }

    public static final String ACTIVITY_COLUMN = "activity";
    public static final String CITIZEN_UNLOCK = "citizen_unlock";
    public static final String TYPE_COLUMN = "type";
    public static final String TARGET_COLUMN = "target";

    @DatabaseField(id = true, columnName = "sprite_animation_id")
    public int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String activity;

    @DatabaseField
    public int fps;

    @DatabaseField
    private boolean continuous = true;

    @DatabaseField
    private String type;

    @DatabaseField
    private String target;

    /**
     * 1 means the sprite file differs per asset level; any other value makes getLevelSuffix return
     * an empty suffix.
     */
    @DatabaseField(columnName = "level_dependent")
    private int levelDependent = 1;

    /**
     * Not a database column: it stays null until a static factory method builds it, and getAsset
     * passes whatever is here to SpriteAsset.get.
     */
    public String spritePath;

    public boolean isCitizenUnlock() {
        if (getActivity() != null && getActivity().equals(CITIZEN_UNLOCK)) {
            return true;
        }
        return false;
    }

    /**
     * Loads every ASSET animation for the asset and gives each a level-specific path. For example,
     * category id 5, asset id 12, activity idle and level 3 with levelDependent 1 give
     * 5/anim_12_idle_3.txt; at level 1 this becomes 5/anim_12_idle.txt, and with no activity it
     * becomes 5/anim_12_3.txt.
     */
    public static List<SpriteAnimation> getAnimations(Asset asset, int assetLevelNumber) {
        List<SpriteAnimation> animations = AssetHelper.getSpriteAnimations(SpriteAnimationType.ASSET, asset.id);
        for (SpriteAnimation animation : animations) {
            String levelSuffix = animation.getLevelSuffix(assetLevelNumber);

            animation.spritePath = asset.getAssetCategory().id + "/anim_" + asset.id + (animation.getActivity() == null ? "" : "_" + animation.getActivity())
                    + levelSuffix + ".txt";
        }
        return animations;
    }

    public String getActivity() {
        // Treats null, empty and whitespace-only values alike by returning null; a non-blank value
        // comes back untrimmed.
        return activity == null || activity.trim().equals("") ? null : activity;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when AssetHelper finds no HELPER row for this helper and action name; otherwise
     * the path is the helper folder, helper id and activity, such as HELPER_FOLDER/7/walk.txt.
     */
    public static SpriteAnimation getAnimation(Helper helper, ActionActorComponent.ActionType activity) {
        SpriteAnimation animation = AssetHelper.getSpriteAnimation(SpriteAnimationType.HELPER, helper.id, activity.getName());
        if (animation != null) {
            animation.spritePath = Config.HELPER_FOLDER + "/" + helper.id + "/" + animation.getActivity() + ".txt";
        }
        return animation;
    }

    public static SpriteAnimation getAnimation(Citizen citizen, ActionActorComponent.ActionType activity) {
        SpriteAnimation animation = AssetHelper.getSpriteAnimation(SpriteAnimationType.CITIZEN, citizen.id, activity.getName());
        if (animation != null) {
            animation.spritePath = "citizens" + "/" + citizen.id + "/" + animation.getActivity() + ".txt";
        }
        return animation;
    }

    public static SpriteAnimation getAnimation(AssetCritter assetCritter, ActionActorComponent.ActionType activity) {
        // A null critter skips the lookup and yields null instead of being dereferenced.
        SpriteAnimation animation = null;
        if (assetCritter != null) {
            animation = AssetHelper.getSpriteAnimation(SpriteAnimationType.CRITTER, assetCritter.getCritterId(), activity.getName());
        }
        if (animation != null) {
            animation.spritePath = Config.CRITTER_FOLDER + "/" + assetCritter.getCritterId() + "/" + animation.getActivity() + ".txt";
        }
        return animation;
    }

    public SpriteAsset getAsset(boolean useMipmap) {
        return SpriteAsset.get(getSpritePath(), getName(), 0, 0, fps, useMipmap);
    }

    public SpriteAsset getAsset(int columnCount, int rowCount, boolean useMipmap) {
        return SpriteAsset.get(getSpritePath(), getName(), columnCount, rowCount, fps, useMipmap);
    }

    public SpriteAnimationType getType() {
        // The stored text is upper-cased to match the enum constants, so asset becomes ASSET;
        // valueOf throws IllegalArgumentException for text that names no constant.
        return SpriteAnimationType.valueOf(Utility.toUpperCase(type));
    }

    public String getSpritePath() {
        return spritePath;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof SpriteAnimation))
            return false;
        SpriteAnimation other = (SpriteAnimation) obj;
        if (id != other.id)
            return false;
        return true;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public String getTarget() {
        return this.target;
    }

    private String getLevelSuffix(int assetLevelNumber) {
        String levelSuffix = "";
        // No suffix is added at level 1 or below, so the base file serves the first level; level 4
        // gives _4.
        if (levelDependent == 1 && assetLevelNumber > 1) {
            levelSuffix += "_" + assetLevelNumber;
        }
        return levelSuffix;
    }

    @Override
    public SpriteAnimation clone() {
        SpriteAnimation clone = new SpriteAnimation();
        clone.id = id;
        if (type != null) {
            clone.type = new String(type);
        }
        if (target != null) {
            clone.target = new String(target);
        }
        if (name != null) {
            clone.name = new String(name);
        }
        if (activity != null) {
            clone.activity = new String(activity);
        }
        clone.fps = fps;
        clone.continuous = continuous;
        clone.levelDependent = levelDependent;
        if (spritePath != null) {
            clone.spritePath = new String(spritePath);
        }

        return clone;
    }

}
