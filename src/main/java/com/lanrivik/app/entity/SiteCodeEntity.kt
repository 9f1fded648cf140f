package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 省市名称对应的省份、地市代码
 */
data class SiteCodeEntity(
    @SerializedName("provinceCode")
    var provinceCode: String = "",
    @SerializedName("regionCode")
    var regionCode: String = ""
)
