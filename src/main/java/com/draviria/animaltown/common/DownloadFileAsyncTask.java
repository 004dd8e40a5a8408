/*
 * Downloads a URL into a local file on a background thread and reports start, completion or error
 * to an optional listener. execute takes the URL first and the destination path second. The old
 * file is deleted and missing directories are made. Bytes are then streamed in 1024-byte chunks,
 * with a percentage published after each chunk, and the loop stops early if the task is cancelled.
 * doInBackground returns {path, error}, where error is null on success, the exception message on
 * failure, or ERROR_TYPE_CANCEL after cancellation.
 */
package com.draviria.animaltown.common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.draviria.animaltown.EventLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileAsyncTask extends AsyncTask<String, String,String[]> {
	private OnFileDownloadListener mListener;
	Context cntx;
	String ERROR_TYPE_CANCEL = "ERROR_TYPE_CANCEL";

	public DownloadFileAsyncTask(Context context) {
		this.cntx = context;
	}

    public interface OnFileDownloadListener {
		public void onDownloadStart();
		public void onDownloadComplete(String path);
		public void onDownloadError(String message);
	}

    /**
     * Must be set before execute for onDownloadStart to fire.
     */
    public void setOnLoadListener(OnFileDownloadListener listener) {
		this.mListener = listener;
	}

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mListener != null)
			mListener.onDownloadStart();

	}

	@Override
	protected String[] doInBackground(String... inputStrings) {
        String error = null;
		String tempDestPath = inputStrings[1];
		try {
            EventLogger.CDN_DB_DOWNLOAD.debug("Async Task Started");
			URL url = new URL(inputStrings[0]);
          	File outputFile = new File(tempDestPath);
          	if(outputFile.exists())
              	outputFile.delete();
			String to_dir = tempDestPath.substring(0,tempDestPath.lastIndexOf("/"));
          	dirChecker(to_dir);
          	File outputFinalFile = new File(tempDestPath);
          	if(!outputFinalFile.exists())
              	outputFinalFile.createNewFile();
          	
            EventLogger.CDN_DB_DOWNLOAD.debug("Connection Open");
			URLConnection conexion = url.openConnection();
			conexion.connect();
            EventLogger.CDN_DB_DOWNLOAD.debug("Connection Complete");
			// URLConnection returns -1 when the server sends no length.
			int lenghtOfFile = conexion.getContentLength();
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

			InputStream input = new BufferedInputStream(conexion.getInputStream());
			try {
			OutputStream output = new FileOutputStream(tempDestPath);
			try {
			byte data[] = new byte[1024];
			long total = 0;
			int count;
            EventLogger.CDN_DB_DOWNLOAD.debug("Start I/O");
			while ((count = input.read(data)) != -1) {
				total += count;
				// Percent is total times 100 over the length. For example, 512 bytes of 2048 gives
				// 25.
				publishProgress("" + (int) ((total * 100) / lenghtOfFile));
				output.write(data, 0, count);
                // Checked after the write, so the current chunk is kept and a partial file stays
                // at tempDestPath.
                if (isCancelled()) {
                    error = ERROR_TYPE_CANCEL;
                    break;
                }
			}
            EventLogger.CDN_DB_DOWNLOAD.debug("I/O Complete");
			output.flush();
			} finally {
			output.close();
			}
			} finally {
			input.close();
			}
		} catch (Exception e) {
			// Every failure, from a malformed URL to a write error, ends here, and the message
			// goes back to the listener through result[1].
			error = e.getMessage();
		}
		String result[] = { tempDestPath, error };
		return result;
	}

	@Override
    protected void onProgressUpdate(String... progress) {
	}

	@Override
	protected void onPostExecute(String[] result) {
        if(result == null){
            mListener.onDownloadError("Download went wrong");
            return;
        }
        EventLogger.CDN_DB_DOWNLOAD.debug("Async Task Complete");
        String path = result[0];
        String error = result[1];
        if (mListener != null) {
        	if (result!=null && error==null) {
        		mListener.onDownloadComplete(path);
        	} else {
        		mListener.onDownloadError(error);
        	}
        }
	}

	/**
	 * mkdirs creates every missing parent, and an existing directory is left alone.
	 */
	private void dirChecker(String dir) {
		File f = new File(dir);
		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}

}
