package app.list.callback

/**
 * Follows a firmware upgrade of the reader board.
 */
interface ApiService {

    fun onUpgradeStart() {}

    fun onProgress(current: Int, total: Int)

    /**
     * Called when the upgrade ends, with whether it ran and the time it took or a message.
     */
    fun onResult(success: Boolean, msg: String?)

    fun onError()
}
