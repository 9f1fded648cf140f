package com.lanrivik.channel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContext
import app.common.ToastUtil
import app.di2.KoinModules
import backend.Store
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Session

/** The channel screens' test setting: the stand-in, a signed-in channel account, the app's Koin. */
object Channel {
    /**
     * Resets Session and gives ToastUtil and AppContext the application before any screen is
     * built. Returns the signed-in account, renamed.
     */
    fun signIn(): Store.Account {
        val app: Application = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        AppContext.getInstance().setContext(app)
        Session.fresh()
        // startKoin throws when Koin is already running, so it starts only when no context is
        // registered.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app); modules(KoinModules.getAllModules()) }
        return Session.signIn(phone = "13900000001", roleType = "3").apply { name = "渠道商" }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Opens the activity that [from] started last, as the app would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // On failure the message names the component actually started, or null when nothing was.
        assertTrue("expected ${cls.simpleName}, got ${intent?.component}", intent?.component?.className == cls.name)
        return open(cls, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun rows(list: RecyclerView): List<View> {
        // Without a layout pass RecyclerView binds no children and childCount stays zero. Only
        // rows that fit in 1080x5000 px are returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
