/*
 * Gson-mapped SIM card record holding imsi, tradeId and iccid under matching JSON key names.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

data class SIMCard constructor(
        @SerializedName("imsi")
        var imsi: String = "",
        @SerializedName("tradeId")
        var tradeId: String = "",
        @SerializedName("iccid")
        var iccid: String = ""

)
