/*
 * Dialog docked at the bottom of the screen that lists the roles passed to its constructor and
 * forwards a tapped role to onRoleSelected. getLayoutResId also makes the window transparent and
 * stops outside touches from cancelling it. initViews builds the list, and onStart sizes the
 * window to full screen width and 300 dp high.
 */
package com.lanrivik.lib_login.dialog.role

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.DialogRoleBinding
import com.lanrivik.lib_login.module.RoleBean

class RoleDialog(var roles: List<RoleBean> = emptyList(), var onRoleSelected: (RoleBean) -> Unit = {}) : BaseViewDataDialogFragment<DialogRoleBinding>() {

    private var adapter: RoleAdapter?= null

    override fun initData() { }

    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)

        return R.layout.dialog_role
    }

    override fun initViews() {
        binding.closeButton.setOnClickListener { dismiss() }

        adapter = RoleAdapter(requireContext()) {
            // A tap only invokes onRoleSelected; the dialog stays open, and only the close button
            // here dismisses it.
            onRoleSelected.invoke(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter?.replaceData(roles)

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(requireContext().getScreenSize().x, requireContext().dpToPx(300))
        }
        // The window attributes are read, changed and written back, so the window applies the new
        // bottom gravity.
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = params
    }
}
