/*
 * Bottom-anchored dialog fragment that lists brand codes and hands the chosen one to the caller.
 * initViews wires the close button, builds an adapter whose taps go straight to onClick, and loads
 * the default brands. Picking a brand does not dismiss the dialog here; only the close button
 * does.
 */
package com.lanrivik.business.ui.opensetmeal.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.business.R
import com.lanrivik.business.databinding.DialogSelectBrandCodeBinding
import com.lanrivik.business.entity.SelectBrandCodeEntity

/**
 * onClick defaults to a no-op, so the dialog can be shown without a listener.
 */
class SelectBrandCodeDialog(var onClick: (position: Int, name: SelectBrandCodeEntity) -> Unit = { _, _ -> }): BaseViewDataDialogFragment<DialogSelectBrandCodeBinding>(){

    private var brandAdapter : SelectBrandCodeAdapter? = null

    override fun initViews() {
        binding.closeButton.setOnClickListener { dismiss() }
        brandAdapter = SelectBrandCodeAdapter(requireContext()) { position, name ->
            onClick(position, name)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = brandAdapter
        brandAdapter?.loadDefaultBrands()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.run {
            // The width is the full screen width and the height a fixed 300dp converted to pixels.
            setLayout(getScreenSize(requireContext()).x, dpToPx(requireContext(), 300))
        }
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = params
    }

    override fun initData() {
    }

    override fun getLayoutResId(): Int {
        // Each step is safe-called, so the transparent background and blocking outside taps apply
        // only if the dialog already exists when the layout id is requested.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_select_brand_code
    }
}
