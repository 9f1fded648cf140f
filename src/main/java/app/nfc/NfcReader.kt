/*
 * Sends raw commands to an NFC card and checks the status bytes of the reply. The tag, intent and
 * tech handles are shared object state: transceiveIntent or readIsoDep take the tag from an intent
 * and store it, and exchangeLocal and selectCommand later reconnect through the stored intent, so
 * one of the first two must run before them. Each exchange closes its connection right after one
 * transceive, so the following call reconnects. Failures are logged and turn into a null result
 * rather than an exception.
 */
package app.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import apdu.ProtocolCodes
import app.codec2.HexUtils
import app.core.Logger
import app.list.callback.ReadCardListener
import app.reader3.ResultCode
import java.io.IOException

/**
 * NFC工具类
 */
object NfcReader {

    /**
     * Last tag taken from an intent's EXTRA_TAG, overwritten on every read or reconnect.
     */
    var tag: Tag? = null

    /**
     * Set only by transceiveIntent; while it stays null, both send methods return null without
     * connecting.
     */
    var nfcB: NfcB? = null

    var nfcA: NfcA? = null
    var isoDep: IsoDep? = null
    /**
     * Intent saved by the reading methods; exchangeLocal and selectCommand re-read the tag from it
     * when nfcB is disconnected.
     */
    var intent: Intent? = null

    /**
     * 读取TypeB卡，状态字正确时返回去掉末尾3字节的数据
     *
     * @param data ByteArray
     * @return ByteArray?
     */
    @Throws(IOException::class)
    fun transceiveIntent(intent: Intent?, data: ByteArray): ByteArray? {
        try {
            tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            NfcReader.intent = intent
            nfcB = NfcB.get(tag)
            nfcB?.connect()
            if (nfcB != null && nfcB!!.isConnected) {
                val response = nfcB?.transceive(data)!!
                nfcB?.close()
                // The status bytes are the second- and third-last bytes, and the last byte is
                // dropped with them. For a 10-byte reply, indices 7 and 8 are checked and indices
                // 0 to 6 come back.
                val sw = byteArrayOf(
                    response[response.size - 3],
                    response[response.size - 2]
                )
                if (sw[0] == ProtocolCodes.cmdPrefixU[0] && sw[1] == ProtocolCodes.cmdPrefixU[1]) {
                    // An exactly 3-byte reply passes this check and yields an empty array.
                    if (response.size > 2) {
                        val rs = ByteArray(response.size - 3)
                        System.arraycopy(response, 0, rs, 0, rs.size)
                        return rs
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as from a reply too short to index, closes the link and ends in
            // null.
            nfcB?.close()
            Logger.logInfo("readcard", "nfc异常：" + e.message)
        }
        return null
    }

    /**
     * Reads an ISO-DEP card and reports its kind to readCardListener; the full raw reply is
     * returned whenever the status check passes, even when the listener got onError.
     */
    fun readIsoDep(
        intent: Intent?,
        data: ByteArray,
        readCardListener: ReadCardListener
    ): ByteArray? {
        try {
            Logger.logInfo("readcard", "nfc发送数据：" + HexUtils.bytesToHexString(data))
            tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            NfcReader.intent = intent
            isoDep = IsoDep.get(tag)
            isoDep?.connect()
            if (isoDep != null && isoDep!!.isConnected) {
                val response = isoDep?.transceive(data)!!
                isoDep?.close()
                Logger.logInfo("readcard", "nfc返回数据：" + HexUtils.bytesToHexString(response))
                val responseLength = response.size
                // Replies of 14 bytes or fewer are rejected without a callback and return null.
                if (response.size > 10 + 4) {
                    // Here, unlike the TypeB methods, the status word is the last two bytes.
                    val sw = byteArrayOf(
                        response[responseLength - 2],
                        response[responseLength - 1]
                    )
                    // 检查响应的状态码是否是读取卡
                    if (sw[0] == ProtocolCodes.cmdPrefixA[0] && sw[1] == ProtocolCodes.cmdPrefixA[1]) {
                        val bR = ByteArray(8)
                        // Bytes 8 to 15 give the card number string passed to the listener.
                        System.arraycopy(response, 8, bR, 0, 8)
                        val re = HexUtils.bytesToHexString(bR)
                        Logger.logInfo("readcard", "string$re")
                        val ct = ByteArray(2)
                        // Bytes 10 and 11 overlap the card number and select the result code: 6604
                        // student, 6605 old, any other 66xx normal, anything else onError.
                        System.arraycopy(response, 10, ct, 0, 2)
                        val typeString = HexUtils.bytesToHexString(ct)
                        // 根据卡类型，处理完再回调
                        if (typeString == "6604") {
                            readCardListener.onCardRead(re, ResultCode.CARD_LCT_STUDENT.code)
                        } else if (typeString == "6605") {
                            readCardListener.onCardRead(re, ResultCode.CARD_LCT_OLD.code)
                        } else if (typeString.startsWith("66")) {
                            readCardListener.onCardRead(re, ResultCode.CARD_LCT_NORMAL.code)
                        } else {
                            readCardListener.onError(
                                ResultCode.READCARD_FAILE.code,
                                ResultCode.READCARD_FAILE.msg
                            )
                        }
                        return response
                    }
                }
                // Reached when the reply is too short or its status differs; the connection was
                // already closed above.
                return null
            }
        } catch (e: java.lang.Exception) {
            Logger.logInfo("readcard", "nfc异常：" + e.message)
        }
        // Reached when IsoDep was unavailable or not connected, or after an exception.
        isoDep?.close()
        return null
    }


    /**
     * 发送TypeB的指令
     * @param data ByteArray
     * @return ByteArray?
     */
    @Throws(IOException::class)
    fun exchangeLocal(data: ByteArray): ByteArray? {
        var rs: ByteArray? = null
        try {
            // Reconnects by re-reading the tag from the saved intent, the usual path once an
            // earlier exchange has closed the link.
            if (nfcB != null && !nfcB!!.isConnected) {
                tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
                NfcReader.intent = intent
                nfcB = NfcB.get(tag)
                nfcB?.connect()
            }
            if (nfcB != null && nfcB!!.isConnected) {
                if (nfcB != null) {
                    rs = nfcB!!.transceive(data)
                }
                if (rs != null) {
                    nfcB?.close()
                    val responseLength = rs.size
                    // Replies shorter than 3 bytes return null here, before the status bytes are
                    // indexed.
                    if (rs.size < 3) return null
                    // Same layout as in transceiveIntent, with status at size-3 and size-2. For
                    // example, a 5-byte reply with a matching status returns its first 2 bytes.
                    val sw = byteArrayOf(
                        rs[responseLength - 3],
                        rs[responseLength - 2]
                    )
                    // 检查响应的状态码是否为成功
                    if (sw[0] == ProtocolCodes.cmdPrefixU[0] && sw[1] == ProtocolCodes.cmdPrefixU[1]) {
                        // An exactly 3-byte response is returned whole, not as an empty array as
                        // transceiveIntent does.
                        if (responseLength != 3) {
                            val trimmed = ByteArray(rs.size - 3)
                            System.arraycopy(rs, 0, trimmed, 0, trimmed.size)
                            rs = trimmed
                        }
                    } else {
                        // A mismatched status gives null, though the card answered.
                        rs = null
                    }
                    return rs
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logInfo("readcard", "nfc异常：$e")
        }
        // Reached when no handle is connected or after an exception; close runs even if the link
        // was already closed.
        nfcB?.close()
        return null
    }

    /**
     * 发送TypeB的指令
     * @param data ByteArray
     * @return ByteArray?
     */
    @Throws(IOException::class)
    fun selectCommand(data: ByteArray): ByteArray? {
        var rs: ByteArray? = null
        try {
            if (nfcB != null && !nfcB!!.isConnected) {
                tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
                NfcReader.intent = intent
                nfcB = NfcB.get(tag)
                nfcB?.connect()
            }
            // Unlike exchangeLocal, a null reply from transceive throws at the !! below and is
            // caught, giving null.
            if (nfcB != null && nfcB!!.isConnected) {
                // Same flow as exchangeLocal, with the same success check.
                rs = nfcB?.transceive(data)!!
                nfcB?.close()
                val responseLength = rs.size
                if (rs.size < 3) return null
                val sw = byteArrayOf(
                    rs[responseLength - 3],
                    rs[responseLength - 2]
                )
                // 检查响应的状态码是否为成功
                if (sw[0] == ProtocolCodes.cmdPrefixU[0] && sw[1] == ProtocolCodes.cmdPrefixU[1]) {
                    if (responseLength != 3) {
                        val trimmed = ByteArray(rs.size - 3)
                        System.arraycopy(rs, 0, trimmed, 0, trimmed.size)
                        rs = trimmed
                    }
                } else {
                    rs = null
                }
                return rs
            }
        } catch (e: java.lang.Exception) {
            Logger.logInfo("readcard", "nfc异常：$e")
        }
        nfcB?.close()
        return null
    }
}
