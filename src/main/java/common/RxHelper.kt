package common

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Errors from work are only printed, so onResult never sees them. The caller must dispose the
 * returned Disposable to stop delivery.
 */
object RxHelper {

    /**
     * work 在 IO 线程执行并发出结果，onResult 在主线程接收每个结果
     */
    fun <T : Any> execute(work: (ObservableEmitter<T>) -> Unit, onResult: (T) -> Unit): Disposable =
        Observable.create<T> { work(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { it.printStackTrace() })
}
