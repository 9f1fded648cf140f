/*
 * Describes a paged order list for Gson: a total plus the rows of the page, with each row an
 * OrderItem made only of string fields. The SerializedName keys match the property names, so
 * renaming a property leaves the JSON keys unchanged.
 */
package dalrano

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson can
 * build the object with it, and fields absent from the JSON keep an empty string or empty list.
 */
class PageResult(
    @SerializedName("total")
    var total: String = "",
    @SerializedName("rows")
    var rows: List<OrderItem> = ArrayList()
) {

    /**
     * Dates and feeTotal are kept as strings, so any caller that needs numbers or dates must parse
     * them.
     */
    class OrderItem(
        @SerializedName("acceptDate")
        var acceptDate: String = "",
        @SerializedName("acceptDepartId")
        var acceptDepartId: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = "",
        @SerializedName("feeTotal")
        var feeTotal: String = "",
        @SerializedName("acceptDepartName")
        var acceptDepartName: String = "",
        @SerializedName("acceptStaffName")
        var acceptStaffName: String = "",
        @SerializedName("subscribeState")
        var subscribeState: String = "",
        @SerializedName("subscribeId")
        var subscribeId: String = "",
        @SerializedName("acceptStaffId")
        var acceptStaffId: String = "",
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("custName")
        var custName: String = "",
        @SerializedName("finishDate")
        var finishDate: String = "",
        @SerializedName("itfStateName")
        var itfStateName: String = "",
        @SerializedName("providerName")
        var providerName: String = "",
        @SerializedName("tradeId")
        var tradeId: String = "",
        @SerializedName("tradeType")
        var tradeType: String = "",
        @SerializedName("tradeTypeCode")
        var tradeTypeCode: String = ""
    )
}
