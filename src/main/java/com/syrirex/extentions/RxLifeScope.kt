/*
 * Provides a coroutine scope on the main thread that cancels all of its coroutines when close() is
 * called or when a chosen lifecycle event arrives. The lifecycle constructors register an observer
 * that closes the scope once and then removes itself. launch forwards to launchWithOptions, which
 * wraps each block with optional start, error and finally callbacks, so a thrown exception is
 * handled inside the coroutine instead of reaching the scope.
 */
package com.syrirex.extentions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 *  使用：
 *      RxLifeScope(owner).launch{
 *
 *      }
 *      RxLifeScope(lifecycle).launch{
 *
 *      }
 *      private val rxLifeScope = RxLifeScope()
 *      rxLifeScope.launch{
 *
 *      }
 *      rxLifeScope.launchWithOptions(
 *               block = {
 *                   //协程作用域
 *               },
 *               onError = {
 *                  //错误自定义处理
 *               },
 *               onStart = {
 *                   //开始前,比如可以放loading开始
 *               },
 *               onFinally = {
 *                   //结束后,比如可以放loading结束
 *               },
 *               context = Dispatchers.Main,
 *               start = CoroutineStart.DEFAULT,
 *      )
 *
 *
 *
 * */
class RxLifeScope : Closeable {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope, and close()
     * is what ends them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    constructor()//各种构造
    constructor(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this(owner.lifecycle, lifeEvent)
    /**
     * The event is matched exactly, so with the default ON_DESTROY the scope lives until the owner
     * is destroyed, and other events pass by.
     */
    constructor(lifecycle: Lifecycle, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (lifeEvent == event) {
                    // Close runs before removal, so the scope is cancelled even though the
                    // observer stops listening afterwards.
                    close()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // Passing no onError means exceptions only have their stack trace printed.
        return launchWithOptions(block = block, onError = null)
    }

    fun launchWithOptions(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        context: CoroutineContext = Dispatchers.Main, start: CoroutineStart = CoroutineStart.DEFAULT
    ): Job {
        // The given context is added on top of the scope's, so the default Dispatchers.Main
        // replaces Main.immediate for these coroutines. A launch after close yields a job that is
        // already cancelled.
        return scope.launch(context, start) {
            try {
                onStart?.invoke()
                block()
            } catch (e: Throwable) {
                if (onError != null) {
                    onError(e)
                } else {
                    e.printStackTrace()
                }
            } finally {
                // Runs on success, on error and on cancellation while the block runs.
                onFinally?.invoke()
            }
        }
    }

    override fun close() {
        scope.cancel()
    }
}
