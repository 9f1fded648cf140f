package com.lanrivik.net.model

import app.error.ApiException

/**
 * Either the payload with an optional message (a call that returns no result succeeds with a null
 * payload), or an ApiException; Error fits any T through Nothing.
 */
sealed class NetResult <out T> {
    data class Success<T>(val data: T, var message: String = ""): NetResult<T>()
    data class Error(val exception: ApiException) : NetResult<Nothing>()
}
