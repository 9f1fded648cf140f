/*
 * Shows list entries as rows holding each entry's userName and passes the tapped entry to onClick.
 * updateList takes the page a result came from: page 1 replaces all rows, any other page appends
 * them, and then the whole list is redrawn.
 */
package com.lanrivik.channel.ui.storetracklist.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterPelviRioListBinding
import com.lanrivik.channel.entity.PelviRioListEntity

class PelviRioListAdapter(
    ctx: Context,
    var onClick: (PelviRioListEntity) -> Unit
) :
    BaseAdapter<PelviRioListEntity>(ctx) {

    fun updateList(data: List<PelviRioListEntity>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_store_track_list
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        bean: PelviRioListEntity?,
        position: Int
    ) {
        if (dataBinding is ItemAdapterPelviRioListBinding) {
            // A null entry is skipped, setting neither text nor click listener.
            if (bean == null) return
            dataBinding.number.text = bean.userName
            dataBinding.root.setOnClickListener {
                onClick(bean)
            }
        }
    }
}
