/*
 * Receives an HTTP request's response text, which may be null.
 */
package app.update;

/**
 * HTTP请求返回监听类
 */
public interface HttpCallback {
	 public void onResponse(String result);
}
