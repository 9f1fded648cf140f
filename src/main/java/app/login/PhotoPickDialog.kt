/*
 * Shows a dialog at the bottom of the screen where the user picks a photo source, and reports the
 * choice through the onClick callback given at construction. onCreate inflates the layout, sizes
 * it and wires three click handlers. Photo and take map to PickAction values, while cancel only
 * dismisses the dialog.
 */
package app.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.common.dpToPx
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.UserHearDialogBinding

class PhotoPickDialog(ctx: Context, var onClick: (PickAction) -> Unit) :
    Dialog(ctx, R.style.CustomDialog) {

    init {
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserHearDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)
        val screenWidth = context.resources.displayMetrics.widthPixels
        val sideMargin = context.dpToPx(20)
        // The width is the screen width minus whatever dpToPx returns for 20. If that is 60 px, a
        // 1080 px screen gives 1020 px, and the height wraps the content.
        val dialogWidth = screenWidth - sideMargin
        val layoutParams = FrameLayout.LayoutParams(
            dialogWidth,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.rootLayout.layoutParams = layoutParams
        binding.setPhotoOnClick(this@PhotoPickDialog::onPhotoClick)
        binding.setTakeOnClick(this@PhotoPickDialog::onTakeClick)
        binding.setCancelOnClick(this@PhotoPickDialog::onCancelClick)
    }


    /**
     * The photo and take handlers do not dismiss the dialog themselves, so closing it is left to
     * the onClick receiver.
     */
    private fun onPhotoClick(view: View){
        onClick(PickAction.Photo)
    }

    private fun onTakeClick(view: View){
        onClick(PickAction.Take)
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    enum class PickAction{
        Take, Photo, Look
    }
}
