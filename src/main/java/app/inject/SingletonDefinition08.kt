/*
 * Definition body for WhiteCardListRepository, which Koin invokes lazily because appModule sets
 * createdAtStart to false.
 */
package app.inject

import app.net.ApiClient
import app.whitecard.WhiteCardListRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition08 : Lambda<WhiteCardListRepository>(2), Function2<Scope, ParametersHolder, WhiteCardListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WhiteCardListRepository {
        // The ApiClient lookup has no qualifier, so only the default binding matches.
        return WhiteCardListRepository(scope.get<ApiClient>(null, null))
    }
}
