/*
 * Holds, without behavior, the inputs for resolving a view model of type T; only the class and the
 * store are required, the rest default to null.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder
import app.qualifier.Qualifier
import kotlin.reflect.KClass

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier? = null,
    val parameters: (() -> ParametersHolder)? = null,
    val initialState: Bundle? = null,
    val viewModelStore: ViewModelStore,
    val registryOwner: SavedStateRegistryOwner? = null
)
