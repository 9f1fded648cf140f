package testing

import android.os.Looper
import app.common.PrefsHelper
import backend.Backend
import backend.Store
import org.robolectric.Shadows.shadowOf

/** Tests' access to the backend stand-in: a fresh server state, and a signed-in partner. */
object Session {
    /** Starts the stand-in (once per process), forgets its records and the stored session. */
    fun fresh(): String {
        val url = Backend.start()
        Backend.reset()
        PrefsHelper.prefs().edit().clear().commit()
        return url
    }

    /** An account on the server and the session login stores for it (LoginActivity's keys). */
    fun signIn(phone: String = "13800138000", password: String = "Aa123456", roleType: String = "1"): Store.Account {
        val account = Store.addAccount(phone, password).apply { this.roleType = roleType; realNameStatus = "1" }
        val token = Store.issueToken(account)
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
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
