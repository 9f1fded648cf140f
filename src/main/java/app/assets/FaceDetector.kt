/*
 * Runs a liveness check in two steps on one shared manager. First, preDetect prepares a session
 * from bizToken and the model file. Only if its callback reports code 1000 does startDetect run,
 * and its result goes to onClick; any other code calls onErrorClick instead.
 */
package app.assets

import android.content.Context
import android.util.Log
import com.megvii.meglive_sdk.listener.PreCallback
import com.megvii.meglive_sdk.manager.MegLiveManager

object FaceDetector {
    /**
     * Every use goes through a safe call, so if getInstance yields null, both steps do nothing and
     * no callback ever fires.
     */
    private var manager: MegLiveManager? = MegLiveManager.getInstance()

    fun startLiveness(ctx: Context, modelPath: String, bizToken: String, onClick: ((String, String, Int) -> Unit), onErrorClick: (() -> Unit)) {
        manager?.preDetect(ctx, bizToken, null, "https://api.megvii.com", modelPath, PreCallbackImpl(
                onErrorClick, onClick))
    }

    class PreCallbackImpl(private val onErrorClick: () -> Unit, private val onClick: ((String, String, Int) -> Unit)) : PreCallback {
        override fun onPreStart() {
            Log.d("okhttp", "------------------------")
        }

        override fun onPreFinish(token: String?, code: Int, message: String?) {
            Log.d("okhttp", "----" + code + "---------" + message + "----")
            if (code == 1000) {
                manager?.setVerticalDetectionType(0)//可选配置，设置检测方向
                manager?.startDetect { detectToken, errorCode, errorMessage, data -> dispatchClick(onClick, detectToken, errorCode, errorMessage, data) }
            } else {
                onErrorClick()
            }
        }

        companion object {
            /**
             * A result whose data is null is dropped, so neither callback fires. Note that onClick
             * gets its arguments as token, data, code, not in the SDK's order.
             */
            fun dispatchClick(onClick: ((String, String, Int) -> Unit), token: String, code: Int, message: String?, data: String?) {
                if (data != null) {
                    onClick(token, data, code)
                }
            }
        }
    }
}
