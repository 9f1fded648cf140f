package com.lanrivik.lib_login.ui.pay.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterPayBinding

/**
 * The ways to pay, in PayActivity's pay-mode order (0 Alipay, 1 WeChat); a row tap reports its
 * mode, and the selected mode shows ticked.
 */
class PayAdapter(ctx: Context, var onSelect: (Int) -> Unit) : BaseAdapter<String>(ctx) {

    private var selected = 0

    fun initItems() {
        items.clear()
        items.addAll(listOf("支付宝支付", "微信支付"))
        notifyDataSetChanged()
    }

    fun select(mode: Int) {
        // Does not redraw; the rows must be refreshed afterwards for the tick to move.
        selected = mode
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_pay

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterPayBinding && item != null) {
            dataBinding.nameText.text = item
            // Position 0 shows the Alipay icon, and every other row the WeChat icon.
            dataBinding.iconView.setImageResource(if (position == 0) R.drawable.pay_ali else R.drawable.pay_wx)
            dataBinding.selectView.setImageResource(if (position == selected) R.drawable.select else R.drawable.select_no)
            // Reports the row position only; the tick moves only after select is called.
            dataBinding.root.setOnClickListener { onSelect(position) }
        }
    }
}
