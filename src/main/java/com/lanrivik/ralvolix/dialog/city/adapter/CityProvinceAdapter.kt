/*
 * Lists CityEntity rows like the plain city list, but marks one row as selected with a red
 * background and red text, while the other rows are gray with black text. A tap passes areaCode,
 * areaName and the row position to the callback. replaceCities swaps out the list and redraws all
 * rows.
 */
package com.lanrivik.ralvolix.dialog.city.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBinding
import com.lanrivik.ralvolix.entity.CityEntity

class CityProvinceAdapter(ctx: Context, onClick: (String, String, Int) -> Unit) : BaseAdapter<CityEntity>(ctx) {

    /**
     * The value -1 matches no position, so no row is highlighted. The adapter never changes this
     * value itself, so a caller must set it and force a redraw for the highlight to move.
     */
    var selectedPosition = -1
    var onItemClick: (String, String, Int) -> Unit = onClick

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
        if (dataBinding is ItemAdapterTimeDialogBinding && entity != null) {
            dataBinding.timeText.text = entity.areaName
            if (selectedPosition == position) {
                dataBinding.timeText.setBackgroundResource(R.drawable.bg_red1_round_3dp)
                dataBinding.timeText.setTextColor(context.getContextColor(R.color.red))
            } else {
                dataBinding.timeText.setBackgroundResource(R.drawable.bg_gray_round_3dp)
                dataBinding.timeText.setTextColor(context.getContextColor(R.color.black))
            }

            dataBinding.root.setOnClickListener {
                onItemClick.invoke(entity.areaCode, entity.areaName, position)
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_time_dialog
    }
}
