package com.draviria.animaltown.db;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.Doober;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.TextureAsset;

import java.util.Map;

/**
 * An item the player holds a count of (energy, badges, crafting parts). Images live in
 * collectables/<id>_inventory.png and collectables/<id>_doober.png.
 */
@DatabaseTable(tableName = "collectables")
public class Collectable extends BaseDaoEnabled<Collectable, String> implements IGameItem {
	public static final int INDIVIDUAL_CHALLENGE_COLLECTABLE_GRADE = 1;
	public static final int TEAM_CHALLENGE_COLLECTABLE_GRADE = 2;
	static final String FOLDER = "collectables/";

	@DatabaseField(columnName = "collectable_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField
	private String description;

	@DatabaseField(columnName = "max_count")
	public int maxCount = -1;

	@DatabaseField
	public int grade;

	@DatabaseField(columnName = "exchange_count")
	private int exchangeCount;

	@DatabaseField(columnName = "sale_exchange_count")
	private int saleExchangeCount;

	@DatabaseField
	public String imageZipMd5;

	public Collectable() {
	}

	public static Collectable findById(String id) {
		return AssetHelper.getCollectableById(id);
	}

	public static boolean isCollectable(String id) {
		return findById(id) != null;
	}

	public String getImageMd5() {
		return imageZipMd5 == null ? "" : imageZipMd5;
	}

	/**
	 * Gold price of one item, the sale price while a sale runs; 0 or less means it can't be bought.
	 */
	public int getExchangeCount(boolean onSale) {
		return onSale && saleExchangeCount > 0 ? saleExchangeCount : exchangeCount;
	}

	/**
	 * The gift that asks neighbours for one of this collectable.
	 */
	public SocialGift getSocialReceivableGift() {
		return new SocialGift(id, 1, SocialGift.SocialGiftType.COLLECTABLE, AssetHelper.SocialHelper.getGiftRequestExpiryTime());
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public TextureAsset getTextureAsset() {
		return getInventoryTextureAsset();
	}

	@Override
	public TextureAsset getInventoryTextureAsset() {
		return TextureAsset.get(FOLDER + id + "_inventory.png", false);
	}

	@Override
	public TextureAsset getDefaultInventoryTextureAsset() {
		return TextureAsset.get(FOLDER + "default_inventory.png", false);
	}

	@Override
	public TextureAsset getDooberTextureAsset() {
		return TextureAsset.get(FOLDER + id + "_doober.png", false);
	}

	@Override
	public TextureAsset getDefaultDooberTextureAsset() {
		return TextureAsset.get(FOLDER + "default_doober.png", false);
	}

	@Override
	public GameItemType getGameItemType() {
		return GameItemType.COLLECTABLE;
	}

	@Override
	public Label.LabelStyle getFloatingTextLabelStyle() {
		return KiwiGame.getSkin().get(Config.SKIN_FLOATING_TEXT_LABEL + "_default", Label.LabelStyle.class);
	}

	@Override
	public int getPurchaseCost() {
		return getExchangeCount(false);
	}

	@Override
	public int getUserCurrentQuantity() {
		return User.getCollectableCount(id);
	}

	@Override
	public int getAdjustedTimeCost() {
		return 0;
	}

	/**
	 * A collectable with a cap (maxCount >= 0) can't be given past it.
	 */
	@Override
	public boolean isLimitReached(int quantity) {
		return maxCount >= 0 && getUserCurrentQuantity() + quantity > maxCount;
	}

	/**
	 * Doobers of collectables fly to the bottom centre of the screen, where the inventory opens.
	 */
	@Override
	public Vector2 getDooberTerminationPoint() {
		return new Vector2(KiwiGame.uiStage.getWidth() / 2, 0);
	}

	/**
	 * Pops a doober up from the tile; null when the cap is reached.
	 */
	@Override
	public Doober throwDooberAroundTileActor(TileActor tileActor, int quantity) {
		return Doober.throwAroundTileActor(this, tileActor, quantity);
	}

	@Override
	public void addToUserGameItem(int quantity) {
		User.addCollectableCount(this, quantity, null, null);
	}

	/**
	 * Adds to the player's collectables and sends the gain with the resource changes it came with
	 * (e.g. the gold it was bought for); the caller applies those locally.
	 */
	@Override
	public Map<DbResource.Resource, Integer> addToUserGameItem(int quantity, Map<DbResource.Resource, Integer> resourcesDifference,
			JamPopup.JamPopupSource jamPopupSource, String assetId) {
		User.addCollectableCount(this, quantity, resourcesDifference, null);
		return resourcesDifference;
	}

	/**
	 * Takes from the player's collectables and sends the use; more than the player holds is refused.
	 */
	@Override
	public Map<DbResource.Resource, Integer> reduceFromUserGameItem(int quantity, Map<DbResource.Resource, Integer> resourcesDifference,
			boolean multiTab) {
		try {
			User.reduceCollectableCount(this, quantity, resourcesDifference, true, null);
		} catch (User.NegativeCountException e) {
			e.printStackTrace();
		}
		return resourcesDifference;
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Collectable && id != null && id.equals(((Collectable) obj).id);
	}
}
