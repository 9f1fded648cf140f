package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 首页轮播图；type 为 "-1" 时打开小程序，否则打开网页 url
 */
data class Banner(
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = ""
)
