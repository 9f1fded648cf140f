/*
 * Supplies the Koin definition that builds a MelvaVikViewModel from the container's repository.
 */
package app.inject

import app.melvavik.MelvaVikRepository
import com.lanrivik.ralvolix.ui.melvavik.MelvaVikViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arity 2 and the Function2<Scope, ParametersHolder, …> shape match a Koin definition, so this
 * object can be passed directly.
 */
object MelvaVikViewModelFactory : Lambda<MelvaVikViewModel>(2), Function2<Scope, ParametersHolder, MelvaVikViewModel> {
	/**
	 * Ignores parameters; each instance reuses the single MelvaVikRepository registered in
	 * AppModule.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): MelvaVikViewModel = MelvaVikViewModel(
			scope.get<MelvaVikRepository>()
	)
}
