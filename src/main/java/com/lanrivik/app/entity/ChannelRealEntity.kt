package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 渠道入网审核进度：status 0 未提交、1 审核中、2 已通过、3 未通过；type 为发起查询的功能代码
 */
data class ChannelRealEntity(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("type")
    var type: String = ""
)
