/*
 * Listener notified when an update starts, reports a position, finishes or is cancelled.
 */
package app.list.callback

interface UpdateCallback {

    fun onStart()

    fun onFinish()

    fun onCancel()

    fun onProgress(position: Int)

}
