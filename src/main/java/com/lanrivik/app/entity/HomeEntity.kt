package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 首页数据：轮播图、功能模块和号卡列表
 */
data class HomeEntity(
    @SerializedName("banners")
    var banners: List<Banner> = listOf(),
    @SerializedName("permissions")
    var permissions: List<Permission>? = listOf(),
    @SerializedName("phoneNumber")
    var phoneNumber: PhoneNumberBean = PhoneNumberBean()
)
