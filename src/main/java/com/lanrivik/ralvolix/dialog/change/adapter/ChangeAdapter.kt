/*
 * Displays a list of strings with one row layout, reporting the tapped row's position and text
 * through onClick. fillPayOptions replaces whatever is listed with two fixed options and refreshes
 * the list.
 */
package com.lanrivik.ralvolix.dialog.change.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding

/**
 * 兑换方式列表
 */
class ChangeAdapter(ctx: Context, var onClick: (Int, String) -> Unit) :
    BaseAdapter<String>(ctx) {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_express_dialog
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        // Null items and bindings of any other type are left unbound, with no click listener.
        if (dataBinding is ItemAdapterExpressDialogBinding && item != null) {
            dataBinding.text.text = item
            // The position is captured at bind time.
            dataBinding.root.setOnClickListener { onClick.invoke(position, item) }
        }
    }

    /**
     * 填充兑换方式选项
     */
    fun fillPayOptions() {
        // Clearing first keeps repeated calls from duplicating the options.
        items.clear()
        items.add("兑换话费")
        items.add("兑换现金")

        notifyDataSetChanged()
    }
}
