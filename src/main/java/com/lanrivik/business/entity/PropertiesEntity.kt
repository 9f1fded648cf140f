/*
 * Carries one Gson-mapped "properties" string, which stays "0" when the JSON omits that key.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

class PropertiesEntity(
    @SerializedName("properties")
    var properties: String = "0"
)
