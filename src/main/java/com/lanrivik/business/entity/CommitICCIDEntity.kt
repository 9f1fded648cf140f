/*
 * Holds a trade id and a nested SIM card ICCID, both mapped by Gson.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

/**
 * 确认提交的ICCID
 */
data class CommitICCIDEntity(
        @SerializedName("simCard")
        var simCard: SimCard = SimCard(),

        @SerializedName("tradeId")
        var tradeId: String = ""

) {
    /**
     * Plain class, so it has no generated equals or copy.
     */
    class SimCard(
            @SerializedName("iccid")
            var iccid: String = "")
}
