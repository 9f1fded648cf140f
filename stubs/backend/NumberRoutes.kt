// Stand-in for the app's server: number services of helper "numbers" (see Backend.kt). VoLTE
// (高清语音, job 28): a number in use (sold from NumberStore, or an account's own phone) can be
// checked, which opens a trade; ordering with that trade turns VoLTE on, after which a check refuses.
// Number-segment records (号段, job 26): a city's numbers grouped by their first seven digits, with
// how many are sold and left (pretty ones apart), and per month how many were sold in it.
// Selection and ordering (jobs 15, 17, 18, 23): idle numbers searched by city, digits, tail rule and
// collection; the idle check opens a trade for a number; packages by the number's level; couriers;
// an order made with that trade takes the number and shows in the account's order list, payable
// again (twoPay) while unpaid. The back office may reject an order (reject); its holder reads it back
// (qryTradeInfo), fixes the identity and resubmits it (alterTradeInfo). Exclusive reservations
// (独占, jobs 19, 20): a paid hold of an idle number for the days its level allows; the number is
// taken for others until it lapses, listed for its holder, and shows among the 独占 orders.
// Account order details (tv, job 27): the account's number orders with their delivery state.
// Sharing (jobs 21, 22): the share cards of a number, of the number library and of the promo page,
// with links to this server's share pages; the promo page may be shared by partner roles only.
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
                val packageId: String, val isWhiteCard: String, val createTime: String, var status: String = "0") {
        /** The customer's identity as submitted (and as fixed after a rejection), and the pay trade. */
        var person = mapOf<String, String>()
        var tradeId = ""
        var reason = ""
        var statusBeforeReject = ""
    }

    /** An exclusive hold (telephoneMonopoly/monopoly): number, holder, days, fee in fen, its pay trade. */
    class Reservation(val orderId: String, val accountId: Int, val serialNumber: String, val days: Int, val fee: Int,
                      val tradeId: String, val createTime: String)

    val reservations = ArrayList<Reservation>()
    /** Exclusive holds by number level: fee in fen and days. */
    val MONOPOLY = mapOf("1" to (2000 to 7), "3" to (500 to 3))
    /** Days a card resource (haveCard) stays with its holder from when it was stocked. */
    const val CARD_DAYS = 30
    /** The identity fields an order keeps, as order/submitOrder and alterTradeInfo name them. */
    private val PERSON = listOf("custName", "psptId", "psptAddr", "phone", "postAddress", "psptPhotoA", "psptPhotoB", "psptPhotoSC", "psptPhotoFaceTwo")

    val orders = ArrayList<Order>()
    /** Idle checks (microServiceController/checkPhoneNumberIdle): trade id -> number and account. */
    val numberTrades = HashMap<String, Pair<String, Int>>()

    /** Couriers offered for delivery: id, name, days, fee in fen. */
    private val EXPRESS = listOf(Triple(1, "顺丰速运", 2) to 0, Triple(2, "中国邮政EMS", 4) to 0)

    /** Packages: id, name, monthly price (yuan), data, voice minutes, SMS; the lowest number level (levelId) they are sold with; the products to choose from. */
    private class Package(val id: Int, val name: String, val price: Int, val inflow: String, val invoice: String, val insms: String, val maxLevel: Int,
                          val products: List<Pair<String, String>> = emptyList())
    private val PACKAGES = listOf(
        Package(1001, "畅享套餐19元", 19, "10G", "100", "0", 3),
        Package(1002, "畅享套餐39元", 39, "30G", "200", "50", 3, listOf("P10021" to "视频会员月卡", "P10022" to "音乐会员月卡")),
        Package(1003, "靓号套餐99元", 99, "100G", "1000", "100", 1, listOf("P10031" to "视频会员月卡", "P10032" to "云盘200G")),
    )

    init {
        Store.onReset { volteOn.clear(); volteTrades.clear(); nextTrade = 1; orders.clear(); numberTrades.clear(); reservations.clear() }
    }

    private fun now(pattern: String) = SimpleDateFormat(pattern).format(Date())

    /** The back office refuses an order's identity: the order shows as rejected with its reason. */
    fun reject(orderId: String, reason: String) = synchronized(Store) {
        orders.first { it.orderId == orderId }.apply { statusBeforeReject = status; status = "2"; this.reason = reason }
    }

    private fun orderOf(req: Request, field: String): Order {
        val account = req.account()
        return orders.firstOrNull { it.orderId == req.require(field) && it.accountId == account.id } ?: throw BackendError("0001", "订单不存在")
    }

    /** An order's state: a paid trade moves an unpaid order to paid. */
    private fun Order.state(): String {
        if (status == "0" && AccountRoutes.trades[tradeId]?.paid == true) status = "1"
        return status
    }

    /** The account's live holds, newest first. */
    private fun held(account: Store.Account) = reservations.filter { r ->
        r.accountId == account.id && NumberStore.find(r.serialNumber)?.let { it.takenBy == account.id && !it.idle && it.heldUntil != null } == true
    }.reversed()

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

    /** A share card (com.lanrivik.partnermy.entity.CustomerEntity) linking to one of this server's share pages. */
    private fun shareCard(page: String, title: String, content: String) = mapOf("title" to title, "content" to content,
        "url" to System.getProperty(Backend.BASE_URL_PROPERTY) + "h5/$page", "image" to System.getProperty(Backend.BASE_URL_PROPERTY) + "h5/$page.png")

    fun register(b: Backend) {
        SysProperties.values["SHARING_DHMFX"] = { shareCard("number", "靓号\${sharingPhone}", "靓号特惠，仅需\${money}分") }
        SysProperties.values["SHARING_XHRW"] = { shareCard("numbers", "号码库", "挑选心仪号码") }
        SysProperties.values["GD_SHARE_PERMISSION"] = {
            mapOf("role" to AccountRoutes.roles.filter { it.rType == "1" }.joinToString(",") { it.rId.toString() },
                "toast" to "仅合伙人可分享", "share" to shareCard("radio", "号码电台", "每日靓号推荐"))
        }
        b.route("information/querySharePicture") { req ->
            listOf(mapOf("imgUrl" to shareCard("radio", "", "")["image"] + "?type=" + req.require("type")))
        }
        b.route("microServiceController/qryPhoneNumberIdleByCustom") { req ->
            val account = Store.accountForToken(req.token)
            val region = req.field("routeRegionCode").orEmpty()
            var numbers = if (region.isNotEmpty()) NumberStore.idle(region.removePrefix("8").take(2), region.removePrefix("8"))
                else NumberStore.all().filter { it.idle }.toList()
            // The exclusive library (model 1) holds the account's collections: one named, else all of them.
            val col = req.field("numberCol").orEmpty()
            if (col.isNotEmpty() || req.field("model") == "1") {
                val cols = account?.let { StartRoutes.collections[it.id] }.orEmpty()
                val listed = if (col.isNotEmpty()) cols[col].orEmpty() else cols.values.flatten()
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
                    "insms" to it.insms, "outflow" to "", "outvoice" to "", "outsms" to "", "productList" to it.products.map { (id, name) ->
                        mapOf("packageId" to it.id.toString(), "productId" to id, "productName" to name, "productDesc" to name) },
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
            order.person = PERSON.associateWith { req.field(it).orEmpty() }
            orders += order
            if (order.isWhiteCard == "1") WhiteCardRoutes.addOrder(account, serial)
            AccountRoutes.newTrade(account, "号码$serial", order.fee).also { order.tradeId = it["tradeId"].toString() }
        }
        b.route("order/twoPay") { req ->
            val order = orderOf(req, "orderId")
            if (order.state() != "0") throw BackendError("0001", "该订单无需支付")
            AccountRoutes.newTrade(req.account(), "号码${order.serialNumber}", order.fee).also { order.tradeId = it["tradeId"].toString() }
        }
        b.route("order/qryTradeInfo") { req ->
            val order = orderOf(req, "tradeId")
            val trade = mapOf("tradeId" to order.orderId, "serialNumber" to order.serialNumber, "packageId" to order.packageId,
                "feeSum" to order.fee.toString(), "subscribeStateCode" to order.state(), "acceptDate" to order.createTime)
            mapOf("data" to mapOf("trade" to listOf(trade), "tradeCustPerson" to listOf(order.person + ("tradeId" to order.orderId)),
                "tradeDeallog" to listOf(mapOf("tradeId" to order.orderId, "dealReason" to order.reason)),
                "tradePaylog" to emptyList<Any>(), "tradePurchase" to emptyList<Any>(), "tradeExpress" to emptyList<Any>()), "imageUrl" to "")
        }
        b.route("order/alterTradeInfo") { req ->
            val order = orderOf(req, "tradeId")
            if (order.status != "2") throw BackendError("0001", "该订单未被驳回")
            if (req.require("psptId").length != 18) throw BackendError("0001", "身份证号码不正确")
            for (photo in listOf("psptPhotoA", "psptPhotoB", "colInfo2"))
                if (AccountRoutes.uploads[req.require(photo)] == null) throw BackendError("0001", "$photo 图片未上传")
            order.person = order.person + listOf("custName", "phone", "psptId", "postAddress", "psptPhotoA", "psptPhotoB").associateWith { req.require(it) } +
                mapOf("psptPhotoSC" to req.require("colInfo2"), "psptPhotoFaceTwo" to req.field("psptPhotoFaceTwo").orEmpty())
            order.status = order.statusBeforeReject
            order.reason = ""
            "提交成功"
        }
        b.route("globleProperties/telePhoneMonopolyConfig") { req ->
            val (price, days) = MONOPOLY[req.require("levelId")] ?: throw BackendError("0001", "该号码不支持独占")
            mapOf("config" to mapOf("price" to price, "days" to days.toString()))
        }
        b.route("telephoneMonopoly/monopoly") { req ->
            val account = req.account()
            val number = NumberStore.find(req.require("phoneNumber")) ?: throw BackendError("0001", "号码不存在")
            val (price, days) = MONOPOLY[number.levelId] ?: throw BackendError("0001", "该号码不支持独占")
            if (!NumberStore.reserve(number.serialNumber, account.id, System.currentTimeMillis() + days * 86_400_000L))
                throw BackendError("0001", "号码${number.serialNumber}已被占用")
            val pay = AccountRoutes.newTrade(account, "独占号码${number.serialNumber}", price)
            reservations += Reservation("M%08d".format(reservations.size + 1), account.id, number.serialNumber, days, price,
                pay["tradeId"].toString(), now("yyyy-MM-dd HH:mm:ss"))
            pay
        }
        b.route("telephoneMonopoly/monopolyList") { req ->
            val account = req.account()
            val page = req.require("currentPage").toInt()
            val size = req.field("pageSize")?.toIntOrNull() ?: 10
            val digits = req.field("serialNumber").orEmpty()
            val region = req.field("routeRegionCode").orEmpty().removePrefix("8")
            val rule = req.field("levelRegex").orEmpty()
            val list = held(account).mapNotNull { r -> NumberStore.find(r.serialNumber)?.let { r to it } }
                .filter { (_, n) -> digits in n.serialNumber && (region.isEmpty() || n.regionCode == region) && (rule.isEmpty() || NumberStore.matches(n.serialNumber, rule)) }
            mapOf("phoneNumbers" to list.drop((page - 1) * size).take(size).map { (r, n) ->
                val left = n.heldUntil!! - System.currentTimeMillis()
                n.toMap() + mapOf("createTime" to r.createTime, "occupyTime" to r.createTime, "busiType" to "monopoly", "status" to "1",
                    "endDate" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(n.heldUntil!!)), "surplusDay" to ((left + 86_399_999) / 86_400_000).toString())
            })
        }
        b.route("haveCard/MyCardsList") { req ->
            val account = req.account()
            val cards = ChannelRoutes.sims.values.filter { it.holder == account.id && it.status == "1006" }
            mapOf("delayPrice" to "0", "resourceCount" to cards.size, "numberColList" to cards.groupBy { it.city }.map { (city, list) ->
                val number = NumberStore.find(list.first().number)
                mapOf("numberCol" to city, "provinceCode" to number?.provinceCode.orEmpty(), "regionCode" to number?.regionCode.orEmpty(),
                    "cardCount" to list.size, "cardList" to list.map { mapOf("simCardNo" to it.iccid, "status" to it.status, "numberCol" to city, "serialNumber" to it.number,
                        "sDay" to (CARD_DAYS - (System.currentTimeMillis() - it.stocked) / 86_400_000).coerceAtLeast(0)) })
            })
        }
        b.route("tv/qryOrderDetailByAccountId") { req ->
            val account = req.account()
            if (req.require("userId") != account.id.toString()) throw BackendError("0001", "用户不符")
            val key = req.field("phone").orEmpty()
            val status = req.field("status").orEmpty()
            val month = req.field("createTime").orEmpty()
            val page = req.require("current").toInt()
            val size = req.field("size")?.toIntOrNull() ?: 10
            // Delivery state: a rejected order is held up (3), a paid one is awaiting receipt (1), else not yet shipped.
            orders.filter { it.accountId == account.id }.map { it to when (it.state()) { "2" -> "3"; "1" -> "1"; else -> "" } }
                .filter { (o, s) -> s.isNotEmpty() && (key in o.serialNumber || key in o.acceptName) && (status.isEmpty() || s == status) &&
                    o.createTime.filter { c -> c.isDigit() }.startsWith(month) }
                .reversed().drop((page - 1) * size).take(size).map { (o, s) ->
                    mapOf("orderId" to o.orderId, "phone" to o.serialNumber, "custName" to o.acceptName, "status" to s, "createTime" to o.createTime, "logisticsNum" to "")
                }
        }
        b.route("order/orderList") { req ->
            val account = req.account()
            val type = req.require("type")
            val status = req.field("status").orEmpty()
            val key = req.field("key").orEmpty()
            val month = req.field("month").orEmpty().filter { it.isDigit() }
            val page = req.require("current").toInt()
            val size = req.require("size").toInt()
            val rows = when (type) {
                "1" -> orders.filter { it.accountId == account.id }.map {
                    mapOf("orderId" to it.orderId, "serialNumber" to it.serialNumber, "accountId" to it.accountId.toString(),
                        "type" to "1", "orderFee" to it.fee, "status" to it.state(), "createTime" to it.createTime,
                        "updateTime" to it.createTime, "acceptName" to it.acceptName, "temp" to it.reason,
                        "isPay" to if (it.status == "0") "1" else "0", "serialNumberState" to "1")
                }
                "5" -> reservations.filter { it.accountId == account.id }.map {
                    mapOf("orderId" to it.orderId, "serialNumber" to it.serialNumber, "accountId" to it.accountId.toString(), "type" to "5",
                        "orderFee" to it.fee, "status" to if (AccountRoutes.trades[it.tradeId]?.paid == true) "1" else "0",
                        "createTime" to it.createTime, "updateTime" to it.createTime, "days" to it.days.toString(), "isPay" to "0", "temp" to "")
                }
                else -> emptyList()
            }
            rows.filter { status.isEmpty() || status == "-1" || it["status"] == status }
                .filter { key in it["serialNumber"].toString() || key in (it["acceptName"] ?: "").toString() }
                .filter { it["createTime"].toString().filter { c -> c.isDigit() }.startsWith(month) }
                .reversed().drop((page - 1) * size).take(size)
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
            scopeRecord(scope, numbers) { n -> n.soldAt?.let { format.format(Date(it)) } == month } + ("month" to month) + ("amount" to month) + ("RN" to 1)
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
