/*
 * Crash hook that first writes diagnostic context to both the log and the crash logger: user id,
 * recent server requests, game state history, database init history and memory stats. It then
 * reports the throwable as an event in production builds. uncaughtException and handleException
 * differ only in the isUnhandled flag they pass along.
 */
package com.draviria.game.utils;

import com.draviria.Log.Log;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbEventLogger;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.user.User;
import com.draviria.backend.SerialExecutor;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.ICustomExceptionHandler;
import com.draviria.events.EventManager;
import com.draviria.util.Constants;

import java.util.List;

public class ATCustomExceptionHandler implements ICustomExceptionHandler {

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		logAdditionalLogs();
		// A null throwable is replaced with a plain Exception, so callers may pass null and the
		// report still carries a throwable.
		if (ex == null) {
			ex = new Exception("Request from developer");
		}
		logExceptionEvent(ex, true);
	}

	@Override
	public void handleException(Throwable ex) {
		logAdditionalLogs();
		if (ex == null) {
			ex = new Exception("Request from developer");
		}
		logExceptionEvent(ex, false);
	}

	public void registerGameClosed()
	{
		if (KiwiGame.atNotificationManager != null)
		{
			// Exceptions are swallowed so that recording the close mode cannot throw out of crash
			// handling.
			try {
				KiwiGame.atNotificationManager.registerGameClosed(Constants.GAME_CLOSE_MODE.CRASH);
			} catch (Exception e) {
			}
		}
	}

	private void logExceptionEvent(Throwable ex, boolean isUnhandled) {
		// Outside production nothing is reported. In production, the player's XP level is sent
		// along with the event.
		if(ServerConfig.isProduction())
			EventManager.logExceptionEvent(ex, isUnhandled,User.getLevel(DbResource.Resource.XP));		
	}

	private void logAdditionalLogs() {
		String TAG = "CRASH-DEBUG";
		// A failure to fetch the user id is logged and absorbed, so the remaining diagnostics
		// still run.
		try {
			Log.e(TAG, "User id : " + User.getClientSideUserId());
			AndroidCustomLogger.getInstance().log("User id : " + User.getClientSideUserId());
		} catch (Exception e1) {
			Log.e(TAG, "Unable to get User ID");
			AndroidCustomLogger.getInstance().log("Couldn't find userId");
			e1.printStackTrace();
		}
		List<String> serialExecutorHistory = SerialExecutor.getExecutor().getExecutedHistory(5);
		if (serialExecutorHistory != null) {
			Log.e("Server Requests History:", serialExecutorHistory.toString());
			AndroidCustomLogger.getInstance().log("Server Requests History :- " + serialExecutorHistory.toString());
		}

		if (KiwiGame.gameStateHistory != null) {
			Log.e(TAG, "GameStateHistory : " + KiwiGame.gameStateHistory.toString());
			AndroidCustomLogger.getInstance().log("GameStateHistory :- " + KiwiGame.gameStateHistory.toString());
		}
		Log.e(TAG, "Database Init History");
		DbEventLogger.get().log();
		AndroidUtils.logMemoryInCritter();
		AndroidUtils.logMemoryStats();
		DbManager.getCallingClassInfo();
	}
}
