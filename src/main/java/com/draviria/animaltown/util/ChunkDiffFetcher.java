/*
 * Downloads game data from the server in row ranges, one request at a time. makeChunkDiffCall asks
 * for rows from counter to counter+chunkSize and advances counter. Each response is stored on
 * User, applied to the game database and checked, then the next request is made until counter
 * reaches endRow. get returns one shared instance, and initialize sets the range before the first
 * call. After the last chunk the database may be copied to the SD card.
 */
package com.draviria.animaltown.util;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.MarketVersion;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;

public class ChunkDiffFetcher implements GameServerNotifier{
	public static ChunkDiffFetcher diffFetcher = null;
	int startRow = 0;
	int chunkSize = 100;
	/**
	 * With these defaults a run makes 147 requests, since counter goes 0, 100, … up to 14700.
	 */
	int endRow = 14700;
	int counter = startRow;
	/**
	 * Resetting counter to the new start lets the shared instance begin a fresh run.
	 */
	public void initialize(int _startRow, int _endRow, int _chunkSize){
		this.startRow = _startRow;
		this.endRow = _endRow;
		this.chunkSize = _chunkSize;
		this.counter = startRow;
	}
	public static ChunkDiffFetcher get(){
		if(diffFetcher == null){
			diffFetcher = new ChunkDiffFetcher();
		}
		return diffFetcher;
	}
	public void makeChunkDiffCall(){
		// counter is advanced after the request is sent; onGameServerResponse uses the advanced
		// value to decide whether to continue.
		ServerApi.makeChunkDiffCall(counter, counter+chunkSize, this);
		counter+=chunkSize;
	}
	@Override
	public void onGameServerResponse(GameResponse response) {
		User.userDataWrapper = (UserDataWrapper) response.jsonObject;
		updateUserWrapperData();
		// E.g. initialize(0, 250, 100) requests from 0, 100 and 200; after the third response
		// counter is 300, not below 250, so fetching stops.
		if(counter<endRow){
			makeChunkDiffCall();
		}else {
			if(ServerConfig.COPY_DATABASE_TO_SDCARD){
				if(ServerConfig.isQA()){
					Utility.copyGameDBToSDCard();
				}else {
					// With the copy flag on against a non-QA server this throws instead of
					// copying.
					throw new RuntimeException("Copying database from non QA server");
				}
			}
		}
	}
	/**
	 * Returns false and does nothing when the response carried no data. Otherwise it applies the
	 * data to the game DB, records its market version and runs the sanity check.
	 */
	private boolean updateUserWrapperData() {
		boolean updated = false;
		if (User.userDataWrapper != null) {
			User.userDataWrapper.update(GenericDbHelper.DbType.GAME_DB);
			MarketVersion.updateMarketVersion(User.userDataWrapper.version);
			
			performDbSanity();		
			updated = true;
		}
		return updated;
	}
	

	/**
	 * Reads one level record as a probe. An IllegalStateException is rethrown wrapped in a
	 * RuntimeException, and any other exception is reported to the device app as database
	 * corruption.
	 */
	public void performDbSanity() {
		try {
			AssetHelper.getLevelObjectSanity(1, DbResource.Resource.HAPPINESS);
		} catch (Exception sqle) {
			sqle.printStackTrace();
			if (sqle instanceof IllegalStateException) {
				sqle.printStackTrace();
				throw new RuntimeException(sqle);
			}
			KiwiGame.deviceApp.onDbCorruption(sqle);
		}
	}
	@Override
	public void onGameServerRequestFailure() {
		
	}
	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}
	
}
