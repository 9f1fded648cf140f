/*
 * Lists card entities as single text rows, each showing the entity's resourceId. A tap hands the
 * entity itself, not its index, to the caller's onClick, and the whole list is swapped through
 * replaceData.
 */
package com.lanrivik.ralvolix.dialog.mycard.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBinding
import com.lanrivik.ralvolix.entity.MyCardsListEntity
import db.Logger

class MyCardAdapter(ctx: Context, var onClick:(s: MyCardsListEntity)-> Unit) : BaseAdapter<MyCardsListEntity>(ctx) {
    /**
     * Existing rows are discarded first, so the adapter shows exactly the elements of data in
     * their order; an empty list clears the view.
     */
    fun replaceData(data: List<MyCardsListEntity>) {
        items.clear()
        items.addAll(data)
        // 确保在调用 notifyDataSetChanged 之前将数据添加到列表中
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_express_dialog
    }

    /**
     * Null items or a different binding type are skipped without setting text or a click listener.
     */
    override fun bindItem(dataBinding: ViewDataBinding, item: MyCardsListEntity?, position: Int) {
        Logger.d("====22222======="+item?.resourceId)
        if (dataBinding is ItemAdapterExpressDialogBinding && item!=null) {
            Logger.d("====1111======="+item.resourceId)

            dataBinding.text.text = item.resourceId
            dataBinding.root.setOnClickListener {
                onClick(item)
            }
        }
    }


}
