/*
 * ORMLite maps each row of the craftitems table to one recipe: the item made, how many are made,
 * the craft duration in seconds, and up to three required items with their quantities. The
 * quantities stay private and are read by item id through getQuantity or together through
 * getRequiredGameItems.
 */
package com.draviria.animaltown.crafting;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;

import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "craftitems")
public class Craftitem extends BaseDaoEnabled<Craftitem, String> {

    @DatabaseField(columnName = "craftitem_id", id = true)
    public String id;

    @DatabaseField
    public String item;

    @DatabaseField(columnName = "req_item1")
    public String reqItem1;

    @DatabaseField(columnName = "req_item1_quantity")
    private int reqItem1Quantity;

    @DatabaseField(columnName = "req_item2")
    public String reqItem2;

    @DatabaseField(columnName = "req_item2_quantity")
    private int reqItem2Quantity;

    @DatabaseField(columnName = "req_item3")
    public String reqItem3;

    @DatabaseField(columnName = "req_item3_quantity")
    private int reqItem3Quantity;

    /**
     * The field initialiser and the column default both make one item per craft when no value is
     * given.
     */
    @DatabaseField(defaultValue = "1")
    public int quantity = 1;
    
    @DatabaseField(columnName = "craft_duration")
    public int craftDuration;

    /**
     * Matches the id against the three slots in order and returns the first match's quantity, or 0
     * when it is not one of this recipe's required items.
     */
    public int getQuantity(String requiredItem) {
        return (requiredItem.equals(reqItem1)) ? reqItem1Quantity :
                (requiredItem.equals(reqItem2)) ? reqItem2Quantity :
                        (requiredItem.equals((reqItem3))) ? reqItem3Quantity : 0;
    }
    
    public boolean isCollectable(){
    	return this.item.endsWith("collectable");
    }

    /**
     * Resolves each required id to a collectable or a resource and maps it to its quantity;
     * reqItem1 is always included, while the second and third slots are added only when non-null
     * and non-empty.
     */
    public Map<IGameItem, Integer> getRequiredGameItems() {
        Map<IGameItem, Integer> requiredItems = new HashMap<IGameItem, Integer>();

        if (Collectable.isCollectable(reqItem1)) {
            requiredItems.put(Collectable.findById(reqItem1), reqItem1Quantity);
        } else {
            requiredItems.put(DbResource.findById(reqItem1), reqItem1Quantity);
        }
        if (reqItem2 != null && !reqItem2.equals("")) {
            if (Collectable.isCollectable(reqItem2)) {
                requiredItems.put(Collectable.findById(reqItem2), reqItem2Quantity);
            } else {
                requiredItems.put(DbResource.findById(reqItem2), reqItem2Quantity);
            }
        }
        if (reqItem3 != null && !reqItem3.equals("")) {
            if (Collectable.isCollectable(reqItem3)) {
                requiredItems.put(Collectable.findById(reqItem3), reqItem3Quantity);
            } else {
                requiredItems.put(DbResource.findById(reqItem3), reqItem3Quantity);
            }
        }
        return requiredItems;
    }
}
