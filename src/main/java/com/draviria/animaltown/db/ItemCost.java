/*
 * Maps a row of item_costs, which gives an item's base cost as a resource type and a quantity. The
 * static lookups fetch the cost rows for an item id through AssetHelper and read only the first
 * row, returning either its quantity or its matching DbResource.Resource.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;

import java.util.List;
import java.util.Locale;

@DatabaseTable(tableName = "item_costs")
public class ItemCost extends BaseDaoEnabled<ItemCost, String> {

    @DatabaseField(columnName = "item_cost_id", id = true)
    public int id;

    @DatabaseField(columnName = "item_type")
    public String itemType;

    @DatabaseField(columnName = "itemid")
    public String itemid;

    /**
     * Resource name; it is matched against DbResource when it is turned into an enum constant.
     */
    @DatabaseField(columnName = "base_cost_type")
    public String baseCostType;

    @DatabaseField(columnName = "base_cost_quantity")
    public int baseCostQuantity;

    public String getItemId() {
        return itemid;
    }

    public void setItemId(String itemId) {
        this.itemid = itemId;
    }

    public String getBaseCostType() {
        return baseCostType;
    }

    public void setBaseCostType(String baseCostType) {
        this.baseCostType = baseCostType;
    }

    public int getBaseCostQuantity() {
        return baseCostQuantity;
    }

    public void setBaseCostQuantity(int baseCostQuantity) {
        this.baseCostQuantity = baseCostQuantity;
    }
    
    public static int getCostFromId (String collectableId) {
        // Returns the quantity of the first cost row, or 0 when there is none, so a missing row
        // looks the same as a free item.
        int cost = 0;
        {
            List<ItemCost> itemCostList = AssetHelper.getCostForItem(collectableId);
            if (itemCostList != null && !itemCostList.isEmpty()) {
                ItemCost itemCost = itemCostList.get(0);
                cost = itemCost.getBaseCostQuantity();
            }
        }
        return cost;
    }
    
    public static DbResource.Resource getCostResourceFromCollectableId(String collectableId) {
        List<ItemCost> itemCostList = AssetHelper.getCostForItem(collectableId);
        if (itemCostList != null && !itemCostList.isEmpty()) {
            ItemCost itemCost = itemCostList.get(0);
            // The contains check guards valueOf, so an unknown type yields null instead of
            // IllegalArgumentException. Locale.ENGLISH keeps the upper-casing the same on every
            // device; a Turkish locale, for example, would map i to a dotted capital I.
            if (DbResource.contains(itemCost.baseCostType)) {
                return DbResource.Resource.valueOf(itemCost.baseCostType.toUpperCase(Locale.ENGLISH));
            }
        }
        return null;
    }
}
