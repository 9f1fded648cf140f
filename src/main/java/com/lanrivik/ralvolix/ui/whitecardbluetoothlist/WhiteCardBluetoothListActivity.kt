/*
 * Lists the Bluetooth devices already paired with the phone so the user can pick one for an order.
 * initViews reads the order id and phone from the launching intent, builds the adapter and fills
 * it once with the bonded set. Tapping a device opens VelriDorActivity with that device, the order
 * id and the phone, then closes this screen. No discovery is run, so only devices that were paired
 * earlier appear.
 */
package com.lanrivik.ralvolix.ui.whitecardbluetoothlist

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.common.ToastUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardBluetoothListBinding
import com.lanrivik.ralvolix.ui.whitecardbluetoothlist.adapter.WhiteCardBluetoothListAdapter
import com.lanrivik.ralvolix.ui.velridor.VelriDorActivity

class WhiteCardBluetoothListActivity : BaseViewDataActivity<ActivityWhiteCardBluetoothListBinding>() {
    private var orderId = ""
    private var phone = ""
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bondedDevices: Set<BluetoothDevice>? = null
    private var deviceAdapter: WhiteCardBluetoothListAdapter? = null
    override fun getLayoutResId2(): Int {
        return R.layout.activity_white_card_bluetooth_list
    }

    override fun initViews() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        binding.back.setOnClickListener(::onCloseClick)
        orderId = intent.getStringExtra(extraKey1) ?: ""
        phone = intent.getStringExtra(extraKey2) ?: ""
        if (orderId.isEmpty() || phone.isEmpty()) {
            ToastUtil.show("订单信息有误")
            finish()
        }
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        // The adapter is null on hardware without Bluetooth, so bondedDevices stays null and the
        // let below leaves the list empty.
        bondedDevices = bluetoothAdapter?.bondedDevices
        deviceAdapter = WhiteCardBluetoothListAdapter(this) {
            // Finishing here removes the picker from the back stack, so going back from the next
            // screen does not return to it.
            VelriDorActivity.start(this, it, orderId, phone)
            finish()
        }
        binding.recyclerView.adapter = deviceAdapter

        bondedDevices?.let {
            deviceAdapter?.setDevices(it)
        }
    }

    /**
     * All setup happens in initViews, so nothing is loaded here.
     */
    override fun initData() {
    }

    companion object {
        /**
         * Puts the order id and phone under the keys that initViews reads, and a missing or empty
         * value makes that screen close at once.
         */
        fun start(ctx: Context, orderId: String, phone: String) {
            val intent = Intent(ctx, WhiteCardBluetoothListActivity::class.java)
            intent.putExtra(BaseViewDataActivity.extraKey1, orderId)
            intent.putExtra(BaseViewDataActivity.extraKey2, phone)
            ctx.startActivity(intent)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }
}
