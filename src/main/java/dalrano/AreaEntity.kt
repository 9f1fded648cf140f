package dalrano

import com.google.gson.annotations.SerializedName

/**
 * 地区（省、市）：代码和名称；providerCode 由查询方填写
 */
data class AreaEntity(
    @SerializedName("areaCode")
    var code: String = "",
    @SerializedName("areaName")
    var name: String = "",
    @SerializedName("parentAreaCode")
    var parentAreaCode: String = "",
    var providerCode: String = ""
)

/** 省市选择框的列表项，即 AreaEntity */
typealias ProvinceItem = AreaEntity
