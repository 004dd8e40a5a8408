/*
 * Maps a row of item_dependencies, which ties an item, given by type and id, to another item it
 * depends on, given by type, id and level. The accessors read and write these columns, and
 * getDependencyItemType also turns the stored type string into the DependencyType enum.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "item_dependencies")
public class ItemDependency extends BaseDaoEnabled<ItemDependency, String> {

    public ItemDependency() {
    }

    /**
     * The two kinds of dependency; getDependencyItemType maps the stored string onto them.
     */
    public enum DependencyType {
        ASSET, COLLECTABLE
    }

    /**
     * Primary key with no accessor; only ORMLite reads and writes it.
     */
    @DatabaseField(columnName = "item_dependency_id", id = true)
    private int id;

    @DatabaseField(columnName = "item_type")
    public String itemType;

    @DatabaseField(columnName = "itemid")
    public String itemid;

    @DatabaseField(columnName = "dependency_item")
    public String dependencyItem;

    @DatabaseField(columnName = "dependency_item_type")
    public String dependencyItemType;

    @DatabaseField(columnName = "dependency_item_level")
    public int dependencyItemLevel;

    public String getItemId() {
        return itemid;
    }

    public void setItemId(String itemId) {
        this.itemid = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getDependencyItem() {
        return dependencyItem;
    }

    public void setDependencyItem(String dependencyItem) {
        this.dependencyItem = dependencyItem;
    }

    public DependencyType getDependencyItemType() {
        // Matches "collectable" without regard to case; any other string maps to ASSET, and a null
        // column value throws NullPointerException.
        return (dependencyItemType.equalsIgnoreCase("collectable") ? DependencyType.COLLECTABLE : DependencyType.ASSET);
    }

    public void setDependencyItemType(String dependencyItemType) {
        this.dependencyItemType = dependencyItemType;
    }

    public int getDependencyItemLevel() {
        return dependencyItemLevel;
    }

    public void setDependencyItemLevel(int dependencyItemLevel) {
        this.dependencyItemLevel = dependencyItemLevel;
    }
}
