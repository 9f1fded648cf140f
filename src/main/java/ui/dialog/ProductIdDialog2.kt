/*
 * Shows the product-id layout in a CustomDialog-styled dialog that closes on a tap outside it or
 * on its root view.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import com.lanrivik.business.R
import com.lanrivik.business.databinding.BussinessProductidDialogLayoutBinding

class ProductIdDialog2(context: Context) : Dialog(context, R.style.CustomDialog) {

    val binding: BussinessProductidDialogLayoutBinding = BussinessProductidDialogLayoutBinding.inflate(
        layoutInflater,
        null,
        false
    )

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        bindListeners()
    }

    fun bindListeners(){
        // A click on the root that no child view consumes dismisses the dialog.
        binding.root.setOnClickListener { dismiss() }
    }
}
