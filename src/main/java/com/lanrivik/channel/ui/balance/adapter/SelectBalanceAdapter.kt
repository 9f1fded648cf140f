/*
 * Binds selectable balance rows, each showing a name, a state and an optional timestamp, into the
 * single item layout. replaceData swaps the whole list and refreshes it, and bindItem fills each
 * row and picks its text colors by position.
 */
package com.lanrivik.channel.ui.balance.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterSelectBalanceBinding

class SelectBalanceAdapter(ctx: Context) :
    BaseAdapter<SelectBalanceAdapter.Item>(ctx) {

    var context3 = ctx

    /**
     * The old rows are cleared before the new ones are added, so the list always matches the data
     * given; an empty list leaves no rows.
     */
    fun replaceData(data: List<Item>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        item: Item?,
        i: Int
    ) {
        if (dataBinding is ItemAdapterSelectBalanceBinding) {
            if (item == null) return

            dataBinding.nameTxt.text = item.name
            dataBinding.stateTxt.text = item.state
            // An empty timestamp hides the view with GONE, so it takes no space in the row.
            if (item.ts.isNotEmpty()) {
                dataBinding.timestamp.visibility = View.VISIBLE
                dataBinding.timestamp.text = item.ts
            } else {
                dataBinding.timestamp.visibility = View.GONE
            }

            // Only the row at position 8 gets red name and state text. The else branch sets the
            // default colors on every other row, so a view bound earlier at position 8 and then
            // reused does not keep the red.
            if (i == 8) {
                dataBinding.nameTxt.setTextColor(getContextColor(context3, R.color.red))
                dataBinding.stateTxt.setTextColor(getContextColor(context3, R.color.red))
            } else {
                dataBinding.nameTxt.setTextColor(getContextColor(context3, R.color.gray8))
                dataBinding.stateTxt.setTextColor(getContextColor(context3, R.color.black))
            }

        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_select_balance
    }

    data class Item(
        var name: String,
        var state: String,
        var ts: String = ""
    )

}
