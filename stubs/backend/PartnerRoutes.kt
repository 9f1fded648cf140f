// Stand-in for the app's server (see Backend.kt): the "My" tab's account work. The WeChat ids bound
// to an account and the one that takes withdrawals, the sharing number, the bank card signed up with
// the e-sign service (bound, shown, unbound) and its certification status, the customer-service
// numbers, the business overview (partners recommended, cards opened), the role upgrade (a trade that
// PayActivity pays; the role changes only once the trade is paid) and account cancellation.
// Registered after AccountRoutes: it shares its SMS codes, uploads, roles and trades.
package backend

object PartnerRoutes {
    class WeChat(val id: String, val openId: String, val unionId: String, val nickName: String, val imgUrl: String) {
        var withdraw = false
    }

    /** A bank card signed up with the e-sign service; front and signature are upload urls. */
    class Card(val name: String, val idCard: String, val bankNo: String, val mobile: String, val front: String, val signature: String)

    /** A number opened by the account: its state ("0" normal, "1" stopped, ...), spending and share in yuan. */
    class OpenCard(val number: String, val state: String, val spent: Double, val share: Double)

    const val MAX_WECHATS = 5
    val weChats = HashMap<Int, MutableList<WeChat>>()
    val cards = HashMap<Int, Card>()
    /** Accounts the e-sign service asks a half-body photo of (certification status "7"). */
    val furtherProof = HashSet<Int>()
    /** The account that recommended each account. */
    val recommenders = HashMap<Int, Store.Account>()
    val openCards = HashMap<Int, MutableList<OpenCard>>()
    /** The customer-service settings read through globleProperties/getSysPropertis (CustomerEntity fields). */
    val properties = mapOf(
        "SERVICE_TEL_1" to mapOf("salePhone" to "4008001001", "phone" to "13500000001,13500000002", "weChat" to "txhhr_kf"),
        "SERVICE_TEL_2" to mapOf("salePhone" to "4008001002", "phone" to "13500000003", "weChat" to "txyyt_kf"),
    )
    private var next = 1

    private val banks = mapOf("622202" to "中国工商银行", "621700" to "中国建设银行", "622848" to "中国农业银行", "621661" to "中国银行")

    /** Seeds a number the account opened (as the number-sale jobs would leave it). */
    fun openCard(account: Store.Account, number: String, state: String, spent: Double = 0.0, share: Double = 0.0) {
        openCards.getOrPut(account.id) { ArrayList() } += OpenCard(number, state, spent, share)
    }

    fun register(b: Backend) {
        Store.onReset {
            listOf(weChats, cards, recommenders, openCards).forEach { it.clear() }
            furtherProof.clear()
            next = 1
        }
        properties.forEach { (name, value) -> SysProperties.values[name] = { value } }
        b.route("account/myAccount") { req ->
            val account = req.account()
            weChats[account.id].orEmpty().map {
                mapOf("id" to it.id, "accountId" to account.id.toString(), "type" to "1", "status" to "1", "unionId" to it.unionId,
                    "payAccountName" to it.nickName, "payAccountNumber" to it.openId, "imgUrl" to it.imgUrl,
                    "withdrawAccount" to if (it.withdraw) "1" else "0")
            }
        }
        b.route("account/bindWithdrawAccount") { req ->
            val account = req.account()
            if (req.require("serialNumber") != account.phone) throw BackendError("0001", "手机号与登录账号不一致")
            if (req.require("passWord") != account.password) throw BackendError("0001", "密码错误")
            val list = weChats[account.id].orEmpty()
            val chosen = list.find { it.id == req.require("payId") } ?: throw BackendError("0001", "该微信未绑定")
            list.forEach { it.withdraw = it === chosen }
            "设置成功"
        }
        b.route("account/bindSharingNumber") { req ->
            val account = req.account()
            val number = phone(req)
            checkSms(number, req)
            account.sharingNumber = number
            Store.userOf(account, req.token!!)
        }
        b.route("signing/queryCertificationStatus") { req ->
            val account = req.account()
            val security = when {
                cards.containsKey(account.id) -> "6"
                account.id in furtherProof -> "7"
                else -> "0"
            }
            mapOf("id" to account.id.toString(), "accountId" to account.id.toString(), "security" to security, "status" to "1")
        }
        b.route("signing/addUser") { req ->
            val account = req.account()
            if (cards.containsKey(account.id)) throw BackendError("0001", "已绑定银行卡，请先解绑")
            val front = AccountRoutes.uploads[req.require("front")] ?: throw BackendError("0001", "请上传身份证正面")
            for (part in listOf("back", "face", "handSignature") + if (account.id in furtherProof) listOf("cer_face") else emptyList())
                if (!AccountRoutes.uploads.containsKey(req.require(part))) throw BackendError("0001", "图片未上传: $part")
            if (req.require("username") != front.person.name || req.require("idCard") != front.person.idCard)
                throw BackendError("0001", "姓名或身份证号与证件照不一致")
            val bankNo = req.require("bankNo")
            if (!Regex("\\d{16,19}").matches(bankNo)) throw BackendError("0001", "银行卡号格式不正确")
            val mobile = req.require("mobile")
            if (!Regex("1\\d{10}").matches(mobile)) throw BackendError("0001", "手机号格式不正确")
            cards[account.id] = Card(front.person.name, front.person.idCard, bankNo, mobile, front.url, req.require("handSignature"))
            furtherProof -= account.id
            "签约成功"
        }
        b.route("signing/querySign") { req ->
            val account = req.account()
            val card = cards[account.id] ?: throw BackendError("0001", "未绑定银行卡")
            val no = card.bankNo
            mapOf("id" to account.id, "accountId" to account.id.toString(), "name" to card.name, "mobile" to card.mobile,
                "bankCode" to "${no.take(4)} **** **** ${no.takeLast(4)}", "bankName" to (banks[no.take(6)] ?: "银行卡"),
                "cerCode" to card.idCard.take(4) + "**********" + card.idCard.takeLast(4), "front" to card.front,
                "signImg" to card.signature, "isAuth" to 1, "siging" to 1)
        }
        b.route("signing/unBindCard") { req ->
            cards.remove(req.account().id) ?: throw BackendError("0001", "未绑定银行卡")
            "解绑成功"
        }
        b.route("account/relation") { req ->
            val account = req.account()
            mapOf("subAccounts" to recommenders.values.count { it === account }, "myOpenCard" to openCards[account.id].orEmpty().size,
                "parentAccount" to (recommenders[account.id]?.let { partner(it) } ?: emptyMap<String, Any?>()))
        }
        b.route("account/queryMyPartner") { req ->
            val account = req.account()
            val role = req.field("type").orEmpty()
            val mine = recommenders.filter { it.value === account }.keys.mapNotNull { id -> Store.accounts.find { it.id == id } }
            page(mine.filter { role.isEmpty() || roleOf(it)?.rId.toString() == role }, req).map { partner(it) }
        }
        b.route("account/myOpenCard") { req ->
            val account = req.account()
            val number = req.field("serialNumberNet").orEmpty()
            val state = req.field("serialNumberState").orEmpty()
            page(openCards[account.id].orEmpty().filter { it.number.contains(number) && (state.isEmpty() || it.state == state) }, req).map {
                mapOf("serialNumber" to it.number, "accountId" to account.id.toString(), "serialNumberState" to it.state,
                    "writeOffFee" to it.spent, "settFee" to it.share, "status" to "1")
            }
        }
        b.route("account/upgradeRole") { req ->
            val account = req.account()
            val current = roleOf(account)
            val role = AccountRoutes.roles.filter { it.rType == account.roleType && it.money > (current?.money ?: 0) }.minByOrNull { it.money }
                ?: throw BackendError("0001", "已是最高角色")
            val pay = AccountRoutes.newTrade(account, "升级${role.rName}", role.money)
            // The role changes once order/selectTrade finds the trade paid.
            AccountRoutes.trades[pay["tradeId"] as String]!!.onPaid = { AccountRoutes.roleIds[account.id] = role.rId }
            pay
        }
        b.route("account/cancelAccount") { req ->
            val account = req.account()
            // The app sends the number it keeps as UserName: the bound sharing number, else the mobile.
            val phone = account.sharingNumber.ifEmpty { account.phone }
            if (req.require("serialNumber") != phone) throw BackendError("0001", "手机号与登录账号不一致")
            checkSms(phone, req)
            Store.accounts.remove(account)
            Store.tokens.values.removeAll { it === account }
            AccountRoutes.weChat.values.removeAll { it === account }
            listOf(weChats, cards, openCards).forEach { it.remove(account.id) }
            "注销成功"
        }
    }

    /** account/bindWeChat signed in and with no phone (AccountRoutes answers the path): a WeChat bound to this account. */
    fun bindWeChat(req: Request): Any? {
        val account = req.account()
        val openId = req.require("openId")
        val list = weChats.getOrPut(account.id) { ArrayList() }
        if (AccountRoutes.weChat.containsKey(openId)) throw BackendError("0001", "该微信已绑定账号")
        if (list.size >= MAX_WECHATS) throw BackendError("0001", "最多绑定${MAX_WECHATS}个微信")
        list += WeChat("W${next++}", openId, req.field("unionId").orEmpty(), req.field("nickName").orEmpty(), req.field("imgUrl").orEmpty())
        AccountRoutes.weChat[openId] = account
        return Store.userOf(account, req.token!!)
    }

    private fun roleOf(account: Store.Account) = AccountRoutes.roles.find { it.rId == AccountRoutes.roleIds[account.id] }

    /** An account as RecommendEntity / BusinessEntity.ParentAccount. */
    private fun partner(account: Store.Account): Map<String, Any?> {
        val role = roleOf(account)
        return mapOf("id" to account.id.toString(), "userId" to account.id.toString(), "userName" to account.name,
            "serialNumber" to account.phone, "mobile" to account.phone, "roleId" to account.roleType, "status" to "0",
            "role" to mapOf("r_id" to (role?.rId?.toString() ?: ""), "rName" to (role?.rName ?: ""), "rType" to account.roleType,
                "abbreviation" to (role?.rName?.take(1) ?: "")))
    }

    /** Pages of ten, `current` counted from 1. */
    private fun <T> page(items: List<T>, req: Request): List<T> {
        val current = req.field("current")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return items.drop((current - 1) * 10).take(10)
    }

    private fun phone(req: Request): String = req.require("serialNumber").also {
        if (!Regex("1\\d{10}").matches(it)) throw BackendError("0001", "手机号格式不正确")
    }

    /** The code last sent to the phone (message/sendSmsCode) must be given back; it serves once. */
    private fun checkSms(phone: String, req: Request) {
        val code = req.field("randomCode").orEmpty()
        if (code.isEmpty() || AccountRoutes.smsCodes[phone] != code) throw BackendError("0001", "短信验证码错误")
        AccountRoutes.smsCodes.remove(phone)
    }
}
