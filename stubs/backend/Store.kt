// Stand-in for the app's server: its in-memory state (see Backend.kt). Each area keeps its records
// here so that one job's result shows in the next.
package backend

import java.util.UUID

object Store {
    class Account(
        val id: Int,
        var phone: String,
        var password: String,
        var name: String = "",
        var roleType: String = "4",
        var realNameStatus: String = "0",
        /** The sharing number bound in the "My" tab (account/bindSharingNumber); none at first. */
        var sharingNumber: String = "",
        /** The channels (business halls) the account works for, as login answers them; home's channel dialog picks one. */
        val channels: MutableList<StartRoutes.Channel> = arrayListOf(StartRoutes.DEFAULT_CHANNEL.copy(departId = "D$id", name = "北京营业厅$id")),
    )

    val accounts = ArrayList<Account>()
    val tokens = HashMap<String, Account>()
    private var nextId = 1
    private val resetHooks = ArrayList<() -> Unit>()

    /** Registers how an area forgets its records (called by reset). */
    fun onReset(hook: () -> Unit) {
        resetHooks += hook
    }

    fun reset() {
        accounts.clear()
        tokens.clear()
        nextId = 1
        resetHooks.forEach { it() }
    }

    fun addAccount(phone: String, password: String): Account =
        Account(nextId++, phone, password).also { accounts += it }

    fun accountForToken(token: String?): Account? = token?.let { tokens[it] }

    /** An account as login answers it (the app's com.lanrivik.lib_login.module.User). */
    fun userOf(account: Account, token: String): Map<String, Any?> = mapOf(
        "id" to account.id.toString(),
        "userId" to account.id.toString(),
        "mobile" to account.phone,
        "userName" to account.name,
        "serialNumber" to account.sharingNumber,
        "status" to "1",
        "token" to token,
        "role" to mapOf("rType" to account.roleType),
        "roleId" to account.roleType,
        "channels" to account.channels.map {
            mapOf("name" to it.name, "departId" to it.departId, "province" to it.provinceCode, "region" to it.regionCode,
                "city" to StartRoutes.regionName(it.regionCode))
        },
    )

    fun issueToken(account: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }
}
