/*
 * Shows a list of products in a centered dialog, reports the tapped product through onItemSelected
 * and then closes. initViews builds a SelectProductIdAdapter and copies products into it once, so
 * changing the products property later does not reach an adapter that already exists. The close
 * button dismisses the dialog without reporting any product.
 */
package com.lanrivik.ralvolix.dialog.meal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.SelectProductidDialogLayoutBinding
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import common.dpToPx
import common.getScreenSize

/**
 * With the empty defaults, the dialog can be created with no arguments, as the framework needs
 * when it recreates a fragment; after that, the values come only from the public properties.
 */
class SelectProductIdDialog(data: List<ZallaLioEntity.ProductList> = emptyList(), onClick: (ZallaLioEntity.ProductList) -> Unit = {}) : BaseViewDataDialogFragment<SelectProductidDialogLayoutBinding>() {
    var products: List<ZallaLioEntity.ProductList> = data
    var onItemSelected: (ZallaLioEntity.ProductList) -> Unit = onClick
    override fun getLayoutResId(): Int {
        // The transparent background lets only the layout's own shape show, and disabling
        // outside-touch cancel leaves a tapped row or the close button as the on-screen ways out.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.select_productid_dialog_layout
    }

    override fun initViews() {
        val adapter = SelectProductIdAdapter(requireContext()) {
            // onItemSelected is read when the row is tapped, so reassigning it after the views are
            // built still takes effect. It runs before dismiss, so the caller gets the selection
            // first.
            onItemSelected(it)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.replaceData(products)
        binding.close.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width minus 100 dp, and height wraps the list.
        dialog?.window?.setLayout(requireContext().getScreenSize().x - requireContext().dpToPx(100), ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
    }
}
