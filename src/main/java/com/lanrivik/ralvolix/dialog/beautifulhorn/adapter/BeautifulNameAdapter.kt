/*
 * Shows a plain list of names from strings with no selection state. updateData swaps the whole
 * list and refreshes it. Each tap reports the row's text and its position, and the owner uses that
 * position to look up data of its own.
 */
package com.lanrivik.ralvolix.dialog.beautifulhorn.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding

class BeautifulNameAdapter(
    ctx: Context,
    var onClick: (name: String, position: Int) -> Unit
) : BaseAdapter<String>(ctx) {

    // 数据更新方法
    fun updateData(data: List<String>) {
        // The old items are cleared first, so lists never mix and the positions restart at 0.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding !is ItemAdapterTimeDialogBinding || item == null) return
        dataBinding.timeText.text = item

        // The listener captures the name and position bound to this row.
        dataBinding.root.setOnClickListener {
            onClick(item, position)
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
