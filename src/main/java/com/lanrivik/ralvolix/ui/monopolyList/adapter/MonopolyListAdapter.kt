/*
 * Binds PhoneNumber items into the monopoly list row layout and forwards row and share taps to the
 * two callbacks given at construction. Each row shows region names, a network standard chosen by
 * provider code, and amounts divided by 100 before they are formatted. updateData replaces the
 * list for page 1 and appends to it for later pages.
 */
package com.lanrivik.ralvolix.ui.monopolyList.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.AreaCodes
import util.formatDecimal
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterMonopolyListBinding
import com.lanrivik.ralvolix.entity.PhoneNumber

class MonopolyListAdapter(ctx: Context, var onItemClick: (PhoneNumber) -> Unit, var onShareClick: (PhoneNumber) -> Unit) : BaseAdapter<PhoneNumber> (ctx) {
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_monopoly_list
    }

    /**
     * Only ItemAdapterMonopolyListBinding is filled, and a null item leaves the row untouched.
     */
    override fun bindItem(dataBinding: ViewDataBinding, t: PhoneNumber?, pos: Int) {
        if (dataBinding is ItemAdapterMonopolyListBinding) {
            val bean = t ?: return
            // Amount example: preDeposit "5000" gives 50.0 and baseAmount "1999" gives 19.99
            // before formatDecimal; an unknown providerCode adds no standard text.
            dataBinding.run {
                //号码
                itemPhone.text = bean.serialNumber
                //归属地+标准
                itemStandard.text = AreaCodes.nameOf(bean.provinceCode) +
                        " - " + AreaCodes.nameOf(bean.regionCode) + when (bean.providerCode) {
                    "CUC" -> " FDD-LTE/WCDMA"
                    "CTC" -> " CDMA2000/CDMA"
                    "CMC" -> " TD-LTE/TD-SCDMA"
                    else -> ""
                }

                //预存 / 月保底消费
                itemMoney.text = "预存" + (bean.preDeposit.toDouble() / 100).formatDecimal() +
                        "元月保底消费" + (bean.baseAmount.toInt() / 100.0).formatDecimal() + "元"

                //剩余天数

                itemDay.text = "剩余${bean.surplusDay}天"

                // Listeners are set again on every bind so that a recycled row reports its current
                // item, not an earlier one.
                root.setOnClickListener { onItemClick(bean) }
                share.setOnClickListener { onShareClick(bean) }
            }
        }
    }

    /**
     * Page 1 with 20 items, then page 2 with 20 items, leaves 40 rows; sending the same page again
     * appends it twice.
     */
    fun updateData(data: List<PhoneNumber>, page: Int) {
        if (page == 1) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
