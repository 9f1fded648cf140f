package app.inject

import app.net.ApiClient
import app.evnodex.EvnoDexRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the single EvnoDexRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition19 : Lambda<EvnoDexRepository>(2), Function2<Scope, ParametersHolder, EvnoDexRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvnoDexRepository {
        return EvnoDexRepository(scope.get<ApiClient>(null, null))
    }
}
