package com.lanrivik.business.ui.selectorderquery.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterSelectOrderQueryStatePopBinding

/**
 * Order type filter pop-up; the screen maps the position to the remark code (all, CB4KH, CB4FD).
 */
class SelectOrderTypePopAdapter(context: Context, var onClick: (String, Int) -> Unit) : BaseAdapter<String>(context) {

    var selectedIndex = 0

    fun refresh() {
        items.clear()
        items.add("全部")
        items.add("开户订单")
        items.add("返档订单")
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_adapter_select_order_query_state_pop

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterSelectOrderQueryStatePopBinding && item != null) {
            bindState(context, dataBinding, item, position == selectedIndex)
            dataBinding.root.setOnClickListener {
                selectedIndex = position
                onClick.invoke(item, position)
            }
        }
    }
}
