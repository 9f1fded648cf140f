/*
 * Creates the WhiteCardPayRepository that appModule shares as one instance across injections.
 */
package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ralvolix.whitecardpay.WhiteCardPayRepository

/**
 * Lambda arity 2 matches the two arguments that Koin passes, scope and parameters.
 */
object SingletonDefinition10 : Lambda<WhiteCardPayRepository>(2), Function2<Scope, ParametersHolder, WhiteCardPayRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WhiteCardPayRepository {
        return WhiteCardPayRepository(scope.get<ApiClient>(null, null))
    }
}
