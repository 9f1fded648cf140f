/*
 * Wraps a single image URL string, empty by default.
 */
package com.lanrivik.ralvolix.entity

data class RadioImgEntity(
    var imgUrl: String = ""
)
