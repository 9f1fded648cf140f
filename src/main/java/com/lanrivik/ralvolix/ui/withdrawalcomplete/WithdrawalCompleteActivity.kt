/*
 * Shows the result screen after a withdrawal or an exchange, driven by an int type and a
 * WithdrawalEntity read from the launching intent. initViews relabels the page for every type
 * except 2 and fills the amount and time from the entity. If the entity is absent, the screen
 * closes itself and shows a toast. The action button posts the home item's id, as a string, as an
 * event on the bus.
 */
package com.lanrivik.ralvolix.ui.withdrawalcomplete

import android.content.Context
import android.content.Intent
import android.view.View

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalCompleteBinding
import com.lanrivik.ralvolix.entity.WithdrawalEntity

import app.common.ToastUtil
import common.fenToYuan
import app.eventbus.BusSubscriptions

class WithdrawalCompleteActivity : BaseViewDataActivity<ActivityWithdrawalCompleteBinding>() {

    override fun onStart() {
        super.onStart()
        setPageName("提现完成 兑换完成")
    }

    override fun initViews() {
        setStatusBarWhite()
        // A missing type falls back to 1. Any value other than 2 takes the exchange layout. Type 0
        // gets the phone-credit message and every other value gets the commission message. Only 0
        // and 1 set descText, so a value such as 3 keeps the layout's text.
        val type = intent.getIntExtra(extraKey1, 1)
        if (type != 2) {
            binding.footerText.text = "兑换状态"
            binding.accountText.text = "兑换成功"
            if (type == 0) {
                binding.statusText.text = "您兑换的话费将会转入分享号码账户中"
            } else {
                binding.statusText.text = "您兑换的佣金将会转入佣金账户中"
            }
            binding.timeText.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            if (type == 0) {
                binding.descText.text = "兑换话费"
            } else if (type == 1) {
                binding.descText.text = "兑换金额"
            }
        }
        intent.getParcelableExtra<WithdrawalEntity>(extraKey2)?.let {
            binding.titleText.text = "\u00a5${it.money.fenToYuan()}"
            binding.hintText.text = it.payTime
            // Only type 2 keeps priceText visible, and it fills it with the rate.
            if (type == 2) {
                binding.priceText.text = it.rate
            }
        } ?: run {
            finish()
            ToastUtil.show("获取数据失败")
        }
        binding.backButton.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { BusSubscriptions.instance.postEvent("${R.id.id_home}") }
    }

    companion object {

        fun start(ctx: Context, type: Int, bean: WithdrawalEntity) {
            val intent = Intent(ctx, WithdrawalCompleteActivity::class.java)
            intent.putExtra(BaseActivity.KEY_OBJECT1, type)
            intent.putExtra(BaseActivity.KEY_OBJECT2, bean)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId2(): Int = R.layout.activity_withdrawal_complete


    override fun initData() {

    }

}
