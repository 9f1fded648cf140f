/*
 * Lists ExpressEntity delivery options, one text row each, and hands the whole tapped entity to
 * the click callback. replaceExpresses swaps out the full list and redraws every row.
 */
package com.lanrivik.ralvolix.dialog.express.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.fenToYuan
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding
import com.lanrivik.ralvolix.entity.ExpressEntity

class MessageExpressAdapter(ctx: Context, onClick: (ExpressEntity) -> Unit) : BaseAdapter<ExpressEntity>(ctx) {

    var onItemClick: (ExpressEntity) -> Unit = onClick

    fun replaceExpresses(data: List<ExpressEntity>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        entity: ExpressEntity?,
        position: Int
    ) {
        // Null entities and other binding types are skipped and get no listener.
        if (dataBinding is ItemAdapterExpressDialogBinding && entity != null) {
            // The label joins expressDays, then expressName in parentheses, then expressFee run
            // through fenToYuan, with fixed text between them.
            dataBinding.text.text = "${entity.expressDays}日达(${entity.expressName})${fenToYuan(entity.expressFee)}元"

            dataBinding.root.setOnClickListener {
                onItemClick.invoke(entity)
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_express_dialog
    }
}
