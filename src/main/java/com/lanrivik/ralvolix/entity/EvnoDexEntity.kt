/*
 * Plain order record whose six string fields all default to empty.
 */
package com.lanrivik.ralvolix.entity

data class EvnoDexEntity(
    var orderId: String = "",
    var phone : String = "",
    var custName: String = "",
    var status: String = "",
    var createTime: String = "",
    var logisticsNum: String = ""
)
