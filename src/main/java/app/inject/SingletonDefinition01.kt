/*
 * Koin definition that builds the WithdrawalRepository registered as a single in appModule.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdrawal.WithdrawalRepository

object SingletonDefinition01 : Lambda<WithdrawalRepository>(2), Function2<Scope, ParametersHolder, WithdrawalRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalRepository {
        // A null qualifier and null parameters select the unnamed ApiClient binding.
        return WithdrawalRepository(scope.get<ApiClient>(null, null))
    }
}
