/*
 * Maps rows of the plan_items table, each linking a plan to an item named by a type string and an
 * id, with a base quantity and two sale percentages. getItem resolves the item through AssetHelper
 * according to its type. getQuantity adds a bonus to the base quantity when a discount balloon or
 * a sale applies to the plan. getMD5HashString builds the verification string for
 * VerifiableDaoEnabled from the id, plan id, item id, quantity and regular sale percentage.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonController;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.util.Utility;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "plan_items")
public class PlanItem extends VerifiableDaoEnabled<PlanItem, Integer> {

    /**
     * Column name used by getBestDiscountedItem to sort, so it must match the salePercentage
     * column name below.
     */
    public static String SALE_COLUMN = "sale_percentage";
    @DatabaseField
    public int version;
    @DatabaseField(columnName = "sale_percentage")
    private int salePercentage = 0;
    @DatabaseField(columnName = "preprog_sale_percentage")
    private int preProgSalePercentage = 0;
    @DatabaseField(columnName = "plan_item_id", id = true)
    public int id;
    @DatabaseField(columnName = "plan_id", foreign = true)
    private Plan plan;
    @DatabaseField(columnName = "item_type")
    public String itemType;
    @DatabaseField(columnName = "item_id")
    public String itemId;
    @DatabaseField
    private int quantity;

    public PlanItem() {
    }

    PlanItem(int id, Plan plan, String type, String assetId, int quan) {
        this.id = id;
        this.plan = plan;
        itemType = type;
        itemId = assetId;
        quantity = quan;
    }

    /**
     * Users flagged by SaleSystem as pre-program get the preprog percentage instead of the regular
     * one.
     */
    public int getSalePercentage() {
        return SaleSystem.isPreProgramUser() ? preProgSalePercentage : salePercentage;
    }

    public String toString() {
        return "[PlanItem: plan_id:" + plan.id + ", item_id: " + itemId + ", quantity: " + quantity + " ]";
    }

    public DbResource getDBResource() {
        // Casts only when the type string matches; for any other type it returns null.
        return ItemType.RESOURCE.equals(itemType) ? (DbResource) getItem() : null;
    }

    public Asset getAsset() {
        return ItemType.ASSET.equals(itemType) ? (Asset) getItem() : null;
    }

    /**
     * Type strings are compared with the lowercased enum names, such as "resource". An unknown
     * type returns null.
     */
    public Object getItem() {
        if (ItemType.RESOURCE.equals(itemType)) {
            return AssetHelper.getDbResource(itemId);
        } else if (ItemType.ASSET.equals(itemType)) {
            return AssetHelper.getAsset(itemId);
        } else if (ItemType.COLLECTABLEID.equals(itemType)) {
            return AssetHelper.getCollectableById(itemId);
        }
        return null;
    }

    public int getQuantity() {
        int result;
        // The full plan is looked up through AssetHelper by the foreign id, because only that id
        // is relied on from the foreign field. The lookup may return null.
        Plan plan = AssetHelper.getPlan(this.plan.id);
        // Discount balloon bonus: this needs an active discount with a nonzero percentage, a plan
        // whose name contains EXCLUSIVE_PREFIX, and a plan type equal to the discount resource
        // name, ignoring case. For example, quantity 50 at 20% gives (int)(50 + 10.0) = 60.
        if (SaleBalloonController.getIsDiscountActive() && SaleBalloonController.getActiveDiscountResource() != null && SaleBalloonController.getActiveDiscountPercentage() != 0 && plan != null && plan.name.contains(Plan.EXCLUSIVE_PREFIX) && SaleBalloonController.getActiveDiscountResource().name().equalsIgnoreCase(plan.getType())) {
            result = (int) (quantity + (quantity * SaleBalloonController.getActiveDiscountPercentage()) / 100.0f);
        } else if (SaleSystem.isResourceSaleOn() || (SaleSystem.isProgressiveSaleOn() && getSalePercentage() > 0)) {
            String productIDList = SaleSystem.FeatureClass.progressive_sale.getExtraInfo();
            String productIdNumber = null;
            if(plan != null) {
                productIdNumber = plan.productIdentificationNumber;
            }
            if (productIDList != null && !productIDList.isEmpty() && productIdNumber != null && productIDList.contains(productIdNumber)) {
                result = quantity + ((quantity * getSalePercentage()) / 100);
            } else {
                result = quantity;
            }
        } else {
            result = quantity;
        }
        return result;
    }

    /**
     * Sorts all rows by sale_percentage in descending order and takes the first. It returns null
     * when the table is empty or when the query throws SQLException.
     */
    public static PlanItem getBestDiscountedItem() {
        try {
            QueryBuilder<PlanItem, Integer> queryBuilder = AssetHelper.getPlanItemDao().queryBuilder();
            queryBuilder.orderBy(SALE_COLUMN, false);
            List<PlanItem> resultsList = queryBuilder.query();
            if (resultsList != null && resultsList.size() > 0) {
                return resultsList.get(0);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        return null;
    }

    public Collectable getCollectable() {
        if (ItemType.COLLECTABLEID.equals(itemType)) {
            return AssetHelper.getCollectableById(itemId);
        }
        return null;
    }

    public int getOriginalQuantity() {
        return quantity;
    }

    public Plan getPlan() {
        return plan;
    }

    @Override
    public String getMD5HashString() {
        return "" + id + plan.id + itemId + quantity + salePercentage;
    }

    private enum ItemType {
        COLLECTABLEID, RESOURCE, ASSET;

        /**
         * Overloads equals rather than overriding Object.equals. A null or differently-cased
         * string returns false.
         */
        public boolean equals(String object) {
            return Utility.toLowerCase(name()).equals(object);
        }
    }
}
