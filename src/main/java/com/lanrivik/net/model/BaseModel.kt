/*
 * A generic response envelope with a response code, its description and a typed result.
 */
package com.lanrivik.net.model

data class BaseModel<T>(
    val respCode: String,
    val respDesc: String,
    val result: T)
