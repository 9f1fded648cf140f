/*
 * Signs outgoing OkHttp requests. The body is read as a form-style string and parsed into a map,
 * to which the stored token and a timestamp are added. That map is turned into a signature query
 * parameter. Every URL gets the token and timestamp parameters, but URLs containing "image" get no
 * signature.
 */
package app.net.interceptor

import sign.SignUtils
import app.common.PrefsHelper
import logging.Logger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset

class SignInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signParams = readBody(request)
        // One timestamp feeds the random query parameter, the signed map and the sign source, so
        // all three always match.
        val timeStamp = System.currentTimeMillis()
        // Image requests are not signed
        val url =
            signUrl(request, if (!request.url.toString().contains("image")) parseParams(signParams, timeStamp) else null, timeStamp)
        val newReq = request.newBuilder()

       // The rebuilt request keeps the original method, body and headers, and only overrides the
       // two headers and the URL.
       return chain.proceed(buildRequest(newReq, url))
    }

    private fun buildRequest(newReq: Request.Builder, url: HttpUrl) = newReq
            .header("Content_Type", "application/json")
            .header("charset", "UTF-8")
            .url(url)
            .build()


    private fun signUrl(request: Request, signParams: MutableMap<String, String>?, timeStamp: Long): HttpUrl {
        // deviceInfo stays in the body but is left out of the signature.
        signParams?.remove("deviceInfo")
        val urlB = request.url.newBuilder()
        // The token is appended even when none is stored, as an empty value.
        urlB.addQueryParameter("token",  PrefsHelper.getInstance().getString("token",""))
        urlB.addQueryParameter("random", timeStamp.toString())
        if(signParams != null) {
            Logger.d("======" + (signParams - "token"))
            urlB.addQueryParameter("sgin", SignUtils.sign(
                buildSignSource(signParams, timeStamp)))
        }

        return urlB.build()
    }

    /**
     * For example, "a=1&b=x%20y" becomes {a=1, b=x y}. Pairs without a value are skipped, and a
     * repeated key keeps its last value.
     */
    private fun parseParams(parameter: String, timeStamp: Long): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        val split = parameter.split("&")
        split.forEach {
            val kv = it.split("=")
            if (kv.size > 1) {
                result[kv[0]] = URLDecoder.decode(kv[1], "UTF-8")
            }
        }
        PrefsHelper.getInstance().getString("token","")?.let { result["token"] = it }
        result["random"] = timeStamp.toString()
        return result
    }

    private fun readBody(request: Request): String {
        val body = request.newBuilder().build().body
        val buffer = Buffer()
        body?.writeTo(buffer)
        // Returns "" when there is no body or no content type. Otherwise it uses the content
        // type's charset, falling back to UTF-8.
        return buffer.readString(body?.contentType()?.charset(Charset.forName("UTF-8")) ?: return "")
    }

    /**
     * With timestamp 1000 and query string q, the source is "1000" + salt + q + "1000" + salt.
     */
    private fun buildSignSource(signParams: Map<String, String>?, timestamp: Long): String {
        return timestamp.toString() + "YOUR_SIGN_SALT" + SignUtils.toQueryString(signParams) +
                timestamp.toString()+"YOUR_SIGN_SALT"
    }

}
