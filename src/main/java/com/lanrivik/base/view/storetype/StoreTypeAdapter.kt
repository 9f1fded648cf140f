/*
 * Shows string labels in the channel-dialog row layout but reports the tapped row's position
 * instead of its text. Callers must map that position back onto the list they passed to
 * replaceData.
 */
package com.lanrivik.base.view.storetype

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.R
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.base.databinding.ItemAdapterChannelDialogBinding

class StoreTypeAdapter(ctx: Context, onClick: (Int) -> Unit) : BaseAdapter<String>(ctx) {
    var onItemClick: (Int) -> Unit = onClick

    fun replaceData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterChannelDialogBinding && item != null) {
            dataBinding.channelName.text = item
            // Position is captured when the row is bound, not looked up at tap time. replaceData's
            // notifyDataSetChanged is what keeps it in step with new data.
            dataBinding.root.setOnClickListener { onItemClick(position) }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_channel_dialog
    }
}
