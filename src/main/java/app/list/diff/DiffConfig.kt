/*
 * Bundles the executors and the DiffUtil item callback used for list diffing. Instances are made
 * only through Builder, whose build() replaces a missing background executor with a two-thread
 * pool shared process-wide. The main-thread executor may stay null.
 */
package app.list.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiffConfig<T> internal constructor(
    @field:RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    class Builder<T>(private val diffCallback: DiffUtil.ItemCallback<T>) {

        companion object {
            private val lock = Any()
            /**
             * Created lazily once, then reused by every build() that lacks a background executor,
             * so all such configs share the same two threads.
             */
            private var defaultExecutor: Executor? = null
        }

        var mainThreadExecutor: Executor? = null
        var backgroundThreadExecutor: Executor? = null

        fun setBackgroundThreadExecutor(executor: Executor?): DiffConfig.Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        /**
         * 可指定自定义的主线程Executor
         *
         * @param executor 自定义[Executor]
         * @return [Builder]对象
         */
        fun setMainThreadExecutor(executor: Executor?): DiffConfig.Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        fun build(): DiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                // The null check and the creation both happen inside the lock, so concurrent
                // builds never create two pools.
                synchronized(lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }

            return DiffConfig(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }

    }

}
