package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.content.FileProvider
import app.common.PrefsHelper
import backend.Backend
import backend.Store
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Tests' access to the backend stand-in: a fresh server state, and a signed-in partner. */
object Session {
    /** Starts the stand-in (once per process), forgets its records, the stored session and FileProvider's roots. */
    fun fresh(): String {
        val url = Backend.start()
        Backend.reset()
        PrefsHelper.prefs().edit().clear().commit()
        // FileProvider keeps the roots of the first test's files directory; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return url
    }

    /** An account on the server and the session login stores for it (LoginActivity's keys). */
    fun signIn(phone: String = "13800138000", password: String = "Aa123456", roleType: String = "1"): Store.Account {
        val account = Store.addAccount(phone, password).apply { this.roleType = roleType; realNameStatus = "1" }
        val token = Store.issueToken(account)
        // roleType must be digits, because toInt() also stores it as switchModel.
        PrefsHelper.prefs().edit()
            .putString("token", token)
            .putString("UserMessage", Backend.gson.toJson(Store.userOf(account, token)))
            .putString("ChannelMessageList", "[]")
            .putInt("switchModel", roleType.toInt())
            .putString("UserName", phone)
            .commit()
        return account
    }

    /** Idles the main looper until [done] holds (the stand-in answers on other threads); 10 s at most, then fails naming [what]. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling comes before done is tested, and the deadline is checked only after a miss,
            // so a condition met on the last idle still passes.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A JPEG picture file in [dir], as a camera or the liveness screen leaves one. */
    fun picture(dir: File, name: String): String = File(dir, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.path

    /**
     * Begins behind the liveness check, whose Baidu licence the stand-in always refuses: answers the
     * FaceLivenessExp1Activity that [screen] started last as that screen does on success, RESULT_OK
     * with "path", the best images it saved (eye0.jpg, eye1.jpg in the external cache).
     */
    fun livenessPassed(screen: Activity) {
        // Lets the screen's pending start go through before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // This also takes the start off Robolectric's list of started activities.
        val check = shadowOf(screen).nextStartedActivityForResult
        check(check?.intent?.component?.className == FaceLivenessExp1Activity::class.java.name) { "no liveness check started" }
        // externalCacheDir is null without external storage, and the files then go to cacheDir.
        val dir = screen.externalCacheDir ?: screen.cacheDir
        val images = arrayListOf(picture(dir, "eye0.jpg"), picture(dir, "eye1.jpg"))
        shadowOf(screen).receiveResult(check.intent, Activity.RESULT_OK, Intent().putExtra("path", images))
        // Runs the screen's onActivityResult work before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
