/*
 * Offers two fixed sharing targets as text rows and reports only the tapped row's index, not its
 * label, to onClick.
 */
package com.lanrivik.ralvolix.dialog.share

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding

class HomeShareAdapter(ctx: Context, var onClick:(position:Int)-> Unit) : BaseAdapter<String>(ctx) {
    /**
     * Replacing the list on each call keeps index 0 bound to the first entry and 1 to the second,
     * so callers can tell the choices apart only by index.
     */
    fun fillItems(){
        items.clear()
        items.add("分享小伙伴")
        items.add("特许经纪人")
        notifyDataSetChanged()
    }
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_express_dialog
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterExpressDialogBinding && item!=null) {
            dataBinding.text.text = item
            dataBinding.root.setOnClickListener {
                onClick(position)
            }
        }
    }


}
