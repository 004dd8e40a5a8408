/*
 * A consumer thread that loops forever. It takes a URL string from its queue, sends it as an HTTP
 * request, and writes the timing and any error to log files under /opt/loadtest. A queued string
 * is a URL, optionally followed by URL_SUFFIX and a form body; a non-blank body makes the request
 * a POST. processingState is PROCESSING while a request is handled and IDLE afterwards, and
 * URLReaderThread polls it before it queues the next URL. A failure is logged and the loop goes
 * on.
 */
package com.draviria.test.loadgenerator;

import com.draviria.test.utility.LoadGeneratorUtility;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.BlockingQueue;

public class LoadGeneratorThread extends Thread {
	
	private final BlockingQueue<String> processingQueue;
	private int requestResponseCode = 200;
	/**
	 * Written by this thread and read by the paired reader thread through getProcessingState.
	 */
	private LoadGeneratorUtility.ProcessingStates processingState = LoadGeneratorUtility.ProcessingStates.IDLE;
	private URLReaderThread urlReaderThread = null;

	public LoadGeneratorThread(BlockingQueue<String> processingQueue, URLReaderThread urlReaderThread) {
		this.processingQueue = processingQueue;
		this.urlReaderThread = urlReaderThread;
	}
	
	public void run() {
		while(true){
		HttpURLConnection urlConnection = null;
		try {
			// Blocks until the paired reader puts a URL.
			String urlString = getProcessingQueue().take();
			processingState = LoadGeneratorUtility.ProcessingStates.PROCESSING;
			// String.split treats URL_SUFFIX as a regular expression. Element 0 is the URL and
			// element 1, if present, is the form body.
			String[] urlArray = urlString.split(LoadGeneratorUtility.URL_SUFFIX);
			URL url = new URL(urlArray[0]);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(LoadGeneratorUtility.TIMEOUT_TIME);
			urlConnection.setReadTimeout(LoadGeneratorUtility.TIMEOUT_TIME);
			
			if(urlArray.length > 1 && urlString.split(LoadGeneratorUtility.URL_SUFFIX)[1]!=null && !urlString.split(LoadGeneratorUtility.URL_SUFFIX)[1].trim().isEmpty()){
				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// The length given is the body's character count.
				urlConnection.setRequestProperty("Content-Length", ""+ urlString.split(LoadGeneratorUtility.URL_SUFFIX)[1].length());
				OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
		        wr.write(urlString.split(LoadGeneratorUtility.URL_SUFFIX)[1]);
		        wr.flush();
		        wr.close();
			}
			// Recording the time it takes for server to process
			long beforeTime = System.currentTimeMillis();
			// The time measured covers only the wait for the status code, after any body has been
			// written.
			requestResponseCode = urlConnection.getResponseCode();
			String log = "Thread["+urlReaderThread.getThreadNumber()+"] UserId["+LoadGeneratorUtility.getIdValue(urlString, "uid")+"] URL["+urlArray[0]+"] ProcessingTime["+((System.currentTimeMillis()-beforeTime))+"]";
			LoadGeneratorUtility.logInFile("/opt/loadtest/outputLog", log);
			if (requestResponseCode != 200) {
				LoadGeneratorUtility.logInFile("/opt/loadtest/outputLog", "Exception : ERROR["+requestResponseCode+"]"+log);
				LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "Exception : ERROR["+requestResponseCode+"]"+log);
				// After the two log lines above, the exception is caught below and written to
				// errorLog a third time.
				throw new IOException("Error : "+requestResponseCode);
			}
		} catch (MalformedURLException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGeneratorThread : "+e.toString());
		} catch (ProtocolException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGeneratorThread : "+e.toString());
		} catch (IOException e) {
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGeneratorThread : "+e.toString());
		} catch (InterruptedException e) {
			// An interrupt is only logged; the loop then continues and blocks on take again.
			LoadGeneratorUtility.logInFile("/opt/loadtest/errorLog", "LoadGeneratorThread : "+e.toString());
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		// Outside the try, so the state returns to IDLE after every request, whether it succeeded
		// or failed.
		processingState = LoadGeneratorUtility.ProcessingStates.IDLE;
		}
	}

	public BlockingQueue<String> getProcessingQueue() {
		return processingQueue;
	}

	public LoadGeneratorUtility.ProcessingStates getProcessingState() {
		return processingState;
	}

	public URLReaderThread getUrlReaderThread() {
		return urlReaderThread;
	}
	
	/**
	 * Builds and starts a new reader on the same queue. The old reader is not stopped here.
	 */
	public void reInitializeUTLReaderThread(int threadNumber){
		urlReaderThread = new URLReaderThread(processingQueue);
		urlReaderThread.setThreadNumber(threadNumber);
		urlReaderThread.start();
	}

}
