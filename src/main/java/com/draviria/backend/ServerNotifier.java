/*
 * Requests each URL passed to the task, one after another on the background thread, and prints the
 * URL, the response code and the whole body to standard output. A failure on one URL is printed
 * and the loop goes on to the next, and the reader and connection are closed in finally either
 * way. The task always returns null, so its result carries nothing.
 */
package com.draviria.backend;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServerNotifier extends AsyncTask<String, Void, String> {

  @Override
  protected String doInBackground(String... params) {

    for (String urlstr : params) {
      HttpURLConnection urlConnection = null;
      BufferedReader in = null;
      try {
        // A new buffer for each URL, so each logged output holds only that URL's body.
        StringBuffer output = new StringBuffer();
        URL url = new URL(urlstr);
        System.out.println(
          "in ServerNotifier: CentralXpromo - url to hit is: " + urlstr
        );
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);

        // Both limits are in milliseconds, so each connect, and each wait for data while reading,
        // gives up after 10 seconds.
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(10000);

        // HttpURLConnection throws from getInputStream for status codes of 400 and above, which
        // is handled by the catch before moving on to the next URL.
        int responseCode = urlConnection.getResponseCode();

        System.out.println(
          "in ServerNotifier: CentralXpromo - response code is: " + responseCode
        );

        InputStream ins = new Utility.DoneHandlerInputStream(
          urlConnection.getInputStream()
        );
        in = new BufferedReader(new InputStreamReader(ins));
        String inputLine;
        while ((inputLine = in.readLine()) != null) output.append(inputLine);

        // Closing here and again in finally does no harm, as closing a BufferedReader that is
        // already closed has no effect.
        in.close();

        System.out.println(
          "in ServerNotifier: CentralXpromo - output got is: " + output
        );
      } catch (Exception e) {
        e.printStackTrace();
        System.out.println("CentralXpromo - Exception caught");
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException ignored) {
          }
        }
        if (urlConnection != null) urlConnection.disconnect();
      }
    }

    // Callers get null whatever the URLs returned.
    return null;
  }
}
