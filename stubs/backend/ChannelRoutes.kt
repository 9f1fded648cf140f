// Stand-in for the app's server, channel and store area (see Backend.kt): audit progress, SIM
// numbers and packages, opening a card and its query, distribution of numbers to stores or clerks
// with tracking, recycling and batch pay status, balances and SIM replacement.
package backend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChannelRoutes {
    /** A SIM card in stock: holder is the account that may open or distribute it; "" number is a blank replacement card. */
    class Sim(val iccid: String, val number: String, var holder: Int, val city: String = "南京") {
        var status = "1006" // 1006 not opened, 1003 in review, 1004 opened
        var deposit = "50"
        var packageId = "10001"
        var packageName = "畅享套餐"
        var batchId = ""
        var distributor = 0
        /** When it came into stock (ms), for the days a card resource has left (NumberRoutes.CARD_DAYS). */
        val stocked = System.currentTimeMillis()
    }

    /** A store or sales clerk under a channel account. */
    class Member(val account: Store.Account, val parent: Int, val clerk: Boolean, val hallName: String, val address: String)

    /** A SIM replacement submitted (replaceCard/submit): by whom, for which number, when. */
    class Replacement(val id: String, val account: Int, val number: String, val time: String)

    class Batch(val id: String, val operator: Int, val assignee: Int, val iccids: List<String>, var isPay: Int, val remark: String, val time: String)

    class Order(val id: String, val account: Int, val sim: Sim, val fields: Map<String, String>, val time: String) {
        var status = "1" // 1 in review, 2 rejected, 8 opened
        var remark1 = ""
    }

    /** A subscriber line: what findMoney, isHaveNet and replaceCard read. */
    class Line(val number: String, var iccid: String, val custName: String, var psptId: String, val psptAddr: String) {
        var payable = "0.00"
        var balance = "100.00"
        var tradeId = ""
        var newIccid = ""
    }

    val sims = LinkedHashMap<String, Sim>()
    val members = ArrayList<Member>()
    val batches = ArrayList<Batch>()
    val orders = ArrayList<Order>()
    val lines = LinkedHashMap<String, Line>()
    val replacements = ArrayList<Replacement>()
    val errorLogs = ArrayList<Map<String, String>>()
    val newStores = ArrayList<Map<String, String>>()
    /** Real-name audit of a channel account: 0 none, 1 in review, 2 passed, 3 rejected. */
    val audit = HashMap<Int, String>()
    /** System switches the screens read through globleProperties/getSysPropertis (SysProperties' switches). */
    val properties = SysProperties.switches
    private var next = 1

    val packages = listOf(
        mapOf("packageId" to "10001", "packageName" to "畅享套餐", "packageFee" to "39", "packageType" to "X001SJTC", "voice" to "100", "flow" to "10GB", "message" to "50", "brandCode" to "4G00"),
        mapOf("packageId" to "10002", "packageName" to "冰激凌套餐", "packageFee" to "99", "packageType" to "X001SJTC", "voice" to "500", "flow" to "40GB", "message" to "100条", "brandCode" to "5G00"),
        mapOf("packageId" to "10003", "packageName" to "流量王", "packageFee" to "29", "packageType" to "X002LLTC", "voice" to "", "flow" to "500MB", "message" to "", "brandCode" to "4G00"),
    )

    init {
        Store.onReset {
            sims.clear(); members.clear(); batches.clear(); orders.clear(); lines.clear(); replacements.clear()
            errorLogs.clear(); newStores.clear(); audit.clear(); properties.clear(); next = 1
        }
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /** Stock a SIM with the account (a test's seeding of the server's resources). */
    fun stock(holder: Store.Account, iccid: String, number: String) = Sim(iccid, number, holder.id).also { sims[iccid] = it }

    /** A store (or clerk) account under the channel account. */
    fun addMember(parent: Store.Account, phone: String, name: String, clerk: Boolean = false): Member {
        val account = Store.addAccount(phone, "Aa123456").apply { this.name = name; roleType = if (clerk) "8" else "9" }
        return Member(account, parent.id, clerk, name, "$name 营业厅").also { members += it }
    }

    private fun page(req: Request, list: List<Any?>): List<Any?> {
        val size = req.field("size")?.toIntOrNull() ?: 10
        val current = (req.field("current")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return list.drop((current - 1) * size).take(size)
    }

    private fun member(me: Store.Account, id: String?) =
        members.find { it.account.id.toString() == id && it.parent == me.id } ?: throw BackendError("0001", "分配对象不存在")

    private fun heldSim(me: Store.Account, iccid: String) =
        sims[iccid]?.takeIf { it.holder == me.id } ?: throw BackendError("0001", "ICCID不存在或不属于当前账号")

    private fun simOf(s: Sim) = mapOf(
        "simCardNo" to s.iccid, "serialNumber" to s.number, "providerCode" to s.city,
        "depositAmount" to s.deposit, "packageFee" to s.packageName,
    )

    private fun statusDesc(status: String) = mapOf("1" to "审核中", "2" to "驳回", "6" to "已退款", "7" to "已失效", "8" to "已开卡")[status] ?: ""

    fun register(b: Backend) {
        b.route("channel/queryAuditProgress") { req ->
            val status = audit[req.account().id] ?: "0"
            mapOf("status" to status, "type" to "", "desc" to mapOf("0" to "门店未实名，请先完成门店实名认证", "1" to "门店实名审核中，请耐心等待",
                "2" to "门店实名已通过", "3" to "门店实名审核未通过，请重新提交")[status])
        }
        b.route("channel/querySimCardNo") { req ->
            val sim = heldSim(req.account(), req.require("simCardNo"))
            if (sim.status != "1006" || sim.number.isEmpty()) throw BackendError("0001", "该卡已使用，不能开户")
            mapOf("serialNumbers" to sim.number, "provinceName" to sim.city, "providerCode" to sim.city, "provinceCode" to "34",
                "regionCode" to "340", "packageId" to sim.packageId, "packageName" to sim.packageName, "userId" to "U${sim.number}",
                "custId" to "C${sim.number}", "openMode" to "0", "packageKindCode" to "X001SJTC", "brandCode" to "4G00", "departId" to "D01",
                "staffId" to "S${req.account().id}", "preFee" to sim.deposit, "levelId" to "1", "isShutDown" to "0",
                "packageRangeType" to listOf(mapOf("detailKey" to "X001SJTC", "detailValue" to "手机套餐"), mapOf("detailKey" to "X002LLTC", "detailValue" to "流量套餐")))
        }
        b.route("channel/getPackageList") { req ->
            req.account()
            req.require("providerCode")
            val type = req.require("packageType")
            page(req, packages.filter { it["packageType"] == type }.map { it + ("providerCode" to req.field("providerCode")) })
        }
        b.route("channel/checkAge") { req ->
            req.account()
            val birthday = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(req.require("birthday")) ?: throw BackendError("0001", "出生日期有误")
            val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }.time
            if (birthday.after(adult)) throw BackendError("0001", "未满16周岁，不能办理开卡")
            true
        }
        b.route("channel/insertErrorLog") { req ->
            req.account()
            errorLogs += listOf("serialNumber", "interfaceName", "response", "machineType").associateWith { req.field(it) ?: "" }
            ""
        }
        b.route("order/pkOpenCard") { req ->
            val me = req.account()
            val sim = heldSim(me, req.require("simCardNo"))
            if (sim.status != "1006") throw BackendError("0001", "该卡已使用，不能开户")
            if (req.require("serialNumber") != sim.number) throw BackendError("0001", "号码与ICCID不符")
            val names = listOf("front", "back", "faceOne", "idCard", "userName", "psptAddress", "packageId", "photoHt2", "photoHt3", "agreementUrl", "puk")
            val fields = names.associateWith { req.require(it) } + listOf("sex", "birthday", "expiredate", "phone").associateWith { req.field(it) ?: "" }
            // A contact phone is proven by the code message/sendSmsCode sent to it.
            if (fields.getValue("phone").isNotEmpty() && AccountRoutes.smsCodes[fields.getValue("phone")] != req.require("code"))
                throw BackendError("0001", "短信验证码错误")
            sim.status = "1003"
            sim.packageId = fields.getValue("packageId")
            orders += Order("O${next++}", me.id, sim, fields, now())
            "提交成功，请等待审核"
        }
        b.route("order/secondSubmissionInfo") { req ->
            val order = orders.find { it.id == req.require("orderId") && it.account == req.account().id } ?: throw BackendError("0001", "订单不存在")
            mapOf("simCardNo" to order.sim.iccid, "serialNumber" to order.sim.number, "status" to order.status, "providerCode" to order.sim.city,
                "provinceCode" to "34", "regioncode" to "340", "busiType" to "1", "depositAmount" to order.sim.deposit.toInt(), "packageName" to order.sim.packageName)
        }
        b.route("order/realCustRedirectDouble") { req ->
            val order = orders.find { it.id == req.require("orderId") && it.account == req.account().id } ?: throw BackendError("0001", "订单不存在")
            if (order.status != "2") throw BackendError("0001", "订单不是驳回状态")
            listOf("front", "back", "faceOne", "idCard", "userName", "agreementUrl").forEach { req.require(it) }
            order.status = "1"
            "提交成功，请等待审核"
        }
        b.route("channel/openCardQuery") { req ->
            val me = req.account()
            val number = req.field("serialNumber") ?: ""
            val status = req.field("status") ?: ""
            // Types: 1 open-card orders, 4 recharges (paid from the commission), 11 SIM replacements (done at submit).
            val rows = when (req.field("type") ?: "1") {
                "1" -> orders.filter { it.account == me.id }.map { mapOf("serialNumber" to it.sim.number, "createTime" to it.time, "status" to it.status,
                    "orderId" to it.id, "type" to "1", "statusDesc" to statusDesc(it.status), "remark1" to it.remark1, "temp" to it.sim.city) }
                "4" -> WalletRoutes.recharges.filter { it.accountId == me.id }.map { mapOf("serialNumber" to it.serialNumber, "createTime" to it.createTime,
                    "status" to "8", "orderId" to it.tradeId, "type" to "4", "statusDesc" to "充值成功", "remark1" to "", "temp" to "") }
                "11" -> replacements.filter { it.account == me.id }.map { mapOf("serialNumber" to it.number, "createTime" to it.time, "status" to "8",
                    "orderId" to it.id, "type" to "11", "statusDesc" to "补换卡成功", "remark1" to "", "temp" to "") }
                else -> emptyList()
            }
            page(req, rows.filter { (status.isEmpty() || it["status"] == status) && number in it["serialNumber"].toString() })
        }
        b.route("channel/isHaveNet") { req ->
            req.account()
            val number = req.require("serialNumber")
            mapOf("isNet" to if (lines.containsKey(number) || sims.values.any { it.number == number && it.status == "1004" }) "1" else "0")
        }
        b.route("channel/choiceDistributor") { req ->
            val me = req.account()
            val name = req.field("username") ?: ""
            page(req, members.filter { it.parent == me.id && it.account.name.contains(name) }
                .map { mapOf("id" to it.account.id.toString(), "userName" to it.account.name, "serialNumber" to it.account.phone, "temp1" to it.address) })
        }
        b.route("channel/numberQuery") { req ->
            val me = req.account()
            val number = req.field("serialNumber") ?: ""
            val iccid = req.field("simCardNo") ?: ""
            page(req, sims.values.filter { it.holder == me.id && it.status == "1006" && it.number.isNotEmpty() && it.number.contains(number) && it.iccid.contains(iccid) }.map(::simOf))
        }
        b.route("channel/distribution") { req ->
            val me = req.account()
            val to = member(me, req.require("assigneesAccountId"))
            val list = req.require("iccids").split(",").map { heldSim(me, it) }
            if (list.any { it.status != "1006" }) throw BackendError("0001", "只能分配未开卡的号码")
            val batch = Batch("B${next++}", me.id, to.account.id, list.map { it.iccid }, req.field("isPay")?.toIntOrNull() ?: 0, req.field("remark") ?: "", now())
            batches += batch
            list.forEach { it.holder = to.account.id; it.batchId = batch.id; it.distributor = me.id }
            "分配成功"
        }
        b.route("channel/numberTracking") { req ->
            val me = req.account()
            val number = req.field("serialNumber") ?: ""
            page(req, sims.values.filter { it.distributor == me.id && it.number.contains(number) }.map { s ->
                val holder = Store.accounts.find { it.id == s.holder }
                mapOf("simCardNo" to s.iccid, "status" to s.status, "createTime" to (batches.find { it.id == s.batchId }?.time ?: ""),
                    "serialNumber" to s.number, "cityName" to (holder?.name ?: ""), "userName" to (holder?.name ?: ""), "providerCode" to s.city)
            })
        }
        b.route("channel/numberRecycling") { req ->
            val me = req.account()
            val sim = sims[req.require("simCardNo")]?.takeIf { it.distributor == me.id } ?: throw BackendError("0001", "号码不存在")
            if (req.require("status") != sim.status || sim.status != "1006") throw BackendError("0001", "该号码状态不能回收")
            sim.holder = me.id; sim.distributor = 0; sim.batchId = ""
            "回收成功"
        }
        b.route("channel/choiceStore") { req ->
            val me = req.account()
            val stores = members.filter { it.parent == me.id && !it.clerk }
            mapOf("count" to stores.size, "list" to page(req, stores.map {
                mapOf("hallName" to it.hallName, "serialNumber" to it.account.phone, "psptAddress" to it.address,
                    "status" to if (it.account.realNameStatus == "1") "已实名" else "未实名", "state" to "正常")
            }))
        }
        b.route("channel/choiceSalesClerkr") { req ->
            val me = req.account()
            page(req, members.filter { it.parent == me.id }.map {
                mapOf("id" to it.account.id.toString(), "userName" to it.account.name, "serialNumber" to it.account.phone, "temp1" to it.address)
            })
        }
        b.route("channel/queryBySalesClerkr") { req ->
            val me = req.account()
            val clerk = req.require("salesClerkrId")
            val search = req.field("serialNumber") ?: ""
            page(req, batches.filter { it.assignee.toString() == clerk && (it.operator == me.id || it.assignee == me.id) &&
                (search.isEmpty() || it.iccids.any { i -> sims[i]?.number?.contains(search) == true }) }.map { batch ->
                val to = members.find { it.account.id == batch.assignee }
                mapOf("id" to batch.id, "batchId" to batch.id, "isPay" to batch.isPay, "operator" to (Store.accounts.find { it.id == batch.operator }?.name ?: ""),
                    "assignees" to (to?.account?.name ?: ""), "remark" to batch.remark, "temp" to "${batch.iccids.size}张", "createTime" to batch.time,
                    "operatorAccountId" to batch.operator.toString(), "assigneesAccountId" to batch.assignee.toString(), "psptAddress" to (to?.address ?: ""))
            })
        }
        b.route("channel/changePayStatus") { req ->
            val me = req.account()
            val batch = batches.find { it.id == req.require("batchId") && it.operator == me.id } ?: throw BackendError("0001", "批次不存在")
            if (req.require("isPay") != batch.isPay.toString()) throw BackendError("0001", "收款状态已变更，请刷新")
            batch.isPay = 1 - batch.isPay
            "变更成功"
        }
        b.route("channel/queryByBatchId") { req ->
            val me = req.account()
            val batch = batches.find { it.id == req.require("batchId") && (it.operator == me.id || it.assignee == me.id) } ?: throw BackendError("0001", "批次不存在")
            page(req, batch.iccids.mapNotNull { sims[it] }.map {
                mapOf("id" to it.iccid, "simCardNo" to it.iccid, "serialNumber" to it.number, "status" to it.status, "createTime" to batch.time, "orderId" to "")
            })
        }
        b.route("order/findMoney") { req ->
            req.account()
            val line = lines[req.require("serialNumber")] ?: throw BackendError("0001", "未查询到该号码信息")
            mapOf("serialNumber" to line.number, "prodStateName" to "开通", "prepayName" to "预付费", "custName" to line.custName, "acctName" to line.custName,
                "monthAmount" to "0", "payable" to line.payable, "consumeFee" to "0.00", "notFreezeFee" to line.balance, "freezeFee" to "0.00")
        }
        b.route("replaceCard/queryUserInfo") { req ->
            req.account()
            val line = lines[req.require("serialNumber")] ?: throw BackendError("0001", "未查询到该号码信息")
            mapOf("userId" to "U${line.number}", "oldIccid" to line.iccid, "startDate" to "2020-01-01", "providerCode" to "南京", "brandCode" to "4G00",
                "acctId" to "A${line.number}", "custId" to "C${line.number}", "netTypeCode" to "50", "packageId" to "10001", "packageName" to "畅享套餐",
                "custName" to line.custName, "psptId" to line.psptId, "psptAddr" to line.psptAddr, "routeProvinceCode" to "34", "routeRegionCode" to "340")
        }
        b.route("replaceCard/checkSIMCard") { req ->
            val me = req.account()
            val line = lines[req.require("serialNumber")] ?: throw BackendError("0001", "未查询到该号码信息")
            val sim = heldSim(me, req.require("simCardNo"))
            if (sim.number.isNotEmpty() || sim.status != "1006") throw BackendError("0001", "该卡不是可用的补换卡")
            line.tradeId = "T${next++}"; line.newIccid = sim.iccid
            mapOf("iccid" to sim.iccid, "tradeId" to line.tradeId, "imsi" to "46001" + sim.iccid.takeLast(10))
        }
        b.route("replaceCard/submit") { req ->
            val me = req.account()
            val line = lines[req.require("serialNumber")] ?: throw BackendError("0001", "未查询到该号码信息")
            if (req.require("tradeId") != line.tradeId || req.require("newIccid") != line.newIccid) throw BackendError("0001", "请先校验新卡")
            if (req.require("oldIccid") != line.iccid) throw BackendError("0001", "原卡信息有误")
            if (req.require("psptId") != line.psptId) throw BackendError("0001", "证件号码与机主不符")
            listOf("photo1", "photo2", "photo3", "custName", "psptAddr", "photoHt1", "photoHt2").forEach { req.require(it) }
            sims[line.newIccid]?.status = "1004"
            replacements += Replacement("R${next++}", me.id, line.number, now())
            line.iccid = line.newIccid; line.tradeId = ""; line.newIccid = ""
            "提交成功"
        }
        // Screens nothing opens (new store, NFC identify) call these; channel/secondRealName is AccountRoutes'.
        listOf("channel/newStore").forEach { path ->
            b.route(path) { req ->
                req.account()
                newStores += listOf("psptFront", "psptBack", "psptFaceOne", "psptFaceTwo", "userName", "hallName", "serialNumber", "idcard", "address")
                    .associateWith { req.require(it) } + ("path" to path)
                "提交成功"
            }
        }
        b.route("channel/insertNFLog") { req ->
            req.account()
            errorLogs += listOf("status", "machineType", "result", "serialNumber").associateWith { req.field(it) ?: "" }
            ""
        }
    }
}
