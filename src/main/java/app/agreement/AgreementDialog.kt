/*
 * Shows a centered dialog with a fixed HTML notice, and passes taps on the notice and the OK
 * button to the two callbacks given to the constructor. The init block sizes and centers the
 * window, inflates the binding, sets it as content and then wires the listeners. bindListeners
 * must run after binding is assigned because its handlers read it. Close and cancel only dismiss;
 * OK runs onClick before dismissing; tapping the notice runs onCancelClick and leaves the dialog
 * open.
 */
package app.agreement

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.R
import com.lanrivik.lib_login.databinding.DialogRegisterCounterBinding

class AgreementDialog(
    var ctx: Context,
    var onClick: () -> Unit = {},
    var onCancelClick: () -> Unit = {}
) : Dialog(ctx, R.style.dialog) {

    private val binding: DialogRegisterCounterBinding

    init {
        window?.run {
            // Width is the screen width less 80 dp; height wraps the content.
            setLayout((getScreenSize(ctx).x - dpToPx(ctx, 80)), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        binding = DialogRegisterCounterBinding.inflateViewWithAttach(LayoutInflater.from(ctx), null, false)
        setContentView(binding.root)
        binding.titleTextView.text =
            Html.fromHtml("为了保护用户真实信息，新建门店时需要勾选并同意<font color='#3F8EFE'>《用户身份信息及保护承诺书》</font>")

        bindListeners()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }

        binding.titleTextView.setOnClickListener {
            onCancelClick()
        }

        binding.okButton.setOnClickListener {
            onClick()
            dismiss()
        }
    }
}
