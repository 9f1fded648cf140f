/*
 * Drives a Bluetooth card reader to write subscriber data onto a white (blank) card for one order.
 * The screen takes a device, order id and phone number from its launch intent, connects to the
 * reader, and on submit reads the card status and ICCID, then hands the ICCID to the view model.
 * When the view model returns card data, the IMSI and then the SMS centre number are written to
 * the card, and the outcome is reported back as "1" or "0". The final server message closes the
 * screen. The connected flag and the submit button state are shared between the connect result and
 * the reader's connection callbacks.
 */
package com.lanrivik.ralvolix.ui.velridor

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import app.bluetooth.BtIdCardReader
import app.bluetooth.ConnectionListener
import app.common.KeyboardUtil
import common.RxHelper
import app.common.ToastUtil
import app.reader.ReaderCallback
import app.util.ErrorMessages
import util.Logger
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityVelriDorBinding
import com.lanrivik.ralvolix.entity.SIMCardEntity
import java.net.URI
import org.koin.android.ext.android.inject

/**
 *
 * 白卡写卡
 */
class VelriDorActivity :
    BaseActivity<VelriDorViewModel, ActivityVelriDorBinding>(), ConnectionListener {

    /**
     * orderId and phone come from the intent and go with every view-model request; iccid is set
     * only after a successful read in readCard and is reused when the write result is reported.
     */
    private var orderId = ""
    private var phone = ""
    private var iccid = ""
    private var cardReader: BtIdCardReader? = null
    /**
     * Set true only by a successful connect result and cleared by the reader callbacks;
     * onConnectClick checks it to avoid reconnecting.
     */
    private var connected = false
    override val viewModel: VelriDorViewModel by inject()

    override fun getLayoutResId3(): Int {
        return R.layout.activity_white_card_write
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // Kept as a local so the connect-text click handler below reuses the same intent device
        // for manual reconnects.
        var device: BluetoothDevice? = null
        intent.run {
            device = getParcelableExtra(KEY_OBJECT1)
            orderId = getStringExtra(KEY_OBJECT2) ?: ""
            phone = getStringExtra(KEY_OBJECT3) ?: ""
            if (orderId.isEmpty() || phone.isEmpty()) {
                ToastUtil.show("订单信息有误")
                finish()
            }
        }
        binding.icon.setOnClickListener {
            finish()
        }
        binding.textHint.setOnClickListener {
            onConnectClick(device)
        }
        binding.tvHint.setOnClickListener {
            onGuideClick()
        }
        cardReader = BtIdCardReader.getInstance()
        // A no-op ReaderCallback is installed, so the reader's state, progress and elapsed-time
        // reports are discarded.
        cardReader?.setReaderCallback(EmptyBluetoothListener())
        cardReader?.setFlag(false)
        val realUrl = URI.create("wss://sam.kaercloud.top")
        Logger.info("ip:${realUrl.host}, port:${realUrl.port}")
        cardReader?.setAuth(
            "wss://sam.kaercloud.top",
            "YOUR_APP_ID",
            "YOUR_APP_KEY"
        )
        // Connects automatically when the intent carried a device; without one, tapping the
        // connect text does nothing either, since onConnectClick also needs a device.
        device?.run {
            connect(this)
        }

        binding.submitButton.setOnClickListener {
            onReadClick()
        }
    }

    override fun initData() {
        // Second step of the flow: card data arrives only after readCard has called requestData.
        viewModel.cardEntityLiveData.observe(this) { cardEntity ->
            onCardEntity(cardEntity)
        }
        // Last step: whatever message the write request yields is shown and closes the screen.
        viewModel.messageLiveData.observe(this) {
            onWriteResult(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cardReader?.disconnect()
    }

    private fun onCardEntity(cardEntity: SIMCardEntity) {
        KeyboardUtil.showLoading(this@VelriDorActivity)
        // && short-circuits, so the SMS centre is written only when the IMSI write succeeded; the
        // result is reported either way, with "1" only when both writes returned 1.
        if (checkImsi(cardEntity.imsi) && checkSmsCode(cardEntity.smsCode)) {
            viewModel.requestDataWrite(iccid, cardEntity.imsi, orderId, "1", phone)
        } else {
            viewModel.requestDataWrite(iccid, cardEntity.imsi, orderId, "0", phone)
        }
    }

    private fun onWriteResult(message: String) {
        ToastUtil.show(message)
        finish()
    }

    /**
     * Only disconnection is handled; a true value changes nothing because the connected state is
     * set by the connect result in connectBluetooth.
     */
    override fun onConnectStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            // The view updates are posted with runOnUiThread so they run on the UI thread
            // whichever thread the reader calls back on.
            runOnUiThread {
                connected = false
                binding.submitButton.isEnabled = false
                binding.textHint.text = "连接"
                binding.submitButton.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            }
        }
    }

    override fun onConnectionLost() {
        runOnUiThread {
            connected = false
            binding.submitButton.isEnabled = false
            binding.textHint.text = "连接"
            binding.submitButton.setBackgroundResource(R.drawable.bg_red1_round_10dp)
        }
    }

    private fun onConnectClick(device: BluetoothDevice?) {
        if (!connected && device != null) {
            connect(device)
        }
    }

    private fun onReadClick() {
        KeyboardUtil.showLoading(this)
        readCard()
    }

    private fun onGuideClick() {
        WebActivity.launcher.start(
            this,
            -1,
            "白卡操作演示步骤",
            "http://help.example/whiteCard/index.html"
        )
    }

    @SuppressLint("MissingPermission")
    private fun connect(device: BluetoothDevice) {
        KeyboardUtil.showLoading(this)
        ToastUtil.show("正在连接蓝牙")
        try {
            connectBluetooth(device)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("CheckResult", "MissingPermission")
    private fun connectBluetooth(device: BluetoothDevice) {
        // The block branches on connectionState: the first branch opens the device directly, the
        // second disconnects first and opens only if that succeeded, and for any other state
        // nothing is emitted. The emitted flag drives the result lambda below.
        RxHelper.execute({ emitter ->
            if (cardReader?.connectionState == 0) {
                //蓝牙未连接，连接
                val openFlag: Boolean = openDevice(device)
                emitter.onNext(openFlag)
            } else if (cardReader?.connectionState == 2) {
                //蓝牙已经连接，在连接可先断开
                val disconnectFlag: Boolean = cardReader?.disconnect()!!
                if (disconnectFlag) {
                    //断开成功, 连接设备
                    val openFlag: Boolean = openDevice(device)
                    emitter.onNext(openFlag)
                } else {
                    //断开失败 连接失败
                    emitter.onNext(false)
                }
            }
        }) { isOpen ->
            KeyboardUtil.hideLoading()
            // On success the button is enabled and the connect text shows the device name, which
            // also marks the reader as ready for onReadClick.
            if (isOpen) {
                connected = true
                ToastUtil.show("连接成功")
                binding.submitButton.isEnabled = true
                binding.textHint.text = device.name
                binding.submitButton.setBackgroundResource(R.drawable.bg_red_round_10dp)
            } else {
                connected = false
                ToastUtil.show("连接失败")
                binding.submitButton.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openDevice(device: BluetoothDevice): Boolean {
        print("开始连接设备...")
        // Registered before connectByMac so the state callbacks of this new connection reach this
        // activity.
        cardReader?.setBluetoothListener(this)
        // A null reader counts as a failed connection.
        return cardReader?.connectByMac(device.address)
            ?: false
    }

    private fun readCard() {
        // Out-buffers filled by readCardStatus; afterwards only pbIccid is checked, and the ICCID
        // string is fetched separately through readIccid.
        val pbIccid = ByteArray(1)
        val iccid = ByteArray(15)
        val ucImsiLen = ByteArray(1)
        val ucIMSI = ByteArray(15)
        val pcap = ByteArray(1)
        //读取卡状态
        if (cardReader?.readCardStatus(
                3.toByte(), pbIccid, iccid, ucImsiLen, ucIMSI, pcap
            ) != 1
        ) {
            ToastUtil.show("请检测是否插入白卡")
            KeyboardUtil.hideLoading()
            return
        }

        // A nonzero first byte means the card is rejected as not being a white card.
        if (pbIccid[0].toInt() != 0) {
            ToastUtil.show("请使用白卡")
            KeyboardUtil.hideLoading()
            return
        }

        // A null reader yields "0", which at length 1 fails the check below, as does any ICCID
        // shorter than 10 characters.
        val iccidStr = cardReader?.readIccid() ?: "0"
        if (TextUtils.isEmpty(iccidStr) || iccidStr.length < 10) {
            ToastUtil.show("请重新读取ICCID")
            KeyboardUtil.hideLoading()
            return
        }
        // this. is needed because the local iccid ByteArray shadows the field.
        this.iccid = iccidStr
        viewModel.requestData(iccidStr, orderId, phone)
    }

    /**
     * 校验读取到imsi
     */
    private fun checkImsi(imsi: String): Boolean {
        // Kotlin's toByteArray encodes UTF-8, so a 15-digit IMSI such as "123456789012345" gives
        // 15 bytes and passes, while 14 digits fails; the same bytes are passed as both writeImsi
        // arguments.
        val imsiName: ByteArray = imsi.toByteArray()
        val imsiPwd: ByteArray = imsi.toByteArray()
        if (imsiName.size != 15) {
            ToastUtil.show("imsi读取有误")
            return false
        }
        if (imsiPwd.size != 15) {
            ToastUtil.show("imsi读取有误")
            return false
        }
        // Any result other than 1 fails; 0x41 gets a fixed insertion hint and other codes go
        // through ErrorMessages. A null reader gives 0 and takes that mapping path.
        val pcap = cardReader?.writeImsi(imsiName, imsiPwd) ?: 0
        if (pcap != 1) {
            if (pcap == 0x41) {
                ToastUtil.show("请检查是否是白卡或白卡是否插好")
            } else {
                val errorMsg = ErrorMessages.getErrorMessage(pcap)
                Toast.makeText(this@VelriDorActivity, errorMsg, Toast.LENGTH_SHORT)
                    .show()
            }
            return false
        }
        return true
    }

    /**
     * 校验读取到的短信中心
     */
    private fun checkSmsCode(smsCode: String): Boolean {
        if (smsCode.length != 11) {
            Toast.makeText(this@VelriDorActivity, "短信中心号码有误", Toast.LENGTH_SHORT)
                .show()
        }
        // Only the writer's result decides the return value; a null reader counts as 0, a failure.
        val smsState = cardReader?.writeSmsCenter(smsCode, 1.toByte()) ?: 0
        if (smsState != 1) {
            Toast.makeText(this@VelriDorActivity, "短信中心号码有误", Toast.LENGTH_SHORT)
                .show()
            return false
        }
        return true
    }

    private class EmptyBluetoothListener : ReaderCallback {

        override fun onStateChanged(state: Int) {
        }

        override fun onProgress(progress: Int) {
        }

        override fun onElapsed(time: Long) {
        }

    }

    companion object {
        /**
         * Extras use the same keys that initViews reads; orderId and phone must be non-empty or
         * the screen shows an error toast and finishes.
         */
        fun start(ctx: Context, device: BluetoothDevice, orderId: String, phone: String) {
            val intent = Intent(ctx, VelriDorActivity::class.java)
            intent.putExtra(KEY_OBJECT1, device)
            intent.putExtra(KEY_OBJECT2, orderId)
            intent.putExtra(KEY_OBJECT3, phone)
            ctx.startActivity(intent)
        }
    }
}
