package app.eventbus

import pi.l_2
import rj.c_2
import rj.e_2

/**
 * 描述: 基于 RxJava 的 EventBus 封装，用于应用内事件传递
 */
object RxBus {
    
    // 事件总线（线程安全）
    private val bus: c_2<Any> = e_2.N8<Any>().L8()

    /**
     * 是否存在订阅者
     */
    fun hasSubscribers(): Boolean = bus.J8()

    /**
     * 发送事件
     */
    fun post(event: Any?) {
        // The bus is wrapped before each emission, so every post goes through the wrapper rather
        // than straight to the subject.
        uj.e_2<Any>(bus).onNext(event)
    }

    /**
     * 观察指定类型事件
     */
    fun <T> observeType(aClass: Class<T>): l_2<T> = bus.j4(aClass)
    
}
