package app.inject

import app.net.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import velridor.VelriDorRepository

/**
 * Builds the single VelriDorRepository; parameters are ignored, so every caller shares one
 * instance.
 */
object SingletonDefinition09 : Lambda<VelriDorRepository>(2), Function2<Scope, ParametersHolder, VelriDorRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VelriDorRepository {
        return VelriDorRepository(scope.get<ApiClient>(null, null))
    }
}
