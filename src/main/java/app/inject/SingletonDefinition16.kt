/*
 * Definition that yields the shared WithDrawListRepository, a type distinct from the
 * WithdrawalListRepository built by SingletonDefinition04.
 */
package app.inject

import app.net.ApiClient
import app.withdrawal.list.WithDrawListRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition16 : Lambda<WithDrawListRepository>(2), Function2<Scope, ParametersHolder, WithDrawListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WithDrawListRepository {
        // ApiClient is fetched with no qualifier and no parameters.
        return WithDrawListRepository(scope.get<ApiClient>(null, null))
    }
}
