/*
 * Maps one row of the levels table through ORMLite and resolves its related rows through
 * AssetHelper lookups. Only the id of the stored resource reference is used. getDBResource fetches
 * the full resource by that id, and getNextLevel uses it to find the level numbered one higher for
 * the same resource. Reward lists are fetched on first request and cached on the instance, and
 * getReward scans the cached list. getMD5HashString builds the string that VerifiableDaoEnabled
 * checks.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;

import java.util.List;

@DatabaseTable(tableName = "levels")
public class Level extends VerifiableDaoEnabled<Level, Integer> {

    @DatabaseField(columnName = "level_id", id = true)
    public int id;

    @DatabaseField
    public String name;

    @DatabaseField
    public int level;

    @DatabaseField(columnName = "max_house_count")
    public int maxHouseCount;

    @DatabaseField(columnName = "resource_id", foreign = true)
    private DbResource resource;

    @DatabaseField(columnName = "min_quantity")
    public int minQuantity;

    @DatabaseField(columnName = "level_announcer")
    public String levelAnnouncer;

    /**
     * Stays null until getRewards first runs; after that the fetched list is reused, even if it is
     * empty.
     */
    private List<LevelReward> rewards;

    private List<LevelSpecialReward> specialRewards;

    public Level() {
    }

    Level(int id, String name, int level, int maxHouseCount, DbResource resource, int minQuantity, String levelAnnouncer) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.maxHouseCount = maxHouseCount;
        this.resource = resource;
        this.minQuantity = minQuantity;
        this.levelAnnouncer = levelAnnouncer;
    }

    public DbResource getDBResource() {
        return AssetHelper.getDbResource(resource.id);
    }

    public Level getNextLevel() {
        return AssetHelper.getLevelObject(level + 1, getDBResource().getResource());
    }

    public List<LevelReward> getRewards() {
        if (rewards == null) {
            rewards = AssetHelper.getLevelRewardFC(this);
        }

        return rewards;
    }

    public List<LevelSpecialReward> getSpecialRewards() {
        if (specialRewards == null) {
            specialRewards = AssetHelper.getLevelSpecialRewardFC(this);
        }

        return specialRewards;
    }

    /**
     * Returns the first reward whose resource is the same as the argument by ==, or null when none
     * matches.
     */
    public LevelReward getReward(DbResource.Resource resource) {
        for (LevelReward levelReward : getRewards()) {
            if (resource == levelReward.getResource()) {
                return levelReward;
            }
        }
        return null;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // VerifiableDaoEnabled methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public String getMD5HashString() {
        // Values are joined with no separator, so id 1, level 2, resource 3 and minQuantity 4 give
        // "1234"; name, maxHouseCount and levelAnnouncer do not affect it.
        return "" + id + level + resource.id + minQuantity;
    }
}
