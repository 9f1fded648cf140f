/*
 * Payment screen that takes a PayEntity from its intent and pays through Alipay or WeChat,
 * depending on the mode chosen in PayAdapter. An Alipay success comes back through the SDK
 * callback. A WeChat result arrives as a string event on the bus. Both successes call
 * viewModel.requestPayInfo. When succeedLiveData delivers, onPaySucceed may post a bus event,
 * opens RegisterCompleteActivity and finishes. The bus subscription is made at construction and
 * disposed in onDestroy.
 */
package com.lanrivik.lib_login.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.assets.AliPayHelper
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityPayBinding
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.PaySucceed
import com.lanrivik.lib_login.ui.pay.adapter.PayAdapter
import com.lanrivik.lib_login.ui.registercomplete.RegisterCompleteActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.ToastUtil
import common.parseDoubleOrDefault
import app.eventbus.BusSubscriptions
import org.koin.android.ext.android.inject
import ui.SubscriptionHolder

class PayActivity : BaseActivity<PayViewModel, ActivityPayBinding>() {

    private var adapter: PayAdapter? = null
    private var payMode = 0//支付模式 0 支付宝 1 微信
    /**
     * Replaced in initData. Its tradeId drives the trade query and its phone picks the completion
     * screen.
     */
    private var payEntity = PayEntity()

    override val viewModel by inject<PayViewModel>()

    override fun getLayoutResId3(): Int {
        return R.layout.activity_pay
    }
    private val subscription = SubscriptionHolder()
    /**
     * Set from the intent. When true, a successful payment is also announced on the bus.
     */
    private var fromExtra = false
    private val wxAppId = "YOUR_WECHAT_APP_ID"

    /**
     * Subscribing in init means events can arrive before onCreate. Results are handed to
     * runOnUiThread before touching the UI.
     */
    init {
        // WeChat pay results arrive on the bus as "<id_wx_pay_response>_<code>"
        BusSubscriptions.subscribeIgnoringErrors(
            String::class.java,
            subscription
        ) {
            val id = R.id.id_wx_pay_response
            // For example "<id>_-2" is stripped to "-2" and shows the cancel toast. Any other code
            // after the prefix is ignored.
            if (it.contains("${id}_")) {
                runOnUiThread {
                    when (it.replace("${id}_", "")) {
                        "0" -> handlePayResult("0","支付成功")
                        "-1" -> handlePayResult("-1","支付错误")
                        "-2" -> handlePayResult("-2","取消支付")
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops bus delivery to this activity once it is destroyed.
        subscription.dispose()
    }

    override fun onStart() {
        super.onStart()
        pageName = "支付页面"
    }

    override fun initData() {

        fromExtra = intent.getBooleanExtra(keyObject2, false)
        // A missing extra falls back to an empty PayEntity, so later reads of tradeId and phone do
        // not hit null.
        payEntity = intent.getParcelableExtra(keyObject1) ?: PayEntity()
        viewModel.succeedLiveData.observe(this) {
            onPaySucceed(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        applyFitsGrayBar()

        binding.backButton.setOnClickListener { finish() }

        // The callback gets the tapped mode index. It stores it for the commit button and redraws
        // the list with the new selection.
        adapter = PayAdapter(this) {
            payMode = it
            adapter?.select(it)
            adapter?.notifyDataSetChanged()
        }
        binding.payRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.payRecyclerView.adapter = adapter
        adapter?.initItems()

        val entity = intent.getParcelableExtra<PayEntity>(keyObject1)
        binding.payTitleText.text = entity?.title
        binding.priceTsText.text = "${entity?.title}#${entity?.tradeId}"
        // tradeFee is divided by 100. For example "1990" displays ¥19.9, and an unparseable value
        // displays ¥0.0.
        binding.priceText.text = "¥${(entity?.tradeFee ?: "0").parseDoubleOrDefault(0.0) / 100}"
        binding.commitButton.setOnClickListener {
            when (payMode) {
                0 -> {
                    entity?.let {
                        // Status "9000" queries the trade using payEntity.tradeId with channel
                        // "ALI". "6001" shows a cancel toast, and every other status shows a
                        // failure toast.
                        AliPayHelper.pay2(this, it.aLiPay) { code ->
                            if (code.resultStatus == "9000") {
                                viewModel.requestPayInfo(payEntity.tradeId, "ALI")
                            } else if (code.resultStatus == "6001") {
                                ToastUtil.show("支付取消")
                            } else {
                                ToastUtil.show("支付失败")
                            }
                        }
                    }
                }
                1 -> {
                    entity?.let {
                        // Builds a PayReq from the server-supplied weiXinPay fields and sends it.
                        // The outcome is not returned here but comes back through the bus
                        // subscription in init.
                        val msgApi = WXAPIFactory.createWXAPI(this, null);
                        msgApi.registerApp(wxAppId);
                        val request = PayReq();
                        request.appId = it.weiXinPay.appid
                        request.partnerId = it.weiXinPay.partnerid
                        request.prepayId = it.weiXinPay.prepayid
                        request.packageValue = it.weiXinPay.packageX
                        request.nonceStr = it.weiXinPay.noncestr
                        request.timeStamp = it.weiXinPay.timestamp
                        request.sign = it.weiXinPay.sign
                        msgApi.sendReq(request);
                    }
                }
            }
        }
    }

    /**
     * Only code "0" triggers the trade query with channel "WX". The description toast is shown for
     * every handled code.
     */
    private fun handlePayResult(code: String, desc: String) {
        if (code == "0") {
            viewModel.requestPayInfo(payEntity.tradeId, "WX")
        }
        ToastUtil.show(desc)
    }





    private fun onPaySucceed(succeed: PaySucceed) {

        if (fromExtra){
            BusSubscriptions.postEvent(R.id.id_role_pay_succeed.toString())
        }
        // With a phone number the completion screen opens in mode 1 with the phone and remark1;
        // otherwise it opens in mode 3 with an empty string.
        if (payEntity.phone.isNotEmpty()){
            RegisterCompleteActivity.start(this, 1, payEntity.phone,succeed.remark1)
        }else{
            RegisterCompleteActivity.start(this, 3, "")
        }
        ToastUtil.show("支付成功")
        finish()
    }


    companion object {
        /**
         * Packs the entity and the flag into the extras that initData and initViews read back.
         */
        fun start(ctx: Context, ali: PayEntity,fromEntra:Boolean = false) {
            val i = Intent(ctx, PayActivity::class.java)
            i.putExtra(keyObject1, ali)
            i.putExtra(keyObject2,fromEntra)
            ctx.startActivity(i)
        }
        /**
         * Returns the companion object itself.
         */
        val launcher get() = this
    }
}
