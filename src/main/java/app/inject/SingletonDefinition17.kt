/*
 * Constructs PosterRepository for appModule when Koin first resolves that type.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poster.PosterRepository

object SingletonDefinition17 : Lambda<PosterRepository>(2), Function2<Scope, ParametersHolder, PosterRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PosterRepository {
        // Parameters are unused; only ApiClient is pulled from the scope.
        return PosterRepository(scope.get<ApiClient>(null, null))
    }
}
