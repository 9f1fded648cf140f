package com.lanrivik.business.ui.opensetmeal.meal

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectProductIdDialogBinding

/**
 * One row per product of the package, showing its name.
 */
class SelectProductIdAdapter(
    ctx: Context,
    private val onClick: (BusinessZallaLioEntity.PackageInfo.PackageList.ProductList) -> Unit
) : BaseAdapter<BusinessZallaLioEntity.PackageInfo.PackageList.ProductList>(ctx) {

    fun replaceData(data: List<BusinessZallaLioEntity.PackageInfo.PackageList.ProductList>) {
        // Replaces the whole list rather than appending, then redraws every row.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_adapter_select_product_id_dialog

    override fun bindItem(dataBinding: ViewDataBinding, item: BusinessZallaLioEntity.PackageInfo.PackageList.ProductList?, position: Int) {
        // Rows with a null item, or bound to another layout's binding, are left unchanged.
        if (item == null || dataBinding !is ItemAdapterSelectProductIdDialogBinding) return
        dataBinding.name.text = item.productName
        // Reports the bound product object itself, not its position.
        dataBinding.root.setOnClickListener { onClick(item) }
    }
}
