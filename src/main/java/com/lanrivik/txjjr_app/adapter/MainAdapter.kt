/*
 * Shows a list of strings as styled cards whose icon, background and secondary text are chosen by
 * position, and reports taps through the onClick lambda with the tapped position. Data comes in
 * through replaceData, which swaps the whole list and redraws every row; bindItem then fills each
 * row's data-bound view and skips rows whose binding has another type or whose item is null.
 */
package com.lanrivik.txjjr_app.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.base.databinding.ItemAdapterMainBinding
import com.lanrivik.txjjr_app.R

class MainAdapter(ctx: Context, var onClick: (position: Int) -> Unit) :
    BaseAdapter<String>(ctx) {
    fun replaceData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_main
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        val binding = dataBinding as? ItemAdapterMainBinding ?: return
        if (item == null) return
        // Styling depends only on position: rows 0 and 1 each have their own look, and every row
        // from index 2 on, such as index 5, shares the third style.
        when (position) {
            0 -> {
                binding.iconView.setBackgroundResource(R.mipmap.shar_hhr)
                binding.rootLayout.setBackgroundResource(R.drawable.bg_yellow_round_12dp)
                binding.secondaryText.text = "面向个人合伙人开展靓号业务"
            }
            1 -> {
                binding.iconView.setBackgroundResource(R.mipmap.shar_qd)
                binding.rootLayout.setBackgroundResource(R.drawable.bg_blue_round_12dp)
                binding.secondaryText.text = "面向各营业厅开卡业务使用"
            }
            else -> {
                binding.iconView.setBackgroundResource(R.mipmap.shar_yyt)
                binding.rootLayout.setBackgroundResource(R.drawable.bg_green_round_12dp)
                binding.secondaryText.text = "面向内部返档及渠道业务使用"
            }
        }
        binding.primaryText.text = item
        binding.root.setOnClickListener {
            onClick(position)
        }
    }

}
