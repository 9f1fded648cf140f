/*
 * Lists CityEntity rows by areaName and hands a tapped row's areaCode and areaName to onClick;
 * replaceData swaps in the whole list.
 */
package com.lanrivik.ralvolix.dialog.time.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding
import com.lanrivik.ralvolix.entity.CityEntity

class TimeCityAdapter(ctx: Context, var onClick: (String, String) -> Unit): BaseAdapter<CityEntity>(ctx) {

    fun replaceData(data: List<CityEntity>) {
        // Clearing first makes the rows exactly data, so passing an empty list empties the view.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, entity: CityEntity?, position: Int) {
        if (dataBinding is ItemAdapterTimeDialogBinding) {
            entity ?: return
            dataBinding.timeText.text = entity.areaName
            // onClick is read at tap time, so reassigning it also affects rows already bound.
            dataBinding.root.setOnClickListener { onClick(entity.areaCode, entity.areaName) }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
