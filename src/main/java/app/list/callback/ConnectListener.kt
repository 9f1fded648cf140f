package app.list.callback

/**
 * Receives the result of a reader init as a ResultCode code (ININ_OK on success).
 */
interface ConnectListener {

    fun onResult(code: Int)
}
