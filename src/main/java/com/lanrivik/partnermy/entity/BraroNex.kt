/*
 * Holds one account record that Gson reads from or writes to JSON, binding each mutable property
 * to the key named in its SerializedName annotation.
 */
package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson leaves absent keys at their defaults (empty string, roleId 0, null). The Any? fields get
 * whatever shape Gson builds, such as Double for a JSON number or a map for an object.
 */
data class BraroNex(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("userName")
        var userName: Any? = null,
        @SerializedName("passWord")
        var passWord: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = "",
        @SerializedName("parAccount")
        var parAccount: Any? = null,
        @SerializedName("parentId")
        var parentId: String = "",
        @SerializedName("roleId")
        var roleId: Int = 0,
        @SerializedName("role")
        var role: Any? = null,
        @SerializedName("status")
        var status: String = "",
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("idcard")
        var idcard: Any? = null,
        @SerializedName("token")
        var token: String = "",
        @SerializedName("levelId")
        var levelId: Any? = null,
        @SerializedName("deviceInfo")
        var deviceInfo: String = "",
        @SerializedName("hallLicense")
        var hallLicense: Any? = null,
        @SerializedName("hallName")
        var hallName: Any? = null
)
