/*
 * Fetches a file from a given URL into a fixed download folder in app storage and reports the
 * saved path to a listener. The folder is created when the object is built. Each startDownload
 * call checks that the file name stays inside that folder, resets the byte counter and starts a
 * DownloadTask. The task reads the URL and target path from this object, writes the byte counts
 * back into it, and calls notifyResult with the path, or with null on failure.
 */
package app.update;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.util.Logger;
import app.util.StorageUtils;

public class ApkDownloader {
	 public UpdateListener listener = null;
	 public Context context;
	 public String downloadUrl;
	 public String filePath;
	 public int downloadedLength = 0;
	 public int totalLength = 0;
	 public String baseDir = "Acme/Reader/";
	 /**
	  * This is computed once when the field is initialised, so changing baseDir afterwards does
	  * not move the download folder.
	  */
	 public String downloadDir = baseDir + "Download";

	 public ApkDownloader(Context context, UpdateListener listener) {
		  this.context = context;
		  this.listener = listener;
		  // The result of mkdirs is not checked; the next log line only records whether the folder
		  // exists afterwards.
		  File dir = StorageUtils.getStorageDirectory(context, getDownloadDir());
		  if (!dir.exists()) {
				dir.mkdirs();
		  }
		  Logger.info("dir.exists " + dir.exists());
		  // This is only the folder with a trailing separator; startDownload replaces it with the
		  // full file path.
		  this.filePath = dir + File.separator;
		  Logger.info("文件下载路径:" + filePath);
	 }

	 public void startDownload(String downloadUrl, String fileName) {
		  this.downloadUrl = downloadUrl;
		  String dirPath = StorageUtils.getStorageDirectory(context, getDownloadDir()) + File.separator;
		  // A name such as "../x" resolves outside the folder and is rejected here. The listener
		  // then gets null straight away and no task is started.
		  if (!isInsideDir(new File(dirPath), new File(dirPath + fileName))) {
				Logger.error("文件名无效:" + fileName);
				notifyResult(null);
				return;
		  }
		  this.filePath = dirPath + fileName;
		  // Resetting the counter stops the byte count of an earlier download from inflating the
		  // progress of this one.
		  this.downloadedLength = 0;
		  new DownloadTask(this).execute();
	 }

	 private static boolean isInsideDir(File dir, File target) {
		  try {
				// The trailing separator stops a sibling folder whose name only begins with the
				// same text from passing the prefix test.
				String base = dir.getCanonicalPath() + File.separator;
				return target.getCanonicalPath().startsWith(base);
		  } catch (IOException e) {
				// A path that cannot be resolved counts as outside the folder.
				return false;
		  }
	 }

	 public String getDownloadDir() {
		  return downloadDir;
	 }

	 public final void notifyListener(String path) {
		  if (listener != null)
				listener.onDownloadResult(path);
	 }

	 public String getUrl() {
		  return downloadUrl;
	 }

	 public String getFilePath() {
		  return filePath;
	 }

	 public int getTotalLength() {
		  return totalLength;
	 }

	 public void setTotalLength(int totalLength) {
		  this.totalLength = totalLength;
	 }

	 public int getDownloadedLength() {
		  return downloadedLength;
	 }

	 public void setDownloadedLength(int downloadedLength) {
		  this.downloadedLength = downloadedLength;
	 }

	 public void notifyResult(String path) {
		  notifyListener(path);
	 }
}
