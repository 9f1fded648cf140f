/*
 * Runs a phone-plus-SMS-code check whose outcome depends on the integer type extra passed to
 * start. Button clicks validate the input and call NorriTraCheckingViewModel. Its three LiveData
 * results come back through the observers registered in initData, which drive the countdown
 * helper, the toasts and the navigation. Type 1 opens RefuelingBagActivity with the discount list,
 * and any other type opens ModifySetMealActivity; both exits finish this screen.
 */
package com.lanmetec.agent.ui.changepackchecking

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityNorriTraCheckingBinding
import com.lanmetec.agent.entity.ModifyMealEntity
import com.lanmetec.agent.entity.RefuelingBagEntity
import com.lanmetec.agent.ui.modifysetmeal.ModifySetMealActivity
import com.lanmetec.agent.ui.refuelingbag.RefuelingBagActivity
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.isValidCode
import common.isValidPhone
import org.koin.android.ext.android.inject
import login.register.SmsCodeButtonHelper as SmsCodeTimingHelper

class NorriTraCheckingActivity : BaseActivity<NorriTraCheckingViewModel, ActivityNorriTraCheckingBinding>() {
    companion object {
        /**
         * The caller picks the flow by type: 1 selects the discount lookup and any other value
         * selects the package-change lookup. initViews reads the value back under the same key.
         */
        fun start(ctx: Context, type: Int) {
            val intent = Intent(ctx, NorriTraCheckingActivity::class.java)
            intent.putExtra(BaseActivity.KEY_OBJECT1, type)
            ctx.startActivity(intent)
        }
    }

    private var timerHelper: SmsCodeTimingHelper? = null
    /**
     * The default is 1 both here and when the extra is missing, so a launch without a type follows
     * the discount flow.
     */
    private var type: Int = 1
    private val mViewModel: NorriTraCheckingViewModel by inject()

    override val viewModel: NorriTraCheckingViewModel get() {
        return mViewModel
    }

    override fun getLayoutResId(): Int = R.layout.activity_change_pack_checking

    override fun initViews() {
        applyFitsWhiteBar()

        mViewBinding.backButton.setOnClickListener(::onBackClick)
        type = intent.getIntExtra(KEY_OBJECT1, 1)
        val sendSmsView = mViewBinding.getSmsButton
        timerHelper = SmsCodeTimingHelper(sendSmsView) { this }
        mViewBinding.getSmsButton.setOnClickListener(::onSendSmsClick)
        mViewBinding.clearPhoneButton.setOnClickListener(::onClearClick)
        mViewBinding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // The clear button is shown only while the phone field holds text; the check reads the
            // field itself rather than the s parameter.
            override fun afterTextChanged(s: Editable?) {
                if (mViewBinding.phoneEdit.text.toString().isEmpty()) {
                    mViewBinding.clearPhoneButton.visibility = View.GONE
                } else {
                    mViewBinding.clearPhoneButton.visibility = View.VISIBLE
                }
            }
        })
        mViewBinding.bingButton.setOnClickListener(::onSubmitClick)
    }

    /**
     * The observers are bound to this activity's lifecycle, so a result that arrives while the
     * activity is stopped is delivered when it starts again.
     */
    override fun initData() {
        mViewModel.sendCodeResult.observe(this, ::onSendCodeResult)
        mViewModel.availableDiscounts.observe(this, ::onAvailableDiscounts)
        mViewModel.modifyMeal.observe(this, ::onModifyMealLoaded)
    }

    private fun onModifyMealLoaded(entity: ModifyMealEntity) {
        // An empty optionPackage list keeps the user on this screen with a toast instead of
        // navigating.
        if (entity.optionPackage.isNotEmpty()) {
            ModifySetMealActivity.launch(this, entity)
            finish()
        } else {
            ToastUtil.showToast("没有可变更套餐")
        }
    }

    private fun onSendCodeResult(result: NetResult<String>) {
        KeyboardUtil.hideKeyboard()
        when (result) {
            is NetResult.Success -> {
                // Only a successful send starts the countdown timer. On error, the helper's
                // handler receives empty message 0 instead.
                timerHelper?.timer?.start()
                ToastUtil.showToast(result.message)
            }
            is NetResult.Error -> {
                timerHelper?.handler?.sendEmptyMessage(0)
                ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

    private fun onAvailableDiscounts(list: List<RefuelingBagEntity>) {
        // The phone is read from the field when the result arrives, and the SMS code is not
        // forwarded.
        RefuelingBagActivity.start(this, list, mViewBinding.phoneEdit.text.toString())
        finish()
    }

    private fun onSubmitClick(view: View) {
        val phone = mViewBinding.phoneEdit.text.toString()
        // An invalid phone or code ends the click here. This method then sends no request and
        // shows no message.
        when {
            !isValidPhone(phone) -> Unit
            !isValidCode(mViewBinding.smsEdit.text.toString()) -> Unit
            else -> {
                KeyboardUtil.hideSoftInput(this)
                // Both requests take the phone and the entered SMS code. The same type check
                // chooses the SMS code type in onSendSmsClick.
                if (type == 1) {
                    mViewModel.requestAvailableDiscnts(phone, mViewBinding.smsEdit.text.toString())
                } else {
                    mViewModel.requestPackageUserIdByPhone(phone, mViewBinding.smsEdit.text.toString())
                }

            }
        }
    }

    private fun onSendSmsClick(view: View) {
        val phone = mViewBinding.phoneEdit.text.toString()
        if (isValidPhone(phone)) {
            KeyboardUtil.hideSoftInput(this)
            // showSending is called before the request goes out. The countdown timer starts later,
            // in onSendCodeResult, and only on success.
            timerHelper?.showSending(phone)
            mViewModel.sendSmsCode(phone, if (type == 1) "11" else "12")
        }
    }

    private fun onClearClick(view: View) {
        mViewBinding.phoneEdit.setText("")
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
