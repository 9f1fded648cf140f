/*
 * Holds a Gson-mapped SimCard, tradeId string and PhoneNumber, each defaulting to an empty
 * instance.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

data class CheckPhoneBean(
    @SerializedName("simCard")
    var simCard: SimCard = SimCard(),
    @SerializedName("tradeId")
    var tradeId: String = "",
    var phoneNumber: PhoneNumber = PhoneNumber()
)
