/*
 * Holds one role record that Gson maps from JSON, with each property bound to the key named in its
 * @SerializedName annotation.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, with r_id
 * staying 0.
 */
data class RoleBean(
    @SerializedName("create_time") var createTime: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("ht") var ht: String = "",
    @SerializedName("money") var money: String = "",
    @SerializedName("permissions") var permissions: String = "",
    @SerializedName("r_id") var rId: Int = 0,
    @SerializedName("rName") var rName: String = "",
    @SerializedName("rType") var rType: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("temp") var temp: String = ""
)
