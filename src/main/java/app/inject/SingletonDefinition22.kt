/*
 * Supplies IntegralService, the only type in appModule not named as a repository, built like the
 * others on ApiClient.
 */
package app.inject

import app.net.ApiClient
import integral.IntegralService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition22 : Lambda<IntegralService>(2), Function2<Scope, ParametersHolder, IntegralService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntegralService {
        // Koin calls this once per container.
        return IntegralService(scope.get<ApiClient>(null, null))
    }
}
