/*
 * Static helpers for JSON lookup, stream and file I/O, fire-and-forget HTTP calls, stack trace
 * formatting and memory reporting. Most methods catch their own exceptions and print or log them
 * instead of throwing. On failure, callers get null, a partial result or nothing at all. The two
 * memory methods share the same MB_SIZE arithmetic and differ only in where they write:
 * EventLogger.HEAP_MEMORY, or the crash logger that ATCustomExceptionHandler also writes to.
 */
package com.draviria.game.utils;

import android.os.Debug;

import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.crashreport.AndroidCustomLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidUtils {
		
		//Log tag
		private static String TAG = Config.GAME_NAME + ":Utility";
		private static boolean logCrashEvent = false;
		
		public static JSONObject findByProperty(String propertyName, String propertyValue, JSONArray objArray) {
			// Returns the first object whose property equals propertyValue, or null when nothing
			// matches. An entry that is not an object or lacks the property throws JSONException,
			// which is printed, and the scan goes on.
			for(int i=0;i<objArray.length();i++) {
				try {
					
					JSONObject obj = objArray.getJSONObject(i);
					if(propertyValue.equals(obj.getString(propertyName))){
						return obj;
					}
						
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			return null;
		}	
		
		public static String findInArray(JSONArray strArray, String value) {
			for(int i=0;i<strArray.length();i++) {
				try {
					
					String str = strArray.getString(i);
					if(str.equals(value))
						return str;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			return null;
		}	

		/**
		 * Reads the stream to its end and then closes it, even on failure. Bytes are decoded with
		 * the platform default charset. On an IOException, whatever was read before it is
		 * returned.
		 */
		public static String readTextFile(InputStream inputStream) {
			    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			    byte buf[] = new byte[1024];
			    int len;
			    try {
			        while((len = inputStream.read(buf)) != -1) {
			            outputStream.write(buf, 0, len);
			        }
			        outputStream.close();
			    } catch (IOException e) {
			    	e.printStackTrace();
			    } finally {
			    	try {
			    		inputStream.close();
			    	} catch (IOException e) {
			    		e.printStackTrace();
			    	}
			    }
			    return outputStream.toString();
		}

		public static void writeTextFile(OutputStream os, String value) {
			PrintStream p;
			try {
				// Closing the PrintStream also closes os, so the caller must not reuse that stream
				// after this call.
				p = new PrintStream(os);
				p.println (value);
				p.close();
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}

		public static void downloadFile(String urlString,String filePath) {
			try {
				URL url = new URL(urlString);
	            URLConnection urlConnection = url.openConnection();

	            File file = new File(filePath);
	            Log.d(TAG, "download begining");
	            Log.d(TAG, "download url:" + urlString);
	            
	            InputStream is = urlConnection.getInputStream();
	            BufferedInputStream bis = new BufferedInputStream(is);
	            // The whole download is buffered in memory one byte at a time, starting from a
	            // capacity of 50 bytes, and only then written. A failed connection or read
	            // therefore leaves the target file untouched.
	            ByteArrayBuffer baf = new ByteArrayBuffer(50);
	            int current = 0;
	            try {
	            	while ((current = bis.read()) != -1) {
	                    baf.append((byte) current);
	            	}
	            } finally {
	            	bis.close();
	            }

	            FileOutputStream fos = new FileOutputStream(file);
	            try {
	            	fos.write(baf.toByteArray());
	            } finally {
	            	fos.close();
	            }
			} catch(IOException e) {
				Log.d(TAG, "Could not connect to network");
			}
		}
		
		public static void setLogCrashEvent(boolean flag)
		{
			logCrashEvent = flag;
		}
		
		public static void updateServerPost(String url,List<NameValuePair> nameValuePairs)
		{
			HttpClient client = new DefaultHttpClient();  
			HttpPost httppost = new HttpPost(url);
			
			try {  
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// Execute HTTP Post Request                                           
				client.execute(httppost);
			} 
			catch (Exception e) {
				// A failed post clears logCrashEvent, so a flag set by setLogCrashEvent lasts only
				// until the first failure.
				if(logCrashEvent)
				{
					logCrashEvent = false;
				}
				e.printStackTrace();
			}
			finally {
				// Shutting down the connection manager releases the per-call client whether or not
				// the post succeeded.
				client.getConnectionManager().shutdown();
			}
		}
		
		public static void updateServerGet(String url,List<NameValuePair> nameValuePairs)
		{
			try{
				String targetUrl = new String(url);
				// Names and values are appended without encoding, so url must already end in "?"
				// or "&". For example, pairs a=1 and b=2 give url+"a=1&b=2" once the trailing "&"
				// is dropped.
				for(NameValuePair nameValuePair: nameValuePairs)
				{
					targetUrl += nameValuePair.getName() + "=";
					targetUrl += nameValuePair.getValue() + "&";
				}
				if(!nameValuePairs.isEmpty())
					targetUrl = targetUrl.substring(0, targetUrl.length()-1);
				Log.i(TAG,"target url "+targetUrl);
				URL tickerServer = new URL(targetUrl);
				// Opening the stream sends the request. The response is closed unread, and every
				// error is ignored.
				BufferedReader in = new BufferedReader(new InputStreamReader(tickerServer.openStream()));
				in.close();


			} catch(Exception e) {}
		}
		
		public static String stackToString(Exception e)
		{
			// This text is returned only if printing the trace throws.
			String s = "Bad stackToString";
			try
			{
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				s = sw.toString();
			}
			catch (Exception e2)
			{
			}
			return s;
		}	
		

		private static void copyFile(InputStream in, OutputStream out) throws IOException {
			byte[] buffer = new byte[1024];
			int read;
			while((read = in.read(buffer)) != -1){
			  out.write(buffer, 0, read);
			}
		}	
		public static int MB_SIZE = 1024 * 1024;

		public static void logMemoryStats() {
			// Integer division truncates to whole megabytes, so 1.9 MB of native heap is reported
			// as 1. Used JVM memory is totalMemory minus freeMemory.
			long allocated = Debug.getNativeHeapAllocatedSize()/MB_SIZE;	
			EventLogger.HEAP_MEMORY.info("### NATIVE HEAP Stats ####\n Used Memory : " + allocated);
			Runtime info = Runtime.getRuntime();

			long hSize =  info.maxMemory()/MB_SIZE;
			long hAllocated = info.totalMemory()/MB_SIZE;
			long hUsedMemInMB= (info.totalMemory() - info.freeMemory())/MB_SIZE;
			long hFreeSize= info.freeMemory()/MB_SIZE;
			EventLogger.HEAP_MEMORY.info("### JVM Stats ####\nMax Memory : " + hSize +" Total Memory : "+hAllocated+" Used memory : "+hUsedMemInMB+" Free Memory : "+hFreeSize);		
		}
		
		public static void logMemoryInCritter() {
			long allocated = Debug.getNativeHeapAllocatedSize()/MB_SIZE;	
			AndroidCustomLogger.getInstance().log("### NATIVE HEAP Stats ####\n Used Memory : " + allocated);
			Runtime info = Runtime.getRuntime();
			
			long hSize =  info.maxMemory()/MB_SIZE;
			long hAllocated = info.totalMemory()/MB_SIZE;
			long hUsedMemInMB= (info.totalMemory() - info.freeMemory())/MB_SIZE;
			long hFreeSize= info.freeMemory()/MB_SIZE;
			AndroidCustomLogger.getInstance().log("### JVM Stats ####\nMax Memory : " + hSize +" Total Memory : "+hAllocated+" Used memory : "+hUsedMemInMB+" Free Memory : "+hFreeSize);
		}

}
