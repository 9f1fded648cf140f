/*
 * Shows paged DistributionEntity rows with a labelled serial number, a user name and an optional
 * temp1 line; replaceData fills the list and a row tap passes its entity to onClick.
 */
package com.lanrivik.channel.ui.distribution.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterDistributionBinding
import com.lanrivik.channel.entity.DistributionEntity

class DistributionAdapter(ctx: Context, var onClick: (bean: DistributionEntity) -> Unit) :
    BaseAdapter<DistributionEntity>(ctx) {

    /**
     * Page 1 clears the old rows so a refresh replaces the list, and any other page appends. For
     * example, page 2 with 10 items turns 10 rows into 20.
     */
    fun replaceData(data: List<DistributionEntity>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, entity: DistributionEntity?, position: Int) {
        if (dataBinding is ItemAdapterDistributionBinding && entity != null) {
            dataBinding.thirdText.text = "账号:" + entity.serialNumber
            dataBinding.secondText.text = "名称:" + entity.userName
            // An empty temp1 hides the line with GONE so it takes no layout space; otherwise the
            // line is shown and filled.
            if (entity.temp1.isNotEmpty()) {
                dataBinding.firstText.visibility = View.VISIBLE
                dataBinding.firstText.text = "用户归属地:" + entity.temp1
            } else {
                dataBinding.firstText.visibility = View.GONE
            }
            dataBinding.root.setOnClickListener {
                onClick(entity)
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_distribution
    }
}
