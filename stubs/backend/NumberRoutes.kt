// Stand-in for the app's server: number services of helper "numbers" (see Backend.kt). VoLTE
// (高清语音, job 28): a number in use (sold from NumberStore, or an account's own phone) can be
// checked, which opens a trade; ordering with that trade turns VoLTE on, after which a check refuses.
// Number-segment records (号段, job 26): a city's numbers grouped by their first seven digits, with
// how many are sold and left (pretty ones apart), and per month how many were sold in it.
// Selection and ordering (jobs 15, 17, 18, 23): idle numbers searched by city, digits, tail rule and
// collection; the idle check opens a trade for a number; packages by the number's level; couriers;
// an order made with that trade takes the number and shows in the account's order list.
package backend

import java.text.SimpleDateFormat
import java.util.Date

object NumberRoutes {
    /** Numbers whose VoLTE is on. */
    val volteOn = HashSet<String>()
    /** Open VoLTE trades: number -> trade id of its last check. */
    val volteTrades = HashMap<String, String>()
    private var nextTrade = 1

    /** A number order (order/submitOrder) as the order list shows it (com.lanrivik.app.entity.OrderListEntity). */
    class Order(val orderId: String, val accountId: Int, val serialNumber: String, val fee: Int, val acceptName: String,
                val packageId: String, val isWhiteCard: String, val createTime: String, var status: String = "0")

    val orders = ArrayList<Order>()
    /** Idle checks (microServiceController/checkPhoneNumberIdle): trade id -> number and account. */
    val numberTrades = HashMap<String, Pair<String, Int>>()

    /** Couriers offered for delivery: id, name, days, fee in fen. */
    private val EXPRESS = listOf(Triple(1, "顺丰速运", 2) to 0, Triple(2, "中国邮政EMS", 4) to 0)

    /** Packages: id, name, monthly price (yuan), data, voice minutes, SMS; the lowest number level (levelId) they are sold with. */
    private class Package(val id: Int, val name: String, val price: Int, val inflow: String, val invoice: String, val insms: String, val maxLevel: Int)
    private val PACKAGES = listOf(
        Package(1001, "畅享套餐19元", 19, "10G", "100", "0", 3), Package(1002, "畅享套餐39元", 39, "30G", "200", "50", 3),
        Package(1003, "靓号套餐99元", 99, "100G", "1000", "100", 1),
    )

    init {
        Store.onReset { volteOn.clear(); volteTrades.clear(); nextTrade = 1; orders.clear(); numberTrades.clear() }
    }

    private fun now(pattern: String) = SimpleDateFormat(pattern).format(Date())

    private fun inUse(serial: String): Boolean =
        NumberStore.find(serial)?.let { it.takenBy != null && it.heldUntil == null } == true ||
            Store.accounts.any { it.phone == serial }

    /** The counts of a number segment, as com.lanrivik.ralvolix.entity.StatisticsEntity decodes them. */
    private fun scopeRecord(scope: String, numbers: List<NumberStore.Number>, sold: (NumberStore.Number) -> Boolean): Map<String, Any?> {
        val first = numbers.first()
        val (out, left) = numbers.partition { it.takenBy != null && it.heldUntil == null }
        return mapOf("PHONE_SCOPE" to scope, "PROVINCE" to first.provinceCode, "CITY" to first.regionCode,
            "NETWORK_TYPE" to "4G", "OPENTOTAL" to out.count(sold), "OPENEDLIANGTOTAL" to out.count { sold(it) && it.levelId == "1" },
            "SURPLUSTOTAL" to left.size, "SURPLUSLIANGTOTAL" to left.count { it.levelId == "1" }, "ARREARSTOTAL" to 0)
    }

    fun register(b: Backend) {
        b.route("microServiceController/qryPhoneNumberIdleByCustom") { req ->
            val account = Store.accountForToken(req.token)
            val region = req.field("routeRegionCode").orEmpty()
            var numbers = if (region.isNotEmpty()) NumberStore.idle(region.removePrefix("8").take(2), region.removePrefix("8"))
                else NumberStore.all().filter { it.idle }.toList()
            req.field("numberCol")?.takeIf { it.isNotEmpty() }?.let { col ->
                val listed = account?.let { StartRoutes.collections[it.id]?.get(col) }.orEmpty()
                numbers = numbers.filter { it.serialNumber in listed }
            }
            req.field("serialNumber")?.takeIf { it.isNotEmpty() }?.let { digits -> numbers = numbers.filter { digits in it.serialNumber } }
            req.field("levelRegex")?.takeIf { it.isNotEmpty() }?.let { rule -> numbers = numbers.filter { NumberStore.matches(it.serialNumber, rule) } }
            numbers = when (req.field("sortCol")) {
                "1" -> numbers.sortedBy { it.preDeposit }
                "2" -> numbers.sortedBy { it.baseAmount }
                "0" -> numbers.sortedBy { it.serialNumber }
                else -> numbers
            }
            if (req.field("sortType") == "desc") numbers = numbers.reversed()
            val page = req.require("currentPage").toInt()
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            mapOf("phoneNumbers" to numbers.drop((page - 1) * size).take(size).map { it.toMap() }, "total" to numbers.size.toString())
        }
        // Areas for the city pickers: codes are "8" and the province (two digits and "0000") or city code; three cities a province.
        b.route("microServiceController/qryAreaInfo") { req ->
            val parent = req.require("parentAreaCode").removePrefix("8")
            if (req.require("areaLevel") == "10") StartRoutes.PROVINCES.map { (code, name) ->
                mapOf("areaCode" to "8${code}0000", "areaName" to name, "areaLevel" to "10", "parentAreaCode" to "8100000", "areaFrame" to name)
            } else {
                val (code, name) = StartRoutes.PROVINCES.firstOrNull { it.first == parent.take(2) } ?: throw BackendError("0001", "地区不存在")
                (1..3).map { i -> mapOf("areaCode" to "8${code}0${i}00", "areaName" to "$name${i}区", "areaLevel" to "20",
                    "parentAreaCode" to "8${code}0000", "areaFrame" to "$name-$name${i}区") }
            }
        }
        b.route("microServiceController/checkPhoneNumberIdle") { req ->
            val account = req.account()
            val serial = req.require("serialNumberNet")
            val number = NumberStore.find(serial) ?: throw BackendError("0001", "号码${serial}不存在")
            if (!number.idle && !(number.takenBy == account.id && number.heldUntil != null)) throw BackendError("0001", "号码${serial}已被占用")
            val trade = "T%08d".format(nextTrade++)
            numberTrades[trade] = serial to account.id
            mapOf("tradeId" to trade, "phoneNumber" to number.toMap(), "simCard" to emptyMap<String, Any>())
        }
        b.route("microServiceController/qryAvailablePackage") { req ->
            req.require("netTypeCode")
            val level = req.field("levelId")?.toIntOrNull() ?: 3
            PACKAGES.filter { level <= it.maxLevel }.map {
                mapOf("id" to it.id, "name" to it.name, "price" to it.price.toString(), "inflow" to it.inflow, "invoice" to it.invoice,
                    "insms" to it.insms, "outflow" to "", "outvoice" to "", "outsms" to "", "productList" to emptyList<Any>(),
                    "donate" to "", "productId" to "", "brandCode" to "4G00", "productName" to "", "remark" to "")
            }
        }
        b.route("microServiceController/getExpress") { _ ->
            EXPRESS.map { (e, fee) -> mapOf("id" to e.first, "expressName" to e.second, "expressDays" to e.third, "expressFee" to fee) }
        }
        b.route("order/submitOrder") { req ->
            val account = req.account()
            val serial = req.require("serialNumber")
            val trade = req.require("tradeId")
            if (numberTrades[trade] != serial to account.id) throw BackendError("0001", "业务单已失效，请重新选号")
            val packageId = req.require("packageId")
            if (PACKAGES.none { it.id.toString() == packageId }) throw BackendError("0001", "套餐不存在")
            val name = req.require("custName")
            if (req.require("psptId").length != 18) throw BackendError("0001", "身份证号码不正确")
            if (!NumberStore.take(serial, account.id)) throw BackendError("0001", "号码${serial}已被占用")
            numberTrades.remove(trade)
            val order = Order("D%08d".format(orders.size + 1), account.id, serial, req.require("feeSum").toInt(), name, packageId,
                req.field("isWhiteCard") ?: "0", now("yyyy-MM-dd HH:mm:ss"))
            orders += order
            if (order.isWhiteCard == "1") WhiteCardRoutes.addOrder(account, serial)
            mapOf("tradeId" to order.orderId, "tradeFee" to order.fee.toString(), "phone" to serial, "title" to "支付",
                "titleDesc" to "号码$serial", "aLiPay" to "", "weiXinPay" to mapOf("appid" to ""))
        }
        b.route("order/orderList") { req ->
            val account = req.account()
            val type = req.require("type")
            val status = req.field("status").orEmpty()
            val key = req.field("key").orEmpty()
            val month = req.field("month").orEmpty().filter { it.isDigit() }
            val page = req.require("current").toInt()
            val size = req.require("size").toInt()
            orders.filter { it.accountId == account.id && type == "1" }
                .filter { status.isEmpty() || status == "-1" || it.status == status }
                .filter { key in it.serialNumber || key in it.acceptName }
                .filter { it.createTime.filter { c -> c.isDigit() }.startsWith(month) }
                .reversed().drop((page - 1) * size).take(size).map {
                    mapOf("orderId" to it.orderId, "serialNumber" to it.serialNumber, "accountId" to it.accountId.toString(),
                        "type" to "1", "orderFee" to it.fee, "status" to it.status, "createTime" to it.createTime,
                        "updateTime" to it.createTime, "acceptName" to it.acceptName, "temp" to it.acceptName, "isPay" to "0",
                        "serialNumberState" to "1")
                }
        }
        b.route("phoneScope/findPhoneScopeList") { req ->
            req.account()
            val city = req.require("cityCode").removePrefix("8")
            val page = req.require("pageNo").toInt()
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            val scopes = NumberStore.city(city.take(2), city).groupBy { it.serialNumber.take(7) }
                .filterKeys { it.startsWith(req.field("phoneScope") ?: "") }.toSortedMap()
            mapOf("phoneScopeList" to scopes.entries.drop((page - 1) * size).take(size).mapIndexed { i, (scope, numbers) ->
                scopeRecord(scope, numbers) { true } + ("RN" to (page - 1) * size + i + 1)
            })
        }
        b.route("phoneScope/findPhoneScopeDetail") { req ->
            req.account()
            val scope = req.require("phoneScope")
            val month = req.require("month")
            val numbers = NumberStore.all().filter { it.serialNumber.startsWith(scope) }.toList()
            if (numbers.isEmpty()) throw BackendError("0001", "号段${scope}不存在")
            val format = SimpleDateFormat("yyyyMM")
            scopeRecord(scope, numbers) { n -> n.soldAt?.let { format.format(Date(it)) } == month } + ("month" to month) + ("RN" to 1)
        }
        b.route("microServiceController/checkSerialNumberVolte") { req ->
            req.account()
            val serial = req.require("serialNumber")
            if (!inUse(serial)) throw BackendError("0001", "号码${serial}不是在用号码")
            if (serial in volteOn) throw BackendError("0001", "号码${serial}已开通高清VoLTE")
            val trade = "V%08d".format(nextTrade++)
            volteTrades[serial] = trade
            mapOf("componentId" to "VOLTE", "elementId" to "8100", "providerCode" to "", "serialNumber" to serial, "tradeId" to trade)
        }
        b.route("microServiceController/openSerialNumberVolte") { req ->
            req.account()
            val serial = req.require("serialNumber")
            val trade = req.require("tradeId")
            if (volteTrades[serial] != trade) throw BackendError("0001", "业务单已失效，请重新查询")
            volteTrades.remove(serial)
            volteOn += serial
            mapOf("respCode" to "0000", "respDesc" to "办理成功", "tradeId" to trade)
        }
    }
}
