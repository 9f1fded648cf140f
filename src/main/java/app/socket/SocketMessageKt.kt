package app.socket

/**
 * Exact whole-message match, so padded or partial text returns false.
 */
fun isTokenExpired(msg: String): Boolean {
    return msg == "token\u5df2\u8fc7\u671f"
}

// True when the message reports that the service is busy.
fun containsFirstStatus(msg: String): Boolean {
    return msg.contains("繁忙")
}

// True when the message reports a timeout.
fun containsSecondStatus(msg: String): Boolean {
    return msg.contains("超时")
}
