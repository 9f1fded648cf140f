/*
 * Builds appModule's MonopolyRepository when Koin first resolves it; later lookups reuse that
 * object.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import monopoly.MonopolyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition02 : Lambda<MonopolyRepository>(2), Function2<Scope, ParametersHolder, MonopolyRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MonopolyRepository {
        // The ParametersHolder is ignored, so callers cannot pass values into construction.
        return MonopolyRepository(scope.get<ApiClient>(null, null))
    }
}
