package com.draviria.animaltown.db.support;

import com.draviria.animaltown.db.UserDataWrapper;

/**
 * The background diff service's transaction: the same update of STATIC_DB as
 * StaticDBTransactionCallable.
 */
public class StaticBgsDBTransactionCallable extends StaticDBTransactionCallable {

	public StaticBgsDBTransactionCallable(UserDataWrapper userDataWrapper) {
		super(userDataWrapper);
	}
}
