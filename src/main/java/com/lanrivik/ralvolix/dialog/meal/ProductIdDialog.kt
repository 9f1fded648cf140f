/*
 * Shows a centered dialog from a fixed layout that closes on any tap on its root view. Its window
 * is sized in onStart to the screen width minus 50 dp and the screen height minus 300 dp.
 */
package com.lanrivik.ralvolix.dialog.meal

import android.view.Gravity
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ProductidDialogLayoutBinding

class ProductIdDialog : BaseViewDataDialogFragment<ProductidDialogLayoutBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.productid_dialog_layout
    }

    override fun initViews() {
        // This listener is the only click handling set up here, so tapping anywhere on the content
        // dismisses the dialog.
        binding.root.setOnClickListener { dismiss() }

    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(requireContext().getScreenSize().x - requireContext().dpToPx(50), requireContext().getScreenSize().y - requireContext().dpToPx(300))
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
    }
}
