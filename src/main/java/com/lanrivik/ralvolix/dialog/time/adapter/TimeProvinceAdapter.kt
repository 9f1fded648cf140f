/*
 * Lists CityEntity rows by areaName, with one row marked: the row whose position equals
 * selectedPosition gets a red2 background, and every other row is transparent. A tap reports the
 * row's areaCode, areaName and position, which a caller can store in selectedPosition.
 */
package com.lanrivik.ralvolix.dialog.time.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding
import com.lanrivik.ralvolix.entity.CityEntity

class TimeProvinceAdapter(ctx: Context, var onClick: (String, String, Int) -> Unit): BaseAdapter<CityEntity>(ctx) {

    /**
     * -1 matches no position, so no row is marked until a caller sets it; changing it does not
     * redraw rows without a notify call.
     */
    var selectedPosition: Int = -1

    fun replaceData(data: List<CityEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, entity: CityEntity?, position: Int) {
        if (dataBinding is ItemAdapterTimeDialogBinding) {
            entity ?: return
            dataBinding.timeText.text = entity.areaName
            if (selectedPosition == position) {
                dataBinding.timeText.setBackgroundResource(R.color.red2)
            } else {
                dataBinding.timeText.setBackgroundResource(R.color.transparent)
            }
            dataBinding.root.setOnClickListener { onClick(entity.areaCode, entity.areaName, position) }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
