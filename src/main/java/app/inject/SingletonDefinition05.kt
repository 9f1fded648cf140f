/*
 * Koin definition for WithdrawalDetailRepository, registered through single so it runs at most
 * once per Koin container.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdrawaldetail.WithdrawalDetailRepository

object SingletonDefinition05 : Lambda<WithdrawalDetailRepository>(2), Function2<Scope, ParametersHolder, WithdrawalDetailRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalDetailRepository {
        // ApiClient is resolved first, then handed to the constructor.
        return WithdrawalDetailRepository(scope.get<ApiClient>(null, null))
    }
}
