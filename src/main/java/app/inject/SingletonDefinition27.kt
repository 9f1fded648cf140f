/*
 * Builds VoucherCenterRepository, the last of appModule's twenty-seven singletons.
 */
package app.inject

import app.net.ApiClient
import app.voucher.VoucherCenterRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition27 : Lambda<VoucherCenterRepository>(2), Function2<Scope, ParametersHolder, VoucherCenterRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherCenterRepository {
        // Any failure resolving ApiClient surfaces from Koin's get to whoever requested
        // VoucherCenterRepository.
        return VoucherCenterRepository(scope.get<ApiClient>(null, null))
    }
}
