// Stand-in for the app's server (see Backend.kt): channel-business open-card orders
// (com.lanrivik.business). Orders the app submits, their query, the resubmission of a rejected
// one, and the returned documents (复登) found by number or by the card's ICCID.
package backend

import java.text.SimpleDateFormat
import java.util.Date

object BusinessRoutes {
    /** An open-card order; status as the app's filter names them: 1 under review, 8 opened, 2 rejected
     *  (resubmitted goes back to 1), 7 void, 6 refunded. */
    class Order(val id: String, val account: Int, val serialNumber: String, val iccid: String, val type: String) {
        var status = "1"
        var reason = ""
        val fields = HashMap<String, String>()
        val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    val orders = LinkedHashMap<String, Order>()
    private val STATUS = mapOf("1" to "审核中", "8" to "已开卡", "2" to "驳回", "7" to "已失效", "6" to "已退款")
    /** CHANNEL_PHOTO_SWITCH: "0" lets the user choose camera or album, otherwise the camera opens at once. */
    var photoSwitch = "0"
    private val PERSON = listOf("custName", "psptId", "psptAddr", "phone", "sex")

    /** The back office's review of an order: a rejection carries its reason. */
    fun review(orderId: String, status: String, reason: String = "") {
        synchronized(Store) { orders[orderId]!!.apply { this.status = status; this.reason = reason } }
    }

    fun register(b: Backend) {
        Store.onReset { orders.clear(); photoSwitch = "0"; numberTrades.clear() }
        SysProperties.values["CHANNEL_PHOTO_SWITCH"] = { mapOf("properties" to photoSwitch) }
        b.route("channelBusiness/openCard") { req ->
            val account = req.account()
            val id = req.require("tradeId")
            if (orders.containsKey(id)) throw BackendError("0001", "订单已提交")
            val order = Order(id, account.id, req.require("serialNumber"), req.require("iccid"), req.require("levelId"))
            (PERSON + listOf("packageId", "fileOne", "fileTwo", "fileThree")).forEach { order.fields[it] = req.require(it) }
            orders[id] = order
            "提交成功"
        }
        b.route("channelBusiness/openCardQuery") { req ->
            val account = req.account()
            val page = req.require("currentPage").toIntOrNull()?.takeIf { it > 0 } ?: throw BackendError("0001", "页码不正确")
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            val number = req.field("serialNumber").orEmpty()
            val status = req.field("status").orEmpty()
            val remark = req.field("remark").orEmpty()
            orders.values.filter { o ->
                o.account == account.id && (req.field("type").isNullOrEmpty() || o.type == req.field("type")) &&
                    o.serialNumber.contains(number) && (status.isEmpty() || status == "-1" || o.status == status) &&
                    // remark: the type filter (open-card orders are CB4KH; returned documents, CB4FD, are no orders here) or a name / ID number
                    (remark.isEmpty() || remark == "CB4KH" || o.fields["custName"] == remark || o.fields["psptId"] == remark)
            }.reversed().drop((page - 1) * size).take(size).map {
                mapOf("orderId" to it.id, "serialNumber" to it.serialNumber, "status" to it.status,
                    "statusDesc" to STATUS[it.status], "remark1" to it.reason, "createTime" to it.createTime, "temp" to it.iccid)
            }
        }
        b.route("data/rebutOrderSubmit") { req ->
            val account = req.account()
            val order = orders[req.require("tradeId")]?.takeIf { it.account == account.id } ?: throw BackendError("0001", "订单不存在")
            if (order.status != "2") throw BackendError("0001", "只有被驳回的订单可以重新提交")
            if (req.require("serialNumber") != order.serialNumber) throw BackendError("0001", "号码与订单不符")
            PERSON.forEach { order.fields[it] = req.require(it) }
            listOf("psptFront", "psptReverse", "faceDiscern").forEach { order.fields[it] = req.require(it) }
            order.status = "1"
            order.reason = ""
            "提交成功"
        }
        b.route("data/subMitQryCustInfo") { req ->
            val account = req.account()
            val number = req.require("serialNumber")
            val order = orders.values.lastOrNull { it.account == account.id && it.serialNumber == number && it.status == "8" }
                ?: throw BackendError("0001", "该号码没有已开卡的订单")
            (PERSON + listOf("psptFront", "psptReverse", "faceDiscern")).forEach { order.fields[it] = req.require(it) }
            "提交成功"
        }
        b.route("data/selectPhoneByIccid") { req ->
            req.account()
            val iccid = req.require("iccid")
            val order = orders.values.lastOrNull { it.iccid == iccid } ?: throw BackendError("0001", "未找到该ICCID的号码")
            mapOf("phone" to order.serialNumber)
        }
        b.route("data/info") { req ->
            val account = req.account()
            val page = req.require("currentPage").toIntOrNull()?.takeIf { it > 0 } ?: throw BackendError("0001", "页码不正确")
            val number = req.field("serialNumber").orEmpty()
            val rows = orders.values.filter { it.account == account.id && it.status == "8" && (it.serialNumber.contains(number) || it.iccid == number) }
            val channel = StartRoutes.channelOf(account)
            mapOf("total" to rows.size, "rows" to rows.drop((page - 1) * 10).take(10).map {
                mapOf("serialNumber" to it.serialNumber, "simCardNo" to it.iccid, "inDate" to it.createTime,
                    "provinceCode" to channel.provinceCode, "reginCode" to channel.regionCode,
                    "reginName" to StartRoutes.regionName(channel.regionCode), "updateStaffId" to account.id.toString())
            })
        }
        // Channel-business number and package choice (OpenNumber -> OpenSetMeal): the idle numbers of
        // the account's channel city by operator, and a number's packages, which open the trade the
        // open-card order (channelBusiness/openCard) is then submitted with.
        b.route("channelBusiness/getMobileList") { req ->
            val channel = StartRoutes.channelOf(req.account())
            val provider = req.require("providerCode").takeIf { it in PROVIDERS } ?: throw BackendError("0001", "运营商不正确")
            val netType = req.require("netTypeCode")
            val page = req.require("currentPage").toIntOrNull()?.takeIf { it > 0 } ?: throw BackendError("0001", "页码不正确")
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            val found = NumberStore.idle(channel.provinceCode, channel.regionCode)
                .filter { providerOf(it.serialNumber) == provider && it.serialNumber.contains(req.field("serialNumber").orEmpty()) }
            mapOf("total" to found.size.toString(), "phoneNumbers" to found.drop((page - 1) * size).take(size).map {
                it.toMap() + mapOf("providerCode" to provider, "netTypeCode" to netType, "phoneNotice" to "预存${it.preDeposit / 100}元\\n月保底${it.baseAmount / 100}元")
            })
        }
        b.route("channelBusiness/getPackagesList") { req ->
            val account = req.account()
            val serial = req.require("serialNumber")
            val number = NumberStore.find(serial)?.takeIf { it.idle } ?: throw BackendError("0001", "号码${serial}不可办理")
            if (req.require("providerCode") != providerOf(serial)) throw BackendError("0001", "号码与运营商不符")
            req.require("netTypeCode")
            val trade = "B%08d".format(numberTrades.size + 1)
            numberTrades[trade] = serial to account.id
            val level = req.field("levelId")?.toIntOrNull() ?: number.levelId.toInt()
            mapOf("tradeInfo" to mapOf("tradeId" to trade, "simCard" to emptyMap<String, Any>()),
                "packageInfo" to mapOf("packageKindCode" to "1", "packages" to PACKAGES.filter { level <= it.maxLevel }.map {
                    mapOf("packageId" to it.id, "packageName" to it.name, "flow" to it.flow, "voice" to it.voice, "sms" to it.sms,
                        "productList" to it.products.map { (id, name) -> mapOf("packageId" to it.id, "productId" to id, "productName" to name) })
                }))
        }
    }

    /** Number trades the package list opened: trade id -> number and account. */
    val numberTrades = HashMap<String, Pair<String, Int>>()
    private val PROVIDERS = setOf("CMC", "CUC", "CTC")
    private val UNICOM = setOf("130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186")
    private val TELECOM = setOf("133", "149", "153", "173", "177", "180", "181", "189", "199")
    fun providerOf(serial: String) = serial.take(3).let { if (it in UNICOM) "CUC" else if (it in TELECOM) "CTC" else "CMC" }

    /** Channel-business packages: the lowest number level (levelId) each is sold with, and its products to choose from. */
    private class Package(val id: String, val name: String, val flow: String, val voice: String, val sms: String, val maxLevel: Int,
                          val products: List<Pair<String, String>> = emptyList())
    private val PACKAGES = listOf(
        Package("90001", "畅越冰激凌29元", "20GB", "100分钟", "0条", 3),
        Package("90002", "畅越冰激凌59元", "40GB", "300分钟", "100条", 3, listOf("P1" to "腾讯视频会员", "P2" to "爱奇艺会员")),
        Package("90003", "靓号套餐199元", "100GB", "1000分钟", "200条", 1),
    )
}
