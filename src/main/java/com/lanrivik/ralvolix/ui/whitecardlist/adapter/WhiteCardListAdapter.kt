/*
 * Shows a paged list of white-card entries, each row showing serialNumber and remark1, and passes
 * a tapped entry to the owner's onClick lambda. refreshData decides whether a page replaces the
 * list or extends it.
 */
package com.lanrivik.ralvolix.ui.whitecardlist.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterWhiteCardListBinding
import com.lanrivik.ralvolix.entity.WhiteCardListEntity

class WhiteCardListAdapter(ctx: Context, var onClick: (WhiteCardListEntity) -> Unit) :
    BaseAdapter<WhiteCardListEntity>(ctx) {

    /**
     * Page 1 clears the list first. For example, page 1 with 10 items and then page 2 with 10
     * gives 20 rows, while a new page-1 load resets to its own items. Every call redraws the whole
     * list.
     */
    fun refreshData(data: List<WhiteCardListEntity>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, t: WhiteCardListEntity?, pos: Int) {
        if (dataBinding is ItemAdapterWhiteCardListBinding && t != null) {
            dataBinding.phoneText.text = t.serialNumber
            dataBinding.stateText.text = t.remark1
            // Only entries whose remark2 is "1006" forward clicks
            if (t.remark2 == "1006") {
                dataBinding.root.setOnClickListener { onItemClicked(t, it) }
            } else {
                // Other entries still get a listener, one that does nothing, so a recycled row
                // never keeps a click handler from an entry bound earlier.
                dataBinding.root.setOnClickListener { onEmptyClick(it) }
            }
        }
    }

    private fun onItemClicked(t: WhiteCardListEntity, v: View) {
        onClick(t)
    }

    private fun onEmptyClick(v: View) {

    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_white_card_list
    }
}
