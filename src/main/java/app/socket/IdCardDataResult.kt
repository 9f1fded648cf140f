/*
 * Holds one ID-card reading as a Serializable value, with the photo kept as a list of integers.
 */
package app.socket

import java.io.Serializable

data class IdCardDataResult(
    val id: String,
    val startDate:String,
    val birthday:String,
    val sex:String,
    val address:String,
    val name:String,
    val issue:String,
    val image:List<Int>,
    val endDate:String,
    val nation:String)  : Serializable
