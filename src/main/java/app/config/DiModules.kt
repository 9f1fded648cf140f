/*
 * Registers Koin definitions in two modules. The data module builds each repository from the
 * shared ApiClient, and the view-model module builds screen models from whatever those definitions
 * provide. Both modules must be loaded into the same Koin context so that the untyped get() calls
 * in the view-model module can resolve.
 */
package app.config

import app.agreement.CounterfraudRegisterRepository
import app.legalperson.LegalPersonRealNameRepository
import app.login.BindPhoneRepository
import app.login.city.LoginCityRepository
import app.login2.LoginRepository
import app.net.ApiClient
import app.realname.RealNameRepository
import app.realname2.StoreRealNameRepository
import com.lanrivik.lib_login.dialog.BindPhoneViewModel
import com.lanrivik.lib_login.dialog.city.LoginCityDialogViewModel
import com.lanrivik.lib_login.ui.legalpersonrealname.LegalPersonRealNameViewModel
import com.lanrivik.lib_login.ui.login.LoginViewModel
import com.lanrivik.lib_login.ui.pay.PayViewModel
import com.lanrivik.lib_login.ui.realname.RealNameModel
import com.lanrivik.lib_login.ui.register.RegisterViewModel
import com.lanrivik.lib_login.ui.registercounterfraud.RegisterCounterfraudViewModel
import com.lanrivik.lib_login.ui.salesmanrealname.SalesmanRealNameViewModel
import com.lanrivik.lib_login.ui.storerealname.StoreRealNameViewModel
import login.register.RegisterRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pay.PayRepository
import salesman.realname.SalesmanRealNameRepository

/**
 * Each repository is a single, so Koin creates it lazily on first request and then reuses that one
 * instance everywhere. Resolution fails at that first request if no ApiClient definition is
 * loaded.
 */
val dataModule = module {

    single {
        LoginRepository(
            get<ApiClient>()
        )
    }


    single {
        RegisterRepository(
            get<ApiClient>()

        )

    }
    single {
        BindPhoneRepository(
            get<ApiClient>()

        )

    }

    single {
        RealNameRepository(
            get<ApiClient>()

        )

    }


    single {
        PayRepository(
            get<ApiClient>()

        )

    }

    single {
        LoginCityRepository(
            get<ApiClient>()

        )

    }

    single {
        CounterfraudRegisterRepository(
            get<ApiClient>()

        )

    }
    single {
        StoreRealNameRepository(
            get<ApiClient>()

        )

    }

    single {
        SalesmanRealNameRepository(
            get<ApiClient>()

        )

    }

    single {
        LegalPersonRealNameRepository(
            get<ApiClient>()

        )

    }







}

/**
 * Each get() here is typed by the constructor parameter it fills. That type must match exactly one
 * loaded definition, or creation fails at runtime.
 */
val viewModelModule = module {

    // The viewModel definitions tie instances to the requesting owner's ViewModelStore, so they
    // survive configuration changes.
    viewModel { LoginViewModel(get()) }

    viewModel { RegisterViewModel(get()) }

    viewModel { BindPhoneViewModel(get()) }

    // Unlike the entries around it, this is a factory. Every request builds a fresh instance, and
    // nothing retains it across configuration changes.
    factory { RealNameModel(get()) }

    viewModel { PayViewModel(get()) }

    viewModel { RegisterCounterfraudViewModel(get()) }

    viewModel { LoginCityDialogViewModel(get()) }

    viewModel { StoreRealNameViewModel(get()) }

    viewModel { SalesmanRealNameViewModel(get()) }

    viewModel { LegalPersonRealNameViewModel(get()) }




}
