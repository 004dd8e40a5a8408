package com.draviria.backend;

import com.cedarsoftware.util.io.android.JsonReader;
import com.draviria.Log.Log;

import java.io.IOException;

/**
 * Talks HTTP to the game server: sends a request, reads its JSON answer into a GameResponse (or a
 * GameBatchResponse) and tells the notifiers. A transport or parse failure is remembered for the
 * calling thread, so the SerialExecutor can retry the task and then report it to networkMonitor.
 */
public class GameServer {
	public static final String TAG = "ANIMAL_TOWN:BACKEND";
	/**
	 * HTTP status by which the server says another device took over this user.
	 */
	public static final int HTTP_MULTI_DEVICE_CONNECTION = 409;

	/**
	 * The game's connection-error handling; set by the game at start.
	 */
	public static NetworkMonitor networkMonitor = null;

	private static final ThreadLocal<ConnectionErrorType> lastError = new ThreadLocal<ConnectionErrorType>();

	public static GameResponse parseResponse(String url, String postData) {
		return (GameResponse) request(url, postData, GameResponse.class);
	}

	public static GameBatchResponse parseBatchResponse(String url, GameServerNotifier notifier, String batchUrlData) {
		return (GameBatchResponse) request(url, batchUrlData, GameBatchResponse.class);
	}

	private static Object request(String url, String postData, Class<?> type) {
		try {
			String body = Utility.readFromUrl(url, postData, true);
			Object result = JsonReader.toJava(Utility.withType(body, type), false);
			if (type.isInstance(result)) {
				return result;
			}
			markFailure(ConnectionErrorType.SERVER_IMPROPER_RESPONSE);
		} catch (Utility.HttpStatusException e) {
			Log.e(TAG, "Server answered " + e.status + " for " + url);
			markFailure(e.status == HTTP_MULTI_DEVICE_CONNECTION ? ConnectionErrorType.MULTI_DEVICE_CONNECTION : ConnectionErrorType.SERVER_IMPROPER_RESPONSE);
		} catch (IOException e) {
			Log.e(TAG, "No answer for " + url, e);
			markFailure(networkMonitor == null || networkMonitor.isNetworkConnected() ? ConnectionErrorType.SERVER_NO_RESPONSE : ConnectionErrorType.NETWORK);
		} catch (RuntimeException e) {
			Log.e(TAG, "Improper answer for " + url, e);
			markFailure(ConnectionErrorType.SERVER_IMPROPER_RESPONSE);
		}
		return null;
	}

	static void markFailure(ConnectionErrorType type) {
		lastError.set(type);
	}

	/**
	 * Forgets the calling thread's last failure; returns it (NO_ERROR when none).
	 */
	public static ConnectionErrorType clearLastError() {
		ConnectionErrorType type = lastError.get();
		lastError.remove();
		return type == null ? ConnectionErrorType.NO_ERROR : type;
	}

	public static void notifySuccess(GameServerNotifier notifier, GameResponse response) {
		if (networkMonitor != null && networkMonitor.isConnectionError()) {
			networkMonitor.hideConnectionErrorPopup();
			// The connection is back: the queue that the error paused goes on, as the popup's retry has it.
			SerialExecutor.getExecutor().resume(true);
		}
		notifier.onGameServerResponse(response);
	}

	public static void notifyFailure(GameServerNotifier notifier) throws GameServerException {
		if (notifier == null) {
			throw new GameServerException("Request failed with no notifier to tell");
		}
		notifier.onGameServerRequestFailure();
	}

	/**
	 * Shows the connection error of a request that failed on every try.
	 */
	public static void reportConnectionError(ConnectionErrorType type) {
		if (networkMonitor != null) {
			networkMonitor.blockOnConnectionError(type);
		}
	}
}
