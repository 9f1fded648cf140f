/*
 * Lets the user withdraw a balance. The amount field is prefilled with the passed-in amount,
 * capped at maxAmount, and the shown fee is recomputed whenever the amount or the arrival-time
 * option changes. Submitting requires a non-zero amount and a ticked agreement, and then opens a
 * password dialog whose encrypted input goes to the ViewModel. The password-result observer sends
 * the withdrawal request. The withdrawal-result observer opens the completion page and finishes
 * this screen.
 */
package com.lanrivik.ralvolix.ui.withdrawal

import com.lanrivik.base.util.PassWordEncryptor as PasswordEncryptor
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.checkpass.CheckPassDialog
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.common.yuanToFen
import app.withdrawal.dialog.WithdrawalDialog
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalBinding
import com.lanrivik.ralvolix.dialog.monrytime.MoneyTimeDialog
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import com.lanrivik.ralvolix.ui.withdrawalcomplete.WithdrawalCompleteActivity
import db.Logger
import java.math.BigDecimal
import org.koin.android.ext.android.inject

class WithdrawalActivity : BaseActivity<WithdrawalViewModel, ActivityWithdrawalBinding>() {
    private var protocolChecked = false // 协议勾选状态
    private var moneyTimeDialog: MoneyTimeDialog? = null // 到账时间选择弹窗
    private var explainDialog: WithdrawalDialog? = null // 标题说明弹窗
    private var passwordDialog: CheckPassDialog? = null // 密码弹窗
    override val viewModel: WithdrawalViewModel by inject()

    /**
     * Cap in whole units for one withdrawal. Both the initial prefill and the text watcher clamp
     * to it.
     */
    private var maxAmount = 10000 // 单笔最大提现金额
    // 手续费类型: 0-7%, 1-3%, 其他-8%
    private var feeType = 2

    // 伴生对象 - 静态方法
    companion object {
        /**
         * The available amount travels as an Int under KEY_OBJECT1, and initViews reads it back
         * with a default of 0.
         */
        fun start(ctx: Context, withdrawal: Int) {
            val intent = Intent(ctx, WithdrawalActivity::class.java)
            intent.putExtra(KEY_OBJECT1, withdrawal)
            ctx.startActivity(intent)
        }
    }

    // 初始化ViewModel观察者
    override fun initData() {
        // 观察提现结果
        viewModel.withdrawalResult.observe(this) { entity ->
            openCompletePage(entity)
        }

        // 观察密码验证结果
        viewModel.checkPassWordResult.observe(this) { it ->
            // 关闭密码弹窗
            passwordDialog?.dismiss()
            // 隐藏键盘
            KeyboardUtil.hideKeyboard(this)
            // 获取提现金额并请求提现
            val amount = binding.withdrawalPrice.text.toString()
            // The emitted value is not inspected, so any emission of checkPassWordResult triggers
            // the request. The field holds a whole-number amount, which is converted with
            // yuanToFen and sent as a string.
            viewModel.requestWithdrawal(amount.toInt().yuanToFen().toInt().toString())
        }
    }

    override fun onStart() {
        super.onStart()
        setPageName("佣金提现页面")
    }

    // 初始化视图组件
        override fun initViews() {
            grayBar1(binding.state)
            // 返回按钮点击事件
            binding.back.setOnClickListener { finish() }

        // 协议勾选点击事件
        binding.selectImg.setOnClickListener {
            // Flips the flag and swaps the drawable together, so the image matches
            // protocolChecked, which the submit button reads.
            protocolChecked = if (protocolChecked) {
                binding.selectImg.setBackgroundResource(com.lanrivik.lib_login.R.drawable.select_no)
                false
            } else {
                binding.selectImg.setBackgroundResource(com.lanrivik.lib_login.R.drawable.select)
                true
            }
        }

        // 协议文本点击事件
        binding.agreementLayout.setOnClickListener {
            openAgreement()
        }

        // 标题说明点击事件
        binding.titleExplain.setOnClickListener {
            if (explainDialog == null) {
                explainDialog = WithdrawalDialog(this)
            }
            explainDialog?.show()
        }

        // 获取传入的提现金额
        val availableAmount = intent.getIntExtra(KEY_OBJECT1,0)
        // The prefill is clamped. With availableAmount 15000 the field shows 10000, and the fee at
        // the default feeType 2 (8%) shows 800.00.
        if (availableAmount>maxAmount){
            binding.withdrawalPrice.setText(maxAmount.toString())
            binding. withdrawalPriceTs.setText("扣取转账费约"+calculateFee(maxAmount.toString())+"元")
        }else {
            // 设置提现金额和手续费
            binding.withdrawalPrice.setText(availableAmount.toString())
            binding. withdrawalPriceTs.setText("扣取转账费约"+calculateFee(availableAmount.toString())+"元")
        }

        // 金额输入框文本变化监听
        binding.withdrawalPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every edit. Clamping calls setText, which runs this callback again with the
            // clamped value; that value passes both checks and only refreshes the fee.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // 限制单笔最大提现金额
                try {
                    if (start >= 0) {
                        val price = text.toString().toInt()
                        Logger.d("--------$price")
                        // The cap is checked before the balance. 20000 against a balance of 15000
                        // becomes 10000 with a toast, while 9000 against a balance of 8000 becomes
                        // 8000 silently.
                        if (price > maxAmount) {
                            val maxStr = maxAmount.toString()
                            binding.withdrawalPrice.setText(maxStr)
                            binding.withdrawalPrice.setSelection(binding.withdrawalPrice.text.toString().length)
                            ToastUtil.show("单笔最多一万")
                        }else if (price>availableAmount){
                            binding.withdrawalPrice.setText(availableAmount.toString())
                            binding.withdrawalPrice.setSelection(availableAmount.toString().length)
                        }
                        // 更新手续费显示
                        binding. withdrawalPriceTs.setText("扣取转账费约"+ calculateFee(binding.withdrawalPrice.text.toString())+"元")
                    }
                } catch ( e:NumberFormatException ){
                    // Reached for empty input, such as after deleting every digit, and for digits
                    // beyond Int range.
                    binding. withdrawalPriceTs.setText("扣取转账费约0元")

                    binding.withdrawalPrice.setSelection(binding.withdrawalPrice.text.toString().length)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // 初始化到账时间选择弹窗
        moneyTimeDialog = MoneyTimeDialog { type, value ->
            feeType = type // 更新手续费类型
            moneyTimeDialog?.dismiss() // 关闭弹窗
            binding.withdrawalTime.text = value // 更新到账时间显示
            // Uses the feeType just stored. An empty amount field makes BigDecimal throw, so the
            // fee is shown as 0.
            binding. withdrawalPriceTs.text = try {
                "扣取转账费约"+ calculateFee(binding.withdrawalPrice.text.toString())+"元" // 更新手续费
            } catch (e: NumberFormatException) {
                "扣取转账费约0元"
            }
        }
        // 到账时间点击事件
        binding.withdrawalTime.setOnClickListener { moneyTimeDialog?.show(supportFragmentManager, "time") }
        binding.withdrawalTimeRight.setOnClickListener { moneyTimeDialog?.show(supportFragmentManager, "time") }

        // 初始化密码弹窗
        passwordDialog = CheckPassDialog(this) {
            KeyboardUtil.hideKeyboard(this) // 隐藏键盘
            // The ViewModel's answer comes back through checkPassWordResult, which is observed in
            // initData.
            viewModel.requestCheckPassWord(PasswordEncryptor.encrypt(it)) // 验证密码
        }

        // 提现按钮点击逻辑
        binding.withdrawalButton.setOnClickListener {
            val amount = binding.withdrawalPrice.text.toString()
            // The checks run in order: empty, then zero, then agreement. Only when all three pass
            // is the password dialog shown.
            if (amount.isNotEmpty()) {
                if (amount.toInt() != 0) {
                    if (!protocolChecked) {
                        // 未勾选协议提示
                        ToastUtil.show("请同意并勾选下面协议")
                    } else {
                        // 显示密码验证弹窗
                        passwordDialog?.show()
                    }
                } else {
                    // 金额为0提示
                    ToastUtil.show("提现金额不能为0")
                }
            } else {
                // 金额为空提示
                ToastUtil.show("提现金额不能为空")
            }
        }
    }

    /**
     * 计算手续费
     * @param money 提现金额字符串
     *
     */
    private fun calculateFee(money: String):String{
        // BigDecimal keeps exact results whose scale is the sum of both scales: 250 at 3% gives
        // 7.50. Blank or non-numeric input throws NumberFormatException, which the watcher and the
        // time-dialog callback catch.
        val amount = BigDecimal(money) // 将字符串转为BigDecimal
        val rate = BigDecimal(  // 根据手续费类型计算
            when (feeType) {
                0 -> "0.07" // 7%
                1 -> "0.03" // 3%
                2 -> "0.08"  // 8%
                else -> "0.08" // 默认
            }
        )

        return rate.multiply(amount).toString()
    }


    // 打开协议页面
    private fun openAgreement() {
        WebActivity.launcher.start(
            this,
            -1,
            "共享经济合作伙伴协议",
            "http://docs.example/app/Protocols/protocol.html"
        )
    }

    // 打开提现完成页面
    private fun openCompletePage(entity: WithdrawalEntity) {
        // Finishing removes this form from the back stack, so pressing back on the completion page
        // does not return here.
        WithdrawalCompleteActivity.start(this, 2, entity) // 跳转提现完成页
        finish() // 关闭当前页面
    }

    // 获取布局资源ID
    override fun getLayoutResId3(): Int = R.layout.activity_withdrawal
}
