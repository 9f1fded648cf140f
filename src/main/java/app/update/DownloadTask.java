/*
 * Runs the HTTP GET for an ApkDownloader on a background thread and streams the response body into
 * the owner's file path. It reads the URL and path from the owner when it runs, so startDownload
 * must set them before execute. As it goes, it adds each chunk's size to the owner's downloaded
 * length and posts a progress tick. onPostExecute runs on the main thread and hands back either
 * the path or null.
 */
package app.update;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.Logger;

public class DownloadTask extends AsyncTask<Void, Void, String> {

	 public final ApkDownloader owner;

	 public DownloadTask(ApkDownloader owner) {
		  this.owner = owner;
	 }

	 @Override
	 public String doInBackground(Void... strings) {
		  FileOutputStream outFileStream = null;
		  BufferedInputStream inputStream = null;
		  String result = null;
		  HttpURLConnection connection = null;
		  try {
				// Each read can fill less than the 2048-byte buffer, so only count bytes are
				// written and counted.
				byte[] buffer = new byte[2048];
				URL remoteLocation = new URL(owner.getUrl());
				connection = (HttpURLConnection) remoteLocation.openConnection();
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.setUseCaches(false);
				connection.setRequestMethod("GET");
				// If the connection or a single read stalls for more than 5 seconds, an exception
				// is thrown and the result stays null.
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				inputStream = new BufferedInputStream(connection.getInputStream());

				// This is -1 when the server sends no length, and that value is stored unchanged.
				int totalLength = connection.getContentLength();
				owner.setTotalLength(totalLength);
				Logger.info("下载文件的大小" + owner.getTotalLength() + ",存储位置 " + owner.getFilePath());
				File outFile = new File(owner.getFilePath());

				// Opening the file this way truncates any existing file at that path.
				outFileStream = new FileOutputStream(outFile);
				int count;
				while ((count = inputStream.read(buffer)) != -1) {
					 outFileStream.write(buffer, 0, count);
					 owner.setDownloadedLength(owner.getDownloadedLength() + count);
					 publishProgress();
				}
				// The path is set only once the stream reaches its end. Any exception leaves the
				// result null, and the bytes written so far stay on disk.
				result = owner.getFilePath();
		  } catch (Exception e) {
				e.printStackTrace();
				Logger.error("下载任务失败:" + e.toString());
		  } finally {
				// Each close has its own try block, so a failure closing one stream does not skip
				// closing the others or disconnecting.
				if (outFileStream != null) {
					 try {
						  outFileStream.close();
					 } catch (IOException e) {
						  e.printStackTrace();
					 }
				}
				if (inputStream != null) {
					 try {
						  inputStream.close();
					 } catch (IOException e) {
						  e.printStackTrace();
					 }
				}
				if (connection != null) {
					 connection.disconnect();
				}
		  }

		  return result;
	 }

	 @Override
	 public void onProgressUpdate(Void... values) {
		  super.onProgressUpdate(values);
		  // This guard skips the log when the total is unknown (-1) or has been reached. The float
		  // division keeps the fraction, so 1024 of 4096 bytes gives 0.25 * 100 = 25 instead of an
		  // integer 0.
		  if (owner.getDownloadedLength() < owner.getTotalLength()) {
				int progress = (int) ((float) owner.getDownloadedLength() / owner.getTotalLength() * 100);
				Logger.debug("当前下载:" + progress);
		  }
	 }

	 @Override
	 public void onPostExecute(String result) {
		  // A null result means the download failed or was never completed.
		  owner.notifyResult(result);
	 }
}
