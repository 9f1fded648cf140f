/*
 * Runs a login screen offering phone and password login, gated by an agreement checkbox and a
 * captcha image generated on the device, plus a third-party login on the WEIXIN platform through
 * UMShareAPI. Click handlers set up in initViews call the injected LoginViewModel, and initData
 * observes its smsLiveData and loginLiveData for the results. A successful login writes the token,
 * user and channel data to shared preferences, finishes the screen and posts a bus event. The
 * fields filled by authListener (openId, nickName, iconUrl, uid, isThird) are read later by the
 * login error branch to open BindPhoneDialog.
 */
package com.lanrivik.lib_login.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.web.WebActivity
import com.google.gson.Gson
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityLoginBinding
import com.lanrivik.lib_login.dialog.BindPhoneDialog
import com.lanrivik.lib_login.module.User
import com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity
import com.lanrivik.lib_login.ui.register.RegisterActivity
import com.lanrivik.net.model.NetResult
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import db.Logger
import app.common.CaptchaGenerator
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import common.isValidPhone
import app.eventbus.BusSubscriptions
import com.lanrivik.base.util.PassWordEncryptor
import login.register.SmsCodeButtonHelper
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created on the first qualifying login error and reused for later ones.
     */
    private var dialog: BindPhoneDialog? = null
    /**
     * Set to true in authListener.onComplete and to false in doLogin, so it always reflects the
     * most recent login attempt when the login observer runs.
     */
    private var isThird = false  //是否是第三方登录
    /**
     * Toggled only by selectImg; doLogin and the WEIXIN button refuse to proceed while it is
     * false.
     */
    private var isSelect = false //是否勾选了用户协议

    /**
     * Assigned in initViews; the observers use safe calls on it.
     */
    private var helper: SmsCodeButtonHelper? = null

    /**
     * Copied from the third-party auth result map; each stays empty when its key is missing.
     */
    private var openId = ""
    private var nickName = ""
    private var iconUrl=""
    private var uid=""

    override val viewModel: LoginViewModel by inject()

    override fun onStart() {
        super.onStart()
        setPageName("登录")
    }

    override fun getLayoutResId3(): Int = R.layout.activity_login

    override fun initData() {
        // On success this starts the helper's timer; on error it sends message 0 to the helper's
        // handler and shows the server's description.
        viewModel.smsLiveData.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    helper?.timer?.start()
                }

                is NetResult.Error -> {
                    helper?.handler?.sendEmptyMessage(0)
                    ToastUtil.show(it.exception.respDesc)
                }

                else -> {}
            }
        }

        Logger.d("登录")
        viewModel.loginLiveData.observe(this) {
            //隐藏软件盘
            KeyboardUtil.dismissKeyboard()
            when (it) {
                is NetResult.Success -> {

                    val sp = PrefsHelper.sharedPreferences()
                    val edit = sp.edit()

                    //用户token
                    edit.putString("token", it.data.token)

                    //用户个人信息
                    edit.putString("UserMessage", Gson().toJson(it.data))

                    //频道信息
                    edit.putString("ChannelMessageList", Gson().toJson(it.data.channels))

                    //设置用户类型
                    val sType = it.data.role.rType
                    // An empty rType stores 4. Otherwise toInt parses it, and toInt throws
                    // NumberFormatException for a non-numeric value.
                    if (sType.isNotEmpty()) {
                        edit.putInt("switchModel", sType.toInt())
                    } else {
                        edit.putInt("switchModel", 4)
                    }

                    val serialNumber = it.data.serialNumber
                    //用户编号
                    if (!serialNumber.isNullOrEmpty()) {
                        edit.putString(
                            "UserName",
                            serialNumber
                        )
                    } else {
                        edit.putString("UserName", it.data.mobile)
                    }
                    // apply writes all the puts above together and asynchronously, before the
                    // screen closes.
                    edit.apply()

                    finish()
                    // The event key is the integer resource id converted to a string.
                    BusSubscriptions.postEvent(R.id.id_login_succeed.toString())
                }

                is NetResult.Error -> {
                    ToastUtil.show(it.exception.respDesc)
                    // The bind-phone dialog opens only when the code equals "0005" and the last
                    // attempt was a third-party login; a phone login with the same code only shows
                    // the toast.
                    if (it.exception.respCode == "0005" && isThird) {
                        //需要去绑定手机号
                        if (dialog == null) {
                            dialog = BindPhoneDialog()
                        }
                        dialog?.showBindDialog(
                            supportFragmentManager,
                            "dialog",
                            openId,
                            uid,
                            iconUrl,
                            nickName
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Holds the text behind the captcha image currently shown; doLogin compares the user's input
     * against it.
     */
    private var captchaCode="";

    override fun initViews() {
        applyFitsWhiteBar()
        //验证码
        captchaCode = CaptchaGenerator.generateCode()
        // 使用图片生成工具类生成验证码图片
        val captchaBitmap = CaptchaGenerator.renderCaptcha(captchaCode);
        binding.phoneYz.setImageBitmap(captchaBitmap)
        // A tap makes a new code and clears the typed answer, so an entry made for the old image
        // cannot be submitted against the new one.
        binding.phoneYz.setOnClickListener {
            captchaCode = CaptchaGenerator.generateCode()
            // 使用图片生成工具类生成验证码图片
            val captchaBitmap1 = CaptchaGenerator.renderCaptcha(captchaCode);
            binding.phoneYz.setImageBitmap(captchaBitmap1);
            binding.editPhoneYz.setText("");
        }

        // The helper receives the SMS button and a lambda that returns this activity.
        helper = SmsCodeButtonHelper(binding.getSms, { this })

        binding.getSms.setOnClickListener {  //获取验证码

            val phone = binding.editPhone.text.toString()

            // An invalid number sends nothing. showSending runs before the request, and the reply
            // is handled by the smsLiveData observer.
            if (isValidPhone(phone)) {
                helper?.showSending(phone)
                viewModel.sendSmsCode(phone, "0")
            }
        }

        binding.registerTxt.setOnClickListener {//注册协议

            WebActivity.launcher.start(this, 1)
        }

        binding.ysTxt.setOnClickListener {
            WebActivity.launcher.start(this, -1,"隐私协议","http://policy.example/app/android.html")
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.login.setOnClickListener {//登录
            doLogin()
        }

        binding.editPhoneClean.setOnClickListener {
            binding.editPhone.setText("")
        }

        binding.editPassClean.setOnClickListener {
            binding.editPass.setText("")
        }

        binding.selectImg.setOnClickListener {//选择协议
            if (isSelect) {
                isSelect = false
                binding.selectImg.setBackgroundResource(R.drawable.select_no)
            } else {
                isSelect = true
                binding.selectImg.setBackgroundResource(R.drawable.select)
            }
        }


        binding.loginRegister.setOnClickListener {//注册
            RegisterActivity.start(this,1)
        }
        // This local is captured by the click lambda, so the config is built on the first tap and
        // reused on later taps.
        var shareConfig:UMShareConfig?= null
        binding.wxLogin.setOnClickListener {//微信登录
            if (!isSelect) {
                ToastUtil.show("请同意并勾选下面协议")
                return@setOnClickListener
            }
            //微信
            if (null == shareConfig) {
                shareConfig = UMShareConfig()
            }
            // The flag is set again before each setShareConfig call, so every auth request asks
            // for user info with authorization.
            shareConfig?.isNeedAuthOnGetUserInfo(true)
            val umShareAPI = UMShareAPI.get(this)
            umShareAPI.setShareConfig(shareConfig)
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        }

        // Each clear button is visible only while its field is non-empty.
        binding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.editPhone.text.toString().length > 0) {
                    binding.editPhoneClean.visibility = View.VISIBLE
                } else {
                    binding.editPhoneClean.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.editPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.editPass.text.toString().length > 0) {
                    binding.editPassClean.visibility = View.VISIBLE
                } else {
                    binding.editPassClean.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.forgetPass.setOnClickListener {
            ForgetPassActivity.launcher.start(this)
        }
    }

    /**
     * onComplete stores the profile values and marks the attempt as third-party before calling
     * wxLogin. Only openId is sent; the other values wait for a possible bind-phone dialog.
     * onCancel does nothing, and onError only shows a toast.
     */
    var authListener:UMAuthListener =object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onComplete(share_media: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            Logger.d("=====================");
            KeyboardUtil.hideKeyboard(this@LoginActivity);
            openId = data["openid"] ?: ""
            nickName = data["name"] ?: ""
            iconUrl = data["iconurl"] ?: ""
            uid = data["unionid"] ?: ""
            Logger.d("=======" + data);
            isThird = true;
            KeyboardUtil.hideKeyboard(this@LoginActivity);
            viewModel.wxLogin(openId)
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, t: Throwable) {
            ToastUtil.show("授权失败,请重试!")
        }

    }

    /**
     * The checks run in this order: agreement, phone format, password length, captcha. Only the
     * first failing check shows its message. An invalid phone shows no toast from this method.
     */
    private fun doLogin() {

        if (!isSelect) {
            ToastUtil.show("请同意并勾选下面协议")
            return
        }

        val userName = binding.editPhone.text.toString()
        val password = binding.editPass.text.toString()
        val smsCode = binding.editSms.text.toString()
        // This is reset before validation, so an error result after a phone login never opens the
        // bind-phone dialog left over from an earlier WEIXIN attempt.
        isThird = false
        if (isValidPhone(userName)) {
            // At least six characters are required; for example, "abc12" (5) is rejected and
            // "abc123" (6) passes.
            if (password.length > 5) {
                val yzCode = binding.editPhoneYz.text.toString()
                // Only the typed value is trimmed, and the comparison is exact and case-sensitive.
                if(yzCode.trim()==captchaCode){
                    //隐藏软件盘
                    KeyboardUtil.hideKeyboard(this);
                    // Only the output of PassWordEncryptor.encrypt goes to the view model. The raw
                    // password never leaves this method.
                    viewModel.login(userName, PassWordEncryptor.encrypt(password), smsCode)
                }else{
                    ToastUtil.show("验证码错误")
                }
            } else {
                ToastUtil.show("密码长度不能小于6位！")
            }
        }
    }

    companion object{
        /**
         * This launches the screen with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }


}
