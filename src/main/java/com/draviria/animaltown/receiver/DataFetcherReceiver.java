/*
 * Runs a SQL command carried in a broadcast's extras against the game database and writes the
 * outcome to the DATA_FETCHER log. onReceive opens the database helper, fetchData reads the
 * "query" and "type" extras, fetchDataFromDB runs the command by type, and the helper is released
 * at the end in every case.
 */
package com.draviria.animaltown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.GenericRawResults;
import com.draviria.Log.Log;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;

public class DataFetcherReceiver extends BroadcastReceiver
{
    DbManager serviceDbManager;
    boolean dbConnectionEstablishedSuccefully = false;
    /**
     * Width each column name is padded to by Utility.getFixedString in the select and desc output.
     */
    int fixedWidth=15;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i("DataFetcherReceiver", "Received Intent");
		// initializeDatabaseConnections always returns true, so the fetch runs unless the setup
		// throws.
		dbConnectionEstablishedSuccefully = initializeDatabaseConnections(context);
	    if(dbConnectionEstablishedSuccefully)
	    {
	    	fetchData(intent);
	    }
	    releaseConnectionSource();
	}

	public void fetchData(Intent intent)
	{
		String query = "";
		String type = "";
		try {
			query = intent.getStringExtra("query");
			type = intent.getStringExtra("type");
		} catch (Exception e) {
		}
		if(type==null || type.equalsIgnoreCase("")) {
			type = "select";
		}
		fetchDataFromDB(type,query);
		if(ServerConfig.usedServer.equals(ServerConfig.IntegratedServer.PROD) && !type.equalsIgnoreCase("select")) {
        }

	}

	public void fetchDataFromDB(String type,String sqlCmd)
	{
		String msg = "";
		ArrayList<String> args = new ArrayList<String>();
		args.add(type);
		args.add(sqlCmd);
		String format=" | ";
		try {
			// For select, the column names are logged first as one padded header line joined by "
			// | ", then each result row is logged as its own line.
			if(args.get(0).equalsIgnoreCase("select")) {
				GenericRawResults<String[]> result = AssetHelper.getActivityDao().queryRaw(sqlCmd);
				String[] values = result.getColumnNames();
	            int count = values.length;
	            String out;
	            for (int i=0; i<count; i++)
	            {
	            	out = values[i];
	            	msg=msg+Utility.getFixedString(fixedWidth, out)+format;
	            }
	            msg=msg+"\n";
	            EventLogger.DATA_FETCHER.info(msg);
	            msg="";
				CloseableIterator<String[]> outputIterator = result.closeableIterator();

				while (outputIterator.hasNext())
				{
					String[] outputArray = outputIterator.next();
					for (String output : outputArray)
					{
						msg=msg+output+format;
					}
					msg=msg+"\n";
					EventLogger.DATA_FETCHER.info(msg);
					msg="";
				}
			} else if(args.get(0).equalsIgnoreCase("update"))
			{
				int upRows=AssetHelper.getActivityDao().updateRaw(sqlCmd);
				msg=msg+upRows+" row(s) updated\n";
			} else if(args.get(0).equalsIgnoreCase("desc"))
			{
				// For desc, the query extra is a table name; one row is selected only to read the
				// table's column names, each followed by a newline.
				String tableId = args.get(1);
				String descSql="select * from "+tableId+" limit 1";
				GenericRawResults<String[]> result = AssetHelper.getActivityDao().queryRaw(descSql);
				for ( String cname : result.getColumnNames())
	            {
                    msg=msg+Utility.getFixedString(fixedWidth, cname)+format;
                    msg=msg+"\n";
	            }

			} else {
				msg=msg+"Unsupported sql command";
			}
		}catch(SQLException e)
		{
			e.printStackTrace();
			msg=msg+"\n"+e.getMessage();
		}
        // Logs the update count, the desc column list, the unsupported message or the SQL error
        // text.
        EventLogger.DATA_FETCHER.info(msg);
	}

	private boolean initializeDatabaseConnections(Context context)
	{
		EventLogger.DATA_FETCHER.info("DB initialize:start:"+System.currentTimeMillis());
		serviceDbManager = DbManager.get(GenericDbHelper.DbType.GAME_DB);
	    serviceDbManager.initialize();
	    // The helper is registered under this class as its key, and releaseConnectionSource
	    // releases it under the same key, so the two calls must stay paired.
	    getConnectionSource(context);
	    EventLogger.DATA_FETCHER.info("DB initialize:End:"+System.currentTimeMillis());
	    return true;
	}
	public void getConnectionSource(Context context)
	{
	    EventLogger.DATA_FETCHER.info("GAME_DB :- Getting Connection Source");
	    DbManager.get(GenericDbHelper.DbType.GAME_DB).getHelper(context.getApplicationContext(),DataFetcherReceiver.class).getConnectionSource();
	}
	public void releaseConnectionSource()
	{
	    EventLogger.DATA_FETCHER.info("GAME_DB :- releasing Connection Source");
	    DbManager.get(GenericDbHelper.DbType.GAME_DB).releaseHelper(DataFetcherReceiver.class);
	}

}
