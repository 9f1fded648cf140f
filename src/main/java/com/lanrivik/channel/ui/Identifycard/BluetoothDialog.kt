/*
 * Activity shown as a dialog that lists Bluetooth devices, both those already bonded and those
 * found by a scan, and hands the tapped device's name and address back to the caller. initViews
 * builds two BluetoothListAdapter instances whose click callbacks put the address and name into a
 * result Intent and finish. It also registers mReceiver for found-device and discovery-finished
 * broadcasts and fills the bonded list once. The search button calls restartDiscovery, and each
 * broadcast then appends to foundDevices and pushes the whole list to foundAdapter. onDestroy
 * stops any scan and unregisters mReceiver, which pairs with the registration made in initViews.
 */
package com.lanrivik.channel.ui.Identifycard

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.DialogBluetoothBinding
import com.lanrivik.channel.entity.BluetoothBean

class BluetoothDialog : BaseViewDataActivity<DialogBluetoothBinding>() {


    private var bluetoothAdapter: BluetoothAdapter? = null

    private var bondedAdapter: BluetoothListAdapter? = null
    private var foundAdapter: BluetoothListAdapter? = null

    /**
     * Both lists are only ever appended to, and each is handed whole to its adapter's updateData.
     */
    private val bondedDevices = mutableListOf<BluetoothBean>()
    private val foundDevices = mutableListOf<BluetoothBean>()

    /**
     * IdentifyCardActivity reads the result with these same literal strings, so renaming either
     * value breaks that lookup.
     */
    var extraAddressKey = "EXTRA_DEVICE_ADDRESS"
    var extraNameKey = "EXTRA_DEVICE_NAME"

    companion object {
        /**
         * The caller matches request code 101 in onActivityResult.
         */
        fun start(ctx: Activity) {
            ctx.startActivityForResult(Intent(ctx, BluetoothDialog::class.java), 101)
        }
    }

    override fun initViews() {
        bondedAdapter = BluetoothListAdapter(this) { name, address ->
            Intent().apply {
                putExtra(extraAddressKey, address)
                putExtra(extraNameKey, name)
            }.let {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
        // A tap here returns result code 101 rather than RESULT_OK; the caller checks only the
        // request code, so both lists are handled the same way.
        foundAdapter = BluetoothListAdapter(this) { name, address ->
            Intent().apply {
                putExtra(extraAddressKey, address)
                putExtra(extraNameKey, name)
            }.let {
                setResult(101, it)
                finish()
            }
        }

        binding.search.setOnClickListener { restartDiscovery() }
        binding.close.setOnClickListener { finish() }
        // One receiver instance handles both actions, and onReceive tells them apart by the action
        // string.
        registerReceiver(mReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))

        // 获取系统默认的适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // If the default adapter is null, pairedDevices is null and the run block is skipped,
        // leaving the bonded list empty.
        binding.blueRecycler.adapter = bondedAdapter
        binding.otherRecycler.adapter = foundAdapter

        // 在已配对设备中查找全部设备
        val pairedDevices: MutableSet<BluetoothDevice>? = bluetoothAdapter?.bondedDevices

        // 将已配对设备添加到列表中
        pairedDevices?.run {
            // 有已配对的设备
            if (pairedDevices.isNotEmpty()) {
                // 全部已配对的设备放入到 bondedDevices 中, 第 5 个之后的还会交给 validateAddress 处理
                var index = 0
                for (device in pairedDevices) {
                    // With six paired devices, all six are listed and the sixth also goes
                    // through validateAddress.
                    if (index < 5) {
                        bondedDevices.add(BluetoothBean(device.name, device.address))
                    } else {
                        validateAddress(device.address)
                        bondedDevices.add(BluetoothBean(device.name, device.address))
                    }
                    index++
                }
            } else {
                // This placeholder has an empty address, so tapping it returns "", which
                // IdentifyCardActivity treats as no device chosen.
                bondedDevices.add(BluetoothBean("没有已配对设备", ""))
            }
            // The bonded list is built only here, once; later scans update only the found list.
            bondedAdapter?.updateData(bondedDevices)
        }
    }

    override fun initData() {
    }

    /**
     * Cancels a scan that is already running before starting a new one; with a null adapter only
     * the progress indicator changes.
     */
    fun restartDiscovery() {
        // 设置 Window Title 的进度显示为"开启"
        setProgressBarIndeterminateVisibility(true)

        // 如果当前正在搜索蓝牙, 则取消
        if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering) {
            bluetoothAdapter!!.cancelDiscovery()
        }

        // 重新发起搜索设备
        bluetoothAdapter?.startDiscovery()
    }

    fun validateAddress(address: String) {
        try {
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        } catch (e: Exception) {
            return
        }
    }

    private val mReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            var action:String? = intent.getAction()
            // 当搜索到新设备时, 取出设备信息
            if (BluetoothDevice.ACTION_FOUND == action) {
                // 获取BluetoothDevice对象
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // 已配对的设备跳过, 未配对且有名称的设备加入列表显示
                if (device?.bondState == BluetoothDevice.BOND_BONDED) {
                    // NOP
                } else if (device?.name != null && device.name != "") {
                    // 放入未配对的蓝牙设备
                    foundDevices.add(BluetoothBean(device.name, device.address))
                }
                // 当整个搜索过程结束时
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // 设置 Window Title 进度显示为"关闭"
                setProgressBarIndeterminateVisibility(false)
                // 如果还没有搜索到新设备
                if (foundDevices.isEmpty()) {
                    // The "none found" entry is added only when nothing was collected, and its
                    // empty address makes a tap on it return "".
                    val noDevices = resources.getText(R.string.none_found).toString()
                    foundDevices.add(BluetoothBean(noDevices, ""))
                }
            }
            // Runs for every broadcast, including skipped devices, so the adapter always receives
            // the full current foundDevices list.
            foundAdapter?.updateData(foundDevices)
        }
    }


    override fun getLayoutResId2(): Int {
        return R.layout.dialog_bluetooth
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothAdapter?.cancelDiscovery()
        unregisterReceiver(mReceiver)
    }
}
