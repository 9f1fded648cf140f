// Stand-in for the app's server: number services of helper "numbers" (see Backend.kt). VoLTE
// (高清语音, job 28): a number in use (sold from NumberStore, or an account's own phone) can be
// checked, which opens a trade; ordering with that trade turns VoLTE on, after which a check refuses.
// Number-segment records (号段, job 26): a city's numbers grouped by their first seven digits, with
// how many are sold and left (pretty ones apart), and per month how many were sold in it.
package backend

import java.text.SimpleDateFormat
import java.util.Date

object NumberRoutes {
    /** Numbers whose VoLTE is on. */
    val volteOn = HashSet<String>()
    /** Open VoLTE trades: number -> trade id of its last check. */
    val volteTrades = HashMap<String, String>()
    private var nextTrade = 1

    init {
        Store.onReset { volteOn.clear(); volteTrades.clear(); nextTrade = 1 }
    }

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
