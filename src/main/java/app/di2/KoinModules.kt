package app.di2

import app.net.ApiClient
import com.lanrivik.txjjr_app.launch.LaunchViewModel
import launch.LaunchRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin 依赖注入模块定义
 *
 * 汇总项目中所有的 Koin 模块。
 */

/**
 * 应用模块
 * 包含网络客户端和启动页数据仓库
 */
var appModule: Module = module {
    // ApiClient 作为单例注入
    // 使用单例模式确保全局只有一个网络请求客户端实例
    single { ApiClient.instance }


    // LaunchRepository 启动页数据仓库
    // 单例模式确保每次获取到同一个实例
    // 通过构造函数注入 ApiClient 依赖
    single { LaunchRepository(get()) }

}

/**
 * ViewModel 模块
 */
var viewModelModule: Module = module {
    // 将 LaunchViewModel 注册为 ViewModel
    viewModel { LaunchViewModel(get()) }
}

/**
 * 所有模块的列表
 */
val allModules: List<Module> = listOf(
    // 应用基础依赖
    appModule,
    // ViewModel 依赖
    viewModelModule,
    app.config.dataModule,
    app.config.viewModelModule,
    app.feature.dataModule,
    app.feature.viewModelModule,
    app.inject2.serviceModule,
    app.inject2.viewModelModule,
    app.inject.appModule,
    app.inject.coreModule,
    app.di.dataModule,
    app.di.viewModelModule,
    app.di3.viewModelModule,
    app.di3.repositoryModule,
    app.di4.repositoryModule,
    app.di4.viewModelModule
)

/** MyApp starts Koin with KoinModules.getAllModules(). */
object KoinModules {
    fun getAllModules(): List<Module> = allModules
}
