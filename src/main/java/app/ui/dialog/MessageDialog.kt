/*
 * Shows a centered dialog whose labels and buttons are set on each call from a numeric code. The
 * init block sizes the window, inflates the binding and wires three click handlers. showTips then
 * fills the texts, sets button visibility, stores the code and message, and shows the dialog. OK
 * always passes the stored values to onClick, cancel calls onCancelClick only for some codes, and
 * while isShow is true no button dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.R
import com.lanrivik.base.databinding.DialogTipsBinding

class MessageDialog(
    ctx: Context,
    var onClick: (code: Int, message: String) -> Unit = NoOpClickListener,
    var onCancelClick: () -> Unit = NoOpCancelListener,
    var isShow: Boolean = false
) : Dialog(ctx, R.style.dialog) {

    var appContext: Context = ctx
    /**
     * Starts at -1, which matches no case in onCancelClicked, so cancel only dismisses until
     * showTips runs.
     */
    private var code = -1
    private var message: String = ""

    private var binding: DialogTipsBinding

    // 调用方以尾随 lambda 传 onClick（或 onCancelClick）时用到的构造形式
    constructor(ctx: Context, onClick: (code: Int, message: String) -> Unit) :
            this(ctx, onClick, NoOpCancelListener, false)

    constructor(ctx: Context, onClick: (code: Int, message: String) -> Unit, onCancelClick: () -> Unit) :
            this(ctx, onClick, onCancelClick, false)

    /**
     * These do-nothing defaults keep both callbacks non-null when a caller omits them.
     */
    private object NoOpClickListener : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {

        }
    }

    private object NoOpCancelListener : () -> Unit {
        override fun invoke() {

        }
    }

    init {
        // The width is the screen width minus 80dp.
        window?.setLayout(getScreenSize(appContext).x - dpToPx(appContext, 80), WindowManager.LayoutParams.WRAP_CONTENT)
        // Assigning the attributes back makes the window apply the centered gravity, and a null
        // window skips all three steps.
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // isShow is read here only, so setting it later changes dismissal by the buttons but not
        // whether the dialog can be cancelled.
        if (isShow) {
            setCancelable(false)
        }
        // The binding must exist before setupListeners runs, because that method reads its views.
        binding = DialogTipsBinding.inflate(LayoutInflater.from(appContext), null, false)
        setContentView(binding.root)
        setupListeners()
    }

    private fun onHideClicked(view: View) {
        if (!isShow) {
            dismiss()
        }
    }

    /**
     * After showTips(msg, 996), for example, cancel shows its yes label but only dismisses. Code
     * 999 also calls onCancelClick.
     */
    private fun onCancelClicked(view: View) {
        when(code) {
            999, 994, 995, 993, 992 -> onCancelClick()
        }
        if (!isShow) {
            dismiss()
        }
    }

    private fun onConfirmClicked(view: View) {
        onClick(code, message)
        if (!isShow) {
            dismiss()
        }
    }

    fun setupListeners() {
        binding.closeImage.setOnClickListener { onHideClicked(it) }
        binding.cancelText.setOnClickListener { onCancelClicked(it) }
        binding.okText.setOnClickListener { onConfirmClicked(it) }
    }


    /**
     * Only the cancel and OK visibility is reset on each call, so button texts and the close icon
     * keep whatever an earlier code set. Code 0 matches no branch.
     */
    fun showTips(message: String, code: Int = 0, title: String = "提示") {
        binding.titleLabel.text = message
        binding.titleText.text = title
        binding.cancelText.visibility = View.VISIBLE
        binding.okText.visibility = View.VISIBLE
        when(code) {
            998 -> {
                binding.cancelText.visibility = View.GONE
            }
            996 -> {
                binding.okText.visibility = View.GONE
                binding.cancelText.text = "是"
            }
            997 -> {
                binding.okText.visibility = View.GONE
            }
            999 -> {
                binding.cancelText.text = "否"
                binding.okText.text = "是"
            }
            995 -> {
                binding.cancelText.text = "退出"
                binding.okText.visibility = View.GONE
                binding.closeImage.visibility = View.GONE
            }
            994, 992 -> {
                binding.cancelText.text = "退出"
                binding.okText.text = "去实名"
                binding.closeImage.visibility = View.GONE
            }
            993 -> {
                binding.cancelText.text = "退出"
                binding.okText.text = "去检测"
                binding.closeImage.visibility = View.GONE
            }
        }
        // The qualifier is needed because the parameter shadows the field. The values are stored
        // before show() so the handlers see this call's values.
        this@MessageDialog.message = message
        this@MessageDialog.code = code
        show()
    }

    // 调用方使用的其他形式
    fun show(content: String, code: Int = 0, title: String = "提示") = showTips(content, code, title)

    /**
     * Like show(content, code, title), this forwards to showTips.
     */
    fun showMessage(content: String, code: Int = 0, title: String = "提示") = showTips(content, code, title)
}
