/*
 * Koin definition that builds a VoucherCenterViewModel from the singleton VoucherCenterRepository.
 */
package app.inject

import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.voucher.VoucherCenterRepository

object VoucherCenterViewModelFactory : Lambda<VoucherCenterViewModel>(2), Function2<Scope, ParametersHolder, VoucherCenterViewModel> {
	/**
	 * Nothing is read from parameters, and a missing registration for the repository makes get
	 * throw.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherCenterViewModel = VoucherCenterViewModel(
			scope.get<VoucherCenterRepository>()
	)
}
