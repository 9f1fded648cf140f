/*
 * Maps the JSON key security to one string, empty by default.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

class SecurityEntity(
    @SerializedName(value = "security")
    var security: String = ""
)
