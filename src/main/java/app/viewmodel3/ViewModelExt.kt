package app.viewmodel3

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.viewmodel.Scope
import app.viewmodel.ViewModelParameters
import scoping.ScopeResolver
import org.koin.core.parameter.ParametersHolder
import component.AgentApi
import kotlin.reflect.KClass
import qualifiers.Qualifier

/** ViewModel using ViewModelParameters **/
fun <T: ViewModel> AgentApi.viewModelFromParameters(
    viewModelParameters: ViewModelParameters<T>
): T =
        ScopeResolver.resolve(getKoin().getScope(), viewModelParameters)

/** ViewModel **/
fun <T: ViewModel> AgentApi.resolveViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> Scope,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): T =
    ScopeResolver.resolve(getKoin().getScope(), qualifier, state, owner, clazz, parameters)

/** Typed ViewModel **/
inline fun <reified T: ViewModel> AgentApi.viewModelOfType(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    noinline owner: () -> Scope,
    noinline parameters: (() -> ParametersHolder)? = null
): T =
    resolveViewModel(qualifier, state, owner, T::class, parameters)

/** Lazy typed ViewModel **/
inline fun <reified T: ViewModel> AgentApi.lazyViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    noinline owner: () -> Scope,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(mode) { resolveViewModel(qualifier, state, owner, T::class, parameters) }
