/*
 * Holds an account id, a count and a number string, passable between Android components.
 */
package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties alone.
 */
@Parcelize
data class NumberCol(
    val accountId: String,
    val count: Int,
    val numberCol: String
) : Parcelable
