/*
 * A screen where a serial number and an SMS code are entered and submitted. initViews wires the
 * buttons and the text watcher, and initData observes the view model's two LiveData results.
 * Tapping the label validates the number, marks SmsCodeButtonHelper as sending and asks the view
 * model for a code. The reply either starts the countdown timer or resets the helper through its
 * handler. Submitting needs both fields to pass validation; a successful reply shows its message
 * and closes the screen.
 */
package com.lanmetec.agent.ui.dorrefen

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.common.isValidSerial
import app.common.isValidSmsCode
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityDorreFenBinding
import login.register.SmsCodeButtonHelper
import org.koin.android.ext.android.inject

class DorreFenActivity :
    BaseActivity<DorreFenViewModel, ActivityDorreFenBinding>() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, DorreFenActivity::class.java))
        }
    }

    override val viewModel: DorreFenViewModel by inject()

    /**
     * Created in initViews, so it stays null until then. The safe calls below make an early result
     * do nothing.
     */
    private var smsCodeTimer: SmsCodeButtonHelper? = null

    /**
     * On success the helper's countdown starts. On error, message 0 goes to the helper's handler
     * and the server description is shown.
     */
    private fun onSmsCodeResult(result: NetResult<String>) {
        KeyboardUtil.hide()
        when (result) {
            is NetResult.Success -> smsCodeTimer?.timer?.start()
            is NetResult.Error -> {
                smsCodeTimer?.handler?.sendEmptyMessage(0)
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * Only a successful submit closes the screen. After an error the user stays on the form and
     * can retry.
     */
    private fun onSubmitResult(result: NetResult<String>) {
        KeyboardUtil.hide()
        when (result) {
            is NetResult.Success -> {
                ToastUtil.show(result.message)
                finish()
            }
            is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Invalid serial numbers are ignored without feedback. For a valid one, the helper is told
     * which number is being sent to before the request goes out.
     */
    private fun onSendSmsClick(view: View) {
        val number = mViewBinding.firstEditText.text.toString()
        if (number.isValidSerial()) {
            KeyboardUtil.show(this)
            smsCodeTimer?.showSending(number)
            viewModel.sendSmsCode(serialNumber = number, type = "8")
        }
    }

    private fun onSubmitClick(view: View) {
        val number = mViewBinding.firstEditText.text.toString()
        val code = mViewBinding.secondEditText.text.toString()
        // The SMS code is passed as the view model's type argument, and the serial number as
        // serialNumber.
        if (number.isValidSerial() && code.isValidSmsCode()) {
            KeyboardUtil.show(this)
            viewModel.requestDorreFen(serialNumber = number, type = code)
        }
    }

    private fun onClearClick(view: View) {
        mViewBinding.firstEditText.setText("")
    }

    /**
     * The observers are tied to this activity's lifecycle, so results only reach the screen while
     * it is active.
     */
    override fun initData() {
        viewModel.smsCodeResult.observe(this) { onSmsCodeResult(it) }
        viewModel.dorreFenResult.observe(this) { onSubmitResult(it) }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        mViewBinding.iconImage.setOnClickListener { onBackClick(it) }

        smsCodeTimer = SmsCodeButtonHelper(mViewBinding.label) { this }
        mViewBinding.label.setOnClickListener { onSendSmsClick(it) }
        mViewBinding.actionButton.setOnClickListener { onSubmitClick(it) }

        mViewBinding.secondIcon.setOnClickListener { onClearClick(it) }
        // Shows the clear icon only while the first field holds text, and hides it again when the
        // field empties. The other two callbacks are left empty.
        mViewBinding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (mViewBinding.firstEditText.text.toString().isNotEmpty()) {
                    mViewBinding.secondIcon.visibility = View.VISIBLE
                } else {
                    mViewBinding.secondIcon.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_bing_number
    }
}
