/*
 * Pairs a URL string with a user id; both are required, with no defaults.
 */
package com.lanrivik.ralvolix.entity

data class QRCodeBean(val appleftsUrl: String, val userId: String)
