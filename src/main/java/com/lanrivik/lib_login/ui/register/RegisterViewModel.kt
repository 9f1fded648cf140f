/*
 * Runs account-related network calls through the repository in viewModelScope and publishes
 * results to LiveData for the UI to observe. Role lookup, registration and password reset post
 * only on success and show the error's respDesc as a toast on failure. The SMS code request posts
 * the whole NetResult either way. Each call launches its own coroutine, so results from
 * overlapping calls may arrive in any order.
 */
package com.lanrivik.lib_login.ui.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import login.register.RegisterRepository

class RegisterViewModel(private val repo: RegisterRepository) : ViewModel() {

    private val roles = MutableLiveData<List<RoleBean>>()
    /**
     * Despite its name, only sendSmsCode posts here, so this carries SMS send results, not
     * registration results.
     */
    private val registerResult = MutableLiveData<NetResult<String>>()
    private val payResult = MutableLiveData<PayEntity>()
    private val pwdResult = MutableLiveData<String>()
    fun getRoles(): MutableLiveData<List<RoleBean>> = roles
    fun getPayResult(): MutableLiveData<PayEntity> = payResult
    fun getPwdResult(): MutableLiveData<String> = pwdResult
    fun getRegisterResult(): MutableLiveData<NetResult<String>> = registerResult

    fun queryRole(type: String) {
        viewModelScope.launch {
            when (val result = repo.queryRole(type)) {
                is NetResult.Success -> {
                    roles.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    fun register(
        serialNumber: String, passWord: String, randomCode: String, parentPhone: String,
        type: String, isPay: String
    ) {
        viewModelScope.launch {
            when (val result =
                repo.register(serialNumber, passWord, randomCode, parentPhone, type, isPay)) {
                is NetResult.Success -> {
                    // The returned PayEntity is given the submitted serialNumber as its phone
                    // before posting, so observers can read the number from the entity.
                    result.data.phone = serialNumber
                    payResult.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }
    fun resetPwd(randomCode: String, passWord: String, serialNumber: String, confirmPwd: String) {
        viewModelScope.launch {
            when (val result = repo.resetPwd(randomCode, passWord, serialNumber, confirmPwd)) {
                is NetResult.Success -> {
                    // Publishes the response message rather than data. postValue keeps only the
                    // latest value if several arrive before the main thread runs.
                    pwdResult.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }
    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = repo.sendSmsCode(serialNumber, type)
            // Both Success and Error are posted with no toast, so observers must check which
            // variant they received.
            registerResult.postValue(result)
        }

    }
}
