/*
 * Holds one Gson-mapped record whose strings default to empty, numbers to zero and remarks to
 * null.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * As a plain class it compares by reference, and Gson fills the Any? remarks with whatever JSON
 * type arrives.
 */
class ExpressEntity(
    @SerializedName("expressName")
    var expressName: String = "",
    @SerializedName("expressDays")
    var expressDays: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("remark1")
    var remark1: Any? = null,
    @SerializedName("expressFee")
    var expressFee: Int = 0,
    @SerializedName("remark2")
    var remark2: Any? = null
)
