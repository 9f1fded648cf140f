package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import briveto.BriveToListRepository

/**
 * Builds the single BriveToListRepository; parameters are ignored, so every caller shares
 * one instance.
 */
object SingletonDefinition15 : Lambda<BriveToListRepository>(2), Function2<Scope, ParametersHolder, BriveToListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BriveToListRepository {
        return BriveToListRepository(scope.get<ApiClient>(null, null))
    }
}
