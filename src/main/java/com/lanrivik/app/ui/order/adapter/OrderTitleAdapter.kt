/*
 * Shows a row of title strings, enlarging and marking the one at selectedPosition, and reports
 * taps on any other title through onClick. The adapter never changes selectedPosition itself, so
 * the caller sets it and rebinds.
 */
package com.lanrivik.app.ui.order.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.app.R
import com.lanrivik.app.databinding.ItemOrderListTypeTitleBinding
import com.lanrivik.base.adapter.BaseAdapter

class OrderTitleAdapter(ctx: Context, var onClick: (pos: Int) -> Unit) :
    BaseAdapter<String>(ctx) {

    var selectedPosition = 0

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_order_list_type_title;
    }

    fun setListData(data: List<String?>) {
        items.clear()
        // Null entries are dropped, so a title's position can be lower than its index in data,
        // e.g. [a, null, b] puts b at position 1.
        items.addAll(data.filterNotNull())
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (item == null || dataBinding !is ItemOrderListTypeTitleBinding) {
            return
        }

        if (position == this.selectedPosition) {
            dataBinding.typeItemTitle.textSize = 13F
            dataBinding.selectView.visibility = View.VISIBLE
        } else {
            dataBinding.selectView.visibility = View.GONE
            dataBinding.typeItemTitle.textSize = 12F
        }

        dataBinding.typeItemTitle.text = item
        dataBinding.typeItemTitle.setOnClickListener {
            if (position != selectedPosition) {
                onClick.invoke(position)
            }
        }
    }
}
