/*
 * Full screen dialog with a transparent window that shows a fixed layout and closes on a tap on
 * its root view or outside it. onStart stretches the window to the screen's full width and height
 * and centers it. initViews makes the status bar white before adding the tap-to-close listener.
 */
package com.lanrivik.lib_login.dialog.roleexplain

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.RoleDialogLayoutBinding

class RoleExplainDialog : BaseViewDataDialogFragment<RoleDialogLayoutBinding>() {
    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(true)
        return R.layout.role_dialog_layout
    }

    override fun initViews() {
        setStatusBarWhite()
        binding.root.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(requireContext().getScreenSize().x, requireContext().getScreenSize().y)
        }

        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        dialog?.window?.attributes = params
    }

}
