/*
 * Holds a page of SIM card numbers plus total pages and records, kept as strings, for Gson
 * mapping.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

/**
 * ICCID的实体
 */
data class ICCIDEntity(
        @SerializedName("simCardNos")
        var simCardNos: MutableList<SimCardNo> = arrayListOf(),
        @SerializedName("totalPage")
        var totalPage: String = "",
        @SerializedName("totalRecord")
        var totalRecord: String = ""
) {
    /**
     * Each element of the JSON list is an object, not a bare string.
     */
    data class SimCardNo(
            @SerializedName("simCardNo")
            var simCardNo: String = ""
    )
}
