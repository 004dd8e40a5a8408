/*
 * Describes each game location by a background color and a set of name prefixes. It decides which
 * assets, categories, quests, helpers, resources and quest targets belong to which location by
 * matching their ids against those prefixes. DEFAULT has empty prefixes and owns ids without a
 * "loc_" or "loc-" prefix; each other constant owns ids starting with "loc_<name>_" or its hyphen
 * form. The lookup helpers scan the constants in declaration order and fall back to DEFAULT, while
 * getBaseResource and getLocationResource convert resources between their plain and prefixed
 * forms.
 */
package com.draviria.animaltown.location;

import com.badlogic.gdx.graphics.Color;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;

public enum GameLocation {
		DEFAULT(new Color(Color.WHITE)),
		SNOW(new Color(221 / 255f, 228 / 255f, 231 / 255f, 1)),
		HAUNTED(new Color(22 / 255f, 36 / 255f, -9 / 255f, 1)), 
		ATLANTIS(new Color(47 / 255f, 94 / 255f, 150 / 255f, 1)),
		ISLAND(new Color(22 / 255f, 36 / 255f, -9 / 255f, 1)),
		STATIC(new Color(Color.WHITE));

		/**
		 * For SNOW this sets the four id prefixes to "loc_snow_" and resourcePrefix to "locsnow";
		 * DEFAULT keeps the empty-string initializers. The prefix constants are compile-time
		 * constants, so they can be read here even though an enum's static fields are otherwise
		 * not yet initialized when its constructors run.
		 */
		GameLocation(Color color) {
			this.backgroundColor = color;
			if(!this.name().equalsIgnoreCase("DEFAULT")) {
				assetCategoryPrefix = LOCATION_COMMON_PREFIX + Utility.toLowerCase(this.name()) + "_";
				this.questPrefix = assetCategoryPrefix;
				this.assetPrefix = assetCategoryPrefix;
				this.imageAssetPrefix = assetCategoryPrefix;
				this.helperPrefix = assetCategoryPrefix;
				resourcePrefix = LOCATION_COMMON_PREFIX_WITHOUT_UNDERSCORE + Utility.toLowerCase(this.name());
			}
		}
		public static final String LOCATION_COMMON_PREFIX = "loc_";
		public static final String LOCATION_COMMON_PREFIX_WITHOUT_UNDERSCORE = "loc";
		private String assetCategoryPrefix = "";
		private String questPrefix = "";
		private String assetPrefix = "";
		private String helperPrefix = "";
		private String imageAssetPrefix = "";
		private String resourcePrefix = "";
		public int secondBorderFogTiles;
		
		/**
		 * Only STATIC is affected: with Config.CURRENT_STATIC_LOCATION set to "snow", the asset
		 * prefix "loc_static_" becomes "loc_snow_". After that the word "static" is gone, so later
		 * calls change nothing.
		 */
		public void updatePrefix() {
			if (this == STATIC) {
				assetPrefix = assetPrefix.replace(STATIC.name().toLowerCase(), Config.CURRENT_STATIC_LOCATION);
			}
		}

		/**
		 * Also copies the new category prefix into helperPrefix, while questPrefix and
		 * imageAssetPrefix keep "loc_static_".
		 */
		public void updateCategoryPrefix() {
			if (this == STATIC) {
				assetCategoryPrefix = assetCategoryPrefix.replace(STATIC.name().toLowerCase(), Config.CURRENT_STATIC_LOCATION);
				helperPrefix = assetCategoryPrefix;
			}
		}
		
		/**
		 * Depends on Config.CURRENT_LOCATION, not on this constant: it returns 3 for ATLANTIS and
		 * 1 otherwise.
		 */
		public static int countSecondBorderFogTiles() {
			return (Config.CURRENT_LOCATION.equals(ATLANTIS))? 3: 1;
		}
		
		public String getPackFileName() {
			return "loc_" + Utility.toLowerCase(this.name());
		}

		public String getLoadingScreenPackFileName() {
			return "misc/loc_switch_anim_loader.txt";
		}

		/**
		 * Takes the text after "portal_", so "sw_portal_snow" gives "snow" and thus SNOW. An id
		 * without "portal_" throws ArrayIndexOutOfBoundsException, and an unknown name makes
		 * valueOf throw IllegalArgumentException.
		 */
		public static GameLocation getPortalLocation(Asset portalAsset) {
			String locationName = portalAsset.id.split("portal_")[1];
			return valueOf(Utility.toUpperCase(locationName));
		}


		public static GameLocation getLocationbyName(String name) {
			return valueOf(Utility.toUpperCase(name));
		}

		public Asset getPortalAsset() {
			return AssetHelper.getAsset("sw_portal_" + Utility.toLowerCase(this.name()));
		}

		/**
		 * A null id is supported by every location. An id with the "loc_" or "loc-" prefix belongs
		 * only to a non-DEFAULT location whose prefix matches in underscore or hyphen form, and
		 * any other id belongs only to DEFAULT.
		 */
		private boolean isSupported(String itemName, String itemPrefix) {
			boolean supported = false;
			if (itemName == null) {
				supported = true;
			} else if (itemName.startsWith(LOCATION_COMMON_PREFIX) || itemName.startsWith(LOCATION_COMMON_PREFIX.replace("_", "-"))) {
				// STATIC replaces "static" in its prefix with the id's own location name, so
				// "loc_snow_tree" is tested against "loc_snow_". Once the prefix no longer
				// contains "static", no replacement happens.
				if (this == STATIC) {
					String replacedPrefix = itemPrefix.replace(STATIC.name().toLowerCase(), getStaticLocationName(itemName));
					if (itemName.startsWith(replacedPrefix) || itemName.startsWith(replacedPrefix.replace("_", "-"))) {
						supported = true;
					}
				} else if (this != DEFAULT) {
					if (itemName.startsWith(itemPrefix) || itemName.startsWith(itemPrefix.replace("_", "-"))) {
						supported = true;
					}
				}
			} else if (this == DEFAULT) {
				supported = true;
			}
			return supported;
		}
		
		/**
		 * Takes the second underscore-separated part, so "loc_snow_tree" gives "snow". "loc_snow"
		 * has only two parts and gives "default", as does any id without the "loc_" prefix, such
		 * as a hyphenated one.
		 */
		public String getStaticLocationName(String itemName) {
			String name;
			if (!itemName.startsWith(GameLocation.LOCATION_COMMON_PREFIX)) {
				name = GameLocation.DEFAULT.name().toLowerCase();
			} else {
				String[] split = itemName.split("_");
				name = (split != null && split.length > 2) ? split[1] : GameLocation.DEFAULT.name().toLowerCase();
			}
			return name;
		}

		public boolean isSupported(AssetCategory assetCategory) {
			return isSupported(assetCategory.id, assetCategoryPrefix);
		}

		/**
		 * Prefixes the name unless this is DEFAULT or the name already has the prefix: under SNOW,
		 * "tree" becomes "loc_snow_tree".
		 */
		public String getImageAssetPath(String imageAssetName) {
			if (this == DEFAULT || imageAssetName.startsWith(imageAssetPrefix)) {
				return imageAssetName;
			} else {
				return imageAssetPrefix + imageAssetName;
			}
		}

		/**
		 * When the id alone fails, a non-DEFAULT location still accepts the asset if its category
		 * is supported.
		 */
		public boolean isSupported(Asset asset) {
			boolean supported = isSupported(asset.id, assetPrefix);
			return !supported && this != DEFAULT ? isSupported(asset.getAssetCategory()) : supported;
		}
		
		public boolean isSupported(Quest quest) {
			return isSupported(quest.id, questPrefix);
		}

		/**
		 * Checks constants in declaration order, so SNOW wins over STATIC for "loc_snow_" quests.
		 * A quest with a null id returns DEFAULT, because every location supports a null id and
		 * DEFAULT comes first.
		 */
		public static GameLocation getSupportedGameLocation(Quest quest) {
			for (GameLocation gameLocation : GameLocation.values()) {
				if (gameLocation.isSupported(quest)) {
					return gameLocation;
				}
			}
			return DEFAULT;
		}

		public String getPrefix() {
			return assetCategoryPrefix == null ? "" : assetCategoryPrefix;
		}
		/**
		 * Removes every occurrence of the prefix, not only a leading one.
		 */
		public String removeLocationPrefix(String str) {
			return !getPrefix().equals("")? str.replace(getPrefix(), ""): str;
		}
		
		/**
		 * For SNOW, "loc_snow_" becomes "locsnow", the same value as resourcePrefix.
		 */
		public String getPrefixWithoutUnderScore() {
			String prefix = getPrefix();
			return prefix == null ? "" : prefix.replace("_", "");
		}
		/**
		 * A target starting with any non-DEFAULT resourcePrefix, such as "locsnow_wood", belongs
		 * only to that location. Otherwise the category prefix and the resource prefix are each
		 * tried with the id rules of the private isSupported.
		 */
		public boolean isSupported(String questTaskTarget) {
			GameLocation resourceLocation = questTaskTarget == null ? null : getResourceLocation(questTaskTarget);
			if (resourceLocation != null) {
				return resourceLocation == this;
			}
			return isSupported(questTaskTarget, assetCategoryPrefix) || isSupported(questTaskTarget, resourcePrefix);
		}

		private static GameLocation getResourceLocation(String name) {
			for (GameLocation gameLocation : GameLocation.values()) {
				if (gameLocation != DEFAULT && name.startsWith(gameLocation.resourcePrefix)) {
					return gameLocation;
				}
			}
			return null;
		}
		

		/**
		 * The task type is ignored.
		 */
		public boolean isSupported(String questTaskTarget,ActivityTaskType taskType) {
			return isSupported(questTaskTarget);
		}
		
		public static GameLocation getSupportedGameLocation(String questTaskTarget,ActivityTaskType taskType) {
			for (GameLocation gameLocation : GameLocation.values()) {
				if (gameLocation.isSupported(questTaskTarget)) {
					return gameLocation;
				}
			}
			return DEFAULT;
		}

		public boolean isSupported(Helper helper) {
			return isSupported(helper.id, helperPrefix);
		}

		/**
		 * Compares case-insensitively against the location prefix followed by the enum name, for
		 * example "loc_snow_" plus the name under SNOW.
		 */
		public boolean equals(AssetCategory assetCategory, Config.AssetCategoryName assetCategoryName) {
			String name = assetCategoryPrefix + assetCategoryName.name();

			return assetCategory.id.equalsIgnoreCase(name);
		}

		/**
		 * Returns base(Default) resource from given location resource
		 */
		public DbResource.Resource getBaseResource(DbResource.Resource resource) {
			// A failed lookup throws IllegalArgumentException, which is swallowed so that the
			// original resource is returned.
			if (this != DEFAULT) {
				String resourceName = resource.getAbsoluteName();
				if (resourceName.startsWith(resourcePrefix)) {
					try {
						resource = DbResource.findByResourceId(resourceName.replace(resourcePrefix, ""));
					} catch (IllegalArgumentException e) {
					}
				}
			}

			return resource;
		}

		/**
		 * Returns location resource from given base(DEFAULT) resource
		 */
		public DbResource.Resource getLocationResource(DbResource.Resource resource) {
			// Prefixes the absolute name, so "wood" under SNOW looks up "locsnowwood". If that id
			// does not exist, the original resource is kept.
			if (this != DEFAULT) {
				String resourceName = resource.getAbsoluteName();
				if (!resourceName.startsWith(resourcePrefix)) {
					try {
						resource = DbResource.findByResourceId(resourcePrefix + resourceName);
					} catch (IllegalArgumentException e) {
					}
				}
			}

			return resource;
		}
		
		/**
		 * DEFAULT and categories that already carry the prefix come back unchanged; any other
		 * category is looked up by its prefixed id.
		 */
		public AssetCategory getAssetCategory(AssetCategory category) {
			return (this != DEFAULT && !category.id.startsWith(assetCategoryPrefix)) ? AssetHelper.getAssetCategory(assetCategoryPrefix + category.id) : category;
		}

		public String getName() {
			return Utility.toLowerCase(this.name());
		}
		
		public Color backgroundColor;
	}
