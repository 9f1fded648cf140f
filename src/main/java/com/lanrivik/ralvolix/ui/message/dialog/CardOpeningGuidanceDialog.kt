/*
 * Full-screen dialog that dismisses itself when its root view or the area outside it is touched.
 * The window is made transparent while the layout id is fetched, then sized to the screen and
 * centered in onStart.
 */
package com.lanrivik.ralvolix.ui.message.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import common.screenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.CardOpeningGuidanceDialogLayoutBinding

class CardOpeningGuidanceDialog : BaseViewDataDialogFragment<CardOpeningGuidanceDialogLayoutBinding>() {

    override fun getLayoutResId(): Int {
        // Transparent window background; touching outside dismisses the dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCanceledOnTouchOutside(true)
        return R.layout.card_opening_guidance_dialog_layout
    }

    override fun initData() {
    }

    override fun initViews() {
        setStatusBarWhite()
        binding.root.setOnClickListener{
            dismissOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to the full screen width (x) and height (y) taken from screenSize.
        dialog?.window?.setLayout(requireContext().screenSize.x, requireContext().screenSize.y)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // Assigning the attributes back to the window makes it apply the gravity set above.
        val p = dialog?.window?.attributes
        dialog?.window?.attributes = p
    }

    fun dismissOnClick(view: View) {
        dismiss()
    }
}
