/*
 * Registration screen that collects a phone number, SMS code, password, optional invite code and a
 * role, then sends them to RegisterViewModel. initViews wires the inputs and asks the view model
 * for roles. initData observes three view model streams: roles, which build the role dialog;
 * register results, which drive the SMS countdown; and pay results, which route to payment or
 * completion. Picking a role in the dialog sets roleId and money, which onSubmitClick and
 * onPayResult read later. agreeClick, roleId and money are the state shared between the click
 * handlers and these observers.
 */
package com.lanrivik.lib_login.ui.register

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.isValidMobile
import common.isValidPhone
import common.isValidSmsCode
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityRegisterBinding
import com.lanrivik.lib_login.dialog.role.RoleDialog
import com.lanrivik.lib_login.dialog.roleexplain.RoleExplainDialog
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.lib_login.ui.registercomplete.RegisterCompleteActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.base.util.PassWordEncryptor
import org.koin.android.ext.android.inject
import login.register.SmsCodeButtonHelper

class RegisterActivity : BaseActivity<RegisterViewModel,ActivityRegisterBinding>() {

    /**
     * 倒计时帮助类
     */
    var smsCodeTimer: SmsCodeButtonHelper? = null

    /**
     * 角色说明dialog
     */
    var roleExplainDialog: RoleExplainDialog? = null

    /**
     * 是否同意协议
     */
    var agreeClick = false

    /**
     * 角色id
     */
    var roleId = -1

    var roleDialog: RoleDialog? = null
    /**
     * Role price copied from the picked role; it stays empty until a role is chosen, and
     * onPayResult then treats it as free.
     */
    var money = ""
    override val viewModel: RegisterViewModel by inject()

    override fun getLayoutResId3(): Int = R.layout.activity_register


    override fun onStart() {
        super.onStart()
        // Set on every onStart, so the page name is restored each time the screen returns to the
        // foreground.
        pageName = "注册页面"
    }


    override fun initData() {

        // A Success result starts the SMS countdown and an Error result resets the button, so this
        // stream controls the state of secondLabel.
        viewModel.getRegisterResult().observe(this) { result ->
            onRegisterResult(result)
        }
        // 监听角色列表
        viewModel.getRoles().observe(this) { roles ->
            onRolesUpdate(roles)
        }
        viewModel.getPayResult().observe(this) { result ->
            onPayResult(result)
        }
    }

    private fun onRegisterResult(result: NetResult<*>) {
        when (result) {
            is NetResult.Success -> {
                // 开始倒计时
                smsCodeTimer?.timer?.start()
            }
            is NetResult.Error -> {
                // 失败时重置验证码按钮
                smsCodeTimer?.handler?.sendEmptyMessage(0)
                // The server's description from the error is shown as the toast text.
                ToastUtil.showToast(result.exception.respDesc)
            }
            else -> {}
        }
    }

    // 处理角色列表更新
    private fun onRolesUpdate(roles: List<RoleBean>) {
        // The dialog is built only from the first role list; later lists from the view model are
        // ignored while roleDialog exists.
        if (roleDialog==null){
            // The callback is the only place roleId and money are set, and it also shows the role
            // name on actionText.
            roleDialog=RoleDialog(roles){
                roleId = it.rId
                money = it.money
                mViewBinding.actionText.text = it.rName
                roleDialog?.dismiss()
            }
        }
    }


    private fun onPayResult(result: PayEntity) {
        when {
            // The empty and "0" checks run first so toDouble() is only reached for a non-empty
            // string; a decimal money such as "9.9" is read as it is. Only a price above zero
            // goes to payment; otherwise registration is finished with type 4 and the phone
            // number, and this page closes.
            money.isNotEmpty() && money != "0" && money.toDouble() > 0 -> {
                PayActivity.launcher.start(this,result)
            }
            else -> {
                RegisterCompleteActivity.start(this,4,mViewBinding.secondInput.text.toString())
                finish()
            }
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        roleExplainDialog = RoleExplainDialog()
        // Falls back to -1 when the activity is started without the extra, so queryRole then
        // receives "-1".
        val type = intent.getIntExtra(keyObject1, -1)
        // Only type 1 shows firstLabel, which opens the role explanation dialog.
        when (type) {
            1 -> {
                mViewBinding.firstLabel.visibility = View.VISIBLE
            }
            else -> {
                mViewBinding.firstLabel.visibility = View.GONE
            }
        }
        mViewBinding.infoIcon.setOnClickListener {
            onAgreementCheckClick(it)
        }
        mViewBinding.firstLabel.setOnClickListener {
            onRoleExplainClick(it)
        }
        mViewBinding.firstIcon.setOnClickListener {
            onCloseClick(it)
        }
        mViewBinding.infoText.setOnClickListener {
            onServiceAgreementClick(it)
        }
        mViewBinding.bottomText.setOnClickListener {
            onPrivacyClick(it)
        }
        // The helper drives the countdown on secondLabel and gets this activity from the lambda.
        smsCodeTimer = SmsCodeButtonHelper(mViewBinding.secondLabel) { this }
        viewModel.queryRole(type.toString())
        mViewBinding.actionText.setOnClickListener {
            onRoleSelectClick(it)
        }
        // Each watcher shows its field's clear icon only while the field has text: phone uses
        // thirdIcon, password uses secondIcon, invite code uses fourthIcon.
        mViewBinding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mViewBinding.secondInput.text.toString().isNotEmpty()) {
                    mViewBinding.thirdIcon.visibility = View.VISIBLE
                } else {
                    mViewBinding.thirdIcon.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mViewBinding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mViewBinding.firstInput.text.toString().isNotEmpty()) {
                    mViewBinding.secondIcon.visibility = View.VISIBLE
                } else {
                    mViewBinding.secondIcon.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mViewBinding.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mViewBinding.thirdInput.text.toString().isNotEmpty()) {
                    mViewBinding.fourthIcon.visibility = View.VISIBLE
                } else {
                    mViewBinding.fourthIcon.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mViewBinding.secondLabel.setOnClickListener {
            onSmsButtonClick(it)
        }
        mViewBinding.subLayout.setOnClickListener {
            onBackClick(it)
        }
        mViewBinding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
        mViewBinding.thirdIcon.setOnClickListener {
            onClearPhoneClick(it)
        }
        mViewBinding.secondIcon.setOnClickListener {
            onClearPasswordClick(it)
        }
        mViewBinding.fourthIcon.setOnClickListener {
            onClearInviteClick(it)
        }

    }

    /**
     * Checks run in a fixed order: agreement, phone format, SMS code format, password length,
     * invite code, then role. Only the agreement, password and role checks show a toast.
     */
    private fun onSubmitClick(view: View) {
        if (!agreeClick) {
            ToastUtil.showToast("请同意并勾选下面协议")
            return
        }
        val phone = mViewBinding.secondInput.text.toString()
        val smsCode = mViewBinding.fourthInput.text.toString()
        val password = mViewBinding.firstInput.text.toString()
        val inviteCode = mViewBinding.thirdInput.text.toString()
        if (phone.isValidMobile()) {
            if (smsCode.isValidSmsCode()) {
                // A password needs at least 6 characters: "abc12" (5) is rejected and "abc123"
                // passes.
                if (password.isNotEmpty() && password.length>5) {
                    if (inviteCode.isNotEmpty()) {
                        // A non-empty invite code must pass isValidPhone(1) before the role check
                        // is reached.
                        if (inviteCode.isValidPhone(1)){
                            if (roleId!=-1){
                                KeyboardUtil.hideKeyboard(this)
                                // The password is sent only after PassWordEncryptor.encrypt, and
                                // the final "0" matches the type used by sendSmsCode.
                                viewModel.register(phone,PassWordEncryptor.encrypt(password),smsCode,inviteCode,roleId.toString(),"0")
                            }else{
                                ToastUtil.showToast("请选择角色")
                            }
                        }
                    } else {
                        if (roleId!=-1){
                            KeyboardUtil.hideKeyboard(this)
                            // With an empty invite code, this fixed string is sent in the invite
                            // position.
                            viewModel.register(phone,PassWordEncryptor.encrypt(password),smsCode,"13800000000",roleId.toString(),"0")
                        }else{
                            ToastUtil.showToast("请选择角色")
                        }
                    }

                } else {
                    ToastUtil.showToast("请输入正确格式的密码")
                }
            }
        }

    }


    /**
     * 切换同意协议的勾选状态
     */
    private fun onAgreementCheckClick(view: View) {
        // The drawable is swapped together with the flag, so the icon always shows the current
        // agreement state.
        if (agreeClick) {
            agreeClick = false
            mViewBinding.infoIcon.setBackgroundResource(R.drawable.select_no)
        } else {
            agreeClick = true
            mViewBinding.infoIcon.setBackgroundResource(R.drawable.select)
        }
    }

    /**
     * 发送短信按钮点击
     */
    private fun onSmsButtonClick(view: View) {
        val phone = mViewBinding.secondInput.text.toString()
        if (phone.isValidMobile()) {
            // The button is put into its sending state before the request, and onRegisterResult
            // later starts or resets it.
            smsCodeTimer?.showSending(phone)
            viewModel.sendSmsCode(phone, "0")
        }
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 清除手机号输入内容
     */
    private fun onClearPhoneClick(view: View) {
        mViewBinding.secondInput.setText("")
    }

    /**
     * 清除密码输入内容
     */
    private fun onClearPasswordClick(view: View) {
        mViewBinding.firstInput.setText("")
    }

    /**
     * 清除邀请码
     */
    private fun onClearInviteClick(view: View) {
        mViewBinding.thirdInput.setText("")
    }

    private fun onRoleExplainClick(view: View) {
        roleExplainDialog?.show(supportFragmentManager, "roleExplain")
    }

    private fun onCloseClick(view: View) {
        finish()
    }


    private fun onServiceAgreementClick(view: View) {
        WebActivity.launcher.start(this,1)
    }

    private fun onPrivacyClick(view: View) {
        WebActivity.launcher.start(this,-1,"隐私协议", "http://privacy.example/app/android.html")
    }



    /**
     * 角色选择
     */
    private fun onRoleSelectClick(view: View) {
        // Does nothing until the role list has arrived and onRolesUpdate has built the dialog.
        roleDialog?.show(supportFragmentManager, "role")

    }

    companion object{
        /**
         * type is stored under keyObject1 and read back in initViews.
         */
        fun start(ctx: Context,type: Int) {
            val intent = Intent(ctx, RegisterActivity::class.java)
            intent.putExtra(keyObject1,type)
            ctx.startActivity(intent)
        }
    }

}
