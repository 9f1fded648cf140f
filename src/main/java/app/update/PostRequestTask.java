/*
 * Sends a URL-encoded form POST off the main thread and hands the response body, or null on
 * failure, to the owning HttpHelper's listener. doInBackground encodes the helper's params with
 * args[1], posts them to args[0] and reads the reply, and onPostExecute then delivers it.
 */
package app.update;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PostRequestTask extends AsyncTask<String, Void, String> {

	 public final HttpHelper helper;

	 public PostRequestTask(HttpHelper helper) {
		  this.helper = helper;
	 }

	 @Override
	 public String doInBackground(String... args) {
		  String result = null;
		  StringBuffer post;
		  post = HttpHelper.buildQuery(helper.getParams(), args[1]);
		  // getBytes uses the platform default charset, and the Content-Length set below is the
		  // byte count of this array.
		  byte[] postData = post.toString().getBytes();
		  InputStream inputStream = null;
		  OutputStream outputStream = null;
		  HttpURLConnection connection = null;
		  try {
				URL remoteLocation = new URL(args[0]);
				connection = (HttpURLConnection) remoteLocation.openConnection();

				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				connection.setRequestMethod("POST");
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

				connection.setRequestProperty("Content-Length", String.valueOf(postData.length));
				outputStream = connection.getOutputStream();
				outputStream.write(postData);

				inputStream = connection.getInputStream();
				InputStreamReader isReader = new InputStreamReader(inputStream);
				BufferedReader reader = new BufferedReader(isReader);
				String line = null;
				result = "";
				while ((line = reader.readLine()) != null) {
					 // Each line gets a trailing newline, so a non-empty body ends with one and an
					 // empty body yields an empty string.
					 result += line + "\n";
				}

		  } catch (Exception e) {
				e.printStackTrace();
				// 请求失败时不返回已读到的部分数据
				result = null;
		  } finally {
				// The output stream is closed only when an input stream was opened, and a close
				// failure discards the result.
				if (inputStream != null) {
					 try {
						  inputStream.close();
						  outputStream.close();
					 } catch (Exception e) {
						  e.printStackTrace();
						  // 关闭失败也视为请求失败
						  result = null;
					 }
				}
				if (connection != null) {
					 connection.disconnect();
				}
		  }
		  return result;
	 }

	 @Override
	 public void onPostExecute(String result) {
		  helper.notifyListener(result);
	 }
}
