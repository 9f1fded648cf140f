/*
 * Holds one package record, with its identity, fee, provider, type, allowances and brand, all as
 * mutable strings.
 */
package com.lanrivik.channel.entity

/**
 * Every field defaults to an empty string, so the class can be built with no arguments.
 */
data class MelvoBexSetEntity(
    var packageId: String = "",
    var packageName: String = "",
    var packageFee: String = "",
    var providerCode: String = "",
    var packageType: String = "",
    var voice: String = "",
    var flow: String = "",
    var message: String = "",
    var brandCode: String = ""
)
