/*
 * Describes one recommended-partner record as Gson reads it from JSON, with a nested Role for that
 * partner's role. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and Gson can use it, which leaves keys missing from the JSON at these defaults.
 */
package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * userName is the only nullable field and defaults to null. Every other field defaults to an empty
 * string, except role, which defaults to an empty Role.
 */
class RecommendEntity(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("passWord")
    var passWord: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    @SerializedName("parAccount")
    var parAccount: String = "",
    @SerializedName("parentId")
    var parentId: String = "",
    @SerializedName("roleId")
    var roleId: String = "",
    @SerializedName("role")
    var role: Role = Role(),
    @SerializedName("status")
    var status: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("idcard")
    var idcard: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("levelId")
    var levelId: String = "",
    @SerializedName("deviceInfo")
    var deviceInfo: String = ""
) {

    class Role(
        @SerializedName("r_id")
        var rId: String = "",
        @SerializedName("rName")
        var rName: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("create_time")
        var createTime: String = "",
        @SerializedName("permissions")
        var permissions: List<Any> = listOf(),
        @SerializedName("temp")
        var temp: String = "",
        @SerializedName("rType")
        var rType: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("money")
        var money: String = "",
        @SerializedName("abbreviation")
        var abbreviation: String = "",
        @SerializedName("ht")
        var ht: String = ""
    )
}
