/*
 * Base class for backend tests. Before each test it starts an HTTP server on a free loopback port,
 * logs every request, answers with canned JSON, points base at the server, and sets batching off
 * with a short retry interval. After each test it flushes and resumes the shared SerialExecutor
 * before stopping the server. Recorder is the notifier that tests hand to ServerTask: it logs each
 * response's item id with its gold reward and counts down a latch, so tests can wait for a given
 * number of answers.
 */
package com.draviria.backend;

import com.draviria.util.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A loopback HTTP server standing for the game server, recording the requests it gets.
 */
public abstract class LoopbackServerTest {
	/** Request paths and bodies, in arrival order. */
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/** How many of the next requests to answer with 500. */
	final AtomicInteger failures = new AtomicInteger();
	HttpServer server;
	String base;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads the whole request body byte by byte until the end of the stream.
			for (int b; (b = in.read()) != -1;) body.write(b);
			String query = exchange.getRequestURI().getRawQuery();
			// Each entry is path?query|body; a request with no query is logged with "?null".
			requests.add(exchange.getRequestURI().getPath() + "?" + query + "|" + body);
			String answer;
			// A batch gets one answer item per sub-request, with n taken from num_requests in the
			// body: num_requests=3 yields b0, b1 and b2, each not failed and with no rewards. Any
			// other path echoes its raw query as itemId, with 5 gold.
			if (exchange.getRequestURI().getPath().endsWith("/batch/process")) {
				StringBuilder json = new StringBuilder("{\"gameResponses\":[");
				int n = Integer.parseInt(body.toString().replaceAll(".*num_requests=(\\d+).*", "$1"));
				for (int i = 0; i < n; i++) json.append(i > 0 ? "," : "").append("{\"itemId\":\"b" + i + "\",\"failed\":false}");
				answer = json.append("]}").toString();
			} else {
				answer = "{\"itemId\":\"" + query + "\",\"rewards\":[{\"resourceId\":\"gold\",\"quantity\":5}],\"failed\":false}";
			}
			// getAndDecrement makes failures = 2 answer the next two requests with 500. The
			// counter then goes negative, so every later request gets 200.
			int status = failures.getAndDecrement() > 0 ? 500 : 200;
			byte[] bytes = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		// base ends in the /g18/index.php prefix, so every task URL and the batch URL share it.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/g18/index.php";
		Config.BATCHING_ENABLED = false;
		Config.RETRY_INTERVAL = 10;
	}

	@After
	public void stopServer() {
		// The executor is a shared singleton, so pending tasks are flushed and the executor
		// resumed, keeping a test that ends paused or mid-queue from holding up the next one.
		SerialExecutor.getExecutor().flushPendingActions(false);
		SerialExecutor.getExecutor().resume(false);
		server.stop(0);
	}

	static class Recorder implements GameServerNotifier {
		final List<String> items = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch done;

		Recorder(int expected) {
			done = new CountDownLatch(expected);
		}

		public void onGameServerResponse(GameResponse response) {
			// The gold entry comes from the response's rewards and is null when the response
			// carries none, as batch answers do.
			items.add(response.itemId + ":" + response.getRewards().get("gold"));
			done.countDown();
		}

		public void onGameServerRequestFailure() {
		}

		public String updateUserAssetIdInUrl(String url) {
			return url;
		}
	}
}
