/*
 * Shows three fixed filter tabs, drawing the tab at selectedIndex with the red background and the
 * others with the gray one. loadTabs fills the items, and a tap reports the tab text and its
 * position through onClick.
 */
package com.lanrivik.ralvolix.ui.whitecardlist.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterWhiteCardPopBinding

class WhiteCardPopAdapter(context: Context, var onClick: (String, Int) -> Unit) :
    BaseAdapter<String>(context) {

    /**
     * Starts at -1, so no tab is highlighted at first. The adapter never changes this value
     * itself, so the owner must set it and refresh for the highlight to move.
     */
    var selectedIndex = -1

    fun loadTabs() {
        items.clear()
        items.add("全部")
        items.add("已写卡")
        items.add("待写卡")
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, t: String?, pos: Int) {
        if (dataBinding is ItemAdapterWhiteCardPopBinding && t != null) {
            dataBinding.popText.text = t
            if (selectedIndex == pos) {
                dataBinding.popText.setBackgroundResource(R.drawable.bg_red_round_10dp)
            } else {
                dataBinding.popText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
            }
            // pos comes from the order in loadTabs, so a tap reports 0 for all, 1 for written and
            // 2 for pending.
            dataBinding.root.setOnClickListener { onItemClicked(t, pos, it) }
        }
    }

    private fun onItemClicked(t: String, pos: Int, view: View) {
        onClick(t, pos)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_white_card_pop
    }
}
