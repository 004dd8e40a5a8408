/*
 * Carries one market diff as parsed from the server's JSON, with one public array of rows per
 * table. update hands the whole wrapper, the target database type and the market version the diff
 * brings to DatabaseLoader's single loader, which does all the writing. display is a debug aid
 * that prints asset and quest ids.
 */
package com.draviria.animaltown.db;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestReward;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.support.GenericDbHelper;

import java.sql.SQLException;

/**
 * The static rows of a diff from the server, one array per table, named as the JSON carries them.
 * update writes them into a database through DatabaseLoader.
 */
public class MarketWrapper {
	public DbResource[] resources;
	public Activity[] activities;
	public AssetCategory[] assetCategories;
	public AssetSubCategory[] assetSubCategories;
	public Asset[] assets;
	public AssetState[] assetStates;
	public AssetCost[] assetCosts;
	public AssetStateCost[] assetStateCosts;
	public AssetStateReward[] assetStateRewards;
	public AssetStateCollectable[] assetStateCollectables;
	public AssetStateRewardCollectable[] assetStateRewardCollectables;
	public AssetProperty[] assetProperties;
	public Helper[] helpers;
	public Citizen[] citizens;
	public Collectable[] collectables;
	public ContentBundle[] contentBundles;
	public Level[] levels;
	public LevelReward[] levelRewards;
	public GameParameter[] gameParameters;
	public PopupDefinition[] popupDefinitions;
	public Plan[] plans;
	public PlanItem[] planItems;
	public FeaturesAndSale[] featuresAndSales;
	public FeatureReward[] featureRewards;
	public Quest[] quests;
	public QuestTask[] questTasks;
	public QuestReward[] questRewards;
	public QuestImage[] questImages;
	public Challenge[] challenges;
	public ChallengeReward[] challengeRewards;
	public SpriteAnimation[] spriteAnimations;
	public IntlTranslation[] intlTranslations;

	/**
	 * Prints nothing unless Config.DEBUG is set, and then only asset and quest ids, skipping
	 * either array when it is null.
	 */
	public void display() {
		if (Config.DEBUG) {
			if (assets != null) {
				for (Asset asset : assets) {
					System.out.println("[Asset: " + asset.id + "]");
				}
			}
			if (quests != null) {
				for (Quest quest : quests) {
					System.out.println("[Quest: " + quest.id + "]");
				}
			}
		}
	}

	/**
	 * Writes the diff into the database of the type; version is the market version it brings.
	 */
	public boolean update(GenericDbHelper.DbType type, long version) throws SQLException {
		// Returns the loader's result and lets its SQLException pass to the caller, since nothing
		// here catches it.
		return DatabaseLoader.getLoader().loadDiff(this, type, version);
	}
}
