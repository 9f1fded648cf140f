/*
 * Resolves ViewModels for a ViewModelStoreOwner through one shared resolution path, optionally
 * with a qualifier and a parameter supplier. The eager methods resolve on every call. The lazy
 * variants wrap the same call in Kotlin lazy, so nothing is resolved until the first value access,
 * and the result is then cached, with the owner held by the lambda.
 */
package buildinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.qualifier.Qualifier

/**
 * ViewModel 统一获取入口。
 */
public object ViewModelRetriever {
    /** 获取 ViewModel（不带 qualifier） */
    @JvmStatic
    public fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        return resolveViewModel(owner, clazz)
    }

    /** 获取带 qualifier 的 ViewModel */
    @JvmStatic
    public fun <T : ViewModel> getViewModelByQualifier(
        owner: ViewModelStoreOwner,
        clazz: Class<T>,
        qualifier: Qualifier?,
    ): T {
        return resolveViewModel(owner, clazz, qualifier = qualifier)
    }

    /** ViewModel 内部实现：从全局上下文解析 */
    @JvmStatic
    public fun <T : ViewModel> resolveViewModel(
        owner: ViewModelStoreOwner,
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> rq.a_2)? = null,
    ): T {
        // The locator is fetched anew on each call, not stored in this object.
        val locator = lq.b_2.a.get()
        // The owner is passed inside a lambda rather than evaluated here; the Kotlin class of
        // clazz and the optional parameters go through unchanged.
        return gq.a_2.b(
            locator,
            qualifier,
            null,
            { dq.a_2.c.a(owner) },
            clazz.kotlin,
            parameters,
        )
    }

    /** 懒加载获取 ViewModel（不带 qualifier） */
    @JvmStatic
    public fun <T : ViewModel> getViewModelLazy(
        owner: ViewModelStoreOwner,
        clazz: Class<T>,
    ): Lazy<T> = resolveViewModelLazy(owner, clazz)

    /** 懒加载获取带 qualifier 的 ViewModel */
    @JvmStatic
    public fun <T : ViewModel> getViewModelLazyByQualifier(
        owner: ViewModelStoreOwner,
        clazz: Class<T>,
        qualifier: Qualifier?,
    ): Lazy<T> = resolveViewModelLazy(owner, clazz, qualifier = qualifier)

    /** 懒加载 ViewModel 内部实现 */
    @JvmStatic
    public fun <T : ViewModel> resolveViewModelLazy(
        owner: ViewModelStoreOwner,
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> rq.a_2)? = null,
    ): Lazy<T> = lazy { resolveViewModel(owner, clazz, qualifier, parameters) }
}
