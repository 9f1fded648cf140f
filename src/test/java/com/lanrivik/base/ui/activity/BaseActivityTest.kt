package com.lanrivik.base.ui.activity

import android.app.Application
import com.lanrivik.channel.Channel
import com.lanrivik.channel.ui.miledex.MileDexActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What every screen gets from BaseActivity: its subscription to the password-reset message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun closedScreenLeavesTheEventBus() {
        Channel.signIn()
        val screen = Robolectric.buildActivity(MileDexActivity::class.java).setup()
        screen.destroy()
        assertTrue(screen.get().eventBus.isDisposed)
    }
}
