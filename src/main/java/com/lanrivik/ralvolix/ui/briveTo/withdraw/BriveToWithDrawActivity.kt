/*
 * Shows a withdrawal screen that takes a withdrawable total and an earnings figure from the
 * launching intent, checks the typed amount, and then asks for a password before withdrawing. The
 * button validates the amount and opens CheckPassDialog, which sends the encrypted password to
 * requestCheckPassWord. When checkPassWordResult emits, the dialog closes and requestWithdrawal is
 * sent the amount in cents. When withdrawalResult emits, the screen returns RESULT_OK with the
 * amount as typed and finishes.
 */
package com.lanrivik.ralvolix.ui.briveTo.withdraw

import android.app.Activity
import android.content.Intent
import app.checkpass.CheckPassDialog
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityBriveToWithDrawBinding
import com.lanrivik.ralvolix.ui.briveTo.detail.WithDrawListActivity
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.util.PassWordEncryptor.encrypt
import org.koin.android.ext.android.inject

class BriveToWithDrawActivity : BaseActivity<BriveToWithDrawViewModel, ActivityBriveToWithDrawBinding>() {
    override val viewModel: BriveToWithDrawViewModel by inject()

    /**
     * Assigned only in the withDrawBtn click handler, and the checkPassWordResult observer
     * dismisses it, so a dialog must have been created before that result arrives.
     */
    lateinit var pwdDialog: CheckPassDialog

    override fun getLayoutResId() =  R.layout.activity_virtual_number_with_draw
    override fun initViews() {
        applyFitsWhiteBar()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Either extra may be absent, and then its label keeps its layout text; total_amount is
        // also the upper limit checked on submit.
        val num = intent.getStringExtra(keyObject1)
        val total_amount = intent.getStringExtra(keyObject2)

        total_amount?.let {
            binding.withDrawSum.text = String.format("%s",total_amount)
        }

        num?.let {
            binding.withDrawAll.text = String.format("总收益: %s",num)
        }
        // Fills the input with the full total; does nothing when that extra was not passed.
        binding.withDrawTotal.setOnClickListener {
            total_amount?.let {
                binding.withDrawEt.setText(it)
            }
        }

        binding.titleTv.setOnClickListener {
            WithDrawListActivity.start(this)
        }



        viewModel.checkPassWordResult.observe(this) {
            pwdDialog.dismiss()
            val amount = binding.withDrawEt.text.toString()
            KeyboardUtil.hide(this)
            // Converts to cents through BigDecimal: "12.34" gives 1234.00, sent as "1234"; toInt
            // drops anything past two decimals, so "1.239" is sent as "123".
            viewModel.requestWithdrawal(amount.toDouble().toBigDecimal().movePointRight(2).toInt().toString(), "trumpet")

        }
        viewModel.withdrawalResult.observe(this){
            ToastUtil.show("提现成功")
            // The result extra carries the amount text as typed, not the cents value.
            setResult(Activity.RESULT_OK, Intent().putExtra(keyObject3, binding.withDrawEt.text.toString()))
            finish()
        }
        binding.withDrawBtn.setOnClickListener {
            //输入提现金额
            val amount = binding.withDrawEt.text.toString()
            if (amount.isEmpty()) {
                ToastUtil.show("请输入合法的金额")
                return@setOnClickListener
            }
            // The bounds are inclusive: with total "50", "0.5" and "60" are rejected and "1" or
            // "50" pass.
            if (amount.toDouble()< 1 || amount.toDouble()> total_amount!!.toDouble()){
                ToastUtil.show("请输入合法的金额")
                return@setOnClickListener
            }
            // A new dialog is built on each click; its callback gets the typed password, and the
            // answer comes back through checkPassWordResult.
            pwdDialog = CheckPassDialog(this) {
                KeyboardUtil.hide(this)
                viewModel.requestCheckPassWord(encrypt(it))
            }
            pwdDialog.show()
        }

    }



    override fun initData() {
    }

}
