/*
 * Shows pages of order query results as rows and hands a row's entity to onClick only when that
 * order can be chosen. Each page arrives through updateData. For each row, bindItem picks the
 * number and time labels by order type, adds the temp text as an extra line when it is present,
 * and prints the status description.
 */
package com.lanrivik.channel.ui.selectopencard.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterSelectOpenCardBinding
import com.lanrivik.channel.entity.OpenCardQueryEntity

class SelectOpenCardAdapter(ctx: Context , var onClick:(OpenCardQueryEntity) -> Unit) : BaseAdapter<OpenCardQueryEntity>(ctx) {

    /**
     * Page 1 replaces the list and any later page appends to it. For example, 10 rows on page 1
     * and then 10 on page 2 show 20 rows. An empty later page leaves the list unchanged.
     */
    fun updateData(data: List<OpenCardQueryEntity>, pageIndex: Int) {
        if (pageIndex == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_select_open_card
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: OpenCardQueryEntity?, position: Int) {
        if (dataBinding is ItemAdapterSelectOpenCardBinding && item != null) {

            // 订单类型 1：开卡订单，4：充值订单，11：补换卡订单
            if (item.type == "1") {
                dataBinding.number.text = "开卡号码:" + item.serialNumber
                dataBinding.time.text = "开卡时间:" + item.createTime
            } else if (item.type == "4") {
                dataBinding.number.text = "充值号码:" + item.serialNumber
                dataBinding.time.text = "充值时间:" + item.createTime
            } else if (item.type == "11") {
                dataBinding.number.text = "补换卡号码:" + item.serialNumber
                dataBinding.time.text = "补换卡时间:" + item.createTime
            }

            // The address uses GONE rather than INVISIBLE, so rows without this text take no space
            // for it.
            if (item.temp.isNotEmpty()) {
                dataBinding.address.visibility = View.VISIBLE
                dataBinding.address.text = item.temp
            } else {
                dataBinding.address.visibility = View.GONE
            }

            // 仅状态为 2 的订单响应点击
            if (item.status == "2") {
                dataBinding.root.setOnClickListener {
                    onItemClicked(item, it)
                }
            } else {
                // A listener is set in both branches because row views are reused, and a row that
                // cannot be chosen must overwrite any listener left by an earlier, choosable item.
                dataBinding.root.setOnClickListener {
                    onDisabledClicked(it)
                }
            }
            dataBinding.selectState.text = "状态：" + item.statusDesc
        }
    }


    private fun onItemClicked(entity: OpenCardQueryEntity, view: View) {
        onClick.invoke(entity)
    }


    // 其他状态的订单点击不做处理
    private fun onDisabledClicked(view: View) {
    }

}
