/*
 * Maps one row of level_rewards, which is one resource quantity that a level grants; the code
 * reads the ids of its level and resource references.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;

@DatabaseTable(tableName = "level_rewards")
public class LevelReward extends VerifiableDaoEnabled<LevelReward, Integer> {

    @DatabaseField(columnName = "level_reward_id", id = true)
    public int id;

    @DatabaseField(columnName = "level_id", foreign = true)
    private Level level;

    @DatabaseField(columnName = "resource_id", foreign = true)
    public DbResource resource;

    @DatabaseField
    public int quantity;

    public LevelReward() {
    }

    LevelReward(int id, Level level, DbResource resource, int quantity) {
        this.id = id;
        this.level = level;
        this.resource = resource;
        this.quantity = quantity;
    }

    /**
     * Replaces the stored resource with the full record looked up by its id, so later reads of the
     * public field see that object, then returns its Resource value.
     */
    public DbResource.Resource getResource() {
        resource = AssetHelper.getDbResource(resource.id);
        return this.resource.getResource();
    }

    public void setLevel(Level level) {
        this.level = level;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // VerifiableDaoEnabled methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public String getMD5HashString() {
        // Needs level to be set, by the constructor or by setLevel, since level.id is read here.
        return "" + id + level.id + resource.id + quantity;
    }
}
