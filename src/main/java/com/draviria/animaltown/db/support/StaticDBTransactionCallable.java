package com.draviria.animaltown.db.support;

import com.draviria.animaltown.db.Download;
import com.draviria.animaltown.db.MarketVersion;
import com.draviria.animaltown.db.UserDataWrapper;

import java.util.concurrent.Callable;

/**
 * Applies a fetched diff to STATIC_DB and records its market version; run in one transaction. The
 * downloads that the diff queues are kept in STATIC_DB meanwhile, so they come to the game
 * database with the copy of STATIC_DB at the next start.
 */
public class StaticDBTransactionCallable implements Callable<Boolean> {
	private final UserDataWrapper userDataWrapper;

	public StaticDBTransactionCallable(UserDataWrapper userDataWrapper) {
		this.userDataWrapper = userDataWrapper;
	}

	@Override
	public Boolean call() throws Exception {
		Download.initialize(AssetHelper.getDao(GenericDbHelper.DbType.STATIC_DB, Download.class), GenericDbHelper.DbType.STATIC_DB);
		try {
			boolean updated = userDataWrapper.update(GenericDbHelper.DbType.STATIC_DB);
			MarketVersion.updateMarketVersion(userDataWrapper.version, GenericDbHelper.DbType.STATIC_DB);
			return updated;
		} finally {
			Download.initialize(AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, Download.class), GenericDbHelper.DbType.GAME_DB);
		}
	}
}
