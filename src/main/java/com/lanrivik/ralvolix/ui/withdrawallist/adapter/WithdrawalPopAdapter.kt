/*
 * Lists selectable type labels for a pop-up, highlighting the row whose position equals
 * selectedIndex and reporting taps through onClick with the position and the label text. loadTypes
 * fills the list for the current typePage, so typePage must be set before it is called. The
 * positions handed to onClick index into that filled list.
 */
package com.lanrivik.ralvolix.ui.withdrawallist.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectNumberPopBinding

class WithdrawalPopAdapter(
    context: Context,
    var typePage: Int,
    var onClick: (position: Int,text: String) -> Unit
) : BaseAdapter<String>(context) {
    /**
     * A value of -1 highlights no row. This adapter never changes the value itself, so the caller
     * must set it and refresh the list for the highlight to move.
     */
    var selectedIndex = -1
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_select_number_pop
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterSelectNumberPopBinding) {
            if (item != null) {
                dataBinding.text.text = item
                if (selectedIndex == position){
                    dataBinding.text.setBackgroundResource(R.drawable.bg_red_round_10dp)
                }else{
                    dataBinding.text.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                }
                dataBinding.root.setOnClickListener {
                    if (typePage == 1){
                        onClick.invoke(position, item)
                    }else{
                        onClick.invoke(position, item)
                    }
                }
            }
        }
    }
    /**
     * Clears the list before filling it, so repeated calls do not stack labels. A typePage of 1
     * gives six entries; any other value gives three.
     */
    fun loadTypes(){
        items.clear()
        if (typePage == 1){
            items.add("积分兑换 ")
            items.add("推荐奖励 ")
            items.add("话费分成 ")
            items.add("开卡奖励 ")
            items.add("佣金提现 ")
            items.add("资格认证抵扣 ")
        }else{
            items.add("推荐奖励 ")
            items.add("兑换话费")
            items.add("兑换佣金")
        }
        notifyDataSetChanged()
    }
}
