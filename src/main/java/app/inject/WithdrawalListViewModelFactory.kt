/*
 * Creates a WithdrawalListViewModel for Koin from the WithdrawalListRepository in the calling
 * scope.
 */
package app.inject

import com.lanrivik.ralvolix.ui.withdrawallist.WithdrawalListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.withdrawal.WithdrawalListRepository

object WithdrawalListViewModelFactory : Lambda<WithdrawalListViewModel>(2), Function2<Scope, ParametersHolder, WithdrawalListViewModel> {
	/**
	 * This type comes from app.withdrawal; the similarly named WithDrawListRepository is a
	 * separate registration.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawalListViewModel = WithdrawalListViewModel(
			scope.get<WithdrawalListRepository>()
	)
}
