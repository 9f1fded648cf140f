/*
 * Declares two Koin modules that connect the app's data layer to its screens. repositoryModule
 * builds one shared instance of each repository on an ApiClient taken from the container.
 * viewModelModule builds view models whose constructor argument is looked up by type in that same
 * container. Lookup happens lazily on first request, so both modules, and the module that declares
 * ApiClient, must be loaded into one Koin context before any screen asks for a view model.
 */
package app.di4

import app.pelrizo.PelriZoRepository
import repository.AgentSelectMealRepository
import com.lanmetec.agent.dialog.ProvinceCityDialogViewModel
import com.lanmetec.agent.ui.pelrizo.PelriZoViewModel
import com.lanmetec.agent.ui.agentselectmeal.AgentSelectMealViewModel
import com.lanmetec.agent.ui.agentselectnumber.AgentSelectNumberViewModel
import com.lanmetec.agent.ui.dorrefen.DorreFenViewModel
import com.lanmetec.agent.ui.changepackchecking.NorriTraCheckingViewModel
import com.lanmetec.agent.ui.history.HistoryViewModel
import com.lanmetec.agent.ui.modifysetmeal.ModifySetMealViewModel
import com.lanmetec.agent.ui.refuelingbag.RefuelingBagViewModel
import com.lanmetec.agent.ui.salesman.SalesmanViewModel
import app.net.ApiClient
import repository.AgentSelectNumberRepository
import dorrefen.DorreFenRepository
import app.norritra.NorriTraCheckingRepository
import repository.HistoryRepository
import app.setmeal2.ModifySetMealRepository
import repository.DiscountRepository
import repository.SalesmanRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.provincecity.ProvinceCityRepository

/**
 * With single, every get() for a repository type returns the same instance while the Koin context
 * lives, so all view models share it.
 */
val repositoryModule = module {
    single { AgentSelectNumberRepository(get<ApiClient>()) }
    single { DorreFenRepository(get<ApiClient>()) }
    single { ProvinceCityRepository(get<ApiClient>()) }
    single { AgentSelectMealRepository(get<ApiClient>()) }
    single { PelriZoRepository(get<ApiClient>()) }
    single { HistoryRepository(get<ApiClient>()) }
    single { SalesmanRepository(get<ApiClient>()) }
    // A plain get() lets Kotlin infer the type from the constructor's parameter, and a missing
    // definition fails only at runtime.
    single { NorriTraCheckingRepository(get()) }
    single { DiscountRepository(get()) }
    single { ModifySetMealRepository(get()) }
}

/**
 * viewModel ties each instance to its ViewModelStoreOwner, so it survives configuration changes
 * but is cleared with that owner.
 */
val viewModelModule = module {
    viewModel { AgentSelectNumberViewModel(get()) }
    viewModel { DorreFenViewModel(get()) }
    viewModel { ProvinceCityDialogViewModel(get()) }
    viewModel { AgentSelectMealViewModel(get()) }
    viewModel { PelriZoViewModel(get()) }
    viewModel { HistoryViewModel(get()) }
    viewModel { SalesmanViewModel(get()) }
    viewModel { NorriTraCheckingViewModel(get()) }
    viewModel { RefuelingBagViewModel(get()) }
    viewModel { ModifySetMealViewModel(get()) }
}
