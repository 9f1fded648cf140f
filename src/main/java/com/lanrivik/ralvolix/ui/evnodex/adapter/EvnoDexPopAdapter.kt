/*
 * Builds the fixed list of status filters for a popup and reports taps through onItemOnClick;
 * populateFilters must run first, since it fills items and records which row to highlight. Labels
 * and codes match those the list adapter shows, with -1 meaning all.
 */
package com.lanrivik.ralvolix.ui.evnodex.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterEvnoDexPopBinding

class EvnoDexPopAdapter(context: Context, var onItemOnClick: (label: String, code: Int, position: Int) -> Unit) :
    BaseAdapter<EvnoDexPopAdapter.OrderBean>(context) {

    private var selectedType = 0

    /**
     * 添加数据到列表
     */
    fun populateFilters(type: Int) {
        items.clear()
        selectedType = type
        items.add(OrderBean(name = "全部", type = -1))
        items.add(OrderBean(name = "已发货", type = 0))        // 0
        items.add(OrderBean(name = "待收货", type = 1))        // 1
        items.add(OrderBean(name = "已完成", type = 2))        // 2
        items.add(OrderBean(name = "订单异常", type = 3))        // 3
        items.add(OrderBean(name = "待收货", type = 4))        // 4
        items.add(OrderBean(name = "已取消", type = 6))       // 6
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_radio_order_pop
    }

    override fun bindItem(dataBinding: ViewDataBinding, data: OrderBean?, position: Int) {
        if (dataBinding is ItemAdapterEvnoDexPopBinding && data != null) {
            dataBinding.text.text = data.name

            // Position, not the code, is matched here: selectedType 1 highlights 已发货, the row
            // whose code is 0, and 0 highlights 全部.
            if (selectedType == position) {
                dataBinding.text.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            } else {
                dataBinding.text.setBackgroundResource(R.drawable.bg_gray_round_10dp)
            }

            // The click passes the row's label, code and position; tapping 已取消 gives code 6 at
            // position 6.
            dataBinding.root.setOnClickListener{
                onItemOnClick.invoke(data.name, data.type, position)
            }
        }
    }

    data class OrderBean(var name: String, var type: Int)
}
