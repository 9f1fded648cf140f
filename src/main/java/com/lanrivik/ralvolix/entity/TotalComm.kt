/*
 * Immutable record whose fields are all Strings. @Parcelize generates the Parcelable code, so an
 * instance can be put into a Bundle or Intent as it is.
 */
package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalComm(
    val channel: String,
    val channelUser: String,
    val status: String,
    val surplusBook: String,
    val temp: String,
    val totalBook: String,
    val type: String
):Parcelable
