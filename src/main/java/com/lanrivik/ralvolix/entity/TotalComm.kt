package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import ho.c_2

/**
 * All seven fields are Strings with no defaults, so counts such as surplusBook and totalBook need
 * parsing before any arithmetic.
 */
@c_2
data class TotalComm(
    val channel: String,
    val channelUser: String,
    val status: String,
    val surplusBook: String,
    val temp: String,
    val totalBook: String,
    val type: String
):Parcelable
