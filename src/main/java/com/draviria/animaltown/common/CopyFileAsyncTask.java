/*
 * Copies one file on a background thread and reports progress to an optional listener on the UI
 * thread. execute takes the source path first and the destination path second. The old destination
 * is deleted, its directory is created, and the bytes are streamed across. If the destination path
 * contains ".zip", it is then passed to Decompress along with its directory. doInBackground
 * returns {source, destination, error}, and onPostExecute calls onCopyComplete when error is null
 * and onCopyError otherwise.
 */
package com.draviria.animaltown.common;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyFileAsyncTask extends AsyncTask<String,String,String[]>{
    private OnFileCopyListener mListener;

    public interface OnFileCopyListener{
        public void onCopyStart();
        public void onCopyComplete(String inputPath, String outputPath);
        public void onCopyError(String message);
    }

    /**
     * Package-private, so only classes in this package can create the task.
     */
    CopyFileAsyncTask() {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(mListener!=null)
            mListener.onCopyStart();
    }

    /**
     * Must be set before execute for onCopyStart to fire.
     */
    public void setListener(OnFileCopyListener listener){
        this.mListener = listener;
    }

	@Override
	protected String[] doInBackground(String... params) {
        String fromAssetPath = params[0];
        String toAssetPath = params[1];
        String error = null;
        boolean retVal = copyAssetFolder(fromAssetPath,toAssetPath);

        // Matches ".zip" anywhere in the path, so "pack.zip.tmp" is also unzipped.
        if(toAssetPath.contains(".zip"))
        {
            String zipFile = toAssetPath;
            // Keeps everything up to and including the last slash, so "/data/x/pack.zip" unzips
            // into "/data/x/".
            String unzipLocation = toAssetPath.substring(0,toAssetPath.lastIndexOf("/")+1);
            Decompress d = new Decompress(zipFile, unzipLocation);
            d.unzip();

        }

        if(!retVal)
            error = "Error While Copy";

        String result[] = {fromAssetPath,toAssetPath,error};
		return result;
	}
	
	@Override
	protected void onPostExecute(String[] result){
		String tempDestPath = result[0];
        String finalDestPath = result[1];
        final String error = result[2];
        if(mListener!=null){
        	if (result!=null && error==null) {
        		mListener.onCopyComplete(tempDestPath,finalDestPath);
        	} else {
        		mListener.onCopyError(error);
        	}
        }
	}

	/**
	 * Any exception, including one from deleting the old file, becomes a false result rather than
	 * reaching the caller.
	 */
	private boolean copyAssetFolder(String fromAssetPath, String toAssetPath) {
		boolean res = false;
		try {
        	File outputFinalFile = new File(toAssetPath);
        	if(outputFinalFile.exists())
            	outputFinalFile.delete();

			res = copyAsset(fromAssetPath, toAssetPath);
		} catch (Exception e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}

	private boolean copyAsset(String fromAssetPath, String toPath) {
		InputStream in = null;
		OutputStream out = null;
        boolean result = false;
		try {
            File file  = new File(fromAssetPath);
            in = new FileInputStream(file);
			// "/data/x/y.bin" gives "/data/x". A path with no slash makes lastIndexOf return -1,
			// substring throws, and the copy reports false.
			String to_dir = toPath.substring(0,toPath.lastIndexOf("/"));
            dirChecker(to_dir);
			File outputFinalFile = new File(toPath);
			outputFinalFile.createNewFile();
			out = new FileOutputStream(toPath);
			copyFile(in, out);
			in.close();
			out.flush();
			out.close();
            result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException ignored) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException ignored) {
			}
		}
        return result;

	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Only the number of bytes actually read is written, so the last partial chunk is not
		// padded.
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
	
	private void dirChecker(String dir) {
	       File f = new File(dir);
	       if (!f.isDirectory()) {
	           f.mkdirs();
	       }
	}

}
