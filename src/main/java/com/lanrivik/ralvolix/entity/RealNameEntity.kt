/*
 * Holds detail and status strings plus a PhoneNumber built by its no-argument constructor.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

class RealNameEntity(
    @SerializedName(value = "detail")
    var detail : String = "",
    @SerializedName(value = "status")
    var status : String = "",
    var bean: PhoneNumber = PhoneNumber()
)
