/*
 * Binds each withdrawal record to a list row, showing its fee as a negative amount and its
 * creation time, with LoadMoreModule enabling paging.
 */
package com.lanrivik.ralvolix.ui.briveTo.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.entity.WithDrawListBean

class WidthDrawListAdapter(layoutResId: Int) :
    BaseQuickAdapter<WithDrawListBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WithDrawListBean) {
        // orderFee is divided by 100 before formatting, so a fee of 1500 shows as -15元.
        holder.setText(R.id.with_draw_list_sum, String.format("-%d元", item.orderFee / 100))
        holder.setText(R.id.with_draw_list_time, item.createTime)
    }


}
