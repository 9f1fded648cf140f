/*
 * Keeps one serialized PublishSubject as an app-wide event bus: post pushes an event into it, and
 * observeType returns a stream filtered by class.
 */
package app.eventbus

import io.reactivex.Observable
import io.reactivex.observers.SerializedObserver
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 描述: 基于 RxJava 的 EventBus 封装，用于应用内事件传递
 */
object RxBus {
    
    // 事件总线（线程安全）
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * 是否存在订阅者
     */
    fun hasSubscribers(): Boolean = bus.hasObservers()

    /**
     * 发送事件
     */
    fun post(event: Any?) {
        // A null event throws NullPointerException here and never reaches subscribers; only
        // subscribers already attached receive the event.
        SerializedObserver<Any>(bus).onNext(event!!)
    }

    /**
     * 观察指定类型事件
     */
    fun <T> observeType(aClass: Class<T>): Observable<T> = bus.ofType(aClass)
    
}
