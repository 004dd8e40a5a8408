/*
 * Sends event logs as HTTP GET requests on a shared four-thread pool. process adds shard pairs to
 * the query list, appends each pair to the URL and submits a RequestSender, while processURL
 * submits a ready URL as it is. A RequestSender resubmits itself to the same pool when its request
 * throws, until its retry count runs out.
 */
package com.draviria.events;

import com.draviria.Log.Log;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.util.Config;
import com.draviria.util.UserPreference;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LogSender {
	
	private Executor sender = Executors.newFixedThreadPool(4);
	private int MAX_FAIL_CAOUNT = 3;
	public void process(String url, List<NameValuePair> queries)
	{
		NameValuePair pair = null;
		UserPreference preferences = AndroidUserPreference.getInstance(false, null);
		// Config shard values take precedence, and the stored preferences are read only when
		// Config.USER_SHARD is null. The pairs are added to the caller's list, so that list must
		// be mutable.
		if(Config.USER_SHARD != null)
		{
			queries.add(new BasicNameValuePair("user_shard",Config.USER_SHARD));
			queries.add(new BasicNameValuePair("user_social_shard",Config.USER_SOCIAL_SHARD));			
		}
		else if(preferences != null)
		{
			queries.add(new BasicNameValuePair("user_shard",preferences.getString("kiwi_user_shard_007")));
			queries.add(new BasicNameValuePair("user_social_shard",preferences.getString("kiwi_social_user_shard_007")));
		}
		// Ensures a separator comes before the pairs: "a" becomes "a?", "a?x=1" becomes "a?x=1&",
		// and "a?" is kept as is.
		if(!url.contains("?"))
		{
			url += "?";
		}
		else if(!url.endsWith("?") && !url.endsWith("&"))
		{
			url += "&";
		}
		Iterator<NameValuePair> it = queries.iterator(); 
		while(it.hasNext())
		{
			try
			{
				pair = it.next();
				if(pair.getName()!=null && pair.getValue()!=null)
				{
					url += pair.getName()+"="+URLEncoder.encode(pair.getValue(), "UTF-8")+"&";
				}
			}catch(Exception e)
			{
				System.out.println("EVENT-MANAGER : Invalid paramter: "+pair.getValue());
				e.printStackTrace();
			}
		}
		int len = url.length();
		// Every appended pair ends in "&", which this drops. With no pairs appended, it drops the
		// separator added above instead.
		url = url.substring(0, len-1);//removing last & char
		sender.execute(new RequestSender(url));
	}
	
	public void processURL(String url)
	{
		sender.execute(new RequestSender(url));
	}
	
	private class RequestSender implements Runnable
	{
		int failCount = 0;
		String urlString;
		
		RequestSender(String url)
		{
			this.urlString = url;
			this.failCount = 0;
		}
		
		public void run()
		{
			try
			{
				URL url = new URL(urlString);
			    URLConnection conn = url.openConnection();
			    conn.setDoOutput(false);
			    conn.setConnectTimeout(1000);
			    BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			    Log.d("EVENT-MANAGER","Successfully logged for url : "+urlString);
			    rd.close();
			}catch(Exception e)
			{
				e.printStackTrace();
				// failCount is tested before it is incremented, so retries run at counts 0 to 3.
				// That gives one attempt plus up to four retries, after which the failure is only
				// printed.
				if(failCount <=MAX_FAIL_CAOUNT)
				{
				    Log.d("EVENT-MANAGER","Retrying logging for url : "+urlString);
					failCount++;
					sender.execute(this);
				}
			}
		}
	}
}
