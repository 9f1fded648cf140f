/*
 * Shows a list of city entities as clickable text rows and passes the tapped entry's code and name
 * to onItemClick; replaceData swaps the whole list and redraws every row.
 */
package com.lanrivik.lib_login.dialog.city.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterLoginTimeDialogBinding
import com.lanrivik.lib_login.module.CityEntity

class LoginCityAdapter(ctx: Context, var onItemClick: (String, String) -> Unit) :
    BaseAdapter<CityEntity>(ctx) {

    /**
     * The list is cleared before adding, so new data replaces the old rather than appending, and
     * an empty list leaves no rows.
     */
    fun replaceData(data: List<CityEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_login_time_dialog

    override fun bindItem(dataBinding: ViewDataBinding, entity: CityEntity?, position: Int) {
        if (dataBinding is ItemAdapterLoginTimeDialogBinding && entity != null) {
            dataBinding.textView.text = entity.areaName
            dataBinding.root.setOnClickListener {
                onItemClick.invoke(entity.areaCode, entity.areaName)
            }
        }
    }

}
