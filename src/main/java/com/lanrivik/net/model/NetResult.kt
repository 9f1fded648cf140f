package com.lanrivik.net.model

import app.error.ApiException

/**
 * Either a non-null payload with an optional message, or an ApiException; Error fits any T through
 * Nothing.
 */
sealed class NetResult <out T> {
    data class Success<T : Any>(val data: T, var message: String = ""): NetResult<T>()
    data class Error(val exception: ApiException) : NetResult<Nothing>()
}
