/*
 * Serializable result whose code and msg drive its status checks.
 */
package app.socket

import java.io.Serializable

data class ResultSocketData(
    val code: String,
    val msg: String,
    var type: String? = null,
    var token: String? = null,
    var idCard: IdCardDataResult? = null,
    var data: MutableList<Int>? = null,
) : Serializable {
    /**
     * Only an exact "00" code counts as success.
     */
    fun isSuccess() = code == "00"

    /**
     * Delegates to the package-level exact-match check on msg.
     */
    fun isTokenExpired() = isTokenExpired(msg)
}
