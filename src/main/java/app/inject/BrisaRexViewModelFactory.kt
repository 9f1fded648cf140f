package app.inject

import com.lanrivik.ralvolix.ui.brisarex.BrisaRexViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import brisarex.BrisaRexRepository

object BrisaRexViewModelFactory : Lambda<BrisaRexViewModel>(2), Function2<Scope, ParametersHolder, BrisaRexViewModel> {
	/**
	 * Ignores parameters; scope.get throws if BrisaRexRepository is not registered in
	 * AppModule.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): BrisaRexViewModel = BrisaRexViewModel(
			scope.get<BrisaRexRepository>()
	)
}
