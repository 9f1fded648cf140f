/*
 * Binds category rows from a string list and highlights the row whose position equals
 * selectedPosition with red styling. Every other row gets gray and black styling. The adapter
 * never changes selectedPosition itself. Its owner sets it and calls notifyDataSetChanged. Row
 * taps only pass the position to onClick.
 */
package com.lanrivik.ralvolix.dialog.beautifulhorn.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding

class BeautifulListAdapter(
    ctx: Context,
    var onClick: (position: Int) -> Unit
) : BaseAdapter<String>(ctx) {
     /**
      * -1 matches no row, so nothing is highlighted until the owner sets a position.
      */
     var selectedPosition = -1 // 追踪当前选中的位置

    // 数据更新方法
    fun updateData(data: List<String>) {
        // Replaces the whole list and refreshes every row, so highlights and click positions are
        // bound again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        // Rows with another binding type or a null item are left as they are.
        if (dataBinding !is ItemAdapterTimeDialogBinding || item == null) return
        dataBinding.timeText.text = item

        // 根据选中状态动态绑定背景和文本颜色
        if (selectedPosition == position) {
            dataBinding.timeText.setBackgroundResource(R.drawable.bg_red1_round_3dp)
            dataBinding.timeText.setTextColor(context.getContextColor(R.color.red))
        } else {
            dataBinding.timeText.setBackgroundResource(R.drawable.bg_gray_round_3dp)
            dataBinding.timeText.setTextColor(context.getContextColor(R.color.black))
        }

        // Each click listener reports the position captured at bind time.
        dataBinding.root.setOnClickListener {
            onClick(position)
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
