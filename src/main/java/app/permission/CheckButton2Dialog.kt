/*
 * Shows a two-button confirmation dialog whose message, button labels and click handlers come from
 * a config object. The content views are looked up in onCreate, which runs when the dialog is
 * first shown. So showWithConfig shows the dialog before filling the views, then sets its window
 * to 80% of the screen width with a height that wraps the content. Until onCreate has run, the
 * three view fields stay null and writes to them are skipped.
 */
package app.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lanrivik.base.R

class CheckButton2Dialog: AlertDialog {
    var titleText: AppCompatTextView? = null
    var cancelButton: AppCompatButton? = null
    var sureButton: AppCompatButton? = null

    /**
     * The one-argument constructor applies the R.style.dialog theme; the other two pass their
     * arguments straight to AlertDialog.
     */
    constructor(context: Context):this(context, R.style.dialog)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : super(context, cancelable, cancelListener)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_check_button2)
        titleText = findViewById(R.id.dialog_txt)
        cancelButton = findViewById(R.id.dialog_cancel_btn)
        sureButton = findViewById(R.id.dialog_sure_btn)
    }

    /**
     * Reads the full display size in pixels from WindowManager's default display; x holds the
     * width and y the height.
     */
    fun Context.getScreenSize(): Point {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().apply {
            wm.defaultDisplay.getSize(this)
        }
    }

    /** Out-of-range percentages leave the dialog size unchanged; a height of 0 means WRAP_CONTENT. */
    fun setDialogSize(
        dialog: Dialog,
        widthPercent: Float = 1f,
        heightPercent: Float = 1f
    ) {
        // Width must lie from 0.1 to 1 and height from 0 to 1; for example, on a 1080-pixel-wide
        // screen a width of 0.8 gives 864 pixels.
        if (0.1 <= widthPercent && widthPercent <= 1f && 0f <= heightPercent && heightPercent <= 1f) {
            val window = dialog.window ?: return
            val wh = dialog.context.getScreenSize()
            // The attributes are assigned back to the window so that it applies the changed size.
            window.attributes = window.attributes.apply {
                width = (wh.x * widthPercent).toInt()
                if (heightPercent != 0f) {
                    height = (wh.y * heightPercent).toInt()
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    fun showWithConfig(config: CheckButton2DialogConfig) {
        // show() comes first because it triggers onCreate, which binds the views written below.
        super.show()
        titleText?.text = config.message
        cancelButton?.setOnClickListener { view ->
            config.cancelClick?.onClick(view)
        }

        sureButton?.setOnClickListener { view ->
            config.sureClick?.onClick(view)
        }

        cancelButton?.text = config.cancelText
        sureButton?.text = config.sureText
        setDialogSize(this, 0.8f, 0f)
    }

    /**
     * By default the message is empty, there are no click handlers, and the buttons read 取消 and 确定
     * (cancel and confirm).
     */
    data class CheckButton2DialogConfig (
        var message: String = "",
        var cancelClick: View.OnClickListener? = null,
        var sureClick: View.OnClickListener? = null,
        var cancelText: String = "取消" ,
        var sureText: String = "确定"
    )
}
