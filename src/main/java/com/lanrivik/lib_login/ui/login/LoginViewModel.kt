/*
 * Runs WeChat login, password login and SMS-code requests through the repository inside
 * viewModelScope and publishes each NetResult to LiveData for the UI to observe. The coroutines
 * are cancelled when the ViewModel is cleared, and a cancelled request never posts its result.
 */
package com.lanrivik.lib_login.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import app.common.getDeviceModel
import kotlinx.coroutines.launch
import app.login2.LoginRepository

class LoginViewModel(
    private val loginRepo: LoginRepository
) : ViewModel() {

    /**
     * Shared by wxLogin and login, so an observer gets results from both without knowing which
     * call produced them.
     */
    val loginLiveData = MutableLiveData<NetResult<User>?>()

    val smsLiveData = MutableLiveData<NetResult<String>?>()

    /**
     * 微信登录
     */
    fun wxLogin(openId: String) {
        viewModelScope.launch {
            val result = loginRepo.wxLogin(openId = openId)
            // postValue hands the value to the main thread; if two results are posted before it
            // runs, only the later one reaches observers.
            loginLiveData.postValue(result)
        }
    }

    /**
     * 登录
     */
    fun login(username: String, password: String, randomCode: String) {
        viewModelScope.launch {
            val result = loginRepo.login(username, password, randomCode, getDeviceModel())
            loginLiveData.postValue(result)
        }
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = loginRepo.sendSmsCode(serialNumber, type)
            smsLiveData.postValue(result)
        }
    }


}
