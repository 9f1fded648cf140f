/*
 * Shows an update prompt that the user cannot cancel, filled from a VersionInfo, with click
 * handlers for the close, update and decline buttons. When pl is exactly "1", closing or declining
 * ends the process with exitProcess(0). Otherwise those buttons only dismiss the dialog. The
 * update button just calls the caller's onUpdate and leaves the dialog shown.
 */
package app.update2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lanrivik.base.R
import com.lanrivik.base.databinding.DialogVersionUpdateBinding
import kotlin.system.exitProcess

/**
 * 版本更新对话框类
 * 用于展示版本更新信息和处理更新操作
 */
class UpdateDialog// 构造函数，初始化版本更新信息和回调函数
    (
    ctx: Context, // 上下文对象
    var data: VersionInfo, // 版本信息对象
    var onUpdate: () -> Unit // 更新操作回调函数
) : Dialog(ctx, R.style.dialog) { // 调用父类构造函数，设置对话框样式

    // 对话框绑定对象
    private lateinit var binding: DialogVersionUpdateBinding

    /**
     * 对话框创建时的回调方法
     * 初始化对话框布局和内容
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 调用父类方法
        // The binding must be set here before any handler reads it, because touching a lateinit
        // property earlier throws.
        binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context)) // 加载布局
        setContentView(binding.root) // 设置内容视图
        // With back presses and outside taps ignored, the three buttons are the only way out.
        setCancelable(false) // 设置对话框不可取消

        // 根据平台类型设置不更新按钮文本
        if(data.pl == "1"){
            binding.noUpdateButton.text = "退出"
        }else{
            binding.noUpdateButton.text = "暂不更新"
        }

        // 设置版本信息文本
        binding.versionTitle.text = "发现新版本,${data.vesion} "
        binding.versionMessage.text = data.info

        // 设置按钮点击事件
        binding.setCloseOnClick { onCloseClick(it) } // 关闭按钮
        binding.setOkUpdateOnclick { onOkUpdateClick(it) } // 确认更新按钮
        binding.setNoUpdateOnClick { onNoUpdateClick(it) } // 取消更新按钮
    }

    /**
     * 关闭按钮点击事件处理方法
     * 根据平台类型决定退出应用或关闭对话框
     */
    private fun onCloseClick(v: View) {
        // The match is an exact string compare, so a default VersionInfo with pl "" falls through
        // to dismiss.
        if(data.pl == "1"){
            exitProcess(0) // 退出应用
        }else{
            dismiss() // 关闭对话框
        }
    }

    /**
     * 确认更新按钮点击事件处理方法
     * 调用更新回调函数
     */
    private fun onOkUpdateClick(v: View) {
        // Nothing dismisses the dialog here, so it stays shown until the callback or caller closes
        // it.
        onUpdate() // 调用更新回调
    }

    /**
     * 取消更新按钮点击事件处理方法
     * 根据平台类型决定退出应用或关闭对话框
     */
    private fun onNoUpdateClick(v: View) {
        if(data.pl == "1"){
            exitProcess(0) // 退出应用
        }else{
            dismiss() // 关闭对话框
        }
    }
}
