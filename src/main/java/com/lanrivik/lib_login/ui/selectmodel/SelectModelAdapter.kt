/*
 * Binds string labels into item_adapter_main rows and reports taps through the constructor
 * callback as the row position. Each row's icon, background and secondary text are chosen by its
 * position, not by its label. setData replaces the whole list and redraws it.
 */
package com.lanrivik.lib_login.ui.selectmodel

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.base.databinding.ItemAdapterMainBinding
import com.lanrivik.lib_login.R

class SelectModelAdapter(ctx: Context, onClick:(Int) -> Unit) :
    BaseAdapter<String>(ctx) {

    /**
     * Declared var so a caller can swap the tap handler after construction; rows bound later
     * invoke the new one.
     */
    var onClickListener = onClick

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_adapter_main
    }

    fun setData(data: List<String>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(
        viewDataBinding: ViewDataBinding,
        item: String?,
        position: Int,
    ) {
        // A row with a different binding type or a null item is left unstyled and gets no click
        // listener.
        if(viewDataBinding !is ItemAdapterMainBinding) {
            return
        }

        if(item == null) {
            return
        }

        // Style depends only on position: 0 is yellow, 1 is blue, and 2 or higher falls to green.
        // Reordering the labels therefore pairs them with the wrong icon and subtitle.
        when(position) {
            0 -> {
                viewDataBinding.iconView.setBackgroundResource(R.mipmap.shar_hhr)
                viewDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_yellow_round_12dp)
                viewDataBinding.secondaryText.text = "面向个人合伙人开展靓号业务"
            }
            1 -> {
                viewDataBinding.iconView.setBackgroundResource(R.mipmap.shar_qd)
                viewDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_blue_round_12dp)
                viewDataBinding.secondaryText.text = "面向各营业厅开卡业务使用"
            }
            else -> {
                viewDataBinding.iconView.setBackgroundResource(R.mipmap.shar_yyt)
                viewDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_green_round_12dp)
                viewDataBinding.secondaryText.text = "面向内部返档及渠道业务使用"
            }
        }

        viewDataBinding.primaryText.text = item
        // The position captured at bind time is what the callback receives, so the list must be
        // redrawn after items move.
        viewDataBinding.root.setOnClickListener {
            onClickListener.invoke(position)
        }
    }
}
