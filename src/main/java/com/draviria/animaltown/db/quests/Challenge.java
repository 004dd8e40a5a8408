package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;

/**
 * A team challenge of a season; its quest has the same id. playerMultiplier holds each place's
 * share of the trophies in percent, e.g. "100:60:40".
 */
@DatabaseTable(tableName = "challenges")
public class Challenge extends BaseDaoEnabled<Challenge, String> {

	@DatabaseField(columnName = "challenge_id", id = true)
	public String id;

	@DatabaseField
	public String season;

	@DatabaseField(columnName = "is_team_challenge")
	public boolean isTeamChallenge;

	@DatabaseField(columnName = "player_multiplier")
	public String playerMultiplier;

	@DatabaseField(columnName = "invite_received_title")
	public String inviteReceivedTitle;

	@DatabaseField(columnName = "invite_received_message")
	public String inviteReceivedMessage;

	@DatabaseField(columnName = "invite_accept_title")
	public String inviteAcceptTitle;

	@DatabaseField(columnName = "invite_accept_message")
	public String inviteAcceptMessage;

	@DatabaseField(columnName = "initial_collectable")
	private String initialCollectable;

	@DatabaseField(columnName = "initial_collectable_count")
	private int initialCollectableCount;

	public Challenge() {
	}

	/**
	 * Gives the challenge's starting collectables to a player who has none of them.
	 */
	public void checkAndGiveIntialCollectable() {
		if (initialCollectable == null || initialCollectableCount <= 0) {
			return;
		}
		Collectable collectable = AssetHelper.getCollectableById(initialCollectable);
		if (collectable != null && User.getCollectableCount(initialCollectable) == 0) {
			User.addCollectableCount(collectable, initialCollectableCount, new HashMap(), new HashMap<String, String>());
		}
	}

	/**
	 * Loads the images every challenge screen shows, once they are downloaded.
	 */
	public static void initializeTeamChallengeAssets() {
		for (Challenge challenge : AssetHelper.getAllChallenges()) {
			TextureAsset.get(ChallengeAssetsDownloader.ASSET_SUBFOLDER + challenge.id + ".png", false);
		}
	}
}
