package app.list.callback

import app.socket.IdCardData

/**
 * Receives what a reader reads: a decoded ID card, the number of another card (IC, M1, transit
 * or social-security card, with its ResultCode type), and status and error codes.
 */
interface ReadCardListener {

    fun onCardInfo(info: IdCardData)

    /**
     * Cards other than ID cards are reported by number only; listeners that read ID cards alone
     * need not take them.
     */
    fun onCardRead(cardNo: String?, cardType: Int) {}

    fun onStatus(code: Int, msg: String?)

    fun onError(code: Int, msg: String?)
}
