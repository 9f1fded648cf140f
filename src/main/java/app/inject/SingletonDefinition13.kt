package app.inject

import app.net.ApiClient
import app.elvolix.ElvoLixRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the single ElvoLixRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition13 : Lambda<ElvoLixRepository>(2), Function2<Scope, ParametersHolder, ElvoLixRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ElvoLixRepository {
        return ElvoLixRepository(scope.get<ApiClient>(null, null))
    }
}
