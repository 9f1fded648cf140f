package app.inject2

import app.sydatec.SydaTecRepository
import app.bindmoneywechat.BindMoneyWeChatRepository
import app.bindnumber.BindNumberRepository
import app.business.BusinessRepository
import app.cancellation.repository.CancellationRepository
import app.card.CardRepository
import app.customer.CustomerRepository
import repository.UpgradeRepository
import app.net.ApiClient
import app.partner.RecommendRepository
import app.setting.SettingRepository
import app.wechat.BindWeChatRepository
import backcard.BackCardRepository
import braronex.BraroNexRepository
import com.lanrivik.partnermy.backcard.BackCardViewModel
import com.lanrivik.partnermy.sydatec.SydaTecViewModel
import com.lanrivik.partnermy.bindmoneywechat.BindMoneyWeChatViewModel
import com.lanrivik.partnermy.bindnumber.BindNumberViewModel
import com.lanrivik.partnermy.braronex.BraroNexViewModel
import com.lanrivik.partnermy.bindwechat.BindWeChatViewModel
import com.lanrivik.partnermy.business.BusinessViewModel
import com.lanrivik.partnermy.cancellation.CancellationViewModel
import com.lanrivik.partnermy.card.CardViewModel
import com.lanrivik.partnermy.customer.CustomerViewModel
import com.lanrivik.partnermy.recommende.RecommendViewModel
import com.lanrivik.partnermy.setting.SettingViewModel
import com.lanrivik.partnermy.updaterole.UpdateRoleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 服务模块，用于提供应用程序中各种仓库的单例实例
 * 包括设置仓库和绑定号码仓库
 */
var serviceModule = module {
    // 注册SettingRepository为单例，依赖于ApiClient
    single { SettingRepository(get<ApiClient>())}
    // 注册BindMoneyWeChatRepository为单例，依赖于ApiClient
    single { BindMoneyWeChatRepository(get<ApiClient>())}
    // 注册BindNumberRepository为单例，依赖于ApiClient
    single { BindNumberRepository(get<ApiClient>()) }
    // 注册BindShareNumberRepository为单例，依赖于ApiClient
    single { BraroNexRepository(get<ApiClient>()) }
    // 注册BindWeChatRepository为单例，依赖于ApiClient
    single { BindWeChatRepository(get<ApiClient>()) }
    // 注册BusinessRepository为单例，依赖于ApiClient
    single { BusinessRepository(get<ApiClient>()) }
    // 注册CardRepository为单例，依赖于ApiClient
    single { CardRepository(get<ApiClient>()) }
    // 注册CustomerRepository为单例，依赖于ApiClient
    single { CustomerRepository(get<ApiClient>()) }
    // 注册RecommendRepository为单例，依赖于ApiClient
    single { RecommendRepository(get<ApiClient>()) }
    // 注册UpgradeRepository为单例，依赖于ApiClient
    single { UpgradeRepository(get<ApiClient>()) }
    // 注册BackCardRepository为单例，依赖于ApiClient
    single { BackCardRepository(get<ApiClient>())}
    // 注册BindBackCardRepository为单例，依赖于ApiClient
    single { SydaTecRepository(get<ApiClient>())}
    // 注册CancellationRepository为单例，依赖于ApiClient
    single { CancellationRepository(get<ApiClient>())}
}

/**
 * 视图模型模块，用于提供应用程序中各视图模型的实例
 * 包括设置视图模型和绑定号码视图模型
 */
val viewModelModule = module {
    // 注册SettingViewModel为视图模型，依赖于SettingRepository
    viewModel { SettingViewModel(get()) }
    // 注册BindMoneyWeChatViewModel为视图模型，依赖于BindMoneyWeChatRepository
    viewModel { BindMoneyWeChatViewModel(get()) }
    // 注册BindNumberViewModel为视图模型，依赖于BindNumberRepository
    viewModel { BindNumberViewModel(get()) }
    // 注册BindShareNumberViewModel为视图模型，依赖于BindShareNumberRepository
    viewModel { BraroNexViewModel(get()) }
    // 注册BindWeChatViewModel为视图模型，依赖于BindWeChatRepository
    viewModel { BindWeChatViewModel(get()) }
    // 注册BusinessViewModel为视图模型，依赖于BusinessRepository
    viewModel { BusinessViewModel(get()) }
    // 注册CardViewModel为视图模型，依赖于CardRepository
    viewModel { CardViewModel(get()) }
    // 注册CustomerViewModel为视图模型，依赖于CustomerRepository
    viewModel { CustomerViewModel(get()) }
    // 注册RecommendViewModel为视图模型，依赖于RecommendRepository
    viewModel { RecommendViewModel(get()) }
    // 注册UpdateRoleViewModel为视图模型，依赖于UpgradeRepository
    viewModel { UpdateRoleViewModel(get()) }
    // 注册BackCardViewModel为视图模型，依赖于BackCardRepository
    viewModel { BackCardViewModel(get()) }
    // 注册BindBackCardViewModel为视图模型，依赖于BindBackCardRepository
    viewModel { SydaTecViewModel(get()) }
    // 注册CancellationViewModel为视图模型，依赖于CancellationRepository
    viewModel { CancellationViewModel(get()) }
}
