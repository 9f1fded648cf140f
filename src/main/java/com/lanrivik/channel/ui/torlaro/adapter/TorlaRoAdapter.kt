/*
 * Binds distribution-query entities into list rows showing the number, ICCID, region and deposit
 * amount, with a checked or unchecked mark taken from each entity's isSelect flag. Tapping a row
 * hands its entity to onClick. The adapter only reads isSelect, so toggling it and refreshing the
 * list are left to the caller.
 */
package com.lanrivik.channel.ui.torlaro.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterTorlaRoBinding
import com.lanrivik.channel.entity.QueryDistributionEntity

class TorlaRoAdapter(ctx: Context, var onClick: (QueryDistributionEntity) -> Unit) :
    BaseAdapter<QueryDistributionEntity>(ctx) {

    /**
     * Replaces the contents rather than appending to them, then redraws every row.
     */
    fun replaceData(data: List<QueryDistributionEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_phone_distribution
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        entity: QueryDistributionEntity?,
        position: Int
    ) {
        // A row whose binding is of another type, or whose entity is null, is skipped and nothing
        // is bound to it.
        if (dataBinding is ItemAdapterTorlaRoBinding) {
            entity?.let {
                dataBinding.name.text = "手机号:${entity.serialNumber}"
                dataBinding.phoneNumber.text = "ICCID:${entity.simCardNo}"
                dataBinding.address.text = "归属地:${entity.providerCode}"
                dataBinding.orderPrice.text = "预存金额:${entity.depositAmount}元"
                dataBinding.root.setOnClickListener {
                    onClick.invoke(entity)
                }
                if (entity.isSelect) {
                    dataBinding.selectState.setBackgroundResource(R.drawable.select)
                } else {
                    dataBinding.selectState.setBackgroundResource(R.drawable.select_no)
                }
            }
        }
    }
}
