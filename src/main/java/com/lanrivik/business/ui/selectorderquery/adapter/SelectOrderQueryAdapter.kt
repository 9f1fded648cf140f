package com.lanrivik.business.ui.selectorderquery.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterRechargeOrderQueryBinding
import com.lanrivik.business.entity.OrderQueryEntity

/**
 * Queried channel-business orders; only rejected orders (status "2") open for resubmission.
 */
class SelectOrderQueryAdapter(ctx: Context, var onClick: (OrderQueryEntity) -> Unit) : BaseAdapter<OrderQueryEntity>(ctx) {

    /** Page 1 replaces the list, later pages append. */
    fun setData(data: List<OrderQueryEntity>, page: Int) {
        // An empty first page empties the list; an empty later page changes nothing but still
        // redraws.
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_adapter_recharge_order_query

    /**
     * Every row is fully rebound, so each click handler carries the item currently shown in that
     * row.
     */
    override fun bindItem(dataBinding: ViewDataBinding, item: OrderQueryEntity?, position: Int) {
        if (dataBinding is ItemAdapterRechargeOrderQueryBinding && item != null) {
            dataBinding.orderNumber.text = "订单号：" + item.orderId
            dataBinding.rechargeState.text = item.statusDesc
            dataBinding.phoneNumber.text = "号码：" + item.serialNumber
            dataBinding.orderTime.text = "时间：" + item.createTime
            dataBinding.monty.text = item.temp
            // The amount row is hidden when temp is empty.
            dataBinding.monty.visibility = if (item.temp.isNotEmpty()) View.VISIBLE else View.GONE
            // 仅驳回的订单可重新提交
            dataBinding.root.setOnClickListener { if (item.status == "2") onClick.invoke(item) }
        }
    }
}
