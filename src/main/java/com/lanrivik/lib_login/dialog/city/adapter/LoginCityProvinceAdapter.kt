/*
 * Lists city entities like the plain city adapter, but the row at selectedPosition is drawn in red
 * on a red background while every other row is black on gray. The click callback also passes the
 * row position, so a caller can store it in selectedPosition and rebind to move the highlight. The
 * adapter itself never changes selectedPosition.
 */
package com.lanrivik.lib_login.dialog.city.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterLoginTimeDialogBinding
import com.lanrivik.lib_login.module.CityEntity

class LoginCityProvinceAdapter(ctx: Context, var onItemClick: (String, String, Int) -> Unit) :
    BaseAdapter<CityEntity>(ctx) {

    // Position of the highlighted item, -1 when none is selected
    var selectedPosition = -1

    /**
     * selectedPosition is not reset here, so the row at the old index is still highlighted in the
     * new list unless the caller sets it back to -1.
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
            when {
                selectedPosition == position -> {
                    dataBinding.textView.setBackgroundResource(R.drawable.bg_red1_round_3dp)
                    dataBinding.textView.setTextColor(getContextColor(context,R.color.red))
                }

                else -> {
                    dataBinding.textView.setBackgroundResource(R.drawable.bg_gray_round_3dp)
                    dataBinding.textView.setTextColor(getContextColor(context,R.color.black))
                }
            }
            dataBinding.root.setOnClickListener {
                onItemClick.invoke(entity.areaCode, entity.areaName, position)
            }
        }

    }

}
