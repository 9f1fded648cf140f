/*
 * Shows products by name in a RecyclerView and passes the tapped product to a callback given at
 * construction. The owner fills the list through replaceData, which swaps out the whole list and
 * redraws every row.
 */
package com.lanrivik.ralvolix.dialog.meal

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectProductIdDialogBinding
import com.lanrivik.ralvolix.entity.ZallaLioEntity

class SelectProductIdAdapter(ctx: Context, onClick: (ZallaLioEntity.ProductList) -> Unit) :
    BaseAdapter<ZallaLioEntity.ProductList>(ctx) {
    /**
     * This property can be reassigned after construction, and each row's listener reads it at tap
     * time, so a new handler applies to rows already bound.
     */
    var itemClickListener: (ZallaLioEntity.ProductList) -> Unit = onClick

    fun replaceData(data: List<ZallaLioEntity.ProductList>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_select_product_id_dialog
    override fun bindItem(dataBinding: ViewDataBinding, item: ZallaLioEntity.ProductList?, position: Int) {
        val viewBinding = dataBinding as? ItemAdapterSelectProductIdDialogBinding
        // A null item, or a binding of another type, skips binding, so the row keeps whatever text
        // and listener it already had.
        item?.let {
            viewBinding?.apply {
                name.text = it.productName

                root.setOnClickListener { item?.let { item -> itemClickListener(item) } }
            }
        }
    }

}
