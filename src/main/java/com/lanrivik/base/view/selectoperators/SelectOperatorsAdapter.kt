/*
 * Shows plain strings in the channel-dialog row layout and hands the tapped string to a callback.
 * replaceData swaps the whole list and triggers a redraw, and bindItem then sets each row's text
 * and click listener.
 */
package com.lanrivik.base.view.selectoperators

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.R
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.base.databinding.ItemAdapterChannelDialogBinding

class SelectOperatorsAdapter(ctx: Context, onClick: (String) -> Unit) : BaseAdapter<String>(ctx) {
    /**
     * A var, so it can be swapped after construction; listeners read it at tap time, so bound rows
     * pick up the new callback.
     */
    var onItemClick: (String) -> Unit = onClick

    fun replaceData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterChannelDialogBinding && item != null) {
            dataBinding.channelName.text = item
            dataBinding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_channel_dialog
    }
}
