/*
 * Lists the buyable grotto power-ups and derives all their store data from one collectable id made
 * from the constant's name. Cost, cost resource, description and owned count are each looked up by
 * that id, while the image path adds a fixed directory prefix to a per-constant file name. The
 * static lookups turn a collectable id back into a constant by matching it without regard to case,
 * using the same rule.
 */
package com.draviria.animaltown.feature.grotto;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.ItemCost;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.UiToolConfig;

public enum PowerUp {
    REVEAL_ONE("revealTwo.png"), REVEAL_THREE("revealThree.png"), CLEAR_ROW("rowClear.png"), TWO_MOVES(
            "plusTwo.png"), REVEAL_TWO("revealTwoPearls.png");

    private String imageName;

    private PowerUp(String img) {
        this.imageName = img;
    }

    public String getImageName() {
        return UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + imageName;
    }

    public String getDescription() {
        return AssetHelper.getCollectableById(getCollectableId()).getDescription();
    }

    public int getCost() {
        return ItemCost.getCostFromId(getCollectableId());
    }

    public DbResource.Resource getResource() {
        return ItemCost.getCostResourceFromCollectableId(getCollectableId());
    }

    public int getCount() {
        return User.getCollectableCount(getCollectableId());
    }

    public String getCollectableId() {
        // For example, REVEAL_ONE gives "reveal_one_collectable".
        return name().toLowerCase() + "_collectable";
    }

    public UiAsset getResourceAsset() {
        UiAsset asset;
        // Switching on a null resource would throw NullPointerException. Any resource not listed
        // falls back to the cheer icon.
        switch (getResource()) {
        case AXE:
            asset = UiAsset.AXE_REWARD_ICON;
            break;
        case GOLD:
            asset = UiAsset.GOLD_REWARD_ICON;
            break;
        case SILVER:
            asset = UiAsset.SILVER_REWARD_ICON;
            break;
        case ENERGY:
            asset = UiAsset.ENERGY_REWARD_ICON;
            break;
        default:
            asset = UiAsset.CHEER_REWARD_ICON;
        }
        return asset;
    }

    public static boolean contains(String test) {
        // Gives the same answer as getPowerUpByCollectableId(test) != null. A null test matches
        // nothing, since equalsIgnoreCase(null) is false.
        for (PowerUp c : PowerUp.values()) {
            if (c.getCollectableId().equalsIgnoreCase(test)) {
                return true;
            }
        }

        return false;
    }

    public static PowerUp getPowerUpByCollectableId(String collectableId) {
        // A linear scan of all constants; it returns null when no id matches.
        for (PowerUp p : PowerUp.values()) {
            if (p.getCollectableId().equalsIgnoreCase(collectableId)) {
                return p;
            }
        }
        return null;
    }
}
