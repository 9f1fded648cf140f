// Stand-in for the app's server (see Backend.kt): the agent's work (com.lanmetec.agent). Numbers an
// agent binds, the subscribers' packages and data add-ons, package changes, the handling history
// these leave, and the salesmen an agent adds. Agent number orders (job 54): packages offered for a
// number (with rights packs), and an order made with the trade of the idle check
// (NumberRoutes) that takes the number and needs the uploaded ID photos, the face check and, while
// the SMS switch is on ("0"), the contact's SMS code.
package backend

import java.text.SimpleDateFormat
import java.util.Date

object AgentRoutes {
    class Pack(val id: String, val name: String, val fee: Int, val voice: String, val flow: String, val sms: String)

    class Discount(val id: String, val name: String, val type: String, val fee: Int)

    /** A subscriber of the operator: its user id, package and the add-ons ordered on it. */
    class Subscriber(val phone: String, val userId: String, var packageId: String) {
        val discounts = ArrayList<String>()
    }

    class Record(val agent: Int, val phone: String, val tradeType: String, val tradeTypeCode: String, val date: String, val tradeId: String)

    class Salesman(val agent: Int, val fields: Map<String, String>)

    class Order(val agent: Int, val phone: String, val packageId: String, val productId: String, val custName: String, val psptId: String, val iccid: String)

    /** The rights packs a package is sold with (productId, name); a package without any is ordered as it is. */
    val rights = mapOf(
        "P39" to listOf("R391" to "视频会员月卡", "R392" to "音乐会员月卡"),
        "P59" to listOf("R591" to "视频会员月卡", "R592" to "云盘200G"),
    )

    /** The packages the operator offers; a subscriber may change to any other. */
    val packs = listOf(
        Pack("P19", "19元畅享套餐", 1900, "100分钟", "10GB", "50条"),
        Pack("P39", "39元畅享套餐", 3900, "300分钟", "30GB", "100条"),
        Pack("P59", "59元畅享套餐", 5900, "500分钟", "60GB", "200条"),
    )

    /** The add-ons: discntType 1 voice, 2 data. */
    val discounts = listOf(
        Discount("D101", "100分钟语音包", "1", 1000), Discount("D102", "300分钟语音包", "1", 2500),
        Discount("D201", "5GB流量包", "2", 1000), Discount("D202", "20GB流量包", "2", 3000),
    )

    val subscribers = LinkedHashMap<String, Subscriber>()
    /** Numbers bound by an agent: number to the agent's account id. */
    val bindings = LinkedHashMap<String, Int>()
    val history = ArrayList<Record>()
    val salesmen = ArrayList<Salesman>()
    val orders = ArrayList<Order>()
    /** MESSAGE_SWITCH: "0" the order needs the contact's phone and SMS code, "1" it does not. */
    var messageSwitch = "0"
    private var nextTrade = 1

    /** Today as the app writes dates (yyyy-MM-dd); tests move it to set records in time. */
    var today: () -> String = { SimpleDateFormat("yyyy-MM-dd").format(Date()) }

    fun register(b: Backend) {
        Store.onReset {
            subscribers.clear(); bindings.clear(); history.clear(); salesmen.clear(); orders.clear()
            messageSwitch = "0"
            nextTrade = 1
            today = { SimpleDateFormat("yyyy-MM-dd").format(Date()) }
        }
        b.route("agent/bindNumber") { req ->
            val agent = req.account()
            val phone = phoneOf(req)
            checkCode(req)
            val owner = bindings[phone]
            if (owner != null && owner != agent.id) throw BackendError("0001", "该号码已被其他代理商绑定")
            bindings[phone] = agent.id
            record(agent, phone, "号码绑定", "8")
            "绑定成功"
        }
        b.route("agent/qryAvailableDiscnts") { req ->
            req.account()
            val user = subscriberOf(phoneOf(req))
            checkCode(req)
            discounts.filter { it.id !in user.discounts }.map { discountEntity(it, user.phone) }
        }
        b.route("agent/oilDiscntSubmit") { req ->
            val agent = req.account()
            val user = subscriberOf(phoneOf(req))
            val d = discounts.find { it.id == req.require("discntId") } ?: throw BackendError("0001", "加油包不存在")
            if (d.id in user.discounts) throw BackendError("0001", "该号码已办理${d.name}")
            user.discounts += d.id
            record(agent, user.phone, "加油包办理：${d.name}", "11")
            "${d.name}办理成功"
        }
        b.route("agent/qryPackageUserId") { req ->
            req.account()
            val user = subscriberOf(phoneOf(req))
            checkCode(req)
            val current = packs.first { it.id == user.packageId }
            mapOf(
                "serialNumber" to user.phone, "userId" to user.userId,
                "originalPackage" to mapOf("packageId" to current.id, "packageName" to current.name),
                "optionPackage" to packs.filter { it.id != current.id }.map { packEntity(it) },
            )
        }
        b.route("agent/subForPackage") { req ->
            val agent = req.account()
            val user = subscriberOf(phoneOf(req))
            if (req.require("userId") != user.userId) throw BackendError("0001", "用户标识与号码不符")
            val pack = packs.find { it.id == req.require("packageId") } ?: throw BackendError("0001", "套餐不存在")
            if (pack.id == user.packageId) throw BackendError("0001", "已是当前套餐")
            user.packageId = pack.id
            record(agent, user.phone, "套餐变更：${pack.name}", "12")
            "套餐变更成功"
        }
        b.route("agent/qryHistory") { req ->
            val agent = req.account()
            val phone = phoneOf(req)
            val start = req.require("acceptStartDate")
            val end = req.require("acceptEndDate")
            if (start > end) throw BackendError("0001", "开始日期不能晚于结束日期")
            val page = req.require("currentPage").toIntOrNull()?.takeIf { it > 0 } ?: throw BackendError("0001", "页码不正确")
            val rows = history.filter { it.agent == agent.id && it.phone == phone && it.date >= start && it.date <= end }
                .sortedByDescending { it.tradeId }
            mapOf("total" to rows.size.toString(), "rows" to rows.drop((page - 1) * 10).take(10).map {
                mapOf("tradeId" to it.tradeId, "serialNumber" to it.phone, "tradeType" to it.tradeType,
                    "tradeTypeCode" to it.tradeTypeCode, "acceptDate" to it.date, "finishDate" to it.date,
                    "acceptStaffId" to agent.id.toString(), "acceptStaffName" to agent.name,
                    "subscribeState" to "已完成", "itfStateName" to "处理成功")
            })
        }
        SysProperties.values["MESSAGE_SWITCH"] = { mapOf("properties" to messageSwitch) }
        b.route("agent/qryPackage") { req ->
            req.account()
            val number = NumberStore.find(req.require("serialNumber")) ?: throw BackendError("0001", "号码不存在")
            if (!number.idle) throw BackendError("0001", "号码${number.serialNumber}已被占用")
            packs.map {
                mapOf("packageId" to it.id, "packageName" to it.name, "price" to (it.fee / 100).toString(),
                    "voice" to it.voice.filter(Char::isDigit), "flow" to it.flow, "message" to it.sms.filter(Char::isDigit),
                    "type" to if (it.id in rights) "1" else "0", "productList" to emptyList<Any>(), "brandCode" to "4G00")
            }
        }
        // The app sends the package id under the name serialNumber.
        b.route("agent/qryRightsPackage") { req ->
            val packageId = req.require("serialNumber")
            if (packs.none { it.id == packageId }) throw BackendError("0001", "套餐不存在")
            mapOf("productList" to rights[packageId].orEmpty().map { (id, name) ->
                mapOf("productId" to id, "productName" to name, "productDesc" to name, "packageId" to packageId, "componentId" to id, "productType" to "1")
            })
        }
        b.route("order/submitOrderXXQD") { req ->
            val agent = req.account()
            val serial = req.require("serialNumber")
            if (NumberRoutes.numberTrades[req.require("tradeId")] != serial to agent.id) throw BackendError("0001", "业务单已失效，请重新选号")
            val pack = packs.find { it.id == req.require("packageId") } ?: throw BackendError("0001", "套餐不存在")
            val productId = req.field("productId").orEmpty()
            if (rights[pack.id].orEmpty().none { it.first == productId } && (productId.isNotEmpty() || pack.id in rights))
                throw BackendError("0001", "请选择权益包")
            val psptId = req.require("psptId")
            if (!Regex("\\d{17}[\\dXx]").matches(psptId)) throw BackendError("0001", "身份证号格式不正确")
            val custName = req.require("custName")
            req.require("psptAddr")
            val front = AccountRoutes.uploads[req.require("psptPhotoA")] ?: throw BackendError("0001", "请上传身份证正面")
            if (front.person.idCard != psptId) throw BackendError("0001", "身份证号与证件照不符")
            listOf("psptPhotoB" to "请上传身份证反面", "psptPhotoSC" to "请上传半身照", "photoHt2" to "请活体检测").forEach { (field, desc) ->
                if (req.field(field).orEmpty() !in AccountRoutes.uploads) throw BackendError("0001", desc)
            }
            val iccid = req.require("simCardNo")
            if (!Regex("[0-9A-Fa-f]{19,20}").matches(iccid)) throw BackendError("0001", "ICCID格式不正确")
            if (messageSwitch == "0" && AccountRoutes.smsCodes[req.require("contacts")] != req.require("random"))
                throw BackendError("0001", "短信验证码错误")
            if (!NumberStore.take(serial, agent.id)) throw BackendError("0001", "号码${serial}已被占用")
            NumberRoutes.numberTrades.remove(req.field("tradeId"))
            orders += Order(agent.id, serial, pack.id, productId, custName, psptId, iccid)
            record(agent, serial, "号码开户：${pack.name}", "10")
            "提交成功"
        }
        b.route("agent/newSalesman") { req ->
            val agent = req.account()
            val phone = phoneOf(req)
            val fields = listOf("userName", "idcard", "provinceCode", "regionCode", "provinceName", "regionName", "psptAddress")
                .associateWith { req.require(it) } + ("serialNumber" to phone)
            if (!Regex("\\d{17}[\\dXx]").matches(fields["idcard"]!!)) throw BackendError("0001", "身份证号格式不正确")
            if (salesmen.any { it.fields["serialNumber"] == phone } || Store.accounts.any { it.phone == phone })
                throw BackendError("0001", "该手机号已注册")
            salesmen += Salesman(agent.id, fields)
            "营业员${fields["userName"]}添加成功"
        }
    }

    private fun phoneOf(req: Request): String = req.require("serialNumber").also {
        if (!Regex("1\\d{10}").matches(it)) throw BackendError("0001", "手机号格式不正确")
    }

    /** The SMS code the app passes on (the sending itself is message/sendSmsCode, AccountRoutes). */
    private fun checkCode(req: Request) {
        if (AccountRoutes.smsCodes[phoneOf(req)] != req.require("code")) throw BackendError("0001", "短信验证码错误")
    }

    /** Every number is a subscriber; one not yet seen starts on the first package. */
    private fun subscriberOf(phone: String): Subscriber =
        subscribers.getOrPut(phone) { Subscriber(phone, "U" + phone.takeLast(8), packs[0].id) }

    private fun record(agent: Store.Account, phone: String, type: String, code: String) {
        history += Record(agent.id, phone, type, code, today(), "T%06d".format(nextTrade++))
    }

    private fun discountEntity(d: Discount, phone: String) = mapOf(
        "discntId" to d.id, "discntName" to d.name, "discntType" to d.type, "feeAmount" to d.fee.toString(),
        "discntAmout" to d.fee.toString(), "discntDesc" to d.name, "componentId" to d.id, "modifyTag" to "0",
        "usageType" to d.type, "phone" to phone,
    )

    private fun packEntity(p: Pack) = mapOf(
        "packageId" to p.id, "packageName" to p.name, "packageFee" to p.fee.toString(), "voice" to p.voice,
        "flow" to p.flow, "message" to p.sms, "isCallerId" to "0", "outsideVoice" to "0.15元/分钟",
        "outsideFlow" to "3元/GB", "outsideMessage" to "0.1元/条", "status" to "1",
    )
}
