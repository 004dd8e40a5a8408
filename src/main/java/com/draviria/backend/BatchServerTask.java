/*
 * Collects up to six server requests into one batch, encodes them into a single payload with
 * per-URL and whole-batch MD5 verifiers, and sends it to the batch endpoint. Requests are stored
 * under keys u_0, u_1, … and both encoding and response dispatch walk them by index, matching each
 * response entry to the request at the same position. Successful entries go to their notifier and
 * are removed; on the first failed entry handleFailure resends that request on its own and
 * re-batches whatever is left. executeTask also times each send and, across all instances, logs a
 * metrics event once every sample-size batches.
 */
package com.draviria.backend;

import com.badlogic.gdx.Gdx;
import com.draviria.events.EventManager;
import com.draviria.util.Config;
import com.draviria.util.ServerResponseData;
import com.draviria.util.Utilities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class BatchServerTask extends BaseServerTask {

	/**
	 * Cap used only when batching is enabled and forced batch mode is off.
	 */
	private final int BATCH_MAX_REQUESTS_COUNT = 6;	
	/**
	 * Keys must run contiguously from u_0, because addRequestToBatch derives the next key from the
	 * size and every loop reads u_0 to u_{size-1}.
	 */
	private Map<String, ServerRequestParam> serverRequests;
	private String batchRequestUrl = Config.BATCH_REQUEST_URL + "";
	private static final String NEIGHBOR_DIFF_REQ_KEY = "batch_diff_neighbor";
	private static final String REQ_KEY_PREFIX = "u_";
	private static String TAG = BatchServerTask.class.getName();
	private Runnable wrapperTask = null;
	/**
	 * Shared by all instances and updated only under the class lock.
	 */
	private static volatile Integer tasksCount=0;
	private String shardId="";
	
	private boolean forcedBatchMode = false;
	private boolean singleURLMode = false;
	
	public BatchServerTask() {
		serverRequests = new HashMap<String, ServerRequestParam>();
	}

	public BatchServerTask(ServerRequestParam requestParam) {
		serverRequests = new HashMap<String, ServerRequestParam>();
		addRequestToBatch(requestParam);
	}

	@Override
	public boolean isForcedBatchMode() {
		return forcedBatchMode;
	}

	@Override
	public void setForcedBatchMode(boolean forcedBatchMode) {
		this.forcedBatchMode = forcedBatchMode;
	}

	@Override
	public void setSingleURLMode(boolean singleUrlMode) {
		this.singleURLMode = singleUrlMode;
	}

	public String getShardId() {
		return shardId;
	}

	@Override
	public boolean isBatchTask() {
		return true;
	}

	@Override
	public void executeTask() {
		String batchedUrlsData = getBatchUrlData();
		// Read before sending because successful entries are removed from the map during dispatch.
		int batchRequestCount = getBatchRequestsCount();
		long t1 = System.currentTimeMillis();
		com.draviria.Log.Log.d("ANIMAL_TOWN:BACKEND", "\n\n\n\nCommunicating with server: Batched Requests -- " + batchedUrlsData);
		String extra = "";
		if(!batchedUrlsData.contains(NEIGHBOR_DIFF_REQ_KEY)){
		}
		// The payload check adds diff=true when it mentions diff but not resources.
		if(batchedUrlsData.contains("diff") && !batchedUrlsData.contains("resources")){
			extra = "&diff=true";
		}
		// A neighbor diff request switches to the friend batch URL and the friend's uid.
		if (!batchedUrlsData.contains(NEIGHBOR_DIFF_REQ_KEY)) {
			takeBatchActionWithUrl(ServerAction.BATCH_REQUESTS, this, batchRequestUrl + "&locale_code=" + Config.icuLocale+"&uid="+Config.USER_ID+extra, batchedUrlsData);
		} else {
			takeBatchActionWithUrl(ServerAction.BATCH_REQUESTS, this, Config.FRIEND_BATCH_PROCESS_URL+"&uid="+Config.FRIEND_USER_ID+extra, batchedUrlsData);
		}

		long t2 = System.currentTimeMillis();
		com.draviria.Log.Log.d("ANIMAL_TOWN:BACKEND", "Batch Response took ".concat(String.valueOf(t2 - t1)).concat(" ms"));
		synchronized (BatchServerTask.class) {
			tasksCount++;
			// With a sample size of 10, every tenth batch across all instances logs that one
			// batch's request count and response time, then the counter restarts at zero.
			if (tasksCount == Utilities.getAppMetricSampleSize()) {
				int respTime = (int) (t2 - t1);
				ServerResponseData sData = new ServerResponseData(batchRequestCount, respTime);
				com.draviria.Log.Log.d("BI EVENT", "logging app_metrics event; fps: " + Gdx.graphics.getFramesPerSecond() + "  number of requests: " + batchRequestCount + "  time taken in ms: " + respTime);
				EventManager.logMetricsEvent(Gdx.graphics.getFramesPerSecond(), sData, -1, -1, -1, -1, -1, null);
				tasksCount = 0;
			}
		}

	}

	@Override
	public Runnable getWrapperTask() {

		return wrapperTask;
	}

	@Override
	public void setWrapperTask(Runnable runnable) {
		wrapperTask = runnable;
	}

	public int getBatchRequestsCount() {
		return serverRequests.size();
	}

	public int getMaxBatchRequestsCount() {
		return BATCH_MAX_REQUESTS_COUNT;
	}

	public boolean canAddRequestToBatch(ServerRequestParam serReqParam) {

		if(singleURLMode){
			return false;
		}
		
		// Parsed as (BATCHING_ENABLED && size < 6) || forcedBatchMode: with batching on and six
		// requests held it returns false, unless forced mode is on, which ignores the cap;
		// single-URL mode above overrides both.
		if (Config.BATCHING_ENABLED && serverRequests.size() < BATCH_MAX_REQUESTS_COUNT || forcedBatchMode) {
			return true;
		}

		return false;
	}

	public boolean addRequestToBatch(ServerRequestParam serRequestParam) {
		// The next key is the current size, so with u_0 to u_2 present the new request becomes
		// u_3.
		serverRequests.put(REQ_KEY_PREFIX + serverRequests.size(), serRequestParam);
		return true;
	}

	public GameServerNotifier getNotifier(String urlId) {
		return serverRequests.containsKey(urlId) ? serverRequests.get(urlId).notifier : null;
	}

	public ServerRequestParam getServerRequestParam(String urlId) {
		return serverRequests.containsKey(urlId) ? serverRequests.get(urlId) : null;
	}

	public String extractUserId(String url) {
		return extractQueryParam(url, "user_id");
	}
	
	private String extractQueryParam(String url, String key) {
		String value = null;
		String[] urlTokens;
		// Returns null when the URL is null or has no '?'; pairs without '=' are skipped and the
		// first match wins, so "a?x=1&user_id=42" yields "42".
		if (url == null || ((urlTokens = url.split("\\?")).length <= 1)) return value;
		String[] queryTokens = urlTokens[1].split("&");
		for (String query : queryTokens) {
			String[] queryKeyValuePair = query.split("=");
			if (queryKeyValuePair.length > 1 && key.equals(queryKeyValuePair[0])) {
				value = queryKeyValuePair[1];
				break;
			}
		}
		return value;
	}
	
	private void ensureUserIdPresence(String url) {
		// Fills the global user id from the request URL only when it is unset or holds the literal
		// text "null".
		if (Config.USER_ID == null || Config.USER_ID.equals("null")) {
			Config.USER_ID = extractUserId(url);
		}
	}

	public String getBatchUrlData() {

		// Format of batch Url data:
		// &u_0=[first request url]&u_1=[second request url]&....=...

		StringBuilder batchUrlData = new StringBuilder();
		try {
			if (!serverRequests.isEmpty()) {
				StringBuilder appenededUrls = new StringBuilder();

				for (int i = 0; i < serverRequests.size(); i++) {
					String reqKey = REQ_KEY_PREFIX + i;
					ServerRequestParam param = serverRequests.get(reqKey);
					String url = param.url;
					ensureUserIdPresence(url);
					if (param.notifier != null) {
						// The notifier may rewrite the URL; the rewritten form is what gets
						// encoded and hashed.
						url = param.notifier.updateUserAssetIdInUrl(url);
					}
					// The payload carries the encoded URL, while the per-URL verifier and the
					// joined string below use the raw URL.
					String urlVal = URLEncoder.encode(url, "UTF-8");

					// The "##"-joined raw URLs feed the whole-batch verifier and the
					// neighbor-request test.
					appenededUrls.append("##" + url);
					batchUrlData.append("&" + reqKey + "=" + urlVal);
					try {
						batchUrlData.append("&verifier_request_url_" + reqKey + "=" + Utility.getMD5(url));
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
				}

				batchUrlData.append("&num_requests=" + serverRequests.size());
				batchUrlData.append("&batch_timestamp=" + System.nanoTime());
				
				String appendedUrlsString = appenededUrls.toString();
				if(!appendedUrlsString.contains(NEIGHBOR_DIFF_REQ_KEY)){
					batchUrlData.append("&user_id=" +Config.USER_ID);
					batchUrlData.append("&user_shard=" +Config.USER_SHARD);
					batchUrlData.append("&user_social_shard=" +Config.USER_SOCIAL_SHARD);
				}else {
					batchUrlData.append("&user_id=" +Config.FRIEND_USER_ID);
				}
				
				try{
					// verifier key for security_v2 / security_v3
					String veriferKey = "";
					// The verifier key is the v2 key when that mode is on and the key is set,
					// otherwise the stored v3 private key when that mode is on and the key exists,
					// otherwise an empty string.
					if(Config.NEW_SECURITY_V2 && Config.URL_SECURITY_KEY != null){
						veriferKey = Config.URL_SECURITY_KEY;
					}else if(Config.NEW_SECURITY_V3 && Utilities.getUserPreferences().getString(Config.SECURITY_V3_USER_PRIVATE_KEY_NAME) != null){
						veriferKey = Utilities.getUserPreferences().getString(Config.SECURITY_V3_USER_PRIVATE_KEY_NAME);
					}
					batchUrlData.append("&verifier=" + Utility.getMD5(appendedUrlsString+veriferKey));
					// These flags repeat the same choice so the receiver can tell which key went
					// into the verifier.
					if(Config.NEW_SECURITY_V2 && Config.URL_SECURITY_KEY != null){
						batchUrlData.append("&security_v2=true");
					}else if(Config.NEW_SECURITY_V3 && Utilities.getUserPreferences().getString(Config.SECURITY_V3_USER_PRIVATE_KEY_NAME) != null){
						batchUrlData.append("&security_v3=true");
						batchUrlData.append("&hashed_device_id="+Utilities.getUserPreferences().getString("hashed_device_id", ""));
					}
				}catch(NoSuchAlgorithmException ex){
					ex.printStackTrace();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return batchUrlData.toString();
	}

	/**
	 * Static because handleFailure calls it again on the same task with the rebuilt payload.
	 */
	public static void takeBatchActionWithUrl(ServerAction action, BatchServerTask batchedTask, String urlStr, String batchUrlData) {
		GameServerNotifier notifier = GenericGameServerNotifier.notifier;

		if (urlStr != null) {
			GameBatchResponse batchResponse = GameServer.parseBatchResponse(urlStr, notifier, batchUrlData);

			// If there is no parsed response or no entry array, every request's notifier is told
			// of failure, and exceptions from those calls are ignored.
			if (batchResponse != null && batchResponse.gameResponses != null) {
				int batchRequestCount = batchedTask.getBatchRequestsCount(); 
				for (int i = 0; i < batchRequestCount; i++) {
					String keyId = REQ_KEY_PREFIX + i;
					GameServerNotifier ithNotifier = batchedTask.getNotifier(keyId);

					// Requests without their own notifier report to the shared generic notifier.
					if (ithNotifier == null) {
						ithNotifier = GenericGameServerNotifier.notifier;
					}

					if (batchResponse.gameResponses != null && batchResponse.gameResponses[i] != null) {
						if (batchResponse.gameResponses[i].failed) {
							handleFailure(i, batchedTask, keyId, ithNotifier);

							// handleFailure has already resent or re-batched every request still
							// in the map, so the loop must not continue over them.
							break; // break the loop, rest of the items have been
									// shifted
						} else {
							ServerRequestParam reqParam = batchedTask.getServerRequestParam(keyId);

							// The action comes from the stored request, so the notifier sees which
							// action this entry answers.
							if (reqParam != null)
								batchResponse.gameResponses[i].action = reqParam.action;

							GameServer.notifySuccess(ithNotifier, batchResponse.gameResponses[i]);

							batchedTask.serverRequests.remove(keyId);
						}
					}
				}

			} else {
				for (int i = 0; i < batchedTask.getBatchRequestsCount(); i++) {
					try {
						GameServer.notifyFailure(batchedTask.getNotifier(REQ_KEY_PREFIX + i));
					} catch (GameServerException exception) {
						// Do nothing
					} catch (NullPointerException nullPointerException) {
						// Do nothing
					}
				}
			}
		}
	}

	/**
	 * Resends the failed request alone, removes it, then re-batches what remains. Example: with
	 * u_0 succeeded and removed and u_1 failed, u_2 and u_3 remain; size 2 calls leftShift(2, 2),
	 * moving u_2 to u_0 and u_3 to u_1, then sends them as a new batch.
	 */
	private static void handleFailure(int failedResIndex, BatchServerTask batchedTask, String keyId, GameServerNotifier ithNotifier) {
		ServerRequestParam ithServerRequest = batchedTask.serverRequests.get(keyId);
		ServerTask.takeActionWithURL(ithServerRequest.action, ithNotifier, ithServerRequest.url, null);

		batchedTask.serverRequests.remove(keyId);

		if (batchedTask.serverRequests.size() > 1) {
			// left-shift remaining servers to execute
			// together
			batchedTask.leftShift(failedResIndex + 1, batchedTask.serverRequests.size());
			String remainingUrlsData = batchedTask.getBatchUrlData();
			takeBatchActionWithUrl(ServerAction.BATCH_REQUESTS, batchedTask, batchedTask.buildBatchActionUrl(remainingUrlsData), remainingUrlsData);
		} else if (batchedTask.serverRequests.size() == 1) {
			// With one request left it is sent on its own, without batch data.
			ServerRequestParam lastServerRequest = batchedTask.serverRequests.get(REQ_KEY_PREFIX + (failedResIndex + 1));
			ServerTask.takeActionWithURL(lastServerRequest.action, lastServerRequest.notifier, lastServerRequest.url, null);
		}
	}

	/**
	 * Applies the same URL rules as executeTask, for batches rebuilt after a failure.
	 */
	private String buildBatchActionUrl(String batchedUrlsData) {
		String extra = "";
		if (batchedUrlsData.contains("diff") && !batchedUrlsData.contains("resources")) {
			extra = "&diff=true";
		}
		if (!batchedUrlsData.contains(NEIGHBOR_DIFF_REQ_KEY)) {
			return batchRequestUrl + "&locale_code=" + Config.icuLocale + "&uid=" + Config.USER_ID + extra;
		}
		return Config.FRIEND_BATCH_PROCESS_URL + "&uid=" + Config.FRIEND_USER_ID + extra;
	}

	/**
	 * Moves the entry at index startIndex+i to u_i for each i below copyOffset, removing the old
	 * key.
	 */
	private void leftShift(int startIndex, int copyOffset) {
		for (int i = 0; i < copyOffset; i++) {
			int j = i + startIndex;
			String keyToRemove = REQ_KEY_PREFIX + j;
			serverRequests.put(REQ_KEY_PREFIX + i, serverRequests.get(keyToRemove));
			serverRequests.remove(keyToRemove);
		}
	}

}
