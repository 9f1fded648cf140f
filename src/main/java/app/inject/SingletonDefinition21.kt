/*
 * Builds the FortuneRepository singleton; the ParametersHolder argument plays no part.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ralvolix.fortune.FortuneRepository

object SingletonDefinition21 : Lambda<FortuneRepository>(2), Function2<Scope, ParametersHolder, FortuneRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FortuneRepository {
        // Resolves ApiClient by type alone, then passes it to the constructor.
        return FortuneRepository(scope.get<ApiClient>(null, null))
    }
}
