package com.lanrivik.txjjr_app

import android.os.Looper
import app.eventbus.BusSubscriptions
import com.example.web.WebActivity
import com.lanrivik.app.home.HomeActivity1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Session

/** The two bus messages MyApp handles, posted as the app posts them (R.id values as text). */
@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @After
    fun tearDown() {
        // Clears the bus so these screens' subscriptions do not receive later tests' events.
        MyApp.getInstance().eventBus.clear()
        stopKoin()
    }

    @Test
    fun busMessagesCloseScreensOrRestartTheModeChooser() {
        Session.fresh()
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup().get()
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()

        BusSubscriptions.postEvent(R.id.home.toString())
        // Handling runs on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        // R.id.home closes the web screen but leaves home open.
        assertFalse(home.isFinishing)

        BusSubscriptions.postEvent(R.id.id_home.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // R.id.id_home starts MainActivity and closes home.
        assertTrue(home.isFinishing)
    }
}
