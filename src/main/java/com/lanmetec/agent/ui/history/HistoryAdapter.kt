/*
 * Binds history order items to rows of a single item layout. updateData grows or replaces the list
 * according to the page number it is given, then refreshes the whole list.
 */
package com.lanmetec.agent.ui.history

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterHistoryBinding
import dalrano.PageResult

/**
 * 历史记录列表适配器
 */
class HistoryAdapter(ctx: Context) : BaseAdapter<PageResult.OrderItem>(ctx) {

    fun updateData(data: List<PageResult.OrderItem>, pageNumber: Int) {
        // Page 1 replaces the list and any other page appends: ten rows on page 1 and then ten on
        // page 2 give twenty items.
        if (pageNumber == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        item: PageResult.OrderItem?,
        position: Int,
    ) {
        when (dataBinding) {
            is ItemAdapterHistoryBinding -> {
                // A null item leaves the row's views as they are.
                if (item != null) {
                    dataBinding.tradeTypeView.text = item.tradeType
                    dataBinding.acceptDateView.text = item.acceptDate
                    dataBinding.subscribeStateView.text = item.subscribeState
                    dataBinding.itfStateNameView.text = item.itfStateName
                }
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_history
    }
}
