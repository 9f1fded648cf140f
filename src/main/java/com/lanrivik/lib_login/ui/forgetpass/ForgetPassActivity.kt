/*
 * Runs a password reset screen where the user enters a phone number, an SMS code and a new
 * password twice. initViews wires the buttons and text fields. onSendSmsClick and onSubmitClick
 * validate input and call the RegisterViewModel, and initData observes that view model's two
 * results to react once each request finishes. A successful code request starts the countdown on
 * the send button, while a successful reset blanks the saved login data, posts an exit-login event
 * and closes the screen. The countdown helper is created in initViews, so until then the null-safe
 * calls on it do nothing.
 */
package com.lanrivik.lib_login.ui.forgetpass

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityForgetPassBinding
import com.lanrivik.lib_login.ui.register.RegisterViewModel
import com.lanrivik.net.model.NetResult
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.containsDigit
import common.containsLetter
import common.isValidCode
import common.isValidPhone
import common.sharedPreferences
import com.lanrivik.base.util.PassWordEncryptor
import app.eventbus.BusSubscriptions
import org.koin.android.ext.android.inject
import login.register.SmsCodeButtonHelper

/** 忘记密码 */
class ForgetPassActivity : BaseActivity<RegisterViewModel, ActivityForgetPassBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pass
    }

    companion object {
        /**
         * Opens this screen. isEdit travels in the intent under keyObject1 and only chooses the
         * title text that initViews reads back.
         */
        fun start(ctx: Context, isEdit: Boolean = false) {
            val intentSever = Intent(ctx, ForgetPassActivity::class.java)
            intentSever.putExtra(BaseActivity.keyObject1, isEdit)
            ctx.startActivity(intentSever)
        }
        val launcher get() = this
    }

    /**
     * Created in initViews around the send-code button and nullable, so results that arrive
     * earlier skip it through safe calls.
     */
    private var smsCountdown: SmsCodeButtonHelper? = null
    /**
     * Resolved lazily from Koin, so one RegisterViewModel serves both the code request and the
     * reset.
     */
    override val viewModel     by inject<RegisterViewModel>()

    override fun onStart() {
        super.onStart()
        setPageName("忘记密码")
    }

    override fun initData() {
        // Both observers are bound to this activity's lifecycle, so results arrive only while it
        // is at least started.
        viewModel.getRegisterResult().observe(this) {
            onSendCodeResult(it)
        }
        viewModel.getPwdResult().observe(this) {
            onLogout(it)
        }
    }

    /**
     * Handles only Success and Error; any other NetResult variant leaves the button and the screen
     * unchanged.
     */
    private fun onSendCodeResult(it: NetResult<String>) {
        if(it is NetResult.Success) {
            smsCountdown?.timer?.start()
        }else if (it is NetResult.Error){
            // On failure the helper's handler gets message 0 and the server's respDesc is shown,
            // instead of the timer being started.
            smsCountdown?.handler?.sendEmptyMessage(0)
            ToastUtil.showToast(it.exception.respDesc)
        }
    }

    /**
     * Writes empty strings to the token and user message rather than removing the keys. It then
     * posts the exit-login id as a string for subscribers elsewhere, closes the screen and shows
     * the server text.
     */
    private fun onLogout(result: String) {
        val yonghuMessage = sharedPreferences
        val prefsFileEditor6 = yonghuMessage.edit()
        prefsFileEditor6.putString("token", "")
        prefsFileEditor6.putString("UserMessage", "")
        BusSubscriptions.postEvent(R.id.id_exit_login.toString())
        finish()
        prefsFileEditor6.apply()
        ToastUtil.showToast(result)
    }

    private fun onSendSmsClick(view: View) {
        val phoneTxt = mViewBinding.editPhone.text.toString()
        // An invalid phone stops here silently, before any loading indicator appears or any
        // request is sent.
        if(!phoneTxt.isValidPhone()){
            return
        }
        KeyboardUtil.showLoading(this)
        smsCountdown?.showSending(phoneTxt)  //等待获取短信
        // Sends the phone number together with the fixed argument "1".
        viewModel.sendSmsCode(phoneTxt, "1")
    }

    private fun onSubmitClick(v: View) {
        val eptPhone          = mViewBinding.editPhone.text.toString()
        val eptCode           = mViewBinding.editSms.text.toString()

        val eptPassword  = mViewBinding.editPass.text.toString()
        val eptPassword2 = mViewBinding.editNextPass.text.toString()

        // Phone and code are checked first, and failing either returns without a message from this
        // method.
        if (!eptPhone.isValidPhone() || !eptCode.isValidCode()) {
            return
        }
        // The length must exceed 7, so 8 characters is the minimum. For example, "abc1234" (7)
        // falls to the final toast, "abcdefgh" (8) passes the length test but fails the digit
        // check, and "abc12345" with a matching confirmation reaches the request.
        if (eptPassword.isNotEmpty() && eptPassword.length > 7) {
            if (eptPassword2.isNotEmpty() && eptPassword2.length > 7) {
                if (eptPassword.equals(eptPassword2)) {
                    if (!eptPassword.containsDigit()) {
                        ToastUtil.showToast("密码必须包含数字和字母，长度不能小于8位！")
                        return
                    }
                    if (!eptPassword.containsLetter()) {
                        ToastUtil.showToast("密码必须包含数字和字母，长度不能小于8位！")
                        return
                    }
                    KeyboardUtil.showLoading(this)
                    // Encrypts both the password and its confirmation before sending them
                    // alongside the plain code and phone; the loading indicator is shown just
                    // before.
                    viewModel.resetPwd(eptCode,PassWordEncryptor.encrypt(eptPassword),eptPhone,PassWordEncryptor.encrypt(eptPassword2))
                } else {
                    ToastUtil.showToast("两次密码不一致")
                }
            } else {
                ToastUtil.showToast("确定密码密码必须包含数字和字母，长度不能小于8位！")
            }

        } else {
            ToastUtil.showToast("密码必须包含数字和字母，长度不能小于8位！")
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // Falls back to false when the extra is missing, which gives the forget-password title.
        val isEdit = intent.getBooleanExtra(BaseActivity.keyObject1, false)
        if (isEdit){
            mViewBinding.forgetTitle.text = "修改密码"
        }else{
            mViewBinding.forgetTitle.text = "忘记密码"
        }
        mViewBinding.back.setOnClickListener {
            onBackClick(it)
        }
        // The lambda hands this activity to the helper whenever the helper asks for it.
        smsCountdown = SmsCodeButtonHelper(mViewBinding.getSms) {
            this
        }

        mViewBinding.getSms.setOnClickListener {
            onSendSmsClick(it)
        }
        mViewBinding.editPhoneClean.setOnClickListener { onClearPhoneClick(it)}
        mViewBinding.editPassClean.setOnClickListener{ onClearPasswordClick(it)}
        mViewBinding.editNextPassClean.setOnClickListener{ onClearConfirmClick(it)}
        mViewBinding.editCardClean.setOnClickListener{ onClearCodeClick(it)}
        // Each of the four watchers below shows its field's clear button while the field has text
        // and hides it with GONE once it is empty.
        mViewBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (mViewBinding.editPhone.text.toString().isNotEmpty()) {
                    mViewBinding.editPhoneClean.visibility = View.VISIBLE
                } else {
                    mViewBinding.editPhoneClean.visibility = View.GONE
                }
            }
        })
        mViewBinding.editPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (mViewBinding.editPass.text.toString().isNotEmpty()) {
                    mViewBinding.editPassClean.visibility = View.VISIBLE
                } else {
                    mViewBinding.editPassClean.visibility = View.GONE
                }
            }
        })
        mViewBinding.editNextPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (mViewBinding.editNextPass.text.toString().isNotEmpty()) {
                    mViewBinding.editNextPassClean.visibility = View.VISIBLE
                } else {
                    mViewBinding.editNextPassClean.visibility = View.GONE
                }
            }
        })
        mViewBinding.editCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (mViewBinding.editCard.text.toString().isNotEmpty()) {
                    mViewBinding.editCardClean.visibility = View.VISIBLE
                } else {
                    mViewBinding.editCardClean.visibility = View.GONE
                }
            }
        })
        mViewBinding.commit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Setting empty text triggers the matching watcher, which then hides this clear button.
     */
    private fun onClearPhoneClick(v: View) {
        mViewBinding.editPhone.setText("")
    }

    private fun onClearPasswordClick(v: View) {
        mViewBinding.editPass.setText("")
    }

    private fun onClearConfirmClick(v: View) {
        mViewBinding.editNextPass.setText("")
    }

    private fun onClearCodeClick(v: View) {
        mViewBinding.editCard.setText("")
    }

}
