/*
 * Runs the WeChat bind request on viewModelScope and posts every NetResult, success or error, to
 * resultLiveData, leaving it to the dialog's observer to decide what each outcome does.
 */
package com.lanrivik.lib_login.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import app.login.BindPhoneRepository

class BindPhoneViewModel(val loginRepo: BindPhoneRepository) :
    ViewModel() {
    val resultLiveData: MutableLiveData<NetResult<User>> = MutableLiveData()
    fun bindWeChat(
        openId: String, unionId: String, imgUrl: String, nickName: String,
        serialNumber: String, passWord: String
    ) {
        viewModelScope.launch {
            val result = loginRepo.bindWeChat(
                openId, unionId, imgUrl, nickName, serialNumber, passWord
            )
            // postValue sets the result from the coroutine; if the view model is cleared first,
            // viewModelScope cancels the request and nothing is posted.
            resultLiveData.postValue(result)
        }
    }
}
