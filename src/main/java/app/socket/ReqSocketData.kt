/*
 * Pairs an optional byte payload with dataType, sbm and type strings.
 */
package app.socket

data class ReqSocketData(
    val data: ByteArray?,
    val dataType: String,
    val sbm: String,
    val type: String
)
