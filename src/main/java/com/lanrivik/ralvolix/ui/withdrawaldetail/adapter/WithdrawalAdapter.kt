/*
 * Shows withdrawal detail rows, each a name and value pair bound into one item layout; updateData
 * replaces the adapter's items wholesale rather than appending to them.
 */
package com.lanrivik.ralvolix.ui.withdrawaldetail.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemWirhdrawalDetailBinding
import com.lanrivik.ralvolix.entity.WithdrawalDetailEntity.vlistBean

class WithdrawalAdapter(ctx: Context) : BaseAdapter<vlistBean>(ctx)
{

    fun updateData(data: List<vlistBean>)
    {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int
    {
        return R.layout.item_wirhdrawal_detail
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: vlistBean?, position: Int)
    {
        // Text is set only when the binding is this layout's type and the item is non-null;
        // otherwise nothing is set for the row.
        if (dataBinding is ItemWirhdrawalDetailBinding && item != null)
        {
            dataBinding.timeTitle.text = item.desName
            dataBinding.time.text = item.desValue
        }
    }
}
