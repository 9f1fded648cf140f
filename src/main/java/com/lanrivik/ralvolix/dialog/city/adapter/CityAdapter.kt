/*
 * Shows a list of CityEntity rows, each as its areaName in the item_adapter_time_dialog layout,
 * and reports a tapped row to the callback as its areaCode and areaName. replaceCities swaps out
 * the whole list and redraws every row.
 */
package com.lanrivik.ralvolix.dialog.city.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding
import com.lanrivik.ralvolix.entity.CityEntity

class CityAdapter(ctx: Context, onClick: (String, String) -> Unit) : BaseAdapter<CityEntity>(ctx) {

    var onItemClick: (String, String) -> Unit = onClick

    fun replaceCities(data: List<CityEntity>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        entity: CityEntity?,
        position: Int
    ) {
        // Bindings of any other type, or a null entity, are left unbound and get no click
        // listener.
        if (dataBinding is ItemAdapterTimeDialogBinding && entity != null) {
            dataBinding.timeText.text = entity.areaName

            dataBinding.root.setOnClickListener {
                onItemClick.invoke(entity.areaCode, entity.areaName)
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
