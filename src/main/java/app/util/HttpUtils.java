/*
 * Performs blocking HTTP GET and POST calls with HttpURLConnection and returns the response body
 * as a string. Both methods flatten the parameter map into key=value pairs joined by &. GET puts
 * them in the query string and POST in the request body, and the whole body is read only on status
 * 200. Any other status comes back as its number in text, and an I/O failure comes back as an
 * empty string, so callers must tell these apart from real bodies by content.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class HttpUtils {
    /**
     * 发送get请求
     * @param host 请求host链接
     * @param paramMap 请求参数
     * @return 服务端返回字符串
     */
    public static String httpGet(String host,Map paramMap){

        //处理请求参数
        StringBuilder param = new StringBuilder();

        // The raw Map is treated as String keys and Object values. Each value is rendered with
        // toString and nothing is URL-encoded, so keys and values go into the URL exactly as
        // given.
        Set<Map.Entry<String, Object>> paramSet = paramMap.entrySet();
        for(Map.Entry<String,Object> entry : paramSet){
            param.append(entry.getKey());
            param.append("=");
            param.append(entry.getValue().toString());
            param.append("&");
        }

        // The loop leaves one trailing &, removed here; with {a=1, b=2} the builder holds a=1&b=2&
        // and becomes a=1&b=2, giving host?a=1&b=2, while an empty map sends host unchanged. Pair
        // order follows the map's iteration order.
        if(param.length() > 0){
            int lastIndex = param.lastIndexOf("&");
            param.deleteCharAt(lastIndex);
        }
        String urlStr = host + (param.length() > 0 ? "?" + param.toString() :"");

        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(urlStr);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            InputStream is;
            // getResponseCode sends the request and waits for the status; a 404, for example,
            // returns the string "404" without reading the body.
            if (httpURLConnection.getResponseCode() == 200) {
                is = httpURLConnection.getInputStream();
            } else {
                return String.valueOf(httpURLConnection.getResponseCode());
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            // The collected bytes are decoded with the platform default charset.
            sb.append(bos.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Empty when the URL was malformed or the connection failed, since nothing was appended.
        return sb.toString();
    }

    /**
     * 发送post请求
     * @param host 请求host
     * @param paramMap 请求参数
     * @return 接口请求返回的字符串
     */
    public static String httpPost(String host, Map paramMap){
        //处理请求参数
        StringBuilder param = new StringBuilder();

        Set<Map.Entry<String, Object>> paramSet = paramMap.entrySet();

        for(Map.Entry<String,Object> entry : paramSet){
            param.append(entry.getKey());
            param.append("=");
            param.append(entry.getValue().toString());
            param.append("&");
        }

        if(param.length() > 0){
            int lastIndex = param.lastIndexOf("&");
            param.deleteCharAt(lastIndex);
        }
        // The map's own toString is logged, not the built body string.
        Logger.info("post param :"+ paramMap.toString());

        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(host);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            // Writing to the output stream with doOutput set makes this a request with a body; no
            // Content-Type header is set here.
            PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
            printWriter.write(param.toString());
            printWriter.flush();
            InputStream is;
            // The writer was flushed first because PrintWriter buffers, and the status call
            // completes the request; unflushed parameters would not be sent.
            if (httpURLConnection.getResponseCode() == 200) {
                is = httpURLConnection.getInputStream();
            } else {
                return String.valueOf(httpURLConnection.getResponseCode());
            }
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = bufferedInputStream.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            sb.append(bos.toString());
            // Reached only after a full 200 body read; on any exception sb is still empty, so the
            // empty string is returned.
            Logger.info("post dataResult: "+ sb.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
