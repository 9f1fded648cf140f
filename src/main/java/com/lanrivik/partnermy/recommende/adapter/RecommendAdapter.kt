/*
 * Binds recommended partner entries to item_adapter_recommend rows, filling the name, number and
 * role labels, a colored role badge and a colored status label. refreshData either replaces or
 * appends to the list, so paging callers pass mode 1 for a first page and any other value to add
 * more.
 */
package com.lanrivik.partnermy.recommende.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterRecommendBinding
import com.lanrivik.partnermy.entity.RecommendEntity

class RecommendAdapter(ctx: Context): BaseAdapter<RecommendEntity>(ctx) {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_recommend
    }

    /**
     * Mode 1 clears first: mode 1 with 10 items leaves exactly 10 rows, while any other mode
     * adding 10 items to 20 gives 30.
     */
    fun refreshData(data:List<RecommendEntity>, mode:Int){
        if (mode == 1){
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, t: RecommendEntity?, position: Int) {
        if (dataBinding is ItemAdapterRecommendBinding && t!=null){
            dataBinding.typeTitleText.text = "姓名：${t?.userName}"
            dataBinding.typePhoneText.text = "号码：${t?.serialNumber}"
            dataBinding.typeRoleText.text = "角色：${t?.role?.rName}"
            dataBinding.typeIconText.text  = t.role.abbreviation
            // roleId "0" gets the red badge and "1" the yellow one. Every other value, null
            // included, gets the gray one.
            when (t?.roleId) {
                "0" -> dataBinding.typeIconText.setBackgroundResource(R.drawable.bg_red1_round_180)
                "1" -> dataBinding.typeIconText.setBackgroundResource(R.drawable.bg_yellow_round180)
                else -> dataBinding.typeIconText.setBackgroundResource(R.drawable.bg_gray_round180)
            }
            // Statuses 0 to 3 each set their own text and color. Any other value, or a null
            // status, sets nothing, so the label keeps whatever the row last showed.
            when (t?.status?.toInt()) {
                0 ->   dataBinding.typeStateText.apply {
                    text = "正常"
                    setTextColor(Color.parseColor("#FF5126"))
                }
                1 ->  dataBinding.typeStateText.apply {
                    text = "注销"
                    setTextColor(Color.parseColor("#02A8F8"))
                }
                2 ->  dataBinding.typeStateText.apply {
                    text = "申请"
                    setTextColor(Color.parseColor("#05CE03"))
                }
                3 -> dataBinding.typeStateText.apply {
                    text = "生效"
                    setTextColor(Color.parseColor("#AF51FF"))
                }
            }
        }
    }
}
