/*
 * Turns API calls into NetResult values. callRequest runs a request and converts any thrown
 * Exception into an Error. handleResponse reads the response code of a BaseModel: 0000 gives
 * Success with the result and description, and every other code, including a null response, gives
 * Error with the code and description. Codes 0003 and 0006 also post bus events, and 0003 can
 * clear stored login data. The remaining methods only forward to these two.
 */
package app.net

import androidx.core.content.edit
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.error.ApiException
import app.error.ErrorMapper
import app.eventbus.BusSubscriptions
import com.lanrivik.net.R
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import db.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 描述：Repository父类，处理网络请求数据、网络错误和token过期问题
 */
open class BaseRepository {

    /**
     * @param call:接口请求
     * @return:NetResult：封装后的请求结果，Success[data、msg]、Error[exception]
     */
    suspend fun <T> callRequest(call:suspend () -> NetResult<T>): NetResult<T> {
        return try {
            call.invoke()
        } catch (e: Exception) {
            // The keyboard is hidden here too, because handleResponse never runs when the call
            // throws before it.
            KeyboardUtil.hide()
            e.printStackTrace()
            NetResult.Error(ErrorMapper.map(e))
        }
    }

    /**
     * @param response：返回结果
     * @param successBlock：请求成功的处理逻辑
     * @param errorBlock：请求失败的处理逻辑
     * @param isFinish：token过期是否关闭当前页面
     *
     * 0000:请求成功
     * 0003:token过期
     * 0006:需要修改密码
     */
    suspend fun <T> handleResponse(response: BaseModel<out T>?,
                                         successBlock: (suspend CoroutineScope.() -> Unit)? = null,
                                         errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
                                         isFinish: Boolean = true
    ): NetResult<T>  = coroutineScope {
        KeyboardUtil.hide()
        // A null response gives a null code, which falls into the error branch and yields
        // ApiException(null, "").
        when (response?.respCode) {
            "0000" -> {
                // successBlock runs before the Success is built, so an exception thrown in it
                // propagates out of handleResponse instead of giving a Success.
                successBlock?.invoke(this)
                NetResult.Success(response?.result as T, response?.respDesc ?: "")
            }else -> {

            Logger.d("-------------------1111")

                if (response?.respCode == "0003") {
                    // With isFinish false, an expired token still returns Error but keeps the
                    // stored token and session entries and posts no events.
                    if (isFinish) {
                        BusSubscriptions.postEvent(R.id.id_exit_login.toString())
                        BusSubscriptions.postEvent(R.id.id_home.toString())
                        PrefsHelper.getPreferences().edit{
                            putString("token","")
                            putString("UserMessage","")
                            putString("ChannelMessage","")
                            putString("ChannelMessageList","")
                            putInt("switchModel",-1)
                        }
                    }
                }else if (response?.respCode == "0006"){
                    BusSubscriptions.postEvent(R.id.id_update_pass.toString())
                }

                // errorBlock runs after any 0003 or 0006 handling has finished.
                errorBlock?.invoke(this)
                NetResult.Error(ApiException(response?.respCode, response?.respDesc ?: ""))
            }
        }
    }

    /** The handleResponse that repositories call on the response itself. */
    suspend fun <T> BaseModel<out T>?.handleResponse(isFinish: Boolean = true): NetResult<T> =
        handleResponse(this, isFinish = isFinish)

    // Other names repositories give callRequest and handleResponse.
    suspend fun <T> safeApiCall(call: suspend () -> NetResult<T>): NetResult<T> = callRequest(call)
    suspend fun <T> call(call: suspend () -> NetResult<T>): NetResult<T> = callRequest(call)
    suspend fun <T> executeResponse(response: BaseModel<out T>?): NetResult<T> = handleResponse(response)
    suspend fun <T> apiCall(response: BaseModel<out T>?): NetResult<T> = handleResponse(response)
}
