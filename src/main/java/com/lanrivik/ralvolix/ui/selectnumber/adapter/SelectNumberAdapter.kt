/*
 * Binds the rows of a paged list of phone numbers. Each row shows the number and the province and
 * region names, plus a network standard chosen by provider code. It also shows the deposit and
 * monthly minimum converted from cents, and a struck-through market price above the discounted
 * price. Taps report the row's item and its bind-time position through onItemsClick. updateData
 * brings pages in, and removeByPhoneNumber deletes a row only when that row still holds the
 * expected number.
 */
package com.lanrivik.ralvolix.ui.selectnumber.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.AreaCodes
import common.fenToYuan
import common.formatDecimal
import common.setStrikeThrough
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectNumberListBinding
import com.lanrivik.ralvolix.entity.PhoneNumber

class SelectNumberAdapter(
    ctx: Context,
    var onClick: (PhoneNumber) -> Unit,
    var onItemsClick: (PhoneNumber, Int) -> Unit,
    var onShare: (PhoneNumber) -> Unit,
    var model: String = "0"
) :
    BaseAdapter<PhoneNumber>(ctx) {
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_select_number_list
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(dataBinding: ViewDataBinding, bean: PhoneNumber?, position: Int) {
        if (bean == null) return
        if (dataBinding is ItemAdapterSelectNumberListBinding) {
            dataBinding.phone.text = bean.serialNumber
            var standard = "${AreaCodes.nameOf(bean.provinceCode)} - ${AreaCodes.nameOf(bean.regionCode)}"
            // Unknown provider codes add nothing, so only the province and region names are shown.
            standard += when (bean.providerCode) {
                "CMC" -> " TD-LTE/TD-SCDMA" //移动
                "CTC"-> " CDMA2000/CDMA" //电信
                "CUC"-> " FDD-LTE/WCDMA"// 联通
                else -> ""
            }
            dataBinding.standard.text = standard
            // Amounts arrive as cent strings: a preDeposit of "5000" shows as 50, and a baseAmount
            // of "1999" shows as 19.99.
            var preDeposit = java.lang.Double.valueOf(bean.preDeposit) / 100
            var baseAmount = Integer.valueOf(bean.baseAmount) / 100.0
            dataBinding.money.text = "预存${formatDecimal(preDeposit)}元月保底消费${formatDecimal(baseAmount)}元"
            dataBinding.itemOldPrice.text = "市场价¥${fenToYuan(bean.marketPrice.toInt())}"
            dataBinding.price.text = "¥${fenToYuan(bean.disCountPrice.toInt())}"
            dataBinding.itemOldPrice.setStrikeThrough()

            dataBinding.root.setOnClickListener {
                onItemsClick(bean,position)
            }
        }
    }

    fun updateData(data: List<PhoneNumber>, page: Int) {
        // Page 1 replaces the list so a new query starts fresh, and any later page is appended.
        if (page == 1) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }
    fun removeByPhoneNumber(position: Int,phoneNumber: String) {
        // The position may be stale by the time this runs, so the number check stops the wrong row
        // from being removed.
        if (items[position].serialNumber != phoneNumber) {
            return
        }
        notifyItemRemoved(position)
        items.removeAt(position)
        // Rebinding the rows after the removed one refreshes the position captured by their click
        // listeners.
        notifyItemRangeChanged(position, items.size - position)
    }
}
