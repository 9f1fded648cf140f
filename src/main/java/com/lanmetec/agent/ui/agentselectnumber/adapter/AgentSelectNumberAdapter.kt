/*
 * Lists selectable phone numbers, one row per PhoneNumber, and hands a tapped number to the
 * onClick callback given at construction. Callers feed pages through updateData. Each row shows
 * the serial number, a location and network-standard line, and a money summary built from amounts
 * divided by 100.
 */
package com.lanmetec.agent.ui.agentselectnumber.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.AreaCodes
import app.common.formatDecimal
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterAgentSelectNumberBinding

class AgentSelectNumberAdapter(
    ctx: Context,
    var onClick: (PhoneNumber) -> Unit
) :
    BaseAdapter<PhoneNumber>(ctx) {

    /**
     * Page 1 replaces the whole list and any other page appends, so pages must arrive in order. A
     * repeated page number adds its rows twice.
     */
    fun updateData(data: List<PhoneNumber>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, bean: PhoneNumber?, position: Int) {
        // Rows whose binding is of another type, or whose bean is null, are left unbound.
        if (dataBinding is ItemAdapterAgentSelectNumberBinding && bean != null) {
            dataBinding.itemPhone.text = bean.serialNumber
            // Builds the location as province name, then " - ", then region name, both looked up
            // through AreaCodes.
            val addr =
                "${AreaCodes.nameOf(bean.provinceCode)} - ${AreaCodes.nameOf(bean.regionCode)}"
            // Each network-standard suffix starts with a space so it can be appended directly to
            // the location. Unknown provider codes add nothing.
            val std = when (bean.providerCode) {
                "CMC" -> " TD-LTE/TD-SCDMA"
                "CUC" -> " FDD-LTE/WCDMA"
                "CTC" -> " CDMA2000/CDMA"
                else -> ""
            }
            dataBinding.itemStandard.text = addr + std
            // Both amounts are divided by 100 for display. For example, a preDeposit of 5000 shows
            // as 50. baseAmount goes through toInt() before dividing, so 3800 shows as 38.
            val dep = bean.preDeposit.toDouble() / 100
            val am = bean.baseAmount.toInt() / 100.0
            dataBinding.itemMoney.text =
                "预存${formatDecimal(dep)}元月保底消费${formatDecimal(am)}元"

            // The listener is set again on every bind, so a recycled row always reports its
            // current bean.
            dataBinding.root.setOnClickListener {
                onItemClick(bean, it)
            }
        }
    }

    private fun onItemClick(bean: PhoneNumber, view: View) {
        onClick(bean)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_agent_select_number
    }
}
