/*
 * Koin definition for CardRecordRepository, wired to appModule's single so the built object is
 * cached.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ralvolix.cardrecord.CardRecordRepository

object SingletonDefinition11 : Lambda<CardRecordRepository>(2), Function2<Scope, ParametersHolder, CardRecordRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardRecordRepository {
        // Its only dependency is the ApiClient resolved from the same scope.
        return CardRecordRepository(scope.get<ApiClient>(null, null))
    }
}
