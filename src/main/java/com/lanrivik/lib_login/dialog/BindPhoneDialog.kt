/*
 * Dialog that binds a phone number and password to WeChat account details. Opening it through
 * showBindDialog stores openId, unionId, iconUrl and nickName in fields before show, and bindPhone
 * later sends those fields with the phone and the encrypted password to
 * BindPhoneViewModel.bindWeChat. The commit button checks the inputs, shows loading and starts the
 * bind. The result comes back through resultLiveData. On success, the token, the user as JSON and
 * a user name are saved to preferences, a home event is posted and the dialog closes. On error, a
 * toast shows the server's message.
 */
package com.lanrivik.lib_login.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.lanrivik.base.ui.fragment.BaseDialogFragment
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.DialogBindPhoneBinding
import com.lanrivik.lib_login.module.User
import com.lanrivik.lib_login.ui.selectmodel.SelectModelActivity
import com.lanrivik.net.model.NetResult
import common.LoadingUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import common.dpToPx
import common.getScreenSize
import common.isPhoneNumber
import com.lanrivik.base.util.PassWordEncryptor
import app.eventbus.BusSubscriptions
import org.koin.android.ext.android.inject

class BindPhoneDialog : BaseDialogFragment<BindPhoneViewModel, DialogBindPhoneBinding>() {

    override fun getLayoutResId() = R.layout.dialog_bind_phone

    /**
     * These four values are filled by showBindDialog and read only when bindPhone builds the
     * request.
     */
    var openId: String = ""
    var nickName: String = ""
    var iconUrl: String = ""
    var unionId: String = ""

    override fun onStart() {
        super.onStart()
        setPageName("微信登录绑定手机号")
    }

    override fun initData() {

    }

    override fun initViews() {
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
        // Width is the screen width minus dpToPx(80); for example, on a 1080px-wide screen where
        // that is 240px, the card is 840px wide, and its height wraps its content.
        binding.contentLayout.layoutParams =
            ConstraintLayout.LayoutParams(getScreenSize(requireContext()).x - dpToPx(requireContext(), 80), WRAP_CONTENT).apply {
                topToTop = 1
                bottomToBottom = 1
            }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.tsLayout.setOnClickListener {
        }
        // Each clear icon empties its field; the watchers below then hide the icon again because
        // the text is now empty.
        binding.usernameIcon.setOnClickListener {
            binding.phoneEdit.setText("")
        }
        binding.passIcon.setOnClickListener {
            binding.passwordEdit.setText("")
        }

        // Leaves the dialog for SelectModelActivity and dismisses this dialog.
        binding.tsLayout.setOnClickListener {
            SelectModelActivity.start(requireContext())
            dismiss()
        }

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            // The clear icon shows only while its field holds text.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    binding.usernameIcon.visibility = View.GONE
                } else {
                    binding.usernameIcon.visibility = View.VISIBLE
                }
            }
        })
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    binding.passIcon.visibility = View.GONE
                } else {
                    binding.passIcon.visibility = View.VISIBLE
                }
            }
        })

        // Loading is hidden for both success and error, closing the indicator that the commit
        // handler opened.
        getViewModel().resultLiveData.observe(this) { result ->
            LoadingUtil.hideLoading()
            when (result) {
                is NetResult.Success -> {
                    val userData = PrefsHelper.preferences().edit()
                    userData.putString("token", result.data.token)
                    userData.putString("UserMessage", Gson().toJson(result.data))
                    // UserName takes mobile only when serialNumber is null or empty; otherwise
                    // serialNumber is used even if mobile is set.
                    if (result.data.serialNumber.isNullOrEmpty()) {
                        userData.putString("UserName", result.data.mobile)
                    } else {
                        userData.putString("UserName", result.data.serialNumber)
                    }
                    BusSubscriptions.postEvent(R.id.id_home.toString())
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    userData.apply()
                    dismiss()
                }
                is NetResult.Error -> {

                    ToastUtil.showToast(result.exception.respDesc)
                }
            }
        }

        binding.commitButton.setOnClickListener {
            val phone = binding.phoneEdit.text.toString()
            val passWord = binding.passwordEdit.text.toString()
            // Checks run in order and stop at the first failure with its own toast: empty phone,
            // empty password, phone under 11 characters, isPhoneNumber, then password under 6
            // characters. For example, a valid phone with password 12345 gets through every phone
            // check and stops at the length-5 password.
            when {
                TextUtils.isEmpty(phone) -> {
                    ToastUtil.showToast("请输入手机号")
                    return@setOnClickListener
                }
                TextUtils.isEmpty(passWord) -> {
                    ToastUtil.showToast("请输入密码")
                    return@setOnClickListener
                }
                phone.length < 11 -> {
                    ToastUtil.showToast("请输入正确的手机号")
                    return@setOnClickListener
                }
                !isPhoneNumber(phone) -> {
                    ToastUtil.showToast("请输入正确的手机号")
                    return@setOnClickListener
                }
                passWord.length < 6 -> {
                    ToastUtil.showToast("请输入6位以上的密码!")
                    return@setOnClickListener
                }
            }

            // Loading appears only after every check passes, and the resultLiveData observer hides
            // it.
            LoadingUtil.showLoading(requireContext())
            //进行绑定
            bindPhone(phone, passWord)
        }
    }

    /**
     * The JvmName renames the generated getter, which would otherwise have the same JVM signature
     * as the getViewModel() override.
     */
    @get:JvmName("injectedViewModel")
    private val viewModel by inject<BindPhoneViewModel>()

    override fun getViewModel(): BindPhoneViewModel {
        return viewModel
    }

    //绑定手机号 依赖互联网，微信登录后的 nickName 等信息
    private fun bindPhone(phone: String, passWord: String) {
        // The password is passed only after PassWordEncryptor.encrypt, never as typed.
        getViewModel().bindWeChat(openId, unionId, iconUrl, nickName, phone, PassWordEncryptor.encrypt(passWord))
    }

    //传入微信的信息
    fun showBindDialog(supportFragmentManager: FragmentManager, tag: String, openId: String, unionid: String, iconUrl: String, nickName: String) {
        // The fields are set before show() so they are in place before the commit button can call
        // bindPhone.
        this.openId = openId
        this.unionId = unionid
        this.iconUrl = iconUrl
        this.nickName = nickName
        show(supportFragmentManager, tag)
    }

}
