/*
 * Koin definition that creates a RejectViewModel around the shared RejectRepository.
 */
package app.inject

import com.lanrivik.ralvolix.ui.reject.RejectViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ralvolix.reject.RejectRepository

object RejectViewModelFactory : Lambda<RejectViewModel>(2), Function2<Scope, ParametersHolder, RejectViewModel> {
	/**
	 * Parameters go unused; every view model built here receives the same AppModule singleton.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): RejectViewModel = RejectViewModel(
			scope.get<RejectRepository>()
	)
}
