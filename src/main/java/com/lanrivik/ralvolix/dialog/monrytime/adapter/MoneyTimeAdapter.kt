/*
 * Shows three fixed payout-speed choices as text rows and reports a tap as the row's index
 * together with its label. The list stays empty until fillItems is called.
 */
package com.lanrivik.ralvolix.dialog.monrytime.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding

class MoneyTimeAdapter(ctx: Context, var onClick:(position:Int,s: String)-> Unit) : BaseAdapter<String>(ctx) {
    /**
     * Clearing first means repeated calls leave exactly three rows rather than appending
     * duplicates, so index 0 stays the T+1 option and 2 the T+7 option.
     */
    fun fillItems(){
        items.clear()
        items.add("急速到账：T+1日到账，提现费率7%")
        items.add("快速到帐：T+3日到账，提现费率3%")
        items.add("普通到帐：T+7日到账，提现费率1%")
        notifyDataSetChanged()
    }
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_express_dialog
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterExpressDialogBinding && item!=null) {
            dataBinding.text.text = item
            dataBinding.root.setOnClickListener {
                onClick(position,item)
            }
        }
    }


}
