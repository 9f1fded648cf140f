/*
 * Shows pages of withdrawal records as list rows, each with a type label, a time, an in/out badge
 * and a signed amount. Callers feed rows through updateData, which stores the page mode (typePage)
 * and then either replaces or appends rows. bindItem reads that shared typePage for every row, so
 * the latest updateData call decides how all rows are labelled and formatted, including rows
 * loaded earlier. Tapping a row opens the detail screen with the mode and the row's bId.
 */
package com.lanrivik.ralvolix.ui.withdrawallist.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import common.fenToYuan
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterWithdrawalDetailBinding
import com.lanrivik.ralvolix.entity.WithdrawalListEntity
import com.lanrivik.ralvolix.ui.withdrawaldetail.WithdrawalDetailActivity

class WithdrawalListAdapter(ctx: Context): BaseAdapter<WithdrawalListEntity>(ctx) {
        /**
         * Page mode shared by binding and click handling. A value of 1 selects the first label set
         * and passes amounts through fenToYuan; any other value selects the second label set and
         * prints money as is.
         */
        var typePage = 1
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_withdrawal_detail
    }
    /**
     * A pageIndex of 1 drops the existing rows before appending. Any other index appends to what
     * is already there, so loading the same page twice adds its rows twice.
     */
    fun updateData(data: List<WithdrawalListEntity> , typePage:Int , pageIndex:Int) {
        this.typePage = typePage
        if (pageIndex == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }
    override fun bindItem(dataBinding: ViewDataBinding, item: WithdrawalListEntity?, position: Int) {
        if (dataBinding is ItemAdapterWithdrawalDetailBinding) {
            if (item != null) {
                // The same mType code gets a different label in each mode. An unknown code blanks
                // the title, so a recycled view does not keep a stale label.
                if (typePage == 1){
                    if (item.mType == "0"){
                        dataBinding.typeTitle.text = "积分兑换"
                    }else if (item.mType == "1"){
                        dataBinding.typeTitle.text = "推荐奖励"
                    }else if (item.mType == "2"){
                        dataBinding.typeTitle.text = "话费分成"
                    }else if (item.mType == "3"){
                        dataBinding.typeTitle.text = "开卡奖励"
                    }else if (item.mType == "4"){
                        dataBinding.typeTitle.text = "佣金提现"
                    }else if (item.mType == "5"){
                        dataBinding.typeTitle.text = "资格认证抵扣"
                    }else{
                        dataBinding.typeTitle.text = ""
                    }
                }else{
                    if (item.mType == "0"){
                        dataBinding.typeTitle.text = "推荐奖励"
                    }else if (item.mType == "1"){
                        dataBinding.typeTitle.text = "兑换话费"
                    }else if (item.mType == "2"){
                        dataBinding.typeTitle.text = "兑换佣金"
                    }else{
                        dataBinding.typeTitle.text = ""
                    }
                }
                // The listener reads typePage when the row is tapped, not when it is bound, so the
                // detail screen gets the mode that is current at tap time.
                dataBinding.root.setOnClickListener {
                    WithdrawalDetailActivity.start(context,typePage,item.bId)
                }
                dataBinding.typeTime.text = item.createTime
                // A type of "1" gets a plus sign, "2" gets a minus sign, and any other value gets
                // a gray badge with no sign. For example, type "2" with typePage 2 and money 5
                // shows -¥5.
                if (item.type == "1"){
                    dataBinding.typeImage.setBackgroundResource(R.drawable.bg_red2_round_180)
                    dataBinding.typeImage.text = "入账"
                    if (typePage == 1){
                        dataBinding.typePrice.text = "+¥${fenToYuan(item.money.toInt())}"
                    }else{
                        dataBinding.typePrice.text = "+¥${item.money}"
                    }
                    dataBinding.typePrice.setTextColor(getContextColor(context, R.color.red5))
                }else if (item.type == "2"){
                    dataBinding.typeImage.setBackgroundResource(R.drawable.bg_green_round180)
                    dataBinding.typeImage.text = "出账"
                    if (typePage == 1){
                        dataBinding.typePrice.text = "-¥${fenToYuan(item.money.toInt())}"
                    }else {
                        dataBinding.typePrice.text = "-¥${item.money}"
                    }
                    dataBinding.typePrice.setTextColor(getContextColor(context, R.color.green2))
                }else{
                    dataBinding.typeImage.setBackgroundResource(R.drawable.bg_gray_round180)
                    dataBinding.typeImage.text = "其他"
                    if (typePage == 1){
                        dataBinding.typePrice.text = "¥${fenToYuan(item.money.toInt())}"
                    }else{
                        dataBinding.typePrice.text = "¥${item.money}"
                    }
                    dataBinding.typePrice.setTextColor(getContextColor(context, R.color.gray11))
                }
            }
        }
    }
}
