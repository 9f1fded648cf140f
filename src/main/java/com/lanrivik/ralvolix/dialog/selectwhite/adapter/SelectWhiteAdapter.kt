/*
 * Supplies the two fixed write-card options as text rows and reports a tap as the row index plus
 * its label. fillItems must be called to populate it.
 */
package com.lanrivik.ralvolix.dialog.selectwhite.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding

class SelectWhiteAdapter(ctx: Context, var onClick:(position:Int,s: String)-> Unit) : BaseAdapter<String>(ctx) {
    /**
     * Clearing before adding keeps the list at exactly two rows on repeated calls, so index 0
     * stays slot writing and 1 card-reader writing.
     */
    fun fillItems(){
        items.clear()
        items.add("卡槽写卡")
        items.add("写卡器写卡")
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
