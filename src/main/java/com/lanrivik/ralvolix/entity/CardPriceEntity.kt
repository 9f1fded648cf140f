/*
 * Gson model holding three string values read from the same-named JSON keys, each defaulting to
 * empty.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

data class CardPriceEntity(
    @SerializedName("WHITECARD_COUNT") var WHITECARD_COUNT: String = "",
    @SerializedName("WHITECARD_FEE") var WHITECARD_FEE: String = "",
    @SerializedName("ADDCOUNT") var ADDCOUNT: String = ""
)
