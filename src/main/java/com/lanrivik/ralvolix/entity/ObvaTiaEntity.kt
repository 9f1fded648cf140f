/*
 * Groups component, element, provider, serial and trade identifiers as plain strings.
 */
package com.lanrivik.ralvolix.entity

data class ObvaTiaEntity(
    var componentId: String = "",
    var elementId: String = "",
    var providerCode: String = "",
    var serialNumber: String = "",
    var tradeId: String = ""
)
