/*
 * Drives a screen where the user enters a phone number and an SMS code, asks for a code, then
 * binds that number. Taps go to the view model, and initData observes its two LiveData fields for
 * the results. A send result starts or resets the code helper, and a bound User is saved to shared
 * preferences before the screen closes. Observers reach the helper through safe calls, so nothing
 * happens to it if a result arrives before initViews creates it.
 */
package com.lanrivik.partnermy.braronex

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.common.ToastUtil
import app.common.isPhoneNumber
import app.common.isVerifyCode
import app.common.sharedPreferences
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityBraroNexBinding
import login.register.SmsCodeButtonHelper
import org.koin.android.ext.android.inject

class BraroNexActivity :
    BaseActivity<BraroNexViewModel, ActivityBraroNexBinding>() {
    override val viewModel: BraroNexViewModel by inject()

    private var smsCodeHelper: SmsCodeButtonHelper? = null

    override fun initViews() {
        applyFitsWhiteBar()
        // titleText is the get_sms view in ActivityBraroNexBinding
        smsCodeHelper = SmsCodeButtonHelper(mViewBinding.titleText) { this@BraroNexActivity }
        mViewBinding.backImage.setOnClickListener { onCloseClick(it) }
        mViewBinding.titleText.setOnClickListener { onSendCodeClick(it) }
        mViewBinding.submitButton.setOnClickListener { onBindClick(it) }
    }

    override fun onStart() {
        super.onStart()
        setPageName("绑定分享号码")
    }

    override fun initData() {
        viewModel.resultLiveData.observe(this) { sendCodeResult ->
            if (sendCodeResult is NetResult.Success) {
                // The countdown starts only once the server confirms the send, not when the button
                // is tapped.
                smsCodeHelper?.timer?.start()
            } else if (sendCodeResult is NetResult.Error) {
                smsCodeHelper?.handler?.sendEmptyMessage(0)
                ToastUtil.show(sendCodeResult.exception.respDesc)
            }
        }
        viewModel.userLiveData.observe(this) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // An empty serialNumber counts as missing; for example, serialNumber "" with a mobile
            // value stores the mobile under "UserName".
            if (!it.serialNumber.isNullOrEmpty()) {
                editor.putString("UserName", it.serialNumber)
            } else {
                editor.putString("UserName", it.mobile)
            }
            // apply writes in the background, so finish() below does not wait for the disk write.
            editor.apply()
            ToastUtil.show("绑定成功")
            finish()
        }
    }

    private fun onBindClick(v: View) {
        val shareNumber = mViewBinding.numberInput.text.toString()
        val sms = mViewBinding.nameInput.text.toString()
        // If either check fails, the method returns without any message, so nothing is sent.
        if (shareNumber.isPhoneNumber().not() || sms.isVerifyCode().not()) return
        viewModel.requestMyAccount(shareNumber, sms)
    }

    private fun onSendCodeClick(v: View) {
        val shareNumber = mViewBinding.numberInput.text.toString()
        // A tap with an invalid number does nothing, and the helper is not touched.
        if (shareNumber.isPhoneNumber()) {
            smsCodeHelper?.showSending(shareNumber)
            viewModel.sendSmsCode(shareNumber, "2");
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    override fun getLayoutResId3() = R.layout.activity_bind_share_number

    companion object {
        /**
         * No extras are passed; the screen reads everything from its own inputs.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, BraroNexActivity::class.java))
        }
    }
}
