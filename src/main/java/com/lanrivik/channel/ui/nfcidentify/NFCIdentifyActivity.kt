/*
 * Reads a resident ID card over NFC and hands the holder's name, ID number and address back to the
 * activity that started this screen. The start method launches it for a result, and initViews
 * checks NFC support, reads the mode and phone extras and builds the card reader. The commit
 * button works in two steps: the first press initializes the reader, and once that succeeds a
 * later press returns the shown fields. In between, onStart, onResume and onPause manage
 * foreground dispatch so that tag intents reach onNewIntent, which passes them to the reader. The
 * reader then reports back through onCardInfo or onError, which update the views and log the
 * outcome through the view model.
 */
package com.lanrivik.channel.ui.nfcidentify

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.nfc2.NfcForegroundDispatch
import app.readcard2.CardReader
import app.readcard2.CardReaderBase
import app.readcard2.CardReaderManager
import app.reader3.CodeType
import app.reader3.ReaderType
import app.reader3.ResultCode
import app.socket.IdCardData
import com.google.gson.Gson
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityNfcIdentifyBinding
import com.lanrivik.channel.entity.NfcLoadEntity
import device.NfcSupportChecker
import logging.Logger
import org.koin.android.ext.android.inject
import app.common.ToastUtil

class NFCIdentifyActivity : BaseActivity<NfcidentifyViewModel, ActivityNfcIdentifyBinding>(), ReadCardListener {
    private var mode = 0  // 场景：0=可跳过, 1=手机不支持NFC时可跳过, 其他=不可跳过
    private var nfcSupported = false  // 是否支持NFC功能
    override val viewModel: NfcidentifyViewModel by inject()
    /**
     * Holds the adapter and pending intent that onStart fills in and that onResume and onPause use
     * to switch foreground dispatch on and off.
     */
    var nfcHelper: NfcForegroundDispatch? = null
    private var cardReaderBuilder: CardReaderBase? = null
    private var cardReader: CardReader? = null

    private var phone = ""
    override fun getLayoutResId3(): Int = R.layout.activity_nfc_identify

    fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Puts "1" into the name extra to mark a skip and returns result code 100, the same code
     * onSubmitClick uses, so the caller tells the two outcomes apart by the extras.
     */
    fun returnSkipResult(view: View?) {
        intent.putExtra("name", "1")
        setResult(100, intent)
        finish()
    }

    fun onSubmitClick(view: View?) {
        if (!nfcSupported) return  // 手机不支持NFC,无法操作

        // Until the reader callback sets initialized, a press only starts initialization; after
        // that, an empty name means no card has been read yet, so nothing is returned.
        if (initialized) {
            val name = mViewBinding.nameText.text.toString()
            val idCard = mViewBinding.idCardText.text.toString()
            val address = mViewBinding.addressText.text.toString()
            if (name.isEmpty()) {
                ToastUtil.show("请先识别身份证")
                return
            }
            intent.putExtra("name", name)
            intent.putExtra("idcard", idCard)
            intent.putExtra("address", address)
            setResult(100, intent)
            finish()
        } else {
            // 尝试初始化NFC阅读器
            initNfcReader()
        }
    }

    @Suppress("DEPRECATION")
    override fun initViews() {
        val stateView = mViewBinding.stateView
        transparentBarAlpha(stateView)
        // FLAG_SECURE blocks screenshots and screen recording of the displayed card data.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        mViewBinding.backImage.setOnClickListener { view ->
            onBackClick(view)
        }
        // initialized lives in the companion object and outlives any single instance, so a new
        // screen resets it here and must initialize the reader again.
        initialized = false
        nfcHelper = NfcForegroundDispatch(this)
        nfcSupported = NfcSupportChecker.check(this@NFCIdentifyActivity)

        intent.getStringExtra(keyObject2)?.let { phone = it }
        intent.getIntExtra(keyObject1, 0).let { mode = it }
        // For example, mode 1 on a phone without NFC shows the skip text, mode 0 always shows it,
        // and any other mode hides it, which leaves no way to skip.
        when (mode) {
            0 -> mViewBinding.hasNfcText.visibility = View.VISIBLE
            1 -> if (nfcSupported) {
                mViewBinding.hasNfcText.visibility = View.GONE
                mViewBinding.commitButton.isClickable = true
            } else
                mViewBinding.hasNfcText.visibility = View.VISIBLE

            else -> mViewBinding.hasNfcText.visibility = View.GONE
        }
        // 确认按钮===无nfc的手机点击返回1--》跳过无nfc
        mViewBinding.hasNfcText.setOnClickListener(::returnSkipResult)
        // 确认按钮
        mViewBinding.commitButton.setOnClickListener(::onSubmitClick)
        // 初始化卡读取器
        initCardReader()
    }

    override fun initData() {

    }

    companion object {


        private var initialized = false // 读卡器初始化状态

        /**
         * 跳转
         * @param mode 场景：0=可跳过, 1=手机不支持NFC时可跳过, 其他=不可跳过
         */
        fun start(ctx: Activity, mode: Int, phone: String) {
            Intent(ctx, NFCIdentifyActivity::class.java).apply {
                putExtra(keyObject1, mode)
                putExtra(keyObject2, phone)
                ctx.startActivityForResult(this, 99)
            }
        }
    }

    /**
     * 初始化NFC读卡设备(选择NFC)
     */
    private fun initCardReader() {
        // Configures the shared manager for NFC reading with local image decoding. The reader it
        // yields is used later by initNfcReader, onNewIntent and onDestroy.
        cardReaderBuilder = CardReaderManager.getInstance(baseContext)
            .setSound(true)                     //当读卡成功或失败时，是否需要声音提示
            .setLog(false, "")
            .setAppId("YOUR_APP_ID")
            .setServer("cardreader.example", 9999)
            .setReadCardType(ReaderType.NFC)
            .setDecodeImageType(CodeType.LOCAL_DECODE)

        //选择NFC方式读卡
        cardReader = cardReaderBuilder?.getReader()
    }

    /**
     * Does nothing unless the reader exists and reports the NFC type. On success it calls
     * continueReadCard so the reader is ready for the next tag intent. On failure the relabeled
     * button lets the next press retry.
     */
    private fun initNfcReader() {
        // id卡类型读卡
        if (cardReader?.readCardType() == ReaderType.NFC) {
            cardReader?.initReader(object : ConnectListener {
                override fun onResult(i: Int) {
                    if (i == ResultCode.ININ_OK.code) {//nfc初始化成功
                        initialized = true
                        mViewBinding.commitButton.text = "下一步"
                        ToastUtil.show("初始化成功")
                        cardReader?.getDriver()?.continueReadCard()
                    } else {
                        initialized = false
                        ToastUtil.show("初始化失败")
                        mViewBinding.commitButton.text = "请重新初始化"
                    }
                }
            })
        }
    }

    /**
     * nfc识别回调：识别成功后会执行
     */
    @SuppressLint("SetTextI18n")
    override fun onCardInfo(bean: IdCardData) {
        ToastUtil.show("识别成功")
        Logger.d("=========识别成功")
        // 设置显示识别结果到VIEW
        mViewBinding.nameText.text = bean.name
        mViewBinding.idCardText.text = bean.id
        mViewBinding.addressText.text = bean.address
        val deviceModel = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // Logs status "0" with the device as "manufacturer:model" and the trimmed card fields
        // serialized to JSON, using phone as the serial number.
        viewModel.getInsertNFLogs("0", manufacturer + ":" + deviceModel, Gson().toJson(NfcLoadEntity(
            bean.name.trim(),
            bean.sex.trim(),
            bean.address.trim(),
            bean.birthday.trim(),
            bean.startDate.trim(),
            bean.endDate.trim(),
            bean.id.trim(),
        )), phone)

    }

    /**
     * nfc识别错误回调
     *
     * @param i   错误码
     * @param msg 错误描述
     */
    @SuppressLint("SetTextI18n")
    override fun onError(i: Int, msg: String?) {
        Logger.d("============$i========$msg")
        // Error 1022 is the only code that gets a response; every other error is only written to
        // the log. In modes 0 and 1 it also reveals the skip text so the user can leave after a
        // failed read.
        if (i == 1022) {
            when (mode) {
                0, 1 -> {
                    mViewBinding.hasNfcText.visibility = View.VISIBLE
                }
            }
            ToastUtil.show("识别失败")
            val deviceModel = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            viewModel.getInsertNFLogs(
                "1",
                "${manufacturer}:${deviceModel}",
                msg.orEmpty(), phone
            )

        }
    }

    override fun onStatus(i: Int, s: String?) {
        Logger.d("=========$s")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the reader when the screen is destroyed.
        cardReader?.stop()
    }

    /**
     * 页面跳转INTENT触发的事件
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initialized only becomes true inside the reader's own init callback, so the non-null
        // assertions below depend on this check.
        if (!initialized) {
            ToastUtil.show("请先初始化")
            return
        }
        cardReader!!.apply {
            when (readCardType()) {
                ReaderType.NFC ->
                    cardReader!!.readCardByIntent(intent!!, this@NFCIdentifyActivity)

                else ->
                    ToastUtil.show("非NFC读卡类型")
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        Log.d("readcard", "onPause")
        // Stop foreground dispatch
        nfcHelper?.let { helper ->
            helper.adapter?.disableForegroundDispatch(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        Log.d("readcard", "onResume")
        nfcHelper?.let { helper ->
            helper.adapter?.enableForegroundDispatch(this, helper.pendingIntent, null, null)
        }
    }

    /**
     * 开始运行
     *
     */
    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        Log.d("readcard", "onStart")
        // Refreshes the adapter and pending intent on every start, before onResume uses them;
        // without NFC hardware the adapter is null and dispatch is skipped.
        nfcHelper?.adapter = NfcAdapter.getDefaultAdapter(this)
        nfcHelper?.pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, NFCIdentifyActivity::class.java),
            0
        )
    }
}
