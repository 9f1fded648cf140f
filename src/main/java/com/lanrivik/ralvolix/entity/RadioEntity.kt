/*
 * Carries toast text and a role, plus a nested share block that has no default.
 */
package com.lanrivik.ralvolix.entity

data class RadioEntity(
    var toast: String = "",
    var role: String = "",
    var share: ShareEntity
) {
    data class ShareEntity(
        var image: String = "",
        var title: String = "",
        var content: String = "",
        var url: String = ""
    )
}
