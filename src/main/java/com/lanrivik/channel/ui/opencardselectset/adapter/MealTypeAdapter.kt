/*
 * Shows package range types as rounded labels, with the label at selectedPosition on a red
 * background and all others on gray. setData replaces the whole list and redraws it. Tapping any
 * label other than the highlighted one reports that label's position and entity through
 * onItemClick.
 */
package com.lanrivik.channel.ui.opencardselectset.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemMealTypeBinding
import com.lanrivik.channel.entity.QuerySimCardNoEntity.packageRangeTypeEntity

class MealTypeAdapter(ctx: Context, onClick: (Int, packageRangeTypeEntity) -> Unit) :
    BaseAdapter<packageRangeTypeEntity>(ctx) {
    fun setData(data: List<packageRangeTypeEntity>) {  //刷新数据
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Starts at 0, so the first item is highlighted until a caller changes this value. Nothing in
     * this adapter updates it when a label is clicked.
     */
    var selectedPosition = 0
    var onItemClick = onClick
    override fun bindItem(
        dataBinding: ViewDataBinding,
        entity: packageRangeTypeEntity?,
        i: Int
    ) {
        if (null != entity && dataBinding is ItemMealTypeBinding) {
            if (selectedPosition == i) dataBinding.mealType.setBackgroundResource(R.drawable.bg_red1_round_10dp) else dataBinding.mealType.setBackgroundResource(
                R.drawable.bg_gray_round_10dp
            )
            dataBinding.mealType.text = entity.detailValue
            dataBinding.mealType.setOnClickListener {
                if (i != selectedPosition) {
                    onItemClick.invoke(i, entity)
                }

            }
        }

    }

    override fun getLayoutId(type: Int) = R.layout.item_meal_type
}
