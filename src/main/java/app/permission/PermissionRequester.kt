/*
 * Requests runtime permissions through LocationHelper and, when they are refused, shows a
 * CheckButton2Dialog naming the missing ones. requestPermissions stores the array and reports a
 * grant to callback; a refusal opens showPermissionDialog, which allows a retry only when a
 * rationale should be shown. In that dialog the confirm button either requests the stored array
 * again or opens this app's system settings page. The cancel button reports false to callback when
 * type is true and exits the process when type is false. callback must be assigned before
 * requesting, or results are dropped.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import location.LocationHelper

class PermissionRequester(var ctx: Context, var rxPermissions: LocationHelper, var type: Boolean = true) {
    var callback: PermissionCallback? = null
    /**
     * Replaced by each requestPermissions call and reused by the retry button.
     */
    var permissions: Array<String> = arrayOf("")

    @SuppressLint("CheckResult")
    fun requestPermissions(arrayOf: Array<String>) {
        this.permissions = arrayOf
        // If request returns null, nothing subscribes, and neither the callback nor the dialog
        // follows.
        rxPermissions.request(*arrayOf)?.subscribe { permission ->
            if (permission.granted) {
                callback?.onResult(true)
            } else if (permission.shouldShowRationale) {
                showPermissionDialog(true)
            } else {
                showPermissionDialog(false)
            }
        }
    }

    fun showPermissionDialog(canRetry: Boolean = false) {
        val sb = StringBuffer()
        // Only permissions not yet granted are listed; for example, with CAMERA granted and
        // ACCESS_FINE_LOCATION refused, the message names only the location label.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED) {

            }
            else {
                if (sb.isNotEmpty()) {
                    sb.append("、")
                }
                // Only these five permissions have labels; any other refused permission adds no
                // label text.
                when (permission) {
                    Manifest.permission.READ_PHONE_STATE -> sb.append("读取手机信息")
                    Manifest.permission.ACCESS_FINE_LOCATION -> sb.append("获取位置")
                    Manifest.permission.CAMERA -> sb.append("获取相机")
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> sb.append("文件储存")
                    Manifest.permission.INTERNET -> sb.append("网络服务")
                }
            }
        }
        val builder = CheckButton2Dialog(ctx)
        val config = CheckButton2Dialog.CheckButton2DialogConfig()
        config.message = "我们需要${sb}权限，可以更好的为您服务"
        // Both branches take the cancel label from type; only the confirm label differs, retry
        // versus opening settings.
        if (canRetry) {
            if (type) {
                config.cancelText = "跳过"
            } else {
                config.cancelText = "退出"
            }
            config.sureText = "申请"
        } else {
            if (type) {
                config.cancelText = "跳过"
            } else {
                config.cancelText = "退出"
            }
            config.sureText = "去设置"
        }
        config.cancelClick =
                View.OnClickListener {
                    builder.dismiss()
                    if (!type) {
                        // With type false, declining ends the whole process instead of reporting
                        // to callback.
                        System.exit(0)
                    } else {
                        callback?.onResult(false)
                    }
                }
        config.sureClick =
                View.OnClickListener {
                    builder.dismiss()
                    if (canRetry) {
                        requestPermissions(permissions)
                    } else {
                        // The callback hears of the settings visit before the activity starts;
                        // NEW_TASK lets the start work when ctx is not an Activity.
                        callback?.onSettingsRequested()
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", ctx.packageName, null)
                        intent.data = uri
                        ctx.startActivity(intent)
                    }
                }
        builder.showWithConfig(config)
    }

    interface PermissionCallback {
        fun onResult(result: Boolean)
        fun onSettingsRequested()
    }
}
