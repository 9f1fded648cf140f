/*
 * Shows a fixed list of six amount labels and highlights the row at selectedIndex with a red
 * background and white text, while the other rows get a white outlined background with orange
 * text. A click only reports the label and its position through onItemClick. The adapter never
 * changes selectedIndex itself, so the caller must set it and refresh the list for the highlight
 * to move.
 */
package com.lanrivik.ralvolix.ui.vouchercenter.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterVoucherCenterBinding

class VoucherCenterAdapter(
    ctx: Context,
    var onItemClick: (String, Int) -> Unit
) : BaseAdapter<String>(ctx) {
    // -1 means no item is selected
    var selectedIndex = -1

    fun loadAmounts() {
        items.apply {
            clear()
            add("30元")
            add("50元")
            add("100元")
            add("200元")
            add("300元")
            add("500元")
        }
        // The whole list was replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterVoucherCenterBinding && item != null) {
            // With the default of -1 no position matches, so every row starts unhighlighted.
            if (position == selectedIndex) {
                dataBinding.nameText.setBackgroundResource(R.drawable.bg_red_round_10dp)
                dataBinding.nameText.setTextColor(Color.parseColor("#ffffff"))
            } else {
                dataBinding.nameText.setBackgroundResource(R.drawable.bg_white_stroke_round_10dp)
                dataBinding.nameText.setTextColor(Color.parseColor("#FF7E3C"))
            }
            dataBinding.nameText.text = item
            // The listener captures the position from this bind, so it matches the row only until
            // the row is rebound.
            dataBinding.root.setOnClickListener {
                handleItemClick(item, position, it)
            }
        }
    }

    private fun handleItemClick(name: String, position: Int, view: View) {
        onItemClick(name, position)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_voucher_center
    }
}
