/*
 * Maps a row of the resources table to the game-item interface, turning its string id into a
 * constant of the nested Resource enum and sending most item calls to that constant. getResource
 * does the conversion once and caches the result, and the texture, count and doober methods all go
 * through it. The map-based add and reduce methods only write a signed quantity into the caller's
 * map, while addToUserGameItem(int) changes the user's count straight away. Each enum constant
 * caches assets, plans and its location mappings in mutable fields, and disposeOnFinish clears
 * them so they are rebuilt from the current location on the next call.
 */
package com.draviria.animaltown.db;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.Doober;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.utility.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@DatabaseTable(tableName = "resources")
public class DbResource extends BaseDaoEnabled<DbResource, String> implements
        IGameItem {
    /**
     * Holds the same text as the columnName given on the id field below.
     */
    public static String RESOURCEID_COLUMN_NAME = "resource_id";

    @DatabaseField
    private String description;

    @DatabaseField(columnName = "resource_id", id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public transient int version;

    /**
     * Not a database column; getResource fills it the first time it is called.
     */
    private Resource resource;

    DbResource(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public DbResource() {
    }

    public Resource getResource() {
        if (resource == null) {
            // The id must match a constant name in any case, for example "silver" gives SILVER.
            // Display names do not match: "spirit" fails even though CHEER shows as spirit. On a
            // failed match valueOf throws IllegalArgumentException and the cache stays null, so
            // the next call tries the conversion again.
            resource = Resource.valueOf(Utility.toUpperCase(id));
        }
        return resource;
    }

    /**
     * Only GOLD, SILVER, ENERGY and CHEER have a HUD button, so AXE, XP and HAPPINESS return null.
     */
    public static WidgetId getWidgetId(Resource r) {
        WidgetId w = null;
        switch (r) {
        case GOLD:
            w = WidgetId.GOLD_BUTTON;
            break;
        case SILVER:
            w = WidgetId.SILVER_BUTTON;
            break;
        case ENERGY:
            w = WidgetId.ENERGY_BUTTON;
            break;
        case CHEER:
            w = WidgetId.CHEER_BUTTON;
            break;
        default:
            break;
        }
        return w;
    }

    public static DbResource findById(String id) {
        return AssetHelper.getDbResource(id);
    }

    public static Resource findByResourceId(String resourceId) {
        // Does the same conversion as getResource, but builds a new result on each call without
        // caching it.
        return Resource.valueOf(Utility.toUpperCase(resourceId));
    }

    public static void disposeOnFinish() {
        // Each constant's disposeOnFinish also clears the location and base mappings of every
        // constant, so after this loop every cache in the enum is empty.
        for (Resource res : Resource.values()) {
            res.disposeOnFinish();
        }
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    @Override
    public TextureAsset getDooberTextureAsset() {
        return getResource().getDooberTextureAsset();
    }

    @Override
    public TextureAsset getDefaultDooberTextureAsset() {
        return getResource().getDefaultDooberTextureAsset();
    }

    @Override
    public TextureAsset getInventoryTextureAsset() {
        return getResource().getInventoryTextureAsset();
    }

    @Override
    public TextureAsset getDefaultInventoryTextureAsset() {
        return getResource().getDefaultInventoryTextureAsset();
    }

    @Override
    public boolean isLimitReached(int userQuantity) {
        // Resources have no cap, so any quantity is allowed.
        return false;
    }

    @Override
    public GameItemType getGameItemType() {
        return GameItemType.RESOURCE;
    }

    @Override
    public int getUserCurrentQuantity() {
        return User.getResourceCount(getResource());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getPurchaseCost() {
        return 1;
    }

    /**
     * Does not change the user's count; the caller applies the returned map. put replaces any
     * earlier entry for this resource rather than adding to it. For example, an entry of GOLD=3
     * followed by a gain of 5 leaves GOLD=5.
     */
    @Override
    public Map<Resource, Integer> addToUserGameItem(int quantityGained,
            Map<Resource, Integer> transactions, JamPopup.JamPopupSource source,
            String uniqueIdentifier) {
        transactions.put(getResource(), quantityGained);
        return transactions;
    }

    @Override
    public Map<Resource, Integer> reduceFromUserGameItem(int quantityLost,
            Map<Resource, Integer> transactions, boolean forceSyncSever) {
        // The loss is stored as a negative number, so losing 3 records -3. As with the add method,
        // any earlier entry for the same resource is overwritten.
        transactions.put(getResource(), -quantityLost);
        return transactions;
    }

    @Override
    public int getAdjustedTimeCost() {
        return 0;
    }

    @Override
    public Vector2 getDooberTerminationPoint() {
        // The doober flies to this resource's HUD button. Its x is the cell's widget x minus the
        // cell's left padding, and its y is always 20 scaled by AssetConfig.
        Cell cell = KiwiGame.uiStage.activeModeHud
                .getCellByWidgetId(ActiveModeHud.getResourceButton(getResource()));
        return new Vector2(cell.getWidgetX() - cell.getPadLeft(),
                AssetConfig.scale(20));
    }

    @Override
    public Label.LabelStyle getFloatingTextLabelStyle() {
        // The style key comes from the base resource, not this one, so a location variant and its
        // base share a floating-text style. For example, a base named silver gives
        // Config.SKIN_FLOATING_TEXT_LABEL + "_silver".
        String name = Config.CURRENT_LOCATION
                .getBaseResource(getResource()).getAbsoluteName();
        return KiwiGame.getSkin().get(
                Config.SKIN_FLOATING_TEXT_LABEL + "_" + name,
                Label.LabelStyle.class);
    }

    /**
     * Pops a doober up from the tile; it credits the resource when it reaches the HUD.
     */
    @Override
    public Doober throwDooberAroundTileActor(TileActor tileActor,
            int quantityGained) {
        return Doober.throwAroundTileActor(this, tileActor, quantityGained);
    }

    @Override
    public void addToUserGameItem(int quantity) {
        // Unlike the map-based overload, this changes the stored user count at once.
        User.updateResourceCount(getResource(), quantity);
    }

    @Override
    public TextureAsset getTextureAsset() {
        return getInventoryTextureAsset();
    }

    public static boolean contains(String test) {
        // Compares with constant names, ignoring case, and not with display names: "cheer" returns
        // true but "Spirit" returns false. A null test returns false, because
        // equalsIgnoreCase(null) is false.
        for (Resource c : Resource.values()) {
            if (c.name().equalsIgnoreCase(test)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each constant holds a UI-text key for its singular name and one for its plural, for example
     * CHEER with "spirit" and "Spirit". It also holds lazily filled caches, which disposeOnFinish
     * resets.
     */
    public static enum Resource {
        SILVER("silver", "Silver"), GOLD("gold", "Gold"), CHEER("spirit",
                "Spirit"), AXE("sword", "Sword"), XP("xp", "Xp"), HAPPINESS(
                "courage", "Courage"), ENERGY("energy", "Energy");

        /**
         * These placeholder paths are used by the default texture getters when a resource's own
         * image is not wanted or not available.
         */
        private String defaultimagePathInventory = Config.ASSET_FOLDER_SPECIAL_ITEMS
                + "/loading_collectable_market.png";
        private String defaultimagePathDoobers = Config.ASSET_FOLDER_DOOBERS
                + "/placeholder_last.png";

        private transient String name;
        private transient String description;
        /**
         * Filled on first use from Config.CURRENT_LOCATION. If the location changes, the stored
         * value is kept until disposeOnFinish clears it.
         */
        private Resource locationResource;
        private Size dimensions = null;
        private TextureAsset marketRewardIcon = null;
        private List<Plan> plans;
        private Resource baseResource;
        private TextureAsset largeResourceIcon = null;
        private UiAsset shopHeaderAsset;
        /**
         * Caches one market texture for each requested quantity, so different quantities can map
         * to the same frame.
         */
        private Map<Integer, TextureAsset> resourceLimitAssets = new HashMap<Integer, TextureAsset>();

        private Resource() {
            // Uses the lowercase constant name as both the singular and the plural key.
            this.name = getAbsoluteName();
            this.description = this.name;
        }

        private Resource(String name, String description) {
            this.name = name;
            this.description = description;
        }

        public Resource getLocationResource() {
            if (locationResource == null) {
                locationResource = Config.CURRENT_LOCATION
                        .getLocationResource(this);
            }
            return locationResource;
        }

        public Resource getBaseResource() {
            if (baseResource == null) {
                baseResource = Config.CURRENT_LOCATION.getBaseResource(this);
            }
            return baseResource;
        }

        public String getPlanName() {
            // GOLD gives "exclusive_gold", the plan list that getMarketAsset loads from Shop.
            return "exclusive_" + getAbsoluteName();
        }

        public TextureAsset getMarketAsset(int quantity) {
            // The frame index is the position of the first plan that gives at least the requested
            // quantity. If no plan does, the index is the plan count. The index is capped at 4.
            // For example, with plan amounts 10, 50 and 100, a request for 60 gives index 2 and
            // the frame "2-gold". A request for 500 gives index 3.
            if (!resourceLimitAssets.containsKey(quantity)) {
                // The plan list is loaded once and kept until disposeOnFinish.
                if (plans == null) {
                    plans = Shop.getExclusivePlanList(getPlanName());
                }
                int index = 0;
                for (Plan plan : plans) {
                    if (plan.getResourceQuantity(this) >= quantity) {
                        break;
                    }
                    index++;
                }
                if (index > 4) {
                    index = 4;
                }
                // Base resources take their frames from the shared "resource" pack, and location
                // variants take them from the current location's pack.
                if (isBaseResource()) {
                    resourceLimitAssets.put(quantity, PackedAsset.get(
                            "resource", index + "-" + getAbsoluteName()));
                } else {
                    resourceLimitAssets.put(quantity, PackedAsset.get(
                            Config.CURRENT_LOCATION.getPackFileName(), index
                                    + "-" + getAbsoluteName()));
                }
            }
            return resourceLimitAssets.get(quantity);
        }

        public String getAbsoluteName() {
            // Uses the constant name, not the display key, so HAPPINESS gives "happiness" and not
            // "courage". Asset paths and parameter keys depend on this.
            return Utility.toLowerCase(Resource.this.name());
        }

        public String getName() {
            // The UI-text key is the singular name in upper case, so CHEER looks up "SPIRIT".
            // Locale.ENGLISH keeps the key the same on devices whose default locale changes how
            // 'i' is upper-cased.
            return description != null ? Utility.toLowerCase(UiText.getUiText(
                    name.toUpperCase(Locale.ENGLISH)).getText())
                    : getAbsoluteName();
        }

        public String getCamelName() {
            if (name != null) {
                // The text must be at least one character long, because substring(0, 1) needs it.
                // The result is the text with its first letter upper-cased and the rest
                // lower-cased.
                String name = UiText.getUiText(
                        this.name.toUpperCase(Locale.ENGLISH)).getText();
                return Utility.toUpperCase(name.substring(0, 1))
                        + Utility.toLowerCase(name.substring(1));
            } else {
                return getAbsoluteName();
            }
        }

        public String getCamelNamePlural() {
            // Looks up the plural key, for example "SPIRIT" for CHEER. The text is returned
            // without changing its case.
            return description != null ? UiText.getUiText(
                    description.toUpperCase(Locale.ENGLISH)).getText()
                    : getAbsoluteName();
        }

        public String getDisplayCamelPlural() {
            String name;
            switch (this) {
            case AXE:
                // Only AXE adds an "s" to its plural text; every other constant returns
                // getCamelNamePlural unchanged.
                name = getCamelNamePlural() + "s";
                break;
            default:
                name = getCamelNamePlural();
            }
            return name;
        }

        private boolean isBaseResource() {
            // A constant counts as a base resource when the current location maps it to itself.
            return this == getBaseResource();
        }

        public UiAsset getShopHeaderAsset() {
            // The header is cached after the first call. GOLD as a base resource uses the frame
            // "shop-golddisplay" in the "category_shop2" pack.
            if (shopHeaderAsset == null) {
                if (isBaseResource()) {
                    shopHeaderAsset = new UiAsset("category_shop2", "shop-"
                            + getAbsoluteName() + "display", 0, 0);
                } else {
                    shopHeaderAsset = new UiAsset(
                            Config.CURRENT_LOCATION.getPackFileName(), "shop-"
                                    + getAbsoluteName() + "display", 0, 0);
                }
            }
            return shopHeaderAsset;
        }

        public UiAsset getHudAsset(UiAsset.UiAssetType uiAssetType) {
            // Not cached, so each call builds a new UiAsset. The name handed to uiAssetType is
            // "a-" + absolute name + "Data", for example "a-goldData".
            String fileName = isBaseResource() ? "hud" : Config.CURRENT_LOCATION
                    .getPackFileName();
            String fileString = uiAssetType.getFileName("a-" + getAbsoluteName() + "Data");
            return new UiAsset(fileName, fileString, 0, 0);

        }

        public PackedAsset getMarketTabAsset(UiAsset.UiAssetType uiAssetType) {
            // Base resources use the "resources_shop2" pack, and location variants use the
            // location's own pack.
            String fileName = isBaseResource() ? "resources_shop2"
                    : Config.CURRENT_LOCATION.getPackFileName();
            return PackedAsset.get(fileName,
                    uiAssetType.getFileName(getAbsoluteName() + "-button-large"),
                    Config.RESOURCE_ICON_WIDTH, Config.RESOURCE_ICON_HEIGHT);
        }

        public TextureAsset getDooberTextureAsset() {
            // Not cached; builds a path such as the doobers folder + "/gold_last.png" and asks for
            // a 64 by 64 texture on each call.
            String pathImage = Config.ASSET_FOLDER_DOOBERS + "/"
                    + Utility.toLowerCase(Resource.this.name()) + "_last.png";
            return TextureAsset.get(pathImage, 0, 0, 64, 64, true);
        }

        public TextureAsset getDefaultDooberTextureAsset() {
            return TextureAsset.get(defaultimagePathDoobers, 0, 0, 64, 64, true);
        }

        public TextureAsset getInventoryTextureAsset() {
            // Always uses frame "0-" in the "resource" pack, the same frame getMarketAsset picks
            // for a base resource at index 0.
            return PackedAsset.get("resource", "0-" + getAbsoluteName());
        }

        public TextureAsset getDefaultInventoryTextureAsset() {
            return TextureAsset.get(defaultimagePathInventory, 0, 0, 256, 256,
                    false);
        }

        public TextureAsset getLargeResourceIcon() {
            if (largeResourceIcon == null) {
                String imagePath = Config.ASSET_FOLDER_RESOURCES
                        + "/"
                        + Utility.toLowerCase(Resource.this.name())
                        + "_button_large.png";
                // Needs getIconDimensions to return a size for this constant, because the width
                // and height come from it.
                largeResourceIcon = TextureAsset.get(imagePath, 0, 0,
                        getIconDimensions().getWidth(), getIconDimensions()
                                .getHeight(), false);
            }
            return largeResourceIcon;
        }

        public Size getIconDimensions() {
            // A null result is stored as null, so a constant missing from
            // Config.RESOURCE_ICON_DIMENSIONS is looked up again on each call.
            if (dimensions == null) {
                dimensions = Config.RESOURCE_ICON_DIMENSIONS
                        .get(Resource.this);
            }
            return dimensions;
        }

        public TextureAsset getMarketRewardIcon() {
            if (marketRewardIcon == null) {
                // GOLD gives "shop-gold-small". This asset comes from "category_shop2" even for
                // location variants.
                marketRewardIcon = PackedAsset.get("category_shop2",
                        "shop-" + Utility.toLowerCase(Resource.this.name())
                                + "-small");
            }
            return marketRewardIcon;
        }

        public void disposeOnFinish() {
            // Clears this constant's asset caches only. The location and base mappings are cleared
            // below for every constant, so they are worked out again from the location that is
            // current at the next call.
            dimensions = null;
            largeResourceIcon = null;
            marketRewardIcon = null;
            shopHeaderAsset = null;
            resourceLimitAssets.clear();
            if (plans != null) {
                plans.clear();
                plans = null;
            }
            for (Resource res : Resource.values()) {
                res.locationResource = null;
                res.baseResource = null;
            }
        }

        public float getGoldExchangeRate() {
            // Divides the gold parameter by this resource's parameter. For example, 10 and 200
            // give 0.05. A required quantity of zero returns 0 instead of dividing. A value that
            // is not a number makes parseFloat throw NumberFormatException.
            float goldToDollarRate = Float.parseFloat(AssetHelper
                    .getGameParameter("tapjoy_gold").value);
            String key = "tapjoy_"
                    + Utility.toLowerCase(getAbsoluteName());
            float requiredQuantity = Float.parseFloat(AssetHelper
                    .getGameParameter(key).value);
            return requiredQuantity != 0 ? goldToDollarRate / requiredQuantity
                    : 0;
        }

        public int getUserCurrentQuantity() {
            return User.getResourceCount(this);
        }

        public UiAsset getResourceRewardIcon() {
            UiAsset res;
            switch (this) {
            case AXE:
                res = UiAsset.AXE_REWARD_ICON;
                break;
            case GOLD:
                res = UiAsset.GOLD_REWARD_ICON;
                break;
            case SILVER:
                res = UiAsset.SILVER_REWARD_ICON;
                break;
            case ENERGY:
                res = UiAsset.ENERGY_REWARD_ICON;
                break;
            default:
                // CHEER, XP and HAPPINESS all fall through to the cheer icon.
                res = UiAsset.CHEER_REWARD_ICON;
            }
            return res;
        }
    }
}
