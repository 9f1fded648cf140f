/*
 * Carries one record that Gson reads, mapping each field from the JSON key of the same name.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

data class DistributionEntity(
    @SerializedName("id")
    var id:String="",
    @SerializedName("userName")
    var userName:String="",
    @SerializedName("serialNumber")
    var serialNumber:String="",
    @SerializedName("temp1")
    var temp1:String="",
)
