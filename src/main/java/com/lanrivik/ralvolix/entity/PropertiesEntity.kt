/*
 * Holds a single string that Gson fills from the "properties" key, defaulting to empty.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

class PropertiesEntity (@SerializedName("properties")
                        var properties: String = "")
