/*
 * Checks for an app update and downloads it. startRequest fetches an XML descriptor over HTTP, and
 * the reply comes back through onResponse. That reply is parsed by parseXml into updateInfo. If
 * the advertised versionCode is newer than a baseline and has not been ignored, or the update is
 * forced, the APK is downloaded through ApkDownloader. The download result arrives in
 * onDownloadResult, is recorded in SharedConfig, and is reported as a Handler message. updateInfo
 * is shared state that every later step reads, so onResponse must have parsed successfully before
 * compareVersion, startUpgrade or onDownloadResult run.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import androidx.core.content.FileProvider;

import app.util.Logger;
import app.util.SharedConfig;
import app.util.VersionHelper2;

/**
 * Every constructor passes this object to HttpHelper and ApkDownloader, which call back into
 * onResponse and onDownloadResult.
 */
public class UpdateChecker implements UpdateListener, HttpCallback {
	 public HttpHelper httpHelper;
	 public ApkDownloader apkDownloader;
	 public Context context;
	 /**
	  * Set on each startRequest; when true, an update is taken even if its version code matches
	  * the ignored one.
	  */
	 public boolean forceUpdate;
	 /**
	  * Filled by parseXml with only the keys that parseXml writes.
	  */
	 public HashMap updateInfo;
	 /**
	  * Preference key holding the version code to skip; it is read as an int and defaults to "0"
	  * when absent.
	  */
	 public final String keyIgnoreVersion = "IGNORE_VERSION";
	 public final String keyHaveDownloadVersion= "HAVE_DOWNLOAD_VERSION";
	 public final String keyHaveDownloadPath= "HAVE_DOWNLOAD_PATH";

	 /**
	  * Codes sent to the handler; the message's obj carries either the downloaded path or a text
	  * reason.
	  */
	 public final static int MSG_UPDATE_SUCCESS = 4097;
	 public final static int MSG_UPDATE_FAILED = 4098;
	 public final static int MSG_DOWNLOAD_PROGRESS = 4099;
	 public final static int MSG_UPDATE_NOTICE = 4100;

	 /**
	  * A value of -1 means the installed app's version is used as the baseline.
	  */
	 public float minVersion;
	 /**
	  * When this is null, no messages are sent and outcomes are only logged.
	  */
	 public Handler handler;

	 /**
	  * Leaves handler null and uses -1, so the local app version becomes the baseline.
	  */
	 public UpdateChecker(Context ctx) {
		  context = ctx;
		  httpHelper = new HttpHelper(this);
		  apkDownloader = new ApkDownloader(ctx, this);
		  minVersion = -1;
	 }

	 public UpdateChecker(Context context, int minVersion) {
		  this.context = context;
		  httpHelper = new HttpHelper(this);
		  apkDownloader = new ApkDownloader(context, this);
		  this.minVersion = minVersion;
	 }

	 public UpdateChecker(Context context, float minVersion, Handler handler) {
		  this.context = context;
		  this.httpHelper = new HttpHelper(this);
		  this.apkDownloader = new ApkDownloader(context, this);
		  this.minVersion = minVersion;
		  this.handler = handler;
	 }

	 /**
	  * Returns at once; the result arrives later through onResponse.
	  */
	 public void startRequest(boolean isForceUpdate, String updateUrl) {
		  forceUpdate = isForceUpdate;
		  this.httpHelper.requestGet(updateUrl);
	 }

	 @Override
	 public void onResponse(String result) {
		  // A null or empty reply is reported as a failure without parsing.
		  if (!TextUtils.isEmpty(result)) {
				Logger.debug("获取到更新数据");
				ByteArrayInputStream inputStream = null;
				try {
					 inputStream = new ByteArrayInputStream(result.getBytes());
					 updateInfo = parseXml(inputStream);
					 // Checks for the exact -1 sentinel set by the one-argument constructor.
					 if (minVersion == -1) {
						  checkLocalVersion();
					 } else {
						  compareVersion(minVersion);
					 }
				} catch (Exception e) {
					 // Parse and number-format errors end here and are only logged, so no handler
					 // message is sent.
					 e.printStackTrace();
					 Logger.error("XML数据解析错误!" + e.toString());
				} finally {
					 if (inputStream != null) {
						  try {
								inputStream.close();
						  } catch (IOException e) {
								e.printStackTrace();
						  }
					 }
				}
		  } else {
				if (handler != null) handler.obtainMessage(MSG_UPDATE_FAILED, "没获取到配置文件").sendToTarget();
				Logger.error("没获取到更新数据");
		  }
	 }

	 /**
	  * 比较版本信息，是否更新
	  * 
	  * @param versionName
	  */
	 public final void compareVersion(float versionName) {
		 int ignoreVersion = Integer.parseInt(SharedConfig.getInstance(context).getString(keyIgnoreVersion, "0"));
		 // Throws if versionCode is missing or not numeric. For example, with baseline 5, remote
		 // "6" and ignored "6", update 6 is skipped unless forceUpdate is true.
		 int nowVersionCode = Integer.parseInt((String) updateInfo.get("versionCode"));
		  // The int is widened to float, so a remote code of 6 against a baseline of 6.0 counts as
		  // no update.
		  if (nowVersionCode > versionName) {
				if (nowVersionCode != ignoreVersion || forceUpdate) {
					 startUpgrade();
				} else {
					 if (handler != null) handler.obtainMessage(MSG_UPDATE_FAILED, "已忽略当前更新版本").sendToTarget();
					 Logger.error("已忽略当前更新版本");
				}
		  } else {
				Logger.error("应用当前没有更新版本");
				if (handler != null) handler.obtainMessage(MSG_UPDATE_FAILED, "应用当前没有更新版本").sendToTarget();
		  }
	 }

	 public final void checkLocalVersion() {
		  compareVersion(VersionHelper2.getLocalVersion(context));
	 }

	 public final void startUpgrade() {
		  Logger.info("xmlHashMap.get(\"versionCode\")" + updateInfo.get("versionCode").toString());
		  Logger.info("SharedConfig.readString(HAVE_DOWNLOAD_VERSION "
						  + SharedConfig.getInstance(context).getString(keyHaveDownloadVersion, "-1"));
		  // The download URL and versionName are handed over, and the outcome comes back through
		  // onDownloadResult.
		  apkDownloader.startDownload((String) updateInfo.get("apkDownLoadUrl"), (String) updateInfo.get("versionName"));
	 }

	 @Override
	 public void onDownloadResult(String path) {
		  Message msg;
		  if (path != null) {
				Logger.info("升级文件下载结束 " + path);
				// On success the version code is recorded, and the file path is stored under a key
				// equal to versionName.
				SharedConfig.getInstance(context).putString(keyHaveDownloadVersion, updateInfo.get("versionCode").toString());
				SharedConfig.getInstance(context).putString(updateInfo.get("versionName").toString(), path);
				msg = Message.obtain(handler, MSG_UPDATE_SUCCESS, path);
		  } else {
				// On failure the recorded version is reset to "0" and the path stored for this
				// versionName is removed.
				SharedConfig.getInstance(context).putString(keyHaveDownloadVersion, "0");
				SharedConfig.getInstance(context).remove(updateInfo.get("versionName").toString());
				msg = Message.obtain(handler, MSG_UPDATE_FAILED, "升级文件下载失败");
		  }
		  // The message is built even with a null handler but is only sent when a handler exists.
		  if (handler != null) msg.sendToTarget();
	 }

	 public void installApk(String filePath){
		 File apkFile = new File(filePath);      
		 // A missing file makes this method return without any feedback.
		 if (!apkFile.exists()){    return;} 
		 Intent intent = new Intent(Intent.ACTION_VIEW);  
		 // The read-grant flag lets the installer open the content URI.
		 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		 // 7.0 起不得把 file:// 交给安装程序，经 FileProvider 给出 content://
		 Uri uri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
				 ? FileProvider.getUriForFile(context, "com.lanrivik.txjjr_app.fileprovider", apkFile)
				 : Uri.parse("file://" + apkFile.toString());
		 intent.setDataAndType(uri,"application/vnd.android.package-archive");   
		 context.startActivity(intent);  
	 } 
	 
	 /**
	  * 使用PULL解析返回的XML数据
	  * 
	  * @param inputXml
	  * @return
	  * @throws java.io.IOException
	  * @throws org.xmlpull.v1.XmlPullParserException
	  */
	 public HashMap parseXml(ByteArrayInputStream inputXml) throws IOException,
					 XmlPullParserException {
		  // The map is created on the START_DOCUMENT event; if the document has no matching tags,
		  // the map is returned empty.
		  HashMap hs = null;
		  /*
		   * 生成一个工厂类，下面负责生成PULL解析器。
		   */
		  XmlPullParserFactory pullFactrory = XmlPullParserFactory.newInstance();
		  /*
		   * 获取解析器
		   */
		  XmlPullParser pullParser = pullFactrory.newPullParser();
		  
		  /*
		   * 解析器设置要解析的XML文件
		   */
		  pullParser.setInput(inputXml, "UTF-8");
		  int event = pullParser.getEventType();
		  while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					 hs = new HashMap<String, String>();
					 break;
				case XmlPullParser.START_TAG:
					 String nodeName = pullParser.getName();
					 // Tag names are matched case-insensitively, and nextText reads and trims the
					 // element's text. For example, <versionCode> 12 </versionCode> gives "12".
					 // Unknown tags are skipped, and a repeated tag overwrites the earlier value.
					 if ("VERSIONCODE".equalsIgnoreCase(nodeName)) {
						  hs.put("versionCode", pullParser.nextText().trim());
					 } else if ("APKURL".equalsIgnoreCase(nodeName)) {
						  hs.put("apkDownLoadUrl", pullParser.nextText().trim());
					 } else if ("FILENAME".equalsIgnoreCase(nodeName)) {
						  hs.put("fileName", pullParser.nextText().trim());
					 } else if ("VERSIONNAME".equalsIgnoreCase(nodeName)) {
						  hs.put("versionName", pullParser.nextText().trim());
					 } else if ("UPGRADEREASON".equalsIgnoreCase(nodeName)) {
						  hs.put("upgradeReason", pullParser.nextText().trim());
					 } else if ("APKLEAGTH".equalsIgnoreCase(nodeName)) {
						  hs.put("apkLeagth", pullParser.nextText().trim());
					 } else if ("CHECKSUM".equalsIgnoreCase(nodeName)) {
						  hs.put("checkSum", pullParser.nextText().trim());
					 }
					 break;
				}
				// Advances to the next event, and the loop ends at END_DOCUMENT.
				event = pullParser.next();
		  }
		  return hs;
	 }
}
