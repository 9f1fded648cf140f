/*
 * Supplies the rows of the brand picker. loadDefaultBrands fills the list with six fixed name and
 * code pairs, and bindItem shows each name and forwards a tap with the row's position and entry.
 */
package com.lanrivik.business.ui.opensetmeal.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterSelectBrandCodeDialogBinding
import com.lanrivik.business.entity.SelectBrandCodeEntity

class SelectBrandCodeAdapter(ctx: Context, var onClick: (position: Int, name: SelectBrandCodeEntity) -> Unit): BaseAdapter<SelectBrandCodeEntity>(ctx) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_select_brand_code_dialog
    }

    fun loadDefaultBrands() {
        // Clearing first means repeated calls leave exactly six rows instead of appending
        // duplicates.
        items.clear()
        items.add(SelectBrandCodeEntity("享", "X001"))
        items.add(SelectBrandCodeEntity("绿", "L002"))
        items.add(SelectBrandCodeEntity("集", "J001"))
        items.add(SelectBrandCodeEntity("连","L001"))
        items.add(SelectBrandCodeEntity("尚", "S001"))
        items.add(SelectBrandCodeEntity("行", "H001"))
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, entity: SelectBrandCodeEntity?, position: Int) {
        if (dataBinding is ItemAdapterSelectBrandCodeDialogBinding) {
            if (entity == null) return
            dataBinding.brandCode.text = entity.name
            // position is the value at bind time, and the listener is replaced whenever the row is
            // bound again.
            dataBinding.root.setOnClickListener {
                onClick.invoke(position, entity)
            }
        }
    }
}
