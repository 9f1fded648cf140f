/*
 * Wraps RxBus so each caller registers a handler for one event class, and the resulting Disposable
 * goes into a CompositeDisposable that the caller supplies. Posting goes straight to RxBus.post.
 * Most helpers deliver events through AndroidSchedulers.mainThread(), while subscribeOn leaves
 * delivery on the posting thread. The caller owns each container and must dispose or clear it to
 * stop delivery, since nothing here does.
 */
package app.eventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 描述: RxBus 订阅管理工具，支持订阅与发送事件
 */
object BusSubscriptions {

    /**
     * Returns the object itself, so instance and the BusSubscriptions name reach the same state.
     */
    val instance: BusSubscriptions get() = this

    // 统一的订阅管理容器
    val disposables = CompositeDisposable()

    /**
     * 订阅同一线程产生事件
     * @param T 事件类型
     * @param aClass  事件类型
     * @param onError 错误回调
     * @param disposables 事件订阅容器
     * @param onResponse 事件消费逻辑
     */
    fun <T> subscribeOn(aClass: Class<T>, disposables: CompositeDisposable, onResponse: (T) -> Unit, onError:()-> Unit = {}){
        // Unlike the other subscribe helpers, this one uses subscribeOn rather than observeOn, so events are not
        // moved to the main-thread scheduler.
        disposables.add(RxBus.observeType(aClass)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A PublishSubject emits on the thread that calls post, so onResponse runs on that
                // posting thread; if it throws, RxJava routes the exception to the error callback
                // and this subscription ends.
                onResponse(it)
            },{
                onError()
            }))
    }

    /**
     * Each listener gets its own container by default, so disposing listener.disposables cancels
     * only the subscriptions made for it through subscribePost.
     */
    abstract class PostListener<T>(val postClass:Class<T>, val disposables: CompositeDisposable = CompositeDisposable()) {

        open fun onError() {}

        abstract fun onPost(t: T)
    }

    /**
     * 按监听器的事件类型订阅，并加入其订阅容器
     */
    fun <T> subscribePost(postListener: PostListener<T>) {
        postListener.disposables.add(RxBus.observeType(postListener.postClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postListener.onPost(it)
            },{
                postListener.onError()
            }))
    }

    /**
     * 订阅主线程消息，不处理错误
     */
    fun <T> subscribeIgnoringErrors(aClass: Class<T>, disposables: CompositeDisposable, onResponse: (T) -> Unit){
        disposables.add(RxBus.observeType(aClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(it)
            },{
            }))
    }

    /**
     * 订阅主线程消息
     */
    fun <T> subscribeObserveOn(aClass: Class<T>, disposables: CompositeDisposable, onResponse: (T) -> Unit, onError:()-> Unit = {}){
        disposables.add( RxBus.observeType(aClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(it)
            },{
                onError()
            }))
    }


    /**
     * 订阅主线程消息（subscribeObserveOn 的另一个名字）
     */
    fun <T> subscribe(aClass: Class<T>, disposables: CompositeDisposable, onResponse: (T) -> Unit) =
        subscribeObserveOn(aClass, disposables, onResponse)

    fun post(event: Any?) = postEvent(event)

    /**
     * 发送消息
     */
    fun postEvent(event: Any?){
        RxBus.post(event)
    }

}
