/*
 * Downloads a URL to a local file on a background thread and, only if that succeeded, asks the
 * system to open the saved file with a view intent. The MIME type of that intent is looked up from
 * the URL's extension. execute must receive the URL first and the destination path second.
 * doInBackground stores both in fields and sets failed on any I/O error, and onPostExecute reads
 * them on the UI thread to decide whether to launch.
 */
package com.melbevio.androidcnx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Void, Void> {
	private String url;
	private String destPath;
	private Context context;
	private boolean failed;

	public DownloadTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Void doInBackground(String... params) {
		url=params[0];
		destPath=params[1];
		HttpURLConnection conn = null;
		OutputStream os = null;
		try {
			conn = (HttpURLConnection) new URL(params[0]).openConnection();
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(15 * 1000);
			InputStream is = conn.getInputStream();
			os = new FileOutputStream(params[1]);
			// Copies in 10 KB chunks until read returns -1 at the end of the stream.
			byte[] buffer = new byte[10 * 1024];
			int len = -1;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			is.close();
		} catch (IOException e) {
			failed = true;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (failed) {
			return;
		}
		Intent installIntent = new Intent(Intent.ACTION_VIEW); 
		String type =getMIMEType(url);
		installIntent.setDataAndType(Uri.fromFile(new File(destPath)), type); 
		context.startActivity(installIntent);
	}
	
	/***
	 * 
	 * 根据文件url 返回mIME type
	 * @param url
	 * @return
	 */
	private String getMIMEType(String url) { 
		String type = null; 
		String extension = MimeTypeMap.getFileExtensionFromUrl(url); 
		if (extension != null) { 
			MimeTypeMap mime = MimeTypeMap.getSingleton(); 
			// type stays null when MimeTypeMap knows no MIME type for the extension.
			type = mime.getMimeTypeFromExtension(extension); 
		} 
		return type; 
	} 

}
