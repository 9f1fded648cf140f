/*
 * Holds a Gson-mapped response with two integer counts and a list of score items, each
 * @SerializedName tying a property to its JSON key so Kotlin names can change without breaking
 * parsing.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and JSON keys that are
 * absent keep these values.
 */
data class FortuneEntity(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("available")
    var available: Int = 0,
    @SerializedName("scoreHtml")
    var scoreHtml: MutableList<ScoreHtml> = mutableListOf()
) {
    class ScoreHtml(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("createTime")
        var createTime: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("author")
        var author: String = "",
        @SerializedName("content")
        var content: String = "",
        @SerializedName("updateTime")
        var updateTime: Any? = null,
        @SerializedName("url")
        var url: String = "",
        @SerializedName("tWebTemplateId")
        var tWebTemplateId: Any? = null,
        @SerializedName("imgUrl")
        var imgUrl: String = "",
        @SerializedName("remark1")
        var remark1: Any? = null,
        @SerializedName("remark2")
        var remark2: Any? = null,
        @SerializedName("endTime")
        var endTime: Any? = null
    )
}
