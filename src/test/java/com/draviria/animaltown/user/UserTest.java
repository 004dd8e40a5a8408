/*
 * Tests User's resource, collectable and inventory counts against the copied seed. setUp copies
 * the game database, turns server calls off, empties the user's resources and collectables, and
 * puts XP at level 1. tearDown releases the helper, clears caches, turns server calls back on and
 * disposes runnables queued during the test.
 */
package com.draviria.animaltown.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.GameDbHelper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.workers.CustomRunnable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource and level rules of User, with the levels of the shipped seed (xp 100, 300, 600). */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
	private DbManager game;

	@Before
	public void setUp() {
		game = DbManager.get(DbType.GAME_DB);
		// The check's result is not used here; the copy and the helper follow whatever it returns.
		game.checkAndSetCopyOrUpgrade(RuntimeEnvironment.getApplication(), game.OLD_GAME_DATABASE_NAME, GameDbHelper.NEW_DATABASE_VERSION);
		game.copyDatabase(RuntimeEnvironment.getApplication());
		game.getHelper(RuntimeEnvironment.getApplication(), UserTest.class);
		ServerConfig.enableServerCalls = false;
		User.getResources().clear();
		User.getCollectables().clear();
		// Starting from the level 1 object makes each test's level changes count up from level 1.
		User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(1, Resource.XP));
	}

	@After
	public void tearDown() {
		game.releaseHelper(UserTest.class);
		AssetHelper.clearCaches();
		ServerConfig.enableServerCalls = true;
		// The level-up popups queued for the render thread.
		CustomRunnable.disposeOnFinish();
	}

	@Test
	public void xpRaisesTheLevelAtEachMinimumAndCountsStayAtOrAboveZero() {
		// With minimums 100, 300 and 600, 99 XP stays at level 1 and one more reaches 100, which
		// is level 2. Adding 550 gives 650, past 600, so a single update jumps to level 4.
		User.updateResourceCount(Resource.XP, 99);
		assertEquals(1, User.getLevel(Resource.XP));
		User.updateResourceCount(Resource.XP, 1);
		assertEquals(2, User.getLevel(Resource.XP));
		User.updateResourceCount(Resource.XP, 550);
		assertEquals(4, User.getLevel(Resource.XP));

		// 5 gold minus 8 ends at 0, not -3.
		User.updateResourceCount(Resource.GOLD, 5);
		User.updateResourceCount(Resource.GOLD, -8);
		assertEquals(0, User.getResourceCount(Resource.GOLD));
	}

	@Test
	public void collectablesAddUpAndTakingMoreThanHeldIsRefused() throws Exception {
		Collectable brick = new Collectable();
		brick.id = "brick";
		User.updateCollectableCount("brick", 2);
		try {
			// Taking 3 bricks when 2 are held throws NegativeCountException and leaves the count
			// at 2. Taking exactly 2 brings it to 0, and adding 3 and then 2 brings it to 5.
			User.reduceCollectableCount(brick, 3, false);
			fail();
		} catch (User.NegativeCountException expected) {
			assertEquals(2, User.getCollectableCount("brick"));
		}
		User.reduceCollectableCount(brick, 2, false);
		assertEquals(0, User.getCollectableCount("brick"));
		brick.addToUserGameItem(3);
		brick.addToUserGameItem(2);
		assertEquals(5, User.getCollectableCount("brick"));
	}

	@Test
	public void inventorySlotsTakenFollowTheStoredAssets() {
		UserAsset farm = new UserAsset();
		farm.assetStateId = "farm_build";
		// Storing the farm state raises InventoryCombinedPopup's occupied slot count to 1, and
		// removing it brings the count back to 0.
		farm.addUserAssetToInventory();
		assertEquals(1, InventoryCombinedPopup.occupiedSlotCount);
		farm.removeAssetFromInventory();
		assertEquals(0, InventoryCombinedPopup.occupiedSlotCount);
	}
}
