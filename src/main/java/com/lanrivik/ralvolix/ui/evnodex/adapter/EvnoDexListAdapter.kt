/*
 * Shows entries as a paged list: updateData either replaces or extends the shared items list, and
 * bindItem fills one row's labelled text fields from an entity, turning its status code into a
 * label. Pages must be fed in order, starting with page 1 to reset.
 */
package com.lanrivik.ralvolix.ui.evnodex.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterEvnoDexBinding
import com.lanrivik.ralvolix.entity.EvnoDexEntity

class EvnoDexListAdapter(ctx: Context) :
    BaseAdapter<EvnoDexEntity>(ctx) {

    /**
     * Page 1 clears earlier rows so a refresh starts over; any other page number, including 0, is
     * appended after what is shown, so sending page 2 twice duplicates its rows.
     */
    fun updateData(data : List<EvnoDexEntity>, currPage: Int) {
        if (currPage == 1) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, data: EvnoDexEntity?, position: Int) {
        // Rows with another binding type or a null entity are left untouched, keeping whatever a
        // recycled view showed before.
        if (dataBinding is ItemAdapterEvnoDexBinding && data != null) {
            dataBinding.fourthText.text = "预约编号：${data.orderId}"
            dataBinding.fifthText.text = "预约日期：${data.createTime}"
            dataBinding.firstText.text = "预约号码：${data.phone}"
            dataBinding.thirdText.text = "用户姓名：${data.custName}"
            dataBinding.secondText.text = "快递单号：${data.logisticsNum}"
            // Status codes map to labels here. Codes 1 and 4 both show the same label, and code 5
            // has no label. If no branch matches, sixthText is cleared so the recycled view does
            // not keep the text it showed last.
            when {
                data.status == "0" -> {
                    dataBinding.sixthText.text = "已发货"
                }
                data.status == "1" -> {
                    dataBinding.sixthText.text = "待收货"
                }
                data.status == "2" -> {
                    dataBinding.sixthText.text = "已完成"
                }
                data.status == "3" -> {
                    dataBinding.sixthText.text = "订单异常"
                }
                data.status == "4" -> {
                    dataBinding.sixthText.text = "待收货"
                }
                data.status == "6" -> {
                    dataBinding.sixthText.text = "已取消"
                }
                else -> {
                    dataBinding.sixthText.text = ""
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_radio_order
    }
}
