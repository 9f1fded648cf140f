/*
 * Renders pages of sales-clerk query records, one row each with operator, store, assignment time,
 * address and payment status, and passes row taps and change-button taps to the two
 * caller-supplied callbacks. updateList feeds it data page by page.
 */
package com.lanrivik.channel.ui.pelvirio.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterPelviRioBinding
import com.lanrivik.channel.entity.QueryBySalesClerkrEntity

class PelviRioAdapter(
    ctx: Context,
    var onClick: (QueryBySalesClerkrEntity) -> Unit,
    var onChangeClick: (QueryBySalesClerkrEntity) -> Unit,
) : BaseAdapter<QueryBySalesClerkrEntity>(ctx) {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_store_track
    }

    /**
     * Page 1 clears the list so a refresh replaces old rows, while later pages append. For
     * example, 10 rows plus page 2's 10 gives 20.
     */
    fun updateList(data: List<QueryBySalesClerkrEntity>, pageIndex: Int) {
        if (pageIndex == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: ViewDataBinding, item: QueryBySalesClerkrEntity?, position: Int) {
        if (binding is ItemAdapterPelviRioBinding && item != null) {
            binding.tvOperator.text = "营业员:${item.operator}"
            binding.tvStore.text = "门店:${item.assignees}"
            binding.tvAssignTime.text = "分配时间:${item.createTime}"
            binding.tvAddress.text = "门店地址:${item.psptAddress}"
            binding.tvTemp.text = item.temp
            // Only isPay == 1 counts as paid; any other value shows unpaid and the change button.
            val isReceived = item.isPay == 1
            if (isReceived) {
                binding.tvPayStatus.text = "是否收款:已收款"
                binding.btnChange.visibility = View.GONE
            } else {
                binding.tvPayStatus.text = "是否收款:未收款"
                binding.btnChange.visibility = View.VISIBLE
            }
            // Listeners are reset on each bind so a recycled view reports the item it now shows.
            binding.root.setOnClickListener { onItemClick(item, it) }
            binding.btnChange.setOnClickListener { onChangeItemClick(item, it) }
        }
    }

    private fun onItemClick(bean: QueryBySalesClerkrEntity, view: View) {
        onClick(bean)
    }

    private fun onChangeItemClick(bean: QueryBySalesClerkrEntity, view: View) {
        onChangeClick(bean)
    }
}
