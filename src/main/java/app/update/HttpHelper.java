/*
 * Starts GET or POST requests on background tasks and hands results to the stored HttpCallback
 * through notifyListener; POST parameters travel through a field that the task reads back with
 * getParams.
 */
package app.update;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpHelper {
	 public HttpCallback listener;
	 public Map params;

	 public HttpHelper(HttpCallback httpListener) {
		  listener = httpListener;
	 }

	 public void requestGet(String url) {
		  new GetRequestTask(this).execute(url);
	 }

	 public void requestPost(String url, Map params, String encode) {
		  // Set before execute, since the task reads the map through getParams.
		  this.params = params;
		  new PostRequestTask(this).execute(url, encode);
	 }

	 public void notifyListener(String result) {
		  if (listener != null) {
				listener.onResponse(result);
		  }
	 }

	 /**
	  * 设置回调
	  * 
	  * @param listener
	  */
	 public void setHttpHelperListener(HttpCallback listener) {
		  this.listener = listener;
	 }

	 public Map getParams() {
		  return params;
	 }

	 /**
	  * Only values are URL-encoded with enc, e.g. {a="x y"} in UTF-8 gives a=x+y; an empty or null
	  * map fails inside the try, so an empty buffer is returned.
	  */
	 public static StringBuffer encodeParams(Map params, String enc) {
		  StringBuffer buf = new StringBuffer();
		  try {
				Iterator<Map.Entry> iter = params.entrySet().iterator();

				while (iter.hasNext()) {
					 Map.Entry entry = iter.next();
					 buf.append((String) entry.getKey()).append("=");
					 String value = (String) entry.getValue();
					 buf.append(URLEncoder.encode(value, enc));
					 buf.append("&");
				}
				buf.deleteCharAt(buf.length() - 1);
		  } catch (Exception e) {
				e.printStackTrace();
		  }
		  return buf;
	 }

	 public static StringBuffer buildQuery(Map params, String charset) {
		  StringBuffer query;
		  query = encodeParams(params, charset);
		  return query;
	 }
}
