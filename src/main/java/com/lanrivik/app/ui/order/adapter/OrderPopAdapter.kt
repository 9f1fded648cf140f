/*
 * Builds the order-status filter tabs for an order type and shows them. setTatalData clears the
 * list, records the highlighted position, adds the tabs for the type and notifies. bindItem then
 * paints the highlighted tab red and the others grey, and it wires each tab to onItemOnClick.
 */
package com.lanrivik.app.ui.order.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.lanrivik.app.R
import com.lanrivik.app.databinding.ItemAdapterOrderPopBinding
import com.lanrivik.base.adapter.BaseAdapter

/**
 * Adapter for the order-status filter tabs. A tap reports the tab name, its status code and its
 * position. The highlight itself does not move here; it moves when setTatalData is called again.
 */
class OrderPopAdapter constructor(
    context: Context,
    var onItemOnClick: (String, Int, Int) -> Unit
) : BaseAdapter<OrderPopAdapter.OrderBean>(context) {

    /**
     * Compared with the bound position in bindItem. It stays 0 until setTatalData runs, so the
     * first tab starts highlighted.
     */
    private var selectedPosition: Int = 0

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_order_pop

    override fun bindItem(
        dataBinding: ViewDataBinding,
        bean: OrderBean?,
        position: Int
    ) {
        // Any other binding class, or a null bean, leaves the row unbound.
        if (dataBinding is ItemAdapterOrderPopBinding && bean != null) {
            dataBinding.root.text = bean.name

            if (selectedPosition == position) {
                dataBinding.root.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            } else {
                dataBinding.root.setBackgroundResource(R.drawable.bg_gray_round_10dp)
            }

            // setTatalData notifies the whole list after rebuilding it, so the positions captured
            // here are refreshed.
            dataBinding.root.setOnClickListener {
                onItemOnClick.invoke(bean.name, bean.type, position)
            }
        }
    }

    /**
     * Each list starts with a -1 entry. The codes for "1"/"7", "4" and "5" are the ones covered by
     * applyStatusStyle, applyPayStatusStyle and applyShortStatusStyle in OrderListAdapter. Any
     * other type leaves the list empty, and a position past the end highlights no tab.
     */
    fun setTatalData(type: String, position: Int) {
        items.clear()
        selectedPosition = position

        // 根据类型生成不同的标签列表
        when (type) {
            "1", "7" -> {
                items.add(OrderBean("全部", -1))
                items.add(OrderBean("待支付", 0))
                items.add(OrderBean("已支付", 1))
                items.add(OrderBean("驳回", 2))
                items.add(OrderBean("待发货", 3))
                items.add(OrderBean("待收货", 4))
                items.add(OrderBean("退款中", 5))
                items.add(OrderBean("已退款", 6))
                items.add(OrderBean("已失效", 7))
                items.add(OrderBean("已完成", 8))
            }
            "4" -> {
                items.add(OrderBean("全部", -1))
                items.add(OrderBean("待支付", 0))
                items.add(OrderBean("已支付", 1))
                items.add(OrderBean("支付错误", 2))
                items.add(OrderBean("退款中", 5))
                items.add(OrderBean("已退款", 6))
                items.add(OrderBean("已失效", 7))
                items.add(OrderBean("已完成", 8))
            }
            "5" -> {
                items.add(OrderBean("全部", -1))
                items.add(OrderBean("待支付", 0))
                items.add(OrderBean("已支付", 1))
                items.add(OrderBean("支付错误", 2))
                items.add(OrderBean("已退款", 6))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * type holds the status code, or -1 for the leading entry, and onItemOnClick receives it as
     * its second argument.
     */
    data class OrderBean(var name: String, var type: Int)

}
