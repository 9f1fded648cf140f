/*
 * Holds ten string fields, each required at construction because none has a default.
 */
package com.lanrivik.ralvolix.entity

data class CommDetail(
    val bookLogId: String,
    val channelUser: String,
    val createTime: String,
    val money: String,
    val orderId: String,
    val status: String,
    val temp: String,
    val type: String,
    val uId: String,
    val xPhone: String
)
