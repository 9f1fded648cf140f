/*
 * Binds PhoneNumber items into list rows and reports a row tap through onItemClick. Each row shows
 * the serial number, the province and region names with a network-standard suffix chosen by
 * provider code, and the deposit and minimum amounts divided by 100. refreshData supports paged
 * loading.
 */
package com.lanrivik.business.ui.opennumber.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.AreaCodes
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterOpenNumberListBinding
import com.lanrivik.business.entity.PhoneNumber

/**
 * 可开通数据列表
 */
class OpenNumberAdapter(ctx: Context, var onItemClick: (PhoneNumber) -> Unit) :
    BaseAdapter<PhoneNumber>(ctx) {

    /**
     * Page 1 clears the list so a fresh first page replaces old rows; any other page number
     * appends to what is already shown. The whole list is then redrawn.
     */
    fun refreshData(data: List<PhoneNumber>, page: Int) {
        if (page == 1) {
            this.items.clear()
        }
        this.items.addAll(data)
        this.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(dataBinding: ViewDataBinding, data: PhoneNumber?, position: Int) {
        // Rows with no data or with a different binding type are left untouched.
        if (data == null || dataBinding !is ItemAdapterOpenNumberListBinding) {
            return
        }

        kotlin.run {
            dataBinding.itemPhone.text = data.serialNumber
            var nameString =
                "${AreaCodes.nameOf(data.provinceCode)} - ${AreaCodes.nameOf(data.regionCode)}"
            // An unknown provider code adds nothing, so the text stays as just "province -
            // region".
            val standard = when (data.providerCode) {
                "CMC" -> " TD-LTE/TD-SCDMA"
                "CTC" -> " CDMA2000/CDMA"
                "CUC" -> " FDD-LTE/WCDMA"
                else -> ""
            }
            nameString += standard
            dataBinding.itemStandard.text = nameString
            // Integer division by 100 drops the remainder; for example, 5099 shows as 50.
            dataBinding.itemMoney.text =
                "预存${data.preDeposit.toInt() / 100}元月保底消费${data.baseAmount.toInt() / 100}元"
            dataBinding.root.setOnClickListener {
                onItemClick(data)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_open_number_list
    }

}
