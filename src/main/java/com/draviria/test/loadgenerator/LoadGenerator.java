/*
 * Runs a load test: command-line overrides go into LoadGeneratorUtility's static settings, test
 * user ids are loaded or created, and then processing threads are built and their URL readers
 * started. main calls these steps in an order the code relies on. The settings are parsed first
 * because NUM_THREADS decides how many threads exist. Processing threads are started and stored in
 * processingThreadsMap before any reader starts, because each reader finds its processing thread
 * by number in that map. Each reader and its processing thread share a SynchronousQueue, so every
 * URL passes directly from one to the other.
 */
package com.draviria.test.loadgenerator;

import com.draviria.test.utility.LoadGeneratorUtility;
import com.draviria.test.utility.NewUserCreatorThread;
import com.draviria.test.utility.SimpleCommandLineParser;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

public class LoadGenerator {
	
	/**
	 * Keyed 1 to NUM_THREADS; URLReaderThread reads it to check whether its processing thread is
	 * idle.
	 */
	public	static Map<Integer, LoadGeneratorThread> processingThreadsMap = new HashMap<Integer, LoadGeneratorThread>();
	public static Map<Integer, List<String>> processingThreadsUserIdsMap = new HashMap<Integer, List<String>>();
	static SimpleCommandLineParser parser =  null;

	public static void main(String[] args) {
		
		parser = new SimpleCommandLineParser(args);
		initializeVariables();
		initializeTestUsers();
		initializeProcessingThreads();
		startLoad();	
	}
	
	public static void initializeVariables(){
		// Options u, t, e, g and q override the defaults, and a missing option keeps the current
		// value. A non-numeric u or t throws NumberFormatException and ends main.
		LoadGeneratorUtility.NUM_USERS = Integer.parseInt(parser.containsKey("u")?parser.getValue("u"):""+LoadGeneratorUtility.NUM_USERS);
		LoadGeneratorUtility.NUM_THREADS = Integer.parseInt(parser.containsKey("t")?parser.getValue("t"):""+LoadGeneratorUtility.NUM_THREADS);
		LoadGeneratorUtility.TEST_ENV = parser.containsKey("e")?parser.getValue("e"):LoadGeneratorUtility.TEST_ENV;
		LoadGeneratorUtility.GAME_ID = parser.containsKey("g")?parser.getValue("g"):LoadGeneratorUtility.GAME_ID;
		LoadGeneratorUtility.QA_ID = parser.containsKey("q")?parser.getValue("q"):LoadGeneratorUtility.QA_ID;
		// Runs after all five overrides have been applied.
		LoadGeneratorUtility.setBaseUrl();
	}
	
	
	/**
	 * If the id file exists, NUM_USERS is reset and recounted from its lines, so the file
	 * overrides any -u value. Otherwise creator threads are started.
	 */
	public static void initializeTestUsers(){
		File file = new File("/opt/loadtest/userIds");
		if(!file.exists()){
			createTestUsers();
		}else{
			LoadGeneratorUtility.NUM_USERS = 0;
			DataInputStream in = null;
			try {
				FileInputStream fstream = new FileInputStream("/opt/loadtest/userIds");
				// Get the object of DataInputStream
				in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				String strLine;

				// Read File Line By Line, stopping at the first blank line
				while ((strLine = br.readLine()) != null && !strLine.trim().isEmpty()) {
					LoadGeneratorUtility.testUserIds.add(strLine.trim());
					LoadGeneratorUtility.NUM_USERS ++;
				}
				// Close the input stream
				in.close();
			} catch (FileNotFoundException e) {
				LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGenerator : "+e.toString());
			} catch (IOException e) {
				LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGenerator : "+e.toString());
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGenerator : "+e.toString());
					}
				}
			}
		}
	}
	
	public static void createTestUsers(){

		// Creator threads are numbered from 0 to NUM_THREADS-1, while processing threads use 1 to
		// NUM_THREADS. They are started but not joined, so later steps do not wait for them.
		for(int j = 0 ; j < LoadGeneratorUtility.NUM_THREADS ;j++){
			NewUserCreatorThread userCreatorThread = new NewUserCreatorThread(j);
			userCreatorThread.start();
		}
	}
	
	public static void initializeProcessingThreads(){
		
		for(int i = 1 ; i <= LoadGeneratorUtility.NUM_THREADS ; i++){

			// A SynchronousQueue holds nothing: a put waits until the processing thread takes the
			// URL.
			BlockingQueue<String> processingQueue = new SynchronousQueue<String>();
			URLReaderThread urlReaderThread = new URLReaderThread(processingQueue);
			urlReaderThread.setThreadNumber(i);
			LoadGeneratorThread processingThread = new LoadGeneratorThread(processingQueue,urlReaderThread);
			processingThread.start();
			processingThreadsMap.put(i, processingThread);
		}
		
	}

	public static void startLoad(){

		for(int i = 1 ; i <= LoadGeneratorUtility.NUM_THREADS ; i++){
			// get(i) depends on initializeProcessingThreads having filled keys 1 to NUM_THREADS.
			processingThreadsMap.get(i).getUrlReaderThread().start();
		}
	}

}
