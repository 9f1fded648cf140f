/*
 * Definition that constructs WithdrawalListRepository around the ApiClient found in the calling
 * Koin scope.
 */
package app.inject

import app.net.ApiClient
import app.withdrawal.WithdrawalListRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition04 : Lambda<WithdrawalListRepository>(2), Function2<Scope, ParametersHolder, WithdrawalListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalListRepository {
        // If no ApiClient definition is loaded, Koin's get throws here and construction fails.
        return WithdrawalListRepository(scope.get<ApiClient>(null, null))
    }
}
