/*
 * Binds option packages as rows that show the package name. The row whose position equals
 * selectedPosition is highlighted, and each tap is passed to onClick with the package and its
 * position. The adapter never changes the selection itself; the caller sets it and triggers the
 * redraw.
 */
package com.lanmetec.agent.ui.modifysetmeal.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterModitySetMealBinding
import com.lanmetec.agent.entity.ModifyMealEntity

class ModifySetMealAdapter(
    ctx: Context,
    var onClick: (optionPackage: ModifyMealEntity.OptionPackage, position: Int) -> Unit
) : BaseAdapter<ModifyMealEntity.OptionPackage>(ctx) {

    /**
     * -1 matches no position, so no row is highlighted until the caller sets one.
     */
    var selectedPosition = -1

    fun replaceItems(data: List<ModifyMealEntity.OptionPackage>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, op: ModifyMealEntity.OptionPackage?, position: Int) {
        // Bindings of another type and null items are skipped.
        if (dataBinding !is ItemAdapterModitySetMealBinding || op == null) {
            return
        }

        dataBinding.name.text = op.packageName

        // Both branches set a background, so a recycled row never keeps an old highlight.
        if (selectedPosition == position) {
            dataBinding.name.setBackgroundResource(R.mipmap.modity_set_meal)
        } else {
            dataBinding.name.setBackgroundResource(R.color.black9)
        }
        // The captured position is refreshed on every rebind, including the full redraw after each
        // selection.
        dataBinding.root.setOnClickListener {
            onClick.invoke(op, position)
        }
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_modity_set_meal
}
