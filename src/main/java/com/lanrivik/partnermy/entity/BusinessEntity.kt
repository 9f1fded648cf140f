/*
 * Gson models for a business-account response: a sub-account count, an open-card count and one
 * nested parent account, which in turn nests a single role. Every constructor parameter has a
 * default, so Kotlin also gives each class a no-argument constructor; Gson can build an empty
 * object with it and then fill in only the keys present in the JSON. An absent key therefore keeps
 * its default of 0, "", an empty list or a fresh nested object.
 */
package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * The counts are Int, so a fractional JSON number for either key fails to parse instead of being
 * rounded.
 */
class BusinessEntity (

    @SerializedName("subAccounts")
    var subAccounts:Int = 0,
    @SerializedName("parentAccount")
    var parentAccount: ParentAccount = ParentAccount(),
    @SerializedName("myOpenCard")
    var myOpenCard:Int = 0,
) {

    /**
     * Every field except role is kept as a String, including status, roleId and levelId, so
     * callers compare or convert these values themselves.
     */
    class ParentAccount (

        @SerializedName("id")
        var id: String = "",
        @SerializedName("userName")
        var userName: String = "",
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

        /**
         * The keys "r_id" and "create_time" differ from the property names, so their annotations
         * are what bind them. Permissions is typed List<Any>, so Gson fills it with its generic
         * values, such as maps for objects and Double for numbers.
         */
        class Role (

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
            @SerializedName("ht")
            var ht: String = ""
        )
    }
}
