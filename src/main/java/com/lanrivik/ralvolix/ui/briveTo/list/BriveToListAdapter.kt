/*
 * Binds each commission record to a row showing the phone, the amount and the time. Implementing
 * LoadMoreModule is what makes loadMoreModule available to the activity.
 */
package com.lanrivik.ralvolix.ui.briveTo.list

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.entity.CommDetail

class BriveToListAdapter(layoutResId: Int) :
    BaseQuickAdapter<CommDetail, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommDetail) {
        holder.setText(R.id.phone_tv, item.xPhone)
        // A money value of 12.5 is shown as "+12.5元".
        holder.setText(R.id.phone_sum, String.format("+%s元",item.money))
        holder.setText(R.id.phone_time, item.createTime)
    }

}
