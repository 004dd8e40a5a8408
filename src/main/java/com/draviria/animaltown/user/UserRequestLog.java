/*
 * Carries server-sent diagnostic switches inside the user data: upload diff data, copy the
 * database to the SD card, report a duration, and use user expansion. afterDiffRequest reads these
 * from the loaded user data and acts on each one. It does nothing when no user data is loaded.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.util.Utility;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.DiffDataSender;

public class UserRequestLog{
	private int duration = 0;
	private boolean sendDiffDataToServer = false;
	private boolean copyDatabaseToSdcard = false;
	/**
	 * Everything starts off with a zero duration, except user expansion, which starts on.
	 */
	private boolean useUserExpansion = true;


	public int getDuration() {
		return duration;
	}

	public boolean sendDiffDataToServer() {
		return sendDiffDataToServer;
	}

	public boolean copyDatabaseToSdcard() {
		return copyDatabaseToSdcard;
	}

	public boolean useUserExpansion(){
		return useUserExpansion;
	}

	public static void afterDiffRequest(){
		if(User.userDataWrapper != null){
			if(User.userDataWrapper.userRequestLog.sendDiffDataToServer()){
				DiffDataSender.sendDiffDataToServer(ServerConfig.DIFF_LOGGER_URL);
			}
	
			if(User.userDataWrapper.userRequestLog.copyDatabaseToSdcard()){
				Utility.copyDataBaseDBToSDCard(true);
			}
	
			// A positive duration is passed with a synthetic exception to the crash logger; zero
			// or a negative value skips the report.
			if(User.userDataWrapper.userRequestLog.getDuration()>0){
				AndroidCustomLogger.getInstance().handleException(new Exception("userDataWrapper userRequestLog duration is "+User.userDataWrapper.userRequestLog.getDuration()), User.userDataWrapper.userRequestLog.getDuration());
			}
			Config.USE_USER_EXPANSION = User.userDataWrapper.userRequestLog.useUserExpansion();
		}
	}

}
