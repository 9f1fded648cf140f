/*
 * Backs the paired-device list. setDevices copies a set of Bluetooth devices into the list,
 * replacing the earlier contents, and each row shows a device's name and reports a tap through
 * onClick with that device. A row whose device is null, or whose binding is of another type, is
 * left unbound.
 */
package com.lanrivik.ralvolix.ui.whitecardbluetoothlist.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemWhiteCardBluetoothListBinding

class WhiteCardBluetoothListAdapter(
    ctx: Context,
    var onClick: (BluetoothDevice) -> Unit,
) : BaseAdapter<BluetoothDevice>(ctx) {
    fun setDevices(data: Set<BluetoothDevice>) {
        // Clearing first means a repeated call shows only the new set, not the union of both.
        items.clear()
        data.forEach {
            items.add(it)
        }
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, device: BluetoothDevice?, i: Int) {
        if (dataBinding is ItemWhiteCardBluetoothListBinding && device != null) {
            // The device name can be null, in which case the row shows no text.
            dataBinding.name.text = device.name
            dataBinding.root.setOnClickListener {
                handleDeviceClick(device, it)
            }
        }
    }

    private fun handleDeviceClick(device: BluetoothDevice, view: View) {
        onClick(device)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_white_card_bluetooth_list
    }
}
