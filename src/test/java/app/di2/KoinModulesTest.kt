package app.di2

import android.app.Application
import androidx.lifecycle.ViewModel
import app.net.BaseRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {

    /**
     * Koin is process-global; stopping it lets the next test start it again.
     */
    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDeclaredViewModelAndRepositoryResolves() {
        // ApiClient is built once per process from the base URL: point it at the stand-in first.
        backend.Backend.start()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(KoinModules.getAllModules())
        }.koin
        // Several registry keys can point to one definition, so distinct keeps each from being
        // built twice.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Resolving every definition by its type and qualifier fails the test on any missing
        // dependency.
        val built = definitions.map { koin.get<Any>(it.primaryType, it.qualifier) }
        // Counts are lower bounds, so adding definitions keeps passing while removing one fails.
        assertTrue(built.count { it is ViewModel } >= 87)
        assertTrue(built.count { it is BaseRepository } >= 86)
    }
}
