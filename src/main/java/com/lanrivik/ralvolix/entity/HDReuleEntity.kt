/*
 * Holds a response code, its description and a trade ID as strings.
 */
package com.lanrivik.ralvolix.entity

data class HDReuleEntity(
    var respCode: String = "",
    var respDesc: String = "",
    var tradeId: String = "",
)
