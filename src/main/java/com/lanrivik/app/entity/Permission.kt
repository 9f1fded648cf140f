package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 功能模块
 */
data class Permission(

    @SerializedName("code")
    var code: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("pId")
    var pId: Int = 0,
    @SerializedName("pName")
    var pName: String = "",
    @SerializedName("parentId")
    var parentId: String = "",
    @SerializedName("sourceUrl")
    var sourceUrl: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("temp")
    var temp: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("updateTime")
    var updateTime: String = "",
    @SerializedName("url")
    var url: String = ""
)
