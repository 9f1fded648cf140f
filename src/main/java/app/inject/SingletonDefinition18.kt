/*
 * Koin definition that returns RadioRepository, which appModule's single caches after the first
 * call.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import radio.RadioRepository

object SingletonDefinition18 : Lambda<RadioRepository>(2), Function2<Scope, ParametersHolder, RadioRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioRepository {
        // Requires an ApiClient definition reachable from this scope.
        return RadioRepository(scope.get<ApiClient>(null, null))
    }
}
