/*
 * Shows a dialog anchored to the bottom of the screen with two photo actions and a cancel button.
 * Clicks on the two actions go to the onClick callback as Action.Photo or Action.Take. The content
 * is inflated in onCreate, and its root width is set there from the screen width.
 */
package photoselect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.dpToPx
import com.lanrivik.base.R
import com.lanrivik.base.databinding.DialogSelectPhoneBinding

class PhotoSelectDialog(
    ctx: Context,
    var onClick: (action: Action) -> Unit,
) : Dialog(ctx, R.style.dialog) {

    init {
        // The gravity is applied in init, so the window is already bottom-anchored before onCreate
        // runs or the dialog is shown.
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogSelectPhoneBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Subtracts a fixed 20 dp from the full screen width in pixels, so the panel never spans
        // edge to edge whatever the device width.
        val width = screenWidth - dpToPx(context, 20)
        val params = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.rootLayout.layoutParams = params

        // The two action handlers only report the choice and leave the dialog open; the caller
        // decides whether to dismiss it.
        binding.setPhotoOnClick {
            onClick(Action.Photo)
        }

        binding.setTakeOnClick {
            onClick(Action.Take)
        }

        binding.setCancelOnClick {
            dismiss()
        }
    }

    enum class Action {
        Take,
        Photo,
    }
}
