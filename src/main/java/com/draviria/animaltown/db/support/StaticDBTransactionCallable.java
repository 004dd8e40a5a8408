package com.draviria.animaltown.db.support;

import com.draviria.animaltown.db.MarketVersion;
import com.draviria.animaltown.db.UserDataWrapper;

import java.util.concurrent.Callable;

/**
 * Applies a fetched diff to STATIC_DB and records its market version; run in one transaction.
 */
public class StaticDBTransactionCallable implements Callable<Boolean> {
	private final UserDataWrapper userDataWrapper;

	public StaticDBTransactionCallable(UserDataWrapper userDataWrapper) {
		this.userDataWrapper = userDataWrapper;
	}

	@Override
	public Boolean call() throws Exception {
		boolean updated = userDataWrapper.update(GenericDbHelper.DbType.STATIC_DB);
		MarketVersion.updateMarketVersion(userDataWrapper.version, GenericDbHelper.DbType.STATIC_DB);
		return updated;
	}
}
