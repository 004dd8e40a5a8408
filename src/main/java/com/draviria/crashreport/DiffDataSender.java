package com.draviria.crashreport;

import com.draviria.Log.Log;
import com.draviria.backend.SerialExecutor;
import com.draviria.backend.Utility;
import com.draviria.util.Config;

import java.net.URLEncoder;

/**
 * Sends what the client knows of its recent server traffic (the executed server requests and the
 * crash logger's lines) to the server's diff logger, when the server asks for it.
 */
public class DiffDataSender {
	private static final String TAG = "DiffDataSender";
	private static final int HISTORY_SIZE = 20;

	public static void sendDiffDataToServer(final String url) {
		if (url == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String data = "user_id=" + Config.USER_ID
							+ "&requests=" + URLEncoder.encode(SerialExecutor.getExecutor().getExecutedHistory(HISTORY_SIZE).toString(), "UTF-8")
							+ "&logs=" + URLEncoder.encode(AndroidCustomLogger.getInstance().getLogs().toString(), "UTF-8");
					Utility.readFromUrl(url, data, false);
				} catch (Exception e) {
					Log.e(TAG, "Sending diff data failed", e);
				}
			}
		}, TAG).start();
	}
}
