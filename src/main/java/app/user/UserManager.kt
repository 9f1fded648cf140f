package app.user

import app.common.PrefsHelper
import com.google.gson.Gson
import com.lanrivik.lib_login.module.User

/**
 * 当前登录用户：登录成功时以 JSON 存在偏好 "UserMessage" 中，未登录或已退出时为 null
 */
object UserManager {

    fun currentUser(): User? {
        // The preference is read and parsed on every call; no user is cached between calls.
        val json = PrefsHelper.prefs().getString("UserMessage", "")
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, User::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // 调用方使用的其他名字
    fun getUser(): User? = currentUser()

    fun getUserInfo(): User? = currentUser()

    /**
     * The JvmName keeps this getter from clashing with getUser() on the JVM.
     */
    val user: User? @JvmName("userValue") get() = currentUser()
}
