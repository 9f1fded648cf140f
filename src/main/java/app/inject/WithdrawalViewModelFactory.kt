/*
 * Koin definition that creates a WithdrawalViewModel around the singleton WithdrawalRepository.
 */
package app.inject

import com.lanrivik.ralvolix.ui.withdrawal.WithdrawalViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdrawal.WithdrawalRepository

object WithdrawalViewModelFactory : Lambda<WithdrawalViewModel>(2), Function2<Scope, ParametersHolder, WithdrawalViewModel> {
	/**
	 * Parameters are unused; get throws when WithdrawalRepository has no definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalViewModel = WithdrawalViewModel(
			scope.get<WithdrawalRepository>()
	)
}
