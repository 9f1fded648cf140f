package app.eventbus

import ui.b_2

/**
 * 描述: RxBus 订阅管理工具，支持订阅与发送事件
 */
object BusSubscriptions {

    // 统一的订阅管理容器
    val disposables = b_2()

    /**
     * 订阅同一线程产生事件
     * @param T 事件类型
     * @param aClass  事件类型
     * @param onError 错误回调
     * @param disposables 事件订阅容器
     * @param onResponse 事件消费逻辑
     */
    fun <T> subscribeOn(aClass: Class<T>, disposables:b_2, onResponse: (T) -> Unit, onError:()-> Unit = {}){
        // Unlike the other subscribe helpers, this one uses g6 rather than g4, so events are not
        // moved to the main-thread scheduler.
        disposables.c(RxBus.observeType(aClass)
            .g6(sj.b_2.d())
            .b6({
                onResponse(it)
            },{
                onError()
            }))
    }

    /**
     * Each listener owns its own container by default, so disposing it cancels only that
     * listener's subscriptions.
     */
    abstract class PostListener<T>(val postClass:Class<T>, val disposables: b_2 = b_2()) {

        open fun onError() {}

        abstract fun onPost(t: T)
    }

    /**
     * 按监听器的事件类型订阅，并加入其订阅容器
     */
    fun <T> subscribePost(postListener: PostListener<T>) {
        // The subscription is added to the listener's own container, not to the shared one, so the
        // caller must dispose it.
        postListener.disposables.c(RxBus.observeType(postListener.postClass)
            .g4(si.a_2.c())
            .b6({
                postListener.onPost(it)
            },{
                postListener.onError()
            }))
    }

    /**
     * 订阅主线程消息，不处理错误
     */
    fun <T> subscribeIgnoringErrors(aClass: Class<T>, disposables: b_2, onResponse: (T) -> Unit){
        // The error callback is empty, so a failing subscription ends without any notice.
        disposables.c(RxBus.observeType(aClass)
            .g4(si.a_2.c())
            .b6({
                onResponse(it)
            },{
            }))
    }

    /**
     * 订阅主线程消息
     */
    fun <T> subscribeObserveOn(aClass: Class<T>, disposables:b_2, onResponse: (T) -> Unit, onError:()-> Unit = {}){
        disposables.c( RxBus.observeType(aClass)
            .g4(si.a_2.c())
            .b6({
                onResponse(it)
            },{
                onError()
            }))
    }


    /**
     * 发送消息
     */
    fun postEvent(event: Any?){
        RxBus.post(event)
    }

}
