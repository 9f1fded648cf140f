/*
 * Holds one customer record that Gson fills from JSON keys matching each field name, and that
 * Android components can pass to each other as a Parcelable.
 */
package com.lanrivik.channel.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter defaults to an empty string, so the class also gets a no-argument constructor
 * and a key missing from the JSON stays "" rather than null.
 */
@Parcelize
class CustomerEntity(
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("salePhone")
    var salePhone: String = "",
    @SerializedName("weChat")
    var weChat: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title1")
    var title1: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("content1")
    var content1: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("downloadUrl")
    var downloadUrl: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("img")
    var img: String = "",
    @SerializedName("type")
    var type: String = ""
) : Parcelable
