/*
 * Models one permission record read from JSON by Gson; each @SerializedName pins the JSON key, so
 * renaming a property leaves the wire format unchanged.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives Kotlin's no-argument constructor, so keys missing from
 * the JSON stay as empty strings or zero.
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
