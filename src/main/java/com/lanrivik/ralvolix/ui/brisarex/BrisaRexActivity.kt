/*
 * Lets the user exchange a points balance, passed in through the start intent, using one of two
 * exchange types. The amount field starts filled with the balance. A text watcher keeps the amount
 * from going above the balance and strips leading zeros. commitClick checks the amount and the
 * chosen type before it shows the password dialog. The password is encrypted and checked through
 * the view model; a successful check makes the observer send the exchange request, and the
 * exchange result opens the completion screen and closes this one.
 */
package com.lanrivik.ralvolix.ui.brisarex

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.checkpass.CheckPassDialog
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.util.PassWordEncryptor
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityBrisaRexBinding
import com.lanrivik.ralvolix.dialog.change.ChangeDialog
import com.lanrivik.ralvolix.dialog.rule.RuleDialog
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import com.lanrivik.ralvolix.ui.withdrawalcomplete.WithdrawalCompleteActivity
import org.koin.android.ext.android.inject

/**
 * 文件说明: 积分兑换话费and佣金
 */
class BrisaRexActivity : BaseActivity<BrisaRexViewModel, ActivityBrisaRexBinding>() {

    companion object {
        /**
         * The balance goes under KEY_OBJECT1 as a string. initViews reads it back and converts it
         * with toInt in every comparison, so it must be a string of digits.
         */
        fun start(ctx: Context, integral: String) {
            val intent = Intent(ctx, BrisaRexActivity::class.java).apply {
                putExtra(BaseActivity.KEY_OBJECT1, integral)
            }
            ctx.startActivity(intent)
        }
    }


    /**
     * Koin supplies the view model, and its LiveData fields are observed in initData.
     */
    override val viewModel: BrisaRexViewModel by inject()


    //兑换方式弹窗
    private var changeDialog: ChangeDialog? = null
    private var ruleDialog: RuleDialog? = null
    private var passWordDialog: CheckPassDialog? = null
    /**
     * Balance taken from the intent; it stays empty if the extra is missing.
     */
    private var integral = ""
    /**
     * -1 means no type has been chosen yet. ChangeDialog sets it, and commitClick treats 0 as one
     * type with a 10000 minimum and any other value as the other with a 30000 minimum.
     */
    private var exchangeType = -1

    override fun getLayoutResId3(): Int {
        return R.layout.activity_points_exchange
    }

    override fun onStart() {
        super.onStart()
        setPageName("积分兑换话费和佣金")
    }

    override fun initData() {
        // This fires only after a successful exchange request, and it moves the user on to the
        // completion screen.
        viewModel.exchangeResult.observe(this) {
            openCompleteActivity(it)
        }
        //校验密码成功
        viewModel.passWordResult.observe(this) {
            onPassWordResult(it)
        }
    }

    override fun initViews() {
        applyFitsGrayBar()
        binding.titleExplainText.setOnClickListener {
            showRuleDialog(it)
        }

        // The callback receives the password as typed, and onPassWordClick encrypts it before
        // checking.
        passWordDialog = CheckPassDialog(this) {
            onPassWordClick(it)
        }

        binding.backButton.setOnClickListener {
            closeActivity(it)
        }

        integral = intent.getStringExtra(KEY_OBJECT1) ?: ""
        binding.exchangeNumberInput.setText(integral)
        if (integral.isNotEmpty())
            binding.exchangeTsText.text = "目前可兑换佣金分值${integral}"

        // Both callbacks read the field again instead of using their arguments. Calling setText
        // inside them runs the watcher again, and the nested calls stop because the rewritten text
        // no longer meets the condition that caused the rewrite.
        binding.exchangeNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val content = binding.exchangeNumberInput.text.toString()
                if (content.isNotEmpty()) {
                    // With a balance of 500, the input "0020" becomes "020" and then "20", one
                    // zero per pass, each time with the cursor at the end. A value of 500 or more
                    // is left to afterTextChanged.
                    if (content.length > 1 && content.toInt() < integral.toInt()) {
                        val head = content.substring(0, 1)
                        if (head.toInt() == 0) {
                            try {
                                binding.exchangeNumberInput.setText(content.substring(1, content.length).toString())
                                binding.exchangeNumberInput.setSelection(binding.exchangeNumberInput.text.toString().length)
                            } catch (e: NumberFormatException) {

                            }
                        }
                    }

                } else {
                    // An emptied field is set back to "0", so it is never left empty, and
                    // commitClick then rejects the 0.
                    binding.exchangeNumberInput.setText("0")
                    binding.exchangeNumberInput.setSelection(1)
                }

            }

            override fun afterTextChanged(s: Editable?) {
                val content = binding.exchangeNumberInput.text.toString()
                if (content.isNotEmpty()) {
                    // With a balance of 500, typing 700 resets the field to "500" and moves the
                    // cursor to the end.
                    if (content.toInt() > integral.toInt()) {
                        binding.exchangeNumberInput.setText(integral)
                        binding.exchangeNumberInput.setSelection(integral.length)
                    }
                }
            }

        })
        // The selection records the type code, shows its name on exchangeNewText and closes the
        // dialog.
        changeDialog = ChangeDialog { type, typeName ->
            exchangeType = type
            binding.exchangeNewText.text = typeName
            changeDialog?.dismiss()
        }

        binding.exchangeNewText.setOnClickListener {
            showChangeDialog(it)
        }

        binding.commitButton.setOnClickListener {
            commitClick(it)
        }

    }


    /**
     * The rule dialog is created on the first tap and reused after that.
     */
    private fun showRuleDialog(it: View) {
        if (ruleDialog == null) {
            ruleDialog = RuleDialog(this)
        }
        ruleDialog?.show()
    }

    private fun closeActivity(it: View) {
        finish()
    }


    private fun showChangeDialog(v: View) {
        changeDialog?.show(supportFragmentManager, "exchange")
    }

    private fun commitClick(v: View) {
        val content = binding.exchangeNumberInput.text.toString()
        // The checks run in order and stop at the first failure, each with its own toast: the
        // amount is nonzero, a multiple of 100, a type is chosen, and the type's minimum is met.
        // For example, 25000 with type 0 opens the password dialog, but the same amount with type
        // 1 is below 30000 and is rejected.
        if (content.isNotEmpty() && content.toInt() != 0) {
            if (content.toInt() % 100 == 0) {
                if (exchangeType != -1) {

                    if (exchangeType == 0) {
                        if (content.toInt() >= 10000) {
                            passWordDialog?.show()
                        } else {
                            ToastUtil.show("兑换话费积分最少1万")
                        }
                    } else {
                        if (content.toInt() >= 30000) {
                            passWordDialog?.show()
                        } else {
                            ToastUtil.show("兑换佣金积分最少3万")
                        }
                    }
                } else {
                    ToastUtil.show("请选择兑换方式")
                }

            } else {
                ToastUtil.show("积分必须是100的倍数")
            }

        } else {
            ToastUtil.show("积分不能为0")
        }
    }

    /**
     * The completion screen receives the exchange type along with the result, and then this screen
     * finishes.
     */
    private fun openCompleteActivity(withdrawalEntity: WithdrawalEntity) {
        WithdrawalCompleteActivity.start(this, exchangeType, withdrawalEntity)
        finish()
    }

    /**
     * The code returned by the check is not used. The amount is read from the field again at this
     * point and sent with the type as its decimal string.
     */
    private fun onPassWordResult(code: String) {
        passWordDialog?.dismiss()
        KeyboardUtil.hideKeyboard(this)
        val content = binding.exchangeNumberInput.text.toString()
        viewModel.requestScoreExchange(content, exchangeType.toString())

    }

    /**
     * Only the encrypted form of the password is passed on to the view model.
     */
    private fun onPassWordClick(pass: String) {
        KeyboardUtil.hideKeyboard(this)
        val content = PassWordEncryptor.encrypt(pass)

        viewModel.requestCheckPassWord(content)

    }


}
