/*
 * Gson model for a list response: records arrive under "rows" and a number under "total". Because
 * every property has a default, Kotlin generates a no-argument constructor. Keys missing from the
 * JSON therefore stay an empty list, 0 or an empty string.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

data class BackToInfoEntity(
    @SerializedName("rows")
    var rows: List<Row> = ArrayList(),
    @SerializedName("total")
    var total: Int = 0
) {
    /**
     * One record, each field bound to the JSON key named beside it. All values, including inDate
     * and the ids, are kept as raw strings with no parsing or validation.
     */
    data class Row(
        @SerializedName("acceptProvinceRegion")
        var acceptProvinceRegion: String = "",
        @SerializedName("cardWarehouseId")
        var cardWarehouseId: String = "",
        @SerializedName("cardWarehouseName")
        var cardWarehouseName: String = "",
        @SerializedName("inDate")
        var inDate: String = "",
        @SerializedName("provinceCode")
        var provinceCode: String = "",
        @SerializedName("provinceName")
        var provinceName: String = "",
        @SerializedName("reginCode")
        var reginCode: String = "",
        @SerializedName("reginName")
        var reginName: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = "",
        @SerializedName("simCardNo")
        var simCardNo: String = "",
        @SerializedName("snWarehouseId")
        var snWarehouseId: String = "",
        @SerializedName("snWarehouseName")
        var snWarehouseName: String = "",
        @SerializedName("updateStaffId")
        var updateStaffId: String = ""
    )
}
