// Stand-in for the app's server: the white-card (blank SIM) routes of jobs 29 to 32 (see Backend.kt).
// Orders that chose a white card wait here for their card write; a write first fetches the card
// data (IMSI and SMS centre) for the blank card's ICCID, then reports the outcome once. White cards
// are bought with delivery; the purchase is a trade paid on the pay screen. Before an order the
// form asks how many bought white cards the account has left for the number (whiteCard/checkCard).
package backend

import java.text.SimpleDateFormat
import java.util.Date

object WhiteCardRoutes {
    const val WAITING = "1006"
    const val WRITTEN = "1003"
    /** The SMS centre written to every card (11 digits; the app adds +86 where the card needs it). */
    const val SMS_CENTRE = "13800100500"
    /** Price of one white card in fen, most cards one purchase may hold, and the purchase step. */
    const val CARD_FEE = 150
    const val MAX_COUNT = 200
    const val STEP = 50

    class CardOrder(val orderId: String, val accountId: Int, val serialNumber: String, val createTime: String) {
        var status = WAITING
        /** The blank card and the IMSI handed out for it by the last read. */
        var iccid = ""
        var imsi = ""
    }

    class Report(val orderId: String, val iccid: String, val imsi: String, val success: Boolean)
    class Purchase(val tradeId: String, val accountId: Int, val custName: String, val phone: String, val address: String,
                   val count: Int, val expressId: String, val fee: Int)

    val orders = ArrayList<CardOrder>()
    val reports = ArrayList<Report>()
    val purchases = ArrayList<Purchase>()
    /** Delivery services a purchase may choose: those NumberRoutes lists at microServiceController/getExpress. */
    val express = listOf(mapOf("id" to 1, "expressName" to "顺丰速运"), mapOf("id" to 2, "expressName" to "中国邮政EMS"))
    private var nextId = 1
    private var nextImsi = 1L

    init {
        Store.onReset { orders.clear(); reports.clear(); purchases.clear(); nextId = 1; nextImsi = 1L }
    }

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    /** An order of [account] that chose a white card for [serialNumber]: it waits for its card write. */
    fun addOrder(account: Store.Account, serialNumber: String): CardOrder =
        CardOrder("WC%06d".format(nextId++), account.id, serialNumber, now()).also { orders += it }

    private fun order(req: Request): CardOrder {
        val account = req.account()
        val tradeId = req.require("tradeId")
        val order = orders.firstOrNull { it.orderId == tradeId && it.accountId == account.id }
            ?: throw BackendError("0001", "订单不存在")
        if (order.serialNumber != req.require("serialNumber")) throw BackendError("0001", "订单号码不符")
        return order
    }

    private fun entity(o: CardOrder) = mapOf(
        "orderId" to o.orderId, "serialNumber" to o.serialNumber, "accountId" to o.accountId.toString(),
        "type" to "whiteCard", "status" to o.status, "createTime" to o.createTime,
        "remark1" to if (o.status == WAITING) "待写卡" else "已写卡", "remark2" to o.status,
    )

    fun register(b: Backend) {
        b.route("whiteCard/getVelriDorList") { req ->
            val account = req.account()
            val status = req.field("status") ?: ""
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            val page = req.require("pageNo").toIntOrNull() ?: throw BackendError("0001", "pageNo 有误")
            orders.filter { it.accountId == account.id && (status.isEmpty() || it.status == status) }
                .drop((page - 1) * size).take(size).map(::entity)
        }
        b.route("whiteCard/readSIMCardIdleLTForHeHuo") { req ->
            val order = order(req)
            val iccid = req.require("iccid")
            if (order.status != WAITING) throw BackendError("0001", "该订单已写卡")
            if (orders.any { it !== order && it.iccid == iccid && it.status == WRITTEN }) throw BackendError("0001", "该卡已写过")
            if (order.iccid != iccid || order.imsi.isEmpty()) {
                order.iccid = iccid
                order.imsi = "46001" + "%010d".format(nextImsi++)
            }
            mapOf("imsi" to order.imsi, "smsCode" to SMS_CENTRE)
        }
        b.route("whiteCard/setSIMCardIdleLTForHeHuo") { req ->
            val order = order(req)
            val success = req.require("status") == "1"
            if (order.status == WRITTEN) throw BackendError("0001", "该订单已写卡")
            if (order.iccid != req.require("iccid") || order.imsi != req.require("imsi")) throw BackendError("0001", "写卡数据不符")
            reports += Report(order.orderId, order.iccid, order.imsi, success)
            if (success) order.status = WRITTEN
            if (success) "写卡成功" else "写卡失败"
        }
        SysProperties.values["WHITECARD"] = {
            mapOf("WHITECARD_COUNT" to MAX_COUNT.toString(), "WHITECARD_FEE" to CARD_FEE.toString(), "ADDCOUNT" to STEP.toString())
        }
        b.route("whiteCard/checkCard") { req ->
            val account = req.account()
            NumberStore.find(req.require("serialNumber"))?.takeIf { it.idle || it.takenBy == account.id } ?: throw BackendError("0001", "号码不可用")
            (purchases.filter { it.accountId == account.id }.sumOf { it.count } - orders.count { it.accountId == account.id }).coerceAtLeast(0).toString()
        }
        b.route("whiteCard/getWhiteCard") { req ->
            val account = req.account()
            val count = req.require("count").toIntOrNull() ?: throw BackendError("0001", "购买数量有误")
            if (count <= 0 || count % STEP != 0 || count > MAX_COUNT) throw BackendError("0001", "购买数量有误")
            val expressId = req.require("expressId")
            val service = express.firstOrNull { it["id"].toString() == expressId } ?: throw BackendError("0001", "快递方式有误")
            // The purchase is a trade that PayActivity pays: unpaid until the wallet app's confirmation (AccountRoutes.markPaid).
            val pay = AccountRoutes.newTrade(account, "白卡购买", count * CARD_FEE)
            purchases += Purchase(pay["tradeId"] as String, account.id, req.require("custName"), req.require("phoneNumber"),
                req.require("address"), count, expressId, count * CARD_FEE)
            pay + ("titleDesc" to "白卡${count}张（${service["expressName"]}）")
        }
    }
}
