package com.lanrivik.business.ui.opensetmeal.meal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.business.R
import com.lanrivik.business.databinding.BussinessSelectProductidDialogLayoutBinding
import com.lanrivik.business.entity.BusinessZallaLioEntity

/**
 * 选择产品：lists a package's products; picking one reports it and closes the dialog.
 */
class SelectProductIdDialog(
    private val products: List<BusinessZallaLioEntity.PackageInfo.PackageList.ProductList> = emptyList(),
    private val onClick: (BusinessZallaLioEntity.PackageInfo.PackageList.ProductList) -> Unit = {}
) : BaseViewDataDialogFragment<BussinessSelectProductidDialogLayoutBinding>() {

    override fun getLayoutResId(): Int = R.layout.bussiness_select_productid_dialog_layout

    override fun initViews() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val adapter = SelectProductIdAdapter(requireContext()) {
            onClick(it)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.replaceData(products)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getScreenSize(requireContext()).x - dpToPx(requireContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
