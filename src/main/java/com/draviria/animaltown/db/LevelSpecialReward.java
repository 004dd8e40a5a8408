/*
 * Maps one row of level_special_rewards, a level reward named by item type and item id instead of
 * a resource, with its quantity.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;

@DatabaseTable(tableName = "level_special_rewards")
public class LevelSpecialReward extends VerifiableDaoEnabled<LevelSpecialReward, Integer> {

    @DatabaseField
    public int version;

    @DatabaseField(columnName = "level_special_reward_id", id = true)
    public int id;

    @DatabaseField(columnName = "level_id", foreign = true)
    private Level level;

    @DatabaseField(columnName = "item_type")
    public String itemType;

    @DatabaseField(columnName = "item_id")
    public String itemId;

    @DatabaseField
    public int quantity;

    public LevelSpecialReward() {

    }

    public LevelSpecialReward(int id, Level level, String itemType, String itemId, int quantity) {
        this.id = id;
        this.level = level;
        this.itemType = itemType;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    @Override
    public String getMD5HashString() {
        // Appends the level object's string form rather than its id and leaves version out, so two
        // rows that differ only in version give the same string.
        return "" + id + level + itemType + itemId + quantity;
    }
}
