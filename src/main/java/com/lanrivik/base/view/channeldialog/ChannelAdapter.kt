package com.lanrivik.base.view.channeldialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.channelselect.ChannelInfo
import com.lanrivik.base.R
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.base.databinding.ItemAdapterChannelDialogBinding

/**
 * List adapter for channel choices in a dialog; each row shows the channel's name and reports
 * the tapped ChannelInfo to the click callback.
 */
class ChannelAdapter(ctx: Context, onClick: (ChannelInfo) -> Unit) :
    BaseAdapter<ChannelInfo>(ctx) {
    var onItemClick: (ChannelInfo) -> Unit = onClick

    /**
     * Replaces all rows with a copy of data and redraws the whole list; an empty list clears it.
     */
    fun replaceData(data: List<ChannelInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: ChannelInfo?, position: Int) {
        // Rows with a null item or another binding type are left unbound and get no click
        // listener.
        if (dataBinding is ItemAdapterChannelDialogBinding && item != null) {
            dataBinding.channelName.text = item.name
            dataBinding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_channel_dialog
    }
}
