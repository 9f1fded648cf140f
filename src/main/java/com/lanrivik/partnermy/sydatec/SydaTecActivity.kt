/*
 * Shows the bound bank card and lets the user unbind it. initData subscribes to the view model's
 * card and message LiveData before calling requestQuerySign, so the card fields fill in once the
 * query returns. The unbind button shows a dialog built in initViews, and the dialog's callback
 * calls requestUnBindCard. A posted message then shows a fixed unbind-success toast and closes the
 * screen.
 */
package com.lanrivik.partnermy.sydatec

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityBingBackCardBinding
import com.lanrivik.partnermy.entity.SydaTecEntity
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject
import q7.MessageDialog

class SydaTecActivity : BaseActivity<SydaTecViewModel, ActivityBingBackCardBinding>() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, SydaTecActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override val viewModel by inject<SydaTecViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_bing_back_card

    /**
     * Stays null until initViews builds it, and until then onUnbindClick shows nothing.
     */
    private var loadingDialog: MessageDialog? = null

    private fun onUnbindSuccess(message: String) {
        ToastUtil.show("解除银行卡成功")
        finish()
    }

    private fun showBindInfo(sydaTecEntity: SydaTecEntity) {
        // The cardholder name gets a label prefix, while the bank code and bank name are shown as
        // received.
        binding.nameText.text = "持卡人：${sydaTecEntity.name}"
        binding.cardNumber.text = sydaTecEntity.bankCode
        binding.cardName.text = sydaTecEntity.bankName
    }

    ///////////////////////////////////////////////////
    //点击事件，返回
    ///////////////////////////////////////////////////
    fun onBackClick(view: View) {
        finish()
    }

    ///////////////////////////////////////////////////
    //点击事件，解除绑定
    ///////////////////////////////////////////////////
    fun onUnbindClick(view: View) {
        loadingDialog?.show("确定要解绑吗？")
    }


    override fun initData() {
        viewModel.messageData.observe(this) {
            onUnbindSuccess(it)
        }
        viewModel.entityData.observe(this) {
            showBindInfo(it)
        }
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestQuerySign()
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        // The dialog's callback ignores both of its arguments. It hides the keyboard and then
        // issues the unbind request.
        loadingDialog = MessageDialog(this) { _, _ ->
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestUnBindCard()
        }
        binding.unbindCardButton.setOnClickListener {
            onUnbindClick(it)
        }
    }

}
