/*
 * Lists the products of a package in a dialog, showing each product's name and passing the tapped
 * ProductInfo to the caller's onClick lambda.
 */
package com.lanmetec.agent.ui.agentselectmeal

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectProductIdDialogBinding
import dalrano.ProductListResponse

class AgentSelectProductIdAdapter(ctx: Context, var onClick: (ProductListResponse.ProductInfo) -> Unit) :
    BaseAdapter<ProductListResponse.ProductInfo>(ctx) {

    /**
     * Replaces the whole contents and redraws every row, so an empty list clears the view.
     */
    fun replaceData(data: List<ProductListResponse.ProductInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_select_product_id_dialog

    override fun bindItem(dataBinding: ViewDataBinding, item: ProductListResponse.ProductInfo?, position: Int) {
        // Rows with any other binding type or a null item get no name text and no click listener.
        if (dataBinding is ItemAdapterSelectProductIdDialogBinding && item != null) {
            dataBinding.name.setText(item.productName)
            dataBinding.root.setOnClickListener { onClick(item) }
        }
    }
}
