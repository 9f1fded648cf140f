// Stand-in for the app's server (see Backend.kt): accounts and the work around them. SMS codes,
// login, registration and roles, password reset, WeChat login and binding, the real-name records
// and their status, image uploads (with what the ID-card reader of the server reads from them),
// face checks, and the trades that PayActivity pays. A trade is paid only by markPaid: the wallet
// apps are not here, so nothing else marks a trade paid.
package backend

import java.security.MessageDigest
import java.security.SecureRandom

object AccountRoutes {
    class Role(val rId: Int, val rName: String, val rType: String, val money: Int, val description: String)

    /** The roles one can register with; rType is the persona (1 partner, 2 business hall). */
    val roles = listOf(
        Role(1, "合伙人", "1", 0, "免费注册，开展靓号业务"),
        Role(2, "高级合伙人", "1", 19900, "缴纳年费，享受更高佣金"),
        Role(9, "营业厅店长", "2", 0, "营业厅开卡业务"),
        Role(14, "营业厅店员", "2", 0, "营业厅开卡业务"),
        Role(20, "反诈营业厅", "2", 0, "反诈登记营业厅"),
    )

    class Trade(val id: String, val account: Store.Account, val title: String, val fee: Int) {
        var paid = false
        var payChannel = ""
        /** What the trade buys, done when order/selectTrade finds it paid (a role upgrade, ...). */
        var onPaid: () -> Unit = {}
    }

    class Upload(val url: String, val account: Store.Account?, val bytes: ByteArray, val person: Person)

    class Person(val name: String, val idCard: String, val address: String)

    /** A submitted real-name form: its kind (partner, salesman, legal, store, counterfraud) and fields. */
    class RealName(val kind: String, val fields: Map<String, String>)

    /** The last SMS code sent to each phone; a test reads the code the app was sent here. */
    val smsCodes = HashMap<String, String>()
    val trades = LinkedHashMap<String, Trade>()
    val uploads = LinkedHashMap<String, Upload>()
    val realNames = HashMap<Int, MutableList<RealName>>()
    val weChat = HashMap<String, Store.Account>()
    val roleIds = HashMap<Int, Int>()
    /** The reviewer's word on each account's real-name (a rejection's reason, a further step). */
    val reviews = HashMap<Int, String>()
    /** The birth date (yyyyMMdd) a test has the ID-card reader find on the next pictures; null: one read from the picture. */
    var birthDate: String? = null
    private val devices = HashMap<Int, String>()
    private val faceDue = HashSet<Int>()
    private val random = SecureRandom()

    /** The wallet app's confirmation that a trade was paid: only a test's own call makes it. */
    fun markPaid(tradeId: String) {
        synchronized(Store) { trades[tradeId]?.paid = true }
    }

    /** The back office's review of a real-name: the status the next query answers, with its word. */
    fun review(account: Store.Account, status: String, detail: String) {
        synchronized(Store) { account.realNameStatus = status; reviews[account.id] = detail }
    }

    /** A trade to pay through PayActivity, as the app's PayEntity; other areas open theirs here. */
    fun newTrade(account: Store.Account, title: String, fee: Int): Map<String, Any?> {
        val trade = Trade("T" + System.nanoTime().toString().takeLast(10) + account.id, account, title, fee)
        trades[trade.id] = trade
        return payEntity(trade)
    }

    fun register(b: Backend) {
        Store.onReset {
            listOf(smsCodes, trades, uploads, realNames, weChat, roleIds, reviews, devices).forEach { it.clear() }
            faceDue.clear()
            birthDate = null
        }
        b.route("message/sendSmsCode") { req ->
            val phone = phoneOf(req)
            if (req.field("type") == "1" && find(phone) == null) throw BackendError("0001", "该手机号未注册")
            smsCodes[phone] = (1..6).map { random.nextInt(10) }.joinToString("")
            "验证码已发送"
        }
        b.route("account/login") { req ->
            val account = find(phoneOf(req)) ?: throw BackendError("0001", "账号不存在")
            if (account.password != req.require("passWord")) throw BackendError("0001", "账号或密码错误")
            checkSms(account.phone, req)
            val device = req.field("deviceInfo").orEmpty()
            // A login from another device asks for a face check before work goes on.
            if (devices[account.id].let { it != null && it != device }) faceDue += account.id
            devices[account.id] = device
            userOf(account)
        }
        b.route("account/threeLogin") { req ->
            userOf(weChat[req.require("openId")] ?: throw BackendError("0005", "请绑定手机号"))
        }
        b.route("account/bindWeChat") { req ->
            // Signed in and no phone: a WeChat bound to this account (the "My" tab); else WeChat login's binding.
            if (req.field("serialNumber") == null && req.token != null) return@route PartnerRoutes.bindWeChat(req)
            val openId = req.require("openId")
            val phone = phoneOf(req)
            val password = req.require("passWord")
            val account = find(phone)?.also { if (it.password != password) throw BackendError("0001", "密码错误") }
                ?: Store.addAccount(phone, password).apply { realNameStatus = "3"; name = req.field("nickName").orEmpty() }
            weChat[openId] = account
            userOf(account)
        }
        b.route("account/queryRole") { req ->
            val rType = req.require("rType")
            roles.filter { it.rType == rType }.map {
                mapOf("r_id" to it.rId, "rName" to it.rName, "rType" to it.rType, "money" to it.money.toString(),
                    "description" to it.description, "status" to "1")
            }
        }
        b.route("account/register") { req ->
            val phone = phoneOf(req)
            val role = roles.find { it.rId.toString() == req.require("type") } ?: throw BackendError("0001", "角色不存在")
            if (find(phone) != null) throw BackendError("0001", "该手机号已注册")
            checkSms(phone, req)
            val account = Store.addAccount(phone, req.require("passWord")).apply { roleType = role.rType; realNameStatus = "3" }
            roleIds[account.id] = role.rId
            if (role.money > 0) newTrade(account, "${role.rName}注册费", role.money) else payEntity(null)
        }
        b.route("account/resetPwd") { req ->
            val account = find(phoneOf(req)) ?: throw BackendError("0001", "该手机号未注册")
            checkSms(account.phone, req)
            val password = req.require("passWord")
            if (password != req.require("confirmPwd")) throw BackendError("0001", "两次密码不一致")
            account.password = password
            // The old sessions end with the old password.
            Store.tokens.values.removeAll { it === account }
            "密码修改成功"
        }
        b.route("realName/qryRealName") { req ->
            val account = req.account()
            mapOf("status" to account.realNameStatus, "detail" to (reviews[account.id] ?: ""))
        }
        b.route("account/faceLoginVeryis") { req ->
            val account = req.account()
            if (account.id in faceDue) person(account, null).idCard else ""
        }
        b.route("image/uploadFront") { req -> front(req, "front") }
        b.route("image/uploadFront4KS") { req -> front(req, "front") }
        b.route("image/uploadBack") { req ->
            val upload = upload(req, "back")
            val issued = upload.person.idCard.substring(6, 10).toInt() + 30
            mapOf("side" to "back", "url" to upload.url, "oran" to upload.person.address.take(6) + "公安局",
                "signdate" to "${issued}0101", "expiredate" to "${issued + 20}0101", "remark" to "")
        }
        b.route("image/uploadFace") { req ->
            val front = uploads[req.require("frontUrl")] ?: throw BackendError("0001", "请先上传身份证正面")
            val one = store(req, "face", front.account, front.person)
            // The business form (BusinessMessageRepository.faceAndFront) sends one face picture.
            val two = req.files["faceTwo"]?.let { store(req, "faceTwo", front.account, front.person) }
            mapOf("url" to one.url, "faceTwo" to two?.url)
        }
        b.route("image/uploadImageByJson") { req ->
            val upload = upload(req, "image")
            mapOf("imageUrl" to upload.url, "phone" to req.field("serialNumber").orEmpty(), "type" to 0)
        }
        b.route("image/faceVeryis") { req ->
            val psptId = req.require("psptId")
            val account = holder(req)
            if (account != null && person(account, null).idCard != psptId && uploads.values.none { it.person.idCard == psptId })
                throw BackendError("0001", "人脸与身份证不一致")
            val upload = store(req, "image", account, person(account, null))
            account?.let { faceDue -= it.id }
            mapOf("imageUrl" to upload.url, "phone" to req.field("serialNumber").orEmpty(), "type" to 1)
        }
        b.route("realName/insert") { req ->
            submit(req.field("serialNumber").orEmpty().ifEmpty { null }?.let { find(it) } ?: req.account(), "partner", req,
                listOf("front", "back", "faceOne", "faceTwo"), "idCard", "userName")
        }
        b.route("channel/realYyyName") { req ->
            submit(req.account(), "salesman", req, listOf("psptFront", "psptBack", "psptFaceOne"), "idCard", "userName")
        }
        b.route("channel/realFrName") { req ->
            submit(req.account(), "legal", req, listOf("frPsptFront", "frPsptBack", "frFace", "frLicense"), "frIdCard", "frName", "6")
        }
        b.route("channel/secondRealName") { req ->
            submit(req.account(), "store", req, listOf("psptFront", "psptBack", "psptFaceOne"), "idCard", "userName")
        }
        b.route("account/ysregister") { req ->
            val phone = phoneOf(req)
            if (find(phone) != null) throw BackendError("0001", "该手机号已注册")
            checkSms(phone, req)
            val account = Store.addAccount(phone, req.require("passWord")).apply { roleType = "2"; realNameStatus = "3" }
            roleIds[account.id] = req.field("roleid")?.toIntOrNull() ?: 20
            submit(account, "counterfraud", req, listOf("psptFront", "psptBack", "psptFaceOne", "frLicense"), "idCard", "userName")
            payEntity(null)
        }
        b.route("microServiceController/getBankList") { req ->
            payEntity(trades[req.require("tradeId")] ?: throw BackendError("0001", "订单不存在"))
        }
        b.route("order/selectTrade") { req ->
            val trade = trades[req.require("tradeId")] ?: throw BackendError("0001", "订单不存在")
            if (!trade.paid) throw BackendError("0001", "订单未支付")
            trade.onPaid()
            trade.payChannel = req.field("payChannel").orEmpty()
            mapOf("orderId" to "O" + trade.id, "serialNumber" to trade.account.phone, "accountId" to trade.account.id.toString(),
                "type" to "1", "orderFee" to trade.fee / 100.0, "payFee" to trade.fee / 100.0, "status" to "1",
                "payChannel" to trade.payChannel, "payId" to trade.id, "remark1" to "${trade.title}已支付 ¥${trade.fee / 100.0}")
        }
    }

    /** The app's User for an account, with a new session token and the role id it registered with. */
    fun userOf(account: Store.Account): Map<String, Any?> {
        val user = Store.userOf(account, Store.issueToken(account)).toMutableMap()
        val role = roles.find { it.rId == roleIds[account.id] }
        user["role"] = mapOf("rType" to account.roleType, "r_id" to (role?.rId ?: 0), "rName" to (role?.rName ?: ""))
        return user
    }

    private fun find(phone: String) = Store.accounts.find { it.phone == phone }

    private fun phoneOf(req: Request): String = req.require("serialNumber").also {
        if (!Regex("1\\d{10}").matches(it)) throw BackendError("0001", "手机号格式不正确")
    }

    /** The code sent to the phone must be given back; it serves once. */
    private fun checkSms(phone: String, req: Request) {
        val code = req.field("randomCode").orEmpty()
        if (code.isEmpty() || smsCodes[phone] != code) throw BackendError("0001", "短信验证码错误")
        smsCodes.remove(phone)
    }

    private fun payEntity(trade: Trade?): Map<String, Any?> {
        val id = trade?.id ?: ""
        val fee = trade?.fee ?: 0
        val nonce = (1..16).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        val stamp = (System.currentTimeMillis() / 1000).toString()
        val wx = linkedMapOf("appid" to "stand-in", "noncestr" to nonce, "package" to "Sign=WXPay", "partnerid" to "stand-in",
            "prepayid" to "wx$id", "timestamp" to stamp)
        // This is the lowercase MD5 of the fields alone; WeChat Pay's MD5 sign appends "&key=" and
        // the merchant key, and is upper-case.
        wx["sign"] = hex(wx.entries.joinToString("&") { "${it.key}=${it.value}" })
        return mapOf("tradeId" to id, "tradeFee" to fee.toString(), "title" to (trade?.title ?: "支付"), "titleDesc" to (trade?.title ?: ""),
            "phone" to "", "aLiPay" to if (trade == null) "" else "out_trade_no=$id&total_amount=${fee / 100.0}&subject=${trade.title}",
            "weiXinPay" to wx)
    }

    /** Who an upload belongs to: the signed-in account, else the phone the request names. */
    private fun holder(req: Request): Store.Account? =
        Store.accountForToken(req.token) ?: req.field("serialNumber")?.let { find(it) }

    private fun front(req: Request, part: String): Map<String, Any?> {
        val upload = upload(req, part)
        val p = upload.person
        return mapOf("side" to "front", "url" to upload.url, "name" to p.name, "idcard" to p.idCard, "address" to p.address,
            "birthday" to p.idCard.substring(6, 14), "sex" to if (p.idCard[16].digitToInt() % 2 == 1) "男" else "女",
            "nationality" to "汉", "remark" to "")
    }

    private fun upload(req: Request, part: String): Upload {
        val account = holder(req)
        return store(req, part, account, person(account, req.files[part]))
    }

    private fun store(req: Request, part: String, account: Store.Account?, person: Person): Upload {
        val bytes = req.files[part] ?: throw BackendError("0001", "请上传图片")
        val jpeg = bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
        val png = bytes.size > 2 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte()
        if (!jpeg && !png) throw BackendError("0001", "图片格式不正确")
        val url = "upload/${uploads.size + 1}.jpg"
        return Upload(url, account, bytes, person).also { uploads[url] = it }
    }

    /**
     * The person the server's ID-card reader finds: the account's holder (the same at every upload),
     * or, for an image sent without an account, one read from the image itself.
     */
    private fun person(account: Store.Account?, image: ByteArray?): Person {
        val seed = account?.phone ?: hex(String(image ?: ByteArray(0), Charsets.ISO_8859_1)).filter { it.isDigit() }.padEnd(11, '7')
        val n = seed.takeLast(6).toInt()
        val body = "110101" + (birthDate ?: ((1970 + n % 30).toString() + "%02d".format(n % 12 + 1) + "%02d".format(n % 28 + 1))) + seed.takeLast(3)
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val check = "10X98765432"[body.mapIndexed { i, c -> c.digitToInt() * weights[i] }.sum() % 11]
        val name = account?.name?.takeIf { it.isNotEmpty() } ?: "用户" + seed.takeLast(4)
        return Person(name, body + check, "北京市东城区长安街${n % 100 + 1}号")
    }

    private fun submit(account: Store.Account, kind: String, req: Request, images: List<String>, idField: String, nameField: String,
                       status: String = "0"): String {
        for (field in images) {
            if (uploads[req.require(field)] == null) throw BackendError("0001", "$field 图片未上传")
        }
        val idCard = req.require(idField)
        if (uploads[req.require(images[0])]!!.person.idCard != idCard) throw BackendError("0001", "身份证号与证件照不一致")
        account.name = req.require(nameField)
        account.realNameStatus = status
        realNames.getOrPut(account.id) { ArrayList() } += RealName(kind, req.fields)
        return "提交成功，请等待审核"
    }

    private fun hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
