package app.inject

import app.melvavik.MelvaVikRepository
import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the single MelvaVikRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition07 : Lambda<MelvaVikRepository>(2), Function2<Scope, ParametersHolder, MelvaVikRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MelvaVikRepository {
        return MelvaVikRepository(scope.get<ApiClient>(null, null))
    }
}
