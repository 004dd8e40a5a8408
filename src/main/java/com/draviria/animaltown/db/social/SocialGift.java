/*
 * Defines an ORMLite-mapped gift definition for either a resource or a collectable, with its
 * quantity and visibility. The gift type, readable name, description and market texture are all
 * derived lazily from the stored name and type, then cached in non-persisted fields. credit
 * applies an accepted gift to the user's resource or collectable counts and increments the
 * accepted-gift counter. getMD5HashString joins the persisted columns into one string for
 * verification.
 */
package com.draviria.animaltown.db.social;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.TextureAsset;
import com.draviria.social.data.PendingSocialGift;

import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "social_gifts")
public class SocialGift extends VerifiableDaoEnabled<SocialGift, Integer> {

    @DatabaseField(id = true, columnName = "social_gift_id")
    public int id;

    @DatabaseField
    public String name;

    /**
     * A gift holds one unit unless the row or a constructor sets another quantity.
     */
    @DatabaseField
    public int quantity = 1;

    @DatabaseField
    public String type;

    @DatabaseField
    public String visibility;

    @DatabaseField(columnName = "on_demand_quantity")
    public int onDemandQuantity;

    @DatabaseField(columnName = "available")
    public int available = -1;

    public int maxSendCount = -1;

    /**
     * Not persisted; it stays 0 unless one of the expiry constructors sets it.
     */
    public int expiryTime = 0;

    private String description;

    private String readableName;

    private TextureAsset marketAsset;

    private SocialGiftType socialGiftType;

    public enum SocialGiftType {
        RESOURCE,
        COLLECTABLE,;

        public String getName() {
            // Gives the lowercase form stored in the type column, for example COLLECTABLE becomes
            // "collectable".
            return Utility.toLowerCase(this.name());
        }
    }

    public enum GiftVisibility {
        SOCIAL_GIFT,
        ON_DEMAND,
        ALL,;

        public static GiftVisibility getValue(String gVisibility) {
            // Upper-cases the stored visibility so "on_demand" parses as ON_DEMAND; an unknown
            // value throws IllegalArgumentException.
            return GiftVisibility.valueOf(Utility.toUpperCase(gVisibility));
        }
    }

    public SocialGift() {

    }

    public SocialGift(String name, int quantity, String type) {
        this.name = name;
        this.quantity = quantity;
        this.type = type;
    }

    public SocialGift(String name, int quantity, SocialGiftType type) {
        this(name, quantity, type.getName());
        // Storing the enum directly means getSocialGiftType does not need to parse the type string
        // for gifts built this way.
        this.socialGiftType = type;
    }

    public SocialGift(String name, int quantity, SocialGiftType type, int expiryTime) {
        this(name, quantity, type);
        this.expiryTime = expiryTime;
    }

    public SocialGift(String name, int quantity, String type, int expiryTime) {
        this(name, quantity, type);
        this.expiryTime = expiryTime;
    }

    public SocialGiftType getSocialGiftType() {
        if (socialGiftType == null) {
            // Parsed once from the type column; a type that matches no constant throws
            // IllegalArgumentException.
            socialGiftType = SocialGiftType.valueOf(Utility.toUpperCase(type));
        }

        return socialGiftType;
    }

    public TextureAsset getMarketAsset() {
        if (marketAsset == null) {
            // Looks up the item by its lowercased name and caches its inventory texture for later
            // calls.
            IGameItem gi = AssetHelper.getIGameItem(Utility.toLowerCase(name));
            marketAsset = gi.getInventoryTextureAsset();
        }

        return marketAsset;
    }

    public void credit(PendingSocialGift.PendingSocialGiftStatus status) {
        // Only an accepted send credits the user; resources are found by lowercased name and
        // collectables by name as stored.
        if (status.getValue() == PendingSocialGift.PendingSocialGiftStatus.GIFTSENDACCEPTED.getValue()) {
            switch (getSocialGiftType()) {
                case RESOURCE:
                    DbResource.Resource res = DbResource.findByResourceId(Utility.toLowerCase(name));
                    User.updateResourceCount(res, quantity);
                    break;
                case COLLECTABLE:
                    Collectable col = Collectable.findById(name);
                    User.addCollectableCount(col, quantity, null, null);
                    break;
            }  
        }

        // Other statuses leave the counter unchanged.
        if (status == PendingSocialGift.PendingSocialGiftStatus.GIFTSENDACCEPTED) {
            User.userSocialData.giftsAccepted++;
        }

    }

    public String getDescription() {
        if (description == null) {
            // Built once and cached as the quantity, a space and the upper-cased item name; for
            // example, 5 of a resource named "gold" gives "5 GOLD".
            description = quantity + " ";
            switch (getSocialGiftType()) {
                case RESOURCE:
                    DbResource.Resource res = DbResource.findByResourceId(Utility.toLowerCase(name));
                    description += Utility.toUpperCase(res.getName());
                    break;
                case COLLECTABLE:
                    Collectable col = Collectable.findById(name);
                    description += Utility.toUpperCase(col.getName());
                    break;
            }
        }

        return description;
    }

    public String getName() {
        if (readableName == null) {
            // Holds the item's display name in lowercase, which can differ from the persisted name
            // column.
            switch (getSocialGiftType()) {
                case RESOURCE:
                    DbResource.Resource res = DbResource.findByResourceId(Utility.toLowerCase(name));
                    readableName = Utility.toLowerCase(res.getName());
                    break;
                case COLLECTABLE:
                    Collectable col = Collectable.findById(name);
                    readableName = Utility.toLowerCase(col.getName());
                    break;
            }
        }

        return readableName;
    }

    public Map<DbResource.Resource, Integer> getResourceDiff() {
        // Returns null for collectables, so callers must handle a missing map; for a resource it
        // returns a single entry mapping that resource to quantity, for example gold to 5.
        Map<DbResource.Resource, Integer> resourceCosts = null;

        switch (getSocialGiftType()) {
            case RESOURCE:
                DbResource.Resource res = DbResource.findByResourceId(Utility.toLowerCase(this.name));

                resourceCosts = new HashMap<DbResource.Resource, Integer>();

                resourceCosts.put(res, this.quantity);
                break;
            case COLLECTABLE:
                break;
        }

        return resourceCosts;
    }

    public boolean isVisible(GiftVisibility gVisibility) {
        // A gift marked ALL matches every request; otherwise the visibility must equal the one
        // asked for, so an ON_DEMAND gift is hidden from a SOCIAL_GIFT query.
        return (GiftVisibility.getValue(this.visibility).equals(GiftVisibility.ALL) || GiftVisibility.getValue(
                this.visibility).equals(gVisibility)) ? true : false;
    }

    @Override
    public String getMD5HashString() {
        // Since the int id is followed by a String, the + operators concatenate text rather than
        // add; id 3, name "gold" and quantity 5 start the result as "3gold5". The available column
        // is not included.
        return this.id + this.name + this.quantity + this.type + this.visibility + this.onDemandQuantity;
    }
}
