/*
 * Produces the RejectRepository singleton from the ApiClient resolved in the Koin scope passed to
 * invoke.
 */
package app.inject

import app.net.ApiClient
import app.ralvolix.reject.RejectRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition06 : Lambda<RejectRepository>(2), Function2<Scope, ParametersHolder, RejectRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RejectRepository {
        // Any parameters supplied by the caller are discarded.
        return RejectRepository(scope.get<ApiClient>(null, null))
    }
}
