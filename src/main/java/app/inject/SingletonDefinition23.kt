/*
 * Creates appModule's CityRepository lazily from the scope's default ApiClient.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ralvolix.city.CityRepository

object SingletonDefinition23 : Lambda<CityRepository>(2), Function2<Scope, ParametersHolder, CityRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CityRepository {
        // Caller-supplied parameters are ignored here.
        return CityRepository(scope.get<ApiClient>(null, null))
    }
}
