/*
 * Binds store-manager list beans into one item layout. Each row shows labelled status, account
 * state, name, phone and address text, and reports clicks through a callback. Paging follows the
 * same rule as the list screen: page 1 replaces the items and later pages append.
 */
package com.lanrivik.channel.ui.storemanager.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterStoreManagerBinding
import com.lanrivik.channel.entity.StoreManagerEntity.listBean

class StoreManagerAdapter(ctx: Context, onClick: (listBean) -> Unit) : BaseAdapter<listBean>(ctx) {

    /**
     * Declared as var so the click handler can be swapped after construction. Each bound row calls
     * whichever handler is current at click time.
     */
    var onItemClick: (listBean) -> Unit = onClick

    // The first page replaces the current items, later pages are appended
    fun updateData(data: List<listBean>, pageNum: Int) {
        if (pageNum == 1) {
            items.clear()
        }
        items.addAll(data)
        // The whole list is redrawn because the replace-or-append path does not track which
        // positions changed.
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        bean: listBean?,
        position: Int
    ) {
        // Null beans and bindings of any other type are skipped, which leaves such rows with their
        // previous contents.
        if (dataBinding is ItemAdapterStoreManagerBinding && null != bean) {
            dataBinding.selectState.text = "实名状态:${bean.status}"
            dataBinding.state.text = "账号状态:${bean.state}"
            dataBinding.name.text = "门店名称:${bean.hallName}"
            dataBinding.phoneNumber.text = "门店注册电话:${bean.serialNumber}"
            dataBinding.address.text = "门店地址:${bean.psptAddress}"
            dataBinding.root.setOnClickListener {
                onItemClick(bean)
            }
        }
    }

    /**
     * The view type is ignored, so every row inflates the same layout.
     */
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_store_manager
    }

}
