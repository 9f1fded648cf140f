/*
 * Keeps one TCP connection to the server named in AppConfig and reads its replies. connect opens
 * the socket with a 5 s connect timeout and a 3 s read timeout, and must run before any write or
 * read. A caller sends one line with write or writeLine, then calls one read method, which
 * collects the reply through readResponse and turns it into a status pair, a login token, a
 * RepSocketData or an IdCardData. Replies are either plain JSON or text starting "H4sI", which is
 * passed to GzipUtils.gzipDecompress before JSON parsing. Outcomes reach the UpdateCallback given
 * to connect, and token-expired replies clear CardNumberStore.token.
 */
package app.card3

import android.os.SystemClock
import app.core.GzipUtils
import app.codec2.HexUtils
import app.core.JsonUtils
import app.core.Logger
import app.list.callback.UpdateCallback
import app.reader3.CodeType
import app.reader3.ResultCode
import app.socket.IdCardData
import app.socket.RepSocketData
import app.socket.ResultSocketData
import app.common.CardNumberStore
import apdu.AppConfig
import com.csht.jni.NativeUtils
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * SOCKET 连接管理
 */
object CardSocket {
    @JvmField val instance = this

    /**
     * Auto-flushing writer over the socket output; connect sets it and close clears it, so writes
     * before connect or after close do nothing.
     */
    private var writer: PrintWriter? = null
    private var socket: Socket? = null
    private val pool = Executors.newSingleThreadExecutor()
    /**
     * When it is set and still running, writeLine and readMessage cancel it with interruption
     * before using the socket.
     */
    private var task: Future<*>? = null
    /**
     * Callback stored by connect: onCancel on connect success, onProgress with SOCKET_SYS_CODE on
     * connect failure, onFinish on a write exception, onStart on read exceptions.
     */
    private var listener: UpdateCallback? = null
    /**
     * Buffered socket input read by readResponse; while it is null, readResponse returns an empty
     * string.
     */
    private var input: BufferedInputStream? = null

    /**
     * Start time of the current readResponse call in elapsedRealtime milliseconds; the 3000 ms
     * limit is measured from this point, not from the last chunk received.
     */
    private var lastReadTime = 0L

    /**
     * Unlike write, this is not synchronized, and it first cancels any running task; a caught
     * IOException notifies listener.onFinish.
     */
    fun writeLine(string: String){
        if(task!=null&&!task!!.isDone){
            task!!.cancel(true)
        }
        Logger.logInfo("readcard", "socket发送信息：$")
        try {
            writer?.println(string)
            writer?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.logError("readcard", "fun SocketLastWriteMsg(string: String)发信息异常：${e.message}")
            if (listener != null) listener!!.onFinish()
        }

    }

    /**
     * The listener is assigned first so the callbacks below reach it. On success, input and writer
     * are replaced; on IOException the earlier ones stay as they were and listener.onProgress
     * receives SOCKET_SYS_CODE.
     */
    fun connect(socketDataListener: UpdateCallback){
        this.listener = socketDataListener
        try {
            socket = Socket()
            Logger.logDebug("readcard","服务器ip: "+AppConfig.serverHost + "  服务器port" + AppConfig.serverPort)
            // Connecting waits up to 5000 ms. The soTimeout of 3000 ms set below makes each
            // blocking read throw after 3 s without data, and readResponse turns that into an
            // empty result.
            socket?.connect(InetSocketAddress(AppConfig.serverHost, AppConfig.serverPort), 5000)
            input = BufferedInputStream(socket?.getInputStream())
            socket?.soTimeout = 3000
            writer = PrintWriter(BufferedWriter(OutputStreamWriter(socket?.getOutputStream())), true)
            Logger.logInfo("readcard", "socket连接成功")
            if (listener != null) listener!!.onCancel()
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.logError("readcard", "socket创建失败：${e.message}")
            if (listener != null) listener!!.onProgress(ResultCode.SOCKET_SYS_CODE.code)
        }
    }

    /**
     * Shares the object monitor with write, so close cannot run while a write is in progress.
     */
    @Synchronized
    fun close(){
        writer?.close()
        input?.close()
        socket?.close()
        socket = null
        writer = null
        Logger.logInfo("readcard", "socket关闭成功")
    }

    /**
     * Sends string followed by a line separator and flushes; the reply is then fetched with one of
     * the read methods.
     */
    @Synchronized
fun write(string: String) {
    Logger.logInfo("readcard", "socket发送信息：$")

    try {
            writer?.println(string)
            writer?.flush()
    } catch (e: IOException) {
        e.printStackTrace()
        if (listener != null) listener!!.onFinish()
        Logger.logError("readcard", "fun SocketWriteMsg(string: String)发信息异常：${e.message}")
    }
}

    /**
     * Maps one reply to (success, message). A parsed reply with isSuccess gives (true, msg), and a
     * parsed failure gives (false, msg or the fallback text). An empty or unparsable reply, or any
     * exception, gives (false, "socket读取数据失败").
     */
    fun readStatus(): Pair<Boolean, String>{
        try{
            val string: String = readResponse(0)
            Logger.logInfo("readcard", "socket读取信息结束: $string")
            if(string.isNotEmpty()){
                val resultCode = try {
                    JsonUtils.gson.fromJson(string,  ResultSocketData::class.java)
                }catch (e: Exception){
                    Logger.logError("JsonUtils", "数据解析错误： ${e.message}")
                    null
                }
                if(resultCode!=null&&resultCode.isTokenExpired()) {
                    CardNumberStore.token = ""
                    Logger.logInfo("readcard", "token已过期，已清空缓存token")
                }
                return if (resultCode != null && resultCode.isSuccess()) Pair<Boolean, String>(true, resultCode.msg)
                else Pair<Boolean, String>(
                    false,
                    resultCode?.msg ?: "socket读取数据失败"
                )
            }
        }catch (e: Exception){
            Logger.logError("readcard", "读取解析失败:${e.message}")
        }
        return Pair<Boolean,String>(false,"socket读取数据失败")
    }

    /**
     * Only a successful reply with a non-null token stores that token and the current time in
     * CardNumberStore and returns (true, token). Any other reply returns (false, msg or fallback)
     * and leaves an earlier token in place.
     */
    fun readLoginToken():Pair<Boolean, String>{
        try{
            val string: String = readResponse(0)
            Logger.logInfo("readcard", "注册登录返回:$string")
            if(string.isNotEmpty()){
                val result = try {
                    JsonUtils.gson.fromJson(string,  ResultSocketData::class.java)
                }catch (e: Exception){
                    Logger.logError("JsonUtils", "数据解析错误： ${e.message}")
                    null
                }
                if(result!=null&&result.isSuccess()&&result.token!=null){
                    CardNumberStore.token = result.token!!
                    CardNumberStore.timestamp = System.currentTimeMillis()
                    return Pair<Boolean,String>(true,result.token!!)
                }
                return Pair<Boolean,String>(false,result?.msg ?: "凭证获取失败")
            }
        }catch (e: Exception){
            Logger.logError("readcard", "读取解析失败:${e.message}")
        }
        return Pair<Boolean,String>(false,"凭证获取失败")
    }


    /**
     * Reads chunks of up to 1024 bytes and decides whether the reply is complete only once the
     * stream reports nothing more available. Type 0 expects text wrapped in "{" and "}"; type 1
     * expects text starting "H4sI" and ending in "=" or "AA". It returns "" when input is null or
     * on any exception, read timeouts included, and returns whatever has accumulated if the stream
     * ends.
     */
    private fun readResponse(type: Int): String {
        var dataType = type
        lastReadTime = SystemClock.elapsedRealtime()
        Logger.logInfo("readcard", "bufferedReader读取开始: $dataType ")
        try {
            input?.let { bis->
                val buffer = ByteArray(1024) // 1KB缓冲区
                val dataBout = ByteArrayOutputStream()
                var bytesRead: Int = 0
                var step = 0
                while (bis.read(buffer, 0, buffer.size).also { bytesRead = it }!=-1){
                    dataBout.write(buffer,0,bytesRead)

                    // Detection happens only on the first chunk: a type-0 read whose first chunk
                    // starts with "H4sI" switches to the type-1 completion rules for the rest of
                    // the call.
                    if (step == 0 && dataType != 1 && String(dataBout.toByteArray()).trim().startsWith("H4sI") ){
                        dataType = 1
                    }
                    step++
                    if (dataType == 1 ) {
                        if(bis.available() <= 0){
                            val finalResult = String(dataBout.toByteArray()).trim()
                            val startsWith = finalResult.startsWith("H4sI")
                            val endsWith = finalResult.endsWith("=") || finalResult.endsWith("AA")
                            Logger.logInfo("readcard", "startsWith：$startsWith，endsWith: $endsWith")
                            if(startsWith && endsWith)
                                break
                            // Incomplete, so the loop goes back to a blocking read, which waits
                            // for more data up to the socket's 3000 ms timeout.
                            continue
                        }
                    } else if(bis.available() <= 0){
                        val finalResult = String(dataBout.toByteArray()).trim()
                        val startsWith = finalResult.startsWith("{")
                        val endsWith = finalResult.endsWith("}")
                        Logger.logInfo("readcard", "startsWith{ ：$startsWith，endsWith } : $endsWith")
                        // Example: a reply arriving as {"code":"00", and then "msg":"ok"} fails
                        // this check after the first chunk, blocks for the second, and breaks once
                        // the text ends with }.
                        if(startsWith && endsWith)
                            break
                        continue
                    }
                    // 仍有数据可读时检查读取是否超时
                    if (SystemClock.elapsedRealtime() - lastReadTime > 3000){
                        dataBout.reset()
                        break
                    }
                }

                // Bytes are decoded with the platform default charset.
                return String(dataBout.toByteArray())
            }

        } catch (e: Exception) {
            Logger.logInfo("readcard", "bufferedReader读取失败：${e.message}")
        }
        return ""
    }

    /**
     * 解析接口返回数据
     */
    private fun parseResult(string: String): RepSocketData? {
        // Gson gives null for empty text, and invalid JSON is caught here; in both cases the
        // method returns null below.
        val resultSocketData = try {
            JsonUtils.gson.fromJson(string,  ResultSocketData::class.java)
        }catch (e: Exception){
            Logger.logError("JsonUtils", "数据解析错误： ${e.message}")
            null
        }
        if(resultSocketData!=null&&resultSocketData.isTokenExpired()) {
            CardNumberStore.token = ""
            Logger.logInfo("readcard", "token已过期，已清空缓存token")
        }
        if (resultSocketData == null) return null
        // Chooses the result shape. A successful reply with idCard yields parsed card data, one
        // with data yields TEA-decoded bytes, and otherwise only msg and code are kept; every
        // branch fills the remaining fields with the same constants.
        return if (resultSocketData.isSuccess()) {
            if (resultSocketData.idCard != null)
                RepSocketData(
                    data = null,
                    dataType = "FIFTH",
                    expireTime = 0,
                    flag = "first",
                    idCard= parseCard(resultSocketData),
                    link = "",
                    msg = resultSocketData.msg,
                    msid = "",
                    sbm = "",
                    success = resultSocketData.isSuccess(),
                    type = "",
                    code = resultSocketData.code
                )
            else if(resultSocketData.data!=null){
                // Turns each byte into two uppercase hex digits (for example -1 becomes "FF" and
                // 10 becomes "0A"), then parses that hex back into bytes with HexUtils before
                // NativeUtils.DecodeTea.
                val sb = StringBuilder(resultSocketData.data!!.size)
                for (b in resultSocketData.data!!) {
                    val hexStr = Integer.toHexString(b.toInt() and 0xFF)
                    if (hexStr.length < 2) sb.append(0)
                    sb.append(hexStr.uppercase(Locale.ROOT))
                }
                val data = NativeUtils.DecodeTea(HexUtils.parseHexToBytes(sb.toString()))
                RepSocketData(
                    data = data,
                    dataType = "FIFTH",
                    expireTime = 0,
                    flag = "first",
                    idCard= null,
                    link = "",
                    msg = resultSocketData.msg,
                    msid = "",
                    sbm = "",
                    success = resultSocketData.isSuccess(),
                    type = "",
                    code = resultSocketData.code
                )
            }
            else RepSocketData(
                data = null,
                dataType = "FIFTH",
                expireTime = 0,
                flag = "first",
                idCard= null,
                link = "",
                msg = resultSocketData.msg,
                msid = "",
                sbm = "",
                success = resultSocketData.isSuccess(),
                type = "",
                code = resultSocketData.code
            )
        } else{
            // Failed replies keep msg and code, with success false.
            RepSocketData(
                data = null,
                dataType = "FIFTH",
                expireTime = 0,
                flag = "first",
                idCard= null,
                link = "",
                msg = resultSocketData.msg,
                msid = "",
                sbm = "",
                success = resultSocketData.isSuccess(),
                type = "",
                code = resultSocketData.code
            )
        }
    }

    /**
     * 读取DN基本信息接口 单独处理
     */
    fun readDnInfo(): RepSocketData?{
        try{
            val string: String = readResponse(0)
            Logger.logInfo("readcard", "socket读取DN信息-->: $string")
            // A reply starting "H4sI" is treated as cached card data: it is decoded through
            // parseCachedCard and wrapped with success true and code "00". Anything else goes
            // through parseResult.
            if(string.startsWith("H4sI")){
                Logger.logInfo("readcard", "socket读取了缓存数据")
                return RepSocketData(
                    data = null,
                    dataType = "FIFTH",
                    expireTime = 0,
                    flag = "first",
                    idCard= parseCachedCard(string),
                    link = "",
                    msg = "",
                    msid = "",
                    sbm = "",
                    success = true,
                    type = "",
                    code = "00"
                )
            }
            return parseResult(string)
        }catch (e: IOException){
            Logger.logError("readcard", "socket读取DN信息异常：${e.message}")
            listener?.onStart()
        }
        return null
    }

    /**
     * 解析身份证信息及照片 (通用)
     */
    private fun parseCard(resultSocketData: ResultSocketData?): IdCardData? {
        try {
            val sb: StringBuilder
            val dataString: ByteArray
            // In NO_IMAGE decode mode the image is dropped even when present. Otherwise the image
            // bytes take the same hex round trip as parseResult's data.
            if(AppConfig.decodeMode == CodeType.NO_IMAGE){
                dataString = ByteArray(0)
            }else if (resultSocketData?.idCard?.image != null){
                sb = StringBuilder(resultSocketData.idCard!!.image!!.size)
                for (b in resultSocketData.idCard!!.image!!) {
                    val hexStr = Integer.toHexString(b.toInt() and 0xFF)
                    if (hexStr.length < 2) sb.append(0)
                    sb.append(hexStr.uppercase(Locale.ROOT))
                }

                dataString = HexUtils.parseHexToBytes(sb.toString())
            }else dataString = ByteArray(0)
            val idCardDatas = if(resultSocketData?.idCard!=null){
                Logger.logInfo("readcard", "socket最终返回信息解析成功： ")
                // Positional constructor: the "" arguments fill slots the reply does not supply,
                // so the argument order must match IdCardData's parameters.
                IdCardData(
                    resultSocketData.idCard!!.address,
                    resultSocketData.idCard!!.birthday,
                    "",
                    resultSocketData.idCard!!.endDate,
                    "",
                    resultSocketData.idCard!!.id,
                    dataString,
                    resultSocketData.idCard!!.issue,
                    "",
                    resultSocketData.idCard!!.name,
                    resultSocketData.idCard!!.nation,
                    resultSocketData.idCard!!.sex,
                    resultSocketData.idCard!!.startDate,
                    "",
                    ""
                )
            }else null
            return idCardDatas
        }catch (e: Exception) {
            Logger.logError("readcard", "身份证数据解码失败：${e.message}")
            return null
        }
    }

    /**
     * Decompresses the text with GzipUtils, parses it as ResultSocketData, and returns the card
     * only for a successful reply. A parse failure or an unsuccessful reply gives null, and an
     * exception thrown during decompression or card parsing also calls listener.onStart.
     */
    fun parseCachedCard(cacheSocketData: String): IdCardData?{
        var resultSocketData: ResultSocketData?
        try {
            val str = GzipUtils.gzipDecompress(cacheSocketData)
            resultSocketData = try {
                JsonUtils.gson.fromJson(str,  ResultSocketData ::class.java)
            }catch (e: Exception){
                Logger.logError("JsonUtils", "数据解析错误： ${e.message}")
                null
            }
            Logger.logInfo("readcard", "socket最终返回信息解析 resultSocketData != null  :${resultSocketData != null}")
            return if (resultSocketData!=null&&resultSocketData.isSuccess()) parseCard(resultSocketData)
            else null
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("readcard", "socket最后数据读取异常：${e.message}")
            if (listener != null) listener!!.onStart()
        }
        return  null
    }

    fun readCardInfo(): IdCardData? {
        try {
            // Type 1 applies the "H4sI" completion rules from the first chunk, and the text is
            // then decoded through parseCachedCard.
            val string = readResponse(1)
            return parseCachedCard(string)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("readcard", "socket最后数据读取异常：${e.message}")
            if (listener != null) listener!!.onStart()
        }
        return  null
    }



    /**
     * 读取相关接口返回
     */
    fun readMessage(string: String): RepSocketData? {
        // The string argument appears only in the log line; the reply is read with type 0 and
        // handed to parseResult.
        if(task!=null&&!task!!.isDone){
            task!!.cancel(true)
        }
        return try {
            val mstring: String = readResponse(0)
            Logger.logInfo("readcard", "$string 读取信息结束: $mstring")
            parseResult(mstring)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("readcard", "fun socketReadMsg(string: String)读取信息异常：，${e.message}")
            if (listener != null) listener!!.onStart()
            null
        }
    }
}
