/*
 * Runs the game database through DbManager on Robolectric's SQLite. Most tests begin with
 * firstStart, which expects no database yet, copies the seed, runs the sanity check and takes a
 * helper keyed by this class, and then reads or changes rows through AssetHelper. setUp takes the
 * GAME_DB manager and resets its upgrade flags before each test. tearDown releases the helper
 * under the same key and clears AssetHelper's caches, so cached rows from one copy are not served
 * to the next test. The upgrade test instead writes an older database file by hand before the
 * first check.
 */
package com.draviria.animaltown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.db.support.StaticDBTransactionCallable;
import com.draviria.animaltown.user.UserDownloads;
import com.j256.ormlite.misc.TransactionManager;
import com.rockyou.swnewworld.AndroidGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The game database through DbManager on Robolectric's SQLite, built from the shipped seed.
 */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
	private Context context;
	private DbManager game;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		game = DbManager.get(DbType.GAME_DB);
		game.resetUpgradeFlags();
	}

	@After
	public void tearDown() {
		game.releaseHelper(DbManagerTest.class);
		AssetHelper.clearCaches();
	}

	private void firstStart() {
		// On a fresh device the check returns false and the copy must follow it; the sanity check
		// and getHelper come after the copy so that they open the copied file.
		assertFalse(game.checkAndSetCopyOrUpgrade(context, game.OLD_GAME_DATABASE_NAME, GameDbHelper.NEW_DATABASE_VERSION));
		assertTrue(game.copyDatabase(context));
		game.checkSanity(context, GameDbHelper.class);
		// The helper is held under the test class as its key, and tearDown releases it with the
		// same key.
		game.getHelper(context, DbManagerTest.class);
	}

	@Test
	public void firstStartCopiesTheSeedAndQueriesReadIt() {
		firstStart();
		// Once the seed is in place at the current version, the same check returns true, and a
		// plain first start leaves dbUpgraded false.
		assertTrue(game.checkAndSetCopyOrUpgrade(context, game.OLD_GAME_DATABASE_NAME, GameDbHelper.NEW_DATABASE_VERSION));
		assertFalse(game.dbUpgraded);

		// Each query below reads the seed. For example, rank 11 in season_1 falls in silver_tier,
		// rank 7 of challenge_harvest earns silver, and rank 1000 matches no reward band, so the
		// lookup gives null.
		Asset farm = AssetHelper.getAsset("farm");
		assertEquals("generators", farm.getAssetCategory().id);
		assertEquals("farm_build", farm.getFirstState().id);
		assertEquals("farm_harvest", farm.getLastState().id);
		assertEquals(2, farm.getLastState().getAllRewards(1).size());
		assertEquals(3, AssetHelper.getAssetStateFromName("cottage", "upgrade").getAllCosts(3).get(0).level);
		// The minimum XP for level 3 is 300, the middle one of the seed's levels 100, 300 and 600.
		assertEquals(300, AssetHelper.getLevelObject(3, DbResource.Resource.XP).minQuantity);
		assertEquals("silver_tier", AssetHelper.getUserRatingTierForRank("season_1", 11).id);
		assertEquals(3, AssetHelper.getChallengeRewards("challenge_harvest").size());
		assertEquals("silver", AssetHelper.getChallegneRewardForRank("challenge_harvest", 7).reward);
		assertNull(AssetHelper.getChallegneRewardForRank("challenge_harvest", 1000));
		assertEquals(2, AssetHelper.getDealsForResourcePlan(AssetHelper.getPlan(1)).get(0).id);
		assertEquals("Brick", AssetHelper.getCollectableById("brick_collectable").name);
		assertEquals(3, AssetHelper.getPlansWithName("crystalball_ticket").get(1).getPlanItems().get(0).getOriginalQuantity());
	}

	@Test
	public void firstGrottoLevelParsesAndItsMovesCoverItsPearls() {
		firstStart();
		// Takes the first level of grotto 1 and adds up the positions of every challenge_harvest
		// pattern. The seed gives 7 pearls, and the level's attempts must be at least that many so
		// that its moves can reach each pearl.
		GrottoLevel first = AssetHelper.getGrottoLevelFC(AssetHelper.getGrotto(1)).get(0);
		int pearls = 0;
		for (Pattern pattern : first.getPatterns("challenge_harvest")) {
			pearls += pattern.getPositions().size();
			assertEquals(2, pattern.getBonusFactors().size());
		}
		assertEquals(7, pearls);
		assertTrue(first.getGrotto().attempts >= pearls);
	}

	@Test
	public void upgradeReadsTheOldDatabaseAndDeletesIt() {
		// The upgrade keeps the old market version in the device preferences.
		KiwiGame.deviceApp = Robolectric.buildActivity(AndroidGame.class).get();
		// The file is named for the version one below the current one, so the check finds an older
		// database rather than none and takes the upgrade path.
		String oldName = game.getDbVersionFileName(GameDbHelper.NEW_DATABASE_VERSION - 1);
		context.getDatabasePath(oldName).getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(oldName), null);
		// Only the two tables that the upgrade reads are created: market_versions holding version
		// 7, and pendingdownloads holding one queued row.
		old.execSQL("CREATE TABLE `market_versions` (`market_version_id` VARCHAR PRIMARY KEY, `version` INTEGER)");
		old.execSQL("INSERT INTO market_versions VALUES ('market_version', 7)");
		old.execSQL("CREATE TABLE `pendingdownloads` (`pendingdownloadid` INTEGER PRIMARY KEY AUTOINCREMENT, `urlTail` VARCHAR, "
				+ "`subFolderName` VARCHAR, `finalFileName` VARCHAR, `minLevel` INTEGER, `updateTime` BIGINT)");
		old.execSQL("INSERT INTO pendingdownloads (urlTail, minLevel) VALUES ('houses/cottage.zip', 1)");
		// setVersion stores SQLite's user_version, which records the older schema version for the
		// file.
		old.setVersion(GameDbHelper.NEW_DATABASE_VERSION - 1);
		old.close();

		// The check returns false and sets dbUpgraded. The old pending download is carried into
		// GameDbHelper.oldPendingDownloadList, and the old file is gone afterwards, so
		// checkDataBase no longer finds it under its name.
		assertFalse(game.checkAndSetCopyOrUpgrade(context, game.OLD_GAME_DATABASE_NAME, GameDbHelper.NEW_DATABASE_VERSION));
		assertTrue(game.dbUpgraded);
		assertEquals(1, GameDbHelper.oldPendingDownloadList.size());
		assertEquals("houses/cottage.zip", GameDbHelper.oldPendingDownloadList.get(0).urlTail);
		assertFalse(DbManager.checkDataBase(context, oldName));
	}

	@Test
	public void sanityRejectsADatabaseWithoutAssets() {
		firstStart();
		try {
			// Every asset row is deleted, so checkSanity must throw DbException. An SQLException
			// from the delete is rethrown unchecked, so it fails the test instead of passing as
			// the expected case.
			AssetHelper.getDao(DbType.GAME_DB, Asset.class).executeRaw("DELETE FROM assets");
			game.checkSanity(context, GameDbHelper.class);
			fail("an empty assets table passed the sanity check");
		} catch (FileDbHelper.DbException expected) {
		} catch (java.sql.SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void diffReplacesAndAddsRows() throws Exception {
		firstStart();
		// The diff holds one existing parameter with a new value and one new id: loadDiff at
		// version 2 must turn 300 into 120 and insert new_parameter.
		MarketWrapper diff = new MarketWrapper();
		GameParameter changed = new GameParameter();
		changed.id = "energy_auto_gen_time";
		changed.value = "120";
		GameParameter added = new GameParameter();
		added.id = "new_parameter";
		added.value = "x";
		diff.gameParameters = new GameParameter[] { changed, added };
		assertEquals("300", AssetHelper.getGameParameter("energy_auto_gen_time").value);

		assertTrue(DatabaseLoader.getLoader().loadDiff(diff, DbType.GAME_DB, 2));
		assertEquals("120", AssetHelper.getGameParameter("energy_auto_gen_time").value);
		assertEquals("x", AssetHelper.getGameParameter("new_parameter").value);
		// The test expects an empty MarketWrapper at the next version to be reported as not
		// loaded.
		assertFalse(DatabaseLoader.getLoader().loadDiff(new MarketWrapper(), DbType.GAME_DB, 3));
	}

	/**
	 * A download that the game queues while a diff is applied to the service database (STATIC_DB)
	 * on another thread goes to the game database.
	 */
	@Test
	public void aDownloadQueuedWhileTheServiceDatabaseTakesADiffIsTheGames() throws Exception {
		firstStart();
		DbManager service = DbManager.get(DbType.STATIC_DB);
		assertTrue(service.copyDatabase(context));
		service.getHelper(context, DbManagerTest.class);
		try {
			// update runs inside the STATIC_DB transaction. Before it does its own work, it starts
			// a separate thread that queues a download and waits up to 2000 ms for it. The push
			// therefore happens while the service database's transaction is open, and the row must
			// still land in GAME_DB's Download table.
			UserDataWrapper diff = new UserDataWrapper() {
				@Override
				public boolean update(DbType type) {
					Thread game = new Thread(() -> UserDownloads.pushIntoPendingDownloadTable("houses", "", "houses/cottage.zip", 1, true, 2));
					game.start();
					try {
						game.join(2000);
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
					return super.update(type);
				}
			};
			TransactionManager.callInTransaction(AssetHelper.getConnectionSource(DbType.STATIC_DB), new StaticDBTransactionCallable(diff));
			assertEquals(1, AssetHelper.getDao(DbType.GAME_DB, Download.class).queryForEq("urlTail", "houses/cottage.zip").size());
		} finally {
			// The service helper is released even when the assertion fails, so the next test does
			// not find it still held.
			service.releaseHelper(DbManagerTest.class);
		}
	}

	@Test
	public void gameParametersFillTheStaticFields() {
		firstStart();
		// initializeOnCreate fills GameParameter's static fields from the seed's rows; each
		// expected value below is the seed's.
		GameParameter.initializeOnCreate();
		assertEquals(300, GameParameter.energyAutoGenTime);
		assertTrue(GameParameter.trailSweeperEnabled);
		assertEquals(1400000000L, GameParameter.jackpotStartTime);
		assertEquals(40, GameParameter.maxsocialinvites);
		List<String> events = GameParameter.genericPopupActivatedEvents;
		assertEquals(2, events.size());
		assertEquals("ocean", GameParameter.raidTheme);
		// The seed holds 50 for MAX_FB_INVITES, so the argument 5 is not what comes back.
		assertEquals(50, GameParameter.GameParam.MAX_FB_INVITES.getIntValue(5));
	}
}
