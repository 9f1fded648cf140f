package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import brisarex.BrisaRexRepository

/**
 * Builds the single BrisaRexRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition03 : Lambda<BrisaRexRepository>(2), Function2<Scope, ParametersHolder, BrisaRexRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrisaRexRepository {
        return BrisaRexRepository(scope.get<ApiClient>(null, null))
    }
}
