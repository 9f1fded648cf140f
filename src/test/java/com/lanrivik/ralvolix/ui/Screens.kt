package com.lanrivik.ralvolix.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.common.AppContext
import app.common.ToastUtil
import app.di2.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Session

/** What the wallet tests share: Koin as MyApp starts it, the next screen. */
object Screens {
    /**
     * A getter, so each use reads the current test's application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** What MyApp sets up (context, Koin), with a fresh backend stand-in. */
    fun start() {
        AppContext.instance.setContext(app)
        ToastUtil.init(app)
        Session.fresh()
        // startKoin throws if a context already exists, so it is started only when none is
        // present.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app); modules(KoinModules.getAllModules()) }
    }

    /** The Intent that [from] started last, waited for. */
    fun next(from: Activity): Intent {
        var intent: Intent? = null
        // Keeps the Intent from the passing call, because nextStartedActivity pops it.
        Session.waitFor("next screen") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
