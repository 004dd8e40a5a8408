/*
 * Opens the static game database as a file-backed helper, and its upgrade hook sets the static
 * DbManager's dbUpgraded flag. The user-data and sanity hooks have empty bodies, so nothing is
 * copied from an old file.
 */
package com.draviria.animaltown.db;

import android.content.Context;

import com.draviria.animaltown.db.support.GenericDbHelper;

public class ServiceDbHelper extends FileDbHelper {
	public static final int NEW_DATABASE_VERSION = 34;
	public static String APK_DATABASE_NAME = GameDbHelper.APK_DATABASE_NAME;
	/**
	 * Computed once when the class loads, so DbManager must already be able to supply the
	 * static-DB manager at that point.
	 */
	public static String NEW_GAME_DATABASE_NAME = DbManager.get(GenericDbHelper.DbType.STATIC_DB).getDbVersionFileName(NEW_DATABASE_VERSION);
	
	public ServiceDbHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, databaseVersion, GenericDbHelper.DbType.STATIC_DB);

	}

	@Override
	public boolean onCreateCustomInit() {
		
		return true;
	}
	

	@Override
	protected void setUpgradeFlag() {
        DbManager.get(GenericDbHelper.DbType.STATIC_DB).dbUpgraded = true;
	}

	@Override
	protected void populateUserDataFromOldDb() {
		
	}

	@Override
	protected void populateUserDataIntoNewDb() {
		
	}

	@Override
	protected void performDbSanity() {
		
	}
}
