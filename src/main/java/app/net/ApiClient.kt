/*
 * Builds one shared Retrofit instance whose Gson uses two custom adapter factories, with an OkHttp
 * client that has logging and signing interceptors and 40-second connect and read timeouts,
 * against ApiConstants.baseUrl. Callers get it through the lazy instance and turn service
 * interfaces into implementations with createService or its aliases.
 */
package app.net

import app.net.interceptor.SignInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Repositories that take the client as app.net.ApiService get this ApiClient. */
typealias ApiService = ApiClient

/**
 * 描述：Retrofit网络请求构造，单例模式
 */
class ApiClient {
    private var retrofit:Retrofit

    companion object {
        /**
         * Built on first access; lazy's default synchronized mode gives concurrent first callers
         * the same ApiClient.
         */
        val instance by lazy {ApiClient()}
    }

    init {
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(SafeReadAdapterFactory())
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory<Any>())
            .create()
        retrofit  = Retrofit.Builder()
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ApiConstants.baseUrl)
                .build()
    }

    fun <T> createService(service:Class<T>):T{
        return retrofit.create(service)
    }

    // Repositories name createService in these forms too.
    fun <T> create(service: Class<T>): T = createService(service)
    fun <T> getService(service: Class<T>): T = createService(service)
    fun <T> ServiceCreator(service: Class<T>): T = createService(service)
    fun <T> get(service: Class<T>): T = createService(service)

    private fun createHttpClient(): OkHttpClient{
        return OkHttpClient.Builder().addInterceptor(createLoggingInterceptor())
                .addInterceptor(SignInterceptor())
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // Masks each token= query value in a log line before the default logger prints it, e.g.
        // ?token=abc&x=1 becomes ?token=***&x=1.
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor { HttpLoggingInterceptor.Logger.DEFAULT.log(it.replace(Regex("(?<=[?&]token=)[^&\\s]*"), "***")) }
        // BASIC logs only request and response lines, not headers or bodies.
        interceptor.level=HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }
}
