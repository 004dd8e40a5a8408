/*
 * Abstract ORMLite SQLite open helper shared by the game's databases, with each instance tagged by
 * a GenericDbHelper.DbType. The create, open, close, upgrade and corruption callbacks each record
 * an event for that type in DbEventLogger, and all but corruption also write a log line. On an
 * upgrade to a higher version, the subclass first sets its upgrade flag and then captures user
 * data from the old database through two abstract hooks. The other abstract methods cover writing
 * data into the new database, custom init after creation, and a sanity check.
 */
package com.draviria.animaltown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.crashreport.AndroidCustomLogger;
import com.rockyou.swnewworld.AndroidGame;

public abstract class FileDbHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Unchecked exception used to abort database handling. The Exception constructor keeps the
	 * original only as the cause, with no message.
	 */
	public static class DbException extends RuntimeException
	{
		protected DbException(Exception ex)
		{
			initCause(ex);
		}

		public DbException(String message)
		{
			super(message);
		}
	}

	/**
	 * The database this helper serves; used as the key for every DbEventLogger entry it writes.
	 */
	public GenericDbHelper.DbType type;

	protected FileDbHelper(Context context, String databaseName, int databaseVersion, GenericDbHelper.DbType type) {
        // Passing null as the cursor factory makes SQLite use its default cursors.
        super(context, databaseName, null, databaseVersion);
        this.type = type;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		DbEventLogger.get().add(type, DbEventLogger.DbEvent.CREATE);
		EventLogger.DATABASE.info(
		    	"onCreate of database name = "+db.getPath()+
		    	"  & db.getVersion() = "+db.getVersion()
		    );
	}
	


	@Override
	public void onOpen(SQLiteDatabase db) {
		DbEventLogger.get().add(type, DbEventLogger.DbEvent.OPEN);
		EventLogger.DATABASE.info("onOpen of the database = " + db.getPath() + "  & db.getVersion() = "+db.getVersion());

	}
	
	@Override
	public void close() {
		EventLogger.DATABASE.info("closing the current helper.."+this);
		// CLOSE is recorded only after the superclass close returns, so a close that throws leaves
		// no CLOSE event.
		super.close();
		DbEventLogger.get().add(type, DbEventLogger.DbEvent.CLOSE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	    DbEventLogger.get().add(type, DbEventLogger.DbEvent.UPGRADE);
	    
	    EventLogger.INIT_DATABASE.info(type.name() + " UPGRADE of the database = " + db.getPath() + 
	        "  from oldVersion=" + oldVersion + "  to newVersion= " + newVersion + 
	        " -- db.getVersion() = " + db.getVersion()
	    );
		// An equal or lower version only logs. The upgrade flag is set before the old data is
		// captured.
		if (newVersion > oldVersion) {
		    setUpgradeFlag();
		    populateUserDataFromOldDb();
		}
	}

	/**
	 * Records the corruption, then clears the application database through the context. The
	 * context must be an AndroidGame or the cast throws ClassCastException. The method always ends
	 * by throwing DbException wrapping e.
	 */
	public void onCorruption(Context context, Exception e) {
		DbEventLogger.get().add(type, DbEventLogger.DbEvent.DB_CORRUPT);
		((AndroidGame)context).clearApplicationDataBase();
		throw new DbException(e);
	}
	
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion){
        	try{
        		// Android's default onDowngrade throws when the stored version is newer. Here any
        		// exception is swallowed and reported with both version numbers, so it does not
        		// propagate to the caller.
        		super.onDowngrade(db,oldVersion, newVersion);
        	}catch(Exception e){
        		String oldVersionString = " oldVersion : "+oldVersion;
			String newVersionString = " newVersion : "+newVersion;
			AndroidCustomLogger.getInstance().handleException(new Exception("DB Downgrade "+oldVersionString+newVersionString));
        	}
	}

	protected abstract void setUpgradeFlag();

	protected abstract void populateUserDataFromOldDb();

	protected abstract void populateUserDataIntoNewDb();

	public abstract boolean onCreateCustomInit();

	protected abstract void performDbSanity();
	
}
