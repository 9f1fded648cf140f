/*
 * Produces the MessageRepository singleton held by appModule.
 */
package app.inject

import app.message.MessageRepository
import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition26 : Lambda<MessageRepository>(2), Function2<Scope, ParametersHolder, MessageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageRepository {
        // ApiClient is resolved here when MessageRepository is first requested, not when the
        // module loads.
        return MessageRepository(scope.get<ApiClient>(null, null))
    }
}
