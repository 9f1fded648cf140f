/*
 * Supplies MoreNumberRepository to appModule; invoke ignores its ParametersHolder argument.
 */
package app.inject

import app.net.ApiClient
import app.number.MoreNumberRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition14 : Lambda<MoreNumberRepository>(2), Function2<Scope, ParametersHolder, MoreNumberRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoreNumberRepository {
        // Constructed with the unqualified ApiClient from the scope.
        return MoreNumberRepository(scope.get<ApiClient>(null, null))
    }
}
