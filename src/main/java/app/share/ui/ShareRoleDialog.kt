/*
 * A dialog anchored to the bottom of the screen that lets the user pick one of two share roles for
 * a customer and reports the choice through onClick. Open it with showWithCustomer so the callback
 * gets the intended customer; a plain show() passes the empty default entity. Either role
 * dismisses after invoking the callback with 1 or 2, while commit and outside taps only close it.
 */
package app.share.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.getScreenSize
import com.lanrivik.app.databinding.SelectShareRoleDialogLayoutBinding
import com.lanrivik.ralvolix.R
import com.lanrivik.partnermy.entity.CustomerEntity

class ShareRoleDialog(context: Context, var onClick: (Int, CustomerEntity) -> Unit) : Dialog(context, R.style.CustomDialog) {

    private val binding = SelectShareRoleDialogLayoutBinding.inflate(layoutInflater, null, false)

    private var customer: CustomerEntity = CustomerEntity();

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    fun initViews() {
        val screenWidth = context.getScreenSize().x

        // The root is given the full screen width in pixels and BOTTOM gravity, so it spans edge
        // to edge at the bottom.
        val layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        }

        binding.content.setOnClickListener { onFirstRoleClick(it) }
        binding.content1.setOnClickListener { onSecondRoleClick(it) }

        binding.root.layoutParams = layoutParams

        binding.commit.setOnClickListener { onCancelClick(it) }
    }

    fun showWithCustomer(shareBean: CustomerEntity) {
        this.customer = shareBean;
        show()
    }

    private fun onFirstRoleClick(v: View) {
        onClick.invoke(1, customer)
        dismiss()
    }

    private fun onSecondRoleClick(v: View) {
        onClick.invoke(2, customer)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }
}
