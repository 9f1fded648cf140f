/*
 * Runs an Alipay SDK payment off the main thread and returns the SDK's raw result string to the
 * caller on the main thread, wrapped in an HttpResponse.
 */
package app.assets

import android.annotation.SuppressLint
import android.app.Activity
import com.alipay.sdk.app.PayTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AliPayHelper {

    @SuppressLint("CheckResult")
    fun pay2(activity: Activity, orderInfo: String, onResult: ((HttpResponse) -> Unit)) {
        // subscribeOn puts the blocking pay call on an io thread, and observeOn delivers the
        // result on the main thread, so onResult can update views.
        Observable.just(orderInfo)
            .map { s -> payWithSdk(activity, s) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s -> notifyPayResult(onResult, s) }
    }

    fun payWithSdk(activity: Activity, order: String): String {
        val alipay = PayTask(activity)
        // This call blocks until the payment flow returns, which is why pay2 runs it through the
        // io scheduler.
        return alipay.pay(order, true)
    }

    fun notifyPayResult(onResult: ((HttpResponse) -> Unit), payResult: String) {
        onResult.invoke(HttpResponse(payResult))
    }
}
