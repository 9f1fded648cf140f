/*
 * Holds one user record that Gson maps from JSON: plain string fields, a nested Role object and a
 * list of ChannelInfo entries.
 */
package com.lanrivik.lib_login.module

import app.channelselect.ChannelInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave an empty string, a new Role()
 * or an empty list; id, userId and roleId are strings here, unlike RoleBean's integer rId.
 */
data class User(
    @SerializedName("deviceInfo") var deviceInfo: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("idcard") var idcard: String = "",
    @SerializedName("levelId") var levelId: String = "",
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("parAccount") var parAccount: String = "",
    @SerializedName("parentId") var parentId: String = "",
    @SerializedName("passWord") var passWord: String = "",
    @SerializedName("role") var role: Role = Role(),
    @SerializedName("roleId") var roleId: String = "",
    @SerializedName("serialNumber") var serialNumber: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("userId") var userId: String = "",
    @SerializedName("userName") var userName: String = "",
    @SerializedName("enterpriseLevel") var enterpriseLevel: String = "",
    @SerializedName("channels") var channels: List<ChannelInfo> = arrayListOf()
)
