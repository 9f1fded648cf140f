/*
 * Supplies a fixed list of status filter labels for a pop-up and draws each one as a chip: red
 * with white text at selectedIndex, and gray with dark text everywhere else. The caller runs
 * populateStatuses first and then handles onClick, which receives the tapped label and its
 * position. The adapter never changes selectedIndex itself, so a new highlight appears only after
 * the caller sets it and the list is bound again.
 */
package com.lanrivik.channel.ui.selectopencard.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterOpenCardStatePopBinding

class OpenCardPopAdapter(context: Context , var onClick:(String,Int) -> Unit) : BaseAdapter<String>(context) {

    /**
     * The list is cleared before the labels are added, so calling this twice still leaves exactly
     * six labels, with the catch-all label at position 0.
     */
    fun populateStatuses() {
        items.clear()
        items.add("全部")
        items.add("已开卡")
        items.add("审核中")
        items.add("已失效")
        items.add("驳回")
        items.add("已退款")
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_open_card_state_pop
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterOpenCardStatePopBinding && item != null) {
            dataBinding.stateText.text = item
            // selectedIndex defaults to -1, which matches no position, so every chip starts gray
            // until the caller picks one.
            if (selectedIndex == position) {
                dataBinding.stateText.setBackgroundResource(R.drawable.bg_red_round_10dp)
                dataBinding.stateText.setTextColor(
                    getContextColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                dataBinding.stateText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                dataBinding.stateText.setTextColor(
                    getContextColor(
                        context,
                        R.color.black1
                    )
                )
            }
            dataBinding.root.setOnClickListener { onItemClicked(item, position, it) }
        }
    }


    // 当前选中的位置
    var selectedIndex = -1

    private fun onItemClicked(item: String, position: Int, view: View?) {
        onClick.invoke(item,position)
    }

}
