/*
 * Recycler adapter that shows each BluetoothBean's name and address in one row and reports taps
 * through onItemClick.
 */
package com.lanrivik.channel.ui.Identifycard

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterBluetoothBinding
import com.lanrivik.channel.entity.BluetoothBean

class BluetoothListAdapter(ctx: Context, var onItemClick: (String, String) -> Unit) :
    BaseAdapter<BluetoothBean>(ctx) {

    /**
     * Replaces all items and redraws every row, so callers must pass their complete list and not
     * just new entries.
     */
    fun updateData(data: List<BluetoothBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_bluetooth
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: BluetoothBean?, position: Int) {

        // A null item or a binding of another type leaves the row unbound, with no click listener.
        item?.run {
            when (dataBinding) {
                is ItemAdapterBluetoothBinding -> {
                    dataBinding.number.text = name
                    dataBinding.idIcc.text = address
                    dataBinding.root.setOnClickListener { onItemClick.invoke(name, address) }
                }
            }
        }
    }
}
