package app.common

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.util.concurrent.atomic.AtomicInteger

/**
 * 打开扫码界面（zxing-android-embedded），扫到的内容交给 onResult；取消扫码时不回调
 */
object ScanLauncher {

    private val nextKey = AtomicInteger()

    val instance: ScanLauncher get() = this

    fun launch(activity: ComponentActivity, onResult: (String) -> Unit) {
        var launcher: ActivityResultLauncher<ScanOptions>? = null
        launcher = activity.activityResultRegistry.register(
            "scan_launcher_" + nextKey.incrementAndGet(), ScanContract()
        ) { result ->
            launcher?.unregister()
            result.contents?.let(onResult)
        }
        launcher.launch(ScanOptions().setPrompt("").setBeepEnabled(true).setOrientationLocked(false))
    }

    // 调用方使用的其他名字
    fun scan(activity: ComponentActivity, onResult: (String) -> Unit) = launch(activity, onResult)

    fun startScan(activity: ComponentActivity, onResult: (String) -> Unit) = launch(activity, onResult)
}
