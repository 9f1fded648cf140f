package app.di3

import app.net.ApiClient
import app.norlefen.NorleFenRepository
import app.opennumber.OpenNumberRepository
import app.orderquery.SelectOrderQueryRepository
import app.setmeal.OpenSetMealRepository
import business.message.BusinessMessageRepository
import com.lanrivik.business.ui.message.BusinessMessageViewModel
import com.lanrivik.business.ui.norlefen.NorleFenViewModel
import com.lanrivik.business.ui.opennumber.OpenNumberViewModel
import com.lanrivik.business.ui.opensetmeal.OpenSetMealViewModel
import com.lanrivik.business.ui.selectorderquery.SelectOrderQueryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Channel-business module (com.lanrivik.business): order query and resubmission, returned
 * documents, number and package choice.
 */
val repositoryModule = module {
    single { BusinessMessageRepository(get<ApiClient>()) }
    single { NorleFenRepository(get<ApiClient>()) }
    single { OpenNumberRepository(get<ApiClient>()) }
    single { OpenSetMealRepository(get<ApiClient>()) }
    single { SelectOrderQueryRepository(get<ApiClient>()) }
}

val viewModelModule = module {
    viewModel { BusinessMessageViewModel(get()) }
    viewModel { NorleFenViewModel(get()) }
    viewModel { OpenNumberViewModel(get()) }
    viewModel { OpenSetMealViewModel(get()) }
    viewModel { SelectOrderQueryViewModel(get()) }
}
