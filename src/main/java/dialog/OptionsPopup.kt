package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 选项列表弹框：选中一项后把它的文字交给 onSelected
 */
class OptionsPopup(private val activity: Activity, private val onSelected: (String) -> Unit) {

    private var dialog: AlertDialog? = null

    /** type 只区分调用方的几组选项，列表内容由 options 决定 */
    fun showOptions(options: List<String>, type: Int) {
        // The previous list is closed first, so only one shows at a time.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity)
            .setItems(options.toTypedArray()) { _, which -> onSelected(options[which]) }
            .show()
    }

    fun dismiss() {
        // Does nothing before the first showOptions.
        dialog?.dismiss()
    }
}
