/*
 * Koin definition that builds a WithdrawalDetailViewModel from the WithdrawalDetailRepository in
 * the container.
 */
package app.inject

import com.lanrivik.ralvolix.ui.withdrawaldetail.WithdrawalDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdrawaldetail.WithdrawalDetailRepository

object WithdrawalDetailViewModelFactory : Lambda<WithdrawalDetailViewModel>(2), Function2<Scope, ParametersHolder, WithdrawalDetailViewModel> {
	/**
	 * Parameters are ignored, so every instance wraps the one repository that AppModule registers
	 * as a single.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalDetailViewModel = WithdrawalDetailViewModel(
			scope.get<WithdrawalDetailRepository>()
	)
}
