/*
 * Serializable socket reply whose byte payload and idCard may be null.
 */
package app.socket

import java.io.Serializable

data class RepSocketData(
    var data: ByteArray?,
    val dataType: String,
    val expireTime: Long,
    val flag: String,
    val idCard: IdCardData?,
    val link: String,
    val msg: String,
    val msid: String,
    val sbm: String,
    val success: Boolean,
    val type: String,
    val code: String
) : Serializable
