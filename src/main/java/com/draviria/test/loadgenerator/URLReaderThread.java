/*
 * A producer thread that replays the recorded URL file /opt/loadtest/gameUrls again and again.
 * Each pass starts after a random wait of up to one second and skips the file's first line. For
 * every later line, up to the first blank one, it builds a batch request from the line's URLs,
 * sleeps to reproduce the recorded gap, and queues one copy per user in its share with the user
 * ids rewritten. Before each put it polls its processing thread, found by threadNumber in
 * LoadGenerator.processingThreadsMap, until that thread is IDLE. At the end of a pass, the
 * per-pass state is reset and the file is read again.
 */
package com.draviria.test.loadgenerator;

import com.draviria.test.utility.LoadGeneratorUtility;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;

public class URLReaderThread extends Thread {
	
	private final BlockingQueue<String> processingQueue;
	/**
	 * Used as the key into processingThreadsMap and passed to getNewUserId, so it must be set
	 * before start.
	 */
	private int threadNumber = 1;
	private int offset = 0;
	/**
	 * True at the start of each pass, so the first line of the file is always skipped.
	 */
	boolean isFirstLine = true;
	private LoadGeneratorUtility utility ;
	private long oldTimestamp = 0;
	private long newTimestamp = 0;
	private long entryTime = 0;
	private long exitTime = 0;
	/**
	 * Counts the lines handled in the current pass. It is sent as server_request_count in requests
	 * that are not diff requests.
	 */
	private int serverRequestCount=0;
	private boolean isDiff= false;

	public URLReaderThread(BlockingQueue<String> processingQueue) {
		this.processingQueue = processingQueue;
		utility = new LoadGeneratorUtility();
	}

	public void run() {
		try {
			// Replay the recorded URL file over and over
			while (true) {

				Thread.sleep((long) (Math.random()*1000));
				
				FileInputStream fstream = new FileInputStream("/opt/loadtest/gameUrls");
				
				// Get the object of DataInputStream
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				try {
				String batchSetUrl = "";
				String[] urlArray;
				String userId = "";
			// Read File Line By Line, skipping the first line
				serverRequestCount =  0;
				while ((batchSetUrl = br.readLine()) != null && !batchSetUrl.trim().isEmpty()) {
					offset = 0;
					if (!isFirstLine) {
						// Field 0 is the recorded timestamp in milliseconds; the remaining fields
						// are URLs that go into one batch.
						urlArray = batchSetUrl.split(LoadGeneratorUtility.TEST_LOG_TIME_DELIMITER);
						String singleUrl = "";
						for (int i=1;i<urlArray.length;i++) {
							singleUrl = urlArray[i];
							if (singleUrl != null && !singleUrl.isEmpty()) {
								utility.addRequestToBatch(LoadGeneratorUtility.GAME_BASE_URL + singleUrl);
							}
							// Reassigned for each field, so only the last URL on the line decides
							// isDiff.
							if (singleUrl.contains("diff")) {
								isDiff = true;
							}else {
								isDiff = false;
							}
						}
						// The user id comes from the last field only.
						userId = LoadGeneratorUtility.getIdValue(singleUrl,"user_id");
						String postUrl = utility.getBatchUrlData(userId);
						// Clears the batch so the next line starts empty.
						utility.removeAllInBatchRequestMap();
						// A field 0 that is not a number throws NumberFormatException. It is not
						// caught here, so the thread ends.
						Thread.sleep(getSleepDuration(Long.parseLong(urlArray[0])));

						// Integer division: with 100 users and 3 threads, each reader sends 33
						// requests per line, for offsets 0 to 32. With fewer users than threads
						// the share is 0 and nothing is sent.
						while( offset != (LoadGeneratorUtility.NUM_USERS / LoadGeneratorUtility.NUM_THREADS) ) {
							String newUserId = LoadGeneratorUtility.getNewUserId(threadNumber,offset);
							String batchUrl = LoadGeneratorUtility.GAME_BASE_URL+"/batch/process?&locale_code=en&uid="+newUserId+(isDiff?"&diff=true":("&device_id="+LoadGeneratorUtility.INITIAL_DEVICE_ID+"&server_request_count="+serverRequestCount));
							// Replaces the recorded id in both the plain form (user_id=) and the
							// URL-encoded form (user_id%3D), then joins the query and the body
							// with URL_SUFFIX so that LoadGeneratorThread can split them again.
							String url = batchUrl.replace("uid="+userId, "uid="+newUserId).replace("user_id="+userId, "user_id="+newUserId) + LoadGeneratorUtility.URL_SUFFIX+ postUrl.replace("user_id%3D"+userId, "user_id%3D"+newUserId).replace("user_id="+userId, "user_id="+newUserId);
							String[] urlArr = url.split(LoadGeneratorUtility.URL_SPLITTER);
							String[] keyValArr;
							for(String keyValPair : urlArr){
								keyValArr = keyValPair.split(LoadGeneratorUtility.URL_VALUE_SPLITTER);
								if(keyValArr.length > 1 && keyValArr[0].contains("_id")){
									// Every encoded key=value pair whose key contains "_id" gets
									// the recorded id in its value replaced.
									url = url.replace(keyValArr[0]+"%3D"+keyValArr[1],keyValArr[0]+"%3D"+keyValArr[1].replace(userId, newUserId));
								}
							}
							// A final replace catches any remaining copy of the recorded id,
							// wherever it appears.
							url = url.replace(userId, newUserId);
							// Wait until the processing thread is free
							while(LoadGenerator.processingThreadsMap.get(threadNumber).getProcessingState() != LoadGeneratorUtility.ProcessingStates.IDLE){
								Thread.sleep(100);
							}
							// Blocks until the processing thread takes the URL, because the queue
							// holds nothing.
							processingQueue.put(url);
							offset ++;
						}
						serverRequestCount++;
					} else {
						isFirstLine=false;
					}
				}

				} finally {
					in.close();
				}
				// Resetting the timestamps to 0 makes the first line of the next pass run without
				// a timing sleep.
				isFirstLine = true;
				offset = 0;
				oldTimestamp = 0;
				newTimestamp = 0;
				entryTime = 0;
				exitTime = 0;
			}
		} catch (FileNotFoundException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "URLReaderThread : "+e.toString());
		} catch (IOException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "URLReaderThread : "+e.toString());
		} catch (InterruptedException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "URLReaderThread : "+e.toString());
			// Restores the interrupt flag; run then returns, and the thread stops reading.
			Thread.currentThread().interrupt();
		}
	}
	
	/**
	 * Returns the recorded gap minus the real time since the previous sleep ended, never below 0. For
	 * example, timestamps 1000 then 4000 with 1200 ms elapsed give 1800 ms. The first call of a
	 * pass returns 0.
	 */
	private long getSleepDuration(long newEntryTime){
		long sleepDuration = 0;
		long processingTime = 0;
		// exitTime takes the previous call's entryTime, which already includes that call's sleep.
		// So processingTime is the real time since the last sleep ended.
		exitTime = entryTime;
		entryTime = System.currentTimeMillis();
		if(exitTime != 0)
			processingTime = entryTime - exitTime;
		oldTimestamp = newTimestamp;
		newTimestamp = newEntryTime;
		if(oldTimestamp != 0 && (newTimestamp - oldTimestamp-processingTime)>0){
			sleepDuration = newTimestamp - oldTimestamp - processingTime;
		}
		// Moving entryTime forward by the sleep makes the next call measure from when this sleep
		// ends.
		entryTime += sleepDuration;
		return sleepDuration;
	}

	public int getThreadNumber() {
		return threadNumber;
	}

	public void setThreadNumber(int threadNumber) {
		this.threadNumber = threadNumber;
	}
}
