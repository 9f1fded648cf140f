/*
 * Holds one record decoded by Gson from the JSON keys named in each @SerializedName; every field
 * is text except the numeric isPay, and missing keys keep "" or 0.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all fifteen properties, and the time fields
 * stay unparsed strings.
 */
data class QueryBySalesClerkrEntity(

    @SerializedName("id")
    var id: String ="",

    @SerializedName("batchId")
    var batchId: String ="",

    @SerializedName("isPay")
    var isPay: Int =0,

    @SerializedName("operator")
    var operator: String ="",


    @SerializedName("assignees")
    var assignees: String ="",

    @SerializedName("remark")
    var remark: String ="",


    @SerializedName("temp")
    var temp: String ="",

    @SerializedName("temp1")
    var temp1: String ="",

    @SerializedName("createTime")
    var createTime: String ="",

    @SerializedName("updateTime")
    var updateTime: String ="",


    @SerializedName("operatorAccountId")
    var operatorAccountId: String ="",

    @SerializedName("assigneesAccountId")
    var assigneesAccountId: String ="",

    @SerializedName("psptAddress")
    var psptAddress: String ="",

    @SerializedName("source")
    var source: String ="",

    @SerializedName("state")
    var state: String ="",



    )
