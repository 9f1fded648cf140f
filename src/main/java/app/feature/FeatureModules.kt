package app.feature

import app.home.HomeRepository
import app.net.ApiClient
import app.order.repository.OrderRepository
import com.lanrivik.app.home.HomeViewModel
import com.lanrivik.app.ui.home.RalvoLixViewModel
import com.lanrivik.app.ui.order.OrderViewModel
import home.RalvoLixRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Home module (com.lanrivik.app): the home page, the home tab and the order tab.
 */
val dataModule = module {
    single { HomeRepository(get<ApiClient>()) }
    single { RalvoLixRepository(get<ApiClient>()) }
    single { OrderRepository(get<ApiClient>()) }
}

val viewModelModule = module {
    viewModel { HomeViewModel(get()) }
    viewModel { RalvoLixViewModel(get()) }
    viewModel { OrderViewModel(get()) }
}
