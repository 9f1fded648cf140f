/*
 * Shows a paged list of detail entries, each row built from the entry's serial number and ICCID,
 * and hands a tapped entry to the onClick callback given by the owner. The owner feeds each result
 * in through updateList together with the page it came from.
 */
package com.lanrivik.channel.ui.storetrackdetail.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterPelviRioDetailBinding
import com.lanrivik.channel.entity.PelviRioDetailEntity

class PelviRioDetailAdapter(ctx: Context, var onClick: (PelviRioDetailEntity) -> Unit) :
    BaseAdapter<PelviRioDetailEntity>(ctx) {

    /**
     * Page 1 replaces all rows; any other page number appends to them, so a page fed in twice
     * shows its entries twice.
     */
    fun updateList(data: List<PelviRioDetailEntity>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_store_track_detail
    }

    override fun bindItem(dataBinding: ViewDataBinding, bean: PelviRioDetailEntity?, position: Int) {
        if (dataBinding is ItemAdapterPelviRioDetailBinding) {
            // A null entry is skipped, setting neither text nor click listener.
            if (bean == null) return
            dataBinding.secondText.setText("号码:${bean.serialNumber}")
            dataBinding.firstText.setText("ICCID:${bean.simCardNo}")
            dataBinding.root.setOnClickListener {
                onClick(bean)
            }
        }
    }
}
