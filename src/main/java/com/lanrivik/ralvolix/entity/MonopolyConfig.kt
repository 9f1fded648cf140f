/*
 * Wraps a price and a days string under a nested "config" JSON key.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

class MonopolyConfig(
    @SerializedName("config") var config: Config = Config()
) {
    class Config(
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("days") var days: String = ""
    )
}
