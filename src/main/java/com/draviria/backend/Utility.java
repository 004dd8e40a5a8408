package com.draviria.backend;

import com.cedarsoftware.util.io.android.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

/**
 * HTTP and hashing helpers of the server code.
 */
public class Utility {
	public static final int TIMEOUT_MILLIS = 20000;

	/**
	 * An HTTP answer with an error status.
	 */
	public static class HttpStatusException extends IOException {
		public final int status;

		public HttpStatusException(int status) {
			super("HTTP status " + status);
			this.status = status;
		}
	}

	/**
	 * Closes the wrapped stream as soon as it has been read to its end.
	 */
	public static class DoneHandlerInputStream extends FilterInputStream {
		private boolean done = false;

		public DoneHandlerInputStream(InputStream in) {
			super(in);
		}

		@Override
		public int read() throws IOException {
			return checkDone(super.read());
		}

		@Override
		public int read(byte[] buffer, int offset, int count) throws IOException {
			return checkDone(super.read(buffer, offset, count));
		}

		private int checkDone(int result) throws IOException {
			if (result == -1 && !done) {
				done = true;
				in.close();
			}
			return result;
		}
	}

	public static String getMD5(String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.Charset.forName("UTF-8")));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	/**
	 * GETs url, or POSTs postData to it as a form when postData is given, and returns the body.
	 */
	public static String readFromUrl(String urlStr, String postData, boolean acceptGzip) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(urlStr).openConnection();
		con.setConnectTimeout(TIMEOUT_MILLIS);
		con.setReadTimeout(TIMEOUT_MILLIS);
		if (acceptGzip) {
			con.setRequestProperty("Accept-Encoding", "gzip");
		}
		try {
			if (postData != null) {
				byte[] body = postData.getBytes("UTF-8");
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				con.setFixedLengthStreamingMode(body.length);
				OutputStream out = con.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = con.getResponseCode();
			if (status >= 400) {
				throw new HttpStatusException(status);
			}
			InputStream in = new DoneHandlerInputStream(con.getInputStream());
			if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
				in = new GZIPInputStream(in);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			con.disconnect();
		}
	}

	/**
	 * Reads url's JSON answer into an object of type.
	 */
	public static Object readFromUrlStream(String urlStr, String postData, Class<?> type) throws IOException {
		return readFromUrlStream(urlStr, 0, postData, true, type);
	}

	/**
	 * As readFromUrlStream(url, postData, type), trying again up to retries more times on an I/O
	 * failure.
	 */
	public static Object readFromUrlStream(String urlStr, int retries, String postData, boolean acceptGzip, Class<?> type) throws IOException {
		for (int attempt = 0;; attempt++) {
			try {
				return JsonReader.toJava(withType(readFromUrl(urlStr, postData, acceptGzip), type), false);
			} catch (IOException e) {
				if (attempt >= retries) {
					throw e;
				}
			}
		}
	}

	/**
	 * Names type as the "@type" of a JSON object that names none, so JsonReader builds that class.
	 */
	static String withType(String json, Class<?> type) {
		String trimmed = json.trim();
		if (!trimmed.startsWith("{") || trimmed.startsWith("{\"@type\"")) {
			return trimmed;
		}
		String rest = trimmed.substring(1).trim();
		return "{\"@type\":\"" + type.getName() + "\"" + (rest.startsWith("}") ? "" : ",") + rest;
	}
}
