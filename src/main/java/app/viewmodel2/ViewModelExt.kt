/*
 * Resolves ViewModels for a ViewModelStoreOwner, either directly or lazily, through Koin-style
 * qualifiers and parameters. Every path funnels into getViewModel, which picks the resolver by
 * checking whether the owner also implements ComponentCallbacks. The reified variants only derive
 * the KClass from the type argument.
 */
package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.adapt
import app.di.GlobalContext
import app.qualifier.Qualifier
import app.scope.resolve
import app.viewmodel.Scope
import app.viewmodel3.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    qualifier: Qualifier? = null,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): T {
    // Owners that are ComponentCallbacks resolve through adapt(); all others use the global
    // container. Both branches pass the same qualifier, scope factory, class and parameters.
    return if (this is ComponentCallbacks) {
        (this as ComponentCallbacks).adapt().resolve(
            qualifier,
            null,
            { Scope.forOwner(this) },
            clazz,
            parameters
        )
    } else {
        GlobalContext.get().resolveViewModel(
            qualifier,
            null,
            { Scope.forOwner(this) },
            clazz,
            parameters
        )
    }
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModelOfType(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): T {
    return getViewModel(
        qualifier,
        T::class,
        parameters
    )
}

/**
 * Nothing is resolved until the first value access. With the default SYNCHRONIZED mode, concurrent
 * first accesses still produce a single resolution.
 */
fun <T : ViewModel> ViewModelStoreOwner.viewModelLazy(
    qualifier: Qualifier? = null,
    clazz: KClass<T>,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(mode) {
    getViewModel(
        qualifier,
        clazz,
        parameters
    )
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModelLazyUntyped(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(mode) {
    getViewModel(
        qualifier,
        T::class,
        parameters
    )
}
