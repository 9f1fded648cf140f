/*
 * Carries a socket reply whose idCard is required and which has no data bytes.
 */
package app.socket

data class RepLastSocketData(
    val dataType: String,
    val expireTime: Long,
    val flag: String,
    val idCard: IdCardData,
    val link: String,
    val msg: String,
    val msid: String,
    val sbm: String,
    val success: Boolean,
    val type: String
)
