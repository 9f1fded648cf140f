package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description: 我的卡片实体-数据
 */
class MyCardsListEntity (
    // 资源Id
    @SerializedName("resourceId")
    var resourceId: String = "",
    // 状态
    @SerializedName("status")
    var accountId: String = "",
    // 创建时间
    @SerializedName("createTime")
    var createTime: String = "",
    // 接入类型代码
    @SerializedName("netTypeCode")
    var netTypeCode: String = "",
    // 手机号码
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    // 回退时间
    @SerializedName("backTime")
    var backTime: String = "",
    // 业务类型
    @SerializedName("busiType")
    var busiType: String = "",
    // 省份编码
    @SerializedName("provinceCode")
    var provinceCode: String = "",
    // 结束时间
    @SerializedName("endDate")
    var endDate: String = "",
    // 占用时间
    @SerializedName("occupyTime")
    var occupyTime: String = "",
    // 更新时间
    @SerializedName("updateDate")
    var updateDate: String = "",
    @SerializedName("temp")
    var temp: String = "",
    @SerializedName("temp1")
    var temp1: String = "",
    // 地区编码
    @SerializedName("regioncode")
    var regioncode: String = "",
    // 运营商编码
    @SerializedName("providerCode")
    var providerCode: String = "",
    // 号码
    @SerializedName("numberCol")
    var numberCol: String = "",
    // 使用有效期（天数）
    @SerializedName("sDay")
    var sDay: Int = 0,
    // 失效时间
    @SerializedName("invalTime")
    var invalTime: String = ""
)
