package app.inject

import app.obvatia.ObvaTiaRepository
import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the single ObvaTiaRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition20 : Lambda<ObvaTiaRepository>(2), Function2<Scope, ParametersHolder, ObvaTiaRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObvaTiaRepository {
        return ObvaTiaRepository(scope.get<ApiClient>(null, null))
    }
}
