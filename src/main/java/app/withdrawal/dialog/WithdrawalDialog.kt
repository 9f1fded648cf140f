/*
 * Shows a withdrawal panel in a dialog with the CustomDialog style. Its init block inflates the
 * binding, sets it as content, allows dismissal by an outside touch, and then sizes the panel
 * through adjustLayout.
 */
package app.withdrawal.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import app.common.getScreenSize
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.WithdrawalDialogLayoutBinding

class WithdrawalDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    lateinit var binding: WithdrawalDialogLayoutBinding

    init {
        // The binding must be assigned before adjustLayout runs, because that method reads
        // binding.container and binding.commit.
        binding = WithdrawalDialogLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        adjustLayout()
    }

    // Stretches the panel to the screen width and anchors it to the bottom
    fun adjustLayout() {
        val screenWidth = context.getScreenSize().x
        val params =
            FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            }
        binding.container.layoutParams = params
        // The commit button only closes the dialog, and each later call to adjustLayout replaces
        // this listener.
        binding.commit.setOnClickListener {
            dismiss()
        }
    }
}
