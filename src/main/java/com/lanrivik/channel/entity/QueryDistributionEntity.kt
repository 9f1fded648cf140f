package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

data class QueryDistributionEntity(
    @SerializedName("simCardNo")
    var simCardNo: String = "",
    var serialNumber: String = "",
    @SerializedName("providerCode")
    var providerCode: String = "",
    @SerializedName("depositAmount")
    var depositAmount: String = "",
    @SerializedName("packageFee")
    var packageFee: String = "",
    @SerializedName("isSelect")
    var isSelect: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Exact class match, not a subtype check, keeps equality symmetric.
        if (other == null || QueryDistributionEntity::class.java != other::class.java) return false

        other as QueryDistributionEntity

        // Identity is simCardNo only, so entries differing in amounts, provider or isSelect still
        // compare equal; hashCode is likewise taken from simCardNo alone, so hashed collections
        // agree.
        return this.simCardNo == other.simCardNo
    }

    override fun hashCode(): Int {
        return simCardNo.hashCode()
    }
}
