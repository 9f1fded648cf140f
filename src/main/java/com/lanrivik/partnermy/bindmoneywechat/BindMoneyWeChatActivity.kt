/*
 * Binds a withdrawal account, identified by a pay id from the launch intent, using a phone number
 * and password. initViews reads back the extras that start wrote and wires the buttons.
 * onConfirmClick checks the input, encrypts the password and calls the view model. The view
 * model's message LiveData, observed in initData, shows a toast and closes the screen.
 */
package com.lanrivik.partnermy.bindmoneywechat

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.util.PassWordEncryptor
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityBindMoneyWeChatBinding
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.common.isPhoneNumber
import org.koin.android.ext.android.inject

class BindMoneyWeChatActivity :
    BaseActivity<BindMoneyWeChatViewModel, ActivityBindMoneyWeChatBinding>() {

    companion object {
        /**
         * initViews reads these two extras back under the same two keys, so both sides must change
         * together.
         */
        fun start(ctx: Context, payId: String, name: String) {
            val intent = Intent(ctx, BindMoneyWeChatActivity::class.java)
            intent.putExtra(keyObject1, payId)
            intent.putExtra(keyObject2, name)
            ctx.startActivity(intent)
        }
    }

    override val viewModel: BindMoneyWeChatViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_bind_money_we_chat

    /**
     * Any message the view model posts counts as a finished bind.
     */
    private fun onBindResult(message: String) {
        ToastUtil.show(message)
        finish()
    }

    ///////////////////////////////////////////////////
    //点击事件，返回
    ///////////////////////////////////////////////////
    fun onBackClick(view: View) {
        finish()
    }

    ///////////////////////////////////////////////////
    //点击事件，绑定确认
    ///////////////////////////////////////////////////
    fun onConfirmClick(payId: String, view: View) {
        val phone = binding.editPhone.text.toString()
        val password = binding.editPass.text.toString()

        // An invalid phone number stops here without any toast.
        if (!isPhoneNumber(phone)) return
        if (password.isEmpty()) {
            ToastUtil.show("密码不能为空")
            return
        }
        // Lengths up to 5 are rejected, so 6 characters is the shortest password accepted.
        if (password.length <= 5) {
            ToastUtil.show("密码不能少于5位")
            return
        }
        KeyboardUtil.hideKeyboard(this)
        // The phone number goes out as the view model's serialNumber, and only the encrypted
        // password leaves the screen.
        viewModel.requestBindWithdrawAccount(phone, PassWordEncryptor.encrypt(password), payId)
    }

    override fun onStart() {
        super.onStart()
        pageName = "绑定提现微信"
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backImage.setOnClickListener {
            onBackClick(it)
        }
        val payId = intent.getStringExtra(keyObject1)
        val name = intent.getStringExtra(keyObject2)
        if (!name.isNullOrEmpty()) {
            binding.titleName.text = name
        }
        // Without a pay id the confirm button is never wired, so the screen closes instead.
        if (payId.isNullOrEmpty()) {
            finish()
            ToastUtil.show("信息错误")
            return
        }
        binding.bindWeChatButton.setOnClickListener {
            onConfirmClick(payId, it)
        }
    }

    override fun initData() {
        viewModel.messageData.observe(this) {
            onBindResult(it)
        }
    }
}
