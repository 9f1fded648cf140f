/*
 * Shows BackToInfoEntity.Row items, with each row's serialNumber and reginName in two labeled text
 * views. Tapping a row opens BusinessMessageActivity for that row's serial number. Rows enter only
 * through refreshData, which is called with the page number that produced them.
 */
package com.lanrivik.business.ui.norlefen.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterNorleFenBinding
import com.lanrivik.business.entity.BackToInfoEntity
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.ui.message.BusinessMessageActivity

class NorleFenAdapter(ctx: Context) : BaseAdapter<BackToInfoEntity.Row>(ctx) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_back_to_file
    }

    override fun bindItem(dataBinding: ViewDataBinding, bean : BackToInfoEntity.Row?, position : Int) {
        // A binding of another type or a null bean leaves the row's views untouched.
        if (dataBinding is ItemAdapterNorleFenBinding && bean != null){
            dataBinding.fourthTextView.text = "产品号码："+bean.serialNumber
            dataBinding.secondTextView.text = "品牌名称："+bean.reginName
            dataBinding.root.setOnClickListener {
                // Only the serial number carries row data; every other argument is an empty string
                // or a newly built empty object.
                BusinessMessageActivity.start(
                    context,
                    2,
                    "",
                    BusinessZallaLioEntity.PackageInfo.PackageList(),
                    PhoneNumber(serialNumber = bean.serialNumber),
                    "",
                    OrderQueryEntity()
                )
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(data : List<BackToInfoEntity.Row>, page : Int) {
        // Page 1 replaces the list. Any other page, such as 2, appends after the rows already
        // held. Either way the whole list is redrawn.
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }
}
