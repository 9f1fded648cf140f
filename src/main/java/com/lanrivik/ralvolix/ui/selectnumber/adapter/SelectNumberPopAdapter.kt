/*
 * Supplies the six sort choices of a popup list and passes the tapped choice to onClick. Each
 * choice pairs a label with a direction and a column code. The row at selectedPosition gets a red
 * background and every other row gets gray, and its starting value of -1 matches no row.
 */
package com.lanrivik.ralvolix.ui.selectnumber.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectNumberPopBinding

class SelectNumberPopAdapter(context: Context, var onClick: (NumberPopBean) -> Unit) :
    BaseAdapter<SelectNumberPopAdapter.NumberPopBean>(context) {
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_select_number_pop
    }

    //当前选中位置
    private var selectedPosition = -1

    /**
     * The ascending and descending entries for the same column share one sortColValue.
     */
    data class NumberPopBean(var displayName: String, var sortTypeValue: String, var sortColValue: String)

    /**
     * Clearing first keeps repeated calls from duplicating the options.
     */
    fun loadSortOptions() {
        items.clear();
        items.add(NumberPopBean("号码升序", "asc", "0"))
        items.add(NumberPopBean("号码降序", "desc", "0"))
        items.add(NumberPopBean("预存升序", "asc", "1"))
        items.add(NumberPopBean("预存降序", "desc", "1"))
        items.add(NumberPopBean("低消升序", "asc", "2"))
        items.add(NumberPopBean("低消降序", "desc", "2"))
        notifyDataSetChanged();
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: NumberPopBean?, position: Int) {
        if (dataBinding is ItemAdapterSelectNumberPopBinding && item != null) {
            dataBinding.text.text = item.displayName
            if (selectedPosition == position) {
                dataBinding.text.setBackgroundResource(R.drawable.bg_red_round_10dp)
            } else {
                dataBinding.text.setBackgroundResource(R.drawable.bg_gray_round_10dp)
            }
            dataBinding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

}
