/*
 * Lists number-tracking entries on top of BaseAdapter, filling each row from a NumberTracking.
 * Each status code maps to a label and decides whether the action button shows. Pages arrive
 * through refreshData: mode 1 replaces the list and any other mode appends to it. A tap on the
 * action button is passed, with that row's item, to the onClick callback given at construction.
 */
package com.lanrivik.channel.ui.belrotia.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterBelroTiaBinding
import com.lanrivik.channel.entity.NumberTracking

class BelroTiaAdapter(ctx: Context, var onClick: (item: NumberTracking) -> Unit) :
    BaseAdapter<NumberTracking>(ctx) {


    /**
     * Mode 1 marks a first page. For example, with 10 items held, refreshData(5 items, 1) leaves
     * 5, while mode 2 leaves 15. The whole list is redrawn either way.
     */
    fun refreshData(data: List<NumberTracking>, mode: Int) {
        // 第一页时清空旧数据
        if (mode == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: NumberTracking?,
        position: Int
    ) {
        // Rows bound with another binding type, or with a null item, are left unchanged.
        if (dataBinding is ItemAdapterBelroTiaBinding && data != null) {
            //        绑定数据
            dataBinding.thirdText.text = "号码:${data.serialNumber}"
            dataBinding.fifthText.text = "ICCID:${data.simCardNo}"
            dataBinding.secondText.text = "当前位置:${data.cityName}"
            dataBinding.sixthText.text = "归属人:${data.userName}"

            dataBinding.firstText.setOnClickListener { onClick(data) }

            // Only status 1006 shows an enabled red action button. Codes 1004, 1003 and any other
            // code hide and disable it, so the listener set above can fire only for 1006 rows.
            if (data.status == "1006") {
                dataBinding.fourthText.text = "状态:未开卡"
                dataBinding.firstText.setBackgroundResource(R.drawable.bg_red_round_10dp)
                dataBinding.firstText.isEnabled = true
                dataBinding.firstText.visibility = View.VISIBLE
            } else if (data.status == "1004") {
                dataBinding.firstText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                dataBinding.fourthText.text = "状态:已开卡"
                dataBinding.firstText.isEnabled = false
                dataBinding.firstText.visibility = View.GONE
            } else if (data.status == "1003") {
                dataBinding.firstText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                dataBinding.fourthText.text = "状态:审核中"
                dataBinding.firstText.isEnabled = false
                dataBinding.firstText.visibility = View.GONE
            } else {
                dataBinding.firstText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                dataBinding.fourthText.text = "状态:其他"
                dataBinding.firstText.isEnabled = false
                dataBinding.firstText.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_phone_track
    }
}
