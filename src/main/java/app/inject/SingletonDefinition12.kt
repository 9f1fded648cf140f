/*
 * Builds SelectNumberRepository once, on first request, from the ApiClient in the resolving scope.
 */
package app.inject

import app.net.ApiClient
import app.selectnumber.SelectNumberRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition12 : Lambda<SelectNumberRepository>(2), Function2<Scope, ParametersHolder, SelectNumberRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectNumberRepository {
        // A failed ApiClient lookup propagates to the caller of get.
        return SelectNumberRepository(scope.get<ApiClient>(null, null))
    }
}
