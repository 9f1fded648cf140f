/*
 * Dialog that passes the text in priceInput to the onClick callback when commit is tapped, or
 * shows a toast when the field is empty; the init block wires everything at construction.
 */
package app.checkpass

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import app.common.ToastUtil
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.CheckPassDialogLayoutBinding

class CheckPassDialog(context: Context, var onClick: (String) -> Unit) :
    Dialog(context, R.style.CustomDialog) {
    private var binding: CheckPassDialogLayoutBinding =
        CheckPassDialogLayoutBinding.inflateViewWithAttach(layoutInflater, null, false)


    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initViews()
    }



    private fun initViews()  {

        // Width is the screen width minus dpToPx(context, 40), leaving a margin around the
        // centered card, while the height wraps its content.
        val params = FrameLayout.LayoutParams(
            getScreenSize(context).x - dpToPx(context, 40),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        binding.rootLayout.layoutParams = params
        binding.commitButton.setOnClickListener {
            val code: String = binding.priceInput.text.toString()
            // Nothing here dismisses the dialog, so it stays open after onClick runs; onClick is
            // read at tap time, so reassigning it later takes effect.
            if (code.isNotEmpty()) {
                onClick.invoke(code)
            } else {
                ToastUtil.show("请输入密码")
            }
        }
    }

}
