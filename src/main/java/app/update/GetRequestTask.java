/*
 * Sends a GET request to the URL given as the first argument on a background thread and reads the
 * whole body as text lines. It passes the text, or null on any failure, to
 * HttpHelper.notifyListener on the main thread.
 */
package app.update;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetRequestTask extends AsyncTask<String, Void, String> {
	 public final HttpHelper helper;

	 public GetRequestTask(HttpHelper helper) {
		  this.helper = helper;
	 }

	 @Override
	 public String doInBackground(String... args) {
		  URL remoteLocation = null;
		  BufferedReader reader = null;
		  String result = null;
		  InputStream inputStream = null;
		  HttpURLConnection connection = null;
		  try {
				// Only args[0] is used. If the argument is missing, the index exception is caught
				// below and the result is null.
				remoteLocation = new URL(args[0]);
				connection = (HttpURLConnection) remoteLocation.openConnection();
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.setUseCaches(false);
				connection.setRequestMethod("GET");
				connection.setConnectTimeout(10000);
				// The read timeout is ten times the connect timeout, which allows a slow body to
				// finish.
				connection.setReadTimeout(100000);
				inputStream = connection.getInputStream();

				// No charset is given, so the platform default charset decodes the bytes.
				reader = new BufferedReader(new InputStreamReader(inputStream));

				String line = null;

				result = "";
				while ((line = reader.readLine()) != null) {
					 // A newline follows every line, so the result always ends with "\n" unless
					 // the body is empty, which gives "".
					 result += line + "\n";
				}

		  } catch (Exception e) {
				e.printStackTrace();
				// 请求失败时不返回已读到的部分数据
				result = null;
		  } finally {
				if (inputStream != null) {
					 try {
						  inputStream.close();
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
