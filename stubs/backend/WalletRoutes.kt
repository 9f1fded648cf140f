// Stand-in for the app's server: the wallet routes of jobs 33 to 38 (see Backend.kt). Each account
// has a commission balance and ledger (fen), a points balance and ledger, and a "trumpet" (小号)
// commission with its own withdrawals. Withdrawals and recharges it covers lower the commission balance and
// show in the ledger; a points exchange lowers the points and, for commission, raises the balance.
// Withdrawals and exchanges are confirmed by the login password, checked first by
// account/checkPassWord (the app sends the password as its MD5 hex, app.common.md5).
package backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import javax.imageio.ImageIO

/**
 * globleProperties/getSysPropertis, answered by property name from one table: each area adds the
 * settings it serves to [values]; [switches] are the on/off settings a test sets (ChannelRoutes.properties),
 * answered as {properties: value}, and [DEFAULTS] those a fresh server has for the names no one set.
 */
object SysProperties {
    val values = HashMap<String, (Request) -> Any?>()
    val switches = HashMap<String, String>()
    /** Each at the value under which its screen's main path runs: home opens a card with no location step
     *  (CODE_SWITCH), ID photos are taken at once and the face by the liveness check (SMRZ_OPEN*), no NFC step. */
    val DEFAULTS = mapOf("CODE_SWITCH" to "1", "SMRZ_OPEN" to "1", "SMRZ_OPEN_HUOTIORPHOTO" to "0", "SMRZ_OPEN_MD" to "1",
        "isBaidu" to "1", "NFC_SKIP_SWTICH" to "1")

    private fun page(name: String) = System.getProperty(Backend.BASE_URL_PROPERTY) + "h5/$name"

    fun register(b: Backend) {
        // Share cards (com.lanrivik.partnermy.entity.CustomerEntity): the invitation, for a partner (title)
        // or a business hall (title1), and a new store's.
        values["SHARING_YQ_0"] = {
            mapOf("title" to "邀请你成为合伙人", "content" to "分享靓号赚佣金", "title1" to "邀请你开通营业厅", "content1" to "营业厅开卡业务",
                "url" to page("invite"), "image" to page("invite.png"))
        }
        values["SHARING_QD_NEW_STORE"] = {
            mapOf("title" to "门店入驻", "content" to "\${userName}邀请您入驻，联系电话\${sharingPhone}", "url" to page("store"), "image" to page("store.png"))
        }
        // The customer-service lines of the modes PartnerRoutes has none for.
        (3..5).forEach { mode -> values["SERVICE_TEL_$mode"] = { mapOf("salePhone" to "400800100$mode", "phone" to "1350000100$mode", "weChat" to "tx${mode}_kf") } }
        b.route("globleProperties/getSysPropertis") { req ->
            val name = req.require("propertiseName")
            switches[name]?.let { mapOf("properties" to it) } ?: values[name]?.invoke(req)
                ?: DEFAULTS[name]?.let { mapOf("properties" to it) } ?: throw BackendError("0001", "未配置: $name")
        }
    }
}

object WalletRoutes {
    /** Largest single withdrawal in fen (the screen caps it at 10000 yuan). */
    const val MAX_WITHDRAWAL = 1_000_000
    /** Least points one exchange takes, for phone credit (type 0) and for commission (type 1). */
    const val MIN_CREDIT_POINTS = 10_000
    const val MIN_COMMISSION_POINTS = 30_000

    /** One ledger row: type "1" in, "2" out; money in fen (commission) or points. */
    class Entry(val bId: String, val type: String, val money: Int, val mType: String, val createTime: String,
                val orderId: String = "", val details: List<Pair<String, String>> = emptyList())

    class Wallet {
        var commission = 0
        var commissionTotal = 0
        var points = 0
        var pointsTotal = 0
        val commissionLedger = ArrayList<Entry>()
        val pointsLedger = ArrayList<Entry>()
        /** Trumpet commission rows (fen) and withdrawals (fen). */
        val trumpet = ArrayList<Entry>()
        val trumpetWithdrawals = ArrayList<Entry>()
        /** Password checks passed and not yet used by a withdrawal or an exchange. */
        var passwordChecked = false
    }

    class Recharge(val tradeId: String, val accountId: Int, val serialNumber: String, val fee: Int, val createTime: String = WhiteCardRoutes.now())

    val wallets = HashMap<Int, Wallet>()
    val recharges = ArrayList<Recharge>()
    private var nextId = 1

    init {
        Store.onReset { wallets.clear(); recharges.clear(); nextId = 1 }
    }

    fun wallet(account: Store.Account): Wallet = wallets.getOrPut(account.id) { Wallet() }

    private fun id(prefix: String) = "%s%06d".format(prefix, nextId++)

    /** Commission earned by [account] (fen), with its source mType ("1" recommendation, "3" card opening, ...). */
    fun earnCommission(account: Store.Account, fen: Int, mType: String) {
        val w = wallet(account)
        w.commission += fen
        w.commissionTotal += fen
        w.commissionLedger += Entry(id("C"), "1", fen, mType, WhiteCardRoutes.now())
    }

    /** Points earned by [account], with their source mType ("0" recommendation reward). */
    fun earnPoints(account: Store.Account, points: Int, mType: String) {
        val w = wallet(account)
        w.points += points
        w.pointsTotal += points
        w.pointsLedger += Entry(id("S"), "1", points, mType, WhiteCardRoutes.now())
    }

    /** Trumpet commission earned by [account] (fen) for a virtual number. */
    fun earnTrumpet(account: Store.Account, fen: Int, xPhone: String) {
        wallet(account).trumpet += Entry(id("T"), "1", fen, "trumpet", WhiteCardRoutes.now(), xPhone)
    }

    /** The password as the app sends it: MD5, each byte as Integer.toHexString of the signed byte. */
    fun appMd5(password: String): String =
        MessageDigest.getInstance("MD5").digest(password.toByteArray()).joinToString("") {
            Integer.toHexString(it.toInt()).let { h -> if (h.length == 1) "0$h" else h }
        }

    private fun yuan(fen: Int) = "%.2f".format(fen / 100.0)

    private fun page(req: Request, list: List<Entry>): List<Entry> {
        val current = req.require("current").toIntOrNull() ?: throw BackendError("0001", "current 有误")
        val size = req.field("size")?.toIntOrNull() ?: 100
        return list.asReversed().drop((current - 1) * size).take(size)
    }

    private fun row(e: Entry) = mapOf("type" to e.type, "money" to e.money.toString(), "createTime" to e.createTime, "mType" to e.mType, "bId" to e.bId)

    /** Takes the password check that must come right before a withdrawal or an exchange. */
    private fun usePasswordCheck(w: Wallet) {
        if (!w.passwordChecked) throw BackendError("0001", "请先验证密码")
        w.passwordChecked = false
    }

    private fun security(account: Store.Account): String = when (account.realNameStatus) {
        "1" -> "6"
        "2" -> "0"
        else -> "3"
    }

    fun register(b: Backend) {
        SysProperties.register(b)
        SysProperties.values["withdrawal_notice"] = {
            mapOf("properties" to "绑定银行卡需上传身份证、活体照片并手写签名，签约后佣金提现至该卡。", "type" to "withdrawal_notice")
        }
        b.route("signing/getSecurity") { req -> mapOf("security" to security(req.account())) }
        b.route("wealth/selectWealthTotal") { req ->
            val w = wallet(req.account())
            when (req.require("type")) {
                "1" -> mapOf("total" to w.commissionTotal, "available" to w.commission, "scoreHtml" to emptyList<Any>())
                "2" -> mapOf("total" to w.pointsTotal, "available" to w.points, "scoreHtml" to emptyList<Any>())
                else -> throw BackendError("0001", "type 有误")
            }
        }
        b.route("account/checkPassWord") { req ->
            val account = req.account()
            val w = wallet(account)
            w.passwordChecked = false
            if (req.require("passWord") != appMd5(account.password)) throw BackendError("0001", "密码错误")
            w.passwordChecked = true
            "1"
        }
        b.route("score/scoreExchange") { req ->
            val account = req.account()
            val w = wallet(account)
            val score = req.require("score").toIntOrNull() ?: throw BackendError("0001", "积分有误")
            val type = req.require("type")
            val least = when (type) { "0" -> MIN_CREDIT_POINTS; "1" -> MIN_COMMISSION_POINTS; else -> throw BackendError("0001", "兑换方式有误") }
            if (score % 100 != 0 || score < least) throw BackendError("0001", "积分必须是100的倍数，且不少于$least")
            if (score > w.points) throw BackendError("0001", "积分不足")
            usePasswordCheck(w)
            w.points -= score
            w.pointsLedger += Entry(id("S"), "2", score, if (type == "0") "1" else "2", WhiteCardRoutes.now())
            // One point is worth one fen, as phone credit or as commission.
            if (type == "1") earnCommission(account, score, "0")
            mapOf("money" to score, "rate" to "", "payTime" to WhiteCardRoutes.now())
        }
        b.route("signing/fastIssuingY") { req ->
            val account = req.account()
            val w = wallet(account)
            val money = req.require("money").toIntOrNull() ?: throw BackendError("0001", "提现金额有误")
            val trumpet = req.field("orderType") == "trumpet"
            val available = if (trumpet) w.trumpet.sumOf { it.money } - w.trumpetWithdrawals.sumOf { it.money } else w.commission
            if (money <= 0 || money > MAX_WITHDRAWAL) throw BackendError("0001", "提现金额有误")
            if (money > available) throw BackendError("0001", "余额不足")
            usePasswordCheck(w)
            val time = WhiteCardRoutes.now()
            // Transfer fee: 8% of the amount, as the withdrawal screen shows by default.
            val fee = money * 8 / 100
            if (trumpet) {
                w.trumpetWithdrawals += Entry(id("W"), "2", money, "trumpet", time, details = listOf("payFee" to (money - fee).toString()))
            } else {
                w.commission -= money
                w.commissionLedger += Entry(id("C"), "2", money, "4", time,
                    details = listOf("提现金额" to "¥" + yuan(money), "转账费" to "¥" + yuan(fee), "到账金额" to "¥" + yuan(money - fee)))
            }
            mapOf("money" to money, "rate" to "扣取转账费${yuan(fee)}元", "payTime" to time)
        }
        b.route("wealth/selectCommInfo") { req ->
            val w = wallet(req.account())
            val type = req.field("type") ?: ""
            val time = (req.field("time") ?: "").filter(Char::isDigit)
            page(req, w.commissionLedger.filter {
                (type.isEmpty() || it.mType == type) && (time.isEmpty() || it.createTime.filter(Char::isDigit).startsWith(time))
            }).map(::row)
        }
        b.route("wealth/selectScore") { req ->
            val w = wallet(req.account())
            val type = req.field("type") ?: ""
            page(req, w.pointsLedger.filter { type.isEmpty() || it.mType == type }).map(::row)
        }
        b.route("wealth/wealthDetail") { req ->
            val w = wallet(req.account())
            val bId = req.require("bId")
            val ledger = if (req.require("busiType") == "1") w.commissionLedger else w.pointsLedger
            val e = ledger.firstOrNull { it.bId == bId } ?: throw BackendError("0001", "记录不存在")
            row(e) + mapOf("orderId" to e.orderId, "vlist" to e.details.map { mapOf("desName" to it.first, "desValue" to it.second) })
        }
        b.route("order/tradePayForWt") { req ->
            val account = req.account()
            val w = wallet(account)
            val serialNumber = req.require("serialNumber")
            if (!serialNumber.matches(Regex("1\\d{10}"))) throw BackendError("0001", "充值号码有误")
            val fee = req.require("feeSum").toIntOrNull() ?: throw BackendError("0001", "充值金额有误")
            if (fee < 1000 || fee > 9_999_900) throw BackendError("0001", "充值金额范围10-99999")
            // Booked as a trade: one above the commission waits unpaid for online payment; else the
            // commission pays it in full, so the pay screen finds it paid.
            val trade = AccountRoutes.newTrade(account, "话费充值", fee)["tradeId"].toString()
            val covered = fee <= w.commission
            if (covered) {
                AccountRoutes.trades.getValue(trade).paid = true
                recharges += Recharge(trade, account.id, serialNumber, fee)
                w.commission -= fee
                w.commissionLedger += Entry(id("C"), "2", fee, "6", WhiteCardRoutes.now(), trade, listOf("充值号码" to serialNumber))
            }
            mapOf("tradeId" to trade, "tradeFee" to fee.toString(), "phone" to serialNumber,
                "title" to "话费充值", "titleDesc" to "${if (covered) "佣金余额支付" else "在线支付"}${yuan(fee)}元")
        }
        b.route("trumpet/qryCommission") { req ->
            val account = req.account()
            val w = wallet(account)
            val total = w.trumpet.sumOf { it.money }
            val surplus = total - w.trumpetWithdrawals.sumOf { it.money }
            mapOf(
                "commDetails" to page(req, w.trumpet).map {
                    mapOf("bookLogId" to it.bId, "channelUser" to account.id.toString(), "createTime" to it.createTime, "money" to yuan(it.money),
                        "orderId" to it.bId, "status" to "1", "temp" to "", "type" to "1", "uId" to account.id.toString(), "xPhone" to it.orderId)
                },
                "totalComm" to mapOf("channel" to "", "channelUser" to account.id.toString(), "status" to "1", "surplusBook" to yuan(surplus),
                    "temp" to "", "totalBook" to yuan(total), "type" to "trumpet"),
            )
        }
        b.route("trumpet/qryOrderList") { req ->
            val w = wallet(req.account())
            page(req, w.trumpetWithdrawals).map {
                mapOf("createTime" to it.createTime, "orderFee" to it.money, "payFee" to it.details.first().second.toInt())
            }
        }
        b.route("trumpet/qryQrCode") { req ->
            val account = req.account()
            val matrix = QRCodeWriter().encode("http://share.example/trumpet?userId=${account.id}", BarcodeFormat.QR_CODE, 200, 200)
            val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            mapOf("appleftsUrl" to Base64.getEncoder().encodeToString(png), "userId" to account.id.toString())
        }
    }
}
