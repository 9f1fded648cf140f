/*
 * Runs an account cancellation screen that is verified by SMS code. On start it reads the saved
 * UserName phone and closes the screen if there is none. Otherwise it shows the number, puts the
 * code button into its sending state and asks the view model to send a code. The send result
 * arrives through cancelResultData: success starts the helper's timer, and an error sends message
 * 0 to its handler. Confirm submits the phone and the typed code, and a success message from
 * messageData is toasted, posted on the event bus and closes the screen.
 */
package com.lanrivik.partnermy.cancellation

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import app.common.isValidCode
import app.eventbus.BusSubscriptions
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityCancellationBinding
import login.register.SmsCodeButtonHelper
import org.koin.android.ext.android.inject

class CancellationActivity : BaseActivity<CancellationViewModel, ActivityCancellationBinding>() {

    private var codeButtonHelper: SmsCodeButtonHelper? = null

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CancellationActivity::class.java))
        }
    }

    override val viewModel: CancellationViewModel by inject()
    override fun getLayoutResId3(): Int = R.layout.activity_cancellation

    /**
     * The helper is nullable until initViews creates it, so neither branch touches the button if
     * it is still null.
     */
    private fun onCancelResult(result: NetResult<String>) {
        if (result is NetResult.Success) {
            codeButtonHelper?.timer?.start()
        } else if (result is NetResult.Error) {
            codeButtonHelper?.handler?.sendEmptyMessage(0)
            ToastUtil.show(result.exception.respDesc)
        }
    }

    private fun onMessage(message: String) {
        ToastUtil.show(message)
        // Posts the home id as a string on the event bus before closing, so subscribers can react
        // to the cancellation.
        BusSubscriptions.postEvent(R.id.home.toString())
        finish()
    }

    private fun onConfirmClick(phone: String, view: View) {
        val code = binding.smsEdit.text.toString()
        // Codes that fail isValidCode are dropped silently, with no request and no message.
        if (code.isValidCode()) {
            KeyboardUtil.hide(this)
            viewModel.requestCancellation(phone, code)
        }
    }

    override fun initData() {
        viewModel.cancelResultData.observe(this) { onCancelResult(it) }
        viewModel.messageData.observe(this) { onMessage(it) }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backButton.setOnClickListener(::onBackClick)
        codeButtonHelper = SmsCodeButtonHelper(binding.smsButton) {
            this@CancellationActivity
        }
        // 读取本地保存的手机号并发送验证码
        val prefs = PrefsHelper.getPrefs()
        val phone = prefs.getString("UserName", "").orEmpty()
        if (phone.isNotEmpty()) {
            binding.tsText.text = "" + phone
            codeButtonHelper?.showSending(phone)
            viewModel.sendSmsCode(phone, "")
        } else {
            finish()
        }
        binding.commitButton.setOnClickListener {
            onConfirmClick(phone, it)
        }
        binding.registerText.setOnClickListener(::onWebClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onWebClick(view: View) {
        WebActivity.launcher.start(this, -1, "", "")
    }
}
