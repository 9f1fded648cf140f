package app.error

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns an exception thrown by a request into the ApiException that repositories hand back.
 */
object ErrorMapper {

    fun map(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ApiException(e.code().toString(), httpMessage(e.code()))
        is SocketTimeoutException -> ApiException(ErrorCodes.HTTP_REQUEST_TIMEOUT.toString(), "网络连接超时，请稍后重试")
        is UnknownHostException, is ConnectException ->
            ApiException(ErrorCodes.ERROR_CODE_1002, "网络连接失败，请检查网络")
        is SSLException -> ApiException(ErrorCodes.ERROR_CODE_1003, "证书验证失败")
        is JsonParseException, is JSONException ->
            ApiException(ErrorCodes.ERROR_CODE_1001, "数据解析错误")
        else -> ApiException(ErrorCodes.ERROR_CODE_1000, e.message ?: "未知错误")
    }

    private fun httpMessage(code: Int): String = when (code) {
        ErrorCodes.HTTP_UNAUTHORIZED -> "未授权，请重新登录"
        ErrorCodes.HTTP_FORBIDDEN -> "请求被拒绝"
        ErrorCodes.HTTP_NOT_FOUND -> "请求的资源不存在"
        ErrorCodes.HTTP_REQUEST_TIMEOUT, ErrorCodes.HTTP_GATEWAY_TIMEOUT -> "网络连接超时，请稍后重试"
        ErrorCodes.HTTP_SERVER_ERROR, ErrorCodes.HTTP_BAD_GATEWAY, ErrorCodes.HTTP_SERVICE_UNAVAILABLE -> "服务器异常，请稍后重试"
        else -> "网络错误（$code）"
    }
}
