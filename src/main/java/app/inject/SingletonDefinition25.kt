package app.inject

import app.net.ApiClient
import app.zallalio.ZallaLioRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the single ZallaLioRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition25 : Lambda<ZallaLioRepository>(2), Function2<Scope, ParametersHolder, ZallaLioRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZallaLioRepository {
        return ZallaLioRepository(scope.get<ApiClient>(null, null))
    }
}
