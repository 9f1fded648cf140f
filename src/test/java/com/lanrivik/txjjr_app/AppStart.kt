package com.lanrivik.txjjr_app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lanrivik.txjjr_app.launch.LaunchActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Session

/**
 * The start command (README "Start"): the app under Robolectric, MyApp then LaunchActivity, with
 * the backend stand-in up, as on a fresh install. Prints what each screen shows, accepts the
 * privacy terms, and follows launch to the screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        println("backend stand-in: ${Session.fresh()}")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        show(launch.javaClass.simpleName, launch.window.decorView)
        // The terms dialog shows only when first launch is not yet recorded. With none showing,
        // this is skipped.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            show("privacy dialog", dialog.window!!.decorView)
            println("-> 同意")
            dialog.findViewById<View>(R.id.ok_button)!!.performClick()
        }
        var current: Activity = launch
        // Follows at most three screens. It stops early if none is started within settle's 5 s.
        repeat(3) {
            val intent = settle { shadowOf(current).nextStartedActivity } ?: return
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            // Lets the new screen's requests answer before its texts are printed.
            settle { null }
            show(next.javaClass.simpleName, next.window.decorView)
            assertFalse("Umeng's old-SDK toast", ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"))
            current = next
        }
    }

    /** Idles the main looper for up to 5 s, until the condition holds (requests run on other threads). */
    private fun <T> settle(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Non-null ends the wait early. `{ null }` always idles the full 5 s.
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(title: String, root: View) {
        println("== $title (stand-in at ${System.getProperty(Backend.BASE_URL_PROPERTY)})")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Hidden views and all their children are left out. Blank texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
