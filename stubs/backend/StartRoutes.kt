// Stand-in for the app's server: the launch and home calls (version gate, home lists, counts,
// area code, channel switch, account info, location exceptions, number collections).
package backend

object StartRoutes {
    /** The current release as account/qrySoft answers it; tests set it (a newer version, the kill switch). */
    class Release(
        var versionCode: Int = 1,
        var version: String = "1.0",
        /** 1 takes the app down: launch shows the maintenance page. */
        var deleted: Int = 0,
        /** The end of the maintenance, shown on that page. */
        var time: String = "",
        var info: String = "",
        /** The app modes (switchModel values) the update is offered to, as text, such as "1,2". */
        var modes: String = "1,2,3,4,5",
        /** "1" makes the update forced (the dialog's other button quits the app); null answers the os asked for. */
        var pl: String? = null,
    )

    var release = Release()

    /** An account's current channel: the city whose numbers home offers. */
    data class Channel(val provinceCode: String, val regionCode: String, val departId: String = "", val name: String = "")

    /** The city home shows before sign-in, and to accounts that never switched channel. */
    val DEFAULT_CHANNEL = Channel("11", "110100")
    val channels = HashMap<Int, Channel>()

    /** The function grid (permission.temp code to name) the server grants each app mode (switchModel). */
    val grids = HashMap<String, LinkedHashMap<String, String>>()
    val banners = ArrayList<Map<String, String>>()
    /** Clicks per good or banner id (information/queryStatistics). */
    val statistics = HashMap<String, Int>()
    /** Number collections per account: name to numbers (exclusiveLibrary/numberCol). */
    val collections = HashMap<Int, LinkedHashMap<String, MutableList<String>>>()
    /** Location failures the app reported (channel/locationExceptionRecord). */
    val locationExceptions = ArrayList<Map<String, String>>()
    /** Cities known by name: "province/region" names to codes, numbered as they are first asked for. */
    private val regions = LinkedHashMap<String, String>()
    /** How many batches of home numbers have been handed out (换一批 turns to the next). */
    private var batches = 0
    val PROVINCES = listOf(
        "11" to "北京", "12" to "天津", "13" to "河北", "14" to "山西", "15" to "内蒙古", "21" to "辽宁", "22" to "吉林",
        "23" to "黑龙江", "31" to "上海", "32" to "江苏", "33" to "浙江", "34" to "安徽", "35" to "福建", "36" to "江西",
        "37" to "山东", "41" to "河南", "42" to "湖北", "43" to "湖南", "44" to "广东", "45" to "广西", "46" to "海南",
        "50" to "重庆", "51" to "四川", "52" to "贵州", "53" to "云南", "54" to "西藏", "61" to "陕西", "62" to "甘肃",
        "63" to "青海", "64" to "宁夏", "65" to "新疆",
    )

    init {
        seed()
        Store.onReset { seed() }
    }

    private fun seed() {
        release = Release()
        channels.clear(); banners.clear(); statistics.clear(); collections.clear()
        locationExceptions.clear(); regions.clear(); batches = 0
        grids.clear()
        grids["1"] = linkedMapOf("0001" to "号码选购", "0004" to "分享号码", "0002" to "财富中心", "0003" to "充值中心",
                "0033" to "电台", "0034" to "账户明细", "0036" to "高清语音", "0029" to "客服中心")
        grids["2"] = linkedMapOf("0012" to "开卡", "0013" to "开卡查询", "0015" to "余额查询", "0019" to "补卡",
                "0018" to "订单查询", "0035" to "反诈登记", "0029" to "客服中心")
        grids["3"] = linkedMapOf("0008" to "号卡分配", "0009" to "号码追踪", "0010" to "门店追踪", "0011" to "门店管理",
                "0005" to "空白卡资源", "0006" to "空白卡库存", "0007" to "开卡记录", "0029" to "客服中心")
        grids["4"] = linkedMapOf("0027" to "代理选号", "0026" to "号码绑定", "0031" to "加油包", "0032" to "套餐变更",
                "0028" to "办理记录", "0030" to "业务员管理", "0025" to "小喇叭", "0029" to "客服中心")
        grids["5"] = LinkedHashMap(grids["4"]!!)
        // Returned documents need the channel that only mode 4's home lets one pick.
        grids["4"]!!["0017"] = "返档管理"
    }

    fun channelOf(account: Store.Account?): Channel = account?.let { channels[it.id] } ?: DEFAULT_CHANNEL

    /** A city's name: as qryAreaCode was asked for it, else its province's. */
    fun regionName(regionCode: String): String = regions.entries.find { it.value == regionCode }?.key?.substringAfter('/')
        ?: PROVINCES.find { regionCode.startsWith(it.first) }?.second.orEmpty()

    fun register(b: Backend) {
        b.route("account/qrySoft") { req ->
            val os = req.require("os")
            val r = release
            mapOf(
                "id" to r.versionCode, "isdel" to r.deleted, "pl" to (r.pl ?: os), "info" to r.info,
                "softName" to "txjjr", "time" to r.time, "os" to os, "img" to r.modes,
                "softUrl" to "${System.getProperty(Backend.BASE_URL_PROPERTY)}soft/txjjr.apk",
                "vesion" to r.version, "versionCode" to r.versionCode.toString(),
            )
        }
        // The release's apk: a placeholder file naming its version.
        b.route("soft/txjjr.apk") { "txjjr ${release.version} (${release.versionCode})".toByteArray() }
        // Home: banners, the function grid of the app mode, and the idle numbers of the channel's city.
        b.route("microServiceController/showSerialNumberInHP") { req ->
            val account = Store.accountForToken(req.token)
            val model = account?.roleType ?: req.field("model") ?: "1"
            val channel = channelOf(account)
            val idle = NumberStore.idle(channel.provinceCode, channel.regionCode)
            val from = if (idle.isEmpty()) 0 else batches++ * 10 % idle.size
            mapOf(
                "banners" to banners,
                "permissions" to (grids[model] ?: emptyMap()).entries.mapIndexed { i, (code, name) ->
                    mapOf("pId" to i + 1, "pName" to name, "temp" to code, "icon" to "", "code" to "", "url" to "", "status" to "1")
                },
                "phoneNumber" to mapOf("phoneNumbers" to (idle.drop(from) + idle.take(from)).take(10).map { it.toMap() }, "total" to idle.size.toString()),
            )
        }
        b.route("microServiceController/qryAreaCode") { req ->
            val provinceName = req.require("provinceName")
            val regionName = req.require("regionName")
            val province = PROVINCES.firstOrNull { provinceName.startsWith(it.second) }
                ?: throw BackendError("0001", "未找到省份: $provinceName")
            val regionCode = regions.getOrPut("${province.first}/$regionName") {
                province.first + "%02d00".format(regions.keys.count { it.startsWith(province.first + "/") } + 1)
            }
            mapOf("provinceCode" to province.first, "regionCode" to regionCode)
        }
        b.route("channel/getAccountInfoByToken") { req ->
            val account = req.account()
            val channel = Channel(req.require("provinceCode"), req.require("regionCode"), channelOf(account).departId)
            channels[account.id] = channel
            "${channel.provinceCode}/${channel.regionCode}"
        }
        b.route("channelBusiness/updateChannel") { req ->
            val account = req.account()
            channels[account.id] = Channel(req.require("provinceCode"), req.require("regionCode"), req.require("departId"))
            "切换成功"
        }
        b.route("information/queryStatistics") { req ->
            val id = req.require("goodId")
            statistics[id] = (statistics[id] ?: 0) + 1
            statistics[id].toString()
        }
        b.route("exclusiveLibrary/numberCol") { req ->
            val account = req.account()
            val size = req.require("pageSize").toInt()
            val page = req.require("currentPage").toInt()
            (collections[account.id] ?: emptyMap()).entries.drop((page - 1) * size).take(size).map { (name, numbers) ->
                mapOf("accountId" to account.id.toString(), "count" to numbers.count { NumberStore.find(it)?.idle == true }, "numberCol" to name)
            }
        }
        b.route("channel/locationExceptionRecord") { req ->
            locationExceptions += mapOf("serialNumber" to req.require("serialNumber"), "errorCode" to req.require("errorCode"),
                "errorContent" to (req.field("errorContent") ?: ""))
            ""
        }
    }
}
