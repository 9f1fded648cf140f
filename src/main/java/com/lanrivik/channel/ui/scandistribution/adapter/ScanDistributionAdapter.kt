/*
 * Shows query distribution records as a tappable list, each row giving card number, phone number,
 * provider code, deposit amount and a selected or unselected marker; callers refill it with
 * updateData and handle taps through the two listener properties.
 */
package com.lanrivik.channel.ui.scandistribution.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterTorlaRoBinding
import com.lanrivik.channel.entity.QueryDistributionEntity

class ScanDistributionAdapter(
    ctx: Context,
    onClick: ((QueryDistributionEntity) -> Unit),
    onLongClick: ((QueryDistributionEntity) -> Unit)
) : BaseAdapter<QueryDistributionEntity>(ctx) {

    /**
     * Each row's handler reads this property when the tap happens, so assigning a new lambda also
     * changes already bound rows.
     */
    var itemClickListener: ((QueryDistributionEntity) -> Unit) = onClick
    var itemLongClickListener: ((QueryDistributionEntity) -> Unit) = onLongClick
    /**
     * 更新数据
     */
    fun updateData(data: MutableList<QueryDistributionEntity>) {
        items.apply {
            clear()
            addAll(data)
        }
        // Signals a full change, so every visible row is rebound from the refilled list.
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int) = R.layout.item_adapter_phone_distribution

    override fun bindItem(dataBinding: ViewDataBinding, item: QueryDistributionEntity?, position: Int) {
        // Only this binding type is filled; any other binding, or a null item, leaves the row
        // untouched.
        when (dataBinding) {
            is ItemAdapterTorlaRoBinding -> {
                item?.let {
                    dataBinding.name.text = "ICCID:${it.simCardNo}"
                    dataBinding.phoneNumber.text = "手机号:${it.serialNumber}"
                    dataBinding.address.text = "归属地:${it.providerCode}"
                    dataBinding.orderPrice.text = "预存金额:${it.depositAmount}元"
                    dataBinding.root.setOnClickListener {
                        itemClickListener(item)
                    }
                    dataBinding.root.setOnLongClickListener {
                        itemLongClickListener(item)
                        // Returning true consumes the long press so the click listener does not
                        // also fire.
                        true
                    }
                    // Both branches set a background so a recycled view never keeps the previous
                    // row's marker.
                    if (item.isSelect) {
                        dataBinding.selectState.setBackgroundResource(R.drawable.select)
                    } else {
                        dataBinding.selectState.setBackgroundResource(R.drawable.select_no)
                    }
                }
            }
        }
    }
}
