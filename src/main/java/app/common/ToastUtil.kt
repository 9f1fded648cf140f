package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import log.Logger

/**
 * 全局 Toast 工具，init 在 Application.onCreate 中调用
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {

    private var appContext: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 供 ToastUtil.instance.show(...) 形式调用 */
    @JvmStatic
    val instance: ToastUtil get() = this

    /** 供 ToastUtil.toast.e(...) 形式调用 */
    @JvmStatic
    val toast: ToastUtil get() = this

    @JvmField
    val logger: Logger = Logger.getLogger("ToastUtil")

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun show(msg: CharSequence?) {
        val context = appContext ?: return
        // 子线程调用时切回主线程显示
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun toast(msg: CharSequence?) = show(msg)

    /** 错误提示，同时写入日志 */
    @JvmStatic
    fun e(msg: CharSequence?) {
        logger.error("%s", msg)
        show(msg)
    }

    @JvmStatic
    fun showError(msg: CharSequence?) = e(msg)
}
