/*
 * Gson-mapped store-management result whose count and list arrive as separate JSON fields, so
 * count is never computed from the list's size.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * 门店管理
 */
data class StoreManagerEntity constructor(
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("list")
        var list: List<listBean> = ArrayList()
) {

    /**
     * One store row; psptAddress alone is declared nullable, so callers must handle a missing
     * address.
     */
    data class listBean constructor(
            @SerializedName("hallName")
            var hallName: String = "",
            @SerializedName("serialNumber")
            var serialNumber: String = "",
            @SerializedName("psptAddress")
            var psptAddress: String? = null,
            @SerializedName("status")
            var status: String = "",
            @SerializedName("state")
            var state: String = ""
    )
}
