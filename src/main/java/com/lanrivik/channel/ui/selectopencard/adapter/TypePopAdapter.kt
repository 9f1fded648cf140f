/*
 * Supplies the three order type labels for a pop-up and draws them with the same chip layout and
 * colours as the status pop-up: red with white text at selectedIndex, and gray elsewhere. A tap
 * only passes the label and its position to onClick. Updating selectedIndex and rebinding the list
 * are left to the caller.
 */
package com.lanrivik.channel.ui.selectopencard.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterOpenCardStatePopBinding

class TypePopAdapter(
    context: Context,
    var onClick: (String, Int) -> Unit
) : BaseAdapter<String>(context) {

    /**
     * The list is cleared first, so repeated calls never duplicate labels, and positions 0, 1 and
     * 2 follow the order in which the labels are added here.
     */
    fun populateTypes() {
        items.clear()
        items.add("开卡订单")
        items.add("充值订单")
        items.add("补换卡订单")
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_open_card_state_pop
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterOpenCardStatePopBinding && item != null) {
            dataBinding.stateText.text = item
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


    /**
     * selectedIndex starts at 0, so the first label is highlighted before any tap, unlike the
     * status list, which starts with nothing selected.
     */
    var selectedIndex = 0

    private fun onItemClicked(item: String, position: Int, view: View?) {
        onClick.invoke(item,position)
    }

}
