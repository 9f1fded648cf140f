package app.assets

import android.annotation.SuppressLint
import android.app.Activity
import com.alipay.sdk.app.PayTask
import pi.b0_2
import si.a_2
import sj.b_2

object AliPayHelper {

    @SuppressLint("CheckResult")
    fun pay2(activity: Activity, orderInfo: String, onResult: ((HttpResponse) -> Unit)) {
        b0_2.i3(orderInfo)
            .w3 { s -> payWithSdk(activity, s) }
            .F5(b_2.c())
            .X3(a_2.c())
            .A5 { s -> notifyPayResult(onResult, s) }
    }

    /**
     * PayTask.pay blocks until the payment flow ends, so it must not run on the main thread; true
     * lets the SDK show its loading UI.
     */
    fun payWithSdk(activity: Activity, order: String): String {
        val alipay = PayTask(activity)
        return alipay.pay(order, true)
    }

    /**
     * The raw result string is wrapped unparsed in HttpResponse; interpreting it is left to the
     * callback.
     */
    fun notifyPayResult(onResult: ((HttpResponse) -> Unit), payResult: String) {
        onResult.invoke(HttpResponse(payResult))
    }
}
