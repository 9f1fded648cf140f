/*
 * Immutable holder of a creation time string and two integer fees.
 */
package com.lanrivik.ralvolix.entity

data class WithDrawListBean(
    val createTime: String,
    val orderFee: Int,
    val payFee: Int
)
