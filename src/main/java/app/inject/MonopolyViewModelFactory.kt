/*
 * Builds a MonopolyViewModel for Koin from the container's MonopolyRepository.
 */
package app.inject

import com.lanrivik.ralvolix.ui.monopoly.MonopolyViewModel
import kotlin.jvm.internal.Lambda
import monopoly.MonopolyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MonopolyViewModelFactory : Lambda<MonopolyViewModel>(2), Function2<Scope, ParametersHolder, MonopolyViewModel> {
	/**
	 * Parameters are unused, and get throws if MonopolyRepository has no definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): MonopolyViewModel = MonopolyViewModel(
			scope.get<MonopolyRepository>()
	)
}
