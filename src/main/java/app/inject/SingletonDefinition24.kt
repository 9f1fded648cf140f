/*
 * Definition for MonopolyListRepository, a type separate from the MonopolyRepository built by
 * SingletonDefinition02.
 */
package app.inject

import app.net.ApiClient
import app.ralvolix.monopolylist.MonopolyListRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition24 : Lambda<MonopolyListRepository>(2), Function2<Scope, ParametersHolder, MonopolyListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MonopolyListRepository {
        // With no qualifier, the default ApiClient is used.
        return MonopolyListRepository(scope.get<ApiClient>(null, null))
    }
}
