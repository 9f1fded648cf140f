/*
 * Screen that reads an ID card through a Bluetooth card reader and returns the holder's name,
 * address and number. The user first picks a reader in BluetoothDialog (request 101), which sets
 * bluetoothAddress. Reading then registers the reader on a background thread and posts
 * readCardWhat to CardReaderHandler; if registration succeeded, the handler starts
 * readIDCardByJson on another thread. The reader reports back through the same handler: what 0
 * carries JSON parsed into the card fields, and any other code goes to showReaderError. Commit
 * returns the parsed fields with result code 109.
 */
package com.lanrivik.channel.ui.Identifycard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.uuid.UuidProvider
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityIdentifyCardBinding
import org.json.JSONException
import org.json.JSONObject
import sunrise.api.CommonUtil
import sunrise.bluetooth.SRBluetoothCardReader

class IdentifyCardActivity : BaseViewDataActivity<ActivityIdentifyCardBinding>() {

    var cardReader: SRBluetoothCardReader? = null
    private var bluetoothDialog: BluetoothDialog? = null
    var handler: Handler? = null
    var cardReaderRegistered = false
    private var bluetoothAddress = ""
    private var bluetoothName = ""

    private var cardName = ""
    private var cardAddress = ""
    private var cardNumber = ""

    companion object {

        /**
         * Message id used by registerCard to hand control back to the handler; kept distinct from
         * 0 and the reader's other codes.
         */
        val readCardWhat = 50

        fun startIdentifyCard(ctx: Activity) {
            val intent = Intent(ctx, IdentifyCardActivity::class.java)
            ctx.startActivityForResult(intent, 109)
        }

    }

    override fun initViews() {

        setStatusBarWhite()

        binding.backButton.setOnClickListener { finish() }

        bluetoothDialog = BluetoothDialog()

        CommonUtil.getInstance().setAppKey("YOUR_APP_KEY")
        CommonUtil.getInstance().setAppSecret("YOUR_APP_SECRET")
        CommonUtil.getInstance().setPassword("YOUR_PASSWORD")

        // Built before cardReader because the reader is constructed with this handler and reports
        // its results through it.
        handler = CardReaderHandler(this)
        cardReader = SRBluetoothCardReader(handler, this)

        binding.bluetoothPairingButton.setOnClickListener {
            BluetoothDialog.start(this)
        }

        binding.readCardButton.setOnClickListener {
            if (bluetoothAddress.isEmpty()) {
                ToastUtil.show("请先选择蓝牙")
            } else {
                readCard()
            }
        }

        //确认信息
        binding.commitButton.setOnClickListener {
            // cardName stays empty until a domestic card has been parsed, so this blocks returning
            // blank data.
            if(cardName.isEmpty()){
                ToastUtil.show("请先读取身份证信息")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("address", cardAddress)
            intent.putExtra("name", cardName)
            intent.putExtra("idcard", cardNumber)
            setResult(109, intent)
            finish()
        }

    }

    override fun initData() {
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_identify_card
    }


    /**
     * The no-argument Handler binds to the creating thread's looper, here the main thread from
     * initViews, so handleMessage can touch views.
     */
    class CardReaderHandler @SuppressLint("HandlerLeak") constructor(private val activity: IdentifyCardActivity) : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    activity.handleCardData(msg)
                }

                readCardWhat -> {
                    if (activity.cardReaderRegistered) {
                        // A fresh UUID is generated and set as the business serial before each
                        // read, so every read gets its own serial.
                        Thread {
                            UuidProvider.getInstance().generateUuid()
                            val uuid = UuidProvider.getInstance().uuid
                            CommonUtil.getInstance().setBusiSerial(uuid)
                            activity.cardReader?.readIDCardByJson()
                        }.start()
                    } else {
                        ToastUtil.show("请先连接蓝牙")
                        KeyboardUtil.hide()
                    }
                }

                else -> {
                    activity.showReaderError(msg)
                }
            }
        }
    }

    private fun handleCardData(msg: Message) {
        KeyboardUtil.hide()
        // The cast assumes the reader always sends a String for what 0; any other type throws
        // here.
        val statusJson = msg.obj as String
        parseIdCardJson(statusJson)
    }

    private fun parseIdCardJson(statusJson: String) {
        try {
            val jsonObject = JSONObject(statusJson)
            var idType: String? = null
            // A missing idType leaves it null, and the card is then parsed as a domestic one.
            try {
                idType = jsonObject.getString("idType")
            } catch (e: JSONException) {

            }

            // For "I" or "J" only a toast is shown, and the previous card fields and views stay as
            // they were.
            if (idType != null && idType == "I") {
                ToastUtil.show("外国人身份证数据为空,无法显示")
            } else if (idType != null && idType == "J") {
                ToastUtil.show("港澳台身份证数据为空,无法显示")
            } else {

                // A missing key throws and skips the view updates; for example, if name is present
                // but address is missing, cardName changes while cardAddress keeps its old value.
                cardName = jsonObject.getString("name")
                cardAddress = jsonObject.getString("address")
                cardNumber = jsonObject.getString("idNum")

                binding.nameView.setText(cardName)
                binding.addressView.setText(cardAddress)
                binding.idCardView.setText(cardNumber)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * This guard repeats the button's check, so readCard is also safe to call directly.
     */
    private fun readCard() {
        if (bluetoothAddress.isEmpty()) {
            ToastUtil.show("请确认蓝牙设备已经连接，再读卡!")
            return
        }
        KeyboardUtil.show(this)
        // registerCard runs off the main thread, and its outcome comes back to the handler as a
        // readCardWhat message.
        Thread {
            registerCard()
        }.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // The label is set even when the dialog was closed without a choice; in that case
                // data is null and the address becomes "", so reading stays blocked.
                binding.bluetoothPairingButton.text = "已选择"
                bluetoothAddress = data?.extras?.getString("EXTRA_DEVICE_ADDRESS") ?: ""
                bluetoothName = data?.extras?.getString("EXTRA_DEVICE_NAME") ?: ""
            }
        }
    }

    private fun showReaderError(message: Message) {
        KeyboardUtil.hide()
        var infoMsg = ""
        // Only code 2 builds a message; any other code shows an empty toast.
        when (message.what) {
            2 -> {
                infoMsg = "${message.obj},请检查传入的接入信息"
            }
            else -> {

            }
        }
        ToastUtil.show(infoMsg)
    }

    private fun registerCard() {
        // A null reader counts as not registered, and the message is always sent, so the handler
        // decides between reading and showing the connect prompt.
        cardReaderRegistered = cardReader?.registerBlueCard(bluetoothAddress) ?: false
        handler?.sendEmptyMessage(readCardWhat)
    }
}
